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

/**
 * Class for the representation of an
 * instance or of a type description of epos element type IncidentActiveExtinguishingReleasedResettableElem 
 */
public class IncidentActiveExtinguishingReleasedResettableElem extends IncidentElem {


    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	
	private static ElementTypeDescription elementTypeDescription = null;
	
	static Class eventCategoryClass;
	
	static Class stringClass;
	

	/**
     * Protected constructor for full initialization
     * @param initObj Set of parameters which are needed for full initialization
     */
    
    protected IncidentActiveExtinguishingReleasedResettableElem(DsElementInitializerObject initObj) {
        super(initObj);
        
        // The description is static and is built only when it is still null.
        if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
    }

    /**
     * Constructor for properties and references
     * @param propertiesAndReferences Key/value map with incidentElem features (key) and values (value)
     * @exception QuickletException thrown if errors detected during initialization
     */
    public IncidentActiveExtinguishingReleasedResettableElem(Map propertiesAndReferences) 
            throws QuickletException
    {
    	// Delegating first guarantees the type description is built before setFields runs.
    	this(dsElementInitializerObject);
        // Storage must be allocated before setFields assigns values.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor to decode an instance of this element from given decodeData
     * @param decodeData the data buffer with binary data
     * @exception QuickletException thrown if errors detected during decoding
     */
    public IncidentActiveExtinguishingReleasedResettableElem(DecodeData decodeData) 
        throws QuickletException 
    {
        this(dsElementInitializerObject);
        // Storage must be allocated before decode reads values into it.
        initArrays();
        decode(decodeData);
    }


    /**
     * Default constructor
     * @exception QuickletException thrown if errors detected during initialization
     */
    public IncidentActiveExtinguishingReleasedResettableElem() 
            throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    
    
    /**
     * Derives this type from the parent: 'eventCategory' is fixed to
     * ACTIVE_EXTINGUISHING_RELEASEDRESETTABLE and 'eventText' to its text key, and the parent's
     * references and child groups are kept unchanged.
     */
    private static void createElementTypeDescription() {
		
    	 // indices of the parent properties overridden by this element type

        int[] overwritten_prop_index = {
        		0, 		// inherited feature 'eventCategory' from parent
        		1	 		// inherited feature 'eventText' from parent
		};        
        
        
        // The order of the own properties must match the indices in overwritten_prop_index, since
        // each one replaces the parent entry at that position.
        PropertyDescription[] propertyList;
        try {
            propertyList = new PropertyDescription[]
            {
        		// Definition of 'eventCategory'
            elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false,
    			false, 1, 1, false, 2, 6,
    			eventCategoryClass == null ? (eventCategoryClass = lookupClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
    			elementServices.getFeatureCodecEventCategory(),EventCategory.ACTIVE_EXTINGUISHING_RELEASEDRESETTABLE),
                
                
                // Definition of 'eventText'
                elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 
    			1, 1, false, 3, 7, 
    			stringClass == null ?  (stringClass = lookupClass("java.lang.String")) : stringClass,
    			elementServices.getFeatureCodecString(), "incidents.ActiveExtinguishingReleasedResettable" )
            };
        } catch (RuntimeException e) {
            // A runtime failure while building descriptions is logged under this type's name and
            // rethrown as a RuntimeException with only the message.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"IncidentActiveExtinguishingReleasedResettableElem"}, e);
            log.logp(Level.ERROR, "IncidentActiveExtinguishingReleasedResettableElem", "static()", msg);
            throw new RuntimeException(msg);
        }
         
        ReferenceDescription[] referenceList =
            {
            };

        ChildGroupDescription[] childGroupList =
            {
            };

        CommandInfo[] commandInfos =
            {
            };
        
        
        
        

     // element type properties
        PropertyDescription[] fatherPropertyList =  IncidentElem.elementTypeDescription().getPropertyList();
        // Target length is parent count + 2 - 2; for a parent with 6 properties the result has 6,
        // with entries 0 and 1 replaced.
        List fatherList = copyFeatureList(fatherPropertyList, propertyList, overwritten_prop_index, fatherPropertyList.length+propertyList.length-overwritten_prop_index.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])fatherList.toArray(new PropertyDescription[fatherPropertyList.length+propertyList.length-overwritten_prop_index.length]);
        
        // element type references
        ReferenceDescription[] fatherRefList = IncidentElem.elementTypeDescription().getReferenceList();
        // The own reference list is empty, so this copies the parent's references into a new array
        // of the same length.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherRefList.length + referenceList.length];
        System.arraycopy(fatherRefList, 0, newReferenceList, 0, fatherRefList.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherRefList.length, referenceList.length);

        // element type childGroups
        ChildGroupDescription[] fatherChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged parent-first; no own groups are added.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
        System.arraycopy(fatherChildGroupList, 0, newChildGroupList, 0, fatherChildGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroupList.length, childGroupList.length);

        
        
	    elementTypeDescription = elementServices.createElementTypeDescription (
	            newPropertyList,			// property list containing properties defined for this
	        								// element type
	            newReferenceList,			// reference list containing references defined for this
	        								// element type
	            newChildGroupList,			// list of child groups defined for this element type
	            commandInfos,               // commands defined for this element type
	            Discipline.FIRE,
	            ElementCategory.UNDEFINED,
	            "IncidentActiveExtinguishingReleasedResettableElem",	// name of the epos element type
	            true,                       // epos element type is shareable
	            8
	        );

	} // createElementTypeDescription()

	
	/**
	 * Creates 2 boolean and 4 object value slots per instance, then the derived-property arrays.
	 */
	private void initArrays() {
        
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
		initDerivedPropertiesArrays();
	}
	    
    /**
     * Return the element type description.
     * @return the element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
    * Initialize the element type description if not already done and
    * return it.
    * @return the element type description
    */
    public static ElementTypeDescription elementTypeDescription() {
    	// Builds the description on demand, including when no instance exists yet.
    	if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
        return elementTypeDescription;
    }
    
    
    /**
     * Runtime behaviour depending flag, which specifies if this element type needs
     * to be runtime instance shareable.
     * @return true, if this type requires runtime instance sharing (an
     *             instance of this element type could be assigned to multiple
     *             parent element instances), otherwise false.
     */
    public  boolean isShareable() {
        return true;
    }
    
    
    /**
     * Loads the class with the given name.
     * @param className fully qualified class name
     * @return the loaded class
     */
    static Class lookupClass(String className) {
        try {
            // Converts the checked exception to NoClassDefFoundError, which bypasses the
            // RuntimeException handler in the builder.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    
    /**
     * Dedicated interface defining all commands of this epos element type which can
     * be addressed directly besides the internal commands (setFields, get,...) 
     * which all epos elements contain anyway. You can model the interface as child 
     * (inner) interface of the corresponding epos element type element
     */
    public interface Commands extends IncidentElem.Commands{

    }
}
