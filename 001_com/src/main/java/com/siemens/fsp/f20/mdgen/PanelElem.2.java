package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.logging.Level;
import java.util.List;

/**
 * Abstract panel element type. createElementTypeDescription builds its static type description
 * from FC20Element's description plus 50 own properties, one reference, 104 child groups and 31
 * commands. In each merged list the inherited entries come first. The panel's own entries follow
 * in the order of the arrays below, which are sorted by name without regard to case.
 */
public abstract class PanelElem extends com.siemens.fsp.f20.mdgen.FC20Element implements
		PanelInterface, 
		QbusInterface, 
		BACnetLifeSafetyZoneInterface, 
		BACnetStructuredViewInterface, 
		ControlOutputModeInterface, 
		EquipmentNumberInterface, 
		CloudGatewayConnectorInterface
{
	/**
	 * Description of the element type
	 * 
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	// cached data type class objects, loaded lazily by name
	static Class class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum;
	/**
	 * Each of these fields caches a Class object. The conditional expressions below call class$
	 * with the class name only while the field is still null, then store the result so later
	 * entries reuse it. The test and the store are not synchronized, so two first uses at the same
	 * moment would both call class$ for the same name. The String entry is shared by
	 * bacnetObjectName, equipmentNumber, ethernetMacAddress and installedLicense.
	 */
	static Class class$java$lang$String;
	/**
	 * Used only by controlOutputMode.
	 */
	static Class class$com$siemens$fsp$f20$mdgen$ControlOutputModeEnum;
	/**
	 * Used only by deviceInternalStatusIndication.
	 */
	static Class class$com$siemens$fsp$f20$mdgen$DeviceInternalStatusIndicationEnum;
	/**
	 * Used only by internalAiMode.
	 */
	static Class class$com$siemens$fsp$f20$mdgen$InternalAiModeEnum;
	/**
	 * Shared by the three multi-value properties stopOnAckedGlobal, stopOnAckedGlobalAfterTs and
	 * stopOnAckedLocal.
	 */
	static Class class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum;
	/**
	 * Used only by swVersion, which is the one property read through the version codec.
	 */
	static Class class$com$siemens$fsp$epos$tl$Version;
	/**
	 * Passed as the class object of all 104 child groups, whatever their element type name.
	 */
	static Class class$com$siemens$fsp$epos$ds$DsElement;
	
	/**
	 * Builds the static element type description by merging the panel's own
	 * property, reference and child group lists with the inherited ones.
	 */
	private static void createElementTypeDescription()
	{
		// list of indices of overwritten properties
		final int[] overwrittenPropertyIndexList = new int[]
		{
			3
		};

		// property list
		final PropertyDescription[] propertyList = new PropertyDescription[50];

		// reference list
		final ReferenceDescription[] referenceList = new ReferenceDescription[1];

		// child group list
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[104];
		
		// initialize property descriptions
		try
		{
			// The three arrays are sized exactly for the entries assigned below: 50, 1 and 104. A
			// slot left unassigned stays null and is copied into the merged lists as it is, so an
			// added entry needs both a larger array and a new assignment. The
			// persistentInternalIdentifier values form consecutive runs with no repeats:
			// properties 9 to 58 (array index plus 9), the reference 59, child groups 62 to 165,
			// and the type itself 168. The internalIdentifier values repeat across types but not
			// within a group of the same data type class. Boolean properties use 0 to 10. The
			// long-backed LONG, DATETIME and DATE properties use 1 to 7. The int properties use 0
			// and 3 to 19. The ENUM, STRING and VERSION properties share one run from 6 to 20.
			propertyList[0] = elementServices.createPropertyDescription(
				"ackedTransition1ToOffNormal",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				6, // internalIdentifier
				9, // persistentInternalIdentifier
				class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum == null ? class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum = class$("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum, // data type class
				elementServices.getFeatureCodecEnum(), // featureCodec
				BACnetAckedTransitionEnum.ACKED); // default value

			// Same settings as ackedTransition1ToOffNormal. Internal id 7 and persistent id 10 are
			// each one above the previous entry.
			propertyList[1] = elementServices.createPropertyDescription(
				"ackedTransition2ToFault",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				7, // internalIdentifier
				10, // persistentInternalIdentifier
				class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum == null ? class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum = class$("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum, // data type class
				elementServices.getFeatureCodecEnum(), // featureCodec
				BACnetAckedTransitionEnum.ACKED); // default value

			// Last of the three acked-transition properties. All three are read-only PROCESS enums
			// defaulting to ACKED, with internal ids 6, 7 and 8 in the object-backed run.
			propertyList[2] = elementServices.createPropertyDescription(
				"ackedTransition3ToNormal",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				8, // internalIdentifier
				11, // persistentInternalIdentifier
				class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum == null ? class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum = class$("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : class$com$siemens$fsp$f20$mdgen$BACnetAckedTransitionEnum, // data type class
				elementServices.getFeatureCodecEnum(), // featureCodec
				BACnetAckedTransitionEnum.ACKED); // default value

			// Read-only CONFIG int. Its internal id 0 is the lowest in the int run. The int run
			// then resumes at 3 with eventState, and no int property here uses 1 or 2.
			propertyList[3] = elementServices.createPropertyDescription(
				"address",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				0, // internalIdentifier
				12, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Writable, with an empty-string default. Its internal id 9 falls between the enum ids
			// 8 and 10, which shows that strings and enums draw from one run.
			propertyList[4] = elementServices.createPropertyDescription(
				"bacnetObjectName",
				ElementPropertyType.STRING,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				9, // internalIdentifier
				13, // persistentInternalIdentifier
				class$java$lang$String == null ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, // data type class
				elementServices.getFeatureCodecString(), // featureCodec
				""); // default value

			// Long-backed run, id 1. DATETIME (3 to 5) and DATE (6) properties share this run, so
			// a new long, date or datetime property needs an id no other long-backed entry uses.
			propertyList[5] = elementServices.createPropertyDescription(
				"configChangeOnPanelUtc",
				ElementPropertyType.LONG,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				1, // internalIdentifier
				14, // persistentInternalIdentifier
				long.class, // data type class
				elementServices.getFeatureCodecLong(), // featureCodec
				null); // default value

			// Long-backed run, id 2, read-only like configChangeOnPanelUtc.
			propertyList[6] = elementServices.createPropertyDescription(
				"configChangeOnToolUtc",
				ElementPropertyType.LONG,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				2, // internalIdentifier
				15, // persistentInternalIdentifier
				long.class, // data type class
				elementServices.getFeatureCodecLong(), // featureCodec
				null); // default value

			// Read-only CONFIG enum. Its default ALWAYS_AUTOMATIC is a constant of the same enum
			// class that is passed as the data type.
			propertyList[7] = elementServices.createPropertyDescription(
				"controlOutputMode",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				10, // internalIdentifier
				16, // persistentInternalIdentifier
				class$com$siemens$fsp$f20$mdgen$ControlOutputModeEnum == null ? class$com$siemens$fsp$f20$mdgen$ControlOutputModeEnum = class$("com.siemens.fsp.f20.mdgen.ControlOutputModeEnum") : class$com$siemens$fsp$f20$mdgen$ControlOutputModeEnum, // data type class
				elementServices.getFeatureCodecEnum(), // featureCodec
				ControlOutputModeEnum.ALWAYS_AUTOMATIC); // default value

			// Writable enum. The default MC_LINK must be a constant of
			// DeviceInternalStatusIndicationEnum, the class passed just above it.
			propertyList[8] = elementServices.createPropertyDescription(
				"deviceInternalStatusIndication",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				11, // internalIdentifier
				17, // persistentInternalIdentifier
				class$com$siemens$fsp$f20$mdgen$DeviceInternalStatusIndicationEnum == null ? class$com$siemens$fsp$f20$mdgen$DeviceInternalStatusIndicationEnum = class$("com.siemens.fsp.f20.mdgen.DeviceInternalStatusIndicationEnum") : class$com$siemens$fsp$f20$mdgen$DeviceInternalStatusIndicationEnum, // data type class
				elementServices.getFeatureCodecEnum(), // featureCodec
				DeviceInternalStatusIndicationEnum.MC_LINK); // default value

			// First boolean, id 0. The boolean ids run 0 to 10 without a gap, through
			// useMaintenanceReminder.
			propertyList[9] = elementServices.createPropertyDescription(
				"enableIncidentStationRestarted",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				0, // internalIdentifier
				18, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// Writable boolean, id 1.
			propertyList[10] = elementServices.createPropertyDescription(
				"enableProtectionApplication",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				1, // internalIdentifier
				19, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// Writable boolean, id 2.
			propertyList[11] = elementServices.createPropertyDescription(
				"enableStopOnAckedGlobalAfterTs",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				2, // internalIdentifier
				20, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// Writable string with an empty default. Internal id 12 continues the object-backed
			// run after controlOutputMode (10) and deviceInternalStatusIndication (11).
			propertyList[12] = elementServices.createPropertyDescription(
				"equipmentNumber",
				ElementPropertyType.STRING,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				12, // internalIdentifier
				21, // persistentInternalIdentifier
				class$java$lang$String == null ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, // data type class
				elementServices.getFeatureCodecString(), // featureCodec
				""); // default value

			// Read-only string whose default is a fixed literal. Object-backed id 13.
			propertyList[13] = elementServices.createPropertyDescription(
				"ethernetMacAddress",
				ElementPropertyType.STRING,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				13, // internalIdentifier
				22, // persistentInternalIdentifier
				class$java$lang$String == null ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, // data type class
				elementServices.getFeatureCodecString(), // featureCodec
				"00:00:00:00"); // default value

			// PROCESS int, id 3. It is the first int after address (0).
			propertyList[14] = elementServices.createPropertyDescription(
				"eventState",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				3, // internalIdentifier
				23, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// DATETIME values use long.class as data type and the datetime codec. Id 3 in the
			// long-backed run.
			propertyList[15] = elementServices.createPropertyDescription(
				"eventTimeStamp1ToOffNormal",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				3, // internalIdentifier
				24, // persistentInternalIdentifier
				long.class, // data type class
				elementServices.getFeatureCodecDateTime(), // featureCodec
				null); // default value

			// Long-backed id 4.
			propertyList[16] = elementServices.createPropertyDescription(
				"eventTimeStamp2ToFault",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				4, // internalIdentifier
				25, // persistentInternalIdentifier
				long.class, // data type class
				elementServices.getFeatureCodecDateTime(), // featureCodec
				null); // default value

			// Long-backed id 5. The next long-backed entry is the DATE property
			// maintenanceReminderDate at 6.
			propertyList[17] = elementServices.createPropertyDescription(
				"eventTimeStamp3ToNormal",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				5, // internalIdentifier
				26, // persistentInternalIdentifier
				long.class, // data type class
				elementServices.getFeatureCodecDateTime(), // featureCodec
				null); // default value

			// Writable CONFIG int, id 4. It is one of three writable incident limits, with
			// localIncidentsLimit and replicatedIncidentsLimit.
			propertyList[18] = elementServices.createPropertyDescription(
				"gatewayIncidentsLimit",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				4, // internalIdentifier
				27, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Read-only PROCESS boolean, id 3.
			propertyList[19] = elementServices.createPropertyDescription(
				"hasMCLinkEnabled",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				3, // internalIdentifier
				28, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// Read-only PROCESS boolean, id 4.
			propertyList[20] = elementServices.createPropertyDescription(
				"hasRevisionsAvailable",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				4, // internalIdentifier
				29, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// hwAddress, hwCategory and hwType take consecutive int ids 5, 6 and 7.
			propertyList[21] = elementServices.createPropertyDescription(
				"hwAddress",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				5, // internalIdentifier
				30, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Int id 6.
			propertyList[22] = elementServices.createPropertyDescription(
				"hwCategory",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				6, // internalIdentifier
				31, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Int id 7.
			propertyList[23] = elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				7, // internalIdentifier
				32, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Read-only string with the default "UNDEFINED". Object-backed id 14.
			propertyList[24] = elementServices.createPropertyDescription(
				"installedLicense",
				ElementPropertyType.STRING,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				14, // internalIdentifier
				33, // persistentInternalIdentifier
				class$java$lang$String == null ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, // data type class
				elementServices.getFeatureCodecString(), // featureCodec
				"UNDEFINED"); // default value

			// Writable enum, object-backed id 15. No property here uses 16; the run continues at
			// 17 with stopOnAckedGlobal.
			propertyList[25] = elementServices.createPropertyDescription(
				"internalAiMode",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				15, // internalIdentifier
				34, // persistentInternalIdentifier
				class$com$siemens$fsp$f20$mdgen$InternalAiModeEnum == null ? class$com$siemens$fsp$f20$mdgen$InternalAiModeEnum = class$("com.siemens.fsp.f20.mdgen.InternalAiModeEnum") : class$com$siemens$fsp$f20$mdgen$InternalAiModeEnum, // data type class
				elementServices.getFeatureCodecEnum(), // featureCodec
				InternalAiModeEnum.INACTIVE_MC_LINK_PULSES_ACTIVE_FLASHING); // default value

			// Writable boolean, id 5.
			propertyList[26] = elementServices.createPropertyDescription(
				"isExternalStatusIndicationEnabled",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				5, // internalIdentifier
				35, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// Read-only boolean, id 6.
			propertyList[27] = elementServices.createPropertyDescription(
				"isLegacyGatewayAllowed",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				6, // internalIdentifier
				36, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// Writable int, id 8. Ids 5 to 7 are taken by the hw properties above.
			propertyList[28] = elementServices.createPropertyDescription(
				"localIncidentsLimit",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				8, // internalIdentifier
				37, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// One of only two nullable properties, the other being nextAddressAutoConfig. A DATE
			// stored as long, id 6 in the long-backed run.
			propertyList[29] = elementServices.createPropertyDescription(
				"maintenanceReminderDate",
				ElementPropertyType.DATE,
				FeatureCategory.PROCESS,
				true, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				6, // internalIdentifier
				38, // persistentInternalIdentifier
				long.class, // data type class
				elementServices.getFeatureCodecDate(), // featureCodec
				null); // default value

			// Read-only int, id 9.
			propertyList[30] = elementServices.createPropertyDescription(
				"maintenanceReminderInterval",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				9, // internalIdentifier
				39, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Read-only PROCESS boolean, id 7.
			propertyList[31] = elementServices.createPropertyDescription(
				"maintenanceRequiredFlag",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				7, // internalIdentifier
				40, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// Int id 10.
			propertyList[32] = elementServices.createPropertyDescription(
				"modeValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				10, // internalIdentifier
				41, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Nullable read-only PROCESS int, id 11. All other int properties here are
			// non-nullable.
			propertyList[33] = elementServices.createPropertyDescription(
				"nextAddressAutoConfig",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				true, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				11, // internalIdentifier
				42, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// nextSequenceNbrPanel and nextSequenceNbrTool take int ids 12 and 13, read-only
			// CONFIG.
			propertyList[34] = elementServices.createPropertyDescription(
				"nextSequenceNbrPanel",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				12, // internalIdentifier
				43, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Int id 13.
			propertyList[35] = elementServices.createPropertyDescription(
				"nextSequenceNbrTool",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				13, // internalIdentifier
				44, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Int id 14.
			propertyList[36] = elementServices.createPropertyDescription(
				"operationExpected",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				14, // internalIdentifier
				45, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Last of the long-backed run, id 7.
			propertyList[37] = elementServices.createPropertyDescription(
				"persistentProcessDataChangeOnPanelUtc",
				ElementPropertyType.LONG,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				7, // internalIdentifier
				46, // persistentInternalIdentifier
				long.class, // data type class
				elementServices.getFeatureCodecLong(), // featureCodec
				null); // default value

			// Int id 15.
			propertyList[38] = elementServices.createPropertyDescription(
				"presentValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				15, // internalIdentifier
				47, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Int id 16.
			propertyList[39] = elementServices.createPropertyDescription(
				"reliability",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				16, // internalIdentifier
				48, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Writable int, id 17.
			propertyList[40] = elementServices.createPropertyDescription(
				"replicatedIncidentsLimit",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false, // nullable
				false, // read only
				1, // min
				1, // max
				false,
				17, // internalIdentifier
				49, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Int id 18.
			propertyList[41] = elementServices.createPropertyDescription(
				"silenced",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				18, // internalIdentifier
				50, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Boolean id 8.
			propertyList[42] = elementServices.createPropertyDescription(
				"statusFlag1InAlarm",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				8, // internalIdentifier
				51, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// Boolean id 9.
			propertyList[43] = elementServices.createPropertyDescription(
				"statusFlag2Fault",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				9, // internalIdentifier
				52, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value

			// Multi-value enum: min 0 and max 2, with the unnamed flag set to true. Across this
			// method that flag is true exactly where the count can vary. The default array holds
			// two values, which matches max 2. Object-backed id 17.
			propertyList[44] = elementServices.createPropertyDescription(
				"stopOnAckedGlobal",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				0, // min
				2, // max
				true,
				17, // internalIdentifier
				53, // persistentInternalIdentifier
				class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum == null ? class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum = class$("com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum") : class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum, // data type class
				elementServices.getFeatureCodecEnum(), // featureCodec
				new AlarmingDeviceTypeEnum[]{AlarmingDeviceTypeEnum.SOUNDER_INTERNAL, AlarmingDeviceTypeEnum.RT}); // default value

			// Same shape as stopOnAckedGlobal, with the same two-value default. Object-backed id
			// 18.
			propertyList[45] = elementServices.createPropertyDescription(
				"stopOnAckedGlobalAfterTs",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				0, // min
				2, // max
				true,
				18, // internalIdentifier
				54, // persistentInternalIdentifier
				class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum == null ? class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum = class$("com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum") : class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum, // data type class
				elementServices.getFeatureCodecEnum(), // featureCodec
				new AlarmingDeviceTypeEnum[]{AlarmingDeviceTypeEnum.SOUNDER_INTERNAL, AlarmingDeviceTypeEnum.RT}); // default value

			// Same shape again. Object-backed id 19.
			propertyList[46] = elementServices.createPropertyDescription(
				"stopOnAckedLocal",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				0, // min
				2, // max
				true,
				19, // internalIdentifier
				55, // persistentInternalIdentifier
				class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum == null ? class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum = class$("com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum") : class$com$siemens$fsp$f20$mdgen$AlarmingDeviceTypeEnum, // data type class
				elementServices.getFeatureCodecEnum(), // featureCodec
				new AlarmingDeviceTypeEnum[]{AlarmingDeviceTypeEnum.SOUNDER_INTERNAL, AlarmingDeviceTypeEnum.RT}); // default value

			// VERSION property in the object-backed run, id 20, the highest in that run. The
			// default is built with TypeLibrary.createVersion from the text "0.0.0" each time the
			// description is built.
			propertyList[47] = elementServices.createPropertyDescription(
				"swVersion",
				ElementPropertyType.VERSION,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				20, // internalIdentifier
				56, // persistentInternalIdentifier
				class$com$siemens$fsp$epos$tl$Version == null ? class$com$siemens$fsp$epos$tl$Version = class$("com.siemens.fsp.epos.tl.Version") : class$com$siemens$fsp$epos$tl$Version, // data type class
				elementServices.getFeatureCodecVersion(), // featureCodec
				TypeLibrary.createVersion("0.0.0")); // default value

			// Int id 19, the highest int id.
			propertyList[48] = elementServices.createPropertyDescription(
				"trackingValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				19, // internalIdentifier
				57, // persistentInternalIdentifier
				int.class, // data type class
				elementServices.getFeatureCodecInt(), // featureCodec
				null); // default value

			// Last property: boolean id 10 and persistent id 58. The reference below continues at
			// 59.
			propertyList[49] = elementServices.createPropertyDescription(
				"useMaintenanceReminder",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false, // nullable
				true, // read only
				1, // min
				1, // max
				false,
				10, // internalIdentifier
				58, // persistentInternalIdentifier
				boolean.class, // data type class
				elementServices.getFeatureCodecBoolean(), // featureCodec
				null); // default value
		}
		catch (final RuntimeException e)
		{
			// Only property creation is inside this try. A RuntimeException here is turned into a
			// message that names "PanelElem", logged at ERROR, and thrown again. The method then
			// ends before elementTypeDescription is assigned, so the field keeps its previous
			// value. Failures while creating the reference or child groups are not caught here and
			// propagate unlogged.
			final String errMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"PanelElem"}, e);
			// The method tag "static()" is written as given, not as this method's name.
			log.logp(Level.ERROR, "PanelElem", "static()", errMsg.toString());
			// The new exception carries only the message built from e.
			throw new RuntimeException(errMsg);
		}

		// initialize reference descriptions
		referenceList[0] = elementServices.createReferenceDescription(
			"networkConnection",
			FeatureCategory.CONFIG,
			"NetworkConnectionElem", // elementTypeName
			false,
			false, // referencing
			false, // internal
			"SiteElem", // owningElementName
			"panel", // owningProperty
			false, // repairMode
			true, // onDeleteOfTarget
			0, // min
			1, // max
			true,
			0, // internalIdentifier
			59, // persistentInternalIdentifier
			elementServices.getFeatureCodecReference()); // featureCodec


		// initialize child group descriptions
		childGroupList[0] = elementServices.createChildGroupDescription(
			"area",
			FeatureCategory.CONFIG,
			"AreaElem", // elementTypeName
			true,
			0, // min
			40, // max
			true,
			2, // internalIdentifier
			62, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// All child groups are CONFIG, use DsElement as class object and pass true as the fourth
		// argument. Their internal ids run 2 to 105 with no gap. Each persistent id is its
		// internal id plus 60: area is 2/62 and visualizer is 105/165.
		childGroupList[1] = elementServices.createChildGroupDescription(
			"areaOther",
			FeatureCategory.CONFIG,
			"AreaOtherElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			3, // internalIdentifier
			63, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child (1..1). Where min equals max, the unnamed flag after max is
		// false.
		childGroupList[2] = elementServices.createChildGroupDescription(
			"bacnetCommand",
			FeatureCategory.CONFIG,
			"BACnetCommandPanelElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			4, // internalIdentifier
			64, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[3] = elementServices.createChildGroupDescription(
			"bacnetDevice",
			FeatureCategory.CONFIG,
			"BACnetDeviceElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			5, // internalIdentifier
			65, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[4] = elementServices.createChildGroupDescription(
			"bacnetMutingState",
			FeatureCategory.CONFIG,
			"BACnetMutingElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			6, // internalIdentifier
			66, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Range 20 to 25. This is the one group whose minimum is above 1, so a panel holds at
		// least 20 of these children.
		childGroupList[5] = elementServices.createChildGroupDescription(
			"bacnetNotificationClasses",
			FeatureCategory.CONFIG,
			"BACnetNotificationClassElem", // elementTypeName
			true,
			20, // min
			25, // max
			true,
			7, // internalIdentifier
			67, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 20 children.
		childGroupList[6] = elementServices.createChildGroupDescription(
			"bacnetSupervisedClients",
			FeatureCategory.CONFIG,
			"BACnetClientSupervisionElem", // elementTypeName
			true,
			0, // min
			20, // max
			true,
			8, // internalIdentifier
			68, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[7] = elementServices.createChildGroupDescription(
			"buzzerState",
			FeatureCategory.CONFIG,
			"BuzzerElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			9, // internalIdentifier
			69, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[8] = elementServices.createChildGroupDescription(
			"cloudGatewayConnector",
			FeatureCategory.CONFIG,
			"CloudGatewayConnectorElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			10, // internalIdentifier
			70, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 5 children.
		childGroupList[9] = elementServices.createChildGroupDescription(
			"commandStations",
			FeatureCategory.CONFIG,
			"VoiceStationElem", // elementTypeName
			true,
			0, // min
			5, // max
			true,
			11, // internalIdentifier
			71, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[10] = elementServices.createChildGroupDescription(
			"configCerloop",
			FeatureCategory.CONFIG,
			"ConfigCerloopElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			12, // internalIdentifier
			72, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 40 children, the same maximum as area.
		childGroupList[11] = elementServices.createChildGroupDescription(
			"configCoresFrx",
			FeatureCategory.CONFIG,
			"ConfigCoreFrxElem", // elementTypeName
			true,
			0, // min
			40, // max
			true,
			13, // internalIdentifier
			73, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 96 children.
		childGroupList[12] = elementServices.createChildGroupDescription(
			"configExtinguishing",
			FeatureCategory.CONFIG,
			"ConfigExtinguishingElem", // elementTypeName
			true,
			0, // min
			96, // max
			true,
			14, // internalIdentifier
			74, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 16 children.
		childGroupList[13] = elementServices.createChildGroupDescription(
			"configFats",
			FeatureCategory.CONFIG,
			"ConfigFatElem", // elementTypeName
			true,
			0, // min
			16, // max
			true,
			15, // internalIdentifier
			75, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 8 children.
		childGroupList[14] = elementServices.createChildGroupDescription(
			"configFbf",
			FeatureCategory.CONFIG,
			"ConfigFbfElem", // elementTypeName
			true,
			0, // min
			8, // max
			true,
			16, // internalIdentifier
			76, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 8 children.
		childGroupList[15] = elementServices.createChildGroupDescription(
			"configFbfAt",
			FeatureCategory.CONFIG,
			"ConfigFbfAtElem", // elementTypeName
			true,
			0, // min
			8, // max
			true,
			17, // internalIdentifier
			77, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// The group name differs from its element type name, ConfigFecSubsystemGroupElem. Lookups
		// by group name use "configFec".
		childGroupList[16] = elementServices.createChildGroupDescription(
			"configFec",
			FeatureCategory.CONFIG,
			"ConfigFecSubsystemGroupElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			18, // internalIdentifier
			78, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[17] = elementServices.createChildGroupDescription(
			"configFms",
			FeatureCategory.CONFIG,
			"ConfigFmsElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			19, // internalIdentifier
			79, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[18] = elementServices.createChildGroupDescription(
			"configFsd",
			FeatureCategory.CONFIG,
			"ConfigFsdElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			20, // internalIdentifier
			80, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 8 children.
		childGroupList[19] = elementServices.createChildGroupDescription(
			"configFsdAdapter",
			FeatureCategory.CONFIG,
			"ConfigFsdAdapterElem", // elementTypeName
			true,
			0, // min
			8, // max
			true,
			21, // internalIdentifier
			81, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[20] = elementServices.createChildGroupDescription(
			"configGatewayLegacy",
			FeatureCategory.CONFIG,
			"ConfigGatewayLegacyElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			22, // internalIdentifier
			82, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[21] = elementServices.createChildGroupDescription(
			"configGbBoard",
			FeatureCategory.CONFIG,
			"ConfigGbBoardElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			23, // internalIdentifier
			83, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[22] = elementServices.createChildGroupDescription(
			"configGbTerminal",
			FeatureCategory.CONFIG,
			"ConfigGbTerminalElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			24, // internalIdentifier
			84, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child. Note the separate controlGroupsEvac group of up to 300 further
		// down.
		childGroupList[23] = elementServices.createChildGroupDescription(
			"configGroupEvac",
			FeatureCategory.CONFIG,
			"ConfigGroupEvacElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			25, // internalIdentifier
			85, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 16 children.
		childGroupList[24] = elementServices.createChildGroupDescription(
			"configLedAnnunciator",
			FeatureCategory.CONFIG,
			"ConfigLedAnnunciatorElem", // elementTypeName
			true,
			0, // min
			16, // max
			true,
			26, // internalIdentifier
			86, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[25] = elementServices.createChildGroupDescription(
			"configOdsu",
			FeatureCategory.CONFIG,
			"ConfigOdsuElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			27, // internalIdentifier
			87, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 8 children.
		childGroupList[26] = elementServices.createChildGroupDescription(
			"configPager",
			FeatureCategory.CONFIG,
			"ConfigPagerElem", // elementTypeName
			true,
			0, // min
			8, // max
			true,
			28, // internalIdentifier
			88, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// The element type is ConfigPrinterBaseElem. The group is plural but allows at most one
		// child.
		childGroupList[27] = elementServices.createChildGroupDescription(
			"configPrinters",
			FeatureCategory.CONFIG,
			"ConfigPrinterBaseElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			29, // internalIdentifier
			89, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 16 children.
		childGroupList[28] = elementServices.createChildGroupDescription(
			"configProtectionTerminal",
			FeatureCategory.CONFIG,
			"ConfigProtectionTerminalElem", // elementTypeName
			true,
			0, // min
			16, // max
			true,
			30, // internalIdentifier
			90, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 64 children.
		childGroupList[29] = elementServices.createChildGroupDescription(
			"configRemote",
			FeatureCategory.CONFIG,
			"ConfigRemoteElem", // elementTypeName
			true,
			0, // min
			64, // max
			true,
			31, // internalIdentifier
			91, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 16 children.
		childGroupList[30] = elementServices.createChildGroupDescription(
			"configRemoteLedAnnunciator",
			FeatureCategory.CONFIG,
			"ConfigRemoteLedAnnunciatorElem", // elementTypeName
			true,
			0, // min
			16, // max
			true,
			32, // internalIdentifier
			92, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[31] = elementServices.createChildGroupDescription(
			"configStt",
			FeatureCategory.CONFIG,
			"ConfigSttElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			33, // internalIdentifier
			93, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 20 children.
		childGroupList[32] = elementServices.createChildGroupDescription(
			"configSwitches",
			FeatureCategory.CONFIG,
			"ConfigSwitchElem", // elementTypeName
			true,
			0, // min
			20, // max
			true,
			34, // internalIdentifier
			94, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 20 children.
		childGroupList[33] = elementServices.createChildGroupDescription(
			"configSynoptics",
			FeatureCategory.CONFIG,
			"ConfigSynopticElem", // elementTypeName
			true,
			0, // min
			20, // max
			true,
			35, // internalIdentifier
			95, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 16 children.
		childGroupList[34] = elementServices.createChildGroupDescription(
			"configUgas",
			FeatureCategory.CONFIG,
			"ConfigUgaElem", // elementTypeName
			true,
			0, // min
			16, // max
			true,
			36, // internalIdentifier
			96, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 8 children.
		childGroupList[35] = elementServices.createChildGroupDescription(
			"configVoice",
			FeatureCategory.CONFIG,
			"ConfigVoiceElem", // elementTypeName
			true,
			0, // min
			8, // max
			true,
			37, // internalIdentifier
			97, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[36] = elementServices.createChildGroupDescription(
			"controlGroupAlarm",
			FeatureCategory.CONFIG,
			"ControlGroupAlarmElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			38, // internalIdentifier
			98, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[37] = elementServices.createChildGroupDescription(
			"controlGroupCounter",
			FeatureCategory.CONFIG,
			"ControlGroupCounterElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			39, // internalIdentifier
			99, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 17 children.
		childGroupList[38] = elementServices.createChildGroupDescription(
			"controlGroupExtinguishing",
			FeatureCategory.CONFIG,
			"ControlGroupExtinguishingElem", // elementTypeName
			true,
			0, // min
			17, // max
			true,
			40, // internalIdentifier
			100, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 100 children.
		childGroupList[39] = elementServices.createChildGroupDescription(
			"controlGroupReleasing",
			FeatureCategory.CONFIG,
			"ControlGroupReleasingElem", // elementTypeName
			true,
			0, // min
			100, // max
			true,
			41, // internalIdentifier
			101, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// First of six control group lists capped at 300 children each: evac, fire, hvac,
		// migration, oeo and protection.
		childGroupList[40] = elementServices.createChildGroupDescription(
			"controlGroupsEvac",
			FeatureCategory.CONFIG,
			"ControlGroupEvacElem", // elementTypeName
			true,
			0, // min
			300, // max
			true,
			42, // internalIdentifier
			102, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Capped at 300.
		childGroupList[41] = elementServices.createChildGroupDescription(
			"controlGroupsFire",
			FeatureCategory.CONFIG,
			"ControlGroupFireElem", // elementTypeName
			true,
			0, // min
			300, // max
			true,
			43, // internalIdentifier
			103, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Capped at 300.
		childGroupList[42] = elementServices.createChildGroupDescription(
			"controlGroupsHvac",
			FeatureCategory.CONFIG,
			"ControlGroupHvacElem", // elementTypeName
			true,
			0, // min
			300, // max
			true,
			44, // internalIdentifier
			104, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Capped at 300.
		childGroupList[43] = elementServices.createChildGroupDescription(
			"controlGroupsMigration",
			FeatureCategory.CONFIG,
			"ControlGroupMigrationElem", // elementTypeName
			true,
			0, // min
			300, // max
			true,
			45, // internalIdentifier
			105, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Capped at 300.
		childGroupList[44] = elementServices.createChildGroupDescription(
			"controlGroupsOeo",
			FeatureCategory.CONFIG,
			"ControlGroupOeoElem", // elementTypeName
			true,
			0, // min
			300, // max
			true,
			46, // internalIdentifier
			106, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Last of the six groups capped at 300.
		childGroupList[45] = elementServices.createChildGroupDescription(
			"controlGroupsProtection",
			FeatureCategory.CONFIG,
			"ControlGroupProtectionElem", // elementTypeName
			true,
			0, // min
			300, // max
			true,
			47, // internalIdentifier
			107, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 15 children, unlike the 300 cap of the groups above.
		childGroupList[46] = elementServices.createChildGroupDescription(
			"controlGroupsVoice",
			FeatureCategory.CONFIG,
			"ControlGroupVoiceElem", // elementTypeName
			true,
			0, // min
			15, // max
			true,
			48, // internalIdentifier
			108, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[47] = elementServices.createChildGroupDescription(
			"ctrlReportLoggingState",
			FeatureCategory.CONFIG,
			"ControlReportLoggingElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			49, // internalIdentifier
			109, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 100 children.
		childGroupList[48] = elementServices.createChildGroupDescription(
			"historyEntries",
			FeatureCategory.CONFIG,
			"ConfigHistoryEntryElem", // elementTypeName
			true,
			0, // min
			100, // max
			true,
			50, // internalIdentifier
			110, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Start of the incident groups. Each one from here through incidentTimeSyncLoss is a
		// mandatory single child (1..1, flag false), with internal ids 51 to 67.
		childGroupList[49] = elementServices.createChildGroupDescription(
			"incidentBootCompleted",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemBootCompletedElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			51, // internalIdentifier
			111, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[50] = elementServices.createChildGroupDescription(
			"incidentCleanupEvents",
			FeatureCategory.CONFIG,
			"IncidentFaultCleanupEventsElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			52, // internalIdentifier
			112, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[51] = elementServices.createChildGroupDescription(
			"incidentConfigCorrupt",
			FeatureCategory.CONFIG,
			"IncidentFaultSystemConfigCorruptElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			53, // internalIdentifier
			113, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[52] = elementServices.createChildGroupDescription(
			"incidentControlOutputAutomatic",
			FeatureCategory.CONFIG,
			"IncidentControlOutputAutomaticElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			54, // internalIdentifier
			114, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[53] = elementServices.createChildGroupDescription(
			"incidentControlOutputManual",
			FeatureCategory.CONFIG,
			"IncidentControlOutputManualElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			55, // internalIdentifier
			115, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[54] = elementServices.createChildGroupDescription(
			"incidentFactoryReset",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemFactoryResetElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			56, // internalIdentifier
			116, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[55] = elementServices.createChildGroupDescription(
			"incidentLedTestInProgress",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemLedTestInProgressElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			57, // internalIdentifier
			117, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[56] = elementServices.createChildGroupDescription(
			"incidentMaintenanceReminder",
			FeatureCategory.CONFIG,
			"IncidentInfoServiceRequestMaintenanceReminderElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			58, // internalIdentifier
			118, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[57] = elementServices.createChildGroupDescription(
			"incidentMCLinkEnabled",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemMCLinkEnabledElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			59, // internalIdentifier
			119, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[58] = elementServices.createChildGroupDescription(
			"incidentPreconfigLoaded",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemPreconfigLoadedElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			60, // internalIdentifier
			120, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[59] = elementServices.createChildGroupDescription(
			"incidentReducedFunctions",
			FeatureCategory.CONFIG,
			"IncidentFaultSystemReducedFunctionsElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			61, // internalIdentifier
			121, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[60] = elementServices.createChildGroupDescription(
			"incidentStationRestarted",
			FeatureCategory.CONFIG,
			"IncidentFaultSystemStationRestartedElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			62, // internalIdentifier
			122, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[61] = elementServices.createChildGroupDescription(
			"incidentStationWrongType",
			FeatureCategory.CONFIG,
			"IncidentFaultSystemStationWrongTypeElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			63, // internalIdentifier
			123, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[62] = elementServices.createChildGroupDescription(
			"incidentSystemAnalyzerEnabled",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemSystemAnalyzerEnabledElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			64, // internalIdentifier
			124, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[63] = elementServices.createChildGroupDescription(
			"incidentTimeLost",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemTimeLostElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			65, // internalIdentifier
			125, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[64] = elementServices.createChildGroupDescription(
			"incidentTimeMasterUnreachable",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemTimeMasterUnreachableElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			66, // internalIdentifier
			126, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Last mandatory incident group, internal id 67 and persistent id 127.
		childGroupList[65] = elementServices.createChildGroupDescription(
			"incidentTimeSyncLoss",
			FeatureCategory.CONFIG,
			"IncidentFaultTimeSyncLossElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			67, // internalIdentifier
			127, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child again, after the run of mandatory incident groups.
		childGroupList[66] = elementServices.createChildGroupDescription(
			"lockService",
			FeatureCategory.CONFIG,
			"LockServiceElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			68, // internalIdentifier
			128, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 4 children.
		childGroupList[67] = elementServices.createChildGroupDescription(
			"moduleAmplifier",
			FeatureCategory.CONFIG,
			"ModuleAmplifierElem", // elementTypeName
			true,
			0, // min
			4, // max
			true,
			69, // internalIdentifier
			129, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[68] = elementServices.createChildGroupDescription(
			"moduleComfortDisplay",
			FeatureCategory.CONFIG,
			"ModuleComfortDisplayElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			70, // internalIdentifier
			130, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 2 children.
		childGroupList[69] = elementServices.createChildGroupDescription(
			"moduleCPU",
			FeatureCategory.CONFIG,
			"ModuleCPUElem", // elementTypeName
			true,
			0, // min
			2, // max
			true,
			71, // internalIdentifier
			131, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[70] = elementServices.createChildGroupDescription(
			"moduleDact",
			FeatureCategory.CONFIG,
			"ModuleDactElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			72, // internalIdentifier
			132, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child, the only mandatory group among the module groups.
		childGroupList[71] = elementServices.createChildGroupDescription(
			"moduleEthernet",
			FeatureCategory.CONFIG,
			"ModuleEthernetBaseElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			73, // internalIdentifier
			133, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[72] = elementServices.createChildGroupDescription(
			"moduleEvacMaster",
			FeatureCategory.CONFIG,
			"ModuleEvacMasterElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			74, // internalIdentifier
			134, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 4 children.
		childGroupList[73] = elementServices.createChildGroupDescription(
			"moduleEvacSlave",
			FeatureCategory.CONFIG,
			"ModuleEvacSlaveElem", // elementTypeName
			true,
			0, // min
			4, // max
			true,
			75, // internalIdentifier
			135, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[74] = elementServices.createChildGroupDescription(
			"moduleFbaCh",
			FeatureCategory.CONFIG,
			"ModuleFbaChElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			76, // internalIdentifier
			136, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// The element type is ModuleInputOutputControlElem, although the group is named
		// "moduleIoControl".
		childGroupList[75] = elementServices.createChildGroupDescription(
			"moduleIoControl",
			FeatureCategory.CONFIG,
			"ModuleInputOutputControlElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			77, // internalIdentifier
			137, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 5 children.
		childGroupList[76] = elementServices.createChildGroupDescription(
			"moduleMicrophone",
			FeatureCategory.CONFIG,
			"ModuleMicrophoneElem", // elementTypeName
			true,
			0, // min
			5, // max
			true,
			78, // internalIdentifier
			138, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[77] = elementServices.createChildGroupDescription(
			"modulePeriphery",
			FeatureCategory.CONFIG,
			"ModulePeripheryElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			79, // internalIdentifier
			139, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[78] = elementServices.createChildGroupDescription(
			"moduleReleasing",
			FeatureCategory.CONFIG,
			"ModuleReleasingElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			80, // internalIdentifier
			140, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[79] = elementServices.createChildGroupDescription(
			"moduleRingSwitch",
			FeatureCategory.CONFIG,
			"ModuleRingSwitchBaseElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			81, // internalIdentifier
			141, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Placed after moduleRingSwitch because the sort ignores case. Optional, up to 40
		// children.
		childGroupList[80] = elementServices.createChildGroupDescription(
			"modulesCardCage",
			FeatureCategory.CONFIG,
			"ModuleCardCageElem", // elementTypeName
			true,
			0, // min
			40, // max
			true,
			82, // internalIdentifier
			142, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 16 children.
		childGroupList[81] = elementServices.createChildGroupDescription(
			"modulesLedIndicator",
			FeatureCategory.CONFIG,
			"ModuleLedIndicatorBaseElem", // elementTypeName
			true,
			0, // min
			16, // max
			true,
			83, // internalIdentifier
			143, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 2 children.
		childGroupList[82] = elementServices.createChildGroupDescription(
			"modulesMXL",
			FeatureCategory.CONFIG,
			"ModuleMXLFcl2004Elem", // elementTypeName
			true,
			0, // min
			2, // max
			true,
			84, // internalIdentifier
			144, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 16 children.
		childGroupList[83] = elementServices.createChildGroupDescription(
			"modulesSwitchesFto2023",
			FeatureCategory.CONFIG,
			"ModuleSwitchFto2023Elem", // elementTypeName
			true,
			0, // min
			16, // max
			true,
			85, // internalIdentifier
			145, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Group name and element type name differ; the type is ModuleTerminalFto2021Elem.
		childGroupList[84] = elementServices.createChildGroupDescription(
			"moduleTerminalGb",
			FeatureCategory.CONFIG,
			"ModuleTerminalFto2021Elem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			86, // internalIdentifier
			146, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[85] = elementServices.createChildGroupDescription(
			"moduleVdsInputOutput",
			FeatureCategory.CONFIG,
			"ModuleVdsInputOutputElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			87, // internalIdentifier
			147, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[86] = elementServices.createChildGroupDescription(
			"moduleVoiceCPU",
			FeatureCategory.CONFIG,
			"ModuleVoiceCPUElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			88, // internalIdentifier
			148, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional, up to 20 children.
		childGroupList[87] = elementServices.createChildGroupDescription(
			"moduleVoiceSwitch",
			FeatureCategory.CONFIG,
			"ModuleVoiceSwitchElem", // elementTypeName
			true,
			0, // min
			20, // max
			true,
			89, // internalIdentifier
			149, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[88] = elementServices.createChildGroupDescription(
			"moduleVoIP",
			FeatureCategory.CONFIG,
			"ModuleVoIPElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			90, // internalIdentifier
			150, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[89] = elementServices.createChildGroupDescription(
			"mpdMigrationContainer",
			FeatureCategory.CONFIG,
			"MPDMigrationContainerElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			91, // internalIdentifier
			151, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child. networkLegacy and networkVoice below are optional.
		childGroupList[90] = elementServices.createChildGroupDescription(
			"network",
			FeatureCategory.CONFIG,
			"NetworkElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			92, // internalIdentifier
			152, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[91] = elementServices.createChildGroupDescription(
			"networkLegacy",
			FeatureCategory.CONFIG,
			"NetworkLegacyElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			93, // internalIdentifier
			153, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[92] = elementServices.createChildGroupDescription(
			"networkVoice",
			FeatureCategory.CONFIG,
			"NetworkVoiceElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			94, // internalIdentifier
			154, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// The element type is ConfigPmiElem. Optional single child.
		childGroupList[93] = elementServices.createChildGroupDescription(
			"pmi",
			FeatureCategory.CONFIG,
			"ConfigPmiElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			95, // internalIdentifier
			155, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[94] = elementServices.createChildGroupDescription(
			"powerSupply",
			FeatureCategory.CONFIG,
			"ModulePowerSupplyElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			96, // internalIdentifier
			156, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// The five root groups, rootBACnet through rootOperation, are each a mandatory single
		// child, with internal ids 97 to 101.
		childGroupList[95] = elementServices.createChildGroupDescription(
			"rootBACnet",
			FeatureCategory.CONFIG,
			"SubPanelRootBACnetElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			97, // internalIdentifier
			157, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[96] = elementServices.createChildGroupDescription(
			"rootControl",
			FeatureCategory.CONFIG,
			"SubPanelRootControlElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			98, // internalIdentifier
			158, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[97] = elementServices.createChildGroupDescription(
			"rootDetection",
			FeatureCategory.CONFIG,
			"SubPanelRootDetectionElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			99, // internalIdentifier
			159, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[98] = elementServices.createChildGroupDescription(
			"rootNetwork",
			FeatureCategory.CONFIG,
			"SubPanelRootNetworkElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			100, // internalIdentifier
			160, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Mandatory single child.
		childGroupList[99] = elementServices.createChildGroupDescription(
			"rootOperation",
			FeatureCategory.CONFIG,
			"SubPanelRootOperationElem", // elementTypeName
			true,
			1, // min
			1, // max
			false,
			101, // internalIdentifier
			161, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[100] = elementServices.createChildGroupDescription(
			"smartphone",
			FeatureCategory.CONFIG,
			"ConfigSmartphoneElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			102, // internalIdentifier
			162, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Optional single child.
		childGroupList[101] = elementServices.createChildGroupDescription(
			"tool",
			FeatureCategory.CONFIG,
			"ConfigToolElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			103, // internalIdentifier
			163, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Range 1 to 10. At least one child is required, and because min and max differ the flag
		// is true.
		childGroupList[102] = elementServices.createChildGroupDescription(
			"verifications",
			FeatureCategory.CONFIG,
			"VerificationInterventionElem", // elementTypeName
			true,
			1, // min
			10, // max
			true,
			104, // internalIdentifier
			164, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// Last child group: internal id 105 and persistent id 165. It fills slot 103, the final
		// slot of the 104-entry array.
		childGroupList[103] = elementServices.createChildGroupDescription(
			"visualizer",
			FeatureCategory.CONFIG,
			"ConfigVisualizerElem", // elementTypeName
			true,
			0, // min
			1, // max
			true,
			105, // internalIdentifier
			165, // persistentInternalIdentifier
			class$com$siemens$fsp$epos$ds$DsElement == null ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement, // dsElement class object
			elementServices.getFeatureCodecChildGroup()); // featureCodec

		// commands
		final CommandInfo[] commandInfos = new CommandInfo[]{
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
			CommandPoolImpl.rqOffFreezeSelectedP2Outputs, 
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
			CommandPoolImpl.rqUpdateIncompatibleFirmware
		};

		// inherit existing properties
		final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// FC20Element.elementTypeDescription() is read three times and must return its complete
		// description each time. The expected size subtracts one slot per overwritten index. For
		// example, with 20 inherited properties the merged list has 20 + 50 - 1 = 69 entries.
		final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// If the list holds exactly that many entries, toArray fills the given array. A longer
		// list gets a fresh array of its own size. A shorter one leaves null after its last entry.
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// inherit existing references
		final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList(); 
		// Nothing is overwritten among references, so the size is the plain sum of the two
		// lengths.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Inherited references keep their positions from 0.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		// The panel's reference follows at offset fatherReferences.length. With two inherited
		// references, networkConnection lands at index 2.
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// inherit existing child groups
		final ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList(); 
		// Child groups are merged by plain concatenation; none is overwritten.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		// Inherited child groups keep positions 0 to fatherChildGroups.length - 1.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		// The 104 own groups start at index fatherChildGroups.length, in the order listed above.
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The static field is assigned only here, after all lists are built, so any failure above
		// leaves it unchanged. Properties, references and child groups are merged with the
		// parent's lists, but commandInfos is passed exactly as listed above. The type name
		// matches the "PanelElem" used in the error message, and 168 comes after the last
		// child-group persistent id, 165.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, 
			newReferenceList, 
			newChildGroupList, 
			commandInfos, 
			Discipline.FIRE, // discipline
			ElementCategory.PANEL, // elementCategory
			"PanelElem", // elementTypeName
			false, // isInternal
			168); // persistentInternalIdentifier
	}

}
