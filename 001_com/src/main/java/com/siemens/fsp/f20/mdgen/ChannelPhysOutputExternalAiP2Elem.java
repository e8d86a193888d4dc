/*
 * Defines a concrete physical output channel type that is the external AI base type with nothing
 * added: no own properties, references or child groups. Its lazily built, cached type description
 * copies the parent's lists unchanged and registers the customer-text command with the same type
 * attributes as the base. It therefore differs from the base type only in its element name and in
 * being instantiable. Instances use the base type's array sizes and inherit its derived hardware
 * int values.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ChannelPhysOutputExternalAiP2Elem extends com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiBaseP2Elem {

    //**************************************************************************
    // Constants
    //**************************************************************************

	/** features: number of properties per type */
	private static final int INT_PROPERTIES_COUNT                           = 13;
	/**
	 * These counts equal the base type's, since this type adds no properties.
	 */
	private static final int LONG_PROPERTIES_COUNT                          =  4;
	private static final int BOOLEAN_PROPERTIES_COUNT                       =  4;
	private static final int BYTE_PROPERTIES_COUNT                          =  1;
	private static final int OBJECT_PROPERTIES_COUNT                        = 13;
	
	/**
	 * Capacities for the child-group and reference lists that initArrays creates.
	 */
	private static final int CHILD_GROUPS_COUNT                             =  2;
	private static final int REFERENCES_COUNT                               =  1;

	// the name of this element
	private static final String elementName = "ChannelPhysOutputExternalAiP2Elem";
    /**
     * Set of element classes this element is inherited from.
     * This array starts with this element.
     */
    private static final String[] superElements = {
        "ChannelPhysOutputExternalAiP2Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysOutputAlarmIndicatorCommonElem",
        "ChannelPhysOutputAlarmIndicatorElem",
        "ChannelPhysOutputElem",
        "ChannelPhysOutputExternalAiBaseP2Elem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface"
      };
    
    /**
     * This class's own cached description; the base type's static field of the same name is
     * separate.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    //**************************************************************************
    // Constructors
    //**************************************************************************
    
    protected ChannelPhysOutputExternalAiP2Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The base description is built first through the parent constructor, then this one is
        // built once.
        if (elementTypeDescription == null) createElementTypeDescription();
    }



    public ChannelPhysOutputExternalAiP2Elem(Map propertiesAndReferences)
            throws QuickletException {
        // Arrays sized for this type are allocated before setFields applies the map.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    /**
     * Create an instance from a buffer that contains the serialized form.
     * 
     * @param buffer   serialized element
     * 
     * @throws QuickletException   if buffer could not be decoded
     */
    public ChannelPhysOutputExternalAiP2Elem(DecodeData buffer)
            throws QuickletException {
        // The arrays are in place before decode reads the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Create an empty instance of the element.
     * 
     * @throws QuickletException   if that should ever happen
     */
    public ChannelPhysOutputExternalAiP2Elem() throws QuickletException {
        this(dsElementInitializerObject);
        // Leaves only the array defaults and the values written by the inherited
        // initDerivedPropertiesArrays.
        initArrays();
    }

    //**************************************************************************
    // Element type description
    //**************************************************************************

    /** Create the element type description. */
    private static void createElementTypeDescription() {
        
        // Each block below starts from the base type's description, which the static accessor
        // builds if it does not exist yet.
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        
        // Add the used own properties.
        
        {
        	
        	// With an empty own list, the merged property list equals the parent's entry for entry
        	// and in the same order, so indices used by inherited code stay valid.
        	propertyList = new PropertyDescription[] {
        	};
	        		        	
	        
	        // append super class properties
        	PropertyDescription[] fatherProperties = 
	    		ChannelPhysOutputExternalAiBaseP2Elem.elementTypeDescription().getPropertyList();
    		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
            System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
            System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
            propertyList = newPropertyList;
        }
        
        {
        	// Add the used references
        	ReferenceDescription[] fatherReferences = ChannelPhysOutputExternalAiBaseP2Elem.elementTypeDescription().getReferenceList();
        
        	// No own references, so the copy reproduces the parent's list.
        	ReferenceDescription[] ownFeatureList =
	        {
        	};
	        
	        referenceList = new ReferenceDescription[fatherReferences.length + ownFeatureList.length];
	        System.arraycopy(fatherReferences, 0, referenceList, 0, fatherReferences.length);
	        System.arraycopy(ownFeatureList, 0, referenceList, fatherReferences.length, ownFeatureList.length);
        }
        
        {
        	// Add the used childGroups
        	ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputExternalAiBaseP2Elem.elementTypeDescription().getChildGroupList();
        
        	// No own child groups either, so the result equals the parent's child groups.
        	ChildGroupDescription[] ownFeatureList =
	        {
        	};
	        
	        childGroupList = new ChildGroupDescription[fatherChildGroups.length + ownFeatureList.length];
	        System.arraycopy(fatherChildGroups, 0, childGroupList, 0, fatherChildGroups.length);
	        System.arraycopy(ownFeatureList, 0, childGroupList, fatherChildGroups.length, ownFeatureList.length);
        }
        
        
		// Same single command as the base type.
		CommandInfo[] commandInfos = { 
			CommandPoolImpl.rqSetCustomerText
		};
		
		Discipline persDiscipline = Discipline.FIRE;
		ElementCategory persCategory = ElementCategory.CHANNEL_PHYS;
		final boolean multiInstance = false;
		// Same response UI list member value as the base type, 44.
		final int responseUIListMember_opt = 
			44;
        
        // Assigning the static field is what stops later constructors from rebuilding the
        // description.
        elementTypeDescription = elementServices.createElementTypeDescription(
        		propertyList,
				referenceList,
        		childGroupList, 
				commandInfos, 
				persDiscipline,
        		persCategory,
        		elementName,
				multiInstance,				
        		responseUIListMember_opt
		);
	}

    //**************************************************************************
    // Initialization
    //**************************************************************************

    /** initialize the feature arrays */
	private void initArrays() {
		// Every feature array is newly allocated with the base type's sizes, replacing any earlier
		// arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);	
		// Runs the base type's override, which writes fixed values into int slots 10 to 12.
		initDerivedPropertiesArrays();
	}

    //**************************************************************************
    // element services
    //**************************************************************************
    
	/** get the element type: {@inheritDoc} */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns this class's description rather than the base type's.
		return elementTypeDescription;
	}
	
	/** get the element type description */
	public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy builder entry point that can be called before any instance exists.
        if(elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}	
	
    /**
     * Get a set of all element classes this element is inherited from.
     * The array returned is a copy of the actual content.
     *
     * @return  array starting with this element
     */
    public String[] getSuperElements()
    {
        // Returns a copy of the static array, starting with this class's name.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return(arrayToReturn);
    }

    /**
	 * Aggregates the commands of this element.
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiBaseP2Elem.Commands 
	{							
	}
	
}
