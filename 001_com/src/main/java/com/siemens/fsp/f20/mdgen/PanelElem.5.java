package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * Base for panel elements. The getters read child groups from featureArray.childGroupList by a
 * fixed group number. Each add and remove pair passes addChild or removeChild the child group
 * description picked by number from elementTypeDescription(). Each number binds a method to
 * exactly one group, so if groups are renumbered, every method naming one of them has to change
 * with it.
 */
public abstract class PanelElem extends FC20Element implements PanelInterface, QbusInterface,
    BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface, ControlOutputModeInterface, EquipmentNumberInterface,
    CloudGatewayConnectorInterface {
  /**
   * Static, so a single field is shared by every instance and every subclass of PanelElem, not
   * held once per subclass. It starts as null.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  public ModuleInputOutputControlElem[] getModuleIoControl() {
    // The number 77 picks the group to read. The cast to ModuleInputOutputControlElem[] succeeds
    // only when the returned array's runtime type is that array type or a subtype, so a number
    // pointing at a group of another type fails here with ClassCastException.
    return (ModuleInputOutputControlElem[]) featureArray.childGroupList.toArray(new ModuleInputOutputControlElem[0], 77);
  }

  public ModuleMicrophoneElem[] getModuleMicrophone() {
    // Group 78, read as ModuleMicrophoneElem[]; the number and the cast type must match the same
    // group.
    return (ModuleMicrophoneElem[]) featureArray.childGroupList.toArray(new ModuleMicrophoneElem[0], 78);
  }

  public ModulePeripheryElem[] getModulePeriphery() {
    // Group 79, read as ModulePeripheryElem[]; the cast fails if the number names a group of
    // another type.
    return (ModulePeripheryElem[]) featureArray.childGroupList.toArray(new ModulePeripheryElem[0], 79);
  }

  public ModuleReleasingElem[] getModuleReleasing() {
    // Group 80, read as ModuleReleasingElem[].
    return (ModuleReleasingElem[]) featureArray.childGroupList.toArray(new ModuleReleasingElem[0], 80);
  }

  public ModuleRingSwitchBaseElem[] getModuleRingSwitch() {
    // Group 81, read as ModuleRingSwitchBaseElem[], so entries may be any subtype of that base.
    return (ModuleRingSwitchBaseElem[]) featureArray.childGroupList.toArray(new ModuleRingSwitchBaseElem[0], 81);
  }

  public ModuleCardCageElem[] getModulesCardCage() {
    // Group 82, read as ModuleCardCageElem[].
    return (ModuleCardCageElem[]) featureArray.childGroupList.toArray(new ModuleCardCageElem[0], 82);
  }

  public ModuleLedIndicatorBaseElem[] getModulesLedIndicator() {
    // Group 83, read as ModuleLedIndicatorBaseElem[], so entries may be any subtype of that base.
    return (ModuleLedIndicatorBaseElem[]) featureArray.childGroupList.toArray(new ModuleLedIndicatorBaseElem[0], 83);
  }

  public ModuleMXLFcl2004Elem[] getModulesMXL() {
    // Group 84, read as ModuleMXLFcl2004Elem[].
    return (ModuleMXLFcl2004Elem[]) featureArray.childGroupList.toArray(new ModuleMXLFcl2004Elem[0], 84);
  }

  public ModuleSwitchFto2023Elem[] getModulesSwitchesFto2023() {
    // Group 85, read as ModuleSwitchFto2023Elem[].
    return (ModuleSwitchFto2023Elem[]) featureArray.childGroupList.toArray(new ModuleSwitchFto2023Elem[0], 85);
  }

  public ModuleTerminalFto2021Elem[] getModuleTerminalGb() {
    // Group 86, read as ModuleTerminalFto2021Elem[].
    return (ModuleTerminalFto2021Elem[]) featureArray.childGroupList.toArray(new ModuleTerminalFto2021Elem[0], 86);
  }

  public ModuleVdsInputOutputElem[] getModuleVdsInputOutput() {
    // Group 87, read as ModuleVdsInputOutputElem[].
    return (ModuleVdsInputOutputElem[]) featureArray.childGroupList.toArray(new ModuleVdsInputOutputElem[0], 87);
  }

  public ModuleVoiceCPUElem[] getModuleVoiceCPU() {
    // Group 88, read as ModuleVoiceCPUElem[].
    return (ModuleVoiceCPUElem[]) featureArray.childGroupList.toArray(new ModuleVoiceCPUElem[0], 88);
  }

  public ModuleVoiceSwitchElem[] getModuleVoiceSwitch() {
    // Group 89, read as ModuleVoiceSwitchElem[].
    return (ModuleVoiceSwitchElem[]) featureArray.childGroupList.toArray(new ModuleVoiceSwitchElem[0], 89);
  }

  public ModuleVoIPElem[] getModuleVoIP() {
    // Group 90, read as ModuleVoIPElem[].
    return (ModuleVoIPElem[]) featureArray.childGroupList.toArray(new ModuleVoIPElem[0], 90);
  }

  public MPDMigrationContainerElem[] getMpdMigrationContainer() {
    // Group 91, read as MPDMigrationContainerElem[].
    return (MPDMigrationContainerElem[]) featureArray.childGroupList.toArray(new MPDMigrationContainerElem[0], 91);
  }

  public NetworkElem getNetwork() {
    // Group 92 holds a single child, so it is read with getSingle rather than toArray. A cast of
    // null succeeds in Java, so if getSingle yields null for an empty group, this getter returns
    // it unchanged.
    return (NetworkElem) featureArray.childGroupList.getSingle(92);
  }

  public NetworkLegacyElem[] getNetworkLegacy() {
    // Group 93, read as NetworkLegacyElem[]. It sits between single-valued group 92 and group 94,
    // because single and multi groups share one numbering.
    return (NetworkLegacyElem[]) featureArray.childGroupList.toArray(new NetworkLegacyElem[0], 93);
  }

  public NetworkVoiceElem[] getNetworkVoice() {
    // Group 94, read as NetworkVoiceElem[].
    return (NetworkVoiceElem[]) featureArray.childGroupList.toArray(new NetworkVoiceElem[0], 94);
  }

  public ConfigPmiElem[] getPmi() {
    // Group 95, read as ConfigPmiElem[].
    return (ConfigPmiElem[]) featureArray.childGroupList.toArray(new ConfigPmiElem[0], 95);
  }

  public ModulePowerSupplyElem getPowerSupply() {
    // Group 96 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (ModulePowerSupplyElem) featureArray.childGroupList.getSingle(96);
  }

  public SubPanelRootBACnetElem getRootBACnet() {
    // Group 97 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootBACnetElem) featureArray.childGroupList.getSingle(97);
  }

  public SubPanelRootControlElem getRootControl() {
    // Group 98 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootControlElem) featureArray.childGroupList.getSingle(98);
  }

  public SubPanelRootDetectionElem getRootDetection() {
    // Group 99 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootDetectionElem) featureArray.childGroupList.getSingle(99);
  }

  public SubPanelRootNetworkElem getRootNetwork() {
    // Group 100 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootNetworkElem) featureArray.childGroupList.getSingle(100);
  }

  public SubPanelRootOperationElem getRootOperation() {
    // Group 101 is single-valued and read with getSingle; a null result passes the cast unchanged.
    return (SubPanelRootOperationElem) featureArray.childGroupList.getSingle(101);
  }

  public ConfigSmartphoneElem[] getSmartphone() {
    // Group 102, read as ConfigSmartphoneElem[].
    return (ConfigSmartphoneElem[]) featureArray.childGroupList.toArray(new ConfigSmartphoneElem[0], 102);
  }

  public ConfigToolElem[] getTool() {
    // Group 103, read as ConfigToolElem[].
    return (ConfigToolElem[]) featureArray.childGroupList.toArray(new ConfigToolElem[0], 103);
  }

  public VerificationInterventionElem[] getVerifications() {
    // Group 104, read as VerificationInterventionElem[].
    return (VerificationInterventionElem[]) featureArray.childGroupList.toArray(new VerificationInterventionElem[0], 104);
  }

  public ConfigVisualizerElem[] getVisualizer() {
    // Group 105, read as ConfigVisualizerElem[]. It is the highest group number read by these
    // getters.
    return (ConfigVisualizerElem[]) featureArray.childGroupList.toArray(new ConfigVisualizerElem[0], 105);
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(2));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(2));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(3));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(3));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(4));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(4));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(5));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(5));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(6));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(6));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(7));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(7));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(8));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(8));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(9));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(9));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(10));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(10));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(11));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(11));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(12));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(12));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(13));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(13));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(14));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(14));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(15));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(15));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(16));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(16));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(17));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(17));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(18));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(18));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(19));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(19));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(20));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(20));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(21));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(21));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(22));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(22));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(23));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(23));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(24));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(24));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(25));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(25));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(26));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(26));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(27));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(27));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(28));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(28));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(29));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(29));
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
    return addChild(child, elementTypeDescription().getChildGroupDescription(30));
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
    return removeChild(child, elementTypeDescription().getChildGroupDescription(30));
  }

}
