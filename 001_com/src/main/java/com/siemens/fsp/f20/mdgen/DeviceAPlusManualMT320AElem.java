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

/**
 * Element type for the MT320A manual device. It matches DeviceAPlusManualDM113xElem except for its
 * name and the default of int slot 7.
 */
public class DeviceAPlusManualMT320AElem extends com.siemens.fsp.f20.mdgen.DeviceAPlusManualElem {

	/**
	 * Adds no commands beyond those of DeviceAPlusManualElem.
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.DeviceAPlusManualElem.Commands {
	}
	
	/**
	 * The number of int properties which are described in this class. 
	 * (Including derived properties.)
	 */
	private final static int INT_PROPERTIES_COUNT = 15;
	/**
	 * The number of long properties which are described in this class. 
	 * (Including derived properties.)
	 */
	private final static int LONG_PROPERTIES_COUNT = 4;
	/**
	 * The number of boolean properties which are described in this class. 
	 * (Including derived properties.)
	 */
	private final static int BOOLEAN_PROPERTIES_COUNT = 4;
	/**
	 * The number of byte properties which are described in this class. 
	 * (Including derived properties.)
	 */
	private final static int BYTE_PROPERTIES_COUNT = 1;
	/**
	 * The number of object (String) properties which are described in this class. 
	 * (Including derived properties.)
	 */
	private final static int OBJECT_PROPERTIES_COUNT = 11;
	/**
	 * The number of child groups which are described in this class. 
	 * (Including derived properties.)
	 */
	private final static int CHILD_GROUPS_COUNT = 3;
	
	/**
	 * A String array of the superelements of this class.
	 */
	private static final String[] superElements = {
		"DeviceAPlusManualMT320AElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceAPlusElem",
		"DeviceAPlusManualElem",
		"DeviceElem",
		"DeviceInterface",
		"EposElement",
		"FC20Element",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};

