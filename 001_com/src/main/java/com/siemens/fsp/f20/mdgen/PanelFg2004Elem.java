/*
 * Defines one element type for a model framework and holds the feature values of each instance of
 * it. A static type description is built once, on first need. It merges the description of the
 * parent PanelElem type with this type's additions: one boolean property, isCloudConnected, and
 * two incident child groups, and it re-declares most of the inherited child groups. Every public
 * constructor goes through the protected constructor, which makes sure the description exists. The
 * public constructor then sizes the per-instance feature arrays before filling them from a map or
 * a decode buffer, or leaving them at their defaults. The accessors read and write those arrays by
 * fixed slot numbers, which must agree with the indexes written into the description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

import java.util.Map;

/**
 * All storage lives in the inherited featureArray. Each slot constant below is an offset into one
 * of its arrays, and each *_COUNT constant is the full length of one of those arrays, inherited
 * slots included.
 */
public class PanelFg2004Elem extends PanelElem implements com.siemens.fsp.f20.mdgen.CloudgatewayNodeInterface, com.siemens.fsp.f20.mdgen.CloudGatewayApplicationInterface{
	/**
	 * These totals size the arrays in initArrays, and every slot constant must stay below its
	 * total. Example: BOOLEAN_PROPERTIES_COUNT is 12, so isCloudConnected at 11 is the last
	 * boolean slot. Adding another boolean here would mean raising the count to 13.
	 */
	private static final int INT_PROPERTIES_COUNT = 20; // total
	private static final int LONG_PROPERTIES_COUNT = 8; // total
	private static final int BOOLEAN_PROPERTIES_COUNT = 12; // total
	/**
	 * Must equal the index 11 passed for isCloudConnected in createElementTypeDescription and the
	 * slot reset in initDerivedPropertiesArrays. All three have to move together.
	 */
	protected static final int BOOLEAN_isCloudConnected = 11; // relative to this class
	private static final int OBJECT_PROPERTIES_COUNT = 21; // total
	/**
	 * Slots run from 0 to 107. The two child groups added by this type take the top two slots, 106
	 * and 107.
	 */
	private static final int CHILD_GROUPS_COUNT = 108; // total
	/**
	 * Matches index 106 in the description entry for this group. It is used both to read the child
	 * from featureArray and to look up that group's description.
	 */
	protected static final int childGroup_incidentInfoConnectionLostToCloud = 106; // relative to this class
	/**
	 * Matches index 107 in the description entry for incidentIsol. It serves the same two lookups
	 * as the slot above.
	 */
	protected static final int childGroup_incidentIsol = 107; // relative to this class
	/**
	 * This type declares no references of its own, because its referenceList below is empty. Any
	 * reference in the merged list therefore comes from PanelElem.
	 */
	private static final int REFERENCES_COUNT = 1; // total
	/**
	 * Holds this type's name and the names of the types it is treated as, 18 in all. The array is
	 * private and getSuperElements only hands out copies, so callers cannot change this shared
	 * list.
	 */
	private static final String[]superElements = {
	"PanelFg2004Elem",
	"ApplicationObjectInterface",
	"BACnetIntrinsicReportingInterface",
	"BACnetLifeSafetyInterface",
	"BACnetLifeSafetyZoneInterface",
	"BACnetStructuredViewInterface",
	"CloudGatewayApplicationInterface",
	"CloudGatewayConnectorInterface",
	"CloudgatewayNodeInterface",
	"ConfigurationAppendixableInterface",
	"ControlOutputModeInterface",
	"EposElement",
	"EquipmentNumberInterface",
	"FC20Element",
	"PanelElem",
	"PanelInterface",
	"QbusInterface",
	"ReferenceableInterface",
	};

	/**
	 * Shared by all instances. It stays null until createElementTypeDescription completes; after
	 * that, the constructors and elementTypeDescription() reuse it.
	 */
	private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;

	/**
	 * Classloading lazy initialization.
	 */
	static class DsElementHolder {
	 // Enable initialization on demand
		static final Class dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement");
	}

