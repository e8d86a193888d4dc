package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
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

}
