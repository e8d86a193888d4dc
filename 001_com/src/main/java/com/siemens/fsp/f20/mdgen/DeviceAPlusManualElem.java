package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * Abstract base for manual A-plus devices. It extends DeviceAPlusElem by replacing property index
 * 0 with "address" and appending the sensorManual child group.
 */
public abstract class DeviceAPlusManualElem extends com.siemens.fsp.f20.mdgen.DeviceAPlusElem {

	/**
	 * Adds no commands beyond DeviceAPlusElem.Commands.
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.DeviceAPlusElem.Commands {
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
	 * ChildGroup-Id of the sensorManual child group.
	 */
	protected final static int childGroup_sensorManual = 2;
	
	/**
	 * A String array of the superelements of this class.
	 */
	private static final String[] superElements = {
		"DeviceAPlusManualElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceAPlusElem",
		"DeviceElem",
		"DeviceInterface",
		"EposElement",
		"FC20Element",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};
	
	/**
	 * Lazily loaded class object of com.siemens.fsp.epos.ds.DsElement.
	 */
	static Class dsElementClass;

    /**
	 * The {@link com.siemens.fsp.epos.ds.ElementTypeDescription} of this element.
	 * All instances of this class use this {@link com.siemens.fsp.epos.ds.ElementTypeDescription}.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor required by instanceCreator.
	 * @param dsElementInitializerObject
	 */
	protected DeviceAPlusManualElem(DsElementInitializerObject dsElementInitializerObject) {
		// The static description is built once, on the first constructor call. The null check is
		// unsynchronized.
		super(dsElementInitializerObject);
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
	public DeviceAPlusManualElem(java.util.Map propertiesAndReferences) throws QuickletException {
		// Order matters here: the protected constructor ensures the description exists, initArrays
		// sets the defaults, and setFields then overrides them from the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Creates a new element object from the encoded data in the buffer.
	 * @throws QuickletException 
	 */
	public DeviceAPlusManualElem(DecodeData buffer) throws QuickletException {
		// The defaults are set before decoding, so values the buffer leaves out keep their
		// defaults.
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
	public DeviceAPlusManualElem() throws QuickletException {
		this( dsElementInitializerObject );
		initArrays();
	}

	/**
	 * This method creates the ElementTypeDescription of this class.
	 */
	private static void createElementTypeDescription() {
		final String thisClassName = "DeviceAPlusManualElem";
		// Index 0 of the DeviceAPlusElem properties is replaced, so the merged property count
		// equals the parent's.
		final int[] overwrittenPropertyIndexList = {
				0,
		};
		// One slot for the single "address" property added below.
		final PropertyDescription[] propertyList = new PropertyDescription[1];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // One own child group is appended after the parent's groups.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		int propertyIndex = 0;
		try {
			 // A required single value with feature id 0 and attribute id 33.
			 propertyList[propertyIndex++] = 
			 	elementServices.createPropertyDescription( 
			 				"address", 
			 				ElementPropertyType.INT, 
			 				FeatureCategory.CONFIG, // maximum category of puk and container can be used in
			 				false, // non derived 
			 				true, // init 
			 				1, 						//min
			 				1, 						//max
			 				false, 					//is range
			 				0 /*address*/, 
			 				33 /*attributeId 33*/, 
			 				int.class, 
			 				elementServices.getFeatureCodecInt(), 
			 				null 
			 			);
		} catch (RuntimeException e) {
			// Static-init failures are logged and rethrown, so the class never keeps a partial
			// description.
			final String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{thisClassName}, e);
			log.logp(Level.ERROR,thisClassName,"static()",msg.toString());
			throw new RuntimeException( msg );
		}

        // Exactly one ChannelPhysSensorAPlusManualElem child is allowed (min 1, max 1, no range).
        // Its id is childGroup_sensorManual and 36 is passed as the next argument.
        childGroupList[0] = 
        	elementServices.createChildGroupDescription( 
        				"sensorManual", 
        				FeatureCategory.CONFIG, // maximum category of puk and container can be used in
        				"ChannelPhysSensorAPlusManualElem", 
        				true,
        				1, 						//min
        				1, 						//max
        				false, 					//is range
        				childGroup_sensorManual,
        				36,
        				(dsElementClass != null) ? dsElementClass : (dsElementClass=classOf("com.siemens.fsp.epos.ds.DsElement")), //element class 
        				elementServices.getFeatureCodecChildGroup() 
        			);
                        
        final CommandInfo[] commandInfos = {CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
        // The parent description is built on demand through its static accessor before it is
        // merged.
        final java.util.List newPropertys = 
        	copyFeatureList(
        		DeviceAPlusElem.elementTypeDescription().getPropertyList(), 
        		propertyList, 
        		overwrittenPropertyIndexList, 
        		DeviceAPlusElem.elementTypeDescription().getPropertyList().length + 
        		propertyList.length - 
        		overwrittenPropertyIndexList.length 
        	);
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( 
                                                                                   new PropertyDescription[DeviceAPlusElem.elementTypeDescription().getPropertyList().length + 
                                                                                   propertyList.length - 
                                                                                   overwrittenPropertyIndexList.length] 
                                                                                 );
        // Parent references come first. This class adds none, so the list is a copy of the
        // parent's.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[DeviceAPlusElem.elementTypeDescription().getReferenceList().length + referenceList.length];
        System.arraycopy( DeviceAPlusElem.elementTypeDescription().getReferenceList(), 0, newReferenceList, 0, DeviceAPlusElem.elementTypeDescription().getReferenceList().length );
        System.arraycopy( referenceList, 0, newReferenceList, DeviceAPlusElem.elementTypeDescription().getReferenceList().length, referenceList.length );
        // Parent child groups come first and sensorManual goes last. The id
        // childGroup_sensorManual (2) relies on that position within the three groups.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[DeviceAPlusElem.elementTypeDescription().getChildGroupList().length + childGroupList.length];
        System.arraycopy( DeviceAPlusElem.elementTypeDescription().getChildGroupList(), 0, newChildGroupList, 0, DeviceAPlusElem.elementTypeDescription().getChildGroupList().length );
        System.arraycopy( childGroupList, 0, newChildGroupList, DeviceAPlusElem.elementTypeDescription().getChildGroupList().length, childGroupList.length );
        // classId 41. The DM113x and MT320A subclasses both use 42.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                        newPropertyList,
                                        newReferenceList,                                          
                                        newChildGroupList,
                                        commandInfos,
                                        Discipline.FIRE,
                                        ElementCategory.DEVICE_OTHER,
		                                thisClassName, /* ElementType */
		                                false,
		                                41/* classId */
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
		// Three child group slots, matching CHILD_GROUPS_COUNT and the position of sensorManual at
		// 2.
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
		// Default 1 for int slot 0, set after the parent's defaults so it takes precedence.
		featureArray.intProperties[0] = 1;
	}

	/* (non Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Subclasses call this to merge their own description with this one. It builds the description
	 * lazily.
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
		// Returns a copy, so the shared static array cannot be modified by callers.
		final String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * @return Returns the sensorManual.
	 */
	public ChannelPhysSensorAPlusManualElem getSensorManual() {
		// The group allows a single child, so getSingle is used and the result is cast to the
		// declared child type.
		return (ChannelPhysSensorAPlusManualElem) featureArray.childGroupList.getSingle( childGroup_sensorManual );
	}
	/**
	 * Adds a child to the sensorManual child group.
	 * @param sensorManual The sensorManual.
	 */
	public int addToSensorManual( ChannelPhysSensorAPlusManualElem sensorManual ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Both add and remove look up the group description by id. This ensures the child type and
        // cardinality rules of sensorManual are checked.
        return addChild( sensorManual, elementTypeDescription().getChildGroupDescription(childGroup_sensorManual) );
	}
	/**
	 * Removes a child from the sensorManual child group.
	 * @param sensorManual The sensorManual.
	 */
	public int removeFromSensorManual( ChannelPhysSensorAPlusManualElem sensorManual ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( sensorManual, elementTypeDescription().getChildGroupDescription(childGroup_sensorManual) );
	}
	
	/**
	 * Loads the class with the given name.
	 */
	static Class classOf(String className) {
		try {
			// A missing class is turned into NoClassDefFoundError, an Error. A caller catching
			// only RuntimeException, like the one around the property setup, will not stop it.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	
}