	/**
	* create this elements element type description
	*/
	private static void createElementTypeDescription() {
		// Index: child group list
		final int[] overwrittenChildGroupIndexList =
		{
		0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 
		42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69
		};
		// Lists the properties this type adds; the parent's properties are prepended later. The
		// overwrittenChildGroupIndexList above names positions 0–39 and 42–69 of childGroupList,
		// 68 positions in all. The size formula further down counts these as replacing inherited
		// groups, so only positions 40 and 41 add new slots.
		final com.siemens.fsp.epos.ds.PropertyDescription[] propertyList = new com.siemens.fsp.epos.ds.PropertyDescription[1];
		// Empty because this type has no references of its own. The merge below therefore yields
		// the parent's references unchanged.
		final com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[0];
		// Holds 70 entries: 68 that stand in for inherited groups and 2 that are new.
		final com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList = new com.siemens.fsp.epos.ds.ChildGroupDescription[70];
		// Only the property creation is guarded here. If any step before the final assignment
		// fails, the static field stays null, so the next constructor or elementTypeDescription()
		// call tries to build the description again from scratch.
		try {
			// Declares isCloudConnected as a visible, non-derived PROCESS boolean with length
			// exactly 1, stored at boolean slot 11 under member id 58. Its value is encoded with
			// the shared boolean codec.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("isCloudConnected", 
			com.siemens.fsp.epos.tl.ElementPropertyType.BOOLEAN, 
			com.siemens.fsp.epos.tl.FeatureCategory.PROCESS, 
			false,  //isSet
			true,  //isVisible
			1,  //minLength 
			1,  //maxLength 
			false,  //isDerived
			11,  //index
			58,  //memberId
			boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
		}
		catch (final RuntimeException re) {
			// The message is built from the type name and the caught exception, then logged at
			// ERROR with "static()" as the method label, since this code runs when the description
			// is first built.
			final java.lang.String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"PanelFg2004Elem"}, re);
			AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "PanelFg2004Elem", "static()", msg.toString());
			// Rethrowing unchecked aborts createElementTypeDescription, and with it the
			// constructor or static accessor that triggered the build.
			throw new RuntimeException(msg);
		}
		// Each entry gives the group name, category, the child element type name, the private
		// flag, min and max length, uniqueness, the slot index in featureArray.childGroupList, a
		// member id and a class object. Reading DsElementHolder.dsElementClass here first
		// initializes the holder, which is when loadClass resolves DsElement. Across the 70
		// entries, member ids run consecutively from 166 to 235.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("area", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"AreaElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		2,  //index
		166,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("areaOther", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"AreaOtherElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		3,  //index
		167,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Stands in for an inherited group, like every entry before position 40. Its slot index,
		// 10, is fixed by the parent's layout, not by its position in this list.
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("cloudGatewayConnector", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"CloudGatewayConnectorElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		10,  //index
		168,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("commandStations", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"VoiceStationElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		11,  //index
		169,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("configCerloop", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigCerloopElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		12,  //index
		170,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("configCoresFrx", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigCoreFrxElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		13,  //index
		171,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("configExtinguishing", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigExtinguishingElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		14,  //index
		172,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription("configFats", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigFatElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		15,  //index
		173,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("configFbf", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigFbfElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		16,  //index
		174,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription("configFbfAt", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigFbfAtElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		17,  //index
		175,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription("configFec", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigFecSubsystemGroupElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		18,  //index
		176,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription("configFms", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigFmsElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		19,  //index
		177,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription("configFsd", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigFsdElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		20,  //index
		178,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription("configFsdAdapter", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigFsdAdapterElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		21,  //index
		179,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription("configGatewayLegacy", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigGatewayLegacyElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		22,  //index
		180,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription("configGbBoard", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigGbBoardElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		23,  //index
		181,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription("configGbTerminal", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigGbTerminalElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		24,  //index
		182,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription("configGroupEvac", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigGroupEvacElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		25,  //index
		183,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription("configLedAnnunciator", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigLedAnnunciatorElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		26,  //index
		184,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription("configOdsu", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigOdsuElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		27,  //index
		185,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription("configPager", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigPagerElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		28,  //index
		186,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription("configPrinters", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigPrinterBaseElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		29,  //index
		187,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription("configProtectionTerminal", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigProtectionTerminalElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		30,  //index
		188,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription("configRemote", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigRemoteElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		31,  //index
		189,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[24] = AbstractDsElement.elementServices.createChildGroupDescription("configRemoteLedAnnunciator", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigRemoteLedAnnunciatorElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		32,  //index
		190,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[25] = AbstractDsElement.elementServices.createChildGroupDescription("configStt", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigSttElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		33,  //index
		191,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[26] = AbstractDsElement.elementServices.createChildGroupDescription("configSwitches", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigSwitchElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		34,  //index
		192,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[27] = AbstractDsElement.elementServices.createChildGroupDescription("configSynoptics", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigSynopticElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		35,  //index
		193,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[28] = AbstractDsElement.elementServices.createChildGroupDescription("configUgas", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigUgaElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		36,  //index
		194,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[29] = AbstractDsElement.elementServices.createChildGroupDescription("configVoice", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigVoiceElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		37,  //index
		195,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The slot indexes in this list are not contiguous: the next entry jumps from 38 to 40, so
		// slot 39 gets no entry here. Slots 73, 92, 96–101 and 104 are skipped the same way
		// further down.
		childGroupList[30] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupAlarm", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupAlarmElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		38,  //index
		196,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[31] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupExtinguishing", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupExtinguishingElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		40,  //index
		197,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[32] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupReleasing", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupReleasingElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		41,  //index
		198,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[33] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsEvac", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupEvacElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		42,  //index
		199,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[34] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsFire", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupFireElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		43,  //index
		200,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[35] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsHvac", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupHvacElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		44,  //index
		201,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[36] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsMigration", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupMigrationElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		45,  //index
		202,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[37] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsOeo", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupOeoElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		46,  //index
		203,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[38] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsProtection", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupProtectionElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		47,  //index
		204,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[39] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsVoice", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ControlGroupVoiceElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		48,  //index
		205,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The first of the two entries missing from overwrittenChildGroupIndexList, at positions
		// 40 and 41, so it adds a new group. Its index, 106, matches
		// childGroup_incidentInfoConnectionLostToCloud. Unlike the re-declared groups, it has min
		// and max length 1 and isUniqueIfChild set to false.
		childGroupList[40] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoConnectionLostToCloud", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"IncidentInfoConnectionLostToCloudElem", 
		true,  //isPrivate
		1,  //minLength 
		1,  //maxLength 
		false,  //isUniqueIfChild 
		106,  //index
		206,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The second new group. Its index, 107, matches childGroup_incidentIsol, and it has the
		// same bounds of exactly 1 and the same non-unique flag as the group above.
		childGroupList[41] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"IncidentIsolElem", 
		true,  //isPrivate
		1,  //minLength 
		1,  //maxLength 
		false,  //isUniqueIfChild 
		107,  //index
		207,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[42] = AbstractDsElement.elementServices.createChildGroupDescription("moduleAmplifier", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleAmplifierElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		69,  //index
		208,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[43] = AbstractDsElement.elementServices.createChildGroupDescription("moduleComfortDisplay", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleComfortDisplayElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		70,  //index
		209,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[44] = AbstractDsElement.elementServices.createChildGroupDescription("moduleCPU", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleCPUElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		71,  //index
		210,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[45] = AbstractDsElement.elementServices.createChildGroupDescription("moduleDact", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleDactElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		72,  //index
		211,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The index moves from 72 to 74 here, so slot 73 has no entry in this list.
		childGroupList[46] = AbstractDsElement.elementServices.createChildGroupDescription("moduleEvacMaster", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleEvacMasterElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		74,  //index
		212,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[47] = AbstractDsElement.elementServices.createChildGroupDescription("moduleEvacSlave", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleEvacSlaveElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		75,  //index
		213,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[48] = AbstractDsElement.elementServices.createChildGroupDescription("moduleFbaCh", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleFbaChElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		76,  //index
		214,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[49] = AbstractDsElement.elementServices.createChildGroupDescription("moduleIoControl", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleInputOutputControlElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		77,  //index
		215,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[50] = AbstractDsElement.elementServices.createChildGroupDescription("moduleMicrophone", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleMicrophoneElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		78,  //index
		216,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[51] = AbstractDsElement.elementServices.createChildGroupDescription("modulePeriphery", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModulePeripheryElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		79,  //index
		217,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[52] = AbstractDsElement.elementServices.createChildGroupDescription("moduleReleasing", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleReleasingElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		80,  //index
		218,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[53] = AbstractDsElement.elementServices.createChildGroupDescription("moduleRingSwitch", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleRingSwitchBaseElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		81,  //index
		219,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[54] = AbstractDsElement.elementServices.createChildGroupDescription("modulesCardCage", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleCardCageElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		82,  //index
		220,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[55] = AbstractDsElement.elementServices.createChildGroupDescription("modulesLedIndicator", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleLedIndicatorBaseElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		83,  //index
		221,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[56] = AbstractDsElement.elementServices.createChildGroupDescription("modulesMXL", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleMXLFcl2004Elem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		84,  //index
		222,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[57] = AbstractDsElement.elementServices.createChildGroupDescription("modulesSwitchesFto2023", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleSwitchFto2023Elem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		85,  //index
		223,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[58] = AbstractDsElement.elementServices.createChildGroupDescription("moduleTerminalGb", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleTerminalFto2021Elem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		86,  //index
		224,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[59] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVdsInputOutput", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleVdsInputOutputElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		87,  //index
		225,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[60] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceCPU", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleVoiceCPUElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		88,  //index
		226,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[61] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceSwitch", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleVoiceSwitchElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		89,  //index
		227,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[62] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVoIP", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ModuleVoIPElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		90,  //index
		228,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[63] = AbstractDsElement.elementServices.createChildGroupDescription("mpdMigrationContainer", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"MPDMigrationContainerElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		91,  //index
		229,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The index moves from 91 to 93 here, so slot 92 has no entry in this list.
		childGroupList[64] = AbstractDsElement.elementServices.createChildGroupDescription("networkLegacy", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"NetworkLegacyElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		93,  //index
		230,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[65] = AbstractDsElement.elementServices.createChildGroupDescription("networkVoice", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"NetworkVoiceElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		94,  //index
		231,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[66] = AbstractDsElement.elementServices.createChildGroupDescription("pmi", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigPmiElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		95,  //index
		232,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The index jumps from 95 to 102 here, so slots 96 to 101 have no entry in this list.
		childGroupList[67] = AbstractDsElement.elementServices.createChildGroupDescription("smartphone", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigSmartphoneElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		102,  //index
		233,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The only re-declared group whose min and max length are both 1 instead of 0.
		childGroupList[68] = AbstractDsElement.elementServices.createChildGroupDescription("tool", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigToolElem", 
		true,  //isPrivate
		1,  //minLength 
		1,  //maxLength 
		true,  //isUniqueIfChild 
		103,  //index
		234,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The index moves from 103 to 105, leaving slot 104 without an entry. 105 is also the last
		// slot below the two added groups.
		childGroupList[69] = AbstractDsElement.elementServices.createChildGroupDescription("visualizer", 
		com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, 
		"ConfigVisualizerElem", 
		true,  //isPrivate
		0,  //minLength 
		0,  //maxLength 
		true,  //isUniqueIfChild 
		105,  //index
		235,  //memberId
		DsElementHolder.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The 33 commands this type accepts, in alphabetical order. Unlike properties and
		// references, they are passed to the description exactly as listed here and are not merged
		// with the parent's commands in this method.
		final com.siemens.fsp.epos.tl.CommandInfo[] commandInfos = {
		CommandPoolImpl.rqAcknAndResetTree,
		CommandPoolImpl.rqAcknTree,
		CommandPoolImpl.rqAlarmDelayOff,
		CommandPoolImpl.rqClearEventMemory,
		CommandPoolImpl.rqConfigurePanel,
		CommandPoolImpl.rqControlOutputAutomatic,
		CommandPoolImpl.rqControlOutputManual,
		CommandPoolImpl.rqDisableMCLink,
		CommandPoolImpl.rqDisableOneStepCommissioning,
		CommandPoolImpl.rqDisableSystemAnalyzerAccess,
		CommandPoolImpl.rqEnableMCLink,
		CommandPoolImpl.rqEnableOneStepCommissioning,
		CommandPoolImpl.rqEnableSystemAnalyzerAccess,
		CommandPoolImpl.rqFactoryReset,
		CommandPoolImpl.rqGetSiteUniqueId,
		CommandPoolImpl.rqOff,
		CommandPoolImpl.rqOffFreezeSelectedP2Outputs,
		CommandPoolImpl.rqOn,
		CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
		CommandPoolImpl.rqReportHwVersion,
		CommandPoolImpl.rqReportSwVersion,
		CommandPoolImpl.rqResetFireTree,
		CommandPoolImpl.rqResetMaintenanceReminder,
		CommandPoolImpl.rqResetMassnotificationTree,
		CommandPoolImpl.rqResetTree,
		CommandPoolImpl.rqScanForExternalAIs,
		CommandPoolImpl.rqScanModules,
		CommandPoolImpl.rqSetCustomerText,
		CommandPoolImpl.rqSetSystemTime,
		CommandPoolImpl.rqSilenceBuzzerTree,
		CommandPoolImpl.rqSounderActivate,
		CommandPoolImpl.rqSounderDeactivate,
		CommandPoolImpl.rqUpdateIncompatibleFirmware,
		};

		// Fetching the parent description first means PanelElem's lists exist before this type's
		// are combined with them.
		final com.siemens.fsp.epos.ds.PropertyDescription[] fatherProperties=
		PanelElem.elementTypeDescription().getPropertyList();
		// The parent's properties go first so inherited positions stay where they were. Example:
		// if the parent has n properties, the merged array has n+1 entries, with isCloudConnected
		// at position n.
		final com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList = new com.siemens.fsp.epos.ds.PropertyDescription[fatherProperties.length+propertyList.length];

		System.arraycopy(fatherProperties,0,newPropertyList,0, fatherProperties.length);
		// Appends this type's single property after the parent's entries.
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length, propertyList.length);

		// The references are merged the same way. With an empty local list, both the size and the
		// contents equal the parent's.
		final com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences=
		PanelElem.elementTypeDescription().getReferenceList();
		final com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[fatherReferences.length+referenceList.length];

		System.arraycopy(fatherReferences,0,newReferenceList,0, fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length, referenceList.length);

		// Child groups cannot simply be appended like properties, because most entries in this
		// type's list stand in for inherited groups.
		final com.siemens.fsp.epos.ds.ChildGroupDescription[] fatherChildGroups=
		PanelElem.elementTypeDescription().getChildGroupList();


		// The expected size is the parent count + 70 − 68, which is the parent count + 2 for the
		// two new incident groups. The same expression sizes the array on the next line, so both
		// must change together whenever entries are added, removed or moved between new and
		// re-declared.
		final java.util.List newChildGroups=AbstractDsElement.copyFeatureList(fatherChildGroups,childGroupList,overwrittenChildGroupIndexList,fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length);
		// Passing a typed array to toArray yields ChildGroupDescription[] directly. The cast is
		// needed because copyFeatureList returns a raw List.
		final com.siemens.fsp.epos.ds.ChildGroupDescription[] newChildGroupList=(com.siemens.fsp.epos.ds.ChildGroupDescription[])newChildGroups.toArray(new com.siemens.fsp.epos.ds.ChildGroupDescription[fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length]);

		// Assigned only after every list is built, so a failure anywhere above leaves the field
		// null. The type is described as FIRE discipline and PANEL category, it may not be a root
		// element (mayBeRoot false), and it uses type code 239.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList
		,newReferenceList,newChildGroupList,commandInfos,
		com.siemens.fsp.epos.tl.Discipline.FIRE,
		com.siemens.fsp.epos.tl.ElementCategory.PANEL,
		"PanelFg2004Elem",
		false, // mayBeRoot
		239 // typeCode
		);
	}// createElementTypeDescription

	/**
	* initializes featureList with default values
	*/
	private void initArrays() {
		// Assigns fresh arrays sized to this type's totals, inherited slots included, so slot 11
		// and child slots 106 and 107 exist.
		featureArray.intProperties = new int[PanelFg2004Elem.INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[PanelFg2004Elem.LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[PanelFg2004Elem.BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[PanelFg2004Elem.OBJECT_PROPERTIES_COUNT];
		// Child-group storage gets 108 slots, matching CHILD_GROUPS_COUNT.
		featureArray.childGroupList =  createList(PanelFg2004Elem.CHILD_GROUPS_COUNT);
		// Reference storage gets one slot, matching REFERENCES_COUNT.
		featureArray.referenceList =  createList(PanelFg2004Elem.REFERENCES_COUNT);
		// Called last because it writes into booleanProperties. If it ran before the arrays above
		// were created, it would index a missing or too short array.
		initDerivedPropertiesArrays();
	}

	/**
	* initializes moved and added derived properties
	*/
	@Override
	protected void initDerivedPropertiesArrays(){
		// The parent's derived slots get their defaults first, then this type's slot. An override
		// in a subclass should also call super, or inherited defaults would be skipped.
		super.initDerivedPropertiesArrays();
		// Slot 11 is BOOLEAN_isCloudConnected. Because the slot is written as a literal here, this
		// line must change along with that constant.
		featureArray.booleanProperties[11] = false; //isCloudConnected
	}

	/**
	 * Builds an instance from a map of property and reference values. The order is: make sure the
	 * description exists, size the arrays, then hand the map to setFields so the values land in
	 * arrays sized for this type.
	 */
	public PanelFg2004Elem(final Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Follows the same order as the map constructor, but fills the fields by decoding the buffer.
	 */
	public PanelFg2004Elem(final com.siemens.fsp.quickstep.codec.DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Shared by every constructor. It runs the parent constructor and builds the static
	 * description if it is absent, but it does not size the arrays; each public constructor calls
	 * initArrays right after it.
	 */
	protected PanelFg2004Elem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The first instance pays the cost of building the description, and later instances skip
		// this branch. If the build throws, the exception escapes and no instance is created.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	*constructor with default initialization.
	*/
	public PanelFg2004Elem() throws com.siemens.fsp.quickstep.loader.QuickletException{
		// Leaves every feature at its default after sizing: isCloudConnected is false and no map
		// or buffer is applied.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Returns a non-null value for any constructed instance, since every constructor builds the
	 * description first or fails.
	 */
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}
	/**
	 * A static entry point that builds the description on its first call, so it works without an
	 * instance. The add and remove methods below rely on it.
	 */
	public static ElementTypeDescription elementTypeDescription(){
		if (elementTypeDescription == null) {
			PanelFg2004Elem.createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * Returns a new array holding the 18 names on each call, so changes made by a caller never
	 * reach the shared list.
	 */
	public String[] getSuperElements(){
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Reads slot 11 directly, without taking the lock that the setter holds.
	 */
	public boolean getIsCloudConnected(){
		return featureArray.booleanProperties[BOOLEAN_isCloudConnected];
	}
	/**
	 * Compares and writes while holding the instance's lock, so the change and its notification
	 * happen as one step. Watches are told only when the stored value actually flips; for example,
	 * setting true twice in a row notifies once. The method is final, so subclasses cannot skip
	 * the notification.
	 */
	public final boolean setIsCloudConnected(final boolean value) {
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isCloudConnected]) {
				featureArray.booleanProperties[BOOLEAN_isCloudConnected]=value;
				// Runs while the lock is still held, after the new value is stored, so a notified
				// watch that reads the flag sees the new value.
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Fetches the single child stored in slot 106 and casts it to the element type the description
	 * names for that group.
	 */
	public IncidentInfoConnectionLostToCloudElem getIncidentInfoConnectionLostToCloud() {
		return (IncidentInfoConnectionLostToCloudElem) featureArray.childGroupList.getSingle(PanelFg2004Elem.childGroup_incidentInfoConnectionLostToCloud);
	}

	/**
	 * Does the same for slot 107, casting to IncidentIsolElem.
	 */
	public IncidentIsolElem getIncidentIsol() {
		return (IncidentIsolElem) featureArray.childGroupList.getSingle(PanelFg2004Elem.childGroup_incidentIsol);
	}

	/**
	 * Looks up the group's description by slot 106 through the static accessor, building the
	 * description if needed. It then passes that description and the child to the inherited
	 * addChild and returns addChild's result; the declared exceptions come from that call.
	 */
	public int addToIncidentInfoConnectionLostToCloud(IncidentInfoConnectionLostToCloudElem childToBeAdded) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
		return addChild(childToBeAdded, elementTypeDescription().getChildGroupDescription(PanelFg2004Elem.childGroup_incidentInfoConnectionLostToCloud));
	}
	/**
	 * Mirrors the add method: it uses the same slot-106 description and delegates to the inherited
	 * removeChild.
	 */
	public int removeFromIncidentInfoConnectionLostToCloud(IncidentInfoConnectionLostToCloudElem childToBeRemoved) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
		return removeChild(childToBeRemoved, elementTypeDescription().getChildGroupDescription(PanelFg2004Elem.childGroup_incidentInfoConnectionLostToCloud));
	}

	/**
	 * Works like addToIncidentInfoConnectionLostToCloud, but for the incidentIsol group in slot
	 * 107.
	 */
	public int addToIncidentIsol(IncidentIsolElem childToBeAdded) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
		return addChild(childToBeAdded, elementTypeDescription().getChildGroupDescription(PanelFg2004Elem.childGroup_incidentIsol));
	}
	/**
	 * Mirrors addToIncidentIsol for removal, again through the slot-107 description.
	 */
	public int removeFromIncidentIsol(IncidentIsolElem childToBeRemoved) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
		return removeChild(childToBeRemoved, elementTypeDescription().getChildGroupDescription(PanelFg2004Elem.childGroup_incidentIsol));
	}

	  /**
	   * Load a class by name.
	   * @param name class name
	   * @return the loaded class
	   */
	 static Class loadClass(String name) {
		// ClassNotFoundException is a checked exception and cannot escape a static field
		// initializer. It is therefore turned into NoClassDefFoundError, an Error, which fails the
		// holder's initialization and keeps only the original message.
		try {
		  return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	 }

	/**
	 * Combines the command constants of the three parent Commands interfaces into a single type
	 * for this element.
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.CloudGatewayApplicationInterface.Commands, com.siemens.fsp.f20.mdgen.CloudgatewayNodeInterface.Commands, com.siemens.fsp.f20.mdgen.PanelElem.Commands {
		/**
		 * Interface fields are implicitly public static final. These alias the shared Command
		 * constants so callers can reach RQOFF and RQON through this type's Commands; rqOff and
		 * rqOn also appear in the command list of the description.
		 */
		com.siemens.fsp.epos.tl.Command RQOFF = com.siemens.fsp.epos.tl.Command.RQOFF;
		com.siemens.fsp.epos.tl.Command RQON = com.siemens.fsp.epos.tl.Command.RQON;
		
	}
}
