/*
 * Describes one kind of physical channel element and holds its values. A static type description
 * tells the framework each feature's name, category, slot and codec; it is built once by merging
 * the parent ChannelPhysWithProxyElem description with thirteen property descriptions and two
 * reference descriptions of its own. Per-instance values live in the typed arrays of featureArray,
 * at the slot constants declared here. Each public constructor first runs the protected one, which
 * builds the shared description if it is still null. It then sizes and defaults the arrays in
 * initArrays, and only after that fills them from a map or a decode buffer. Getters read slots
 * directly, while setters lock the instance, change a slot only when the value differs, persist
 * some features and notify element watches.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Adds calibration resistance, fault flags, sabotage and release settings and a logicalConfig
 * reference to the proxy channel element. The count constants below size the arrays that
 * initArrays assigns to featureArray.
 */
public class ChannelPhysFsdElem extends ChannelPhysWithProxyElem implements PhysicalInterface,
		ResistanceCalibrationInterface {

	// ############################################################################
	// ## instance data

	// ============================================================================
	// standard data

	private final static int INT_PROPERTIES_COUNT = 14;

	/**
	 * Slot 13 is the last int slot. Slots 10 to 12 hold hwAddress, hwCategory and hwType, which
	 * the description and initDerivedPropertiesArrays address by literal index.
	 */
	protected static final int INT_calibrationResistance = INT_PROPERTIES_COUNT - 1; // 13

	private final static int LONG_PROPERTIES_COUNT = 4;

	private final static int BOOLEAN_PROPERTIES_COUNT = 12;

	/**
	 * Boolean slots are counted back from the end of the array. With a count of 12, these
	 * constants give slot 4 (hasCalibrationFault) up to slot 11 (saboAlarm), so changing the count
	 * shifts all eight.
	 */
	protected static final int BOOLEAN_hasCalibrationFault = BOOLEAN_PROPERTIES_COUNT - 8;

	protected static final int BOOLEAN_hasFuseHeatingFault = BOOLEAN_PROPERTIES_COUNT - 7;

	protected static final int BOOLEAN_hasFuseIndicatorFault = BOOLEAN_PROPERTIES_COUNT - 6;

	protected static final int BOOLEAN_hasFuseReleaseFault = BOOLEAN_PROPERTIES_COUNT - 5;

	protected static final int BOOLEAN_hasReleaseFault = BOOLEAN_PROPERTIES_COUNT - 4;

	protected static final int BOOLEAN_intrusionNotifyOfSabotage = BOOLEAN_PROPERTIES_COUNT - 3;

	protected static final int BOOLEAN_operated = BOOLEAN_PROPERTIES_COUNT - 2;

	protected static final int BOOLEAN_saboAlarm = BOOLEAN_PROPERTIES_COUNT - 1;

	private final static int BYTE_PROPERTIES_COUNT = 1;

	private final static int OBJECT_PROPERTIES_COUNT = 12;

	/**
	 * Slot 11 is the last object slot and holds an FsdReleaseModeEnum value.
	 */
	protected static final int OBJECT_releaseMode = OBJECT_PROPERTIES_COUNT - 1;

	private final static int CHILD_GROUPS_COUNT = 2;

	private final static int REFERENCES_COUNT = 2;

	/**
	 * Slot 0 of the reference list is logicalChannel, whose description passes REFERENCES_COUNT -
	 * 3 + 1 = 0; this constant is the following slot.
	 */
	protected static final int reference_logicalConfig = REFERENCES_COUNT - 1; // = 1

	/**
	 * The super element names.
	 */

	private static final String[] superElements = {
			"ChannelPhysFsdElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface",
			"EposElement",
			"FC20Element",
			"PhysicalElemInterface",
			"PhysicalInterface",
			"QbusInterface",
			"ReferencablePhysicalChannelInterface",
			"ReferenceableInterface",
			"ResistanceCalibrationInterface",
	};

	/**
	 * The element type description of this element.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// cached class of FsdReleaseModeEnum, loaded lazily
	static Class fsdReleaseModeEnumClass;

	// ############################################################################
	// ## Constructors

	/**
	 * Full constructor.
	 *
	 * @param dsElementInitializerObject
	 *            the <code>DsElementInitializerObject</code> containing all
	 *            necessary data.
	 */
	protected ChannelPhysFsdElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs first. The static description is built only when it is still
		// null, so later instances reuse the first one built.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Initialize the object and the data structures from the given
	 * properties and references.
	 *
	 * @param propertiesAndReferences
	 *            map with the property and reference values.
	 * @throws QuickletException
	 *             if the initialization failed.
	 */
	public ChannelPhysFsdElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must be allocated and defaulted before setFields writes the map's values into
		// them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates an instance of <code>ChannelPhysFsdElem</code> with the data
	 * from the given buffer.
	 *
	 * @param buffer
	 *            The buffer containing the encoded data.
	 * @throws QuickletException
	 *             if the decoding failed.
	 */
	public ChannelPhysFsdElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode writes into the arrays that initArrays just created, so the two calls must stay
		// in this order.
		decode(buffer);
	}

	/**
	 * A new instance is created with initialized feature arrays.
	 *
	 * @throws QuickletException
	 *             if the constructor failed.
	 */
	public ChannelPhysFsdElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Create the element type description for this element.
	 */
	private static void createElementTypeDescription() {

		// Three property entries and one reference entry count as overwritten, so the merged lists
		// are shorter than parent plus own. A parent with N properties yields N + 13 - 3 = N + 10
		// entries, and M parent references yield M + 2 - 1 = M + 1.
		int[] overwrittenPropertyIndexList = new int[] { 6, 7, 8, };
		int[] overwrittenReferenceIndexList = new int[] { 0, };
		PropertyDescription[] propertyList = new PropertyDescription[13];
		ReferenceDescription[] referenceList = new ReferenceDescription[2];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Each description is tied to its array slot by the slot constant passed here; for
			// example, calibrationResistance uses int slot 13. A RuntimeException anywhere in this
			// block is logged and rethrown below.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
					"calibrationResistance", ElementPropertyType.INT, FeatureCategory.PROCESS, true,
					true, 1, 1, false, INT_calibrationResistance, 31, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
					"hasCalibrationFault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,
					false, true, 1, 1, false, BOOLEAN_hasCalibrationFault, 32, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
					"hasFuseHeatingFault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,
					false, true, 1, 1, false, BOOLEAN_hasFuseHeatingFault, 33, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
					"hasFuseIndicatorFault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,
					false, true, 1, 1, false, BOOLEAN_hasFuseIndicatorFault, 34, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
					"hasFuseReleaseFault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,
					false, true, 1, 1, false, BOOLEAN_hasFuseReleaseFault, 35, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
					"hasReleaseFault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,
					false, true, 1, 1, false, BOOLEAN_hasReleaseFault, 36, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
					"hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
					false, 10, 37, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
					"hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1,
					1, false, 11, 38, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
					12, 39, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
					"intrusionNotifyOfSabotage", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					BOOLEAN_intrusionNotifyOfSabotage, 40, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
					"operated", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1,
					1, false, BOOLEAN_operated, 41, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			// The enum class is loaded by name once and cached in fsdReleaseModeEnumClass.
			// ALARM_AND_RT_RELEASE_ACK is passed in the position where the other properties pass
			// null.
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
					"releaseMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1,
					1, false, OBJECT_releaseMode, 42,
					fsdReleaseModeEnumClass == null ? (fsdReleaseModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.FsdReleaseModeEnum"))
							: fsdReleaseModeEnumClass,
					AbstractDsElement.elementServices.getFeatureCodecEnum(),
					FsdReleaseModeEnum.ALARM_AND_RT_RELEASE_ACK);
			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
					"saboAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true,
					1, 1, false, BOOLEAN_saboAlarm, 43, boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
		} catch (RuntimeException e) {
			// Only the message is carried into the new exception, not the original cause. A
			// NoClassDefFoundError from loadClass is an Error, so this catch does not handle it.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
							"ChannelPhysFsdElem",
					}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysFsdElem", "static()", msg
					.toString());
			throw new RuntimeException(msg); // rethrow Exception
		}

		// Reference creation lies outside the try block, so a failure here propagates without the
		// error log above. The index argument here evaluates to 2 - 3 + 1 = 0, and the one below
		// to 2 - 2 + 1 = 1, which matches reference_logicalConfig.
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
				"logicalChannel", FeatureCategory.CONFIG, "ReferencableLogicalChannelInterface",
				true, true, false, "PanelElem", "physicalChannel", false, true, 0, 0, true,
				REFERENCES_COUNT - 3 + 1, 45,
				AbstractDsElement.elementServices.getFeatureCodecReference());
		referenceList[1] = AbstractDsElement.elementServices.createReferenceDescription(
				"logicalConfig", FeatureCategory.CONFIG, "ConfigComElem", false, false, false,
				"PanelElem", "physicalElement", false, true, 0, 1, true,
				REFERENCES_COUNT - 2 + 1, 46,
				AbstractDsElement.elementServices.getFeatureCodecReference());

		CommandInfo[] commandInfos;
		// Only the customer-text command is offered; no command specific to this element is added.
		CommandInfo superCommandInfos[] = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText, };
		commandInfos = superCommandInfos;

		PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription()
				.getPropertyList();
		// copyFeatureList receives the overwritten indices and the expected size, and the toArray
		// target is sized to that same count.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length)]);

		ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription()
				.getReferenceList();
		List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
				overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
				.toArray(new ReferenceDescription[(fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length)]);

		ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem
				.elementTypeDescription().getChildGroupList();
		// Child groups are simply concatenated. This class adds none, so the result holds exactly
		// the parent's groups.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
				childGroupList.length);

		// The static field is assigned last, so it stays null if any earlier step throws. In that
		// case the build is attempted again on the next construction.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList, commandInfos,
				Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysFsdElem", false, 51);
	}

	// ============================================================================
	// helper

	private void initArrays() {
		// create main data structures
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// Two reference slots are created: 0 for logicalChannel and 1 for logicalConfig.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Defaults are written only after every array exists, because the override and its super
		// chain index into them.
		initDerivedPropertiesArrays();
	}

	/**
	 * Override init arrays in super if necessary.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent defaults are set first. The own slots are then reset to 0 or false.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_calibrationResistance] = 0;

		featureArray.booleanProperties[BOOLEAN_hasCalibrationFault] = false;

		featureArray.booleanProperties[BOOLEAN_hasFuseHeatingFault] = false;

		featureArray.booleanProperties[BOOLEAN_hasFuseIndicatorFault] = false;

		featureArray.booleanProperties[BOOLEAN_hasFuseReleaseFault] = false;

		featureArray.booleanProperties[BOOLEAN_hasReleaseFault] = false;

		featureArray.booleanProperties[BOOLEAN_intrusionNotifyOfSabotage] = false;

		featureArray.booleanProperties[BOOLEAN_operated] = false;

		featureArray.booleanProperties[BOOLEAN_saboAlarm] = false;

		// Slots 10 to 12 receive fixed defaults of 2, 9 and 2. These are the hw properties whose
		// descriptions point at these same slots.
		featureArray.intProperties[10] = 2; // hwAddress

		featureArray.intProperties[11] = 9; // hwCategory

		featureArray.intProperties[12] = 2; // hwType

	}

	// ############################################################################
	// ## Class methods

	// ============================================================================
	// abstract method implementation

	/**
	 * @return the element type description of this element.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description, which has been built by the time any constructor
		// of this class returns.
		return elementTypeDescription;
	}

	/**
	 * @return the element type description of this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on demand without needing an instance, so other code can obtain
		// it statically.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Returns a copy, so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// ==========================================================================
	// Property access

	/**
	 * @return calibrationResistance
	 */
	public int getCalibrationResistance() {
		return featureArray.intProperties[INT_calibrationResistance];
	}

	/**
	 * @return hasCalibrationFault
	 */
	public boolean getHasCalibrationFault() {
		return featureArray.booleanProperties[BOOLEAN_hasCalibrationFault];
	}

	/**
	 * @return hasFuseHeatingFault
	 */
	public boolean getHasFuseHeatingFault() {
		return featureArray.booleanProperties[BOOLEAN_hasFuseHeatingFault];
	}

	/**
	 * @return hasFuseIndicatorFault
	 */
	public boolean getHasFuseIndicatorFault() {
		return featureArray.booleanProperties[BOOLEAN_hasFuseIndicatorFault];
	}

	/**
	 * @return hasFuseReleaseFault
	 */
	public boolean getHasFuseReleaseFault() {
		return featureArray.booleanProperties[BOOLEAN_hasFuseReleaseFault];
	}

	/**
	 * @return hasReleaseFault
	 */
	public boolean getHasReleaseFault() {
		return featureArray.booleanProperties[BOOLEAN_hasReleaseFault];
	}

	/**
	 * @return intrusionNotifyOfSabotage
	 */
	public boolean getIntrusionNotifyOfSabotage() {
		return featureArray.booleanProperties[BOOLEAN_intrusionNotifyOfSabotage];
	}

	/**
	 * @return operated
	 */
	public boolean getOperated() {
		return featureArray.booleanProperties[BOOLEAN_operated];
	}

	/**
	 * @return releaseMode
	 */
	public FsdReleaseModeEnum getReleaseMode() {
		// Casts object slot 11. Anything other than an FsdReleaseModeEnum or null in that slot
		// causes a ClassCastException.
		return (FsdReleaseModeEnum)featureArray.objectProperties[OBJECT_releaseMode];
	}

	/**
	 * @return saboAlarm
	 */
	public boolean getSaboAlarm() {
		return featureArray.booleanProperties[BOOLEAN_saboAlarm];
	}

	/**
	 * <p>
	 * Set the feature calibrationResistance.
	 * </p>
	 *
	 * @param value
	 *            the value for calibrationResistance.
	 */
	public final boolean setCalibrationResistance(int value) {
		// The lock makes compare, write, persist and notify one step per instance. An unchanged
		// value returns true without persisting or notifying.
		synchronized (this) {
			if (value != featureArray.intProperties[INT_calibrationResistance]) {
				featureArray.intProperties[INT_calibrationResistance] = value;
				// The new value is already in the array when persistence is attempted. If
				// storePersistentValue reports failure, the method returns false, the slot keeps
				// the new value and no watches are notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31],
						31)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * <p>
	 * Set the feature hasCalibrationFault.
	 * </p>
	 *
	 * @param value
	 *            the value for hasCalibrationFault.
	 */
	public final boolean setHasCalibrationFault(boolean value) {
		// Fault flags are not persisted: a change only notifies watches, and the method returns
		// true in every case.
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_hasCalibrationFault]) {
				featureArray.booleanProperties[BOOLEAN_hasCalibrationFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * <p>
	 * Set the feature hasFuseHeatingFault.
	 * </p>
	 *
	 * @param value
	 *            the value for hasFuseHeatingFault.
	 */
	public final boolean setHasFuseHeatingFault(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_hasFuseHeatingFault]) {
				featureArray.booleanProperties[BOOLEAN_hasFuseHeatingFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * <p>
	 * Set the feature hasFuseIndicatorFault.
	 * </p>
	 *
	 * @param value
	 *            the value for hasFuseIndicatorFault.
	 */
	public final boolean setHasFuseIndicatorFault(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_hasFuseIndicatorFault]) {
				featureArray.booleanProperties[BOOLEAN_hasFuseIndicatorFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * <p>
	 * Set the feature hasFuseReleaseFault.
	 * </p>
	 *
	 * @param value
	 *            the value for hasFuseReleaseFault.
	 */
	public final boolean setHasFuseReleaseFault(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_hasFuseReleaseFault]) {
				featureArray.booleanProperties[BOOLEAN_hasFuseReleaseFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * <p>
	 * Set the feature hasReleaseFault.
	 * </p>
	 *
	 * @param value
	 *            the value for hasReleaseFault.
	 */
	public final boolean setHasReleaseFault(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_hasReleaseFault]) {
				featureArray.booleanProperties[BOOLEAN_hasReleaseFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * <p>
	 * Set the feature intrusionNotifyOfSabotage.
	 * </p>
	 *
	 * @param value
	 *            the value for intrusionNotifyOfSabotage.
	 */
	public final boolean setIntrusionNotifyOfSabotage(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_intrusionNotifyOfSabotage]) {
				featureArray.booleanProperties[BOOLEAN_intrusionNotifyOfSabotage] = value;
				// As with the other configuration setters, the value is persisted before watches
				// are notified, using the property at index 37 of the merged description list.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37],
						37)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * <p>
	 * Set the feature operated.
	 * </p>
	 *
	 * @param value
	 *            the value for operated.
	 */
	public final boolean setOperated(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_operated]) {
				featureArray.booleanProperties[BOOLEAN_operated] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38],
						38)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * <p>
	 * Set the feature releaseMode.
	 * </p>
	 *
	 * @param value
	 *            the value for releaseMode.
	 */
	public final boolean setReleaseMode(FsdReleaseModeEnum value) {
		synchronized (this) {
			// value must not be null because equals is called on it. When the slot is still null,
			// any non-null value counts as a change.
			if (!value.equals(featureArray.objectProperties[OBJECT_releaseMode])) {
				featureArray.objectProperties[OBJECT_releaseMode] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[39],
						39)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * <p>
	 * Set the feature saboAlarm.
	 * </p>
	 *
	 * @param value
	 *            the value for saboAlarm.
	 */
	public final boolean setSaboAlarm(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_saboAlarm]) {
				featureArray.booleanProperties[BOOLEAN_saboAlarm] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[40],
						40)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	// ==========================================================================
	// new reference access methods

	/**
	 * @return EposObjectId[] containing the logicalConfig references.
	 */
	public EposObjectId[] getLogicalConfig() {
		// Reads the references stored at reference_logicalConfig (slot 1) into an EposObjectId
		// array.
		return (EposObjectId[]) this.featureArray.referenceList.toArray(new EposObjectId[0], reference_logicalConfig);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * the static description build does not have to declare it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * The generated interface without methods containing all commands of this
	 * groups and all elements this group is derived from.
	 *
	 */
	public interface Commands extends ChannelPhysWithProxyElem.Commands, PhysicalInterface.Commands,
			ResistanceCalibrationInterface.Commands {
		// nothing - only extends from interfaces containing the method
		// declarations
	}

}
