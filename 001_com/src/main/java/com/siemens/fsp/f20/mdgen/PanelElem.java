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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Each index constant below picks a slot in an array for one value type. Each COUNT constant is
 * one past the highest index of its kind, so a new property needs both a new index and a larger
 * count.
 */
public abstract class PanelElem extends FC20Element implements PanelInterface, QbusInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface, ControlOutputModeInterface, EquipmentNumberInterface, CloudGatewayConnectorInterface {

  //generate properties array indexes
  //=================================

  private static final int INT_PROPERTIES_COUNT = 20;
  /**
   * INT slots start at 3, so slots 0 to 2 get no name in this class. The count of 20 is the last
   * index, 19, plus one.
   */
  protected static final int INT_eventState = 3;
  protected static final int INT_gatewayIncidentsLimit = 4;
  protected static final int INT_hwAddress = 5;
  protected static final int INT_hwCategory = 6;
  protected static final int INT_hwType = 7;
  protected static final int INT_localIncidentsLimit = 8;
  protected static final int INT_maintenanceReminderInterval = 9;
  protected static final int INT_modeValue = 10;
  protected static final int INT_nextAddressAutoConfig = 11;
  protected static final int INT_nextSequenceNbrPanel = 12;
  protected static final int INT_nextSequenceNbrTool = 13;
  protected static final int INT_operationExpected = 14;
  protected static final int INT_presentValue = 15;
  protected static final int INT_reliability = 16;
  protected static final int INT_replicatedIncidentsLimit = 17;
  protected static final int INT_silenced = 18;
  protected static final int INT_trackingValue = 19;

  /**
   * LONG slots run from 1 to 7, which leaves slot 0 unnamed here. The count of 8 is 7 plus one.
   */
  private static final int LONG_PROPERTIES_COUNT = 8;
  protected static final int LONG_configChangeOnPanelUtc = 1;
  protected static final int LONG_configChangeOnToolUtc = 2;
  protected static final int LONG_eventTimeStamp1ToOffNormal = 3;
  protected static final int LONG_eventTimeStamp2ToFault = 4;
  protected static final int LONG_eventTimeStamp3ToNormal = 5;
  protected static final int LONG_maintenanceReminderDate = 6;
  protected static final int LONG_persistentProcessDataChangeOnPanelUtc = 7;

  /**
   * BOOLEAN slots are the only ones that start at 0. They run to 10, so the count is 11.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 11;
  protected static final int BOOLEAN_enableIncidentStationRestarted = 0;
  protected static final int BOOLEAN_enableProtectionApplication = 1;
  protected static final int BOOLEAN_enableStopOnAckedGlobalAfterTs = 2;
  protected static final int BOOLEAN_hasMCLinkEnabled = 3;
  protected static final int BOOLEAN_hasRevisionsAvailable = 4;
  protected static final int BOOLEAN_isExternalStatusIndicationEnabled = 5;
  protected static final int BOOLEAN_isLegacyGatewayAllowed = 6;
  protected static final int BOOLEAN_maintenanceRequiredFlag = 7;
  protected static final int BOOLEAN_statusFlag1InAlarm = 8;
  protected static final int BOOLEAN_statusFlag2Fault = 9;
  protected static final int BOOLEAN_useMaintenanceReminder = 10;

  /**
   * OBJECT slots start at 6 and end at 20, which gives a count of 21. Renumbering a slot changes
   * which array entry that name reads and writes.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 21;
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
  protected static final int OBJECT_ackedTransition2ToFault = 7;
  protected static final int OBJECT_ackedTransition3ToNormal = 8;
  protected static final int OBJECT_bacnetObjectName = 9;
  protected static final int OBJECT_controlOutputMode = 10;
  protected static final int OBJECT_deviceInternalStatusIndication = 11;
  protected static final int OBJECT_equipmentNumber = 12;
  protected static final int OBJECT_ethernetMacAddress = 13;
  protected static final int OBJECT_installedLicense = 14;
  protected static final int OBJECT_internalAiMode = 15;
  protected static final int OBJECT_proxy = 16;
  protected static final int OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal = 17;
  protected static final int OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobalAfterTs = 18;
  protected static final int OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal = 19;
  protected static final int OBJECT_swVersion = 20;

  /**
   * Child group slots run from 2 to 105, so slots 0 and 1 are unnamed here and the count is 106.
   */
  private static final int CHILD_GROUPS_COUNT = 106;
  protected static final int childGroup_area = 2;
  protected static final int childGroup_areaOther = 3;
  protected static final int childGroup_bacnetCommand = 4;
  protected static final int childGroup_bacnetDevice = 5;
  protected static final int childGroup_bacnetMutingState = 6;
  protected static final int childGroup_bacnetNotificationClasses = 7;
  protected static final int childGroup_bacnetSupervisedClients = 8;
  protected static final int childGroup_buzzerState = 9;
  protected static final int childGroup_cloudGatewayConnector = 10;
  protected static final int childGroup_commandStations = 11;
  protected static final int childGroup_configCerloop = 12;
  protected static final int childGroup_configCoresFrx = 13;
  protected static final int childGroup_configExtinguishing = 14;
  protected static final int childGroup_configFats = 15;
  protected static final int childGroup_configFbf = 16;
  protected static final int childGroup_configFbfAt = 17;
  protected static final int childGroup_configFec = 18;
  protected static final int childGroup_configFms = 19;
  protected static final int childGroup_configFsd = 20;
  protected static final int childGroup_configFsdAdapter = 21;
  protected static final int childGroup_configGatewayLegacy = 22;
  protected static final int childGroup_configGbBoard = 23;
  protected static final int childGroup_configGbTerminal = 24;
  protected static final int childGroup_configGroupEvac = 25;
  protected static final int childGroup_configLedAnnunciator = 26;
  protected static final int childGroup_configOdsu = 27;
  protected static final int childGroup_configPager = 28;
  protected static final int childGroup_configPrinters = 29;
  protected static final int childGroup_configProtectionTerminal = 30;
  protected static final int childGroup_configRemote = 31;
  protected static final int childGroup_configRemoteLedAnnunciator = 32;
  protected static final int childGroup_configStt = 33;
  protected static final int childGroup_configSwitches = 34;
  protected static final int childGroup_configSynoptics = 35;
  protected static final int childGroup_configUgas = 36;
  protected static final int childGroup_configVoice = 37;
  protected static final int childGroup_controlGroupAlarm = 38;
  protected static final int childGroup_controlGroupCounter = 39;
  protected static final int childGroup_controlGroupExtinguishing = 40;
  protected static final int childGroup_controlGroupReleasing = 41;
  protected static final int childGroup_controlGroupsEvac = 42;
  protected static final int childGroup_controlGroupsFire = 43;
  protected static final int childGroup_controlGroupsHvac = 44;
  protected static final int childGroup_controlGroupsMigration = 45;
  protected static final int childGroup_controlGroupsOeo = 46;
  protected static final int childGroup_controlGroupsProtection = 47;
  protected static final int childGroup_controlGroupsVoice = 48;
  protected static final int childGroup_ctrlReportLoggingState = 49;
  protected static final int childGroup_historyEntries = 50;
  protected static final int childGroup_incidentBootCompleted = 51;
  protected static final int childGroup_incidentCleanupEvents = 52;
  protected static final int childGroup_incidentConfigCorrupt = 53;
  protected static final int childGroup_incidentControlOutputAutomatic = 54;
  protected static final int childGroup_incidentControlOutputManual = 55;
  protected static final int childGroup_incidentFactoryReset = 56;
  protected static final int childGroup_incidentLedTestInProgress = 57;
  protected static final int childGroup_incidentMaintenanceReminder = 58;
  protected static final int childGroup_incidentMCLinkEnabled = 59;
  protected static final int childGroup_incidentPreconfigLoaded = 60;
  protected static final int childGroup_incidentReducedFunctions = 61;
  protected static final int childGroup_incidentStationRestarted = 62;
  protected static final int childGroup_incidentStationWrongType = 63;
  protected static final int childGroup_incidentSystemAnalyzerEnabled = 64;
  protected static final int childGroup_incidentTimeLost = 65;
  protected static final int childGroup_incidentTimeMasterUnreachable = 66;
  protected static final int childGroup_incidentTimeSyncLoss = 67;
  protected static final int childGroup_lockService = 68;
  protected static final int childGroup_moduleAmplifier = 69;
  protected static final int childGroup_moduleComfortDisplay = 70;
  protected static final int childGroup_moduleCPU = 71;
  protected static final int childGroup_moduleDact = 72;
  protected static final int childGroup_moduleEthernet = 73;
  protected static final int childGroup_moduleEvacMaster = 74;
  protected static final int childGroup_moduleEvacSlave = 75;
  protected static final int childGroup_moduleFbaCh = 76;
  protected static final int childGroup_moduleIoControl = 77;
  protected static final int childGroup_moduleMicrophone = 78;
  protected static final int childGroup_modulePeriphery = 79;
  protected static final int childGroup_moduleReleasing = 80;
  protected static final int childGroup_moduleRingSwitch = 81;
  protected static final int childGroup_modulesCardCage = 82;
  protected static final int childGroup_modulesLedIndicator = 83;
  protected static final int childGroup_modulesMXL = 84;
  protected static final int childGroup_modulesSwitchesFto2023 = 85;
  protected static final int childGroup_moduleTerminalGb = 86;
  protected static final int childGroup_moduleVdsInputOutput = 87;
  protected static final int childGroup_moduleVoiceCPU = 88;
  protected static final int childGroup_moduleVoiceSwitch = 89;
  protected static final int childGroup_moduleVoIP = 90;
  protected static final int childGroup_mpdMigrationContainer = 91;
  protected static final int childGroup_network = 92;
  protected static final int childGroup_networkLegacy = 93;
  protected static final int childGroup_networkVoice = 94;
  protected static final int childGroup_pmi = 95;
  protected static final int childGroup_powerSupply = 96;
  protected static final int childGroup_rootBACnet = 97;
  protected static final int childGroup_rootControl = 98;
  protected static final int childGroup_rootDetection = 99;
  protected static final int childGroup_rootNetwork = 100;
  protected static final int childGroup_rootOperation = 101;
  protected static final int childGroup_smartphone = 102;
  protected static final int childGroup_tool = 103;
  protected static final int childGroup_verifications = 104;
  protected static final int childGroup_visualizer = 105;

  /**
   * The single reference uses slot 0, so the count is 1.
   */
  private static final int REFERENCES_COUNT = 1;
  protected static final int reference_networkConnection = 0;


  // the super elements possess properties, childgroups and references, too
  // so put the reference to those in the final array, too
  private static final String[] superElements = new String[] {
    "PanelElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "CloudGatewayConnectorInterface",
    "ConfigurationAppendixableInterface",
    "ControlOutputModeInterface",
    "EposElement",
    "EquipmentNumberInterface",
    "FC20Element",
    "PanelInterface",
    "QbusInterface",
    "ReferenceableInterface"
  };

