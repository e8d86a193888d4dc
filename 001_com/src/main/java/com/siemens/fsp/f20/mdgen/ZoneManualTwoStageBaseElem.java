/*
 * Describes an abstract fire-zone element type that adds two enum configuration properties and
 * three child groups to ZoneManualBaseElem, and gives each instance storage for them. One static
 * ElementTypeDescription is built lazily, on first construction or on the first call to
 * elementTypeDescription(), and every instance shares it. It merges the parent's description with
 * this type's own property, child group and command entries. Public constructors chain to the
 * protected one, which makes sure the description exists. They then allocate the feature arrays
 * and finally fill them from a map or a decode buffer. Typed getters read fixed slots in
 * featureArray, and the add/remove methods pass a child and its group's description to the
 * inherited addChild and removeChild.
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

public abstract class ZoneManualTwoStageBaseElem extends ZoneManualBaseElem {

	/**
	 * Sizes of the per-type value arrays that initArrays allocates in featureArray; every slot
	 * constant below must stay under its matching count.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;

	private static final int LONG_PROPERTIES_COUNT = 9;

	private static final int BOOLEAN_PROPERTIES_COUNT = 10;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	/**
	 * Holds 23 object slots; the two enum properties described here use the last two, 21 and 22.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 23;

	/**
	 * Matches the 21 passed to this property's description, so the getter reads the slot that
	 * description names.
	 */
	protected static final int OBJECT_troubleAlarmDependencyType = 21;

	protected static final int OBJECT_twoStageKeySwitchUsage = 22;

	/**
	 * Holds 17 child group slots; the groups added here use slots 14 to 16.
	 */
	private static final int CHILD_GROUPS_COUNT = 17;

	/**
	 * Each group constant equals the number given to createChildGroupDescription for that group,
	 * and serves for storage lookups and for fetching the group description in the add/remove
	 * methods.
	 */
	protected static final int childGroup_incidentAlarm = 14;

	protected static final int childGroup_incidentPrealarm = 15;

	protected static final int childGroup_troubleAlarmDependency = 16;

	// the superelements of ZoneManualTwoStageBaseElem
	private static final String[] superElements = new String[] { "ZoneManualTwoStageBaseElem",
																 "ApplicationObjectInterface",
																 "BACnetIntrinsicReportingInterface",
																 "BACnetLifeSafetyInterface",
																 "BACnetLifeSafetyZoneInterface",
																 "BACnetStructuredViewInterface",
																 "ConfigurationAppendixableInterface",
																 "CustomerTextDerivableInterface",
																 "DACTReportIncludeAlarmInterface",
																 "EposElement",
																 "ExcludeFunctionInterface",
																 "FC20Element",
																 "ReferenceableInterface",
																 "ZoneElem",
																 "ZoneFireElem",
																 "ZoneInterface",
																 "ZoneManualBaseElem"
	};

	/**
	 * Shared by all instances and null until createElementTypeDescription finishes, so a build
	 * that throws is retried on the next construction.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every constructor chain passes through here: super runs the parent's setup first, then the
	 * description is built if still missing. It allocates no arrays, so a subclass can chain here
	 * and allocate through its own initArrays.
	 */
	protected ZoneManualTwoStageBaseElem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Arrays must exist before setFields writes the given properties and references into them,
	 * hence this order.
	 */
	public ZoneManualTwoStageBaseElem(final Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, but the values come from decoding the buffer.
	 */
	public ZoneManualTwoStageBaseElem(final DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves every slot at its Java default (0, false or null) and adds no children.
	 */
	public ZoneManualTwoStageBaseElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Reads the parent through ZoneManualBaseElem.elementTypeDescription(), so the parent
	 * description is built first if needed. The result has the parent properties followed by the
	 * two new ones, the parent references unchanged, parent child groups merged with five new
	 * entries, and eleven commands.
	 */
	private static void createElementTypeDescription() {
		// Positions in childGroupList that replace parent groups; each one shrinks the merged size
		// by one, e.g. a parent list of 14 groups gives 14 + 5 - 2 = 17, the CHILD_GROUPS_COUNT
		// that initArrays uses.
		final int[] overwrittenChildGroupIndexList = new int[] { 0, 1 };

		// create property list with single entries - no overridden properties
		final PropertyDescription[] propertyList = new PropertyDescription[2];

		// create reference list with single entries - no overridden references
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// the first two child groups override child groups of the super element
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];

		// Only property creation is inside the try: a RuntimeException there is logged at ERROR
		// with the class name and rethrown, and elementTypeDescription stays null.
		try {

			// Enum property in object slot 21 with default SAME_AREA; the enum class is loaded by
			// name on first use and then reused from the static field.
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("troubleAlarmDependencyType",
											   ElementPropertyType.ENUM,
											   FeatureCategory.CONFIG,
											   false,
											   false,
											   1,
											   1,
											   false,
											   21,
											   50,
											   (troubleAlarmDependencyEnumClass == null)
													   ? (troubleAlarmDependencyEnumClass = loadClass("com.siemens.fsp.f20.mdgen.TroubleAlarmDependencyEnum"))
													   : troubleAlarmDependencyEnumClass,
											   AbstractDsElement.elementServices.getFeatureCodecEnum(),
											   TroubleAlarmDependencyEnum.SAME_AREA);
			// Same shape as the entry above, for object slot 22 with default ALARM_ALARM.
			propertyList[1] = AbstractDsElement.elementServices
					.createPropertyDescription("twoStageKeySwitchUsage",
											   ElementPropertyType.ENUM,
											   FeatureCategory.CONFIG,
											   false,
											   false,
											   1,
											   1,
											   false,
											   22,
											   51,
											   (twoStageKeySwitchUsageEnumClass == null)
													   ? (twoStageKeySwitchUsageEnumClass = loadClass("com.siemens.fsp.f20.mdgen.TwoStageKeySwitchUsageEnum"))
													   : twoStageKeySwitchUsageEnumClass,
											   AbstractDsElement.elementServices.getFeatureCodecEnum(),
											   TwoStageKeySwitchUsageEnum.ALARM_ALARM);

		} catch (final RuntimeException e) {
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
																 new String[] { "ZoneManualTwoStageBaseElem" },
																 e);
			AbstractDsElement.log.logp(Level.ERROR, "ZoneManualTwoStageBaseElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// create Childgroup description list
		childGroupList[0] = AbstractDsElement.elementServices
				.createChildGroupDescription("channelsCollective",
											 FeatureCategory.CONFIG,
											 "ChannelLogSensorDaCollectiveBaseElem",
											 true,
											 0,
											 0,
											 true,
											 3,
											 66,
											 (dsElementClass == null)
													 ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
													 : dsElementClass,
											 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Second override entry; like channelsCollective above, it carries a low group number (4)
		// rather than one of the new slots 14 to 16.
		childGroupList[1] = AbstractDsElement.elementServices
				.createChildGroupDescription("channelsDigital",
											 FeatureCategory.CONFIG,
											 "ChannelLogInputAlarmElem",
											 true,
											 0,
											 0,
											 true,
											 4,
											 67,
											 (dsElementClass == null)
													 ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
													 : dsElementClass,
											 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Declared with bounds 1 and 1, against 0 and 1 for the prealarm group and 0 and 100 for
		// dependencies; getIncidentAlarm therefore reads it as a single child.
		childGroupList[2] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentAlarm",
											 FeatureCategory.CONFIG,
											 "IncidentAlarmFireTwoStageKeySwitchElem",
											 true,
											 1,
											 1,
											 false,
											 14,
											 68,
											 (dsElementClass == null)
													 ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
													 : dsElementClass,
											 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentPrealarm",
											 FeatureCategory.CONFIG,
											 "IncidentAlarmFireManualElem",
											 true,
											 0,
											 1,
											 true,
											 15,
											 69,
											 (dsElementClass == null)
													 ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
													 : dsElementClass,
											 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = AbstractDsElement.elementServices
				.createChildGroupDescription("troubleAlarmDependency",
											 FeatureCategory.CONFIG,
											 "TroubleAlarmDependencyElem",
											 true,
											 0,
											 100,
											 true,
											 16,
											 70,
											 (dsElementClass == null)
													 ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
													 : dsElementClass,
											 AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Eleven commands taken from the shared pool, listed in the description in this order.
		final CommandInfo[] commandInfos = new CommandInfo[11];
		{
			commandInfos[0] =

					CommandPoolImpl.rqActivate;
			commandInfos[1] =

					CommandPoolImpl.rqDetectorTestBegin;
			commandInfos[2] =

					CommandPoolImpl.rqDetectorTestEnd;
			commandInfos[3] =

					CommandPoolImpl.rqGetActiveChannels;
			commandInfos[4] =

					CommandPoolImpl.rqGetOffTime;
			commandInfos[5] =

					CommandPoolImpl.rqOff;
			commandInfos[6] =

					CommandPoolImpl.rqOffLimitedDuration;
			commandInfos[7] =

					CommandPoolImpl.rqOn;
			commandInfos[8] =

					CommandPoolImpl.rqSetCustomerText;
			commandInfos[9] =

					CommandPoolImpl.rqWalkTestBegin;
			commandInfos[10] =

					CommandPoolImpl.rqWalkTestEnd;
		}

		// get existing propertyDescriptions from super element and overwritten
		// application object
		final PropertyDescription[] fatherProperties = ZoneManualBaseElem.elementTypeDescription().getPropertyList();
		// No property overrides here, so the merge is a plain concatenation: a parent list of P
		// entries yields P + 2, and the new entries sit at P and P + 1.
		final int superAndAoPropertySize = (fatherProperties.length + propertyList.length);

		final PropertyDescription[] newPropertyList = new PropertyDescription[superAndAoPropertySize];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// get existing referenceDescriptions from super element and overwritten
		// application object
		final ReferenceDescription[] fatherReferences = ZoneManualBaseElem.elementTypeDescription().getReferenceList();
		// No references are added, so this copies the parent's list unchanged into a new array.
		final int superAndAoReferenceSize = (fatherReferences.length + referenceList.length);

		final ReferenceDescription[] newReferenceList = new ReferenceDescription[superAndAoReferenceSize];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// get existing childGroupDescriptions from super element and overwritten
		// application object
		final ChildGroupDescription[] fatherChildGroups = ZoneManualBaseElem.elementTypeDescription()
				.getChildGroupList();

		// merge these two lists - in case of overriding the reference of the
		// superelementType is replaced by the value of the derived class
		final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
																	  childGroupList,
																	  overwrittenChildGroupIndexList,
																	  fatherChildGroups.length + childGroupList.length
																			  - overwrittenChildGroupIndexList.length);

		// copy list to array
		final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
														   - overwrittenChildGroupIndexList.length]);

		// create Element Type Description
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList,
											  newReferenceList,
											  newChildGroupList,
											  commandInfos,
											  Discipline.FIRE,
											  ElementCategory.ZONE,
											  "ZoneManualTwoStageBaseElem",
											  false,
											  78);
	}

	/**
	 * Private, so each class in the chain has its own copy. The protected constructor does not
	 * call it, so a subclass that chains there allocates through its own version.
	 */
	private void initArrays() {
		// initialise array for properties
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		// object
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// initialise array of childGroup
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// initialise array for derived properties
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the shared static description, which is set once a constructor has finished without
	 * error.
	 */
	@Override
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Builds on demand. The add/remove methods and the subclass's description builder use this
	 * accessor rather than the field.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so that callers cannot alter the shared static array.
	 */
	@Override
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Casts the object in slot 21; the slot is null until setFields or decode stores a value
	 * there.
	 */
	public TroubleAlarmDependencyEnum getTroubleAlarmDependencyType() {
		return (TroubleAlarmDependencyEnum)featureArray.objectProperties[OBJECT_troubleAlarmDependencyType];
	}

	public TwoStageKeySwitchUsageEnum getTwoStageKeySwitchUsage() {
		return (TwoStageKeySwitchUsageEnum)featureArray.objectProperties[OBJECT_twoStageKeySwitchUsage];
	}

	/**
	 * Reads group 14 with getSingle, in line with its bounds of 1 and 1.
	 */
	public IncidentAlarmFireTwoStageKeySwitchElem getIncidentAlarm() {
		return (IncidentAlarmFireTwoStageKeySwitchElem)featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
	}

	/**
	 * The empty typed array supplies the element type, so the cast to
	 * IncidentAlarmFireManualElem[] holds.
	 */
	public IncidentAlarmFireManualElem[] getIncidentPrealarm() {
		return (IncidentAlarmFireManualElem[])featureArray.childGroupList.toArray(new IncidentAlarmFireManualElem[0],
																				  childGroup_incidentPrealarm);
	}

	public TroubleAlarmDependencyElem[] getTroubleAlarmDependency() {
		return (TroubleAlarmDependencyElem[])featureArray.childGroupList.toArray(new TroubleAlarmDependencyElem[0],
																				 childGroup_troubleAlarmDependency);
	}

	/**
	 * Looks up the group description by the same slot number used for storage and delegates to the
	 * inherited addChild, returning its int result unchanged; the declared exceptions come from
	 * that call.
	 */
	public int addToIncidentAlarm(final IncidentAlarmFireTwoStageKeySwitchElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
	}

	/**
	 * Mirror of addToIncidentAlarm, delegating to removeChild with the same group description.
	 */
	public int removeFromIncidentAlarm(final IncidentAlarmFireTwoStageKeySwitchElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
	}

	/**
	 * Same pattern as above for group 15.
	 */
	public int addToIncidentPrealarm(final IncidentAlarmFireManualElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
	}

	public int removeFromIncidentPrealarm(final IncidentAlarmFireManualElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
	}

	/**
	 * Same pattern for group 16, whose declared upper bound is 100.
	 */
	public int addToTroubleAlarmDependency(final TroubleAlarmDependencyElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_troubleAlarmDependency));
	}

	public int removeFromTroubleAlarmDependency(final TroubleAlarmDependencyElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_troubleAlarmDependency));
	}

	/**
	 * Class objects cached lazily by the conditional assignments in createElementTypeDescription.
	 */
	static Class troubleAlarmDependencyEnumClass;
	static Class twoStageKeySwitchUsageEnumClass;

	static Class dsElementClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the conditional
	 * expressions that call it need no try block.
	 */
	static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Declares no commands of its own; it only extends the parent's Commands interface.
	 */
	public static interface Commands extends ZoneManualBaseElem.Commands {
	}

}
