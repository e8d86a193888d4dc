/*
 * Defines an incident element type that takes every feature from IncidentLegacyElem but redefines
 * eventCategory with the default value EventCategory.INFO_OPMODE_ARMED. The type description is
 * built once into a static field, either by the first constructor call or by the static
 * elementTypeDescription accessor, by merging the parent's property, reference and child-group
 * lists with this class's own. Each public constructor first runs the protected one, which makes
 * sure that description exists, then allocates the per-instance feature arrays, and only then
 * fills them from a map or a decoded buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentLegacyInfoOpmodeArmedElem extends IncidentLegacyElem
{
    /**
     * Sizes of the per-instance boolean and object arrays that initArrays allocates.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
 
    /**
     * Shared by all instances and null until createElementTypeDescription completes, so a build
     * that threw is tried again on the next constructor or accessor call.
     */
    private static ElementTypeDescription
        elementTypeDescription = null;

    public interface Commands extends IncidentLegacyElem.Commands
    {
    }

    /**
     * Every public constructor chains here, so the type description is in place before any
     * per-instance state is set up.
     */
    protected IncidentLegacyInfoOpmodeArmedElem(DsElementInitializerObject 
        dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    
    /**
     * Construtor for element to create new properties
     * @param propertiesAndReferences  parameterlist to initialise the properties of 
     *  this dataset, the references of this dataset and the group assignments
     * @throws QuickletException
     */
    public IncidentLegacyInfoOpmodeArmedElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // initArrays runs before setFields, so the feature arrays exist when the map's values are
        // applied.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentLegacyInfoOpmodeArmedElem(DecodeData buffer)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Allocates the arrays but applies no values from outside.
     */
    public IncidentLegacyInfoOpmodeArmedElem()
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription()
    {
        // Parent property indexes replaced by this class's own descriptions; the length of this
        // list is subtracted when the merged list is sized.
        int[] overwrittenPropertyIndexList = new int[]{0};

        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
        	// Redefines eventCategory as a CONFIG property with default INFO_OPMODE_ARMED; the
        	// value class is loaded by name once and then reused from eventCategoryClass.
        	propertyList[0] = 
       	     AbstractDsElement.elementServices.createPropertyDescription(
     	    		"eventCategory",
     	    		ElementPropertyType.EVENTCATEGORY,
           		    FeatureCategory.CONFIG,
           		    false,   // saveDynamicData,
           		    false,   // saveStaticData,
           		    1,       // maxBufferedDiffValues,
           		    1,       // maxBufferedDiffSums,
           		    false,   // isTransient,
           		    2,       // priority,
           		    6,       // heartbeatTime,
           		    (eventCategoryClass == null) ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,	// class of values
           		    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
           		    EventCategory.INFO_OPMODE_ARMED);
         }
         catch (RuntimeException e)
         {
             // A RuntimeException is logged at ERROR level and rethrown carrying only the
             // formatted text. A NoClassDefFoundError from loadClass is an Error, not a
             // RuntimeException, so it skips this block unlogged.
             String msg = AbstractDsElement.getErrorMessage(
                 AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                 new String[] {"IncidentLegacyInfoOpmodeArmedElem"}, e);
             AbstractDsElement.log.logp(Level.ERROR, "IncidentLegacyInfoOpmodeArmedElem", "static()", msg.toString());                   
             throw new RuntimeException(msg);
         }
         

        CommandInfo [] commandInfos = new CommandInfo[0];
        
         // Add properties from superclass
         PropertyDescription[] fatherProperties =
             IncidentLegacyElem.elementTypeDescription().getPropertyList();
         // With n parent properties the size is n + 1 - 1 = n. For example, 6 parent properties
         // give 6 merged ones, so the new description is counted in place of one parent entry
         // rather than added to the end.
         List newPropertys = AbstractDsElement.copyFeatureList(
             fatherProperties,
             propertyList,
             overwrittenPropertyIndexList,
             fatherProperties.length + propertyList.length 
                 - overwrittenPropertyIndexList.length);
         PropertyDescription[] newPropertyList = (PropertyDescription[])
             newPropertys.toArray(
                 new PropertyDescription[fatherProperties.length +  
                                         propertyList.length -
                                         overwrittenPropertyIndexList.length]);
        
        //Add references from father
        ReferenceDescription[] fatherReferences = 
            IncidentLegacyElem.elementTypeDescription().getReferenceList();
        // The local reference list is empty, so this yields a copy of the parent's references in
        // the same order.
        ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(
            fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(
            referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        //Add childGroups from father
        ChildGroupDescription[] fatherChildGroups = 
            IncidentLegacyElem.elementTypeDescription().getChildGroupList();
        // Like the references, the merged child-group list equals the parent's, because this class
        // declares none.
        ChildGroupDescription[] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(
            fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(
            childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentLegacyInfoOpmodeArmedElem", // elementname
            true,  // sensor
            10     // priority
        );
    }
    
    /**
     * Gives each instance fresh arrays with 2 boolean and 4 object slots, then has the parent set
     * up its derived-property arrays.
     */
    private void initArrays()
    {
        // create arrays for basic types, i.e. booleans
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        // create arrays for objects and reference types
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        initDerivedPropertiesArrays();
    }

    /**
     * Reads the static field without building it. Since every constructor builds it first, any
     * successfully constructed instance sees a non-null value.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    /**
     * Builds the description on demand, so it can be read before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
  
    public boolean isShareable()
    {
       return true;
    }
	
    /**
     * Holds the EventCategory class once the first type-description build has loaded it.
     */
    static Class eventCategoryClass;
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message.
	 */
	static Class loadClass(String className)
	{
		try 
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
