/*
 * Defines a configuration element type for global fire-discipline behaviour settings. Its values
 * live in typed slots of the inherited featureArray, and a single static ElementTypeDescription,
 * built on first use, describes them. Every public constructor goes through the protected one,
 * which builds that description if needed, then allocates the slot arrays and fills defaults
 * before any values from a map or a decode buffer are applied. Getters read a slot directly.
 * Setters change a slot under the instance lock, persist it by its position in the combined
 * parent-plus-own property list, and then notify element watches. Three child groups hold command,
 * device-detail and event elements.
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

import java.util.Arrays;
import java.util.Map;

/**
 * Extends FC20Element, whose featureArray holds the int, long, boolean and Object slots that the
 * index constants below address; the property descriptions built in createElementTypeDescription
 * refer to these same slot numbers, so a constant and its description must change together.
 */
public class GlobalBehaviourElem extends FC20Element {

  /**
   * This interface has to be implemented in the application to receive the commands
   * of this element, such as "setCustomerText".
   */
  public interface Commands extends FC20Element.Commands {

  }
  
  /**
   * int array index for property prioBACnetHvacControls.
   */
  protected static final int INT_prioBACnetHvacControls = 3;

  /**
   * int array index for property prioBACnetHvacPMI.
   */
  protected static final int INT_prioBACnetHvacPMI = 4;

  
  /** The number of int properties of the element GlobalBehaviourElem. */
  private static final int INT_PROPERTIES_COUNT = 5;
 /**
   * long array index for property nonlatchingZoneEventActiveTime.
   */
  protected static final int LONG_nonlatchingZoneEventActiveTime = 1;

  /**
   * long array index for property oneStepCommissioningExternalAiActivationDuration.
   */
  protected static final int LONG_oneStepCommissioningExternalAiActivationDuration = 2;

  /**
   * long array index for property timeOffLimitedExpiringWarning.
   */
  protected static final int LONG_timeOffLimitedExpiringWarning = 3;

  /**
   * long array index for property walkTestActivationDuration.
   */
  protected static final int LONG_walkTestActivationDuration = 4;

  /**
   * long array index for property walkTestVoiceActivationDuration.
   */
  protected static final int LONG_walkTestVoiceActivationDuration = 5;


  /** The number of long properties of the element GlobalBehaviourElem. */
  private static final int LONG_PROPERTIES_COUNT = 6;
 
/**
   * boolean array index for property dangerLevelLatchingInInstallationTestMode.
   */
  protected static final int BOOLEAN_dangerLevelLatchingInInstallationTestMode = 0;

  /**
   * boolean array index for property disableFDOOT241A3.
   */
  protected static final int BOOLEAN_disableFDOOT241A3 = 1;

  /**
   * boolean array index for property disableFDOOT241A4.
   */
  protected static final int BOOLEAN_disableFDOOT241A4 = 2;

  /**
   * boolean array index for property disableFDOOT241A5.
   */
  protected static final int BOOLEAN_disableFDOOT241A5 = 3;

  /**
   * boolean array index for property disableFDOOT241A9.
   */
  protected static final int BOOLEAN_disableFDOOT241A9 = 4;

  /**
   * boolean array index for property enableAcknWithoutSilenceBuzzerIncident.
   */
  protected static final int BOOLEAN_enableAcknWithoutSilenceBuzzerIncident = 5;

  /**
   * boolean array index for property enableBACnetLineSummary.
   */
  protected static final int BOOLEAN_enableBACnetLineSummary = 6;

  /**
   * boolean array index for property enableBACnetSectionSummary.
   */
  protected static final int BOOLEAN_enableBACnetSectionSummary = 7;

  /**
   * boolean array index for property enableCloudCommanding.
   */
  protected static final int BOOLEAN_enableCloudCommanding = 8;

  /**
   * boolean array index for property enableIncidentInfoConnectionFaultCloudGateway.
   */
  protected static final int BOOLEAN_enableIncidentInfoConnectionFaultCloudGateway = 9;

  /**
   * boolean array index for property enableIncidentInfoConnectionLostToCloud.
   */
  protected static final int BOOLEAN_enableIncidentInfoConnectionLostToCloud = 10;

  /**
   * boolean array index for property enableSilenceBuzzerShortcut.
   */
  protected static final int BOOLEAN_enableSilenceBuzzerShortcut = 11;

  /**
   * boolean array index for property enableSystemWideBACnetMuting.
   */
  protected static final int BOOLEAN_enableSystemWideBACnetMuting = 12;

  /**
   * boolean array index for property enableSystemWideBuzzerMuting.
   */
  protected static final int BOOLEAN_enableSystemWideBuzzerMuting = 13;

  /**
   * boolean array index for property enableSystemWideControlReportLogging.
   */
  protected static final int BOOLEAN_enableSystemWideControlReportLogging = 14;

  /**
   * boolean array index for property inheritCustomerTextInTopology.
   */
  protected static final int BOOLEAN_inheritCustomerTextInTopology = 15;

  /**
   * boolean array index for property isOffAllowedDuringAlarm.
   */
  protected static final int BOOLEAN_isOffAllowedDuringAlarm = 16;

  /**
   * boolean array index for property isOutMessageSupervisoryDisabled.
   */
  protected static final int BOOLEAN_isOutMessageSupervisoryDisabled = 17;

  /**
   * boolean array index for property isOutMessageTroubleDisabled.
   */
  protected static final int BOOLEAN_isOutMessageTroubleDisabled = 18;

  /**
   * boolean array index for property isZoneAlarmMessageContainingChannelInformation.
   */
  protected static final int BOOLEAN_isZoneAlarmMessageContainingChannelInformation = 19;

  /**
   * boolean array index for property multipleAlarms.
   */
  protected static final int BOOLEAN_multipleAlarms = 20;

  /**
   * boolean array index for property scaleDetectorSoilingCompensationLevelToPercent100.
   */
  protected static final int BOOLEAN_scaleDetectorSoilingCompensationLevelToPercent100 = 21;

  /**
   * boolean array index for property suppressIncidentServiceRequestDrift.
   */
  protected static final int BOOLEAN_suppressIncidentServiceRequestDrift = 22;

  /**
   * boolean array index for property use2DigitDetectorAddress.
   */
  protected static final int BOOLEAN_use2DigitDetectorAddress = 23;

  /**
   * boolean array index for property useDialerGroupNumber.
   */
  protected static final int BOOLEAN_useDialerGroupNumber = 24;

  /**
   * boolean array index for property useMannedPSForRenovationMode.
   */
  protected static final int BOOLEAN_useMannedPSForRenovationMode = 25;

  /**
   * boolean array index for property useSingleEventAcknowledge.
   */
  protected static final int BOOLEAN_useSingleEventAcknowledge = 26;

  /**
   * boolean array index for property useTimeOffLimitedExpiringWarning.
   */
  protected static final int BOOLEAN_useTimeOffLimitedExpiringWarning = 27;


  /** The number of boolean properties of the element GlobalBehaviourElem. */
  private static final int BOOLEAN_PROPERTIES_COUNT = 28;

  /**
   * Object array index for property ackDeactivatesAdditionalSounders.
   */
  protected static final int OBJECT_ackDeactivatesAdditionalSounders = 6;

  /**
   * Object array index for property deviceExchangeDateUpdateMode.
   */
  protected static final int OBJECT_deviceExchangeDateUpdateMode = 7;

  /**
   * Object array index for property deviceReportAddress.
   */
  protected static final int OBJECT_deviceReportAddress = 8;

  /**
   * Object array index for property enableCloudData.
   */
  protected static final int OBJECT_CloudDataTypeEnumArray_enableCloudData = 9;

  /**
   * Object array index for property externalAiMonitoringAndTest.
   */
  protected static final int OBJECT_externalAiMonitoringAndTest = 10;

