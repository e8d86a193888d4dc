/*
 * Describes one detector device type as a typed element. A shared ElementTypeDescription is built
 * lazily, once per class: it merges the parent detector's property, reference and child-group
 * descriptions with thirteen property descriptions and three child groups declared here.
 * Per-instance value arrays hold the actual values. Each public constructor first makes sure the
 * shared description exists, then allocates arrays sized for inherited and own slots, fills
 * defaults parent-first, and finally loads values from a map or a decode buffer. Getters read
 * fixed slots, setters change a slot under the instance lock, and child-group methods delegate to
 * the inherited addChild/removeChild.
 */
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
 * This class represents the Element DeviceP2DetectorFDOOT221Elem of the Sinteso
 * system.
 */
public class DeviceP2DetectorFDOOT221Elem extends DeviceP2DetectorElem
		implements ExternalAiMonitoredInterface,
		InternalAiOperationModeInterface, BaseSounderInterface,
		SintesoVersionInterface, AutoConfigurationInterface,
		DiagnosticDetectorSoilingInterface, FD20iVersionInterface,
		MaxCurrentCapabilityInterface {
	/**
	 * Value-array sizes count inherited slots plus this class's own. For example, 22 ints means
	 * slots 0 to 21, of which this class adds 20 and 21. The long, byte and reference counts gain
	 * no slot constants here.
	 */
	private static final int INT_PROPERTIES_COUNT = 22;
	// Properties of this Element
	protected static final int INT_compensationValue = 20;
	protected static final int INT_operatingYears = 21;
	private static final int LONG_PROPERTIES_COUNT = 5;
	/**
	 * Ten boolean slots, of which 4 to 9 belong to this class. Each constant equals the value
	 * index passed to the matching property description in createElementTypeDescription.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 10;
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
	protected static final int BOOLEAN_fd20mp1_sp1 = 5;
	protected static final int BOOLEAN_fd20mp2_0 = 6;
	protected static final int BOOLEAN_is1500mASupported = 7;
	protected static final int BOOLEAN_isFD20iDevice = 8;
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/**
	 * Seventeen object slots, of which 13 to 16 hold this class's enum values.
	 * initDerivedPropertiesArrays here writes a default only for slot 15.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	protected static final int OBJECT_baseSounderDirectActivation = 13;
	protected static final int OBJECT_baseSounderDirectActivationMode = 14;
	protected static final int OBJECT_compensationLevel = 15;
	protected static final int OBJECT_externalAiDirectActivation = 16;
	/**
	 * Seven child groups in total; this class's three sit at 4, 5 and 6, the same indices given to
	 * their child-group descriptions.
	 */
	private static final int CHILD_GROUPS_COUNT = 7;
	// Child Groups of this Element
	protected static final int childGroup_baseSounder = 4;
	protected static final int childGroup_externalAiMonitored = 5;
	protected static final int childGroup_sensor = 6;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Type names this element answers to, with its own name first. The array is shared by all
	 * instances, so getSuperElements hands out copies.
	 */
	private static final String superElements[] = {
			"DeviceP2DetectorFDOOT221Elem", "ApplicationObjectInterface",
			"AutoConfigurationInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "BaseSounderInterface",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface",
			"DeviceP2DetectorElem", "DeviceP2Elem",
			"DiagnosticDetectorSoilingInterface", "EposElement",
			"ExchangeDateInterface", "ExternalAiBaseInterface",
			"ExternalAiMonitoredInterface", "FC20Element", "FD20iVersionInterface",
			"InternalAiOperationModeInterface", "MaxCurrentCapabilityInterface",
			"PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
			"ReferenceableInterface", "SintesoVersionInterface" };
	/**
	 * Shared by every instance and assigned only at the end of createElementTypeDescription. Null
	 * means it has not been built yet.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Static Helper - Variable for using by createElementTypeDescription
	 */
	static Class channelDirectActivationEnumClass;
	/**
	 * Each cached Class starts null and is filled by classForName the first time a description
	 * needs it. channelDirectActivationEnumClass is reused by two properties, and dsElementClass
	 * by all three child groups.
	 */
	static Class alertEvacModeEnumClass;
	static Class compensationLevelEnumClass;
	static Class dsElementClass;

	/**
	 * Constructor only called from derived classes. Only the fields are set to
	 * the default value.
	 */
	protected DeviceP2DetectorFDOOT221Elem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Builds the shared description on first construction, so getElementTypeDescription
		// returns a built description for any instance whose construction completed.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor initialising the element from a map of properties and
	 * references
	 */
	public DeviceP2DetectorFDOOT221Elem(Map propertiesAndReferences)
			throws QuickletException {
		// initArrays replaces the value arrays with fresh, default-filled ones. It must come
		// before setFields, or whatever setFields stores would be thrown away.
		this(AbstractDsElement.dsElementInitializerObject);
		// Init Arrays
		initArrays();
		// sets fields
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor initialising the element from encoded data
	 */
	public DeviceP2DetectorFDOOT221Elem(DecodeData buffer)
			throws QuickletException {
		// Same order as the map constructor: arrays and defaults first, then decode fills values
		// from the buffer.
		this(AbstractDsElement.dsElementInitializerObject);
		// Init Arrays
		initArrays();
		// decodes fields
		decode(buffer);
	}

	/**
	 * Standard Constructor
	 */
	public DeviceP2DetectorFDOOT221Elem() throws QuickletException {
		// Leaves every slot at the defaults written by initArrays.
		this(AbstractDsElement.dsElementInitializerObject);
		// Init Arrays
		initArrays();
	}

	/**
	 * Merges this class's property list with the parent's through copyFeatureList. One entry is
	 * named in overwrittenPropertyIndexList, so the merged length is the parent count plus 13
	 * minus 1; for example, a parent list of 40 gives 52. References (none new) and child groups
	 * (three new) are appended after the parent's. Only the property-description step sits inside
	 * the error handler.
	 */
	private static void createElementTypeDescription() {
		// indices of properties which will be overwritten by properties with
		// same name from this class
		int[] overwrittenPropertyIndexList = {
		8, };
		// Create list of properties of subclass
		PropertyDescription[] propertyList = new PropertyDescription[13];
		// Create list of references of subclass
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Create List of childGroups of subClass
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		// Any RuntimeException thrown while creating the thirteen property descriptions is logged
		// and rethrown below; the child-group calls after the handler are not covered.
		try {
			// Each description call follows one pattern. The first index argument (13 here) equals
			// the matching slot constant, the Class comes through its cache field, and the last
			// argument is an enum constant for enum properties or null for int and boolean ones.
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("baseSounderDirectActivation",
							ElementPropertyType.ENUM, FeatureCategory.CONFIG,
							false, false, 1, 1, false, 13, 41, channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,
							AbstractDsElement.elementServices
									.getFeatureCodecEnum(),
							ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList[1] = AbstractDsElement.elementServices
					.createPropertyDescription("baseSounderDirectActivationMode",
							ElementPropertyType.ENUM, FeatureCategory.CONFIG,
							false, true, 1, 1, false, 14, 42, alertEvacModeEnumClass == null ? alertEvacModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum") : alertEvacModeEnumClass, AbstractDsElement.elementServices
									.getFeatureCodecEnum(),
							AlertEvacModeEnum.EVAC);
			// compensationValue and operatingYears are the other two PROCESS properties, alongside
			// this one. These three are exactly the properties whose setters skip
			// storePersistentValue.
			propertyList[2] = AbstractDsElement.elementServices
					.createPropertyDescription("compensationLevel",
							ElementPropertyType.ENUM, FeatureCategory.PROCESS,
							false, true, 1, 1, false, 15, 43, compensationLevelEnumClass == null ? compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum") : compensationLevelEnumClass, AbstractDsElement.elementServices
							.getFeatureCodecEnum(),
							CompensationLevelEnum.NORMAL);
			// Int property using int.class and the int codec; its index 20 is
			// INT_compensationValue.
			propertyList[3] = AbstractDsElement.elementServices
					.createPropertyDescription("compensationValue",
							ElementPropertyType.INT, FeatureCategory.PROCESS,
							false, true, 1, 1, false, 20, 44, int.class, AbstractDsElement.elementServices
							.getFeatureCodecInt(),
							null);
			// Reuses the Class cached by the first property, so classForName runs only once for
			// ChannelDirectActivationEnum.
			propertyList[4] = AbstractDsElement.elementServices
					.createPropertyDescription("externalAiDirectActivation",
							ElementPropertyType.ENUM, FeatureCategory.CONFIG,
							false, false, 1, 1, false, 16, 45, channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,
							AbstractDsElement.elementServices
									.getFeatureCodecEnum(),
							ChannelDirectActivationEnum.NO_ACTIVATION);
			// The six boolean descriptions use boolean.class and the boolean codec, with value
			// indices 4 to 9 matching the BOOLEAN_ constants.
			propertyList[5] = AbstractDsElement.elementServices
					.createPropertyDescription("externalAiOnDetectorOrWalkTest",
							ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
							false, true, 1, 1, false, 4, 46, boolean.class,
							AbstractDsElement.elementServices
									.getFeatureCodecBoolean(),
							null);
			propertyList[6] = AbstractDsElement.elementServices
					.createPropertyDescription("fd20mp1_sp1",
							ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
							false, true, 1, 1, false, 5, 47, boolean.class,
							AbstractDsElement.elementServices
									.getFeatureCodecBoolean(),
							null);
			propertyList[7] = AbstractDsElement.elementServices
					.createPropertyDescription("fd20mp2_0",
							ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
							false, true, 1, 1, false, 6, 48, boolean.class,
							AbstractDsElement.elementServices
									.getFeatureCodecBoolean(),
							null);
			// hwType's value index 7 is the int slot that initDerivedPropertiesArrays sets to 21.
			propertyList[8] = AbstractDsElement.elementServices
					.createPropertyDescription("hwType",
							ElementPropertyType.INT, FeatureCategory.CONFIG,
							false, true, 1, 1, false, 7, 49, int.class,
							AbstractDsElement.elementServices
									.getFeatureCodecInt(),
							null);
			// Index 7 here points into the boolean array, so it is a different slot from hwType's
			// int slot 7.
			propertyList[9] = AbstractDsElement.elementServices
					.createPropertyDescription("is1500mASupported",
							ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
							false, true, 1, 1, false, 7, 50, boolean.class,
							AbstractDsElement.elementServices
									.getFeatureCodecBoolean(),
							null);
			propertyList[10] = AbstractDsElement.elementServices
					.createPropertyDescription("isFD20iDevice",
							ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
							false, true, 1, 1, false, 8, 51, boolean.class,
							AbstractDsElement.elementServices
									.getFeatureCodecBoolean(),
							null);
			propertyList[11] = AbstractDsElement.elementServices
					.createPropertyDescription("isInternalAiOperationDisabled",
							ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
							false, true, 1, 1, false, 9, 52, boolean.class,
							AbstractDsElement.elementServices
									.getFeatureCodecBoolean(),
							null);
			// Stored in the plain int slot 21 like compensationValue, but declared with its own
			// property type. It starts at 0.
			propertyList[12] = AbstractDsElement.elementServices
					.createPropertyDescription("operatingYears",
							ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
							FeatureCategory.PROCESS, false, true, 1, 1, false,
							21, 53, int.class, AbstractDsElement.elementServices
									.getFeatureCodecInt(),
							null);
		} catch (RuntimeException e) {
			// The message is built from this class's name and the caught exception. The new
			// RuntimeException carries only that text, not e as its cause.
			String msg = AbstractDsElement
					.getErrorMessage(
							AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
							new String[] {"DeviceP2DetectorFDOOT221Elem" }, e);
			// Logged at ERROR under the label "static()" before the exception leaves the method.
			AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorFDOOT221Elem",
					"static()", msg.toString());
			// Throwing here skips the assignment at the end, so elementTypeDescription stays null
			// and the next constructor or accessor call tries the build again.
			throw new RuntimeException(msg);
		}
		// Index 4 equals childGroup_baseSounder. The allowed child type is named by string, while
		// the Class argument is the cached DsElement class.
		childGroupList[0] = AbstractDsElement.elementServices
				.createChildGroupDescription(
						"baseSounder",
						FeatureCategory.CONFIG,
						"ChannelPhysSounderP2BaseElem",
						true,
						0,
						1,
						true,
						4,
						59,
						dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices
				.createChildGroupDescription(
						"externalAiMonitored",
						FeatureCategory.CONFIG,
						"ChannelPhysOutputExternalAiMonitoredP2Elem",
						true,
						0,
						1,
						true,
						5,
						60,
						dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		// Its numeric and boolean arguments differ from the other two groups (1, 1, false instead
		// of 0, 1, true). getSensor reads this group with getSingle instead of toArray.
		childGroupList[2] = AbstractDsElement.elementServices
				.createChildGroupDescription(
						"sensor",
						FeatureCategory.CONFIG,
						"ChannelPhysSensorP2AutomaticCLineElem",
						true,
						1,
						1,
						false,
						6,
						61,
						dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		// Commands passed to the final description for this element type.
		CommandInfo[] commandInfos = {
				CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging,
				CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging,
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqReportSoiling,
				CommandPoolImpl.rqSetCustomerText };
		ElementTypeDescription superET;
		// The parent's static accessor supplies the property, reference and child-group lists to
		// merge.
		superET = DeviceP2DetectorElem
				.elementTypeDescription();
		PropertyDescription[] fatherProperties = superET.getPropertyList();
		// copyFeatureList receives the expected merged size, which already subtracts the
		// overwritten entries.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
				propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);
		// Converting into an array of exactly that size.
		PropertyDescription newPropertyList[] = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = superET.getReferenceList();
		// No references are added here, so the merged reference list is a copy of the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = superET.getChildGroupList();
		// New groups land right after the parent's. With seven groups in total, the childGroup_
		// constants 4 to 6 rely on the parent list having four entries.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// Published only after every list is complete, so a partly built description is never seen
		// through the static field.
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE, ElementCategory.DEVICE_P2_EN,
						"DeviceP2DetectorFDOOT221Elem", false, 69);
	}

	/**
	 * Creates the featureArray
	 */
	private void initArrays() {
		// Fresh arrays sized by this class's counts. Java zero-fills them (0, false, null) before
		// any defaults are written.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Child-group and reference containers created with their total counts.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Writes parent defaults, then this class's.
		initDerivedPropertiesArrays();
	}

	/**
	 * Inits ValueArrays of derived Properties
	 */
	protected void initDerivedPropertiesArrays() {
		// Parent defaults go first, so the writes below win on any slot both levels touch, such as
		// int slot 7.
		super.initDerivedPropertiesArrays();
		featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
		// compensationValue starts at 65535 while compensationLevel starts at NORMAL.
		featureArray.intProperties[INT_compensationValue] = 65535;
		featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
		// Only externalAiOnDetectorOrWalkTest and is1500mASupported default to true; the other
		// four booleans of this class start false.
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		featureArray.booleanProperties[BOOLEAN_isFD20iDevice] = false;
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
		// operatingYears starts at 0. The next write puts 21 into the inherited hwType slot 7; it
		// overrides any parent default because super ran first.
		featureArray.intProperties[INT_operatingYears] = 0;
		// hwType
		featureArray.intProperties[7] = 21;
	}

	/**
	 * The ElementTypeDescription of this FSP Array element
	 *
	 * @return the ElementTypeDescription of this Element
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description rather than a per-instance one.
		return elementTypeDescription;
	}

	/**
	 * The ElementTypeDescription of this FSP Array element (only for internal
	 * use)
	 *
	 * @return the ElementTypeDescription of this Element
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazy build for callers without an instance; the add and remove methods also reach the
		// description this way.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * The names of FSP SuperElements as String Array for this FSP Array element
	 * including itself
	 *
	 * @return the super Elements of this element
	 */
	public String[] getSuperElements() {
		// Copies the shared array so a caller changing the result cannot alter what other
		// instances report.
		String superElementsToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, superElementsToReturn, 0,
				superElements.length);
		return superElementsToReturn;
	}

	/**
	 * Get: Property baseSounderDirectActivation
	 *
	 * @return baseSounder direct activation
	 */
	public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
		// Casts object slot 13; a value of another type in that slot would throw
		// ClassCastException.
		return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
	}

	/**
	 * Get: Property baseSounderDirectActivationMode
	 *
	 * @return base soundering direct activation mode
	 */
	public AlertEvacModeEnum getBaseSounderDirectActivationMode() {
		return (AlertEvacModeEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode];
	}

	/**
	 * Get: Property compensationLevel
	 *
	 * @return DetectorCompensationLevel
	 */
	public CompensationLevelEnum getCompensationLevel() {
		// Holds NORMAL until a value is loaded or set.
		return (CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
	}

	/**
	 * Get: Property compensationValue
	 *
	 * @return DetectorCompensationValue
	 */
	public int getCompensationValue() {
		// 65535 until a value is loaded or set.
		return featureArray.intProperties[INT_compensationValue];
	}

	/**
	 * Get: Property externalAiDirectActivation
	 *
	 * @return external Ai direct activation
	 */
	public ChannelDirectActivationEnum getExternalAiDirectActivation() {
		return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
	}

	/**
	 * Get: Property externalAiOnDetectorOrWalkTest
	 *
	 * @return external Ai on detector or walk test
	 */
	public boolean getExternalAiOnDetectorOrWalkTest() {
		// True by default, unlike fd20mp1_sp1 and fd20mp2_0.
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
	}

	/**
	 * Get: Property fd20mp1_sp1
	 */
	public boolean getFd20mp1_sp1() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
	}

	/**
	 * Get: Property fd20mp2_0
	 */
	public boolean getFd20mp2_0() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
	}

	/**
	 * Get: Property is1500mASupported
	 */
	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}

	/**
	 * Get: Property isFD20iDevice
	 */
	public boolean getIsFD20iDevice() {
		return featureArray.booleanProperties[BOOLEAN_isFD20iDevice];
	}

	/**
	 * Get: Property isInternalAiOperationDisabled
	 *
	 * @return internal Ai operation disabled
	 */
	public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

	/**
	 * Get: Property operatingYears
	 *
	 * @return detector operating years
	 */
	public int getOperatingYears() {
		// Raw int from slot 21, default 0.
		return featureArray.intProperties[INT_operatingYears];
	}

	/**
	 * Set: Property baseSounderDirectActivationMode
	 *
	 * @param value base soundering direct activation mode
	 */
	public final boolean setBaseSounderDirectActivationMode(
			AlertEvacModeEnum value) {
		// Holding the instance lock makes compare, write, store and notify one step relative to
		// other synchronized calls on this element.
		synchronized (this) {
			// An unchanged value returns true without storing or notifying. A null value throws
			// NullPointerException here, because equals is called on it.
			if (value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode])) {
				return true;
			}
			// The slot is written before persisting. If the store fails, the new value stays in
			// memory, false is returned and watches are not notified.
			featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = value;
			// Passes the description at position 42 of the merged property list, together with
			// that position, to storePersistentValue.
			if (!storePersistentValue(
					getElementTypeDescription().getPropertyList()[42],
					42)) {
				return false;
			}
			// Watches hear of the change only after a successful store.
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Set: Property compensationLevel
	 *
	 * @param value DetectorCompensationLevel
	 */
	public final boolean setCompensationLevel(CompensationLevelEnum value) {
		// A PROCESS value: there is no persistence step, so this setter always returns true. A
		// null value throws NullPointerException at equals.
		synchronized (this) {
			if (value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
				return true;
			}
			featureArray.objectProperties[OBJECT_compensationLevel] = value;
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Set: Property compensationValue
	 *
	 * @param value DetectorCompensationValue
	 */
	public final boolean setCompensationValue(int value) {
		synchronized (this) {
			// Primitive comparison, so there is no null case. An unchanged value skips
			// notification.
			if (value == featureArray.intProperties[INT_compensationValue]) {
				return true;
			}
			featureArray.intProperties[INT_compensationValue] = value;
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Set: Property externalAiOnDetectorOrWalkTest
	 *
	 * @param value external Ai on detector or walk test
	 */
	public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
		synchronized (this) {
			// Same pattern as the other persisting setters, with position 46 of the merged list.
			if (value == featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
				return true;
			}
			featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
			if (!storePersistentValue(
					getElementTypeDescription().getPropertyList()[46],
					46)) {
				return false;
			}
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Set: Property fd20mp1_sp1
	 */
	public final boolean setFd20mp1_sp1(boolean value) {
		synchronized (this) {
			// Persisted through position 47; false means the store failed after the slot was
			// already changed.
			if (value == featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
				return true;
			}
			featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
			if (!storePersistentValue(
					getElementTypeDescription().getPropertyList()[47],
					47)) {
				return false;
			}
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Set: Property fd20mp2_0
	 */
	public final boolean setFd20mp2_0(boolean value) {
		synchronized (this) {
			// Persisted through position 48; the same write-before-store order applies.
			if (value == featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
				return true;
			}
			featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
			if (!storePersistentValue(
					getElementTypeDescription().getPropertyList()[48],
					48)) {
				return false;
			}
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Set: Property is1500mASupported
	 */
	public final boolean setIs1500mASupported(boolean value) {
		synchronized (this) {
			// Persisted through position 49.
			if (value == featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				return true;
			}
			featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
			if (!storePersistentValue(
					getElementTypeDescription().getPropertyList()[49],
					49)) {
				return false;
			}
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Set: Property isFD20iDevice
	 */
	public final boolean setIsFD20iDevice(boolean value) {
		synchronized (this) {
			// Persisted through position 50.
			if (value == featureArray.booleanProperties[BOOLEAN_isFD20iDevice]) {
				return true;
			}
			featureArray.booleanProperties[BOOLEAN_isFD20iDevice] = value;
			if (!storePersistentValue(
					getElementTypeDescription().getPropertyList()[50],
					50)) {
				return false;
			}
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Set: Property isInternalAiOperationDisabled
	 *
	 * @param value internal Ai operation disabled
	 */
	public final boolean setIsInternalAiOperationDisabled(boolean value) {
		synchronized (this) {
			// Persisted through position 51.
			if (value == featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
				return true;
			}
			featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
			if (!storePersistentValue(
					getElementTypeDescription().getPropertyList()[51],
					51)) {
				return false;
			}
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Set: Property operatingYears
	 *
	 * @param value detector operating years
	 */
	public final boolean setOperatingYears(int value) {
		synchronized (this) {
			// A PROCESS value that is only kept in memory and announced to watches, never
			// persisted here; the result is always true.
			if (value == featureArray.intProperties[INT_operatingYears]) {
				return true;
			}
			featureArray.intProperties[INT_operatingYears] = value;
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * get: ChildGroup baseSounder
	 *
	 * @return base sounders
	 */
	public ChannelPhysSounderP2BaseElem[] getBaseSounder() {
		// The zero-length typed array fixes the element type of the returned array for group 4.
		return (ChannelPhysSounderP2BaseElem[]) featureArray.childGroupList.toArray(
				new ChannelPhysSounderP2BaseElem[0],
				childGroup_baseSounder);
	}

	/**
	 * get: ChildGroup externalAiMonitored
	 *
	 * @return external Ai monitored
	 */
	public ChannelPhysOutputExternalAiMonitoredP2Elem[] getExternalAiMonitored() {
		// Same typed conversion for group 5.
		return (ChannelPhysOutputExternalAiMonitoredP2Elem[]) featureArray.childGroupList.toArray(
				new ChannelPhysOutputExternalAiMonitoredP2Elem[0],
				childGroup_externalAiMonitored);
	}

	/**
	 * get: ChildGroup sensor
	 */
	public ChannelPhysSensorP2AutomaticCLineElem getSensor() {
		// Group 6 is read as a single element, not as an array.
		return (ChannelPhysSensorP2AutomaticCLineElem) featureArray.childGroupList.getSingle(
				childGroup_sensor);
	}

	/**
	 * add an element to child group baseSounder
	 *
	 * @return last position of the added element
	 */
	public int addToBaseSounder(ChannelPhysSounderP2BaseElem child)
			throws ClassCastException, IllegalArgumentException,
			        NotInConfigurationModeException {
		// Adding uses the group's description from the static accessor; the declared exceptions
		// come from addChild.
		return addChild(child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_baseSounder));
	}

	/**
	 * remove an element from child group baseSounder
	 *
	 * @return last position of the removed element
	 */
	public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem child)
			throws ClassCastException, IllegalArgumentException,
			        NotInConfigurationModeException {
		// Removal uses the same group description as addToBaseSounder.
		return removeChild(child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_baseSounder));
	}

	/**
	 * add an element to child group externalAiMonitored
	 *
	 * @return last position of the added element
	 */
	public int addToExternalAiMonitored(
			ChannelPhysOutputExternalAiMonitoredP2Elem child)
			throws ClassCastException, IllegalArgumentException,
			        NotInConfigurationModeException {
		// Uses group 5's description, so a child is checked against that group's rules, not
		// another group's.
		return addChild(child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_externalAiMonitored));
	}

	/**
	 * remove an element from child group externalAiMonitored
	 *
	 * @return last position of the removed element
	 */
	public int removeFromExternalAiMonitored(
			ChannelPhysOutputExternalAiMonitoredP2Elem child)
			throws ClassCastException, IllegalArgumentException,
			        NotInConfigurationModeException {
		return removeChild(child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_externalAiMonitored));
	}

	/**
	 * add an element to child group sensor
	 *
	 * @return last position of the added element
	 */
	public int addToSensor(ChannelPhysSensorP2AutomaticCLineElem child)
			throws ClassCastException, IllegalArgumentException,
			        NotInConfigurationModeException {
		// Uses group 6's description, the group read by getSensor.
		return addChild(child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_sensor));
	}

	/**
	 * remove an element from child group sensor
	 *
	 * @return last position of the removed element
	 */
	public int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem child)
			throws ClassCastException, IllegalArgumentException,
			        NotInConfigurationModeException {
		return removeChild(child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_sensor));
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError. This lets the lookups
	 * sit inside ternary expressions in methods that declare no checked exceptions. Only the
	 * message is kept, not the cause.
	 */
	static Class classForName(String className) {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ce) {
			throw new NoClassDefFoundError(ce.getMessage());
		}
	}

	/**
	 * Gathers the Commands of the parent and of every interface this class implements under one
	 * type.
	 */
	public interface Commands extends AutoConfigurationInterface.Commands,
			BaseSounderInterface.Commands, DeviceP2DetectorElem.Commands,
			DiagnosticDetectorSoilingInterface.Commands,
			ExternalAiMonitoredInterface.Commands,
			FD20iVersionInterface.Commands,
			InternalAiOperationModeInterface.Commands,
			MaxCurrentCapabilityInterface.Commands,
			SintesoVersionInterface.Commands {
	}

}