    /**
	 * The {@link com.siemens.fsp.epos.ds.ElementTypeDescription} of this element.
	 * All instances of this class use this {@link com.siemens.fsp.epos.ds.ElementTypeDescription}.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor required by instanceCreator.
	 * @param dsElementInitializerObject
	 */
	protected DeviceAPlusManualMT320AElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The static description is built once, on first construction, with no synchronization.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Creates a new element object.
	 * Initialises the object with default properties.
	 * (Initializes all properties with default values.
	 * Initializes all child groups (Groups) to empty child groups.
	 * Initializes all references to not set.)
	 * @throws QuickletException 
	 */
	public DeviceAPlusManualMT320AElem(java.util.Map propertiesAndReferences) throws QuickletException {
		// The defaults are written first, then overridden by the values in the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Creates a new element object from the encoded data in the buffer.
	 * @throws QuickletException 
	 */
	public DeviceAPlusManualMT320AElem(DecodeData buffer) throws QuickletException {
		// The defaults are written first, then replaced by the decoded values.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/**
	 * Creates a new element object.
	 * Initialises the object with default properties.
	 * (Initialises all properties with default values.
	 * Initialises all child groups (Groups) to empty child groups.)
	 * @throws QuickletException 
	 */
	public DeviceAPlusManualMT320AElem() throws QuickletException {
		// Builds an element that holds only defaults.
		this( dsElementInitializerObject );
		initArrays();
	}

	/**
	 * This method creates the ElementTypeDescription of this class.
	 */
	private static void createElementTypeDescription() {
		final String thisClassName = "DeviceAPlusManualMT320AElem";
		// Replaces property index 0 of DeviceAPlusManualElem, so the merged list keeps the
		// parent's length.
		final int[] overwrittenPropertyIndexList = {
				0,
		};
		final PropertyDescription[] propertyList = new PropertyDescription[1];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		int propertyIndex = 0;
		try {
			 // "hwType" is a single required value with feature id 7 and attribute id 33.
			 propertyList[propertyIndex++] = 
			 	elementServices.createPropertyDescription( 
			 				"hwType", 
			 				ElementPropertyType.INT, 
			 				FeatureCategory.CONFIG, // maximum category of puk and container can be used in
			 				false, // non derived 
			 				true, // init 
			 				1, 						//min
			 				1, 						//max
			 				false, 					//is range
			 				7 /*hwType*/, 
			 				33 /*attributeId 33*/, 
			 				int.class, 
			 				elementServices.getFeatureCodecInt(), 
			 				null 
			 			);
		} catch (RuntimeException e) {
			// The error is logged and rethrown, so the class fails to initialise rather than keep
			// a partial description.
			final String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{thisClassName}, e);
			log.logp(Level.ERROR,thisClassName,"static()",msg.toString());
			throw new RuntimeException( msg );
		}
        final CommandInfo[] commandInfos = {CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
        // The parent description is built on demand before it is merged.
        final java.util.List newPropertys = 
        	copyFeatureList(
        		DeviceAPlusManualElem.elementTypeDescription().getPropertyList(), 
        		propertyList, 
        		overwrittenPropertyIndexList, 
        		DeviceAPlusManualElem.elementTypeDescription().getPropertyList().length + 
        		propertyList.length - 
        		overwrittenPropertyIndexList.length 
        	);
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( 
                                                                                   new PropertyDescription[DeviceAPlusManualElem.elementTypeDescription().getPropertyList().length + 
                                                                                   propertyList.length - 
                                                                                   overwrittenPropertyIndexList.length] 
                                                                                 );
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[DeviceAPlusManualElem.elementTypeDescription().getReferenceList().length + referenceList.length];
        System.arraycopy( DeviceAPlusManualElem.elementTypeDescription().getReferenceList(), 0, newReferenceList, 0, DeviceAPlusManualElem.elementTypeDescription().getReferenceList().length );
        System.arraycopy( referenceList, 0, newReferenceList, DeviceAPlusManualElem.elementTypeDescription().getReferenceList().length, referenceList.length );
        // This class adds no child groups, so the parent's groups, including sensorManual at id 2,
        // keep their indices.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[DeviceAPlusManualElem.elementTypeDescription().getChildGroupList().length + childGroupList.length];
        System.arraycopy( DeviceAPlusManualElem.elementTypeDescription().getChildGroupList(), 0, newChildGroupList, 0, DeviceAPlusManualElem.elementTypeDescription().getChildGroupList().length );
        System.arraycopy( childGroupList, 0, newChildGroupList, DeviceAPlusManualElem.elementTypeDescription().getChildGroupList().length, childGroupList.length );
        // classId 42 is the same as DeviceAPlusManualDM113xElem. The element type name
        // distinguishes them.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                        newPropertyList,
                                        newReferenceList,                                          
                                        newChildGroupList,
                                        commandInfos,
                                        Discipline.FIRE,
                                        ElementCategory.DEVICE_OTHER,
		                                thisClassName, /* ElementType */
		                                false,
		                                42/* classId */
		                                );
	}

	/**
	 * Create internal arrays for properties and child group:
	 * <ul>
	 * <li> int properties - INT_PROPERTIES_COUNT entries</li>
	 * <li> long properties - LONG_PROPERTIES_COUNT entries</li>
	 * <li> boolean properties - BOOLEAN_PROPERTIES_COUNT entries</li>
	 * <li> byte properties - BYTE_PROPERTIES_COUNT entries</li>
	 * <li> object properties - OBJECT_PROPERTIES_COUNT entries</li>
	 * <li> childGroup - CHILD_GROUPS_COUNT entries</li>
	 * </ul>
	 * To set the default values of the properties and replies or to initialise the child group they
	 * call the initDerivedPropertiesArrays().
	 */
	private void initArrays() {
		featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
		// Three child group slots, matching the parent's layout.
		featureArray.childGroupList    = createList( CHILD_GROUPS_COUNT );
		initDerivedPropertiesArrays();
	}

	/**
	 * This method sets the default value of properties and answers.
	 * Furthermore it initializes and populates the child groups. 
	 * All public set and get methods of this element use the 
	 * information from these arrays.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// Default 3 for int slot 7, where DM113x uses 11. It is applied after the parent's
		// defaults.
		featureArray.intProperties[7] = 3;
	}

	/* (non Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static accessor that builds the description lazily.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

		/**
	 * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
	 */
	public String[] getSuperElements() {
		// Returns a defensive copy of the shared static array.
		final String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

}