  /**
   * Object array index for property oneStepCommissioningExternalAiActivationMode.
   */
  protected static final int OBJECT_oneStepCommissioningExternalAiActivationMode = 11;

  /**
   * Object array index for property oneStepCommissioningTestMode.
   */
  protected static final int OBJECT_oneStepCommissioningTestMode = 12;

  /**
   * Object array index for property referencedPhysicalElementTypeContent.
   */
  protected static final int OBJECT_referencedPhysicalElementTypeContent = 13;
  
  /**
   * Object array index for property sounderActivationMode.
   */
  protected static final int OBJECT_sounderActivationMode = 14;

  /**
   * Object array index for property stopOnAckedLocal.
   */
  protected static final int OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal = 15;

  /**
   * Object array index for property usePlanNumber.
   */
  protected static final int OBJECT_usePlanNumber = 16;

  /**
   * Object array index for property walkTestActivationMode.
   */
  protected static final int OBJECT_walkTestActivationMode = 17;

  /**
   * Object array index for property walkTestVoiceActivationMode.
   */
  protected static final int OBJECT_walkTestVoiceActivationMode = 18;


  /** The number of Object properties of the element GlobalBehaviourElem. */
  private static final int OBJECT_PROPERTIES_COUNT = 19;
 

  /** The number of childGroups of the element GlobalBehaviourElem. */
  private static final int CHILD_GROUPS_COUNT = 5;

  /**
   * Array index for childGroup commands.
   */
  protected static final int childGroup_commands = 2;


  /**
   * Array index for childGroup deviceDetails.
   */
  protected static final int childGroup_deviceDetails = 3;

  /**
   * Array index for childGroup events.
   */
  protected static final int childGroup_events = 4;

  /**
   * Returned by getSuperElements with this element's own name first. It is kept private and copied
   * on each call, so no caller can alter the shared array.
   */
  private static final String[] superElements = {"GlobalBehaviourElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};

  /**
   * Shared by all instances and null until the first constructor call or the first call of the
   * static elementTypeDescription(). After that it is never rebuilt.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  // ------------------------------------------------------------------------------
  // protected constructor that will be called by the public constructors
  // ------------------------------------------------------------------------------
  protected GlobalBehaviourElem(DsElementInitializerObject dsElementInitializerObject){
    super(dsElementInitializerObject);
    // Only the first construction pays for building the description; later instances find the
    // field set and reuse the same object.
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  // ------------------------------------------------------------------------------
  // public constructors
  // ------------------------------------------------------------------------------
  public GlobalBehaviourElem(Map propertiesAndReferences) throws QuickletException {
    // Goes through the protected constructor with the shared initializer object, so the type
    // description exists before any slot array is allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays and defaults must exist before setFields writes into them. Because defaults are
    // written first, any value present in the map overrides the matching default rather than being
    // overwritten by it.
    initArrays();
    // Applies the given properties and references on top of the defaults set by initArrays.
    setFields(propertiesAndReferences);
  }

  public GlobalBehaviourElem(DecodeData buffer) throws QuickletException {
    // Same order as the map constructor: description first, then arrays and defaults, then decoded
    // values.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Values read from the buffer replace the defaults just written. A QuickletException from
    // decoding propagates out of the constructor.
    decode(buffer);
  }

  /**
   * Leaves every property at the value set by initDerivedPropertiesArrays; the Object slots of
   * this class get no value there.
   */
  public GlobalBehaviourElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // No values beyond the defaults are applied, so the int, long and boolean slots hold exactly
    // the defaults listed in initDerivedPropertiesArrays.
    initArrays();
  }

