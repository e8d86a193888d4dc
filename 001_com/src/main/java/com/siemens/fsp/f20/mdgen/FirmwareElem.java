/*
 * Describes a firmware-bearing element type and stores its values: firmware and hardware identity,
 * an address, and a set of event, status and acknowledgement values. One static type description
 * is built lazily and shared by all instances. It is formed by taking the parent FC20Element
 * description and merging this class's 22 property descriptions, one child group and two commands
 * into it. Each instance keeps its values in typed slot arrays inside featureArray, addressed by
 * the index constants, and its getters read those slots directly. Setters lock the instance,
 * change a slot only when the value differs, write four configuration values through to persistent
 * storage, and then notify element watches.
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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Abstract, so only subclasses are instantiated. Every public constructor ends in the protected
 * one, which makes sure the shared static description exists before the instance is used.
 */
abstract public class FirmwareElem extends FC20Element implements FirmwareUpdateInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {
	/**
	 * Base constructor that all the others chain to; param is handed on to the parent unchanged.
	 */
	protected FirmwareElem(DsElementInitializerObject param) {
		super(param);

		// The description is built once per class and then reused, so only the first construction
		// (or the first call to elementTypeDescription()) pays for building it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	/**
	 * Map-based constructor: chains through the shared static initializer object and allocates and
	 * defaults the slot arrays before handing the map to setFields.
	 */
	public FirmwareElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);

