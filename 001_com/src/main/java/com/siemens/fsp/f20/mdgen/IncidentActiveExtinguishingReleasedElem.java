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
 * instance or of a type description of epos element type IncidentActiveExtinguishingReleasedElem 
 */
public class IncidentActiveExtinguishingReleasedElem extends IncidentElem {


    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	
	private static ElementTypeDescription elementTypeDescription = null;
	
	static Class eventCategoryClass;
	
	static Class stringClass;
	

	/**
     * Protected constructor for full initialization
     * @param initObj Set of parameters which are needed for full initialization
     */
    
    protected IncidentActiveExtinguishingReleasedElem(DsElementInitializerObject initObj) {
        super(initObj);
        
        // Only the first constructed instance triggers the build; the description is shared by all
        // instances.
        if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
    }

    /**
     * Constructor for properties and references
     * @param propertiesAndReferences Key/value map with incidentElem features (key) and values (value)
     * @exception QuickletException thrown if errors detected during initialization
     */
    public IncidentActiveExtinguishingReleasedElem(Map propertiesAndReferences) 
            throws QuickletException
    {
    	// Goes through the protected constructor, so the type description exists before fields are
    	// set.
    	this(dsElementInitializerObject);
        // Arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor to decode an instance of this element from given decodeData
     * @param decodeData the data buffer with binary data
     * @exception QuickletException thrown if errors detected during decoding
     */
    public IncidentActiveExtinguishingReleasedElem(DecodeData decodeData) 
        throws QuickletException 
    {
        this(dsElementInitializerObject);
        // Arrays must exist before decode fills them.
        initArrays();
        decode(decodeData);
    }


    /**
     * Default constructor
     * @exception QuickletException thrown if errors detected during initialization
     */
    public IncidentActiveExtinguishingReleasedElem() 
            throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    
    
    /**
     * Builds the parent's feature lists with 'eventCategory' fixed to
     * ACTIVE_EXTINGUISHING_RELEASED and 'eventText' fixed to its own text key; no references,
     * child groups or commands are added.
     */
    private static void createElementTypeDescription() {
		
    	 // indices of the parent properties overridden by this element type

        int[] overwritten_prop_index = {
        		0, 		// inherited feature 'eventCategory' from parent
        		1	 		// inherited feature 'eventText' from parent
		};        
        
        
        // Own properties must line up, in order, with overwritten_prop_index, or the wrong parent
        // entries are replaced.
        PropertyDescription[] propertyList;
        try {
            propertyList = new PropertyDescription[]
            {
        		// Definition of 'eventCategory'
            elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false,
    			false, 1, 1, false, 2, 6,
    			eventCategoryClass == null ? (eventCategoryClass = lookupClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
    			elementServices.getFeatureCodecEventCategory(),EventCategory.ACTIVE_EXTINGUISHING_RELEASED),
                
                
                // Definition of 'eventText'
                elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 
    			1, 1, false, 3, 7, 
    			stringClass == null ?  (stringClass = lookupClass("java.lang.String")) : stringClass,
    			elementServices.getFeatureCodecString(), "incidents.ActiveExtinguishingReleased" )
            };
        } catch (RuntimeException e) {
            // A runtime failure is logged with this type's name and rethrown as a new
            // RuntimeException holding only the message.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"IncidentActiveExtinguishingReleasedElem"}, e);
            log.logp(Level.ERROR, "IncidentActiveExtinguishingReleasedElem", "static()", msg);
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
        // Length is parent count + 2 - 2, so the merged property list keeps the parent's length;
        // own properties replace parent entries 0 and 1.
        List fatherList = copyFeatureList(fatherPropertyList, propertyList, overwritten_prop_index, fatherPropertyList.length+propertyList.length-overwritten_prop_index.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])fatherList.toArray(new PropertyDescription[fatherPropertyList.length+propertyList.length-overwritten_prop_index.length]);
        
        // element type references
        ReferenceDescription[] fatherRefList = IncidentElem.elementTypeDescription().getReferenceList();
        // References are the parent's followed by the own ones, which are empty here, so the
        // result equals the parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherRefList.length + referenceList.length];
        System.arraycopy(fatherRefList, 0, newReferenceList, 0, fatherRefList.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherRefList.length, referenceList.length);

        // element type childGroups
        ChildGroupDescription[] fatherChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged parent-first in the same way.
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
	            "IncidentActiveExtinguishingReleasedElem",	// name of the epos element type
	            true,                       // epos element type is shareable
	            8
	        );

	} // createElementTypeDescription()

	
	/**
	 * Allocates per-instance slots for 2 boolean and 4 object property values plus the
	 * derived-property arrays.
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
    	// Lazy creation for callers that need the type without constructing an instance.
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
            // A ClassNotFoundException becomes NoClassDefFoundError, which is not caught by the
            // RuntimeException handler.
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