  /**
   * Builds the shared description from 48 own property descriptions, no own references, three own
   * child groups and one command. Each own list is appended after the matching list of
   * FC20Element. The property entries are in alphabetical order of property name.
   */
  private static void createElementTypeDescription() {

    // Holds exactly propertyList[0] to [47]. Adding a property means growing this array and
    // inserting its description. It also means shifting every later full-list index, which the
    // setters hard-code in their storePersistentValue calls.
    PropertyDescription[] propertyList = new PropertyDescription[48];
    // this element has no own references
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // One slot each for commands, deviceDetails and events, in the order of their group indices 2,
    // 3 and 4.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

    // Only property creation is inside this try. In each entry the next-to-last number is the slot
    // in the typed array (6 for ackDeactivatesAdditionalSounders is
    // OBJECT_ackDeactivatesAdditionalSounders). The last number is the position in the combined
    // list: own entry i is at i + 9, which is the index the setters use. Enum classes are loaded
    // once through classForName, and the conditional assignment caches each one in its static
    // field.
    try {
    // create list of properties for this element
    propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription(
		"ackDeactivatesAdditionalSounders",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,false,1,1,false,6,9,
		sounderDeactivationModeEnumClass==null ? sounderDeactivationModeEnumClass=classForName("com.siemens.fsp.f20.mdgen.SounderDeactivationModeEnum"):sounderDeactivationModeEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),SounderDeactivationModeEnum.NONE);
    // Boolean entries pass boolean.class, the boolean codec and a null final argument. The
    // effective default here, true, comes from initDerivedPropertiesArrays, not from this call.
    propertyList[1]=AbstractDsElement.elementServices.createPropertyDescription(
		"dangerLevelLatchingInInstallationTestMode",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,false,1,1,false,0,10,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    // Enum entries pass the enum codec and a default constant as the final argument, here
    // CURRENT_DATE. This property has false as its fifth argument and no setter in this class.
    propertyList[2]=AbstractDsElement.elementServices.createPropertyDescription(
		"deviceExchangeDateUpdateMode",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,false,1,1,false,7,11,
		exchangeDateUpdateModeEnumClass==null ? exchangeDateUpdateModeEnumClass=classForName("com.siemens.fsp.f20.mdgen.ExchangeDateUpdateModeEnum"):exchangeDateUpdateModeEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),ExchangeDateUpdateModeEnum.CURRENT_DATE);
    // The default FULL_ADDRESS appears only in this description; the constructors do not write it
    // into OBJECT_deviceReportAddress.
    propertyList[3]=AbstractDsElement.elementServices.createPropertyDescription(
		"deviceReportAddress",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,false,1,1,false,8,12,
		deviceReportAddressEnumClass==null ? deviceReportAddressEnumClass=classForName("com.siemens.fsp.f20.mdgen.DeviceReportAddressEnum"):deviceReportAddressEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),DeviceReportAddressEnum.FULL_ADDRESS);
    // From here the fifth argument is true. Checked entry by entry, each property with true has a
    // setter below, and each with false has only a getter. For example, deviceReportAddress above
    // has false and no setter, while disableFDOOT241A3 has true and setDisableFDOOT241A3.
    propertyList[4]=AbstractDsElement.elementServices.createPropertyDescription(
		"disableFDOOT241A3",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,1,13,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[5]=AbstractDsElement.elementServices.createPropertyDescription(
		"disableFDOOT241A4",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,2,14,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[6]=AbstractDsElement.elementServices.createPropertyDescription(
		"disableFDOOT241A5",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,3,15,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[7]=AbstractDsElement.elementServices.createPropertyDescription(
		"disableFDOOT241A9",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,4,16,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    // The fifth argument is false, matching the absence of a setter for
    // enableAcknWithoutSilenceBuzzerIncident.
    propertyList[8]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableAcknWithoutSilenceBuzzerIncident",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,false,1,1,false,5,17,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[9]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableBACnetLineSummary",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,6,18,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[10]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableBACnetSectionSummary",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,7,19,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[11]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableCloudCommanding",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,8,20,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    // One of two array-valued properties. It passes 0,2,true where scalar entries pass 1,1,false,
    // and its default is an empty CloudDataTypeEnum array. Its slot, OBJECT 9, holds a
    // CloudDataTypeEnum[] that the getter and setter always copy.
    propertyList[12]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableCloudData",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,true,0,2,true,9,21,
		cloudDataTypeEnumClass==null? cloudDataTypeEnumClass=classForName("com.siemens.fsp.f20.mdgen.CloudDataTypeEnum"):cloudDataTypeEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),new CloudDataTypeEnum[0]);
    propertyList[13]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableIncidentInfoConnectionFaultCloudGateway",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,9,22,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[14]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableIncidentInfoConnectionLostToCloud",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,10,23,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[15]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableSilenceBuzzerShortcut",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,false,1,1,false,11,24,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    // The three system-wide properties starting here all have false as their fifth argument, and
    // none has a setter.
    propertyList[16]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableSystemWideBACnetMuting",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,false,1,1,false,12,25,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[17]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableSystemWideBuzzerMuting",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,false,1,1,false,13,26,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[18]=AbstractDsElement.elementServices.createPropertyDescription(
		"enableSystemWideControlReportLogging",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,false,1,1,false,14,27,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    // The default MONITORING_ONLY is given here. Own entry 19 plus the nine parent entries puts
    // this property at 28, the index setExternalAiMonitoringAndTest persists.
    propertyList[19]=AbstractDsElement.elementServices.createPropertyDescription(
		"externalAiMonitoringAndTest",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,true,1,1,false,10,28,
		externalAiMonitoringAndTestEnumClass==null ? externalAiMonitoringAndTestEnumClass=classForName("com.siemens.fsp.f20.mdgen.ExternalAiMonitoringAndTestEnum"):externalAiMonitoringAndTestEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),ExternalAiMonitoringAndTestEnum.MONITORING_ONLY);
    propertyList[20]=AbstractDsElement.elementServices.createPropertyDescription(
		"inheritCustomerTextInTopology",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,15,29,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[21]=AbstractDsElement.elementServices.createPropertyDescription(
		"isOffAllowedDuringAlarm",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,16,30,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[22]=AbstractDsElement.elementServices.createPropertyDescription(
		"isOutMessageSupervisoryDisabled",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,17,31,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[23]=AbstractDsElement.elementServices.createPropertyDescription(
		"isOutMessageTroubleDisabled",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,18,32,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[24]=AbstractDsElement.elementServices.createPropertyDescription(
		"isZoneAlarmMessageContainingChannelInformation",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,19,33,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[25]=AbstractDsElement.elementServices.createPropertyDescription(
		"multipleAlarms",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,20,34,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    // Duration entries pass long.class and the duration codec. This one uses long slot 1, whose
    // default of 15000 is written by initDerivedPropertiesArrays.
    propertyList[26]=AbstractDsElement.elementServices.createPropertyDescription(
		"nonlatchingZoneEventActiveTime",ElementPropertyType.DURATION,FeatureCategory.CONFIG,
		false,true,1,1,false,1,35,
		long.class,
		AbstractDsElement.elementServices.getFeatureCodecDuration(),null);
    propertyList[27]=AbstractDsElement.elementServices.createPropertyDescription(
		"oneStepCommissioningExternalAiActivationDuration",ElementPropertyType.DURATION,FeatureCategory.CONFIG,
		false,true,1,1,false,2,36,
		long.class,
		AbstractDsElement.elementServices.getFeatureCodecDuration(),null);
    propertyList[28]=AbstractDsElement.elementServices.createPropertyDescription(
		"oneStepCommissioningExternalAiActivationMode",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,true,1,1,false,11,37,
		oneStepCommissioningExternalAiActivationEnumClass==null ? oneStepCommissioningExternalAiActivationEnumClass=classForName("com.siemens.fsp.f20.mdgen.OneStepCommissioningExternalAiActivationEnum"):oneStepCommissioningExternalAiActivationEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),OneStepCommissioningExternalAiActivationEnum.PHYSICALLY_CONNECTED_EXT_AI_ONLY);
    propertyList[29]=AbstractDsElement.elementServices.createPropertyDescription(
		"oneStepCommissioningTestMode",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,true,1,1,false,12,38,
		oneStepCommissioningTestModeEnumClass==null ? oneStepCommissioningTestModeEnumClass=classForName("com.siemens.fsp.f20.mdgen.OneStepCommissioningTestModeEnum"):oneStepCommissioningTestModeEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),OneStepCommissioningTestModeEnum.DETECTOR_TEST);
    // Int entries use int.class and the int codec. prioBACnetHvacControls uses int slot 3 with
    // default 3, and prioBACnetHvacPMI below uses slot 4 with default 8.
    propertyList[30]=AbstractDsElement.elementServices.createPropertyDescription(
		"prioBACnetHvacControls",ElementPropertyType.INT,FeatureCategory.CONFIG,
		false,true,1,1,false,3,39,
		int.class,
		AbstractDsElement.elementServices.getFeatureCodecInt(),null);
    propertyList[31]=AbstractDsElement.elementServices.createPropertyDescription(
		"prioBACnetHvacPMI",ElementPropertyType.INT,FeatureCategory.CONFIG,
		false,true,1,1,false,4,40,
		int.class,
		AbstractDsElement.elementServices.getFeatureCodecInt(),null);
    // The fifth argument is false, so referencedPhysicalElementTypeContent has only a getter. Its
    // default is NONE.
    propertyList[32]=AbstractDsElement.elementServices.createPropertyDescription(
		"referencedPhysicalElementTypeContent",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,false,1,1,false,13,41,
		referencedPhysicalElementTypeContentEnumClass==null ? referencedPhysicalElementTypeContentEnumClass=classForName("com.siemens.fsp.f20.mdgen.ReferencedPhysicalElementTypeContentEnum"):referencedPhysicalElementTypeContentEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),ReferencedPhysicalElementTypeContentEnum.NONE);
    propertyList[33]=AbstractDsElement.elementServices.createPropertyDescription(
		"scaleDetectorSoilingCompensationLevelToPercent100",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,false,1,1,false,21,42,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    // Own entry 34, so 43 in the combined list, matching setSounderActivationMode.
    propertyList[34]=AbstractDsElement.elementServices.createPropertyDescription(
		"sounderActivationMode",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,true,1,1,false,14,43,
		sounderActivationEnumClass==null ? sounderActivationEnumClass=classForName("com.siemens.fsp.f20.mdgen.SounderActivationEnum"):sounderActivationEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),SounderActivationEnum.ACTIVATE_DEACTIVATED_SOUNDERS_ONLY);
    // The second array-valued property. Its default is the two-element array SOUNDER_INTERNAL, RT,
    // in that order; order matters because the setter compares arrays element by element.
    propertyList[35]=AbstractDsElement.elementServices.createPropertyDescription(
		"stopOnAckedLocal",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,true,0,2,true,15,44,
		alarmingDeviceTypeEnumClass==null ? alarmingDeviceTypeEnumClass=classForName("com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum"):alarmingDeviceTypeEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),new AlarmingDeviceTypeEnum[]{
		AlarmingDeviceTypeEnum.SOUNDER_INTERNAL,AlarmingDeviceTypeEnum.RT});
    propertyList[36]=AbstractDsElement.elementServices.createPropertyDescription(
		"suppressIncidentServiceRequestDrift",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,22,45,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[37]=AbstractDsElement.elementServices.createPropertyDescription(
		"timeOffLimitedExpiringWarning",ElementPropertyType.DURATION,FeatureCategory.CONFIG,
		false,true,1,1,false,3,46,
		long.class,
		AbstractDsElement.elementServices.getFeatureCodecDuration(),null);
    propertyList[38]=AbstractDsElement.elementServices.createPropertyDescription(
		"use2DigitDetectorAddress",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,23,47,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[39]=AbstractDsElement.elementServices.createPropertyDescription(
		"useDialerGroupNumber",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,24,48,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[40]=AbstractDsElement.elementServices.createPropertyDescription(
		"useMannedPSForRenovationMode",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,25,49,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    // The fifth argument is false, so usePlanNumber has only a getter, with description default
    // NO_PLAN.
    propertyList[41]=AbstractDsElement.elementServices.createPropertyDescription(
		"usePlanNumber",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,false,1,1,false,16,50,
		planNumberUsageEnumClass==null ? planNumberUsageEnumClass=classForName("com.siemens.fsp.f20.mdgen.PlanNumberUsageEnum"):planNumberUsageEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),PlanNumberUsageEnum.NO_PLAN);
    propertyList[42]=AbstractDsElement.elementServices.createPropertyDescription(
		"useSingleEventAcknowledge",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,true,1,1,false,26,51,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    // The fifth argument is false, so useTimeOffLimitedExpiringWarning has no setter, although its
    // companion duration timeOffLimitedExpiringWarning has one.
    propertyList[43]=AbstractDsElement.elementServices.createPropertyDescription(
		"useTimeOffLimitedExpiringWarning",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
		false,false,1,1,false,27,52,
		boolean.class,
		AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    propertyList[44]=AbstractDsElement.elementServices.createPropertyDescription(
		"walkTestActivationDuration",ElementPropertyType.DURATION,FeatureCategory.CONFIG,
		false,true,1,1,false,4,53,
		long.class,
		AbstractDsElement.elementServices.getFeatureCodecDuration(),null);
    propertyList[45]=AbstractDsElement.elementServices.createPropertyDescription(
		"walkTestActivationMode",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,true,1,1,false,17,54,
		walkTestActivationEnumClass==null ? walkTestActivationEnumClass=classForName("com.siemens.fsp.f20.mdgen.WalkTestActivationEnum"):walkTestActivationEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),WalkTestActivationEnum.SOUNDERS_ALL);
    propertyList[46]=AbstractDsElement.elementServices.createPropertyDescription(
		"walkTestVoiceActivationDuration",ElementPropertyType.DURATION,FeatureCategory.CONFIG,
		false,true,1,1,false,5,55,
		long.class,
		AbstractDsElement.elementServices.getFeatureCodecDuration(),null);
    // The last own property, at 56 in the combined list. The child group descriptions below
    // continue at 59, 60 and 61.
    propertyList[47]=AbstractDsElement.elementServices.createPropertyDescription(
		"walkTestVoiceActivationMode",ElementPropertyType.ENUM,FeatureCategory.CONFIG,
		false,true,1,1,false,18,56,
		walkTestVoiceActivationEnumClass==null ? walkTestVoiceActivationEnumClass=classForName("com.siemens.fsp.f20.mdgen.WalkTestVoiceActivationEnum"):walkTestVoiceActivationEnumClass,
		AbstractDsElement.elementServices.getFeatureCodecEnum(),WalkTestVoiceActivationEnum.CONFIGURED_TEST_AUDIO_SEQUENCE);

    } catch (RuntimeException e) {
      // The message combines the static-property-init error template, the element name and the
      // caught exception.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"GlobalBehaviourElem"},e);
      // Logged at ERROR under the label static() before the exception leaves the method.
      AbstractDsElement.log.logp(Level.ERROR,"GlobalBehaviourElem","static()",msg.toString());
      // The new exception carries the message text. Because it is thrown, elementTypeDescription
      // stays null, and the next construction or static access tries the whole build again.
      throw (new RuntimeException(msg));
    }

    // create list of child groups for this element
    childGroupList[0]=AbstractDsElement.elementServices.createChildGroupDescription(
		"commands",FeatureCategory.CONFIG,"CommandAccessLevelElem",true,0,1024,true,2,59,
		dsElementClass==null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // As for commands, the number after the last true is the group index, here 3, which equals
    // childGroup_deviceDetails and is used by getDeviceDetails and the add and remove methods. All
    // three groups pass the same 0 and 1024 values.
    childGroupList[1]=AbstractDsElement.elementServices.createChildGroupDescription(
		"deviceDetails",FeatureCategory.CONFIG,"GlobalDeviceDetailsViewElem",true,0,1024,true,3,60,
		dsElementClass==null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Group index 4 equals childGroup_events. The DsElement class was cached by the first child
    // group, so this lookup reuses it.
    childGroupList[2]=AbstractDsElement.elementServices.createChildGroupDescription(
		"events",FeatureCategory.CONFIG,"GlobalConfigEventElem",true,0,1024,true,4,61,
		dsElementClass==null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // create list of commands for this element
    CommandInfo[] commandInfos = new CommandInfo[1] ;
		// The only command listed. The nested Commands interface adds no methods of its own to
		// FC20Element.Commands.
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

    // do not forget father's properties
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Parent entries go first, so own propertyList[i] lands at parentLength + i. The setters'
    // fixed indices, for example 13 for own entry 4, need the parent to contribute exactly nine
    // entries.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    // Copies the parent's descriptions unchanged into the front of the combined list.
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    // Own descriptions follow directly after the parent's, keeping their alphabetical order.
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    // do not forget father's references
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    // The own reference list is empty, so the combined list holds only the parent's references, in
    // a new array.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    // do not forget father's childGroups
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // Parent groups go first. The own group constants start at 2 and CHILD_GROUPS_COUNT is 5, so
    // the code needs the parent to contribute two groups for getChildGroupDescription(2) to return
    // commands.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    // Own groups land at combined positions 2, 3 and 4, matching the childGroup_* constants.
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // create element type description for this element: GlobalBehaviourElem
    elementTypeDescription= AbstractDsElement.elementServices.createElementTypeDescription(
		newPropertyList,newReferenceList,newChildGroupList,commandInfos,
		Discipline.FIRE,ElementCategory.UNDEFINED,"GlobalBehaviourElem",false,63);
  }

  /**
   * Allocates new arrays sized for parent plus own slots, replacing any arrays already in
   * featureArray, and then writes defaults. It must run before setFields or decode, which fill
   * these arrays.
   */
  private void initArrays() {

    // Five int slots; this class addresses slots 3 and 4 only.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // Six long slots; this class addresses slots 1 to 5, and slot 0 is not written here.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // Twenty-eight boolean slots, all of them addressed by this class's constants 0 to 27.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    // Nineteen Object slots; this class addresses slots 6 to 18, and initDerivedPropertiesArrays
    // writes none of them.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Five child groups, of which this class addresses 2, 3 and 4.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Defaults can only be written once the arrays above exist.
    initDerivedPropertiesArrays();

  } // private void initArrays()

  /**
   * Initializes the properties of the father class and then sets the default values
   * of the properties of this element.
   */
  protected void initDerivedPropertiesArrays() {
    // Calling the parent first means an assignment below wins if both classes ever write the same
    // slot.
    super.initDerivedPropertiesArrays();

    // initialize properties with their default values
    featureArray.booleanProperties[BOOLEAN_dangerLevelLatchingInInstallationTestMode]=true;
    // A new boolean array starts all false, so only the true assignments change a fresh array.
    // Those are dangerLevelLatchingInInstallationTestMode, the two cloud incident-info flags,
    // enableSilenceBuzzerShortcut, both isOutMessage flags,
    // isZoneAlarmMessageContainingChannelInformation and useTimeOffLimitedExpiringWarning.
    featureArray.booleanProperties[BOOLEAN_disableFDOOT241A3]=false;
    featureArray.booleanProperties[BOOLEAN_disableFDOOT241A4]=false;
    featureArray.booleanProperties[BOOLEAN_disableFDOOT241A5]=false;
    featureArray.booleanProperties[BOOLEAN_disableFDOOT241A9]=false;
    featureArray.booleanProperties[BOOLEAN_enableAcknWithoutSilenceBuzzerIncident]=false;
    featureArray.booleanProperties[BOOLEAN_enableBACnetLineSummary]=false;
    featureArray.booleanProperties[BOOLEAN_enableBACnetSectionSummary]=false;
    featureArray.booleanProperties[BOOLEAN_enableCloudCommanding]=false;
    // Both cloud incident-info flags default to true, while enableCloudCommanding just above
    // defaults to false.
    featureArray.booleanProperties[BOOLEAN_enableIncidentInfoConnectionFaultCloudGateway]=true;
    featureArray.booleanProperties[BOOLEAN_enableIncidentInfoConnectionLostToCloud]=true;
    featureArray.booleanProperties[BOOLEAN_enableSilenceBuzzerShortcut]=true;
    featureArray.booleanProperties[BOOLEAN_enableSystemWideBACnetMuting]=false;
    featureArray.booleanProperties[BOOLEAN_enableSystemWideBuzzerMuting]=false;
    featureArray.booleanProperties[BOOLEAN_enableSystemWideControlReportLogging]=false;
    featureArray.booleanProperties[BOOLEAN_inheritCustomerTextInTopology]=false;
    featureArray.booleanProperties[BOOLEAN_isOffAllowedDuringAlarm]=false;
    featureArray.booleanProperties[BOOLEAN_isOutMessageSupervisoryDisabled]=true;
    featureArray.booleanProperties[BOOLEAN_isOutMessageTroubleDisabled]=true;
    featureArray.booleanProperties[BOOLEAN_isZoneAlarmMessageContainingChannelInformation]=true;
    featureArray.booleanProperties[BOOLEAN_multipleAlarms]=false;
    // Duration defaults are written as plain long values: 15000 here, then 10000, 300000, 10000
    // and 30000 for the other four long slots.
    featureArray.longProperties[LONG_nonlatchingZoneEventActiveTime]=15000L;
    featureArray.longProperties[LONG_oneStepCommissioningExternalAiActivationDuration]=10000L;
    // Int defaults are 3 for prioBACnetHvacControls and 8 for prioBACnetHvacPMI.
    featureArray.intProperties[INT_prioBACnetHvacControls]=3;
    featureArray.intProperties[INT_prioBACnetHvacPMI]=8;
    featureArray.booleanProperties[BOOLEAN_scaleDetectorSoilingCompensationLevelToPercent100]=false;
    featureArray.booleanProperties[BOOLEAN_suppressIncidentServiceRequestDrift]=false;
    featureArray.longProperties[LONG_timeOffLimitedExpiringWarning]=300000L;
    featureArray.booleanProperties[BOOLEAN_use2DigitDetectorAddress]=false;
    featureArray.booleanProperties[BOOLEAN_useDialerGroupNumber]=false;
    featureArray.booleanProperties[BOOLEAN_useMannedPSForRenovationMode]=false;
    featureArray.booleanProperties[BOOLEAN_useSingleEventAcknowledge]=false;
    // true, although this property has no setter, so only constructor input or decoding can change
    // it.
    featureArray.booleanProperties[BOOLEAN_useTimeOffLimitedExpiringWarning]=true;
    featureArray.longProperties[LONG_walkTestActivationDuration]=10000L;
    featureArray.longProperties[LONG_walkTestVoiceActivationDuration]=30000L;
  }


  /** Returns the element type description of this element.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static field without building it. Every instance has passed the protected
    // constructor, so the field is set unless that build threw.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    // Allows the description to be obtained before any instance exists. The add and remove methods
    // use this static form rather than the instance getter.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    } // if
    return elementTypeDescription;
  } // public static ElementTypeDescription elementTypeDescription()

  /**
   * Returns the list of element names (interfaces) this element is derived from.
   * @return array containing all element names (interfaces) this element
   * is derived from.
   */
  public String[] getSuperElements() {
    // A fresh array of the same length, so callers cannot modify the shared superElements array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  } // getSuperElements()

  // access methods for properties

  public com.siemens.fsp.f20.mdgen.SounderDeactivationModeEnum getAckDeactivatesAdditionalSounders(){
    // The cast needs the slot to hold a SounderDeactivationModeEnum or null. There is no setter,
    // so the value comes from construction input or decoding.
    return (com.siemens.fsp.f20.mdgen.SounderDeactivationModeEnum)featureArray.objectProperties[OBJECT_ackDeactivatesAdditionalSounders];
  }

  public boolean getDangerLevelLatchingInInstallationTestMode(){
    // Returns true for a freshly constructed element, from the default in
    // initDerivedPropertiesArrays.
    return featureArray.booleanProperties[BOOLEAN_dangerLevelLatchingInInstallationTestMode];
  }

  public com.siemens.fsp.f20.mdgen.ExchangeDateUpdateModeEnum getDeviceExchangeDateUpdateMode(){
    return (com.siemens.fsp.f20.mdgen.ExchangeDateUpdateModeEnum)featureArray.objectProperties[OBJECT_deviceExchangeDateUpdateMode];
  }

  public com.siemens.fsp.f20.mdgen.DeviceReportAddressEnum getDeviceReportAddress(){
    return (com.siemens.fsp.f20.mdgen.DeviceReportAddressEnum)featureArray.objectProperties[OBJECT_deviceReportAddress];
  }

  public boolean getDisableFDOOT241A3(){
    return featureArray.booleanProperties[BOOLEAN_disableFDOOT241A3];
  }

  public boolean getDisableFDOOT241A4(){
    return featureArray.booleanProperties[BOOLEAN_disableFDOOT241A4];
  }

  public boolean getDisableFDOOT241A5(){
    return featureArray.booleanProperties[BOOLEAN_disableFDOOT241A5];
  }

  public boolean getDisableFDOOT241A9(){
    return featureArray.booleanProperties[BOOLEAN_disableFDOOT241A9];
  }

  public boolean getEnableAcknWithoutSilenceBuzzerIncident(){
    return featureArray.booleanProperties[BOOLEAN_enableAcknWithoutSilenceBuzzerIncident];
  }

  public boolean getEnableBACnetLineSummary(){
    return featureArray.booleanProperties[BOOLEAN_enableBACnetLineSummary];
  }

  public boolean getEnableBACnetSectionSummary(){
    return featureArray.booleanProperties[BOOLEAN_enableBACnetSectionSummary];
  }

  public boolean getEnableCloudCommanding(){
    return featureArray.booleanProperties[BOOLEAN_enableCloudCommanding];
  }

  public CloudDataTypeEnum[] getEnableCloudData(){
    // The stored array is read once for its length. The copy below means changes to the returned
    // array never reach the slot.
    CloudDataTypeEnum[] stored = (CloudDataTypeEnum[])featureArray.objectProperties[OBJECT_CloudDataTypeEnumArray_enableCloudData];
    int arrayLength=stored.length;
    CloudDataTypeEnum[] t = new CloudDataTypeEnum[arrayLength];
    // Copies from the same slot that was just read, so the result has the same elements in the
    // same order.
    System.arraycopy(featureArray.objectProperties[OBJECT_CloudDataTypeEnumArray_enableCloudData],0,t,0,arrayLength);
    return t;
  }

  public boolean getEnableIncidentInfoConnectionFaultCloudGateway(){
    return featureArray.booleanProperties[BOOLEAN_enableIncidentInfoConnectionFaultCloudGateway];
  }

  public boolean getEnableIncidentInfoConnectionLostToCloud(){
    return featureArray.booleanProperties[BOOLEAN_enableIncidentInfoConnectionLostToCloud];
  }

  public boolean getEnableSilenceBuzzerShortcut(){
    return featureArray.booleanProperties[BOOLEAN_enableSilenceBuzzerShortcut];
  }

  public boolean getEnableSystemWideBACnetMuting(){
    return featureArray.booleanProperties[BOOLEAN_enableSystemWideBACnetMuting];
  }

  public boolean getEnableSystemWideBuzzerMuting(){
    return featureArray.booleanProperties[BOOLEAN_enableSystemWideBuzzerMuting];
  }

  public boolean getEnableSystemWideControlReportLogging(){
    return featureArray.booleanProperties[BOOLEAN_enableSystemWideControlReportLogging];
  }

  /**
   * No default is written into this Object slot at construction; the description's default
   * MONITORING_ONLY is not copied into the slot by this class.
   */
  public com.siemens.fsp.f20.mdgen.ExternalAiMonitoringAndTestEnum getExternalAiMonitoringAndTest(){
    return (com.siemens.fsp.f20.mdgen.ExternalAiMonitoringAndTestEnum)featureArray.objectProperties[OBJECT_externalAiMonitoringAndTest];
  }

  public boolean getInheritCustomerTextInTopology(){
    return featureArray.booleanProperties[BOOLEAN_inheritCustomerTextInTopology];
  }

  public boolean getIsOffAllowedDuringAlarm(){
    return featureArray.booleanProperties[BOOLEAN_isOffAllowedDuringAlarm];
  }

  public boolean getIsOutMessageSupervisoryDisabled(){
    return featureArray.booleanProperties[BOOLEAN_isOutMessageSupervisoryDisabled];
  }

  public boolean getIsOutMessageTroubleDisabled(){
    return featureArray.booleanProperties[BOOLEAN_isOutMessageTroubleDisabled];
  }

  public boolean getIsZoneAlarmMessageContainingChannelInformation(){
    return featureArray.booleanProperties[BOOLEAN_isZoneAlarmMessageContainingChannelInformation];
  }

  public boolean getMultipleAlarms(){
    return featureArray.booleanProperties[BOOLEAN_multipleAlarms];
  }

  /**
   * A freshly constructed element returns 15000 here.
   */
  public long getNonlatchingZoneEventActiveTime(){
    return featureArray.longProperties[LONG_nonlatchingZoneEventActiveTime];
  }

  public long getOneStepCommissioningExternalAiActivationDuration(){
    return featureArray.longProperties[LONG_oneStepCommissioningExternalAiActivationDuration];
  }

  public com.siemens.fsp.f20.mdgen.OneStepCommissioningExternalAiActivationEnum getOneStepCommissioningExternalAiActivationMode(){
    return (com.siemens.fsp.f20.mdgen.OneStepCommissioningExternalAiActivationEnum)featureArray.objectProperties[OBJECT_oneStepCommissioningExternalAiActivationMode];
  }

  public com.siemens.fsp.f20.mdgen.OneStepCommissioningTestModeEnum getOneStepCommissioningTestMode(){
    return (com.siemens.fsp.f20.mdgen.OneStepCommissioningTestModeEnum)featureArray.objectProperties[OBJECT_oneStepCommissioningTestMode];
  }

  /**
   * A freshly constructed element returns 3 here, and getPrioBACnetHvacPMI returns 8.
   */
  public int getPrioBACnetHvacControls() {
    return featureArray.intProperties[INT_prioBACnetHvacControls];
  }

  public int getPrioBACnetHvacPMI() {
    return featureArray.intProperties[INT_prioBACnetHvacPMI];
  }

  public com.siemens.fsp.f20.mdgen.ReferencedPhysicalElementTypeContentEnum getReferencedPhysicalElementTypeContent(){
      return (com.siemens.fsp.f20.mdgen.ReferencedPhysicalElementTypeContentEnum)featureArray.objectProperties[OBJECT_referencedPhysicalElementTypeContent];
  }

  public boolean getScaleDetectorSoilingCompensationLevelToPercent100() {
      return featureArray.booleanProperties[BOOLEAN_scaleDetectorSoilingCompensationLevelToPercent100];
  }
  
  public com.siemens.fsp.f20.mdgen.SounderActivationEnum getSounderActivationMode(){
    return (com.siemens.fsp.f20.mdgen.SounderActivationEnum)featureArray.objectProperties[OBJECT_sounderActivationMode];
  }

  public com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum[] getStopOnAckedLocal(){
    // Same copy-on-read pattern as getEnableCloudData, so a caller can sort or change the result
    // without affecting the stored order.
    AlarmingDeviceTypeEnum[] stored = (AlarmingDeviceTypeEnum[])featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal];
    int arrayLength=stored.length;
    AlarmingDeviceTypeEnum[] t = new AlarmingDeviceTypeEnum[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal],0,t,0,arrayLength);
    return t;
  }

  public boolean getSuppressIncidentServiceRequestDrift() {
    return featureArray.booleanProperties[BOOLEAN_suppressIncidentServiceRequestDrift]; 
  }
  
  public long getTimeOffLimitedExpiringWarning() {
    return featureArray.longProperties[LONG_timeOffLimitedExpiringWarning];
  }

  public boolean getUse2DigitDetectorAddress() {
    return featureArray.booleanProperties[BOOLEAN_use2DigitDetectorAddress];
  }

  public boolean getUseDialerGroupNumber(){
    return featureArray.booleanProperties[BOOLEAN_useDialerGroupNumber];
  }

  public boolean getUseMannedPSForRenovationMode(){
    return featureArray.booleanProperties[BOOLEAN_useMannedPSForRenovationMode];
  }

  public com.siemens.fsp.f20.mdgen.PlanNumberUsageEnum getUsePlanNumber(){
    return (com.siemens.fsp.f20.mdgen.PlanNumberUsageEnum)featureArray.objectProperties[OBJECT_usePlanNumber];
  }

  public boolean getUseSingleEventAcknowledge(){
    return featureArray.booleanProperties[BOOLEAN_useSingleEventAcknowledge];
  }

  public boolean getUseTimeOffLimitedExpiringWarning(){
    return featureArray.booleanProperties[BOOLEAN_useTimeOffLimitedExpiringWarning];
  }

  public long getWalkTestActivationDuration(){
    return featureArray.longProperties[LONG_walkTestActivationDuration];
  }

  public com.siemens.fsp.f20.mdgen.WalkTestActivationEnum getWalkTestActivationMode(){
    return (com.siemens.fsp.f20.mdgen.WalkTestActivationEnum)featureArray.objectProperties[OBJECT_walkTestActivationMode];
  }

  public long getWalkTestVoiceActivationDuration(){
    return featureArray.longProperties[LONG_walkTestVoiceActivationDuration];
  }

  public com.siemens.fsp.f20.mdgen.WalkTestVoiceActivationEnum getWalkTestVoiceActivationMode(){
    return (com.siemens.fsp.f20.mdgen.WalkTestVoiceActivationEnum)featureArray.objectProperties[OBJECT_walkTestVoiceActivationMode];
  }

  // The setters store the value using the index of the property in the full property list.

  public final boolean setDisableFDOOT241A3(boolean value){
    // Holding the instance lock makes compare, write, persist and notify a single step relative to
    // other synchronized calls on this element.
    synchronized(this){
      // When the value is unchanged, nothing is written, persisted or notified, and the result is
      // true.
      if (value!=featureArray.booleanProperties[BOOLEAN_disableFDOOT241A3]){
        featureArray.booleanProperties[BOOLEAN_disableFDOOT241A3]=value;
        // Index 13 is own propertyList[4] after the nine parent entries. If storing fails, the
        // method returns false, the new value stays in the array and no watch is notified.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[13],13)==false){
          return(false);
        }
        // Watches hear about a change only after it was stored successfully.
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setDisableFDOOT241A4(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_disableFDOOT241A4]){
        featureArray.booleanProperties[BOOLEAN_disableFDOOT241A4]=value;
        // 14 is own entry 5 plus nine parent entries; the same false-on-store-failure rule
        // applies.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[14],14)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setDisableFDOOT241A5(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_disableFDOOT241A5]){
        featureArray.booleanProperties[BOOLEAN_disableFDOOT241A5]=value;
        // 15 is own entry 6 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[15],15)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setDisableFDOOT241A9(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_disableFDOOT241A9]){
        featureArray.booleanProperties[BOOLEAN_disableFDOOT241A9]=value;
        // 16 is own entry 7 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[16],16)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setEnableBACnetLineSummary(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_enableBACnetLineSummary]){
        featureArray.booleanProperties[BOOLEAN_enableBACnetLineSummary]=value;
        // 18 is own entry 9 plus nine. Own entry 8, enableAcknWithoutSilenceBuzzerIncident at 17,
        // has no setter, which is why 17 is skipped.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[18],18)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setEnableBACnetSectionSummary(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_enableBACnetSectionSummary]){
        featureArray.booleanProperties[BOOLEAN_enableBACnetSectionSummary]=value;
        // 19 is own entry 10 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[19],19)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setEnableCloudCommanding(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_enableCloudCommanding]){
        featureArray.booleanProperties[BOOLEAN_enableCloudCommanding]=value;
        // 20 is own entry 11 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[20],20)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setEnableCloudData(CloudDataTypeEnum[] value){
    synchronized(this){
      // Arrays.equals compares length and elements in order, so a reordered array with the same
      // members counts as a change and is persisted.
      if (Arrays.equals(value,(CloudDataTypeEnum[])featureArray.objectProperties[OBJECT_CloudDataTypeEnumArray_enableCloudData])==false) {
        // The slot receives a copy, so later edits to the caller's array cannot change the stored
        // value without going through this setter.
        int valueLength=value.length;
        CloudDataTypeEnum[] t = new CloudDataTypeEnum[valueLength];
        System.arraycopy(value,0,t,0,valueLength);
        featureArray.objectProperties[OBJECT_CloudDataTypeEnumArray_enableCloudData]=t;

        // 21 is own entry 12 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[21],21)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setEnableIncidentInfoConnectionFaultCloudGateway(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_enableIncidentInfoConnectionFaultCloudGateway]){
        featureArray.booleanProperties[BOOLEAN_enableIncidentInfoConnectionFaultCloudGateway]=value;
        // 22 is own entry 13 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[22],22)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setEnableIncidentInfoConnectionLostToCloud(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_enableIncidentInfoConnectionLostToCloud]){
        featureArray.booleanProperties[BOOLEAN_enableIncidentInfoConnectionLostToCloud]=value;
        // 23 is own entry 14 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[23],23)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setExternalAiMonitoringAndTest(com.siemens.fsp.f20.mdgen.ExternalAiMonitoringAndTestEnum value){
    synchronized(this){
      // A null argument throws NullPointerException here before anything changes. If the slot is
      // still null, equals returns false, so the first assignment is always stored and persisted.
      if (value.equals(featureArray.objectProperties[OBJECT_externalAiMonitoringAndTest])==false){
        featureArray.objectProperties[OBJECT_externalAiMonitoringAndTest]=value;
        // 28 is own entry 19 plus nine. The four system-wide entries between 24 and 27 have no
        // setters.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[28],28)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setInheritCustomerTextInTopology(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_inheritCustomerTextInTopology]){
        featureArray.booleanProperties[BOOLEAN_inheritCustomerTextInTopology]=value;
        // 29 is own entry 20 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[29],29)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setIsOffAllowedDuringAlarm(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_isOffAllowedDuringAlarm]){
        featureArray.booleanProperties[BOOLEAN_isOffAllowedDuringAlarm]=value;
        // 30 is own entry 21 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[30],30)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setIsOutMessageSupervisoryDisabled(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_isOutMessageSupervisoryDisabled]){
        featureArray.booleanProperties[BOOLEAN_isOutMessageSupervisoryDisabled]=value;
        // 31 is own entry 22 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[31],31)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setIsOutMessageTroubleDisabled(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_isOutMessageTroubleDisabled]){
        featureArray.booleanProperties[BOOLEAN_isOutMessageTroubleDisabled]=value;
        // 32 is own entry 23 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[32],32)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setIsZoneAlarmMessageContainingChannelInformation(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_isZoneAlarmMessageContainingChannelInformation]){
        featureArray.booleanProperties[BOOLEAN_isZoneAlarmMessageContainingChannelInformation]=value;
        // 33 is own entry 24 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[33],33)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setMultipleAlarms(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_multipleAlarms]){
        featureArray.booleanProperties[BOOLEAN_multipleAlarms]=value;
        // 34 is own entry 25 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[34],34)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setNonlatchingZoneEventActiveTime(long value){
    synchronized(this){
      // A plain long comparison; writing the current value again, for example 15000 on a fresh
      // element, returns true without persisting.
      if (value!=featureArray.longProperties[LONG_nonlatchingZoneEventActiveTime]){
        featureArray.longProperties[LONG_nonlatchingZoneEventActiveTime]=value;
        // 35 is own entry 26 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[35],35)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setOneStepCommissioningExternalAiActivationDuration(long value){
    synchronized(this){
      if (value!=featureArray.longProperties[LONG_oneStepCommissioningExternalAiActivationDuration]){
        featureArray.longProperties[LONG_oneStepCommissioningExternalAiActivationDuration]=value;
        // 36 is own entry 27 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[36],36)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setOneStepCommissioningExternalAiActivationMode(com.siemens.fsp.f20.mdgen.OneStepCommissioningExternalAiActivationEnum value){
    synchronized(this){
      // As with the other enum setters, a null argument throws before the slot changes, and a
      // still-null slot always counts as a change.
      if (value.equals(featureArray.objectProperties[OBJECT_oneStepCommissioningExternalAiActivationMode])==false){
        featureArray.objectProperties[OBJECT_oneStepCommissioningExternalAiActivationMode]=value;
        // 37 is own entry 28 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[37],37)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setOneStepCommissioningTestMode(com.siemens.fsp.f20.mdgen.OneStepCommissioningTestModeEnum value){
    synchronized(this){
      if (value.equals(featureArray.objectProperties[OBJECT_oneStepCommissioningTestMode])==false){
        featureArray.objectProperties[OBJECT_oneStepCommissioningTestMode]=value;
        // 38 is own entry 29 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[38],38)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setPrioBACnetHvacControls(int value){
    synchronized(this){
      if (value!=featureArray.intProperties[INT_prioBACnetHvacControls]){
        featureArray.intProperties[INT_prioBACnetHvacControls]=value;
        // 39 is own entry 30 plus nine. The int is stored as given, without a range check in this
        // class.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[39],39)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setPrioBACnetHvacPMI(int value){
    synchronized(this){
      if (value!=featureArray.intProperties[INT_prioBACnetHvacPMI]){
        featureArray.intProperties[INT_prioBACnetHvacPMI]=value;
        // 40 is own entry 31 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[40],40)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setSounderActivationMode(com.siemens.fsp.f20.mdgen.SounderActivationEnum value){
    synchronized(this){
      if (value.equals(featureArray.objectProperties[OBJECT_sounderActivationMode])==false){
        featureArray.objectProperties[OBJECT_sounderActivationMode]=value;
        // 43 is own entry 34 plus nine. Entries 41 and 42, referencedPhysicalElementTypeContent
        // and scaleDetectorSoilingCompensationLevelToPercent100, have no setters.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[43],43)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setStopOnAckedLocal(AlarmingDeviceTypeEnum[] value){
    synchronized(this){
      // Order counts: RT, SOUNDER_INTERNAL is not equal to SOUNDER_INTERNAL, RT under
      // Arrays.equals, so it is stored as a change.
      if (Arrays.equals(value,(AlarmingDeviceTypeEnum[])featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal])==false) {
        int valueLength=value.length;
        AlarmingDeviceTypeEnum[] t = new AlarmingDeviceTypeEnum[valueLength];
        // A private copy, as in setEnableCloudData, keeps the caller's array separate from the
        // stored one.
        System.arraycopy(value,0,t,0,valueLength);
        featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal]=t;

        // 44 is own entry 35 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[44],44)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setSuppressIncidentServiceRequestDrift(boolean value) {
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_suppressIncidentServiceRequestDrift]){
        featureArray.booleanProperties[BOOLEAN_suppressIncidentServiceRequestDrift]=value;
        // 45 is own entry 36 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[45],45)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setTimeOffLimitedExpiringWarning(long value){
    synchronized(this){
      if (value!=featureArray.longProperties[LONG_timeOffLimitedExpiringWarning]){
        featureArray.longProperties[LONG_timeOffLimitedExpiringWarning]=value;
        // 46 is own entry 37 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[46],46)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setUse2DigitDetectorAddress(boolean value) {
	synchronized(this){
	  if (value!=featureArray.booleanProperties[BOOLEAN_use2DigitDetectorAddress]){
	    featureArray.booleanProperties[BOOLEAN_use2DigitDetectorAddress]=value;
	    // 47 is own entry 38 plus nine.
	    if (storePersistentValue(getElementTypeDescription().getPropertyList()[47],47)==false){
	      return(false);
	    }
	    notifyElementWatches();
	  }
	  return true;
	}

  }

  public final boolean setUseDialerGroupNumber(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_useDialerGroupNumber]){
        featureArray.booleanProperties[BOOLEAN_useDialerGroupNumber]=value;
        // 48 is own entry 39 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[48],48)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setUseMannedPSForRenovationMode(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_useMannedPSForRenovationMode]){
        featureArray.booleanProperties[BOOLEAN_useMannedPSForRenovationMode]=value;
        // 49 is own entry 40 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[49],49)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setUseSingleEventAcknowledge(boolean value){
    synchronized(this){
      if (value!=featureArray.booleanProperties[BOOLEAN_useSingleEventAcknowledge]){
        featureArray.booleanProperties[BOOLEAN_useSingleEventAcknowledge]=value;
        // 51 is own entry 42 plus nine. Entry 41, usePlanNumber at 50, has no setter.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[51],51)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setWalkTestActivationDuration(long value){
    synchronized(this){
      if (value!=featureArray.longProperties[LONG_walkTestActivationDuration]){
        featureArray.longProperties[LONG_walkTestActivationDuration]=value;
        // 53 is own entry 44 plus nine. Entry 43, useTimeOffLimitedExpiringWarning at 52, has no
        // setter.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[53],53)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setWalkTestActivationMode(com.siemens.fsp.f20.mdgen.WalkTestActivationEnum value){
    synchronized(this){
      if (value.equals(featureArray.objectProperties[OBJECT_walkTestActivationMode])==false){
        featureArray.objectProperties[OBJECT_walkTestActivationMode]=value;
        // 54 is own entry 45 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[54],54)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setWalkTestVoiceActivationDuration(long value){
    synchronized(this){
      if (value!=featureArray.longProperties[LONG_walkTestVoiceActivationDuration]){
        featureArray.longProperties[LONG_walkTestVoiceActivationDuration]=value;
        // 55 is own entry 46 plus nine.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[55],55)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  public final boolean setWalkTestVoiceActivationMode(com.siemens.fsp.f20.mdgen.WalkTestVoiceActivationEnum value){
    synchronized(this){
      if (value.equals(featureArray.objectProperties[OBJECT_walkTestVoiceActivationMode])==false){
        featureArray.objectProperties[OBJECT_walkTestVoiceActivationMode]=value;
        // 56 is own entry 47 plus nine, the last own property.
        if (storePersistentValue(getElementTypeDescription().getPropertyList()[56],56)==false){
          return(false);
        }
        notifyElementWatches();
      }
      return true;
    }

  }

  /*
   * access methods for child groups: getters return a new array with the children.
   */

  /**
   * access method for child list commands.
   * Returns an array containing each element in childGroup commands.
   */
  public CommandAccessLevelElem[] getCommands() {
    // toArray fills a new array of the given type from the group at index 2. The cast succeeds
    // when that group holds only CommandAccessLevelElem children.
    return (CommandAccessLevelElem[])featureArray.childGroupList.toArray(
      new CommandAccessLevelElem[0],childGroup_commands);
  }

  /**
   * access method for child list deviceDetails.
   * Returns an array containing each element in childGroup deviceDetails.
   */
  public GlobalDeviceDetailsViewElem[] getDeviceDetails() {
    // Reads group 3; the returned array is new on each call.
    return (GlobalDeviceDetailsViewElem[])featureArray.childGroupList.toArray(
      new GlobalDeviceDetailsViewElem[0],childGroup_deviceDetails);
  }

  /**
   * access method for child list events.
   * Returns an array containing each element in childGroup events.
   */
  public GlobalConfigEventElem[] getEvents() {
    // Reads group 4; the returned array is new on each call.
    return (GlobalConfigEventElem[])featureArray.childGroupList.toArray(
      new GlobalConfigEventElem[0],childGroup_events);
  }

  public int addToCommands(CommandAccessLevelElem _cmds)
  throws  ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    // Uses the description at combined index 2, which is the commands group when the parent
    // contributes two groups. The declared exceptions cover a wrong child type, an invalid
    // argument and a call outside configuration mode.
    return addChild(_cmds,elementTypeDescription().getChildGroupDescription(childGroup_commands));
  }
  public int removeFromCommands(CommandAccessLevelElem _cmds)
  throws  ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    // Removes from the same commands group description that addToCommands uses.
    return removeChild(_cmds,elementTypeDescription().getChildGroupDescription(childGroup_commands));
  }

  public int addToDeviceDetails(GlobalDeviceDetailsViewElem _devDet)
  throws  ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    // Group description 3 is deviceDetails, built with element type GlobalDeviceDetailsViewElem.
    return addChild(_devDet,elementTypeDescription().getChildGroupDescription(childGroup_deviceDetails));
  }
  public int removeFromDeviceDetails(GlobalDeviceDetailsViewElem _devDet)
  throws  ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    // Uses the same group description as addToDeviceDetails.
    return removeChild(_devDet,elementTypeDescription().getChildGroupDescription(childGroup_deviceDetails));
  }

  public int addToEvents(GlobalConfigEventElem _events)
  throws  ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    // Group description 4 is events, built with element type GlobalConfigEventElem.
    return addChild(_events,elementTypeDescription().getChildGroupDescription(childGroup_events));
  }
  public int removeFromEvents(GlobalConfigEventElem _events)
  throws  ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    // Uses the same group description as addToEvents.
    return removeChild(_events,elementTypeDescription().getChildGroupDescription(childGroup_events));
  }

  /**
   * These Class caches are null until createElementTypeDescription resolves them on its first run,
   * and they are reused after that.
   */
  static Class sounderDeactivationModeEnumClass;
  static Class exchangeDateUpdateModeEnumClass;
  static Class deviceReportAddressEnumClass;
  static Class cloudDataTypeEnumClass;
  static Class externalAiMonitoringAndTestEnumClass;
  static Class oneStepCommissioningExternalAiActivationEnumClass;
  static Class oneStepCommissioningTestModeEnumClass;
  static Class referencedPhysicalElementTypeContentEnumClass;
  static Class sounderActivationEnumClass;
  static Class alarmingDeviceTypeEnumClass;
  static Class planNumberUsageEnumClass;
  static Class walkTestActivationEnumClass;
  static Class walkTestVoiceActivationEnumClass;
  /**
   * Shared by all three child group descriptions: the commands group resolves it, and the other
   * two reuse the cached value.
   */
  static Class dsElementClass;

  /** Loads the class with the given name;
   * a ClassNotFoundException is rethrown as NoClassDefFoundError.
  */
  static Class classForName(String className){
    try{
      // Class.forName with one argument also initializes the loaded class.
      return Class.forName(className);
    }catch(ClassNotFoundException e){
      // The error is not a RuntimeException, so it escapes the catch in
      // createElementTypeDescription without being logged there.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
