/*
 * Describes one kind of detector device element and keeps its typed property values in the
 * inherited featureArray. A static description merges the parent type's properties, references and
 * child groups with this type's own entries, and it is built once, when first needed. Each public
 * constructor first makes sure that description exists, then sizes the typed arrays and fills
 * their defaults, and then optionally loads values from a map or a decode buffer. Getters and
 * setters read and write fixed slots in the typed arrays, and setters notify element watches only
 * when a value actually changes.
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

public class DeviceP2DetectorFDL242Elem extends DeviceP2DetectorElem
		implements FixPointP2Interface, ExternalAiInterface, SintesoVersionInterface, AutoConfigurationInterface,
		DiagnosticDetectorSoilingInterface, com.siemens.fsp.f20.mdgen.NoCompensationValueInterface, MaxCurrentCapabilityInterface {

	/**
	 * Each *_COUNT constant equals the size that initArrays allocates for that typed array; each
	 * named index is this type's slot in one of those arrays, above the slots the parent uses.
	 */
	private static final int INT_PROPERTIES_COUNT = 22;
	protected static final int INT_compensationValue = 20;
	protected static final int INT_operatingYears = 21;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
	protected static final int BOOLEAN_fd20mp1_sp1 = 5;
	protected static final int BOOLEAN_fd20mp2_0 = 6;
	protected static final int BOOLEAN_is1500mASupported = 7;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	protected static final int OBJECT_compensationLevel = 13;
	protected static final int OBJECT_externalAiDirectActivation = 14;
	private static final int CHILD_GROUPS_COUNT = 6;
	protected static final int childGroup_externalAi = 4;
	protected static final int childGroup_sensor = 5;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Names this type and every type or interface it derives from; getSuperElements hands out
	 * copies so this shared static array cannot be altered by callers.
	 */
	private static final String superElements[] = { "DeviceP2DetectorFDL242Elem", "ApplicationObjectInterface",
			"AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem",
			"DiagnosticDetectorSoilingInterface", "EposElement", "ExchangeDateInterface", "ExternalAiBaseInterface",
			"ExternalAiInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface",
			"NoCompensationValueInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
			"ReferenceableInterface", "SintesoVersionInterface" };
	/**
	 * Class objects are cached on first use by loadClass inside createElementTypeDescription, so
	 * each Class.forName lookup happens at most once per class.
	 */
	static Class compensationLevelEnumClass;
	static Class channelDirectActivationEnumClass;
	static Class dsElementClass;
	/**
	 * Shared by all instances and built lazily; null means not yet built.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Only guarantees the type description; it allocates no arrays, so the public constructors
	 * follow it with initArrays.
	 */
	protected DeviceP2DetectorFDL242Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * The arrays must exist before setFields writes into them, hence initArrays comes first.
	 */
	public DeviceP2DetectorFDL242Elem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * The decode buffer fills arrays that initArrays has just allocated with their defaults.
	 */
	public DeviceP2DetectorFDL242Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public DeviceP2DetectorFDL242Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds this type's part of the description and appends it to the parent's; the parent's own
	 * elementTypeDescription() call builds the parent first if needed.
	 */
	private static void createElementTypeDescription() {
		// Positions in propertyList (hwSalesChannel, hwSubType, hwType) whose entries replace
		// same-named parent properties instead of being added.
		int overwrittenPropertyIndexList[] = { 6, 7, 8 };
		PropertyDescription propertyList[] = new PropertyDescription[11];
		ReferenceDescription referenceList[] = new ReferenceDescription[0];
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[2];
		try {
			// In each property description the number before the last numeric argument is the slot
			// in the typed array, e.g. 13 matches OBJECT_compensationLevel and 20 matches
			// INT_compensationValue.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("compensationLevel", ElementPropertyType.ENUM,
					FeatureCategory.PROCESS, false, true, 1, 1, false, 13, 41, compensationLevelEnumClass == null
							? (compensationLevelEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CompensationLevelEnum"))
							: compensationLevelEnumClass,
					AbstractDsElement.elementServices.getFeatureCodecEnum(), CompensationLevelEnum.NORMAL);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT,
					FeatureCategory.PROCESS, false, true, 1, 1, false, 20, 42, Integer.TYPE,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("externalAiDirectActivation",
					ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 14, 43,
					channelDirectActivationEnumClass == null
							? (channelDirectActivationEnumClass = loadClass(
									"com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
							: channelDirectActivationEnumClass,
					AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest",
					ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 44, Boolean.TYPE,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 45, Boolean.TYPE,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 46, Boolean.TYPE,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			// hwSalesChannel, hwSubType and hwType are the three overwritten entries; their slots
			// 15, 16 and 7 are also given new defaults in initDerivedPropertiesArrays.
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 47, Integer.TYPE,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 48, Integer.TYPE,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 49, Integer.TYPE,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			// Slot 7 here is in the boolean array (BOOLEAN_is1500mASupported), not the int slot 7
			// used by hwType.
			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 50, Boolean.TYPE,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("operatingYears",
					ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, 21, 51,
					Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		} catch (RuntimeException re) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "DeviceP2DetectorFDL242Elem" }, re);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorFDL242Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Child group slot 4 matches childGroup_externalAi; sensor below uses slot 5, matching
		// childGroup_sensor.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("externalAi", FeatureCategory.CONFIG,
				"ChannelPhysOutputExternalAiP2Elem", true, 0, 1, true, 4, 57,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
				"ChannelPhysSensorP2AutomaticSLineWiredElem", true, 1, 1, false, 5, 58,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The commands this type offers; they are passed into the final description together with
		// the merged lists.
		CommandInfo commandInfos[] = new CommandInfo[7];
		commandInfos[0] = CommandPoolImpl.rqDisableRawDataLogging;
		commandInfos[1] = CommandPoolImpl.rqEnableRawDataSet1Logging;
		commandInfos[2] = CommandPoolImpl.rqEnableRawDataSet2Logging;
		commandInfos[3] = CommandPoolImpl.rqEnableRawDataSet3Logging;
		commandInfos[4] = CommandPoolImpl.rqRemoveDevice;
		commandInfos[5] = CommandPoolImpl.rqReportSoiling;
		commandInfos[6] = CommandPoolImpl.rqSetCustomerText;
		// The merged length is the parent's count plus 11 minus 3, because the three overwritten
		// entries take the place of parent entries rather than adding new ones.
		PropertyDescription fatherProperties[] = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
		PropertyDescription newPropertyList[] = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);
		ReferenceDescription fatherReferences[] = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
		// This type adds no references, so the merged reference list is a plain copy of the
		// parent's.
		ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription fatherChildGroups[] = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
		// Parent child groups come first, followed by externalAi and sensor.
		ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
				newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorFDL242Elem", false, 66);
	}

	/**
	 * Sizes match the *_COUNT constants: 22 ints, 5 longs, 8 booleans, 1 byte, 15 objects, 6 child
	 * groups and 1 reference.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[22];
		featureArray.longProperties = new long[5];
		featureArray.booleanProperties = new boolean[8];
		featureArray.byteProperties = new byte[1];
		featureArray.objectProperties = new Object[15];
		featureArray.childGroupList = createList(6);
		featureArray.referenceList = createList(1);
		initDerivedPropertiesArrays();
	}

	/**
	 * super runs first so the parent's defaults are in place; the lines below then set this type's
	 * own slots and override the parent's defaults for slots 15, 16 and 7.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.objectProperties[13] = CompensationLevelEnum.NORMAL;
		// compensationValue starts at 65535.
		featureArray.intProperties[20] = 65535;
		featureArray.booleanProperties[4] = true;
		featureArray.booleanProperties[5] = false;
		featureArray.booleanProperties[6] = false;
		featureArray.booleanProperties[7] = true;
		featureArray.intProperties[21] = 0;
		featureArray.intProperties[15] = 0;
		featureArray.intProperties[16] = 1;
		// hwType defaults to 208 for this type.
		featureArray.intProperties[7] = 208;
	}

	/**
	 * Instance access to the shared description; it relies on a constructor having built it
	 * already.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static access that builds the description on first call, so the add/remove methods work
	 * through it.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public CompensationLevelEnum getCompensationLevel() {
		return (CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
	}

	public int getCompensationValue() {
		return featureArray.intProperties[INT_compensationValue];
	}

	public ChannelDirectActivationEnum getExternalAiDirectActivation() {
		return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
	}

	public boolean getExternalAiOnDetectorOrWalkTest() {
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
	}

	public boolean getFd20mp1_sp1() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
	}

	public boolean getFd20mp2_0() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
	}

	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}

	public int getOperatingYears() {
		return featureArray.intProperties[INT_operatingYears];
	}

	public final boolean setCompensationLevel(CompensationLevelEnum value) {
		synchronized (this) {
			// A null value throws NullPointerException from equals before anything is stored.
			// Watches fire only on a real change, and true is returned either way.
			if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
				featureArray.objectProperties[OBJECT_compensationLevel] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Not persisted: only the in-memory slot changes and watches are notified; the result is
	 * always true.
	 */
	public final boolean setCompensationValue(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_compensationValue]) {
				featureArray.intProperties[INT_compensationValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Writes the slot, then persists it using the merged property list entry at 44, which is the
	 * position passed when externalAiOnDetectorOrWalkTest was described. If storing fails, false
	 * is returned, no watch is notified, and the array already holds the new value.
	 */
	public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
					return false;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Same pattern, persisting via merged property list position 45, which matches the position
	 * given for fd20mp1_sp1.
	 */
	public final boolean setFd20mp1_sp1(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
					return false;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Same pattern, persisting via merged property list position 46, which matches the position
	 * given for fd20mp2_0.
	 */
	public final boolean setFd20mp2_0(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46))
					return false;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Same write-then-persist pattern, using merged property list position 47; a failed store
	 * returns false without notifying watches.
	 */
	public final boolean setIs1500mASupported(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47))
					return false;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Like setCompensationValue, this updates memory and notifies watches only; the value is held
	 * as an int under the FLOATTHREEDECIMALPLACESASINT property type.
	 */
	public final boolean setOperatingYears(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_operatingYears]) {
				featureArray.intProperties[INT_operatingYears] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Returns the members of child group slot 4 as a typed array; the empty array argument only
	 * fixes the element type.
	 */
	public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
		return (ChannelPhysOutputExternalAiP2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0],
				4);
	}

	/**
	 * The sensor group (slot 5) is read as one element through getSingle.
	 */
	public ChannelPhysSensorP2AutomaticSLineWiredElem getSensor() {
		return (ChannelPhysSensorP2AutomaticSLineWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
	}

	/**
	 * Delegates to addChild with the externalAi group description, which defines the allowed child
	 * type and limits; the exceptions cover a wrong type, a rejected child and use outside
	 * configuration mode.
	 */
	public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
	}

	public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
	}

	public int addToSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * Removal mirrors addToSensor using the same sensor group description.
	 */
	public int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so it escapes the
	 * RuntimeException handler in createElementTypeDescription.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Combines the command interfaces of the parent and of every implemented interface into one
	 * type that names this element's commands.
	 */
	public static interface Commands
			extends AutoConfigurationInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands,
			ExternalAiInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands,
			com.siemens.fsp.f20.mdgen.NoCompensationValueInterface.Commands, SintesoVersionInterface.Commands {
	}
}
