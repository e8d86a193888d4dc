/*
 * Describes an abstract physical output channel type for the fire discipline that extends the
 * alarm-indicator common element and replaces three of its integer configuration properties:
 * hwAddress, hwCategory and hwType. One type description per class is built lazily and cached in a
 * static field. The parent's property, reference and child-group lists come from the parent's
 * static accessor, are merged with this class's entries and are passed to elementServices along
 * with the command list and type attributes. Each instance gets freshly sized feature arrays, and
 * initDerivedPropertiesArrays then writes fixed values into the three hardware int slots. The
 * public constructors then apply a property map, decode a buffer, or stop there.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public abstract class ChannelPhysOutputExternalAiBaseP2Elem extends com.siemens.fsp.f20.mdgen.ChannelPhysOutputAlarmIndicatorCommonElem {

    //**************************************************************************
    // Constants
    //**************************************************************************

	/** features: number of properties per type */
	private static final int INT_PROPERTIES_COUNT                           = 13;
	/**
	 * These counts, together with the int count above, are used only by initArrays. The int array
	 * needs 13 slots because initDerivedPropertiesArrays writes indices up to 12.
	 */
	private static final int LONG_PROPERTIES_COUNT                          =  4;
	private static final int BOOLEAN_PROPERTIES_COUNT                       =  4;
	private static final int BYTE_PROPERTIES_COUNT                          =  1;
	/**
	 * This type uses 13 object slots. The monitored subclass declares its own count of 15, because
	 * its object indices continue at 13 and 14.
	 */
	private static final int OBJECT_PROPERTIES_COUNT                        = 13;
	
	/**
	 * These are the capacities that createList uses for the child-group and reference lists. The
	 * type description itself takes its child groups and references unchanged from the parent.
	 */
	private static final int CHILD_GROUPS_COUNT                             =  2;
	private static final int REFERENCES_COUNT                               =  1;

	// the name of this element
	private static final String elementName = "ChannelPhysOutputExternalAiBaseP2Elem";
    /**
     * Set of element classes this element is inherited from.
     * This array starts with this element.
     */
    private static final String[] superElements = {
        "ChannelPhysOutputExternalAiBaseP2Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysOutputAlarmIndicatorCommonElem",
        "ChannelPhysOutputAlarmIndicatorElem",
        "ChannelPhysOutputElem",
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
     * Cached description for this class alone; it shadows the parent's static field of the same
     * name, so each class in the hierarchy builds and keeps its own. It stays null until a
     * constructor or elementTypeDescription() calls createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    //**************************************************************************
    // Constructors
    //**************************************************************************
    
    protected ChannelPhysOutputExternalAiBaseP2Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first construction builds the description. Later instances find it non-null and
        // reuse it.
        if (elementTypeDescription == null) createElementTypeDescription();
    }



    public ChannelPhysOutputExternalAiBaseP2Elem(Map propertiesAndReferences)
            throws QuickletException {
        // Chains to the protected constructor using the inherited dsElementInitializerObject. It
        // then replaces the feature arrays with ones sized for this type before setFields applies
        // the map.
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
    public ChannelPhysOutputExternalAiBaseP2Elem(DecodeData buffer)
            throws QuickletException {
        // Follows the same order as the map constructor: the arrays sized for this type are
        // allocated and their derived int values written before decode reads the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Create an empty instance of the element.
     * 
     * @throws QuickletException   if that should ever happen
     */
    public ChannelPhysOutputExternalAiBaseP2Elem() throws QuickletException {
        this(dsElementInitializerObject);
        // An empty instance still gets the derived hardware int values, because initArrays ends by
        // calling initDerivedPropertiesArrays.
        initArrays();
    }

    //**************************************************************************
    // Element type description
    //**************************************************************************

    /** Create the element type description. */
    private static void createElementTypeDescription() {
        
        // Built in three independent blocks for properties, references and child groups. Each
        // block starts from the parent's description, which the parent's static accessor builds
        // first if it does not exist yet.
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        
        // Add the used own properties.
        // All of them overwrite properties of the super element.
        
        {
        	/** list with indices of properties that have been overwritten 
        	    by changed definitions in this element and that exist also in 
        	    one of the super elements. */
        	int[] ownOverwrittenPropertyIndexList =
        	{
        		0,
        		1,
        		2
        	};
        	
        	/** own properties that overwrite properties of the super element */
        	PropertyDescription[] overwritePropertyList =
        	{
        		null,
        		null,
        		null
        	};
        	
        	// staticId advances once per created description, so after three calls it is 3 and all
        	// three null placeholders are filled. A fourth call without a new slot would throw
        	// ArrayIndexOutOfBoundsException, a RuntimeException that lands in the catch below.
        	int staticId = 0;

        	try {
	        	// The three hardware descriptions are identical except for the numeric pairs
	        	// 10/33, 11/34 and 12/35, which step together. The first number of each pair
	        	// matches an int slot that initDerivedPropertiesArrays sets.
	        	overwritePropertyList[staticId++]  =
        		elementServices.createPropertyDescription(
        				    "hwAddress",
	 						ElementPropertyType.INT,
        					FeatureCategory.CONFIG,
        					false,
							true,			
							1, 
	 						1, 
	 						false,
		   					10,
		   					33,
	 						int.class,
	                        elementServices.getFeatureCodecInt(),
	                        null
        		);
				
	        	overwritePropertyList[staticId++]  =
        		elementServices.createPropertyDescription(
        				    "hwCategory",
	 						ElementPropertyType.INT,
        					FeatureCategory.CONFIG,
        					false,
							true,			
							1, 
	 						1, 
	 						false,
		   					11,
		   					34,
	 						int.class,
	                        elementServices.getFeatureCodecInt(),
	                        null
        		);
				
	        	overwritePropertyList[staticId++]  =
        		elementServices.createPropertyDescription(
        				    "hwType",
	 						ElementPropertyType.INT,
        					FeatureCategory.CONFIG,
        					false,
							true,			
							1, 
	 						1, 
	 						false,
		   					12,
		   					35,
	 						int.class,
	                        elementServices.getFeatureCodecInt(),
	                        null
        		);
				
            } catch (RuntimeException e) {
                // Any RuntimeException while describing the properties is logged at ERROR level
                // and rethrown as a new RuntimeException carrying the formatted message. Class
                // set-up therefore fails instead of continuing with null descriptions.
                String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ChannelPhysOutputExternalAiBaseP2Elem.elementName}, e);
                log.logp(Level.ERROR, "ChannelPhysOutputExternalAiBaseP2Elem", "static()", msg.toString());
                throw new RuntimeException(msg);        	
            } 
            
	    	propertyList = overwritePropertyList;
	        
	        
	        // append super class properties
        	PropertyDescription[] fatherProperties = 
	    		ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription().getPropertyList();
    		// The merged size is parent count plus own count minus overwritten count. Here all 3
    		// own entries overwrite, so a parent list of n entries gives n entries again.
    		List newPropertys = copyFeatureList(
    				fatherProperties, propertyList,
    				ownOverwrittenPropertyIndexList, (fatherProperties.length+propertyList.length-ownOverwrittenPropertyIndexList.length));
            // The list returned by copyFeatureList becomes a typed PropertyDescription array of
            // that same computed size.
            propertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length+propertyList.length-ownOverwrittenPropertyIndexList.length)]);
        }
        
        {
        	// Add the used references
        	ReferenceDescription[] fatherReferences = ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription().getReferenceList();
        
        	// There are no own references, so the copy below gives exactly the parent's references
        	// in their order. Any entry added to this initializer would be appended after the
        	// parent's.
        	ReferenceDescription[] ownFeatureList =
	        {
        	};
	        
	        referenceList = new ReferenceDescription[fatherReferences.length + ownFeatureList.length];
	        System.arraycopy(fatherReferences, 0, referenceList, 0, fatherReferences.length);
	        System.arraycopy(ownFeatureList, 0, referenceList, fatherReferences.length, ownFeatureList.length);
        }
        
        {
        	// Add the used childGroups
        	ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription().getChildGroupList();
        
        	// As with references, an empty own list means the child groups equal the parent's, one
        	// for one.
        	ChildGroupDescription[] ownFeatureList =
	        {
        	};
	        
	        childGroupList = new ChildGroupDescription[fatherChildGroups.length + ownFeatureList.length];
	        System.arraycopy(fatherChildGroups, 0, childGroupList, 0, fatherChildGroups.length);
	        System.arraycopy(ownFeatureList, 0, childGroupList, fatherChildGroups.length, ownFeatureList.length);
        }
        
        
		// Only the customer-text command is registered for this type.
		CommandInfo[] commandInfos = { 
			CommandPoolImpl.rqSetCustomerText
		};
		
		Discipline persDiscipline = Discipline.FIRE;
		ElementCategory persCategory = ElementCategory.CHANNEL_PHYS;
		final boolean multiInstance = false;
		// These type attributes go to elementServices unchanged. ChannelPhysOutputExternalAiP2Elem
		// uses the same value, 44, while the monitored subclass uses 46.
		final int responseUIListMember_opt = 
			44;
        
        // Assigning the static field here is what makes the later null checks skip rebuilding.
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
		// Each call replaces every feature array with new zeroed ones of this type's sizes.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);	
		// Called last so the derived values land in the new arrays. Because the method can be
		// overridden, the most-derived version runs.
		initDerivedPropertiesArrays();
	}

    protected void initDerivedPropertiesArrays() {
        // The parent's derived values are applied first; slots 10, 11 and 12 are then set to 3, 30
        // and 402, so these win over anything the parent wrote there.
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[10] = 3;
        featureArray.intProperties[11] = 30;
        featureArray.intProperties[12] = 402;
    }

    //**************************************************************************
    // element services
    //**************************************************************************
    
	/** get the element type: {@inheritDoc} */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns this class's cached description, not the parent's. It is non-null after any
		// constructor, because the protected constructor builds it.
		return elementTypeDescription;
	}
	
	/** get the element type description */
	public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy entry point that subclasses call when they assemble their own descriptions.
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
        // Returns a copy, so callers cannot alter the shared static array. Entry 0 is this class's
        // own name.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return(arrayToReturn);
    }

    /**
	 * Aggregates the commands of this element.
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.ChannelPhysOutputAlarmIndicatorCommonElem.Commands 
	{							
	}
	
}
