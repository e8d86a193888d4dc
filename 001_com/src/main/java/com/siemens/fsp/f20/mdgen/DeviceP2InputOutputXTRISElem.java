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

import java.util.List;
import java.util.Map;

/**
 * <b>Input/Output device</b> with a single "inputs" child group.
 */
public class DeviceP2InputOutputXTRISElem extends DeviceP2InputOutputElem
		implements InternalAiOperationModeInterface, AutoConfigurationInterface, DeviceWiringInterface,
		TSMTestableSingleInputInterface {

	/** Number of Integer Properties. */
	private static final int INT_PROPERTIES_COUNT = 20;
	/** Number of Long Properties. */
	private static final int LONG_PROPERTIES_COUNT = 5;
	/** Number of Boolean Properties. */
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;
	/** Index of property "isInternalAiOperationDisabled". */
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 6;
	/** Index of property "isIsolatorWiringSupported". */
	protected static final int BOOLEAN_isIsolatorWiringSupported = 7;
	/** Number of Byte Properties. */
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/** Number of Object Properties. */
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	/** Index of property "actualDeviceWiring". */
	protected static final int OBJECT_actualDeviceWiring = 13;
	/** Index of property "configuredDeviceWiring". */
	protected static final int OBJECT_configuredDeviceWiring = 14;
	/** Number of Child Groups. */
	private static final int CHILD_GROUPS_COUNT = 5;
	/** Index of child group "inputs". */
	protected static final int childGroup_inputs = 4;
	/** Number of References. */
	private static final int REFERENCES_COUNT = 1;

	/** List of Super element class names. */
	private static final String[] superElements = { "DeviceP2InputOutputXTRISElem", "ApplicationObjectInterface",
			"AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem",
			"DeviceP2InputOutputElem", "DeviceWiringInterface", "EposElement", "ExchangeDateInterface", "FC20Element",
			"FixPointP2Interface", "InternalAiOperationModeInterface", "PairedDeviceInterface", "PhysicalElemInterface",
			"QbusInterface", "ReferenceableInterface", "SintesoVersionInterface", "TSMTestableSingleInputInterface" };

	/** Static element type description. */
	private static ElementTypeDescription elementTypeDescription = null;
	/** Holds the {@code Class<DeviceWiringEnum> } object for reflection. */
	static Class deviceWiringEnumClass;
	/** Holds the {@code Class<DsElement> } object for reflection. */
	static Class dsElementClass;

	/**
	 * Constructor. Creates the element type description if not done yet.
	 * 
	 * @param dsElementInitializerObject
	 */
	protected DeviceP2InputOutputXTRISElem(DsElementInitializerObject dsElementInitializerObject) {
		// The type description is built once and shared by every instance of this class. Each
		// constructor checks for it, so it is ready before any instance uses it.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Initializing constructor.
	 * 
	 * @param propertiesAndReferences a map containing the feature values (properties or references) for this
	 *                                element object
	 * @throws QuickletException in case of errors during creation
	 */
	public DeviceP2InputOutputXTRISElem(Map propertiesAndReferences) throws QuickletException {
		// initArrays must run before setFields, because setFields writes into the feature arrays
		// that initArrays allocates.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor for deserialization. Initializes the arrays and then calls the decode() method to deserialize the
	 * properties.
	 * 
	 * @param buffer        a buffer containing encoded properties and references
	 * @throws QuickletException in case of errors
	 */
	public DeviceP2InputOutputXTRISElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays and their defaults come first. decode then overwrites them with the encoded
		// values, so any value absent from the buffer keeps its default.
		initArrays();
		decode(buffer);
	}

	/**
	 * Default constructor. Calls the protected constructor with the default initializer object and initializes the
	 * arrays.
	 * @throws QuickletException 
	 */
	public DeviceP2InputOutputXTRISElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Without a map or a buffer, every feature keeps the default set in
		// initDerivedPropertiesArrays.
		initArrays();
	}

	/**
	 * Creates the element type description.
	 */
	private static void createElementTypeDescription() {
		// indices of own properties which overwrite father properties
		final int[] overwrittenPropertyIndexList = { 2, 3 };
		// Own properties 2 and 3 (hwSalesChannel, hwType) replace the father's entries of the same
		// kind. The merged list therefore grows by 6 - 2 = 4 entries.
		final PropertyDescription[] propertyList = new PropertyDescription[6];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try {
			// The 13 is the object slot also named OBJECT_actualDeviceWiring. The getter and
			// setter read and write that same slot.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("actualDeviceWiring",
					ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 43,
					deviceWiringEnumClass == null
							? (deviceWiringEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum"))
							: deviceWiringEnumClass,
					AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("configuredDeviceWiring",
					ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 44,
					deviceWiringEnumClass == null
							? (deviceWiringEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum"))
							: deviceWiringEnumClass,
					AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
			// Slot 15 and, in the next entry, slot 7 are the int slots whose defaults
			// initDerivedPropertiesArrays sets.
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 45, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 46, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			// Boolean slots 6 and 7 match BOOLEAN_isInternalAiOperationDisabled and
			// BOOLEAN_isIsolatorWiringSupported.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled",
					ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 47, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("isIsolatorWiringSupported",
					ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 48, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
		} catch (final RuntimeException e) {
			// Failing here logs the error and rethrows, so no half-built description is ever
			// assigned. The field stays null, and the next constructor or elementTypeDescription()
			// call tries again.
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "DeviceP2InputOutputXTRISElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceP2InputOutputXTRISElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// The 4 given here as the group's index is the same 4 used by childGroup_inputs,
		// getInputs, addToInputs and removeFromInputs.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("inputs",
				FeatureCategory.CONFIG, "ChannelPhysInputP2Elem", true, 1, 1, false, 4, 54,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
						: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqSetCustomerText };

		// consolidate property features from own and father element
		final PropertyDescription[] fatherProperties = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
		// The father's description is forced into existence first, because the merge needs its
		// property list. The expected size is father + 6 - 2; with 40 father properties that makes
		// 44.
		final List< ? > newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);

		// this is a strict append (no overwrite possible)
		final ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
		// referenceList is empty, so this copy holds exactly the father's references.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// this is a strict append (no overwrite possible)
		final ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
		// The "inputs" group is appended after all father groups, at position
		// fatherChildGroups.length.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// create element type description object
		DeviceP2InputOutputXTRISElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, 
				newReferenceList,
				newChildGroupList,
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.DEVICE_P2_UL,
				"DeviceP2InputOutputXTRISElem", 
				false, 
				61);
	}

	/**
	 * Initialize Elements and arrays.
	 */
	private void initArrays() {
		// initialize feature arrays
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// The array sizes must cover every slot index used in this class and its father. For
		// example, object slot 14 needs OBJECT_PROPERTIES_COUNT of at least 15.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// initialize property arrays
		initDerivedPropertiesArrays();
	}

	/**
	 * Initialize all fields and properties with default values.
	 */
	protected void initDerivedPropertiesArrays() {
		// The father's defaults are set first so the assignments below can override the shared
		// slots (int 15 and 7).
		super.initDerivedPropertiesArrays();
		// isInternalAiOperationDisabled starts false and isIsolatorWiringSupported starts true.
		// hwSalesChannel starts at 0 and hwType at 40.
		featureArray.booleanProperties[6] = false;
		featureArray.booleanProperties[7] = true;
		featureArray.intProperties[15] = 0;
		featureArray.intProperties[7] = 40;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the shared static description. It is assigned once any constructor has run.
		return DeviceP2InputOutputXTRISElem.elementTypeDescription;
	}

	/**
	 * Returns the static element type description. This method is implemented to avoid polymorphism for element type
	 * handling.
	 * 
	 * @return the element type description
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// This builds the description without needing an instance. The description step of a
		// subclass relies on that.
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a copy of the names of this element type and all its super types.
	 * 
	 * @return the list of class names as Strings
	 */
	public String[] getSuperElements() {
		// Callers get a copy, so changes they make to the returned array cannot alter the shared
		// list.
		final String[] arrayToReturn = new String[DeviceP2InputOutputXTRISElem.superElements.length];
		System.arraycopy(DeviceP2InputOutputXTRISElem.superElements, 0, arrayToReturn, 0,
				DeviceP2InputOutputXTRISElem.superElements.length);
		return arrayToReturn;
	}

	/**
	 * Getter method for property "actualDeviceWiring".
	 *
	 * @return value of property
	 */
	public DeviceWiringEnum getActualDeviceWiring() {
		// This is null until a value is set or decoded, since the object slots get no default
		// here.
		return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_actualDeviceWiring];
	}

	/**
	 * Getter method for property "configuredDeviceWiring".
	 *
	 * @return value of property
	 */
	public DeviceWiringEnum getConfiguredDeviceWiring() {
		return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_configuredDeviceWiring];
	}

	/**
	 * Getter method for property "isInternalAiOperationDisabled".
	 *
	 * @return value of property
	 */
	public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

	/**
	 * Getter method for property "isIsolatorWiringSupported".
	 *
	 * @return value of property
	 */
	public boolean getIsIsolatorWiringSupported() {
		return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
	}

	/**
	 * Setter method for property "actualDeviceWiring".
	 *
	 * @param value the new value
	 * @return false, if the value could not be stored
	 */
	public final boolean setActualDeviceWiring(final DeviceWiringEnum value) {
		synchronized (this) {
			// A null value throws NullPointerException here. An equal value returns true without
			// storing or notifying watches.
			if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
				// The in-memory value is replaced before the store. If the store fails, the new
				// value stays in memory and watches are not notified.
				featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
					return false;
				}
				// Watches are notified only after a successful store.
				notifyElementWatches();
				return true;
			} else {
				return true;
			}
		}
	}

	/**
	 * Setter method for property "configuredDeviceWiring".
	 *
	 * @param value the new value
	 * @return false, if the value could not be stored
	 */
	public final boolean setConfiguredDeviceWiring(final DeviceWiringEnum value) {
		synchronized (this) {
			// Same rules as setActualDeviceWiring. Null throws, equal values are a no-op returning
			// true, and a failed store leaves the new value in memory.
			if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
				featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
					return false;
				}
				notifyElementWatches();
				return true;
			} else {
				return true;
			}
		}
	}

	/**
	 * Setter method for property "isInternalAiOperationDisabled".
	 *
	 * @param value the new value
	 * @return false, if the value could not be stored
	 */
	public final boolean setIsInternalAiOperationDisabled(final boolean value) {
		synchronized (this) {
			// Booleans are compared with !=, so null is impossible and only a real change is
			// stored and notified.
			if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
					return false;
				}
				notifyElementWatches();
				return true;
			} else {
				return true;
			}
		}
	}

	/**
	 * Setter method for property "isIsolatorWiringSupported".
	 *
	 * @param value the new value
	 * @return false, if the value could not be stored
	 */
	public final boolean setIsIsolatorWiringSupported(final boolean value) {
		synchronized (this) {
			// Only a change from the current value triggers a store and a notification. A failed
			// store returns false with the new value already in memory.
			if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
				featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
					return false;
				}
				notifyElementWatches();
				return true;
			} else {
				return true;
			}
		}
	}

	/**
	 * Returns the single element of the "inputs" child group.
	 * 
	 * @return child element
	 */
	public ChannelPhysInputP2Elem getInputs() {
		// The group holds a single element, which is read from child group slot 4.
		return (ChannelPhysInputP2Elem) featureArray.childGroupList.getSingle(childGroup_inputs);
	}

	/**
	 * Adds element to the "inputs" child group list.
	 * 
	 * @param child the element to add
	 * @return position of added element in list
	 * @throws ClassCastException                 in case of invalid target element type
	 * @throws IllegalArgumentException           in case of invalid call
	 * @throws NotInConfigurationModeException    in case the DsElement is not in configuration mode
	 */
	public int addToInputs(ChannelPhysInputP2Elem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Validation and the configuration-mode check are done by addChild against the group
		// description at index 4.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
	}

	/**
	 * Removes element from "inputs" child group list.
	 * 
	 * @param child the element to remove
	 * @return former position of removed element in list
	 * @throws ClassCastException                 in case of invalid target element type
	 * @throws IllegalArgumentException           in case of invalid call
	 * @throws NotInConfigurationModeException    in case the DsElement is not in configuration mode
	 */
	public int removeFromInputs(ChannelPhysInputP2Elem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal goes through the same group description as addToInputs, so the same checks
		// apply.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
	}

	/**
	 * Returns the Class object for the class with the specified name.
	 *
	 * @param className the fully qualified class name
	 * @return the Class object
	 */
	static Class loadClass(final String className) {
		try {
			// A missing class is turned into NoClassDefFoundError. Callers inside static
			// description setup then need no checked-exception handling.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Commands of this element type, combined from the commands of its super types.
	 */
	public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2InputOutputElem.Commands,
			DeviceWiringInterface.Commands, InternalAiOperationModeInterface.Commands,
			TSMTestableSingleInputInterface.Commands {
	}
}
