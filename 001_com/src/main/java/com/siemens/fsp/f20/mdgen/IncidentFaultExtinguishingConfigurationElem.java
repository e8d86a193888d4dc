/*
 * Defines an incident element type whose description reuses its parent's, with the first two
 * parent properties taken over by its own eventCategory and eventText configuration entries. The
 * description is built once into a static field by whichever comes first, a constructor or the
 * static accessor, and every instance then shares it. Each public constructor makes sure that
 * description exists, sizes the instance's feature arrays, and then optionally fills them from a
 * property map or a decode buffer.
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

public class IncidentFaultExtinguishingConfigurationElem extends IncidentElem
{
    
    /**
     * Lengths that initArrays gives the featureArray boolean and object arrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;      
    private static final int OBJECT_PROPERTIES_COUNT  = 4;      
    /**
     * Shared description, assigned only as the last step of createElementTypeDescription, so a
     * failed build leaves it null and the next access tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class objects, loaded through loadClass on first use and reused on later builds.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    /**
     * Every public constructor chains here, so the shared description exists before any instance
     * arrays are set up.
     */
    protected IncidentFaultExtinguishingConfigurationElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        
        if (elementTypeDescription == null)
        {		
            createElementTypeDescription();      
        } 
    }

    /**
     * initArrays runs first, so the arrays are sized before setFields receives the map.
     */
    public IncidentFaultExtinguishingConfigurationElem(Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // do not add children in constructor! 
        setFields(propertiesAndReferences);
    }

    public IncidentFaultExtinguishingConfigurationElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);       
        initArrays();
        decode(buffer);
    }

    public IncidentFaultExtinguishingConfigurationElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);        
        initArrays();        
    }
    
    /**
     * Merges two own property descriptions into the parent's list and appends the empty own
     * reference and child group lists to the parent's.
     */
    private static void createElementTypeDescription()
    {
     
        // Parent positions that the two own properties take over; the length of this list is
        // subtracted in the size formula below.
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
            // Event category setting, defaulting to FAULT_EXTINGUISHING_OTHER.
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
				"incidents.FaultExtinguishingConfiguration");
            
                              
        } 
        catch (RuntimeException e) 
        { 
            // A RuntimeException while building is logged at ERROR and rethrown, so whatever
            // triggered the build fails. A NoClassDefFoundError from loadClass is an Error, so it
            // skips this block.
            String errMessage = 
                AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                                      new String[] { "IncidentFaultExtinguishingConfigurationElem" }, e);

            AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultExtinguishingConfigurationElem", "static()", errMessage.toString());
            throw new RuntimeException(errMessage);
        }  		       


        /* Handle Father Info */
        // Concatenation of parent info and this info
	fatherProperties      = IncidentElem.elementTypeDescription().getPropertyList();
	// Size is parent count plus own count minus overwritten count: a parent with 5 properties
	// gives 5 + 2 - 2 = 5, so the own two replace entries rather than add to the total.
	newPropertys          = copyFeatureList(fatherProperties, propertyList, 
		overwrittenPropertyIndexList, 
		fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
	newPropertyList       = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
	fatherReferences      = IncidentElem.elementTypeDescription().getReferenceList();
	// With no own references this copies the parent's references in order, so 3 parent references
	// give a length-3 array. The child groups below follow the same pattern.
	newReferenceList      = new ReferenceDescription[fatherReferences.length + referenceList.length];
	
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(   referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	fatherChildGroups     = IncidentElem.elementTypeDescription().getChildGroupList();
	newChildGroupList     = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
	// Reached only if every step above succeeded; no own commands are declared.
	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, 
	    newReferenceList,
	    newChildGroupList,
             commandInfos, 
             Discipline.FIRE,
             ElementCategory.UNDEFINED, 
             "IncidentFaultExtinguishingConfigurationElem",
	    true,
	    8 );               

    }

    /**
     * Installs fresh arrays of 2 booleans and 4 objects on featureArray, then lets
     * initDerivedPropertiesArrays set up the derived-property arrays.
     */
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the static description, which is non-null for any instance that finished
     * construction.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on the first call if no instance has been created yet.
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
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the method can be called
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