  /**
   * The description is static, so all PanelElem instances share it. It stays null until the first
   * instance is built.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Creates the shared element type description on first use.
   */
  protected PanelElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Only the first construction builds the description. Every later construction finds it
    // already set and skips this step.
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }



  /**
   * Default constructor, only initialises the arrays.
   */
  public PanelElem() throws com.siemens.fsp.quickstep.loader.QuickletException {
    // Going through the protected constructor makes sure the superclass setup and the shared
    // description exist before initArrays runs.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  /**
   * Constructor with decode data which carry the XML-elements with
   * element properties or references.
   * @param   decodeData  the xml data
   */
  public PanelElem(DecodeData decodeData) throws QuickletException {
    // The arrays are set up first and decode fills them from the XML after that. Calling decode
    // earlier would hand it arrays that initArrays has not prepared yet.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Any QuickletException thrown while decoding ends the construction, so no half-decoded
    // element reaches the caller.
    decode(decodeData);
  }




  /**
   * Constructor using the provided map of IDs && properties.
   *
   * @param   _properties   the properties and references
   */
  public PanelElem(Map _properties)
           throws com.siemens.fsp.quickstep.loader.QuickletException {
    // This follows the same order as the decode constructor: shared setup, then arrays, then the
    // supplied values.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // setFields runs last so the map's properties and references go into arrays that already
    // exist. The map is raw, so no types are checked here.
    setFields(_properties);
  } // ***** end of constructor *****

	// cached data type class objects, loaded lazily by name
	static Class bacnetAckedTransitionEnumClass;
	/**
	 * Each of these fields caches a Class object. The conditional expressions below call class$
	 * with the class name only while the field is still null, then store the result so later
	 * entries reuse it. The test and the store are not synchronized, so two first uses at the same
	 * moment would both call class$ for the same name. The String entry is shared by
	 * bacnetObjectName, equipmentNumber, ethernetMacAddress and installedLicense.
	 */
	static Class stringClass;
	/**
	 * Used only by controlOutputMode.
	 */
	static Class controlOutputModeEnumClass;
	/**
	 * Used only by deviceInternalStatusIndication.
	 */
	static Class deviceInternalStatusIndicationEnumClass;
	/**
	 * Used only by internalAiMode.
	 */
	static Class internalAiModeEnumClass;
	/**
	 * Shared by the three multi-value properties stopOnAckedGlobal, stopOnAckedGlobalAfterTs and
	 * stopOnAckedLocal.
	 */
	static Class alarmingDeviceTypeEnumClass;
	/**
	 * Used only by swVersion, which is the one property read through the version codec.
	 */
	static Class versionClass;
	/**
	 * Passed as the class object of all 104 child groups, whatever their element type name.
	 */
	static Class dsElementClass;
	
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
				bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = class$("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, // data type class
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
				bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = class$("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, // data type class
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
				bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = class$("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, // data type class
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
				stringClass == null ? stringClass = class$("java.lang.String") : stringClass, // data type class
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
				controlOutputModeEnumClass == null ? controlOutputModeEnumClass = class$("com.siemens.fsp.f20.mdgen.ControlOutputModeEnum") : controlOutputModeEnumClass, // data type class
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
				deviceInternalStatusIndicationEnumClass == null ? deviceInternalStatusIndicationEnumClass = class$("com.siemens.fsp.f20.mdgen.DeviceInternalStatusIndicationEnum") : deviceInternalStatusIndicationEnumClass, // data type class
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
				stringClass == null ? stringClass = class$("java.lang.String") : stringClass, // data type class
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
				stringClass == null ? stringClass = class$("java.lang.String") : stringClass, // data type class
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
				stringClass == null ? stringClass = class$("java.lang.String") : stringClass, // data type class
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
				internalAiModeEnumClass == null ? internalAiModeEnumClass = class$("com.siemens.fsp.f20.mdgen.InternalAiModeEnum") : internalAiModeEnumClass, // data type class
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
				alarmingDeviceTypeEnumClass == null ? alarmingDeviceTypeEnumClass = class$("com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum") : alarmingDeviceTypeEnumClass, // data type class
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
				alarmingDeviceTypeEnumClass == null ? alarmingDeviceTypeEnumClass = class$("com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum") : alarmingDeviceTypeEnumClass, // data type class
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
				alarmingDeviceTypeEnumClass == null ? alarmingDeviceTypeEnumClass = class$("com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum") : alarmingDeviceTypeEnumClass, // data type class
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
				versionClass == null ? versionClass = class$("com.siemens.fsp.epos.tl.Version") : versionClass, // data type class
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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
			dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsElement class object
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

    /**
     * Initialization of arrays for the storage of property values.
     */
    private void initArrays() {
        // Array lengths must cover the highest slot used anywhere in this class: intProperties up
        // to 19, longProperties up to 7, booleanProperties up to 10 and objectProperties up to 20.
        // Adding a property beyond these bounds without growing the array causes an
        // ArrayIndexOutOfBoundsException in the accessor.
        featureArray.intProperties = new int[20];
        featureArray.longProperties = new long[8];
        featureArray.booleanProperties = new boolean[11];
        featureArray.objectProperties = new Object[21];
        featureArray.childGroupList = createList(106);
        featureArray.referenceList = createList(1);
        // Defaults can only be written once every array above exists, so this call has to stay
        // last in initArrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Used for the initialization of derived classes where the arrays are
     * allocated in the base class.
     */
    protected void initDerivedPropertiesArrays() {
        // The super call runs first, so any default it writes into a shared slot is overridden by
        // the assignments below. Slots not assigned here, such as longProperties[0],
        // intProperties[1..2] and objectProperties[0..5], keep whatever the super call leaves or
        // the Java default of 0, false or null.
        super.initDerivedPropertiesArrays();
        // The three acknowledgement slots start as ACKED. Their setters reject null because they
        // call value.equals, so through this class these slots never become null and the casting
        // getters always return a constant.
        featureArray.objectProperties[6] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[7] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[8] = BACnetAckedTransitionEnum.ACKED;
        featureArray.longProperties[1] = 0L;
        featureArray.longProperties[2] = 0L;
        featureArray.booleanProperties[0] = false;
        featureArray.booleanProperties[1] = false;
        featureArray.booleanProperties[2] = false;
        featureArray.intProperties[3] = 0;
        featureArray.longProperties[3] = 0L;
        featureArray.longProperties[4] = 0L;
        featureArray.longProperties[5] = 0L;
        featureArray.intProperties[4] = 5000;
        featureArray.booleanProperties[3] = false;
        featureArray.booleanProperties[4] = false;
        featureArray.intProperties[5] = 8;
        featureArray.intProperties[6] = 1;
        featureArray.intProperties[7] = 511;
        featureArray.booleanProperties[5] = false;
        featureArray.booleanProperties[6] = false;
        featureArray.intProperties[8] = 10000;
        featureArray.longProperties[6] = 1199145600000L;
        featureArray.intProperties[9] = 12;
        featureArray.booleanProperties[7] = false;
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[11] = 0;
        featureArray.intProperties[12] = 4194302;
        featureArray.intProperties[13] = 1;
        featureArray.intProperties[14] = 0;
        featureArray.longProperties[7] = 0L;
        featureArray.intProperties[15] = 0;
        featureArray.intProperties[16] = 0;
        featureArray.intProperties[17] = 20000;
        featureArray.intProperties[18] = 3;
        featureArray.booleanProperties[8] = false;
        featureArray.booleanProperties[9] = false;
        featureArray.intProperties[19] = 0;
        featureArray.booleanProperties[10] = false;
        // intProperties[0] is written last, after the super call, so it ends up as 1 whatever the
        // super call stored there.
        featureArray.intProperties[0] = 1;
    }


    /**
     * Returns the element type description of this element.
     *
     * @return the element type description.
     */
	public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description without creating it. It stays null until the
        // static elementTypeDescription() has run. Every persistent setter dereferences the result
        // to get the property list, so that accessor must have been called before the first
        // persistent write.
        return PanelElem.elementTypeDescription;
    }

    /**
     * Returns the device element type description.
     *
     * @return the device element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation happens only here, on the first call. Later calls return the same
        // instance, shared by all PanelElem objects.
        if (PanelElem.elementTypeDescription == null)
            PanelElem.createElementTypeDescription();
        return PanelElem.elementTypeDescription;
    }



    public String[] getSuperElements() {
        // Returns a fresh copy, so a caller that modifies the result cannot change the shared
        // static superElements array seen by other elements.
        String[] arrayToReturn = new String[PanelElem.superElements.length];
        System.arraycopy(PanelElem.superElements, 0, arrayToReturn, 0, PanelElem.superElements.length);
        return arrayToReturn;
    }


    // property methods
    // ****************

    /**
     * Returns the value of the property <code>ackedTransition1ToOffNormal</code>.<br/>
     * This property indicates if the transition to "offnormal" has been acknowledged on the BACnet interface. It is
     * set on incoming BACnetAcknowledgeAlarm messages for the offnormal transition. It is cleared for an offnormal
     * transition if in a fault situation a normal transition occurs (the panel then immediately sends a
     * BACnetReset-AckedTransition message, which has an effect on all connected OPs - otherwise the
     * ackedTransition3ToNormal is immediately set to ACKED, because that state is not leaved) or if a new
     * offnormal transition occurs by system events (e.g. a new triggering event on a point immediately after a
     * resetSilentAck and the point is in silent state).<br/>
     * If the point is not in an unacked transition state, the value is ACKED. <br/>
     * Default Value: ACKED.
     *
     * @return value of the ackedTransition1ToOffNormal property
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // Reads without taking the lock that the setters hold. A reader therefore sees either the
        // old or the new reference, never a partial value, because reference writes are atomic.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }


    /**
     * Returns the value of the property <code>ackedTransition2ToFault</code>.<br/>
     * This property indicates if the transition to "fault" has been acknowledged on the BACnet interface. It is
     * set on incoming BACnetAcknowledgeAlarm messages for the fault transition. It is cleared for a fault transition
     * if in a fault situation a normal transition occurs (the panel then immediately sends a
     * BACnetReset-AckedTransition message, which has an effect on all connected OPs - otherwise the
     * ackedTransition3ToNormal is immediately set to ACKED, because that state is not leaved) or if a new
     * fault transition occurs by system events (e.g. a new triggering event on a point immediately after a
     * resetSilentAck and the point is in silent state).<br/>
     * If the point is not in an unacked transition state, the value is ACKED. <br/>
     * Default Value: ACKED.
     *
     * @return value of the ackedTransition2ToFault property
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }


    /**
     * Returns the value of the property <code>ackedTransition3ToNormal</code>.<br/>
     * This property indicates if the transition to "normal" has been acknowledged on the BACnet interface. It is
     * set on incoming BAcnetAcknowledgeAlarm messages for the normal transition or if in a fault situation a normal
     * transition occurs. The normal state is not leaved if the point is not in a transition state.<br/>
     * If the point is not in an unacked transition state, the value is ACKED.<br/>
     * Default Value: ACKED.
     *
     * @return value of the ackedTransition3ToNormal property
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }


    /**
     * Returns the value of the property <code>bacnetObjectName</code>.<br/>
     * This property is used to expose all relevant object names read by the BACnet Client (for example object alias).
     *
     * @return value of the bacnetObjectName property
     */
    public String getBacnetObjectName() {
        // No default is assigned for this slot, so the getter returns null until the slot is
        // filled by code outside this class. There is no setter here.
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }


    /**
     * Returns the value of the property <code>configChangeOnPanelUtc</code> (index 13).<br/>
     * Timestamp of the last change of configuration data. This property is set by the panel and is used to keep
     * consistency with the configuration data between a panel and the tool.<br/>
     * Default Value: 0.
     *
     * @return value of the configChangeOnPanelUtc property
     */
    public long getConfigChangeOnPanelUtc() {
        // Property index 13 maps to longProperties[1]. The same pair appears in
        // setConfigChangeOnPanelUtc and must be changed together.
        return featureArray.longProperties[LONG_configChangeOnPanelUtc];
    }


    /**
     * Returns the value of the property <code>configChangeOnToolUtc</code> (index 14).<br/>
     * Timestamp of the last change of configuration data. This property is set by the tool and is used to keep
     * consistency with the configuration data between a panel and the tool.<br/>
     * Default Value: 0.
     *
     * @return value of the configChangeOnToolUtc property
     */
    public long getConfigChangeOnToolUtc() {
        return featureArray.longProperties[LONG_configChangeOnToolUtc];
    }


    /**
     * Returns the value of the property <code>controlOutputMode</code> (index 15).<br/>
     * This property is used to indicate the control output mode of the device.
     *
     * @return value of the controlOutputMode property
     */
    public ControlOutputModeEnum getControlOutputMode() {
        // The slot has no default, so the getter returns null until setControlOutputMode has
        // stored a value.
        return (ControlOutputModeEnum)featureArray.objectProperties[OBJECT_controlOutputMode];
    }


    /**
     * Returns the value of the property <code>deviceInternalStatusIndication</code> (index 16).<br/>
     * This property is used to indicate the status of the device internal status indication output.<br/>
     * Having control over this output the over all silencing of all devices can be done.
     *
     * @return value of the deviceInternalStatusIndication property
     */
    public DeviceInternalStatusIndicationEnum getDeviceInternalStatusIndication() {
        return (DeviceInternalStatusIndicationEnum)featureArray.objectProperties[OBJECT_deviceInternalStatusIndication];
    }


    /**
     * Returns the value of the property <code>enableIncidentStationRestarted</code> (index 17).<br/>
     * If set the automatic incident transmission about restarted stations is enabled.<br/>
     * Default Value: false.
     *
     * @return value of the enableIncidentStationRestarted property
     */
    public boolean getEnableIncidentStationRestarted() {
        return featureArray.booleanProperties[BOOLEAN_enableIncidentStationRestarted];
    }


    /**
     * Returns the value of the property <code>enableProtectionApplication</code> (index 18).<br/>
     * Default Value: false.
     *
     * @return value of the enableProtectionApplication property
     */
    public boolean getEnableProtectionApplication() {
        return featureArray.booleanProperties[BOOLEAN_enableProtectionApplication];
    }


    /**
     * Returns the value of the property <code>enableStopOnAckedGlobalAfterTs</code> (index 19).<br/>
     * If set, then reaction on acknowledges of the later of 2 events (DoS receiving and acknowledge) is also stopped.
     * Acknowledges of the first event are always stopped.<br/>
     * Default Value: false.
     *
     * @return value of the enableStopOnAckedGlobalAfterTs property
     */
    public boolean getEnableStopOnAckedGlobalAfterTs() {
        return featureArray.booleanProperties[BOOLEAN_enableStopOnAckedGlobalAfterTs];
    }


    /**
     * Returns the value of the property <code>equipmentNumber</code> (index 20).<br/>
     * This property is used to keep the equipment number that is set by the BACnet Client.
     *
     * @return value of the equipmentNumber property
     */
    public String getEquipmentNumber() {
        return (String)featureArray.objectProperties[OBJECT_equipmentNumber];
    }


    /**
     * Returns the value of the property <code>ethernetMacAddress</code> (index 21).<br/>
     * This property is used to read the ethernet address of the device.
     *
     * @return value of the ethernetMacAddress property
     */
    public String getEthernetMacAddress() {
        return (String)featureArray.objectProperties[OBJECT_ethernetMacAddress];
    }


    /**
     * Returns the value of the property <code>eventState</code> (index 22).<br/>
     * This attribute shall indicate the event
     * state of this object. The normal state shall be the state corresponding to the absence of
     * any event, fault, or offnormal condition being detected.<br/>
     * Default Value: 0.
     *
     * @return value of the eventState property
     */
    public int getEventState() {
        // Property index 22 maps to intProperties[3]. Its setter only updates memory and notifies;
        // it does not store the value persistently.
        return featureArray.intProperties[INT_eventState];
    }


    /**
     * Returns the value of the property <code>eventTimeStamp1ToOffNormal</code> (index 23).<br/>
     * This property is used to keep the timestamp of the last event which caused a transition to
     * offnormal.<br/>
     * Default Value: 0.
     *
     * @return value of the eventTimeStamp1ToOffNormal property
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }


    /**
     * Returns the value of the property <code>eventTimeStamp2ToFault</code> (index 24).<br/>
     * This property is used to keep the timestamp of the last event which caused a transition to
     * fault.<br/>
     * Default Value: 0.
     *
     * @return value of the eventTimeStamp2ToFault property
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }


    /**
     * Returns the value of the property <code>eventTimeStamp3ToNormal</code> (index 25).<br/>
     * This property is used to keep the timestamp of the last event which caused a transition to
     * normal.<br/>
     * Default Value: 0.
     *
     * @return value of the eventTimeStamp3ToNormal property
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }


    /**
     * Returns the value of the property <code>gatewayIncidentsLimit</code> (index 26).<br/>
     * Maximum number of DoS messages that are made available per transmission via a gateway.<br/>
     * Default Value: 5000.
     *
     * @return value of the gatewayIncidentsLimit property
     */
    public int getGatewayIncidentsLimit() {
        // Default 5000, set in initDerivedPropertiesArrays.
        return featureArray.intProperties[INT_gatewayIncidentsLimit];
    }


    /**
     * Returns the value of the property <code>hasMCLinkEnabled</code> (index 27).<br/>
     * This flag indicates whether the local communication via MC link is enabled.<br/>
     * Default Value: false.
     *
     * @return value of the hasMCLinkEnabled property
     */
    public boolean getHasMCLinkEnabled() {
        return featureArray.booleanProperties[BOOLEAN_hasMCLinkEnabled];
    }


    /**
     * Returns the value of the property <code>hasRevisionsAvailable</code> (index 28).<br/>
     * This property is used to indicate that revisions are installed on this panel.<br/>
     * Value true means, the panel has (at least one) previous revision available for upload/downgrade.<br/>
     * Default Value: false.
     *
     * @return value of the hasRevisionsAvailable property
     */
    public boolean getHasRevisionsAvailable() {
        return featureArray.booleanProperties[BOOLEAN_hasRevisionsAvailable];
    }


    /**
     * Returns the value of the property <code>hwAddress</code> (index 29).<br/>
     * This property is used to keep the hw-address.<br/>
     * Default Value: 8.
     *
     * @return value of the hwAddress property
     */
    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }


    /**
     * Returns the value of the property <code>hwCategory</code> (index 30).<br/>
     * This property is used to keep the hw-category.<br/>
     * Default Value: 1.
     *
     * @return value of the hwCategory property
     */
    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }


    /**
     * Returns the value of the property <code>hwType</code> (index 31).<br/>
     * This property is used to keep the hw-type.<br/>
     * Default Value: 511.
     *
     * @return value of the hwType property
     */
    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }


    /**
     * Returns the value of the property <code>installedLicense</code> (index 32).<br/>
     * This property is used to read the installed license.
     *
     * @return value of the installedLicense property
     */
    public String getInstalledLicense() {
        return (String)featureArray.objectProperties[OBJECT_installedLicense];
    }


    /**
     * Returns the value of the property <code>internalAiMode</code> (index 33).<br/>
     * This property is used to indicate the mode of the device internal analog input<br/>
     * used for exos status indication control.
     *
     * @return value of the internalAiMode property
     */
    public InternalAiModeEnum getInternalAiMode() {
        return (InternalAiModeEnum)featureArray.objectProperties[OBJECT_internalAiMode];
    }


    /**
     * Returns the value of the property <code>isExternalStatusIndicationEnabled</code> (index 34).<br/>
     * This property is used to indicate if the external status indication is enabled on the device.<br/>
     * Value true means, the buzzer and the EXOS are getting data from the external status indication input.<br/>
     * Default Value: false.
     *
     * @return value of the isExternalStatusIndicationEnabled property
     */
    public boolean getIsExternalStatusIndicationEnabled() {
        return featureArray.booleanProperties[BOOLEAN_isExternalStatusIndicationEnabled];
    }


    /**
     * Returns the value of the property <code>isLegacyGatewayAllowed</code> (index 35).<br/>
     * If set to true a gateway relationship is established with an older device then there is newCSVFormat defined for
     * this gateway connector. For more details see precondition of newCSVFormat property.<br/>
     * Default Value: false.
     *
     * @return value of the isLegacyGatewayAllowed property
     */
    public boolean getIsLegacyGatewayAllowed() {
        return featureArray.booleanProperties[BOOLEAN_isLegacyGatewayAllowed];
    }


    /**
     * Returns the value of the property <code>localIncidentsLimit</code> (index 36).<br/>
     * Maximum number of DoS messages that are made available per transmission.<br/>
     * Default Value: 10000.
     *
     * @return value of the localIncidentsLimit property
     */
    public int getLocalIncidentsLimit() {
        return featureArray.intProperties[INT_localIncidentsLimit];
    }


    /**
     * Returns the value of the property <code>maintenanceReminderDate</code> (index 37).<br/>
     * Date and time for next maintenance reminder message in milliseconds since the Epoch.<br/>
     * Default Value: 1199145600000L.
     *
     * @return value of the maintenanceReminderDate property
     */
    public long getMaintenanceReminderDate() {
        return featureArray.longProperties[LONG_maintenanceReminderDate];
    }


    /**
     * Returns the value of the property <code>maintenanceReminderInterval</code> (index 38).<br/>
     * Interval in months when next maintenance reminder message after optain of OK from the Controller will be
     * activated.<br/>
     * Default Value: 12.
     *
     * @return value of the maintenanceReminderInterval property
     */
    public int getMaintenanceReminderInterval() {
        return featureArray.intProperties[INT_maintenanceReminderInterval];
    }


    /**
     * Returns the value of the property <code>maintenanceRequiredFlag</code> (index 39).<br/>
     * This property is used to signal that a maintenance is required.
     *
     * @return value of the maintenanceRequiredFlag property
     */
    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }


    /**
     * Returns the value of the property <code>modeValue</code> (index 40).<br/>
     * This property is used to indicate the current mode value. Some values are hardcoded.
     * Additional values are generic and there meaning is added by strategy implementer.
     *
     * @return value of the modeValue property
     */
    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }


    /**
     * Returns the value of the property <code>nextAddressAutoConfig</code> (index 41).<br/>
     * The property is used to keep the next address value for the
     * automatic configuration of EP.<br/>
     * Default Value: 0.
     *
     * @return value of the nextAddressAutoConfig property
     */
    public int getNextAddressAutoConfig() {
        return featureArray.intProperties[INT_nextAddressAutoConfig];
    }


    /**
     * Returns the value of the property <code>nextSequenceNbrPanel</code> (index 42).<br/>
     * Last sequence number reserved by the panel side. This property is used to save/backup
     * sequence numbers:
     * <code>nextFreeSequenceNumberPanel <= NextSequenceNumberPanel</code>.<br/>
     * Default Value: 4194302.
     *
     * @return value of the nextSequenceNbrPanel property
     */
    public int getNextSequenceNbrPanel() {
        // Persistent counter with a default of 4194302. setNextSequenceNbrPanel writes it through
        // storePersistentValue under property index 42.
        return featureArray.intProperties[INT_nextSequenceNbrPanel];
    }


    /**
     * Returns the value of the property <code>nextSequenceNbrTool</code> (index 43).<br/>
     * Last sequence number reserved by the tool side. This property is used to save/backup
     * sequence numbers:
     * <code>nextFreeSecuenceNumbertool <= NextSequenceNumbertool</code>.<br/>
     * Default Value: 1.
     *
     * @return value of the nextSequenceNbrTool property
     */
    public int getNextSequenceNbrTool() {
        return featureArray.intProperties[INT_nextSequenceNbrTool];
    }


    /**
     * Returns the value of the property <code>operationExpected</code> (index 44).<br/>
     * This value is used to implement the logic that will indicate the operation is whether still expected or not.<br/>
     * 0: no operation expected<br/>
     * 1: operation is expected<br/>
     * Default Value: 0.
     *
     * @return value of the operationExpected property
     */
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }


    /**
     * Returns the value of the property <code>persistentProcessDataChangeOnPanelUtc</code> (index 45).<br/>
     * Timestamp of the last change of process data. This property is used to keep consistency with the
     * process values between a panel and the GUI.<br/>
     * Default Value: 0.
     *
     * @return value of the persistentProcessDataChangeOnPanelUtc property
     */
    public long getPersistentProcessDataChangeOnPanelUtc() {
        return featureArray.longProperties[LONG_persistentProcessDataChangeOnPanelUtc];
    }


    /**
     * Returns the value of the property <code>presentValue</code>.<br/>
     * <code>analogValue</code> property. This property is not persistent.<br/>
     * Default Value: 0.
     *
     * @return value of the presentValue property
     */
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }


    /**
     * Returns the value of the property <code>proxy</code>.<br/>
     * Proxy instance for this panel element.
     *
     * @return value of the proxy property
     */
    public Object getProxy() {
        // The value is held as a plain Object reference. Its setter compares by identity, not
        // equals.
        return featureArray.objectProperties[OBJECT_proxy];
    }


    /**
     * Returns the value of the property <code>reliability</code>.<br/>
     * The property is used to indicate the reliability of the device.<br/>
     * Default Value: 0.
     *
     * @return value of the reliability property
     */
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }


    /**
     * Returns the value of the property <code>replicatedIncidentsLimit</code>.<br/>
     * Maximum number of DoS messages that are made available per DoS replication transmission.<br/>
     * Default Value: 20000.
     *
     * @return value of the replicatedIncidentsLimit property
     */
    public int getReplicatedIncidentsLimit() {
        return featureArray.intProperties[INT_replicatedIncidentsLimit];
    }


    /**
     * Returns the value of the property <code>silenced</code>.<br/>
     * This attribute shall indicate the current silence state of this object. The normal state
     * shall be the state corresponding to the absence of any event, fault, or offnormal
     * condition being detected.<br/>
     * If the analogValue is in normal state the value is SILENCED_OFF. Otherwise an alarm/fault/transition to normal
     * state was indicated and the silence status is the one set at the time of this indication/state change.<br/>
     * Default Value: 3.
     *
     * @return value of the silenced property
     */
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }


    /**
     * Returns the value of the property <code>statusFlag1InAlarm</code>.<br/>
     * StatusFlags attribute of analog objects. Position 1: InAlarm.
     *
     * @return value of the statusFlag1InAlarm property
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }


    /**
     * Returns the value of the property <code>statusFlag2Fault</code>.<br/>
     * StatusFlags attribute of analog objects. Position 2: Fault.
     *
     * @return value of the statusFlag2Fault property
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }


    /**
     * Returns the value of the property <code>stopOnAckedGlobal</code>.<br/>
     * List of devices that shall not cause any reaction (alarm, alert) on acknowledge events.<br/>
     * This list describes the <b>global</b> state of ACKs if a device have both OPs and local equipment connected
     * and there are only local and no global ACK events sent.<br/>
     * Hint: stopOnAckLocal has priority on stopOnAckGlobal events.<br/>
     * The returned array is a copy.
     *
     * @return value of the stopOnAckedGlobal property
     */
    public AlarmingDeviceTypeEnum[] getStopOnAckedGlobal() {
      // Requires slot 17 to hold an AlarmingDeviceTypeEnum array. No default is assigned in this
      // class, so an empty slot makes the cast length read throw a NullPointerException. A shallow
      // copy is enough because the elements are enum constants. Callers may change the returned
      // array without affecting the stored one.
      int arrayLength =
            ((AlarmingDeviceTypeEnum[])featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal]).length;
      AlarmingDeviceTypeEnum[] newArray =
          new AlarmingDeviceTypeEnum[arrayLength];
      System.arraycopy(
          featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal], 0,
          newArray, 0,
          arrayLength);
      return newArray;
    }


    /**
     * Returns the value of the property <code>stopOnAckedGlobalAfterTs</code>.<br/>
     * In addition to <code>stopOnAckedGlobal</code> the acknowledges of the later of 2 events(DoS receiving and
     * acknowledge)are also stopped.<br/>
     * The returned array is a copy.
     *
     * @return value of the stopOnAckedGlobalAfterTs property
     */
    public AlarmingDeviceTypeEnum[] getStopOnAckedGlobalAfterTs() {
      // Same copy contract as getStopOnAckedGlobal, for slot 18.
      int arrayLength =
            ((AlarmingDeviceTypeEnum[])featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobalAfterTs]).length;
      AlarmingDeviceTypeEnum[] newArray =
          new AlarmingDeviceTypeEnum[arrayLength];
      System.arraycopy(
          featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobalAfterTs], 0,
          newArray, 0,
          arrayLength);
      return newArray;
    }


    /**
     * Returns the value of the property <code>stopOnAckedLocal</code>.<br/>
     * List of devices that shall not cause any reaction (alarm, alert) on local acknowledge events.<br/>
     * This list describes the <b>local</b> state of ACKs if a device have only local equipment connected and there are
     * only local and no global ACK events sent.<br/>
     * The returned array is a copy.
     *
     * @return value of the stopOnAckedLocal property
     */
    public AlarmingDeviceTypeEnum[] getStopOnAckedLocal() {
      // Same copy contract as getStopOnAckedGlobal, for slot 19.
      int arrayLength =
            ((AlarmingDeviceTypeEnum[])featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal]).length;
      AlarmingDeviceTypeEnum[] newArray =
          new AlarmingDeviceTypeEnum[arrayLength];
      System.arraycopy(
          featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal], 0,
          newArray, 0,
          arrayLength);
      return newArray;
    }


    /**
     * Returns the value of the property <code>swVersion</code>.<br/>
     * This property is used to read the software version of the panel.
     *
     * @return value of the swVersion property
     */
    public Version getSwVersion() {
        // The cast fails with a ClassCastException if anything other than a Version was stored in
        // slot 20.
        return (Version)featureArray.objectProperties[OBJECT_swVersion];
    }


    /**
     * Returns the value of the property <code>trackingValue</code>.<br/>
     * This property has the value as defined on the tracking value keys.<br/>
     * Default Value: 0.
     *
     * @return value of the trackingValue property
     */
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }


    /**
     * Returns the value of the property <code>useMaintenanceReminder</code>.<br/>
     * This property indicates whether the maintenance reminder is used.<br/>
     * Default Value: false.
     *
     * @return value of the useMaintenanceReminder property
     */
    public boolean getUseMaintenanceReminder() {
        return featureArray.booleanProperties[BOOLEAN_useMaintenanceReminder];
    }


    /**
     * Sets the value of the property <code>ackedTransition1ToOffNormal</code>.
     *
     * @see #getAckedTransition1ToOffNormal()
     * @param value new value for ackedTransition1ToOffNormal
     * @return boolean indicating success of operation
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        // All setters lock on this, which makes compare, assign, store and notify atomic with
        // respect to each other. Getters do not take the lock.
        synchronized (this) {
            // value must not be null, because value.equals would throw a NullPointerException.
            // Setting an equal value returns true without notifying watches, so repeated writes of
            // the same state cause no events.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>ackedTransition2ToFault</code>.
     *
     * @see #getAckedTransition2ToFault()
     * @param value new value for ackedTransition2ToFault
     * @return boolean indicating success of operation
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            // Same rules as setAckedTransition1ToOffNormal, for slot 7.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>ackedTransition3ToNormal</code>.
     *
     * @see #getAckedTransition3ToNormal()
     * @param value new value for ackedTransition3ToNormal
     * @return boolean indicating success of operation
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            // Same rules as setAckedTransition1ToOffNormal, for slot 8.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>configChangeOnPanelUtc</code> (index 13).
     *
     * @see #getConfigChangeOnPanelUtc()
     * @param value new value for configChangeOnPanelUtc
     * @return boolean indicating success of operation
     */
    public final boolean setConfigChangeOnPanelUtc(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_configChangeOnPanelUtc]) {
                // The in-memory slot is updated before the persistent store is attempted. If
                // storePersistentValue fails, false is returned, the new value stays in memory,
                // and watches are not notified of it.
                featureArray.longProperties[LONG_configChangeOnPanelUtc] = value;
                // Property index 13 selects the configChangeOnPanelUtc entry in the property list.
                // Passing a different index would persist another property's descriptor.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>configChangeOnToolUtc</code> (index 14).
     *
     * @see #getConfigChangeOnToolUtc()
     * @param value new value for configChangeOnToolUtc
     * @return boolean indicating success of operation
     */
    public final boolean setConfigChangeOnToolUtc(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_configChangeOnToolUtc]) {
                featureArray.longProperties[LONG_configChangeOnToolUtc] = value;
                // Property index 14 maps to longProperties[2].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>controlOutputMode</code> (index 15).
     *
     * @see #getControlOutputMode()
     * @param value new value for controlOutputMode
     * @return boolean indicating success of operation
     */
    public final boolean setControlOutputMode(ControlOutputModeEnum value) {
        synchronized (this) {
            // value must not be null. On the first call the slot still holds null, so equals
            // returns false and the value is stored.
            if (!value.equals(featureArray.objectProperties[OBJECT_controlOutputMode])) {
                featureArray.objectProperties[OBJECT_controlOutputMode] = value;
                // Property index 15 maps to objectProperties[10].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[15], 15))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>enableIncidentStationRestarted</code> (index 17).
     *
     * @see #getEnableIncidentStationRestarted()
     * @param value new value for enableIncidentStationRestarted
     * @return boolean indicating success of operation
     */
    public final boolean setEnableIncidentStationRestarted(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_enableIncidentStationRestarted]) {
                featureArray.booleanProperties[BOOLEAN_enableIncidentStationRestarted] = value;
                // Property index 17 maps to booleanProperties[0].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>ethernetMacAddress</code> (index 21).
     *
     * @see #getEthernetMacAddress()
     * @param value new value for ethernetMacAddress
     * @return boolean indicating success of operation
     */
    public final boolean setEthernetMacAddress(String value) {
        synchronized (this) {
            // value must not be null. The slot starts as null, so the first non-null value always
            // counts as a change and is persisted under property index 21.
            if (!value.equals(featureArray.objectProperties[OBJECT_ethernetMacAddress])) {
                featureArray.objectProperties[OBJECT_ethernetMacAddress] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[21], 21))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>eventState</code> (index 22).
     *
     * @see #getEventState()
     * @param value new value for eventState
     * @return boolean indicating success of operation
     */
    public final boolean setEventState(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_eventState]) {
                // This setter only updates memory and notifies watches; there is no
                // storePersistentValue call. The same holds for the timestamp, MC link, revision,
                // maintenance-required, mode, operation, present value, reliability, silenced and
                // status flag setters.
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>eventTimeStamp1ToOffNormal</code> (index 23).
     *
     * @see #getEventTimeStamp1ToOffNormal()
     * @param value new value for eventTimeStamp1ToOffNormal
     * @return boolean indicating success of operation
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>eventTimeStamp2ToFault</code> (index 24).
     *
     * @see #getEventTimeStamp2ToFault()
     * @param value new value for eventTimeStamp2ToFault
     * @return boolean indicating success of operation
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>eventTimeStamp3ToNormal</code> (index 25).
     *
     * @see #getEventTimeStamp3ToNormal()
     * @param value new value for eventTimeStamp3ToNormal
     * @return boolean indicating success of operation
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hasMCLinkEnabled</code> (index 27).
     *
     * @see #getHasMCLinkEnabled()
     * @param value new value for hasMCLinkEnabled
     * @return boolean indicating success of operation
     */
    public final boolean setHasMCLinkEnabled(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasMCLinkEnabled]) {
                featureArray.booleanProperties[BOOLEAN_hasMCLinkEnabled] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hasRevisionsAvailable</code> (index 28).
     *
     * @see #getHasRevisionsAvailable()
     * @param value new value for hasRevisionsAvailable
     * @return boolean indicating success of operation
     */
    public final boolean setHasRevisionsAvailable(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasRevisionsAvailable]) {
                featureArray.booleanProperties[BOOLEAN_hasRevisionsAvailable] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hwAddress</code> (index 29).
     *
     * @see #getHwAddress()
     * @param value new value for hwAddress
     * @return boolean indicating success of operation
     */
    public final boolean setHwAddress(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                // Property index 29 maps to intProperties[5]. On failure the new address stays in
                // memory while false is returned.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hwCategory</code> (index 30).
     *
     * @see #getHwCategory()
     * @param value new value for hwCategory
     * @return boolean indicating success of operation
     */
    public final boolean setHwCategory(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                // Property index 30 maps to intProperties[6].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hwType</code> (index 31).
     *
     * @see #getHwType()
     * @param value new value for hwType
     * @return boolean indicating success of operation
     */
    public final boolean setHwType(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                // Property index 31 maps to intProperties[7].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>installedLicense</code> (index 32).
     *
     * @see #getInstalledLicense()
     * @param value new value for installedLicense
     * @return boolean indicating success of operation
     */
    public final boolean setInstalledLicense(String value) {
        synchronized (this) {
            // value must not be null, and the slot starts as null. Persisted under property index
            // 32, which maps to objectProperties[14].
            if (!value.equals(featureArray.objectProperties[OBJECT_installedLicense])) {
                featureArray.objectProperties[OBJECT_installedLicense] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>isLegacyGatewayAllowed</code> (index 35).
     *
     * @see #getIsLegacyGatewayAllowed()
     * @param value new value for isLegacyGatewayAllowed
     * @return boolean indicating success of operation
     */
    public final boolean setIsLegacyGatewayAllowed(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isLegacyGatewayAllowed]) {
                featureArray.booleanProperties[BOOLEAN_isLegacyGatewayAllowed] = value;
                // Property index 35 maps to booleanProperties[6].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>maintenanceReminderDate</code> (index 37).
     *
     * @see #getMaintenanceReminderDate()
     * @param value new value for maintenanceReminderDate
     * @return boolean indicating success of operation
     */
    public final boolean setMaintenanceReminderDate(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_maintenanceReminderDate]) {
                featureArray.longProperties[LONG_maintenanceReminderDate] = value;
                // The value is in milliseconds since the Epoch, the same unit as the default.
                // Property index 37 maps to longProperties[6].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>maintenanceReminderInterval</code> (index 38).
     *
     * @see #getMaintenanceReminderInterval()
     * @param value new value for maintenanceReminderInterval
     * @return boolean indicating success of operation
     */
    public final boolean setMaintenanceReminderInterval(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_maintenanceReminderInterval]) {
                featureArray.intProperties[INT_maintenanceReminderInterval] = value;
                // Property index 38 maps to intProperties[9]. The value is a count of months.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>maintenanceRequiredFlag</code> (index 39).
     *
     * @see #getMaintenanceRequiredFlag()
     * @param value new value for maintenanceRequiredFlag
     * @return boolean indicating success of operation
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>modeValue</code> (index 40).
     *
     * @see #getModeValue()
     * @param value new value for modeValue
     * @return boolean indicating success of operation
     */
    public final boolean setModeValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>nextAddressAutoConfig</code> (index 41).
     *
     * @see #getNextAddressAutoConfig()
     * @param value new value for nextAddressAutoConfig
     * @return boolean indicating success of operation
     */
    public final boolean setNextAddressAutoConfig(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_nextAddressAutoConfig]) {
                featureArray.intProperties[INT_nextAddressAutoConfig] = value;
                // Property index 41 maps to intProperties[11].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>nextSequenceNbrPanel</code> (index 42).
     *
     * @see #getNextSequenceNbrPanel()
     * @param value new value for nextSequenceNbrPanel
     * @return boolean indicating success of operation
     */
    public final boolean setNextSequenceNbrPanel(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_nextSequenceNbrPanel]) {
                featureArray.intProperties[INT_nextSequenceNbrPanel] = value;
                // Property index 42 maps to intProperties[12].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>nextSequenceNbrTool</code> (index 43).
     *
     * @see #getNextSequenceNbrTool()
     * @param value new value for nextSequenceNbrTool
     * @return boolean indicating success of operation
     */
    public final boolean setNextSequenceNbrTool(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_nextSequenceNbrTool]) {
                featureArray.intProperties[INT_nextSequenceNbrTool] = value;
                // Property index 43 maps to intProperties[13].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>operationExpected</code> (index 44).
     *
     * @see #getOperationExpected()
     * @param value new value for operationExpected
     * @return boolean indicating success of operation
     */
    public final boolean setOperationExpected(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>persistentProcessDataChangeOnPanelUtc</code> (index 45).
     *
     * @see #getPersistentProcessDataChangeOnPanelUtc()
     * @param value new value for persistentProcessDataChangeOnPanelUtc
     * @return boolean indicating success of operation
     */
    public final boolean setPersistentProcessDataChangeOnPanelUtc(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_persistentProcessDataChangeOnPanelUtc]) {
                featureArray.longProperties[LONG_persistentProcessDataChangeOnPanelUtc] = value;
                // Property index 45 maps to longProperties[7].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>presentValue</code>.
     *
     * @see #getPresentValue()
     * @param value new value for presentValue
     * @return boolean indicating success of operation
     */
    public final boolean setPresentValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>proxy</code>.
     *
     * @see #getProxy()
     * @param value new value for proxy
     * @return boolean indicating success of operation
     */
    public final boolean setProxy(Object value) {
        synchronized (this) {
            // Unlike the other object setters, this one compares by reference. A null value is
            // accepted, and a distinct but equal object still counts as a change and notifies
            // watches.
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>reliability</code>.
     *
     * @see #getReliability()
     * @param value new value for reliability
     * @return boolean indicating success of operation
     */
    public final boolean setReliability(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>silenced</code>.
     *
     * @see #getSilenced()
     * @param value new value for silenced
     * @return boolean indicating success of operation
     */
    public final boolean setSilenced(int value) {
        synchronized (this) {
            // Slot 18 starts at 3. Writing 3 again returns true without notifying.
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>statusFlag1InAlarm</code>.
     *
     * @see #getStatusFlag1InAlarm()
     * @param value new value for statusFlag1InAlarm
     * @return boolean indicating success of operation
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>statusFlag2Fault</code>.
     *
     * @see #getStatusFlag2Fault()
     * @param value new value for statusFlag2Fault
     * @return boolean indicating success of operation
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

	/**
	 * Replaces the stored list only when its contents differ. An equal array returns true without
	 * persisting or notifying watches, so repeated calls with the same contents cost nothing.
	 */
	public final boolean setStopOnAckedGlobal(AlarmingDeviceTypeEnum[] newValue)
	{
		// The lock makes the compare, replace, persist and notify steps one unit against the other
		// setters on this object. Watches are therefore notified while the lock is still held.
		synchronized (this)
		{
			// Arrays.equals treats two nulls as equal, so a null argument is a no-op only while
			// the stored value is also null. Otherwise the null reaches the length read below and
			// throws NullPointerException.
			if (!Arrays.equals(newValue, (AlarmingDeviceTypeEnum[]) featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal]))
			{
				int size = newValue.length;
				// The stored array is a fresh copy, so later writes by the caller into the array
				// they passed do not change the property.
				AlarmingDeviceTypeEnum[] tmp = new AlarmingDeviceTypeEnum[size];
				System.arraycopy(newValue, 0, tmp, 0, size);
				// The in-memory value is replaced before persisting. If the store fails, the new
				// value stays in memory and false is returned without notifying watches.
				featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal] = tmp;
				// The property-list index differs from the storage slot: object slot 17 is
				// persisted as property 52. Both numbers must change together if either moves.
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[52], 52)) return false;
				// Watches are notified only after a successful store, so they never see a value
				// that failed to persist.
				notifyElementWatches();
				return true;
			}
			else return true;
		}
	}

	/**
	 * Same flow as setStopOnAckedGlobal, with object slot 18 persisted as property 53.
	 */
	public final boolean setStopOnAckedGlobalAfterTs(AlarmingDeviceTypeEnum[] newValue)
	{
		synchronized (this)
		{
			if (!Arrays.equals(newValue, (AlarmingDeviceTypeEnum[]) featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobalAfterTs]))
			{
				int size = newValue.length;
				AlarmingDeviceTypeEnum[] tmp = new AlarmingDeviceTypeEnum[size];
				System.arraycopy(newValue, 0, tmp, 0, size);
				featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobalAfterTs] = tmp;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[53], 53)) return false;
				notifyElementWatches();
				return true;
			}
			else return true;
		}
	}

	/**
	 * Same flow as setStopOnAckedGlobal, with object slot 19 persisted as property 54.
	 */
	public final boolean setStopOnAckedLocal(AlarmingDeviceTypeEnum[] newValue)
	{
		synchronized (this)
		{
			if (!Arrays.equals(newValue, (AlarmingDeviceTypeEnum[]) featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal]))
			{
				int size = newValue.length;
				AlarmingDeviceTypeEnum[] tmp = new AlarmingDeviceTypeEnum[size];
				System.arraycopy(newValue, 0, tmp, 0, size);
				featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal] = tmp;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[54], 54)) return false;
				notifyElementWatches();
				return true;
			}
			else return true;
		}
	}

	/**
	 * Unlike the array setters, this stores the caller's reference as is, without a copy. Object
	 * slot 20 is persisted as property 55.
	 */
	public final boolean setSwVersion(Version newValue)
	{
		synchronized (this)
		{
			// The argument's equals is called, so a null argument throws NullPointerException even
			// when the stored value is null.
			if (!newValue.equals(featureArray.objectProperties[OBJECT_swVersion]))
			{
				featureArray.objectProperties[OBJECT_swVersion] = newValue;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[55], 55)) return false;
				notifyElementWatches();
				return true;
			}
			else return true;
		}
	}

	/**
	 * This value lives only in memory: there is no storePersistentValue call, so a change is never
	 * persisted. Property-list index 56, between 55 and 57, is not used by any setter here.
	 */
	public final boolean setTrackingValue(int newValue)
	{
		synchronized (this)
		{
			// Because nothing is persisted, this setter cannot fail and returns true on every
			// path.
			if (newValue != featureArray.intProperties[INT_trackingValue])
			{
				featureArray.intProperties[INT_trackingValue] = newValue;
				notifyElementWatches();
				return true;
			}
			else return true;
		}
	}

	/**
	 * Boolean slot 10 is persisted as property 57. As with the other setters, a failed store
	 * leaves the new value in memory and returns false.
	 */
	public final boolean setUseMaintenanceReminder(boolean newValue)
	{
		synchronized (this)
		{
			if (newValue != featureArray.booleanProperties[BOOLEAN_useMaintenanceReminder])
			{
				featureArray.booleanProperties[BOOLEAN_useMaintenanceReminder] = newValue;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[57], 57)) return false;
				notifyElementWatches();
				return true;
			}
			else return true;
		}
	}

	/**
	 * Reads reference-list slot 0. None of the getters below take the object lock, so they can run
	 * while a setter is in progress.
	 */
	public EposObjectId[] getNetworkConnection()
	{
		// The empty array only carries the element type for the result.
		return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_networkConnection);
	}

	/**
	 * Child-group getters read fixed slots of childGroupList, beginning at 2 in this class. Each
	 * slot number must match the type requested for it.
	 */
	public AreaElem[] getArea()
	{
		return (AreaElem[]) featureArray.childGroupList.toArray(new AreaElem[0], childGroup_area);
	}

	public AreaOtherElem[] getAreaOther()
	{
		return (AreaOtherElem[]) featureArray.childGroupList.toArray(new AreaOtherElem[0], childGroup_areaOther);
	}

	/**
	 * Single-child getters cast the element held at the slot. A slot holding another type fails
	 * here with ClassCastException.
	 */
	public BACnetCommandPanelElem getBacnetCommand()
	{
		return (BACnetCommandPanelElem) featureArray.childGroupList.getSingle(childGroup_bacnetCommand);
	}

	public BACnetDeviceElem getBacnetDevice()
	{
		return (BACnetDeviceElem) featureArray.childGroupList.getSingle(childGroup_bacnetDevice);
	}

	public BACnetMutingElem getBacnetMutingState()
	{
		return (BACnetMutingElem) featureArray.childGroupList.getSingle(childGroup_bacnetMutingState);
	}

	public BACnetNotificationClassElem[] getBacnetNotificationClasses()
	{
		return (BACnetNotificationClassElem[]) featureArray.childGroupList.toArray(new BACnetNotificationClassElem[0], childGroup_bacnetNotificationClasses);
	}

	public BACnetClientSupervisionElem[] getBacnetSupervisedClients()
	{
		return (BACnetClientSupervisionElem[]) featureArray.childGroupList.toArray(new BACnetClientSupervisionElem[0], childGroup_bacnetSupervisedClients);
	}

	public BuzzerElem getBuzzerState()
	{
		return (BuzzerElem) featureArray.childGroupList.getSingle(childGroup_buzzerState);
	}

	public CloudGatewayConnectorElem[] getCloudGatewayConnector()
	{
		return (CloudGatewayConnectorElem[]) featureArray.childGroupList.toArray(new CloudGatewayConnectorElem[0], childGroup_cloudGatewayConnector);
	}

	public VoiceStationElem[] getCommandStations()
	{
		return (VoiceStationElem[]) featureArray.childGroupList.toArray(new VoiceStationElem[0], childGroup_commandStations);
	}

	public ConfigCerloopElem[] getConfigCerloop()
	{
		return (ConfigCerloopElem[]) featureArray.childGroupList.toArray(new ConfigCerloopElem[0], childGroup_configCerloop);
	}

	public ConfigCoreFrxElem[] getConfigCoresFrx()
	{
		return (ConfigCoreFrxElem[]) featureArray.childGroupList.toArray(new ConfigCoreFrxElem[0], childGroup_configCoresFrx);
	}

	public ConfigExtinguishingElem[] getConfigExtinguishing()
	{
		return (ConfigExtinguishingElem[]) featureArray.childGroupList.toArray(new ConfigExtinguishingElem[0], childGroup_configExtinguishing);
	}

	public ConfigFatElem[] getConfigFats()
	{
		return (ConfigFatElem[]) featureArray.childGroupList.toArray(new ConfigFatElem[0], childGroup_configFats);
	}

	public ConfigFbfElem[] getConfigFbf()
	{
		return (ConfigFbfElem[]) featureArray.childGroupList.toArray(new ConfigFbfElem[0], childGroup_configFbf);
	}

	public ConfigFbfAtElem[] getConfigFbfAt()
	{
		return (ConfigFbfAtElem[]) featureArray.childGroupList.toArray(new ConfigFbfAtElem[0], childGroup_configFbfAt);
	}

	public ConfigFecSubsystemGroupElem[] getConfigFec()
	{
		return (ConfigFecSubsystemGroupElem[]) featureArray.childGroupList.toArray(new ConfigFecSubsystemGroupElem[0], childGroup_configFec);
	}

	public ConfigFmsElem[] getConfigFms()
	{
		return (ConfigFmsElem[]) featureArray.childGroupList.toArray(new ConfigFmsElem[0], childGroup_configFms);
	}

	public ConfigFsdElem[] getConfigFsd()
	{
		return (ConfigFsdElem[]) featureArray.childGroupList.toArray(new ConfigFsdElem[0], childGroup_configFsd);
	}

	public ConfigFsdAdapterElem[] getConfigFsdAdapter()
	{
		return (ConfigFsdAdapterElem[]) featureArray.childGroupList.toArray(new ConfigFsdAdapterElem[0], childGroup_configFsdAdapter);
	}

	public ConfigGatewayLegacyElem[] getConfigGatewayLegacy()
	{
		return (ConfigGatewayLegacyElem[]) featureArray.childGroupList.toArray(new ConfigGatewayLegacyElem[0], childGroup_configGatewayLegacy);
	}

	public ConfigGbBoardElem[] getConfigGbBoard()
	{
		return (ConfigGbBoardElem[]) featureArray.childGroupList.toArray(new ConfigGbBoardElem[0], childGroup_configGbBoard);
	}

	public ConfigGbTerminalElem[] getConfigGbTerminal()
	{
		return (ConfigGbTerminalElem[]) featureArray.childGroupList.toArray(new ConfigGbTerminalElem[0], childGroup_configGbTerminal);
	}

	public ConfigGroupEvacElem[] getConfigGroupEvac()
	{
		return (ConfigGroupEvacElem[]) featureArray.childGroupList.toArray(new ConfigGroupEvacElem[0], childGroup_configGroupEvac);
	}

	public ConfigLedAnnunciatorElem[] getConfigLedAnnunciator()
	{
		return (ConfigLedAnnunciatorElem[]) featureArray.childGroupList.toArray(new ConfigLedAnnunciatorElem[0], childGroup_configLedAnnunciator);
	}

	public ConfigOdsuElem[] getConfigOdsu()
	{
		return (ConfigOdsuElem[]) featureArray.childGroupList.toArray(new ConfigOdsuElem[0], childGroup_configOdsu);
	}

	public ConfigPagerElem[] getConfigPager()
	{
		return (ConfigPagerElem[]) featureArray.childGroupList.toArray(new ConfigPagerElem[0], childGroup_configPager);
	}

	public ConfigPrinterBaseElem[] getConfigPrinters()
	{
		return (ConfigPrinterBaseElem[]) featureArray.childGroupList.toArray(new ConfigPrinterBaseElem[0], childGroup_configPrinters);
	}

	public ConfigProtectionTerminalElem[] getConfigProtectionTerminal()
	{
		return (ConfigProtectionTerminalElem[]) featureArray.childGroupList.toArray(new ConfigProtectionTerminalElem[0], childGroup_configProtectionTerminal);
	}

	public ConfigRemoteElem[] getConfigRemote()
	{
		return (ConfigRemoteElem[]) featureArray.childGroupList.toArray(new ConfigRemoteElem[0], childGroup_configRemote);
	}

	public ConfigRemoteLedAnnunciatorElem[] getConfigRemoteLedAnnunciator()
	{
		return (ConfigRemoteLedAnnunciatorElem[]) featureArray.childGroupList.toArray(new ConfigRemoteLedAnnunciatorElem[0], childGroup_configRemoteLedAnnunciator);
	}

	public ConfigSttElem[] getConfigStt()
	{
		return (ConfigSttElem[]) featureArray.childGroupList.toArray(new ConfigSttElem[0], childGroup_configStt);
	}

	public ConfigSwitchElem[] getConfigSwitches()
	{
		return (ConfigSwitchElem[]) featureArray.childGroupList.toArray(new ConfigSwitchElem[0], childGroup_configSwitches);
	}

	public ConfigSynopticElem[] getConfigSynoptics()
	{
		return (ConfigSynopticElem[]) featureArray.childGroupList.toArray(new ConfigSynopticElem[0], childGroup_configSynoptics);
	}

	public ConfigUgaElem[] getConfigUgas()
	{
		return (ConfigUgaElem[]) featureArray.childGroupList.toArray(new ConfigUgaElem[0], childGroup_configUgas);
	}

	public ConfigVoiceElem[] getConfigVoice()
	{
		return (ConfigVoiceElem[]) featureArray.childGroupList.toArray(new ConfigVoiceElem[0], childGroup_configVoice);
	}

	public ControlGroupAlarmElem[] getControlGroupAlarm()
	{
		return (ControlGroupAlarmElem[]) featureArray.childGroupList.toArray(new ControlGroupAlarmElem[0], childGroup_controlGroupAlarm);
	}

	public ControlGroupCounterElem[] getControlGroupCounter()
	{
		return (ControlGroupCounterElem[]) featureArray.childGroupList.toArray(new ControlGroupCounterElem[0], childGroup_controlGroupCounter);
	}

	public ControlGroupExtinguishingElem[] getControlGroupExtinguishing()
	{
		return (ControlGroupExtinguishingElem[]) featureArray.childGroupList.toArray(new ControlGroupExtinguishingElem[0], childGroup_controlGroupExtinguishing);
	}

	public ControlGroupReleasingElem[] getControlGroupReleasing()
	{
		return (ControlGroupReleasingElem[]) featureArray.childGroupList.toArray(new ControlGroupReleasingElem[0], childGroup_controlGroupReleasing);
	}

	public ControlGroupEvacElem[] getControlGroupsEvac()
	{
		return (ControlGroupEvacElem[]) featureArray.childGroupList.toArray(new ControlGroupEvacElem[0], childGroup_controlGroupsEvac);
	}

	public ControlGroupFireElem[] getControlGroupsFire()
	{
		return (ControlGroupFireElem[]) featureArray.childGroupList.toArray(new ControlGroupFireElem[0], childGroup_controlGroupsFire);
	}

	public ControlGroupHvacElem[] getControlGroupsHvac()
	{
		return (ControlGroupHvacElem[]) featureArray.childGroupList.toArray(new ControlGroupHvacElem[0], childGroup_controlGroupsHvac);
	}

	public ControlGroupMigrationElem[] getControlGroupsMigration()
	{
		return (ControlGroupMigrationElem[]) featureArray.childGroupList.toArray(new ControlGroupMigrationElem[0], childGroup_controlGroupsMigration);
	}

	public ControlGroupOeoElem[] getControlGroupsOeo()
	{
		return (ControlGroupOeoElem[]) featureArray.childGroupList.toArray(new ControlGroupOeoElem[0], childGroup_controlGroupsOeo);
	}

	public ControlGroupProtectionElem[] getControlGroupsProtection()
	{
		return (ControlGroupProtectionElem[]) featureArray.childGroupList.toArray(new ControlGroupProtectionElem[0], childGroup_controlGroupsProtection);
	}

	public ControlGroupVoiceElem[] getControlGroupsVoice()
	{
		return (ControlGroupVoiceElem[]) featureArray.childGroupList.toArray(new ControlGroupVoiceElem[0], childGroup_controlGroupsVoice);
	}

	public ControlReportLoggingElem getCtrlReportLoggingState()
	{
		return (ControlReportLoggingElem) featureArray.childGroupList.getSingle(childGroup_ctrlReportLoggingState);
	}

	public ConfigHistoryEntryElem[] getHistoryEntries()
	{
		return (ConfigHistoryEntryElem[]) featureArray.childGroupList.toArray(new ConfigHistoryEntryElem[0], childGroup_historyEntries);
	}

	public IncidentInfoSystemBootCompletedElem getIncidentBootCompleted()
	{
		return (IncidentInfoSystemBootCompletedElem) featureArray.childGroupList.getSingle(childGroup_incidentBootCompleted);
	}

	public IncidentFaultCleanupEventsElem getIncidentCleanupEvents()
	{
		return (IncidentFaultCleanupEventsElem) featureArray.childGroupList.getSingle(childGroup_incidentCleanupEvents);
	}

	public IncidentFaultSystemConfigCorruptElem getIncidentConfigCorrupt()
	{
		return (IncidentFaultSystemConfigCorruptElem) featureArray.childGroupList.getSingle(childGroup_incidentConfigCorrupt);
	}

	public IncidentControlOutputAutomaticElem getIncidentControlOutputAutomatic()
	{
		return (IncidentControlOutputAutomaticElem) featureArray.childGroupList.getSingle(childGroup_incidentControlOutputAutomatic);
	}

	public IncidentControlOutputManualElem getIncidentControlOutputManual()
	{
		return (IncidentControlOutputManualElem) featureArray.childGroupList.getSingle(childGroup_incidentControlOutputManual);
	}

	public IncidentInfoSystemFactoryResetElem getIncidentFactoryReset()
	{
		return (IncidentInfoSystemFactoryResetElem) featureArray.childGroupList.getSingle(childGroup_incidentFactoryReset);
	}

	public IncidentInfoSystemLedTestInProgressElem getIncidentLedTestInProgress()
	{
		return (IncidentInfoSystemLedTestInProgressElem) featureArray.childGroupList.getSingle(childGroup_incidentLedTestInProgress);
	}

	public IncidentInfoServiceRequestMaintenanceReminderElem getIncidentMaintenanceReminder()
	{
		return (IncidentInfoServiceRequestMaintenanceReminderElem) featureArray.childGroupList.getSingle(childGroup_incidentMaintenanceReminder);
	}

	public IncidentInfoSystemMCLinkEnabledElem getIncidentMCLinkEnabled()
	{
		return (IncidentInfoSystemMCLinkEnabledElem) featureArray.childGroupList.getSingle(childGroup_incidentMCLinkEnabled);
	}

	public IncidentInfoSystemPreconfigLoadedElem getIncidentPreconfigLoaded()
	{
		return (IncidentInfoSystemPreconfigLoadedElem) featureArray.childGroupList.getSingle(childGroup_incidentPreconfigLoaded);
	}

	public IncidentFaultSystemReducedFunctionsElem getIncidentReducedFunctions()
	{
		return (IncidentFaultSystemReducedFunctionsElem) featureArray.childGroupList.getSingle(childGroup_incidentReducedFunctions);
	}

	public IncidentFaultSystemStationRestartedElem getIncidentStationRestarted()
	{
		return (IncidentFaultSystemStationRestartedElem) featureArray.childGroupList.getSingle(childGroup_incidentStationRestarted);
	}

	public IncidentFaultSystemStationWrongTypeElem getIncidentStationWrongType()
	{
		return (IncidentFaultSystemStationWrongTypeElem) featureArray.childGroupList.getSingle(childGroup_incidentStationWrongType);
	}

	public IncidentInfoSystemSystemAnalyzerEnabledElem getIncidentSystemAnalyzerEnabled()
	{
		return (IncidentInfoSystemSystemAnalyzerEnabledElem) featureArray.childGroupList.getSingle(childGroup_incidentSystemAnalyzerEnabled);
	}

	public IncidentInfoSystemTimeLostElem getIncidentTimeLost()
	{
		return (IncidentInfoSystemTimeLostElem) featureArray.childGroupList.getSingle(childGroup_incidentTimeLost);
	}

	public IncidentInfoSystemTimeMasterUnreachableElem getIncidentTimeMasterUnreachable()
	{
		return (IncidentInfoSystemTimeMasterUnreachableElem) featureArray.childGroupList.getSingle(childGroup_incidentTimeMasterUnreachable);
	}

	public IncidentFaultTimeSyncLossElem getIncidentTimeSyncLoss()
	{
		return (IncidentFaultTimeSyncLossElem) featureArray.childGroupList.getSingle(childGroup_incidentTimeSyncLoss);
	}

	public LockServiceElem[] getLockService()
	{
		return (LockServiceElem[]) featureArray.childGroupList.toArray(new LockServiceElem[0], childGroup_lockService);
	}

	public ModuleAmplifierElem[] getModuleAmplifier()
	{
		return (ModuleAmplifierElem[]) featureArray.childGroupList.toArray(new ModuleAmplifierElem[0], childGroup_moduleAmplifier);
	}

	public ModuleComfortDisplayElem[] getModuleComfortDisplay()
	{
		return (ModuleComfortDisplayElem[]) featureArray.childGroupList.toArray(new ModuleComfortDisplayElem[0], childGroup_moduleComfortDisplay);
	}

	public ModuleCPUElem[] getModuleCPU()
	{
		return (ModuleCPUElem[]) featureArray.childGroupList.toArray(new ModuleCPUElem[0], childGroup_moduleCPU);
	}

	public ModuleDactElem[] getModuleDact()
	{
		return (ModuleDactElem[]) featureArray.childGroupList.toArray(new ModuleDactElem[0], childGroup_moduleDact);
	}

	public ModuleEthernetBaseElem getModuleEthernet()
	{
		return (ModuleEthernetBaseElem) featureArray.childGroupList.getSingle(childGroup_moduleEthernet);
	}

	public ModuleEvacMasterElem[] getModuleEvacMaster()
	{
		return (ModuleEvacMasterElem[]) featureArray.childGroupList.toArray(new ModuleEvacMasterElem[0], childGroup_moduleEvacMaster);
	}

	public ModuleEvacSlaveElem[] getModuleEvacSlave()
	{
		return (ModuleEvacSlaveElem[]) featureArray.childGroupList.toArray(new ModuleEvacSlaveElem[0], childGroup_moduleEvacSlave);
	}

	public ModuleFbaChElem[] getModuleFbaCh()
	{
		return (ModuleFbaChElem[]) featureArray.childGroupList.toArray(new ModuleFbaChElem[0], childGroup_moduleFbaCh);
	}

  public ModuleInputOutputControlElem[] getModuleIoControl() {
    // The number 77 picks the group to read. The cast to ModuleInputOutputControlElem[] succeeds
    // only when the returned array's runtime type is that array type or a subtype, so a number
    // pointing at a group of another type fails here with ClassCastException.
    return (ModuleInputOutputControlElem[]) featureArray.childGroupList.toArray(new ModuleInputOutputControlElem[0], childGroup_moduleIoControl);
  }

  public ModuleMicrophoneElem[] getModuleMicrophone() {
    // Group 78, read as ModuleMicrophoneElem[]; the number and the cast type must match the same
    // group.
    return (ModuleMicrophoneElem[]) featureArray.childGroupList.toArray(new ModuleMicrophoneElem[0], childGroup_moduleMicrophone);
  }

  public ModulePeripheryElem[] getModulePeriphery() {
    // Group 79, read as ModulePeripheryElem[]; the cast fails if the number names a group of
    // another type.
    return (ModulePeripheryElem[]) featureArray.childGroupList.toArray(new ModulePeripheryElem[0], childGroup_modulePeriphery);
  }

  public ModuleReleasingElem[] getModuleReleasing() {
    // Group 80, read as ModuleReleasingElem[].
    return (ModuleReleasingElem[]) featureArray.childGroupList.toArray(new ModuleReleasingElem[0], childGroup_moduleReleasing);
  }

  public ModuleRingSwitchBaseElem[] getModuleRingSwitch() {
    // Group 81, read as ModuleRingSwitchBaseElem[], so entries may be any subtype of that base.
    return (ModuleRingSwitchBaseElem[]) featureArray.childGroupList.toArray(new ModuleRingSwitchBaseElem[0], childGroup_moduleRingSwitch);
  }

  public ModuleCardCageElem[] getModulesCardCage() {
    // Group 82, read as ModuleCardCageElem[].
    return (ModuleCardCageElem[]) featureArray.childGroupList.toArray(new ModuleCardCageElem[0], childGroup_modulesCardCage);
  }

  public ModuleLedIndicatorBaseElem[] getModulesLedIndicator() {
    // Group 83, read as ModuleLedIndicatorBaseElem[], so entries may be any subtype of that base.
    return (ModuleLedIndicatorBaseElem[]) featureArray.childGroupList.toArray(new ModuleLedIndicatorBaseElem[0], childGroup_modulesLedIndicator);
  }

  public ModuleMXLFcl2004Elem[] getModulesMXL() {
    // Group 84, read as ModuleMXLFcl2004Elem[].
    return (ModuleMXLFcl2004Elem[]) featureArray.childGroupList.toArray(new ModuleMXLFcl2004Elem[0], childGroup_modulesMXL);
  }

  public ModuleSwitchFto2023Elem[] getModulesSwitchesFto2023() {
    // Group 85, read as ModuleSwitchFto2023Elem[].
    return (ModuleSwitchFto2023Elem[]) featureArray.childGroupList.toArray(new ModuleSwitchFto2023Elem[0], childGroup_modulesSwitchesFto2023);
  }

  public ModuleTerminalFto2021Elem[] getModuleTerminalGb() {
    // Group 86, read as ModuleTerminalFto2021Elem[].
    return (ModuleTerminalFto2021Elem[]) featureArray.childGroupList.toArray(new ModuleTerminalFto2021Elem[0], childGroup_moduleTerminalGb);
  }

  public ModuleVdsInputOutputElem[] getModuleVdsInputOutput() {
    // Group 87, read as ModuleVdsInputOutputElem[].
    return (ModuleVdsInputOutputElem[]) featureArray.childGroupList.toArray(new ModuleVdsInputOutputElem[0], childGroup_moduleVdsInputOutput);
  }

  public ModuleVoiceCPUElem[] getModuleVoiceCPU() {
    // Group 88, read as ModuleVoiceCPUElem[].
    return (ModuleVoiceCPUElem[]) featureArray.childGroupList.toArray(new ModuleVoiceCPUElem[0], childGroup_moduleVoiceCPU);
  }

  public ModuleVoiceSwitchElem[] getModuleVoiceSwitch() {
    // Group 89, read as ModuleVoiceSwitchElem[].
    return (ModuleVoiceSwitchElem[]) featureArray.childGroupList.toArray(new ModuleVoiceSwitchElem[0], childGroup_moduleVoiceSwitch);
  }

  public ModuleVoIPElem[] getModuleVoIP() {
    // Group 90, read as ModuleVoIPElem[].
    return (ModuleVoIPElem[]) featureArray.childGroupList.toArray(new ModuleVoIPElem[0], childGroup_moduleVoIP);
  }

  public MPDMigrationContainerElem[] getMpdMigrationContainer() {
    // Group 91, read as MPDMigrationContainerElem[].
    return (MPDMigrationContainerElem[]) featureArray.childGroupList.toArray(new MPDMigrationContainerElem[0], childGroup_mpdMigrationContainer);
  }

  public NetworkElem getNetwork() {
    // Group 92 holds a single child, so it is read with getSingle rather than toArray. A cast of
    // null succeeds in Java, so if getSingle yields null for an empty group, this getter returns
    // it unchanged.
    return (NetworkElem) featureArray.childGroupList.getSingle(childGroup_network);
  }

  public NetworkLegacyElem[] getNetworkLegacy() {
    // Group 93, read as NetworkLegacyElem[]. It sits between single-valued group 92 and group 94,
    // because single and multi groups share one numbering.
    return (NetworkLegacyElem[]) featureArray.childGroupList.toArray(new NetworkLegacyElem[0], childGroup_networkLegacy);
  }

  public NetworkVoiceElem[] getNetworkVoice() {
    // Group 94, read as NetworkVoiceElem[].
    return (NetworkVoiceElem[]) featureArray.childGroupList.toArray(new NetworkVoiceElem[0], childGroup_networkVoice);
  }

  public ConfigPmiElem[] getPmi() {
    // Group 95, read as ConfigPmiElem[].
    return (ConfigPmiElem[]) featureArray.childGroupList.toArray(new ConfigPmiElem[0], childGroup_pmi);
  }

  public ModulePowerSupplyElem getPowerSupply() {
    // Group 96 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (ModulePowerSupplyElem) featureArray.childGroupList.getSingle(childGroup_powerSupply);
  }

  public SubPanelRootBACnetElem getRootBACnet() {
    // Group 97 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootBACnetElem) featureArray.childGroupList.getSingle(childGroup_rootBACnet);
  }

  public SubPanelRootControlElem getRootControl() {
    // Group 98 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootControlElem) featureArray.childGroupList.getSingle(childGroup_rootControl);
  }

  public SubPanelRootDetectionElem getRootDetection() {
    // Group 99 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootDetectionElem) featureArray.childGroupList.getSingle(childGroup_rootDetection);
  }

  public SubPanelRootNetworkElem getRootNetwork() {
    // Group 100 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootNetworkElem) featureArray.childGroupList.getSingle(childGroup_rootNetwork);
  }

  public SubPanelRootOperationElem getRootOperation() {
    // Group 101 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootOperationElem) featureArray.childGroupList.getSingle(childGroup_rootOperation);
  }

  public ConfigSmartphoneElem[] getSmartphone() {
    // Group 102, read as ConfigSmartphoneElem[].
    return (ConfigSmartphoneElem[]) featureArray.childGroupList.toArray(new ConfigSmartphoneElem[0], childGroup_smartphone);
  }

  public ConfigToolElem[] getTool() {
    // Group 103, read as ConfigToolElem[].
    return (ConfigToolElem[]) featureArray.childGroupList.toArray(new ConfigToolElem[0], childGroup_tool);
  }

  public VerificationInterventionElem[] getVerifications() {
    // Group 104, read as VerificationInterventionElem[].
    return (VerificationInterventionElem[]) featureArray.childGroupList.toArray(new VerificationInterventionElem[0], childGroup_verifications);
  }

  public ConfigVisualizerElem[] getVisualizer() {
    // Group 105, read as ConfigVisualizerElem[]. It is the highest group number read by these
    // getters.
    return (ConfigVisualizerElem[]) featureArray.childGroupList.toArray(new ConfigVisualizerElem[0], childGroup_visualizer);
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToArea(AreaElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 2 is also used by removeFromArea, and the two must keep naming the same group;
    // otherwise a child added here would be looked for in a different group on removal. The
    // parameter type lets only AreaElem or its subtypes compile here. ClassCastException and
    // IllegalArgumentException are unchecked, so listing them informs callers without forcing a
    // catch.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_area));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromArea(AreaElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 2 as addToArea; change both numbers together.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_area));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToAreaOther(AreaOtherElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 3 is shared with removeFromAreaOther; keep the two numbers equal.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_areaOther));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromAreaOther(AreaOtherElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 3 as addToAreaOther.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_areaOther));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToBacnetCommand(BACnetCommandPanelElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 4 is shared with removeFromBacnetCommand; only BACnetCommandPanelElem or its subtypes
    // compile here.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommand));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromBacnetCommand(BACnetCommandPanelElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 4 as addToBacnetCommand.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommand));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToBacnetDevice(BACnetDeviceElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 5 is shared with removeFromBacnetDevice.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetDevice));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromBacnetDevice(BACnetDeviceElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 5 as addToBacnetDevice.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetDevice));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToBacnetMutingState(BACnetMutingElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 6 is shared with removeFromBacnetMutingState, and the parameter type is
    // BACnetMutingElem.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetMutingState));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromBacnetMutingState(BACnetMutingElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 6 as addToBacnetMutingState.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetMutingState));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToBacnetNotificationClasses(BACnetNotificationClassElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 7 is shared with removeFromBacnetNotificationClasses.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetNotificationClasses));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromBacnetNotificationClasses(BACnetNotificationClassElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 7 as addToBacnetNotificationClasses.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetNotificationClasses));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToBacnetSupervisedClients(BACnetClientSupervisionElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 8 is shared with removeFromBacnetSupervisedClients, and the parameter type is
    // BACnetClientSupervisionElem.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetSupervisedClients));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromBacnetSupervisedClients(BACnetClientSupervisionElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 8 as addToBacnetSupervisedClients.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetSupervisedClients));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToBuzzerState(BuzzerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 9 is shared with removeFromBuzzerState.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_buzzerState));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromBuzzerState(BuzzerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 9 as addToBuzzerState.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_buzzerState));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToCloudGatewayConnector(CloudGatewayConnectorElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 10 is shared with removeFromCloudGatewayConnector.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_cloudGatewayConnector));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromCloudGatewayConnector(CloudGatewayConnectorElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 10 as addToCloudGatewayConnector.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_cloudGatewayConnector));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToCommandStations(VoiceStationElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 11 is shared with removeFromCommandStations, and the parameter type is
    // VoiceStationElem.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commandStations));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromCommandStations(VoiceStationElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 11 as addToCommandStations.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commandStations));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigCerloop(ConfigCerloopElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 12 is shared with removeFromConfigCerloop.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configCerloop));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigCerloop(ConfigCerloopElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 12 as addToConfigCerloop.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configCerloop));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigCoresFrx(ConfigCoreFrxElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 13 is shared with removeFromConfigCoresFrx, and the parameter type is
    // ConfigCoreFrxElem.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configCoresFrx));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigCoresFrx(ConfigCoreFrxElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 13 as addToConfigCoresFrx.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configCoresFrx));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigExtinguishing(ConfigExtinguishingElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 14 is shared with removeFromConfigExtinguishing.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configExtinguishing));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigExtinguishing(ConfigExtinguishingElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 14 as addToConfigExtinguishing.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configExtinguishing));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigFats(ConfigFatElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 15 is shared with removeFromConfigFats, and the parameter type is ConfigFatElem.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFats));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigFats(ConfigFatElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 15 as addToConfigFats.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFats));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigFbf(ConfigFbfElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 16 is shared with removeFromConfigFbf. It is a separate group from group 17, which
    // takes ConfigFbfAtElem.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFbf));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigFbf(ConfigFbfElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 16 as addToConfigFbf.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFbf));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigFbfAt(ConfigFbfAtElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 17 is shared with removeFromConfigFbfAt.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFbfAt));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigFbfAt(ConfigFbfAtElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 17 as addToConfigFbfAt.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFbfAt));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigFec(ConfigFecSubsystemGroupElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 18 is shared with removeFromConfigFec, and the parameter type is
    // ConfigFecSubsystemGroupElem.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFec));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigFec(ConfigFecSubsystemGroupElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 18 as addToConfigFec.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFec));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigFms(ConfigFmsElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 19 is shared with removeFromConfigFms.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFms));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigFms(ConfigFmsElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 19 as addToConfigFms.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFms));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigFsd(ConfigFsdElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 20 is shared with removeFromConfigFsd. It is a separate group from group 21, which
    // takes ConfigFsdAdapterElem.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFsd));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigFsd(ConfigFsdElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 20 as addToConfigFsd.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFsd));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigFsdAdapter(ConfigFsdAdapterElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 21 is shared with removeFromConfigFsdAdapter.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFsdAdapter));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigFsdAdapter(ConfigFsdAdapterElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 21 as addToConfigFsdAdapter.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFsdAdapter));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigGatewayLegacy(ConfigGatewayLegacyElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 22 is shared with removeFromConfigGatewayLegacy.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGatewayLegacy));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigGatewayLegacy(ConfigGatewayLegacyElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 22 as addToConfigGatewayLegacy.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGatewayLegacy));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigGbBoard(ConfigGbBoardElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 23 is shared with removeFromConfigGbBoard.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGbBoard));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigGbBoard(ConfigGbBoardElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 23 as addToConfigGbBoard.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGbBoard));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigGbTerminal(ConfigGbTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 24 is shared with removeFromConfigGbTerminal.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGbTerminal));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigGbTerminal(ConfigGbTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 24 as addToConfigGbTerminal.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGbTerminal));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigGroupEvac(ConfigGroupEvacElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 25 is shared with removeFromConfigGroupEvac.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGroupEvac));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigGroupEvac(ConfigGroupEvacElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 25 as addToConfigGroupEvac.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGroupEvac));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigLedAnnunciator(ConfigLedAnnunciatorElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 26 is shared with removeFromConfigLedAnnunciator.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configLedAnnunciator));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigLedAnnunciator(ConfigLedAnnunciatorElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 26 as addToConfigLedAnnunciator.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configLedAnnunciator));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigOdsu(ConfigOdsuElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 27 is shared with removeFromConfigOdsu.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configOdsu));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigOdsu(ConfigOdsuElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 27 as addToConfigOdsu.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configOdsu));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigPager(ConfigPagerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 28 is shared with removeFromConfigPager.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPager));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigPager(ConfigPagerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 28 as addToConfigPager.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPager));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigPrinters(ConfigPrinterBaseElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 29 is shared with removeFromConfigPrinters. The parameter is ConfigPrinterBaseElem, so
    // any subtype of that base may be added.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPrinters));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigPrinters(ConfigPrinterBaseElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 29 as addToConfigPrinters.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPrinters));
  }

  /**
   * Adds a Child to the Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int addToConfigProtectionTerminal(ConfigProtectionTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group 30 is shared with removeFromConfigProtectionTerminal. It is the highest child group
    // description number these methods use.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configProtectionTerminal));
  }

  /**
   * Removes a Child from Potential Parent.
   * 
   * @throws ClassCastException is thrown if invalid type is provided
   * @throws IllegalArgumentException is thrown if the child object is invalid.
   * @throws NotInConfigurationModeException is thrown if the document is not in configuration mode.
   */
  public int removeFromConfigProtectionTerminal(ConfigProtectionTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same group 30 as addToConfigProtectionTerminal.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configProtectionTerminal));
  }

  /**
   * Adds to group 31, the same index that removeFromConfigRemote uses. If the two drifted apart, a
   * removal would search a group the child was never put in. The child goes to addChild unchecked,
   * so null, wrong-typed or duplicate children are whatever addChild makes of them. The int it
   * returns comes back unchanged.
   */
  public int addToConfigRemote(final ConfigRemoteElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    // This method makes no configuration-mode check of its own. Any of the three declared
    // exceptions comes from the calls on this line, since nothing here catches them.
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configRemote));
  }

  /**
   * Counterpart of addToConfigRemote with the same group 31. The int from removeChild is passed
   * back as is, and this method adds no meaning to it.
   */
  public int removeFromConfigRemote(final ConfigRemoteElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configRemote));
  }

  /**
   * Group 32 is shared with removeFromConfigRemoteLedAnnunciator, so both numbers must stay equal.
   */
  public int addToConfigRemoteLedAnnunciator(final ConfigRemoteLedAnnunciatorElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configRemoteLedAnnunciator));
  }

  /**
   * Must use the same group 32 as addToConfigRemoteLedAnnunciator.
   */
  public int removeFromConfigRemoteLedAnnunciator(final ConfigRemoteLedAnnunciatorElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configRemoteLedAnnunciator));
  }

  /**
   * Group 33 is shared with removeFromConfigStt.
   */
  public int addToConfigStt(final ConfigSttElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configStt));
  }

  public int removeFromConfigStt(final ConfigSttElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configStt));
  }

  /**
   * Group 34 is shared with removeFromConfigSwitches. The plural method name and the singular
   * ConfigSwitchElem type name do not affect the group.
   */
  public int addToConfigSwitches(final ConfigSwitchElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configSwitches));
  }

  public int removeFromConfigSwitches(final ConfigSwitchElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configSwitches));
  }

  /**
   * Group 35 is shared with removeFromConfigSynoptics.
   */
  public int addToConfigSynoptics(final ConfigSynopticElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configSynoptics));
  }

  public int removeFromConfigSynoptics(final ConfigSynopticElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configSynoptics));
  }

  /**
   * Group 36 is shared with removeFromConfigUgas.
   */
  public int addToConfigUgas(final ConfigUgaElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configUgas));
  }

  public int removeFromConfigUgas(final ConfigUgaElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configUgas));
  }

  /**
   * Group 37 is shared with removeFromConfigVoice. This is the last of the config groups, which
   * run from 31 to 37.
   */
  public int addToConfigVoice(final ConfigVoiceElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configVoice));
  }

  public int removeFromConfigVoice(final ConfigVoiceElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configVoice));
  }

  /**
   * Indices 38 to 48 hold the control group children, one group per control group type. Each add
   * here uses the same index as the remove that follows it.
   */
  public int addToControlGroupAlarm(final ControlGroupAlarmElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupAlarm));
  }

  public int removeFromControlGroupAlarm(final ControlGroupAlarmElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupAlarm));
  }

  public int addToControlGroupCounter(final ControlGroupCounterElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupCounter));
  }

  public int removeFromControlGroupCounter(final ControlGroupCounterElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupCounter));
  }

  /**
   * Group 40 is shared with removeFromControlGroupExtinguishing. Group 41, used for releasing, is
   * a separate group and is not mixed with this one.
   */
  public int addToControlGroupExtinguishing(final ControlGroupExtinguishingElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupExtinguishing));
  }

  public int removeFromControlGroupExtinguishing(final ControlGroupExtinguishingElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupExtinguishing));
  }

  public int addToControlGroupReleasing(final ControlGroupReleasingElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupReleasing));
  }

  public int removeFromControlGroupReleasing(final ControlGroupReleasingElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupReleasing));
  }

  /**
   * The plural ControlGroupsEvac differs from the singular ControlGroupAlarm above. Method names
   * have no effect on storage; only index 42 decides the group.
   */
  public int addToControlGroupsEvac(final ControlGroupEvacElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsEvac));
  }

  public int removeFromControlGroupsEvac(final ControlGroupEvacElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsEvac));
  }

  /**
   * Group 43 is shared with removeFromControlGroupsFire.
   */
  public int addToControlGroupsFire(final ControlGroupFireElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsFire));
  }

  public int removeFromControlGroupsFire(final ControlGroupFireElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsFire));
  }

  public int addToControlGroupsHvac(final ControlGroupHvacElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsHvac));
  }

  public int removeFromControlGroupsHvac(final ControlGroupHvacElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsHvac));
  }

  public int addToControlGroupsMigration(final ControlGroupMigrationElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsMigration));
  }

  public int removeFromControlGroupsMigration(final ControlGroupMigrationElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsMigration));
  }

  public int addToControlGroupsOeo(final ControlGroupOeoElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsOeo));
  }

  public int removeFromControlGroupsOeo(final ControlGroupOeoElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsOeo));
  }

  public int addToControlGroupsProtection(final ControlGroupProtectionElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsProtection));
  }

  public int removeFromControlGroupsProtection(final ControlGroupProtectionElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsProtection));
  }

  /**
   * Group 48 closes the control group range and is shared with removeFromControlGroupsVoice.
   * ConfigVoiceElem at 37 uses a different group, so the two voice child types never share
   * storage.
   */
  public int addToControlGroupsVoice(final ControlGroupVoiceElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsVoice));
  }

  public int removeFromControlGroupsVoice(final ControlGroupVoiceElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsVoice));
  }

  /**
   * The method says CtrlReportLoggingState while the child type is ControlReportLoggingElem. Only
   * index 49 picks the group, so renaming either side does not change where the child is stored.
   */
  public int addToCtrlReportLoggingState(final ControlReportLoggingElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ctrlReportLoggingState));
  }

  public int removeFromCtrlReportLoggingState(final ControlReportLoggingElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ctrlReportLoggingState));
  }

  /**
   * Group 50 holds ConfigHistoryEntryElem children. addToHistoryEntries and
   * removeFromHistoryEntries must keep this index in step.
   */
  public int addToHistoryEntries(final ConfigHistoryEntryElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_historyEntries));
  }

  public int removeFromHistoryEntries(final ConfigHistoryEntryElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_historyEntries));
  }

  /**
   * Indices 51 to 67 hold the incident children, with one group per incident element type. These
   * are a mix of info and fault incident types, and each gets its own index.
   */
  public int addToIncidentBootCompleted(final IncidentInfoSystemBootCompletedElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBootCompleted));
  }

  public int removeFromIncidentBootCompleted(final IncidentInfoSystemBootCompletedElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBootCompleted));
  }

  public int addToIncidentCleanupEvents(final IncidentFaultCleanupEventsElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentCleanupEvents));
  }

  public int removeFromIncidentCleanupEvents(final IncidentFaultCleanupEventsElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentCleanupEvents));
  }

  /**
   * Group 53 is shared with removeFromIncidentConfigCorrupt.
   */
  public int addToIncidentConfigCorrupt(final IncidentFaultSystemConfigCorruptElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConfigCorrupt));
  }

  public int removeFromIncidentConfigCorrupt(final IncidentFaultSystemConfigCorruptElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConfigCorrupt));
  }

  /**
   * Automatic (54) and manual (55) control output incidents use separate groups. A child added
   * through one method cannot be removed through the other.
   */
  @Override
  public int addToIncidentControlOutputAutomatic(final IncidentControlOutputAutomaticElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentControlOutputAutomatic));
  }

  @Override
  public int removeFromIncidentControlOutputAutomatic(final IncidentControlOutputAutomaticElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentControlOutputAutomatic));
  }

  @Override
  public int addToIncidentControlOutputManual(final IncidentControlOutputManualElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentControlOutputManual));
  }

  @Override
  public int removeFromIncidentControlOutputManual(final IncidentControlOutputManualElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentControlOutputManual));
  }

  public int addToIncidentFactoryReset(final IncidentInfoSystemFactoryResetElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFactoryReset));
  }

  public int removeFromIncidentFactoryReset(final IncidentInfoSystemFactoryResetElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFactoryReset));
  }

  public int addToIncidentLedTestInProgress(final IncidentInfoSystemLedTestInProgressElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLedTestInProgress));
  }

  public int removeFromIncidentLedTestInProgress(final IncidentInfoSystemLedTestInProgressElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLedTestInProgress));
  }

  /**
   * Group 58 is shared with removeFromIncidentMaintenanceReminder. The child type name is longer
   * than the method name, but only the index matters.
   */
  public int addToIncidentMaintenanceReminder(final IncidentInfoServiceRequestMaintenanceReminderElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMaintenanceReminder));
  }

  public int removeFromIncidentMaintenanceReminder(final IncidentInfoServiceRequestMaintenanceReminderElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMaintenanceReminder));
  }

  public int addToIncidentMCLinkEnabled(final IncidentInfoSystemMCLinkEnabledElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMCLinkEnabled));
  }

  public int removeFromIncidentMCLinkEnabled(final IncidentInfoSystemMCLinkEnabledElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMCLinkEnabled));
  }

  public int addToIncidentPreconfigLoaded(final IncidentInfoSystemPreconfigLoadedElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPreconfigLoaded));
  }

  public int removeFromIncidentPreconfigLoaded(final IncidentInfoSystemPreconfigLoadedElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPreconfigLoaded));
  }

  /**
   * Group 61 is shared with removeFromIncidentReducedFunctions.
   */
  public int addToIncidentReducedFunctions(final IncidentFaultSystemReducedFunctionsElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReducedFunctions));
  }

  public int removeFromIncidentReducedFunctions(final IncidentFaultSystemReducedFunctionsElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReducedFunctions));
  }

  public int addToIncidentStationRestarted(final IncidentFaultSystemStationRestartedElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStationRestarted));
  }

  public int removeFromIncidentStationRestarted(final IncidentFaultSystemStationRestartedElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStationRestarted));
  }

  public int addToIncidentStationWrongType(final IncidentFaultSystemStationWrongTypeElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStationWrongType));
  }

  public int removeFromIncidentStationWrongType(final IncidentFaultSystemStationWrongTypeElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStationWrongType));
  }

  public int addToIncidentSystemAnalyzerEnabled(final IncidentInfoSystemSystemAnalyzerEnabledElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSystemAnalyzerEnabled));
  }

  public int removeFromIncidentSystemAnalyzerEnabled(final IncidentInfoSystemSystemAnalyzerEnabledElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSystemAnalyzerEnabled));
  }

  /**
   * Groups 65, 66 and 67 hold three separate time-related incident types. Each add/remove pair
   * must keep its own index so they are not mixed.
   */
  public int addToIncidentTimeLost(final IncidentInfoSystemTimeLostElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTimeLost));
  }

  public int removeFromIncidentTimeLost(final IncidentInfoSystemTimeLostElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTimeLost));
  }

  public int addToIncidentTimeMasterUnreachable(final IncidentInfoSystemTimeMasterUnreachableElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTimeMasterUnreachable));
  }

  public int removeFromIncidentTimeMasterUnreachable(final IncidentInfoSystemTimeMasterUnreachableElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTimeMasterUnreachable));
  }

  /**
   * Group 67 is the last incident group and is shared with removeFromIncidentTimeSyncLoss.
   */
  public int addToIncidentTimeSyncLoss(final IncidentFaultTimeSyncLossElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTimeSyncLoss));
  }

  public int removeFromIncidentTimeSyncLoss(final IncidentFaultTimeSyncLossElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTimeSyncLoss));
  }

  /**
   * Group 68 holds LockServiceElem children and must match removeFromLockService.
   */
  public int addToLockService(final LockServiceElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lockService));
  }

  public int removeFromLockService(final LockServiceElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lockService));
  }

  /**
   * Indices 69 to 71 hold the module children: amplifier, comfort display, then CPU. This add and
   * removeFromModuleAmplifier share 69.
   */
  public int addToModuleAmplifier(final ModuleAmplifierElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleAmplifier));
  }

  public int removeFromModuleAmplifier(final ModuleAmplifierElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleAmplifier));
  }

  /**
   * Group 70 is shared with removeFromModuleComfortDisplay.
   */
  public int addToModuleComfortDisplay(final ModuleComfortDisplayElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleComfortDisplay));
  }

  public int removeFromModuleComfortDisplay(final ModuleComfortDisplayElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleComfortDisplay));
  }

  /**
   * Index 71 is the highest used in this class. A new child type needs an index no other method
   * uses here, because a shared index would put two child types into the same group.
   */
  public int addToModuleCPU(final ModuleCPUElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    // The description is fetched again on every call rather than held in a local or read from the
    // static field.
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleCPU));
  }

    /** Communication commands */
    public interface Commands extends FC20Element.Commands, PanelInterface.Commands,
        QbusInterface.Commands, BACnetLifeSafetyZoneInterface.Commands,
        BACnetStructuredViewInterface.Commands, ControlOutputModeInterface.Commands,
        EquipmentNumberInterface.Commands, CloudGatewayConnectorInterface.Commands
    {
        /**
         * Each constant refers to the same Command object as its source, so identity comparisons
         * against Command values hold. Declaring them here, beside the inherited constants of
         * every implemented interface, lets callers reach every command a panel accepts through
         * PanelElem.Commands alone.
         */
        public static final Command RQACKNTREE = Command.RQACKNTREE;
        public static final Command RQACKNANDRESETTREE =
            Command.RQACKNANDRESETTREE;
        public static final Command RQRESETTREE = Command.RQRESETTREE;
        public static final Command RQFACTORYRESET = Command.RQFACTORYRESET;
        public static final Command RQSILENCEBUZZERTREE =
            Command.RQSILENCEBUZZERTREE;
        public static final Command RQCONTROLOUTPUTAUTOMATIC =
            Command.RQCONTROLOUTPUTAUTOMATIC;
        public static final Command RQCONTROLOUTPUTMANUAL =
            Command.RQCONTROLOUTPUTMANUAL;
        public static final Command RQONFREEZESELECTEDP2OUTPUTS =
            Command.RQONFREEZESELECTEDP2OUTPUTS;
        public static final Command RQOFFFREEZESELECTEDP2OUTPUTS =
            Command.RQOFFFREEZESELECTEDP2OUTPUTS;
        public static final Command RQRESETMASSNOTIFICATIONTREE =
            Command.RQRESETMASSNOTIFICATIONTREE;
        public static final Command RQRESETFIRETREE = Command.RQRESETFIRETREE;
        public static final Command RQSETSYSTEMTIME = Command.RQSETSYSTEMTIME;
        public static final Command RQSCANMODULES = Command.RQSCANMODULES;
        public static final Command RQCONFIGUREPANEL =
            Command.RQCONFIGUREPANEL;
        public static final Command RQUPDATEINCOMPATIBLEFIRMWARE =
            Command.RQUPDATEINCOMPATIBLEFIRMWARE;
        public static final Command RQALARMDELAYOFF = Command.RQALARMDELAYOFF;
        public static final Command RQSOUNDERDEACTIVATE = Command.RQSOUNDERDEACTIVATE;
        public static final Command RQSOUNDERACTIVATE = Command.RQSOUNDERACTIVATE;
        public static final Command RQRESETMAINTENANCEREMINDER = Command.RQRESETMAINTENANCEREMINDER;
        public static final Command RQREPORTHWVERSION = Command.RQREPORTHWVERSION;
        public static final Command RQREPORTSWVERSION = Command.RQREPORTSWVERSION;
        public static final Command RQENABLEONESTEPCOMMISSIONING = Command.RQENABLEONESTEPCOMMISSIONING;
        public static final Command RQDISABLESYSTEMANALYZERACCESS = Command.RQDISABLESYSTEMANALYZERACCESS;
        public static final Command RQENABLESYSTEMANALYZERACCESS = Command.RQENABLESYSTEMANALYZERACCESS;
        public static final Command RQDISABLEONESTEPCOMMISSIONING = Command.RQDISABLEONESTEPCOMMISSIONING;
        public static final Command RQSCANFOREXTERNALAIS = Command.RQSCANFOREXTERNALAIS;
        public static final Command RQCLEAREVENTMEMORY = Command.RQCLEAREVENTMEMORY;
        public static final Command RQDISABLEMCLINK = Command.RQDISABLEMCLINK;
        public static final Command RQENABLEMCLINK = Command.RQENABLEMCLINK;
        public static final Command RQGETSITEUNIQUEID = Command.RQGETSITEUNIQUEID;
    }

    /**
     * Removes a ModuleCPUElem from child group 71. Every method below follows the same pattern.
     * The parameter type limits at compile time which child type can be passed for a group, and
     * the number passed to getChildGroupDescription picks that group. Nothing here catches
     * exceptions, so any failure raised by addChild or removeChild reaches the caller as one of
     * the declared exceptions. The int result is whatever addChild or removeChild returns, passed
     * back unchanged.
     */
    public int removeFromModuleCPU(ModuleCPUElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	// Group indices run from 71 to 105 in sequence, one per child type, in the order the
    	// methods appear in this class. An add and its matching remove must pass the same index.
    	// If they differed, a child added to one group would be looked up in another group when
    	// removed.
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleCPU));
    }

    /**
     * Uses group 72, the same index as removeFromModuleDact.
     */
    public int addToModuleDact(ModuleDactElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleDact));
    }

    public int removeFromModuleDact(ModuleDactElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleDact));
    }

    /**
     * Takes the base type, so any ModuleEthernetBaseElem subclass is accepted into group 73. The
     * ring switch group (81) and the LED indicator group (83) likewise take a base type.
     */
    public int addToModuleEthernet(ModuleEthernetBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleEthernet));
    }

    public int removeFromModuleEthernet(ModuleEthernetBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleEthernet));
    }

    public int addToModuleEvacMaster(ModuleEvacMasterElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleEvacMaster));
    }

    public int removeFromModuleEvacMaster(ModuleEvacMasterElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleEvacMaster));
    }

    public int addToModuleEvacSlave(ModuleEvacSlaveElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleEvacSlave));
    }

    public int removeFromModuleEvacSlave(ModuleEvacSlaveElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleEvacSlave));
    }

    public int addToModuleFbaCh(ModuleFbaChElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleFbaCh));
    }

    public int removeFromModuleFbaCh(ModuleFbaChElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleFbaCh));
    }

    public int addToModuleIoControl(ModuleInputOutputControlElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleIoControl));
    }

    public int removeFromModuleIoControl(ModuleInputOutputControlElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleIoControl));
    }

    public int addToModuleMicrophone(ModuleMicrophoneElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleMicrophone));
    }

    public int removeFromModuleMicrophone(ModuleMicrophoneElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleMicrophone));
    }

    public int addToModulePeriphery(ModulePeripheryElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulePeriphery));
    }

    public int removeFromModulePeriphery(ModulePeripheryElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulePeriphery));
    }

    public int addToModuleReleasing(ModuleReleasingElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleReleasing));
    }

    public int removeFromModuleReleasing(ModuleReleasingElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleReleasing));
    }

    public int addToModuleRingSwitch(ModuleRingSwitchBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleRingSwitch));
    }

    public int removeFromModuleRingSwitch(ModuleRingSwitchBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleRingSwitch));
    }

    /**
     * The card cage, LED indicator, MXL and switch groups (82 to 85) use the plural "Modules" in
     * their method names. They still go through the same addChild and removeChild calls as the
     * singular ones.
     */
    public int addToModulesCardCage(ModuleCardCageElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulesCardCage));
    }

    public int removeFromModulesCardCage(ModuleCardCageElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulesCardCage));
    }

    public int addToModulesLedIndicator(ModuleLedIndicatorBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulesLedIndicator));
    }

    public int removeFromModulesLedIndicator(ModuleLedIndicatorBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulesLedIndicator));
    }

    public int addToModulesMXL(ModuleMXLFcl2004Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulesMXL));
    }

    public int removeFromModulesMXL(ModuleMXLFcl2004Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulesMXL));
    }

    public int addToModulesSwitchesFto2023(ModuleSwitchFto2023Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulesSwitchesFto2023));
    }

    public int removeFromModulesSwitchesFto2023(ModuleSwitchFto2023Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_modulesSwitchesFto2023));
    }

    /**
     * Group 86 holds ModuleTerminalFto2021Elem children. The method name and the parameter type
     * differ, so search for both when changing this group.
     */
    public int addToModuleTerminalGb(ModuleTerminalFto2021Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleTerminalGb));
    }

    public int removeFromModuleTerminalGb(ModuleTerminalFto2021Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleTerminalGb));
    }

    public int addToModuleVdsInputOutput(ModuleVdsInputOutputElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleVdsInputOutput));
    }

    public int removeFromModuleVdsInputOutput(ModuleVdsInputOutputElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleVdsInputOutput));
    }

    public int addToModuleVoiceCPU(ModuleVoiceCPUElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleVoiceCPU));
    }

    public int removeFromModuleVoiceCPU(ModuleVoiceCPUElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleVoiceCPU));
    }

    public int addToModuleVoiceSwitch(ModuleVoiceSwitchElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleVoiceSwitch));
    }

    public int removeFromModuleVoiceSwitch(ModuleVoiceSwitchElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleVoiceSwitch));
    }

    public int addToModuleVoIP(ModuleVoIPElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleVoIP));
    }

    public int removeFromModuleVoIP(ModuleVoIPElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_moduleVoIP));
    }

    /**
     * Group 91 holds MPDMigrationContainerElem children. It comes between the module groups and
     * the network groups in the index sequence.
     */
    public int addToMpdMigrationContainer(MPDMigrationContainerElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_mpdMigrationContainer));
    }

    public int removeFromMpdMigrationContainer(MPDMigrationContainerElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_mpdMigrationContainer));
    }

    /**
     * Network, legacy network and voice network elements each have their own group (92, 93 and
     * 94). Each remove method passes only the index used by its own add method.
     */
    public int addToNetwork(NetworkElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_network));
    }

    public int removeFromNetwork(NetworkElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_network));
    }

    public int addToNetworkLegacy(NetworkLegacyElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkLegacy));
    }

    public int removeFromNetworkLegacy(NetworkLegacyElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkLegacy));
    }

    public int addToNetworkVoice(NetworkVoiceElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkVoice));
    }

    public int removeFromNetworkVoice(NetworkVoiceElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkVoice));
    }

    /**
     * Group 95 holds ConfigPmiElem children. The other Config element groups are smartphone (102),
     * tool (103) and visualizer (105).
     */
    public int addToPmi(ConfigPmiElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_pmi));
    }

    public int removeFromPmi(ConfigPmiElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_pmi));
    }

    /**
     * The power supply group is 96 even though its method names drop the "Module" prefix of its
     * parameter type ModulePowerSupplyElem.
     */
    public int addToPowerSupply(ModulePowerSupplyElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_powerSupply));
    }

    public int removeFromPowerSupply(ModulePowerSupplyElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_powerSupply));
    }

    /**
     * The five sub-panel roots (BACnet, control, detection, network and operation) take groups 97
     * to 101, one root type per group.
     */
    public int addToRootBACnet(SubPanelRootBACnetElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootBACnet));
    }

    public int removeFromRootBACnet(SubPanelRootBACnetElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootBACnet));
    }

    public int addToRootControl(SubPanelRootControlElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootControl));
    }

    public int removeFromRootControl(SubPanelRootControlElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootControl));
    }

    public int addToRootDetection(SubPanelRootDetectionElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootDetection));
    }

    public int removeFromRootDetection(SubPanelRootDetectionElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootDetection));
    }

    public int addToRootNetwork(SubPanelRootNetworkElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootNetwork));
    }

    public int removeFromRootNetwork(SubPanelRootNetworkElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootNetwork));
    }

    public int addToRootOperation(SubPanelRootOperationElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootOperation));
    }

    public int removeFromRootOperation(SubPanelRootOperationElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rootOperation));
    }

    public int addToSmartphone(ConfigSmartphoneElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_smartphone));
    }

    public int removeFromSmartphone(ConfigSmartphoneElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_smartphone));
    }

    public int addToTool(ConfigToolElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_tool));
    }

    public int removeFromTool(ConfigToolElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_tool));
    }

    /**
     * Group 104 holds VerificationInterventionElem children. The method name uses the plural
     * "Verifications" while the parameter type is singular.
     */
    public int addToVerifications(VerificationInterventionElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_verifications));
    }

    public int removeFromVerifications(VerificationInterventionElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_verifications));
    }

    /**
     * Group 105 is the highest index in this class. A new child type added after this pair would
     * need its own unused index, and that index must be the same in both its add and its remove
     * method.
     */
    public int addToVisualizer(ConfigVisualizerElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visualizer));
    }

    public int removeFromVisualizer(ConfigVisualizerElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visualizer));
    }

	/**
	 * Loads a data type class by name for the cached class$ fields of the description.
	 */
	static Class class$(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
