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
 * <b>Notifier lamp device</b> with a single "channel" child group.
 */
public class DeviceP2IntelligentLamp8726Elem extends DeviceP2Elem {

	/** Number of Integer Properties. */
	private static final int INT_PROPERTIES_COUNT = 20;
	/** Number of Long Properties. */
	private static final int LONG_PROPERTIES_COUNT = 5;
	/** Number of Boolean Properties. */
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	/** Number of Byte Properties. */
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/** Number of Object Properties. */
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	/** Number of Child Groups. */
	private static final int CHILD_GROUPS_COUNT = 5;
	/** Index of child group "channel". */
	protected static final int childGroup_channel = 4;
	/** Number of References. */
	private static final int REFERENCES_COUNT = 1;

	/** List of Super element class names. */
	private static final String[] superElements = { "DeviceP2IntelligentLamp8726Elem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
			"DeviceElem", "DeviceInterface", "DeviceP2Elem", "EposElement", "ExchangeDateInterface", "FC20Element",
			"PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

	/** Static element type description. */
	private static ElementTypeDescription elementTypeDescription = null;
	/** Holds the {@code Class<DsElement> } object for reflection. */
	static Class dsElementClass;

	/**
	 * Constructor. Creates the element type description if not done yet.
	 * 
	 * @param dsElementInitializerObject
	 */
	protected DeviceP2IntelligentLamp8726Elem(DsElementInitializerObject dsElementInitializerObject) {
		// As in the other element types, the shared description is created on first construction
		// and reused afterwards.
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
	public DeviceP2IntelligentLamp8726Elem(Map propertiesAndReferences) throws QuickletException {
		// initArrays must come before setFields, so the feature arrays exist before values are
		// written.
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
	public DeviceP2IntelligentLamp8726Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Defaults are set before decode, so any value not present in the buffer keeps its
		// default.
		initArrays();
		decode(buffer);
	}

	/**
	 * Default constructor. Calls the protected constructor with the default initializer object and initializes the
	 * arrays.
	 * @throws QuickletException 
	 */
	public DeviceP2IntelligentLamp8726Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the element type description.
	 */
	private static void createElementTypeDescription() {
		// indices of own properties which overwrite father properties
		final int[] overwrittenPropertyIndexList = { 0, 1 };
		// Both own properties (hwSalesChannel, hwType) replace father entries. The merged list is
		// therefore the same length as the father's: father + 2 - 2.
		final PropertyDescription[] propertyList = new PropertyDescription[2];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try {
			// Int slot 15 and, below, slot 7 are the slots given defaults in
			// initDerivedPropertiesArrays.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 41, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 42, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		} catch (final RuntimeException e) {
			// The error is logged and rethrown before any assignment, so the description stays
			// null and the next call retries.
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "DeviceP2IntelligentLamp8726Elem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceP2IntelligentLamp8726Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// The 4 given here as the group's index is the same 4 used by childGroup_channel,
		// getChannel, addToChannel and removeFromChannel.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("channel",
				FeatureCategory.CONFIG, "ChannelPhysOutputLedP2Elem", true, 1, 1, false, 4, 48,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
						: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqSetCustomerText };

		// consolidate property features from own and father element
		final PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
		// The father's description is built on demand. With 40 father properties, the result still
		// has 40 entries, because both own properties overwrite.
		final List< ? > newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);

		// this is a strict append (no overwrite possible)
		final ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
		// referenceList is empty, so the new list is a copy of the father's references.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// this is a strict append (no overwrite possible)
		final ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
		// The "channel" group is appended after all father groups.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// create element type description object
		DeviceP2IntelligentLamp8726Elem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.DEVICE_P2_UL, "DeviceP2IntelligentLamp8726Elem", false, 55);
	}

	/**
	 * Initialize Elements and arrays.
	 */
	private void initArrays() {
		// initialize feature arrays
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// The array sizes must cover every slot index used here and in the father. For example,
		// int slot 15 needs INT_PROPERTIES_COUNT of at least 16.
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
		// The father's defaults are set first, so these two assignments override them:
		// hwSalesChannel becomes 1 and hwType becomes 160.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[15] = 1;
		featureArray.intProperties[7] = 160;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the shared static description, assigned by the first constructor call.
		return DeviceP2IntelligentLamp8726Elem.elementTypeDescription;
	}

	/**
	 * Returns the static element type description. This method is implemented to avoid polymorphism for element type
	 * handling.
	 * 
	 * @return the element type description
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// This builds the description without an instance, for callers such as subclass
		// description setup.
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
		// Callers get a fresh copy, so the shared array cannot be changed through the return
		// value.
		final String[] arrayToReturn = new String[DeviceP2IntelligentLamp8726Elem.superElements.length];
		System.arraycopy(DeviceP2IntelligentLamp8726Elem.superElements, 0, arrayToReturn, 0,
				DeviceP2IntelligentLamp8726Elem.superElements.length);
		return arrayToReturn;
	}

	/**
	 * Returns the single element of the "channel" child group.
	 * 
	 * @return child element
	 */
	public ChannelPhysOutputLedP2Elem getChannel() {
		// The single element is read from child group slot 4.
		return (ChannelPhysOutputLedP2Elem) featureArray.childGroupList.getSingle(childGroup_channel);
	}

	/**
	 * Adds element to the "channel" child group list.
	 * 
	 * @param child the element to add
	 * @return position of added element in list
	 * @throws ClassCastException                 in case of invalid target element type
	 * @throws IllegalArgumentException           in case of invalid call
	 * @throws NotInConfigurationModeException    in case the DsElement is not in configuration mode
	 */
	public int addToChannel(ChannelPhysOutputLedP2Elem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// addChild checks type and configuration mode against the group description at index 4.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channel));
	}

	/**
	 * Removes element from "channel" child group list.
	 * 
	 * @param child the element to remove
	 * @return former position of removed element in list
	 * @throws ClassCastException                 in case of invalid target element type
	 * @throws IllegalArgumentException           in case of invalid call
	 * @throws NotInConfigurationModeException    in case the DsElement is not in configuration mode
	 */
	public int removeFromChannel(ChannelPhysOutputLedP2Elem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal uses the same group description as addToChannel.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channel));
	}

	/**
	 * Returns the Class object for the class with the specified name.
	 *
	 * @param className the fully qualified class name
	 * @return the Class object
	 */
	static Class loadClass(final String className) {
		try {
			// A missing class is rethrown as NoClassDefFoundError, an unchecked error, for use
			// from static setup.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Commands of this element type, as inherited from its super type.
	 */
	public interface Commands extends DeviceP2Elem.Commands {
	}
}