		// initArrays must run before setFields, because setFields works on featureArray, whose
		// arrays are null until initArrays allocates them.
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * @param buffer received DecodeData .
	 */
	public FirmwareElem(DecodeData buffer) throws QuickletException {
		// Same chain and order as the map constructor, except that the decoded buffer supplies the
		// values.
		this(dsElementInitializerObject);

		initArrays();
		// Decoding happens after the defaults are set, so any value the buffer provides replaces
		// the default for that slot.
		decode(buffer);
	}
	/**
	 * Gives an instance holding only the defaults from initDerivedPropertiesArrays.
	 */
	public FirmwareElem() throws QuickletException {
		this(dsElementInitializerObject);

		initArrays();
	}
	/**
	 * create an elementTypeDescription
	 */
	private static void createElementTypeDescription() {
		// The 3 is the position of "address" in propertyList below. That is the one entry that
		// redefines a parent property instead of adding a new one, which is why the merged length
		// further down subtracts one.
		int[] overwrittenPropertyIndexList = {
			3
		};

		// The array sizes must match the assignments that follow. There are 22 property
		// descriptions, no references of this class's own, and one child group.
		PropertyDescription[] propertyList = new PropertyDescription[22];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try {
			// The first of the two numbers before the class argument equals the slot constant
			// declared further down (6 here is OBJECT_ackedTransition1ToOffNormal). The second
			// number rises by one per entry, from 9 to 30. The enum class is resolved once and
			// cached in bacnetAckedTransitionEnumClass, so later entries reuse it.
			propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 9, bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 10, bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 11, bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			// Slot 0 of the int array is the inherited address, matching the write to
			// intProperties[0] in initDerivedPropertiesArrays. Primitive types pass null as the
			// default value.
			propertyList[3] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 12, int.class, elementServices.getFeatureCodecInt(), null);
			// String entries share the cached stringClass and default to the empty string.
			propertyList[4] = elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 9, 13, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, elementServices.getFeatureCodecString(), "");
			propertyList[5] = elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 14, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[6] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 15, long.class, elementServices.getFeatureCodecDateTime(), null);
			propertyList[7] = elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 16, long.class, elementServices.getFeatureCodecDateTime(), null);
			propertyList[8] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 17, long.class, elementServices.getFeatureCodecDateTime(), null);
			propertyList[9] = elementServices.createPropertyDescription("fwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 18, int.class, elementServices.getFeatureCodecInt(), null);
			// The version default is built from the text "0.0.0" through
			// TypeLibrary.createVersion.
			propertyList[10] = elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 19, versionClass == null ? versionClass = loadClass("com.siemens.fsp.epos.tl.Version") : versionClass, elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));
			propertyList[11] = elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 20, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, elementServices.getFeatureCodecString(), "");
			propertyList[12] = elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 21, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[13] = elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 0, 22, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[14] = elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 23, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[15] = elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 24, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[16] = elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 25, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[17] = elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 26, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[18] = elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 10, 27, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[19] = elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 28, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[20] = elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 29, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[21] = elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 11, 30, int.class, elementServices.getFeatureCodecInt(), null);
		}
		catch(RuntimeException e) {
			// Only the property descriptions are guarded. A RuntimeException is logged and
			// rethrown with the formatted message, and the original exception is passed only to
			// getErrorMessage.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"FirmwareElem"}, e);
			log.logp(Level.ERROR, "FirmwareElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// This lies outside the try, so a failure here propagates without the logging above. Its 2
		// equals childGroup_incidentIncompatibleFirmware, the child group slot used by the
		// accessors.
		childGroupList[0] = elementServices.createChildGroupDescription("incidentIncompatibleFirmware", FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, 2, 33, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup()); 
		// The resulting type description includes these two commands.
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqSetCustomerText,
				CommandPoolImpl.rqUpdateIncompatibleFirmware,
		};

		// Form super types
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Merged length is parent count + 22 − 1. For example, a parent with 12 properties gives
		// 33 entries, because the overwritten address replaces a parent entry instead of being
		// appended.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// Parent references come first and this class's own follow. referenceList is empty, so the
		// result holds the same references as the parent's list, in a new array.
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// The same parent-first concatenation is used, so this class's single child group sits
		// after all of the parent's groups.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigning the static field marks the description as built, and both the constructor and
		// elementTypeDescription() check that field before rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
		"FirmwareElem", false, 35);
	}
	/**
	 * Allocates every typed slot array at this class's full size, including the lower slots not
	 * named here, and then fills in defaults.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// The child group list is sized to CHILD_GROUPS_COUNT, so index 2, this class's child
		// group, is within range.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are written first, so the assignments below win for any slot that both
		// classes touch.
		super.initDerivedPropertiesArrays();
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.intProperties[INT_eventState] = 0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
		featureArray.intProperties[INT_fwAddress] = 0;
		featureArray.intProperties[INT_hwVersion] = 0;
		featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
		// modeValue and silenced are the two named slots here with non-zero defaults (1 and 3);
		// every other int, long and boolean default here is 0 or false.
		featureArray.intProperties[INT_modeValue] = 1;
		featureArray.intProperties[INT_operationExpected] = 0;
		featureArray.intProperties[INT_presentValue] = 0;
		featureArray.intProperties[INT_reliability] = 0;
		featureArray.intProperties[INT_silenced] = 3;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		featureArray.intProperties[INT_trackingValue] = 0;
		// inherited "address" property
		featureArray.intProperties[0] = 1;
	}
	/**
	 * Array sizes for the slot arrays. Each one must exceed the highest index constant of its kind
	 * below: 11 for objects and ints, 3 for longs, 2 for booleans, 2 for child groups.
	 */
	final private static int OBJECT_PROPERTIES_COUNT = 12;
	final private static int INT_PROPERTIES_COUNT = 12;
	final private static int LONG_PROPERTIES_COUNT = 4;
	final private static int BOOLEAN_PROPERTIES_COUNT = 3;
	final private static int CHILD_GROUPS_COUNT = 3;
	/* properties */
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
	/**
	 * Indices are per type, so the same number can name different values in different arrays. For
	 * example, 3 is eventState in the int array and eventTimeStamp3ToNormal in the long array.
	 */
	protected static final int OBJECT_ackedTransition2ToFault = 7;
	protected static final int OBJECT_ackedTransition3ToNormal = 8;
	protected static final int OBJECT_bacnetObjectName = 9;
	protected static final int INT_eventState = 3;
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	protected static final int LONG_eventTimeStamp3ToNormal = 3;
	protected static final int INT_fwAddress = 4;
	protected static final int OBJECT_fwVersion = 10;
	protected static final int OBJECT_hwName = 11;
	protected static final int INT_hwVersion = 5;
	protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
	protected static final int INT_modeValue = 6;
	protected static final int INT_operationExpected = 7;
	protected static final int INT_presentValue = 8;
	protected static final int INT_reliability = 9;
	protected static final int INT_silenced = 10;
	protected static final int BOOLEAN_statusFlag1InAlarm = 1;
	protected static final int BOOLEAN_statusFlag2Fault = 2;
	protected static final int INT_trackingValue = 11;

	/**
	 * Slot of the single child group in childGroupList; it must agree with the 2 given when the
	 * child group description was created.
	 */
	protected static final int childGroup_incidentIncompatibleFirmware = 2;

	/**
	 * Names of this type and the types it extends or implements, in alphabetical order; callers
	 * receive them only through getSuperElements.
	 */
	private final static String[] superElements = new String[]{ "FirmwareElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ReferenceableInterface" };

	/**
	 * Shared by all instances. It is null until createElementTypeDescription first runs, and that
	 * method is its only writer.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Returns the shared static description; it is already built, because every constructor path
	 * goes through the protected one.
	 */
	@Override
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static route to the description; it builds the description on first use, so it works before
	 * any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a fresh copy, so a caller that changes the array cannot alter the static list seen
	 * by other callers.
	 */
	@Override
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	/**
	 * Object slots are stored untyped, so each object getter casts, and a value of another type in
	 * the slot would throw ClassCastException here.
	 */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}
	public String getBacnetObjectName() {
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}
	/**
	 * Primitive getters read their slot directly, without locking; only the setters synchronize.
	 */
	public int getEventState() {
		return featureArray.intProperties[INT_eventState];
	}
	public long getEventTimeStamp1ToOffNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}
	public long getEventTimeStamp2ToFault() {
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}
	public long getEventTimeStamp3ToNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}
	public int getFwAddress() {
		return featureArray.intProperties[INT_fwAddress];
	}
	public Version getFwVersion() {
		return (Version)featureArray.objectProperties[OBJECT_fwVersion];
	}
	public String getHwName() {
		return (String)featureArray.objectProperties[OBJECT_hwName];
	}
	public int getHwVersion() {
		return featureArray.intProperties[INT_hwVersion];
	}
	public boolean getMaintenanceRequiredFlag() {
		return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
	}
	public int getModeValue() {
		return featureArray.intProperties[INT_modeValue];
	}
	public int getOperationExpected() {
		return featureArray.intProperties[INT_operationExpected];
	}
	public int getPresentValue() {
		return featureArray.intProperties[INT_presentValue];
	}
	public int getReliability() {
		return featureArray.intProperties[INT_reliability];
	}
	public int getSilenced() {
		return featureArray.intProperties[INT_silenced];
	}
	public boolean getStatusFlag1InAlarm() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}
	public boolean getStatusFlag2Fault() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}
	public int getTrackingValue() {
		return featureArray.intProperties[INT_trackingValue];
	}
	/**
	 * Setters in this class share one pattern: under the instance lock they compare with the
	 * current slot and, only on a change, write it and call notifyElementWatches. Setting an equal
	 * value therefore notifies nobody.
	 */
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
		synchronized(this) {
			// The comparison calls equals on value, so passing null throws NullPointerException
			// before anything is written.
			if (!(value).equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				notifyElementWatches();
			}
			// Non-persistent setters return true whether or not the value changed.
			return true;
		}
	}
	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
		synchronized(this) {
			if (!(value).equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
		synchronized(this) {
			if (!(value).equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * The int, long and boolean setters compare with != on primitives, so they accept any value,
	 * including 0.
	 */
	public final boolean setEventState(int value) {
		synchronized(this) {
			if ( value != featureArray.intProperties[INT_eventState]) {
				featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setEventTimeStamp1ToOffNormal(long value) {
		synchronized(this) {
			if ( value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setEventTimeStamp2ToFault(long value) {
		synchronized(this) {
			if ( value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setEventTimeStamp3ToNormal(long value) {
		synchronized(this) {
			if ( value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * One of the four persistent setters (fwAddress, fwVersion, hwName and hwVersion); they store
	 * the new value to persistent storage before notifying.
	 */
	public final boolean setFwAddress(int value) {
		synchronized(this) {
			if ( value != featureArray.intProperties[INT_fwAddress]) {
				featureArray.intProperties[INT_fwAddress] = value;
				// Position 17 is looked up in the merged property list, so any change to the order
				// or count of parent or own properties shifts which description is persisted. When
				// the store fails, the slot already holds the new value, watches are not notified,
				// and false is returned.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) return false;
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Persists through merged-list position 18. A null value fails in the equals call.
	 */
	public final boolean setFwVersion(Version value) {
		synchronized(this) {
			if (!(value).equals(featureArray.objectProperties[OBJECT_fwVersion])) {
				featureArray.objectProperties[OBJECT_fwVersion] = value;
				// The same failure path as setFwAddress: the new version stays in the slot, but no
				// watches are notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) return false;
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Persists through merged-list position 19. A null name throws from the equals call.
	 */
	public final boolean setHwName(String value) {
		synchronized(this) {
			if (!(value).equals(featureArray.objectProperties[OBJECT_hwName])) {
				featureArray.objectProperties[OBJECT_hwName] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) return false;
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Persists through merged-list position 20; when the value is unchanged, no store is
	 * attempted.
	 */
	public final boolean setHwVersion(int value) {
		synchronized(this) {
			if ( value != featureArray.intProperties[INT_hwVersion]) {
				featureArray.intProperties[INT_hwVersion] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[20], 20)) return false;
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Not persisted: an unchanged flag returns true straight away, and a changed flag only
	 * notifies watches.
	 */
	public final boolean setMaintenanceRequiredFlag(boolean value) {
		synchronized(this) {
			if ( value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
				featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setModeValue(int value) {
		synchronized(this) {
			if ( value != featureArray.intProperties[INT_modeValue]) {
				featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setOperationExpected(int value) {
		synchronized(this) {
			if ( value != featureArray.intProperties[INT_operationExpected]) {
				featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setPresentValue(int value) {
		synchronized(this) {
			if ( value != featureArray.intProperties[INT_presentValue]) {
				featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setReliability(int value) {
		synchronized(this) {
			if ( value != featureArray.intProperties[INT_reliability]) {
				featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Starts at 3 from initDerivedPropertiesArrays, so setting 3 on a fresh instance notifies
	 * nobody.
	 */
	public final boolean setSilenced(int value) {
		synchronized(this) {
			if ( value != featureArray.intProperties[INT_silenced]) {
				featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setStatusFlag1InAlarm(boolean value) {
		synchronized(this) {
			if ( value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setStatusFlag2Fault(boolean value) {
		synchronized(this) {
			if ( value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Like the other process-value setters, it changes only the slot and watches, with no
	 * persistent store.
	 */
	public final boolean setTrackingValue(int value) {
		synchronized(this) {
			if ( value != featureArray.intProperties[INT_trackingValue]) {
				featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	/* child group accessors */
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
		// Reads child group slot 2 as a single child and casts it to
		// IncidentFaultFirmwareIncompatibleElem.
		return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
	}
	/**
	 * Resolves the group's description through the static accessor, so it also works while the
	 * description is still unbuilt. The declared exceptions and the int result come from addChild.
	 */
	public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}
	/**
	 * Mirrors the add method with the same description lookup, delegating to removeChild.
	 */
	public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}
	/* commands */
	/**
	 * Commands that are defined in this and its super interfaces or classes are included.
	 */
	public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands, FirmwareUpdateInterface.Commands {
	}
	/**
	 * Class objects cached on first lookup by the ternaries in createElementTypeDescription, so
	 * each name is resolved only once.
	 */
	static Class bacnetAckedTransitionEnumClass;
	static Class stringClass;
	static Class versionClass;
	static Class dsElementClass;
	
	// resolves a class by name, turning a missing class into NoClassDefFoundError
	static Class loadClass(String className) {
		// Uses the caller's class loader through Class.forName, which also initializes the class
		// if it is not yet initialized.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an unchecked NoClassDefFoundError, so the caller does not
			// need a throws clause, and the error passes the RuntimeException catch in
			// createElementTypeDescription.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
