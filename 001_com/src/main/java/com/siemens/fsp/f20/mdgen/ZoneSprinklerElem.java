/*
 * Defines a sprinkler zone element type that extends the fire zone element with two integer
 * alarm-criteria properties, nine child-group descriptions and a list of accepted commands. One
 * static type description is built lazily on first use by merging the parent's property, reference
 * and child-group lists with the ones declared here. The parent entries at the listed overwritten
 * indexes are passed to copyFeatureList, and the merged size is shrunk by their count. Each public
 * constructor runs the initializer constructor, then initArrays sizes the per-instance storage,
 * then optionally fills it from a map or a buffer. Typed getters and add/remove methods reach four
 * single-member sprinkler groups through fixed slot indexes.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

public class ZoneSprinklerElem extends ZoneFireElem
	implements ExcludeFunctionInterface
{
	/**
	 * Per-instance storage sizes for this type; initArrays allocates with the same literal values
	 * 10, 8, 9, 1, 21 and 18.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 9;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	private static final int CHILD_GROUPS_COUNT = 18;

	/**
	 * Slots in featureArray.childGroupList; each equals the position value (14 to 17) passed when
	 * the matching group is described, so getters and add/remove methods address the same slot the
	 * description declares.
	 */
	protected static final int childGroup_causeGroupSprinkler = 14;
	protected static final int childGroup_effectGroupSprinkler = 15;
	protected static final int childGroup_incidentAlarmSprinkler1 = 16;
	protected static final int childGroup_incidentAlarmSprinkler2 = 17;
	/**
	 * Names reported by getSuperElements: this type first, then 14 parent types and interfaces in
	 * alphabetical order.
	 */
	private static final String[] superElements = new String[] {"ZoneSprinklerElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "ExcludeFunctionInterface", "FC20Element", "ReferenceableInterface", "ZoneElem", "ZoneFireElem", "ZoneInterface"};

	/**
	 * Shared by all instances and null until the first constructor call or
	 * elementTypeDescription() builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Cache for the DsElement class object; it is filled by the first child-group description that
	 * needs it and reused by the rest.
	 */
	static Class dsElementClass;
	/**
	 * Runs the parent constructor first, so the parent's setup is complete before this type's
	 * description is built on first construction.
	 */
	protected ZoneSprinklerElem(DsElementInitializerObject initializerObject)
	{
		super(initializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}
	/**
	 * initArrays runs before setFields, so the storage arrays already have this type's sizes when
	 * the map's values are applied.
	 */
	public ZoneSprinklerElem(Map propertiesAndReferences)
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Same order as the map constructor: storage is allocated first, then decode fills it from the
	 * buffer.
	 */
	public ZoneSprinklerElem(DecodeData buffer)
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	/**
	 * Produces an element with freshly allocated storage and no values applied.
	 */
	public ZoneSprinklerElem()
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}
	/**
	 * Builds the merged description once; a failure while describing the two properties is logged
	 * and rethrown as a RuntimeException, leaving the static field null so a later call tries
	 * again.
	 */
	private static void createElementTypeDescription()
	{
		// Indexes of parent properties and child groups handed to copyFeatureList as overwritten
		// by the entries declared here.
		int[] overwrittenPropertyIndexList = {0, 1};
		int[] overwrittenChildGroupIndexList = {1, 2, 3, 4, 5};
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[9];
		try{
			// Both properties are INT, CONFIG and use the int codec; they differ only in name, the
			// position values 13 and 17, the values 48 and 49, and the closing array ({0, 1}
			// versus {0, 0}).
			propertyList[0] = elementServices.createPropertyDescription(
				"criteriaAlarm",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				2,
				2,
				true,
				13,
				48,
				Integer.TYPE,
				elementServices.getFeatureCodecInt(),
				new int[] {0, 1});
			propertyList[1] = elementServices.createPropertyDescription(
				"criteriaPrealarm",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				2,
				2,
				true,
				17,
				49,
				Integer.TYPE,
				elementServices.getFeatureCodecInt(),
				new int[] {0, 0});
		}
		catch (RuntimeException e)
		{
			// The message carries this element's name so the log entry and the thrown exception
			// identify which type failed.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ZoneSprinklerElem" }, e);
			log.logp(Level.ERROR, "ZoneSprinklerElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// The single-member groups pass 1, 1 and false where the channel groups pass 0, 0 and
		// true; the nested conditional loads DsElement only when the cache is null and yields the
		// cached class in every case.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"causeGroupSprinkler",
			FeatureCategory.CONFIG,
			"CauseGroupSprinklerElem",
			true,
			1,
			1,
			false,
			14,
			64,
			(dsElementClass == null) ? ((dsElementClass = ZoneSprinklerElem.classForName("com.siemens.fsp.epos.ds.DsElement")) != null ? dsElementClass : dsElementClass) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		// The five channel groups use position values 2 to 6, below the four sprinkler groups at
		// 14 to 17.
		childGroupList[1] = elementServices.createChildGroupDescription(
			"channelsAutomatic",
			FeatureCategory.CONFIG,
			"ChannelLogSensorDaAutomaticElem",
			true,
			0,
			0,
			true,
			2,
			65,
			(dsElementClass == null) ? ((dsElementClass = ZoneSprinklerElem.classForName("com.siemens.fsp.epos.ds.DsElement")) != null ? dsElementClass : dsElementClass) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription(
			"channelsCollective",
			FeatureCategory.CONFIG,
			"ChannelLogSensorDaCollectiveBaseElem",
			true,
			0,
			0,
			true,
			3,
			66,
			(dsElementClass == null) ? ((dsElementClass = ZoneSprinklerElem.classForName("com.siemens.fsp.epos.ds.DsElement")) != null ? dsElementClass : dsElementClass) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = elementServices.createChildGroupDescription(
			"channelsDigital",
			FeatureCategory.CONFIG,
			"ChannelLogInputAlarmElem",
			true,
			0,
			0,
			true,
			4,
			67,
			(dsElementClass == null) ? ((dsElementClass = ZoneSprinklerElem.classForName("com.siemens.fsp.epos.ds.DsElement")) != null ? dsElementClass : dsElementClass) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = elementServices.createChildGroupDescription(
			"channelsGas",
			FeatureCategory.CONFIG,
			"ChannelLogSensorDaGasElem",
			true,
			0,
			0,
			true,
			5,
			68,
			(dsElementClass == null) ? ((dsElementClass = ZoneSprinklerElem.classForName("com.siemens.fsp.epos.ds.DsElement")) != null ? dsElementClass : dsElementClass) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = elementServices.createChildGroupDescription(
			"channelsManual",
			FeatureCategory.CONFIG,
			"ChannelLogSensorDaManualElem",
			true,
			0,
			0,
			true,
			6,
			69,
			(dsElementClass == null) ? ((dsElementClass = ZoneSprinklerElem.classForName("com.siemens.fsp.epos.ds.DsElement")) != null ? dsElementClass : dsElementClass) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = elementServices.createChildGroupDescription(
			"effectGroupSprinkler",
			FeatureCategory.CONFIG,
			"EffectGroupSprinklerElem",
			true,
			1,
			1,
			false,
			15,
			70,
			(dsElementClass == null) ? ((dsElementClass = ZoneSprinklerElem.classForName("com.siemens.fsp.epos.ds.DsElement")) != null ? dsElementClass : dsElementClass) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[7] = elementServices.createChildGroupDescription(
			"incidentAlarmSprinkler1",
			FeatureCategory.CONFIG,
			"IncidentAlarmFireAutomaticSprinkler1Elem",
			true,
			1,
			1,
			false,
			16,
			71,
			(dsElementClass == null) ? ((dsElementClass = ZoneSprinklerElem.classForName("com.siemens.fsp.epos.ds.DsElement")) != null ? dsElementClass : dsElementClass) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[8] = elementServices.createChildGroupDescription(
			"incidentAlarmSprinkler2",
			FeatureCategory.CONFIG,
			"IncidentAlarmFireAutomaticSprinkler2Elem",
			true,
			1,
			1,
			false,
			17,
			72,
			(dsElementClass == null) ? ((dsElementClass = ZoneSprinklerElem.classForName("com.siemens.fsp.epos.ds.DsElement")) != null ? dsElementClass : dsElementClass) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		// Thirteen commands accepted by this type, including the two sprinkler activation commands
		// also exposed through the Commands interface.
		CommandInfo[] commandInfos = new CommandInfo[] {
		CommandPoolImpl.rqActivate,
		CommandPoolImpl.rqActivateSprinkler1,
		CommandPoolImpl.rqActivateSprinkler2,
		CommandPoolImpl.rqDetectorTestBegin,
		CommandPoolImpl.rqDetectorTestEnd,
		CommandPoolImpl.rqGetActiveChannels,
		CommandPoolImpl.rqGetOffTime,
		CommandPoolImpl.rqOff,
		CommandPoolImpl.rqOffLimitedDuration,
		CommandPoolImpl.rqOn,
		CommandPoolImpl.rqSetCustomerText,
		CommandPoolImpl.rqWalkTestBegin,
		CommandPoolImpl.rqWalkTestEnd,
		};

		// The merged property count is parent count + 2 − 2, so with N parent properties the
		// result again has N entries.
		PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
		// copyFeatureList receives the parent's properties, this type's two properties, the
		// overwritten indexes and the expected merged size.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
		// The target array is sized to the same computed length so toArray fills it without
		// reallocating.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
		// This type declares no references, so the concatenation yields a copy of the parent's
		// reference list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
		// The child-group count becomes parent count + 9 − 5; for example a parent with N groups
		// yields N + 4 merged groups.
		List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, (fatherChildGroups.length + childGroupList.length) - overwrittenChildGroupIndexList.length);
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
		// Registers the merged lists and commands under the FIRE discipline and the ZONE category
		// with this type's name.
		elementTypeDescription = elementServices.createElementTypeDescription(
		newPropertyList,
		newReferenceList,
		newChildGroupList,
		commandInfos,
		Discipline.FIRE,
		ElementCategory.ZONE,
		"ZoneSprinklerElem",
		false,
		74);
	}
	/**
	 * Called by every public constructor but not by the protected one, so a subclass using the
	 * protected constructor must size its own storage.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[10];
		featureArray.longProperties = new long[8];
		featureArray.booleanProperties = new boolean[9];
		featureArray.byteProperties = new byte[1];
		featureArray.objectProperties = new Object[21];
		// Eighteen child-group slots cover indexes 0 to 17, which includes the four sprinkler
		// slots 14 to 17.
		featureArray.childGroupList = createList(18);
		initDerivedPropertiesArrays();
	}
	/**
	 * Returns the static description without a lazy check; the protected constructor has already
	 * built it for any constructed instance.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
	/**
	 * Static entry point with lazy creation; the add and remove methods use it to look up
	 * child-group descriptions by slot.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * Returns a copy so callers cannot change the shared static array.
	 */
	public String[] getSuperElements()
	{
		String[] arrayToReturn = new String[ZoneSprinklerElem.superElements.length];
		System.arraycopy(ZoneSprinklerElem.superElements, 0, arrayToReturn, 0, ZoneSprinklerElem.superElements.length);
		return arrayToReturn;
	}
	/**
	 * Each getter reads a single-member slot and casts it to the group's element type.
	 */
	public com.siemens.fsp.f20.mdgen.CauseGroupSprinklerElem getCauseGroupSprinkler()
	{
		return (com.siemens.fsp.f20.mdgen.CauseGroupSprinklerElem)featureArray.childGroupList.getSingle(childGroup_causeGroupSprinkler);
	}
	public com.siemens.fsp.f20.mdgen.EffectGroupSprinklerElem getEffectGroupSprinkler()
	{
		return (com.siemens.fsp.f20.mdgen.EffectGroupSprinklerElem)featureArray.childGroupList.getSingle(childGroup_effectGroupSprinkler);
	}
	public com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler1Elem getIncidentAlarmSprinkler1()
	{
		return (com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler1Elem)featureArray.childGroupList.getSingle(childGroup_incidentAlarmSprinkler1);
	}
	public com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler2Elem getIncidentAlarmSprinkler2()
	{
		return (com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler2Elem)featureArray.childGroupList.getSingle(childGroup_incidentAlarmSprinkler2);
	}
	/**
	 * Add and remove delegate to addChild and removeChild with the description of the matching
	 * slot and return their int result.
	 */
	public int addToCauseGroupSprinkler(com.siemens.fsp.f20.mdgen.CauseGroupSprinklerElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupSprinkler));
	}
	public int removeFromCauseGroupSprinkler(com.siemens.fsp.f20.mdgen.CauseGroupSprinklerElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupSprinkler));
	}
	public int addToEffectGroupSprinkler(com.siemens.fsp.f20.mdgen.EffectGroupSprinklerElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupSprinkler));
	}
	public int removeFromEffectGroupSprinkler(com.siemens.fsp.f20.mdgen.EffectGroupSprinklerElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupSprinkler));
	}
	public int addToIncidentAlarmSprinkler1(com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler1Elem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarmSprinkler1));
	}
	public int removeFromIncidentAlarmSprinkler1(com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler1Elem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarmSprinkler1));
	}
	public int addToIncidentAlarmSprinkler2(com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler2Elem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarmSprinkler2));
	}
	public int removeFromIncidentAlarmSprinkler2(com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler2Elem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarmSprinkler2));
	}
	/**
	 * Combines the command constants of both parent command interfaces and adds the two sprinkler
	 * activation commands.
	 */
	public interface Commands
		extends ExcludeFunctionInterface.Commands, ZoneFireElem.Commands
	{
		com.siemens.fsp.epos.tl.Command RQACTIVATESPRINKLER1 = Command.RQACTIVATESPRINKLER1;
		com.siemens.fsp.epos.tl.Command RQACTIVATESPRINKLER2 = Command.RQACTIVATESPRINKLER2;
	}
	/*synthetic(class access load)*/
	static Class classForName(String className)
	{
		// Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
		// conditional expressions that call this need no try block.
		try {
			return Class.forName(className);
		}
		 catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
