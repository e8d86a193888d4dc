/*
 * Defines an abstract element type that adds life-safety input state to the channel-log element it
 * extends: acknowledgement flags, event state and time stamps, mode, reliability and status
 * values, plus two single-child incident groups. A static type description is built lazily on
 * first construction or first call to elementTypeDescription(), by merging the parent's property,
 * reference and child-group lists with the ones declared here. Each instance keeps its values in
 * the typed arrays of featureArray, which initArrays sizes and fills with defaults before the map
 * or buffer constructors overwrite them. Setters lock on the instance, write the slot, and notify
 * element watches only when the value actually changes.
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

public abstract class ChannelLogInputElem extends ChannelLogElem implements BACnetLifeSafetyPointInterface {

	/**
	 * Sizes of the typed storage arrays that initArrays allocates in featureArray. Every slot
	 * constant below must stay under its array's count; for example, INT_trackingValue is 10 and
	 * the int array holds 11 entries, so indices 0 to 10 are valid.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;

	private static final int LONG_PROPERTIES_COUNT = 5;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 11;

	/**
	 * Child-group list capacity; the two groups declared here occupy indices 10 and 11, the last
	 * two positions of this 12-entry list.
	 */
	private static final int CHILD_GROUPS_COUNT = 12;

	private static final int REFERENCES_COUNT = 1;

	/**
	 * Type names returned as a copy by getSuperElements; the array lists this class first,
	 * followed by the interfaces and supertypes it is related to.
	 */
	private static final String[] superElements = { "ChannelLogInputElem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface",
			"BACnetStructuredViewInterface", "ChannelLogElem",
			"ChannelLogInterface", "ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "EposElement", "FC20Element",
			"ReferencableLogicalChannelInterface", "ReferenceableInterface" };

	/*
	 * ----------------------------------------------- structural data -----------------------------------------------
	 */

	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Slot indices into featureArray. The prefix selects the array: INT_ into intProperties, LONG_
	 * into longProperties, BOOLEAN_ into booleanProperties and OBJECT_ into objectProperties.
	 * Equal numbers in different prefixes therefore do not clash; INT_silenced and
	 * OBJECT_ackedTransition3ToNormal are both 9 but address different arrays.
	 */
	protected static final int INT_eventState = 3;

	protected static final int LONG_evalDelay = 1;

	protected static final int INT_maintenanceRequired = 4;

	protected static final int INT_modeValue = 5;

	protected static final int INT_operationExpected = 6;

	protected static final int LONG_eventTimeStamp1ToOffNormal = 2;

	protected static final int LONG_eventTimeStamp2ToFault = 3;

	protected static final int LONG_eventTimeStamp3ToNormal = 4;

	protected static final int INT_presentValue = 7;

	protected static final int BOOLEAN_statusFlag1InAlarm = 1;

	protected static final int BOOLEAN_statusFlag2Fault = 2;

	protected static final int INT_reliability = 8;

	protected static final int OBJECT_ackedTransition1ToOffNormal = 7;

	protected static final int OBJECT_ackedTransition2ToFault = 8;

	protected static final int OBJECT_ackedTransition3ToNormal = 9;

	protected static final int INT_silenced = 9;

	protected static final int INT_trackingValue = 10;

	protected static final int OBJECT_bacnetObjectName = 10;

	/**
	 * Child-group slots, used both when the group descriptions are created and when getSingle
	 * reads the single child of each group.
	 */
	protected static final int childGroup_incidentBatteryLow = 10;

	protected static final int childGroup_incidentConnectionWeak = 11;

	/*
	 * ----------------------------------------------- construction --------------------------------------------------
	 */

	/**
	 * Default ElementDescription constructor.
	 * 
	 * @param initializerObject
	 *            Used to initialize the Element construction.
	 */
	protected ChannelLogInputElem(
			DsElementInitializerObject initializerObject) {
		// The super constructor runs first. The static description is then built at most once, so
		// later constructions reuse the cached one.
		super(initializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Initextructor.
	 * 
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public ChannelLogInputElem(Map propertiesAndReferences)
			throws QuickletException {
		// The arrays are allocated and given their defaults before setFields runs, so any value in
		// the map replaces the default set by initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
		initArrays();

		setFields(propertiesAndReferences);
	}

	/**
	 * Initextructor.
	 * 
	 * @param buffer
	 * @throws QuickletException
	 */
	public ChannelLogInputElem(DecodeData buffer) throws QuickletException {
		// The same order applies here: allocate and default the arrays first, then let decode fill
		// them from the buffer.
		this(dsElementInitializerObject);
		initArrays();

		decode(buffer);
	}

	/**
	 * Gives an instance that holds only the defaults from initDerivedPropertiesArrays.
	 */
	public ChannelLogInputElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/*
	 * ----------------------------------------------- static -------------------------------------------
	 */

	static Class ackedTransitionEnumClass;

	/**
	 * Lazily loaded Class objects. Each is resolved through loadClass on first use inside
	 * createElementTypeDescription, and the cached value is reused by later property and
	 * child-group descriptions.
	 */
	static Class stringClass;

	static Class dsElementClass;

	/**
	 * creates the static structure of this element
	 */
	private static void createElementTypeDescription() {
		// Passed to copyFeatureList as the indices of parent features that this type replaces. Its
		// length is also subtracted when the merged list size is computed.
		int[] overwrittenPropertyIndexList = new int[] { INT_eventState };
		// Holds 19 entries, filled at positions 0 to 18 below in alphabetical order of property
		// name.
		PropertyDescription[] propertyList = new PropertyDescription[19];
		// This type declares no references of its own, so the merged reference list ends up a
		// plain copy of the parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Holds the two child groups declared by this type; they are appended after the parent's
		// groups.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		// Only the property descriptions are guarded. A RuntimeException is logged and rethrown
		// before elementTypeDescription is assigned, so the field stays null and the next
		// construction or elementTypeDescription() call tries again.
		try {
			// create properties and references specific to ChannelLogInputElem
			propertyList[0] = elementServices
					.createPropertyDescription(
							"ackedTransition1ToOffNormal",
							ElementPropertyType.ENUM,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, OBJECT_ackedTransition1ToOffNormal, 12,
							(ackedTransitionEnumClass != null ? ackedTransitionEnumClass
									: (ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))),
							elementServices.getFeatureCodecEnum(),
							BACnetAckedTransitionEnum.ACKED);
			// All three acknowledgement properties share the cached enum class and default to
			// ACKED, which is also the value initDerivedPropertiesArrays writes into their object
			// slots.
			propertyList[1] = elementServices
					.createPropertyDescription(
							"ackedTransition2ToFault",
							ElementPropertyType.ENUM,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, OBJECT_ackedTransition2ToFault, 13,
							(ackedTransitionEnumClass != null ? ackedTransitionEnumClass
									: (ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))),
							elementServices.getFeatureCodecEnum(),
							BACnetAckedTransitionEnum.ACKED);
			propertyList[2] = elementServices
					.createPropertyDescription(
							"ackedTransition3ToNormal",
							ElementPropertyType.ENUM,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, OBJECT_ackedTransition3ToNormal, 14,
							(ackedTransitionEnumClass != null ? ackedTransitionEnumClass
									: (ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))),
							elementServices.getFeatureCodecEnum(),
							BACnetAckedTransitionEnum.ACKED);
			// The "address" property stores in int slot 0, the same slot that
			// initDerivedPropertiesArrays resets under its "overwritten" note.
			propertyList[3] = elementServices.createPropertyDescription(
					"address", ElementPropertyType.INT,
					FeatureCategory.CONFIG, false, true,
					1,
					1, false,
					0, 15, int.class,
					elementServices.getFeatureCodecInt(), null);
			// A string property held in an object slot, with "" supplied as the description's
			// default. Its class is loaded through the shared stringClass cache.
			propertyList[4] = elementServices
					.createPropertyDescription(
							"bacnetObjectName",
							ElementPropertyType.STRING,
							FeatureCategory.CONFIG,
							false,
							false,
							1,
							1,
							false, OBJECT_bacnetObjectName, 16,
							(stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String"))),
							elementServices.getFeatureCodecString(),
							"");
			// A duration held in a long slot. Its position in the merged list is the 16 hard-coded
			// in setEvalDelay, so reordering these descriptions or the parent's list moves that
			// position.
			propertyList[5] = elementServices
					.createPropertyDescription(
							"evalDelay",
							ElementPropertyType.DURATION,
							FeatureCategory.CONFIG,
							false,
							true,
							1,
							1,
							false, LONG_evalDelay, 17, long.class,
							elementServices.getFeatureCodecDuration(), null);
			// The eventState description is placed at position 6 of the local list; its slot
			// constant also appears in overwrittenPropertyIndexList.
			propertyList[6] = elementServices.createPropertyDescription(
					"eventState", ElementPropertyType.INT,
					FeatureCategory.PROCESS, false, true,
					1,
					1,
					false, INT_eventState, 18, int.class,
					elementServices.getFeatureCodecInt(), null);
			// The three time stamps are DATETIME values stored in long slots 2 to 4 and decoded
			// with the date-time codec.
			propertyList[7] = elementServices
					.createPropertyDescription(
							"eventTimeStamp1ToOffNormal",
							ElementPropertyType.DATETIME,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, LONG_eventTimeStamp1ToOffNormal, 19,
							long.class, elementServices
									.getFeatureCodecDateTime(), null);
			propertyList[8] = elementServices
					.createPropertyDescription(
							"eventTimeStamp2ToFault",
							ElementPropertyType.DATETIME,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, LONG_eventTimeStamp2ToFault, 20, long.class,
							elementServices.getFeatureCodecDateTime(), null);
			propertyList[9] = elementServices
					.createPropertyDescription(
							"eventTimeStamp3ToNormal",
							ElementPropertyType.DATETIME,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, LONG_eventTimeStamp3ToNormal, 21,
							long.class, elementServices
									.getFeatureCodecDateTime(), null);
			propertyList[10] = elementServices
					.createPropertyDescription(
							"maintenanceRequired",
							ElementPropertyType.INT,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, INT_maintenanceRequired, 22, int.class,
							elementServices.getFeatureCodecInt(), null);
			propertyList[11] = elementServices
					.createPropertyDescription(
							"modeValue",
							ElementPropertyType.INT,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, INT_modeValue, 23, int.class,
							elementServices.getFeatureCodecInt(), null);
			propertyList[12] = elementServices
					.createPropertyDescription(
							"operationExpected",
							ElementPropertyType.INT,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, INT_operationExpected, 24, int.class,
							elementServices.getFeatureCodecInt(), null);
			propertyList[13] = elementServices
					.createPropertyDescription(
							"presentValue",
							ElementPropertyType.INT,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, INT_presentValue, 25, int.class,
							elementServices.getFeatureCodecInt(), null);
			propertyList[14] = elementServices
					.createPropertyDescription(
							"reliability",
							ElementPropertyType.INT,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, INT_reliability, 26, int.class,
							elementServices.getFeatureCodecInt(), null);
			propertyList[15] = elementServices
					.createPropertyDescription(
							"silenced",
							ElementPropertyType.INT,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, INT_silenced, 27, int.class,
							elementServices.getFeatureCodecInt(), null);
			// The two status flags use boolean slots 1 and 2 and the boolean codec.
			propertyList[16] = elementServices
					.createPropertyDescription(
							"statusFlag1InAlarm",
							ElementPropertyType.BOOLEAN,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, BOOLEAN_statusFlag1InAlarm, 28,
							boolean.class,
							elementServices.getFeatureCodecBoolean(), null);
			propertyList[17] = elementServices
					.createPropertyDescription(
							"statusFlag2Fault",
							ElementPropertyType.BOOLEAN,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, BOOLEAN_statusFlag2Fault, 29, boolean.class,
							elementServices.getFeatureCodecBoolean(), null);
			propertyList[18] = elementServices
					.createPropertyDescription(
							"trackingValue",
							ElementPropertyType.INT,
							FeatureCategory.PROCESS,
							false,
							true,
							1,
							1,
							false, INT_trackingValue, 30, int.class,
							elementServices.getFeatureCodecInt(), null);
		} catch (RuntimeException e) {
			// Builds an error text from the shared message key, with the type name as its argument
			// and the caught exception attached.
			String msg = getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ChannelLogInputElem" }, e);
			log.logp(Level.ERROR, "ChannelLogInputElem", "static()", msg
					.toString());
			// The new exception carries only the message text and not the original exception as
			// its cause.
			throw new RuntimeException(msg);
		}

		// create child groups and references specific of ChannelLogInputElem
		childGroupList[0] = elementServices
				.createChildGroupDescription(
						"incidentBatteryLow",

						FeatureCategory.CONFIG,
						"IncidentInfoServiceRequestBatteryLowElem",
						true,
						1,
						1,
						false,
						childGroup_incidentBatteryLow,
						42,
						(dsElementClass != null ? dsElementClass
								: (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
						elementServices.getFeatureCodecChildGroup());
		// Both child groups use the DsElement class cache and the child-group codec. They are
		// created outside the try block, so a failure here is neither logged nor wrapped.
		childGroupList[1] = elementServices
				.createChildGroupDescription(
						"incidentConnectionWeak",

						FeatureCategory.CONFIG,
						"IncidentInfoSystemConnectionWeakElem",
						true,
						1,
						1,
						false,
						childGroup_incidentConnectionWeak,
						43,
						(dsElementClass != null ? dsElementClass
								: (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
						elementServices.getFeatureCodecChildGroup());

		// define specific commands of ChannelLogInputElem
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };

		// merge of super types structure with specific structure to build description of ChanneLogInputElem

		// merge properties
		PropertyDescription[] fatherProperties = ChannelLogElem.elementTypeDescription()
				.getPropertyList();

		// Target size = parent count + 19 local - 1 overwritten. For example, a parent with 20
		// properties yields a merged list of 38.
		List newPropertys = copyFeatureList(fatherProperties, // list where are features to use
				propertyList, // list of features of ChannelLogInputElem
				overwrittenPropertyIndexList, // indices of features which are overwritten by features of ChannelLogInputElem
				fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length); // size of the new list

		// The typed array is presized to the same length, so toArray fills it in place instead of
		// allocating a new one.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) (newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]));

		// merge references
		ReferenceDescription[] fatherReferences = ChannelLogElem
				.elementTypeDescription().getReferenceList();

		// Parent references come first, followed by the zero local ones. With 0 local references,
		// this reproduces the parent's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		// Child groups are concatenated the same way. If the parent has N groups,
		// incidentBatteryLow lands at position N and incidentConnectionWeak at N+1.
		ChildGroupDescription[] fatherChildGroups = ChannelLogElem
				.elementTypeDescription().getChildGroupList();

		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// build full descriptionof ChannelLogInputElem

		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.INPUT,
				"ChannelLogInputElem", false,
				45);
	}

	/*
	 * ----------------------------------------------- dynamic -------------------------------------------
	 */

	private void initArrays() {
		// Fresh per-instance arrays sized by the counts above; any values in the previous arrays
		// are discarded.
		this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		this.featureArray.referenceList = createList(REFERENCES_COUNT);
		// Defaults are applied after allocation because they write into the arrays just created.
		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays() {
		// Parent defaults are written first, so the assignments below win for any slot both levels
		// touch.
		super.initDerivedPropertiesArrays();

		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.longProperties[LONG_evalDelay] = 0;
		featureArray.intProperties[INT_eventState] = 0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
		featureArray.intProperties[INT_maintenanceRequired] = 0;
		// modeValue and silenced start at 1 and 3; every other numeric slot set here starts at 0.
		featureArray.intProperties[INT_modeValue] = 1;
		featureArray.intProperties[INT_operationExpected] = 0;
		featureArray.intProperties[INT_presentValue] = 0;
		featureArray.intProperties[INT_reliability] = 0;
		featureArray.intProperties[INT_silenced] = 3;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		featureArray.intProperties[INT_trackingValue] = 0;

		// overwritten "address" property:
		featureArray.intProperties[0] = 0;
	}

	/*
	 * ----------------------------------------------- interface implementation --------------------------------------
	 */

	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description. Every constructor path builds it first, so this
		// is non-null unless that build threw.
		return elementTypeDescription;
	}

	/**
	 * Returns the static element type description of this element
	 * 
	 * @return the static element type description object
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazily builds the description when it is first requested. This lets add/remove methods
		// and subclasses ask for it before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Returns a copy so that callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/*
	 * ----------------------------------------------- generic property access ----------------------------------------
	 */

	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		// Getters read the slots without locking and cast object slots to their declared types.
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}

	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}

	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}

	/**
	 * Returns whatever the object slot holds; this class writes no default into it, so the result
	 * depends on the parent defaults, setFields or decode.
	 */
	public String getBacnetObjectName() {
		return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
	}

	public long getEvalDelay() {
		return featureArray.longProperties[LONG_evalDelay];
	}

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

	public int getMaintenanceRequired() {
		return featureArray.intProperties[INT_maintenanceRequired];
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
	 * Each setter locks on the instance, so the compare-and-write and the notification are not
	 * interleaved with another setter on the same element.
	 */
	public final boolean setAckedTransition1ToOffNormal(
			BACnetAckedTransitionEnum value) {
		synchronized (this) {
			// The comparison calls equals on the argument, so a null value throws
			// NullPointerException. An equal value leaves the slot untouched and sends no
			// notification.
			if (!value
					.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				notifyElementWatches();
			}
			// Always returns true, whether or not the value changed.
			return true;
		}
	}

	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
		synchronized (this) {
			if (!value
					.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setAckedTransition3ToNormal(
			BACnetAckedTransitionEnum value) {
		synchronized (this) {
			if (!value
					.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Unlike the other setters, this one also persists the new value, using the description at
	 * merged position 16.
	 */
	public final boolean setEvalDelay(long value) {
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_evalDelay]) {
				featureArray.longProperties[LONG_evalDelay] = value;

				// 16: position of "evalDelay" in the merged property list
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[16],
						16)) {
					// When persisting fails, false is returned and watches are not notified,
					// although the array already holds the new value.
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * The primitive setters use the same pattern: compare with !=, write only on change, notify,
	 * then return true. Setting the current value again is a no-op.
	 */
	public final boolean setEventState(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_eventState]) {
				featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setEventTimeStamp1ToOffNormal(long value) {
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setEventTimeStamp2ToFault(long value) {
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setEventTimeStamp3ToNormal(long value) {
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setMaintenanceRequired(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_maintenanceRequired]) {
				featureArray.intProperties[INT_maintenanceRequired] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setModeValue(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_modeValue]) {
				featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setOperationExpected(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_operationExpected]) {
				featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setPresentValue(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_presentValue]) {
				featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setReliability(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_reliability]) {
				featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setSilenced(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_silenced]) {
				featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Boolean flags follow the same compare-write-notify pattern, so toggling one to its present
	 * value triggers no notification.
	 */
	public final boolean setStatusFlag1InAlarm(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setStatusFlag2Fault(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setTrackingValue(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_trackingValue]) {
				featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}

	/*
	 * ----------------------------------------------- generic child group access ------------------------------------
	 */

	public IncidentInfoServiceRequestBatteryLowElem getIncidentBatteryLow() {
		// Returns the single child held in group slot 10, cast to its declared element type.
		return (IncidentInfoServiceRequestBatteryLowElem) featureArray.childGroupList
				.getSingle(childGroup_incidentBatteryLow);
	}

	/**
	 * Reads group slot 11 the same way.
	 */
	public IncidentInfoSystemConnectionWeakElem getIncidentConnectionWeak() {
		return (IncidentInfoSystemConnectionWeakElem) featureArray.childGroupList
				.getSingle(childGroup_incidentConnectionWeak);
	}

	/**
	 * Adds a child of group 'incidentBatteryLow' to this element. If successful this element will be the father of the
	 * submitted child element afterwards.
	 * 
	 * @param child
	 *            The child element of type 'IncidentInfoServiceRequestBatteryLowElem' which is to be added.
	 * @return The index of the child element in it's new group.
	 * 
	 * @throws ClassCastException
	 *             If the submitted child element is not an instances of the required type .
	 * @throws IllegalArgumentException
	 *             If the submitted child is already present in the group.
	 * @throws NotInConfigurationModeException
	 *             If this child is neither in configuration mode nor in available state.
	 */
	public int addToIncidentBatteryLow(IncidentInfoServiceRequestBatteryLowElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group description comes from the static accessor, which builds the type description
		// if it does not exist yet. Validation and the returned index are handled by addChild.
		return addChild(
				child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_incidentBatteryLow));
	}

	/**
	 * Removes a child of group 'incidentBatteryLow' from this element. The NULL Element will be the father of the
	 * submitted child element afterwards.
	 * 
	 * @param child
	 *            The child element of type 'IncidentInfoServiceRequestBatteryLowElem' which is to be removed.
	 * @return The index of the child element within it's group before removal .
	 * 
	 * @throws ClassCastException
	 *             If the submitted child element is not an instances of the required type.
	 * @throws IllegalArgumentException
	 *             If the submitted child is not present in this group.
	 * @throws NotInConfigurationModeException
	 *             If this element is neither in configuration mode nor in available state.
	 */
	public int removeFromIncidentBatteryLow(IncidentInfoServiceRequestBatteryLowElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the same group description as the add method, so both operate on the group at
		// childGroup_incidentBatteryLow.
		return removeChild(
				child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_incidentBatteryLow));
	}

	/**
	 * Adds a child of group 'incidentConnectionWeak' to this element. If successful this element will be the father of
	 * the submitted child element afterwards.
	 * 
	 * @param child
	 *            The child element of type 'IncidentInfoSystemConnectionWeakElem' which is to be added.
	 * @return The index of the child element in it's new group.
	 * 
	 * @throws ClassCastException
	 *             If the submitted child element is not an instances of the required type .
	 * @throws IllegalArgumentException
	 *             If the submitted child is already present in the group.
	 * @throws NotInConfigurationModeException
	 *             If this child is neither in configuration mode nor in available state.
	 */
	public int addToIncidentConnectionWeak(IncidentInfoSystemConnectionWeakElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same delegation as addToIncidentBatteryLow, for the group at slot 11.
		return addChild(
				child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_incidentConnectionWeak));
	}

	/**
	 * Removes a child of group 'incidentConnectionWeak' from this element. The NULL Element will be the father of the
	 * submitted child element afterwards.
	 * 
	 * @param child
	 *            The child element of type 'IncidentInfoSystemConnectionWeakElem' which is to be removed.
	 * @return The index of the child element within it's group before removal .
	 * 
	 * @throws ClassCastException
	 *             If the submitted child element is not an instances of the required type.
	 * @throws IllegalArgumentException
	 *             If the submitted child is not present in this group.
	 * @throws NotInConfigurationModeException
	 *             If this element is neither in configuration mode nor in available state.
	 */
	public int removeFromIncidentConnectionWeak(IncidentInfoSystemConnectionWeakElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from the group at slot 11 through removeChild.
		return removeChild(
				child,
				elementTypeDescription().getChildGroupDescription(
						childGroup_incidentConnectionWeak));
	}

	/*
	 * ----------------------------------------------- helper --------------------------------------------------------
	 */

	static Class loadClass(String className) {
		// Resolves a class by its fully qualified name for the lazy caches above.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as an Error rather than a RuntimeException, so the
			// RuntimeException handler in createElementTypeDescription does not catch it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Combines the command sets of both parent types under this element's name and declares no
	 * commands of its own.
	 */
	public interface Commands extends
			BACnetLifeSafetyPointInterface.Commands, ChannelLogElem.Commands {
	}

}
