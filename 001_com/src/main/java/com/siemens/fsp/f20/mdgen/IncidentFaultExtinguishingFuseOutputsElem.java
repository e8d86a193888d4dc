/*
 * Defines an incident element type whose property list is its parent's, with the first two entries
 * replaced by its own eventCategory and eventText configuration settings. The combined description
 * lives in a static field, created once by the first constructor call or the static accessor, and
 * is shared by every instance. Each public constructor ensures the description, allocates the
 * instance's feature arrays, and then optionally fills them from a property map or a decode
 * buffer.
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

public class IncidentFaultExtinguishingFuseOutputsElem extends IncidentElem
{
    
    /**
     * Lengths that initArrays uses when allocating the featureArray boolean and object arrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;      
    private static final int OBJECT_PROPERTIES_COUNT  = 4;      
    /**
     * Shared description; it is assigned only after the whole build succeeds, so after a failure
     * it stays null and the next access rebuilds.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Class objects cached by the conditional assignments in the build, loaded through loadClass
     * on first use.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    /**
     * Ensures the shared description exists before any public constructor allocates instance
     * arrays.
     */
    protected IncidentFaultExtinguishingFuseOutputsElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        
        if (elementTypeDescription == null)
        {		
            createElementTypeDescription();      
        } 
    }

    /**
     * initArrays precedes setFields, so the arrays exist before the map is applied.
     */
    public IncidentFaultExtinguishingFuseOutputsElem(Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // do not add children in constructor! 
        setFields(propertiesAndReferences);
    }

    public IncidentFaultExtinguishingFuseOutputsElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);       
        initArrays();
        decode(buffer);
    }

    public IncidentFaultExtinguishingFuseOutputsElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);        
        initArrays();        
    }
    
    /**
     * Merges two own property descriptions into the parent's property list and concatenates the
     * parent's references and child groups with empty own lists.
     */
    private static void createElementTypeDescription()
    {
     
        // Parent property positions that the two own properties replace; the length of this list
        // reduces the merged size below.
        int[]                overwrittenPropertyIndexList = new int[] {0, 1};
        CommandInfo[]        commandInfos                 = new CommandInfo[0];
        PropertyDescription[] fatherProperties;
        List                 newPropertys;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] fatherReferences;        
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] newChildGroupList;
        ChildGroupDescription[] fatherChildGroups;             
        PropertyDescription[] propertyList    = new PropertyDescription[2];
        ReferenceDescription[] referenceList    = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
        try 
        {
            // Event category setting, defaulting to FAULT_EXTINGUISHING_OTHER; the text-id entry
            // after it defaults to "incidents.FaultExtinguishingFuseOutputs".
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
                                ElementPropertyType.EVENTCATEGORY,
                                FeatureCategory.CONFIG,
                                false,
                                false,
                                1,
                                1,
                                false,
                                2,
                                6,
                                
                                eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
				AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
				EventCategory.FAULT_EXTINGUISHING_OTHER);

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText",
                                ElementPropertyType.TEXTID,
                                FeatureCategory.CONFIG,
                                false,
                                true,
                                1,
                                1,
                                false,
                                3,
                                7,
                                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
				AbstractDsElement.elementServices.getFeatureCodecString(),
				"incidents.FaultExtinguishingFuseOutputs");
            
                              
        } 
        catch (RuntimeException e) 
        { 
            // A RuntimeException while building is logged at ERROR and rethrown, so the caller
            // that triggered the build fails. A NoClassDefFoundError from loadClass is an Error
            // and passes this block.
            String errMessage = 
                AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                                      new String[] { "IncidentFaultExtinguishingFuseOutputsElem" }, e);

            AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultExtinguishingFuseOutputsElem", "static()", errMessage.toString());
            throw new RuntimeException(errMessage);
        }  		       


        /* Handle Father Info */
        // Concatenation of parent info and this info
	fatherProperties      = IncidentElem.elementTypeDescription().getPropertyList();
	// Merged size is parent count plus 2 own minus 2 overwritten; with 6 parent properties that is
	// 6 + 2 - 2 = 6.
	newPropertys          = copyFeatureList(fatherProperties, propertyList, 
		overwrittenPropertyIndexList, 
		fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
	newPropertyList       = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
	fatherReferences      = IncidentElem.elementTypeDescription().getReferenceList();
	// The own reference list is empty, so the parent's references are copied unchanged and in
	// order, e.g. 3 in gives 3 out. Child groups below follow the same scheme.
	newReferenceList      = new ReferenceDescription[fatherReferences.length + referenceList.length];
	
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(   referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	fatherChildGroups     = IncidentElem.elementTypeDescription().getChildGroupList();
	newChildGroupList     = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
	// Reached only after every step above succeeded; no own commands are declared.
	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, 
	    newReferenceList,
	    newChildGroupList,
             commandInfos, 
             Discipline.FIRE,
             ElementCategory.UNDEFINED, 
             "IncidentFaultExtinguishingFuseOutputsElem",
	    true,
	    8 );               

    }

    /**
     * Replaces the featureArray arrays with fresh ones of 2 booleans and 4 objects, then calls
     * initDerivedPropertiesArrays for the derived-property arrays.
     */
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the static description, non-null for any instance whose construction completed.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first call, even before any instance exists.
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

   public interface Commands extends IncidentElem.Commands
    {             
    }    
    /**
     * Converts the checked ClassNotFoundException to NoClassDefFoundError so the call can sit
     * inline in the conditional assignments.
     */
    static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
