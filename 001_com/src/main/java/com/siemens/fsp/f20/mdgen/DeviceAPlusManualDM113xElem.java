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
 * Element type for the DM113x manual device. It inherits the whole description of
 * DeviceAPlusManualElem and only replaces the first inherited property with an "hwType"
 * description, so it adds no references, child groups or commands of its own.
 */
public class DeviceAPlusManualDM113xElem extends com.siemens.fsp.f20.mdgen.DeviceAPlusManualElem {

	/**
	 * Empty on purpose: this element offers exactly the commands of
	 * DeviceAPlusManualElem.Commands.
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
		"DeviceAPlusManualDM113xElem",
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
	protected DeviceAPlusManualDM113xElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The description is static and built once per class on first construction. The null check
		// is not synchronized, so two threads constructing the first instance at the same time may
		// both build it; the last assignment wins.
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
	public DeviceAPlusManualDM113xElem(java.util.Map propertiesAndReferences) throws QuickletException {
		// Every public constructor first runs the protected one, so the static description exists
		// before the arrays are sized and filled.
		this(dsElementInitializerObject);
		// The arrays must exist before setFields writes into them. initArrays also applies the
		// defaults, so values from the map override the defaults and not the reverse.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Creates a new element object from the encoded data in the buffer.
	 * @throws QuickletException 
	 */
	public DeviceAPlusManualDM113xElem(DecodeData buffer) throws QuickletException {
		// As with the map constructor, the defaults are written first and the decoded values then
		// replace them.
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
	public DeviceAPlusManualDM113xElem() throws QuickletException {
		// Builds an element that holds only defaults, with empty child groups.
		this( dsElementInitializerObject );
		initArrays();
	}

	/**
	 * This method creates the ElementTypeDescription of this class.
	 */
	private static void createElementTypeDescription() {
		final String thisClassName = "DeviceAPlusManualDM113xElem";
		// Index 0 of the parent's property list is replaced, not extended. The merged list
		// therefore has the parent's length plus 1 minus 1, that is, the same length as the
		// parent's.
		final int[] overwrittenPropertyIndexList = {
				0,
		};
		// Must hold exactly one entry per propertyIndex++ below, or the array has a gap or
		// overflows.
		final PropertyDescription[] propertyList = new PropertyDescription[1];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		int propertyIndex = 0;
		try {
			 // Declared with min 1, max 1 and no range, so the property holds a single required
			 // value. The feature id is 7 and the attribute id is 33.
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
			// A failure here happens during static setup. It is logged and rethrown, so the class
			// cannot be used with a half-built description.
			final String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{thisClassName}, e);
			log.logp(Level.ERROR,thisClassName,"static()",msg.toString());
			throw new RuntimeException( msg );
		}
        // Same command set as DeviceAPlusManualElem: remove device and set customer text.
        final CommandInfo[] commandInfos = {CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
        // The parent description is fetched through its static accessor, which builds it on
        // demand. This guarantees the parent is complete before it is merged.
        final java.util.List newPropertys = 
        	copyFeatureList(
        		DeviceAPlusManualElem.elementTypeDescription().getPropertyList(), 
        		propertyList, 
        		overwrittenPropertyIndexList, 
        		DeviceAPlusManualElem.elementTypeDescription().getPropertyList().length + 
        		propertyList.length - 
        		overwrittenPropertyIndexList.length 
        	);
        // The target array has the same size as the list, so toArray fills it rather than
        // allocating a new one.
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( 
                                                                                   new PropertyDescription[DeviceAPlusManualElem.elementTypeDescription().getPropertyList().length + 
                                                                                   propertyList.length - 
                                                                                   overwrittenPropertyIndexList.length] 
                                                                                 );
        // Parent references first, then this class's own. There are none here, so the list is a
        // copy of the parent's.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[DeviceAPlusManualElem.elementTypeDescription().getReferenceList().length + referenceList.length];
        System.arraycopy( DeviceAPlusManualElem.elementTypeDescription().getReferenceList(), 0, newReferenceList, 0, DeviceAPlusManualElem.elementTypeDescription().getReferenceList().length );
        System.arraycopy( referenceList, 0, newReferenceList, DeviceAPlusManualElem.elementTypeDescription().getReferenceList().length, referenceList.length );
        // Child groups are copied in the same order, so ids defined by the parent, such as
        // childGroup_sensorManual = 2, keep their position.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[DeviceAPlusManualElem.elementTypeDescription().getChildGroupList().length + childGroupList.length];
        System.arraycopy( DeviceAPlusManualElem.elementTypeDescription().getChildGroupList(), 0, newChildGroupList, 0, DeviceAPlusManualElem.elementTypeDescription().getChildGroupList().length );
        System.arraycopy( childGroupList, 0, newChildGroupList, DeviceAPlusManualElem.elementTypeDescription().getChildGroupList().length, childGroupList.length );
        // classId 42 is also used by DeviceAPlusManualMT320AElem. Only the element type name tells
        // the two apart here.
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
		// The counts match the parent's, so indices set by super.initDerivedPropertiesArrays stay
		// within bounds.
		featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
		// Sized for three child groups, so id 2 (sensorManual) is the last valid slot.
		featureArray.childGroupList    = createList( CHILD_GROUPS_COUNT );
		// Called last, because the defaults write into the arrays just created.
		initDerivedPropertiesArrays();
	}

	/**
	 * This method sets the default value of properties and answers.
	 * Furthermore it initializes and populates the child groups. 
	 * All public set and get methods of this element use the 
	 * information from these arrays.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are applied first, so any slot set below overrides them.
		super.initDerivedPropertiesArrays();
		// Default 11 for int slot 7. The sibling MT320A uses 3 in the same slot.
		featureArray.intProperties[7] = 11;
	}

	/* (non Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static accessor used by subclasses when they build their own description. It creates the
	 * description lazily, with the same unsynchronized null check as the constructor.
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
		// A fresh copy is returned on each call, so callers cannot change the shared static array.
		final String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
}
