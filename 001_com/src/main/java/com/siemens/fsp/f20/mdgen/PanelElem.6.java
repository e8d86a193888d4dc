package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * Abstract panel element that turns every typed add/remove call from its interfaces into a call on
 * one numbered child group of its element type description. Each child type has one fixed group
 * index, and the indices run from 31 to 71 in the order the methods appear. Only the index tells
 * one child type's group from another's. Changing a number moves that child type into a different
 * group, and the add and remove sides then stop agreeing.
 */
public abstract class PanelElem extends FC20Element
                                implements PanelInterface,
                                QbusInterface,
                                BACnetLifeSafetyZoneInterface,
                                BACnetStructuredViewInterface,
                                ControlOutputModeInterface,
                                EquipmentNumberInterface,
                                CloudGatewayConnectorInterface{

  /**
   * Static, so every instance and every subclass of PanelElem share one field, and it starts as
   * null. The methods in this class never read it directly. They all go through
   * elementTypeDescription(), a method call that is separate from this field.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Adds to group 31, the same index that removeFromConfigRemote uses. If the two drifted apart, a
   * removal would search a group the child was never put in. The child goes to addChild unchecked,
   * so null, wrong-typed or duplicate children are whatever addChild makes of them. The int it
   * returns comes back unchanged.
   */
  @Override
  public int addToConfigRemote(final ConfigRemoteElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    // This method makes no configuration-mode check of its own. Any of the three declared
    // exceptions comes from the calls on this line, since nothing here catches them.
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(31));
  }

  /**
   * Counterpart of addToConfigRemote with the same group 31. The int from removeChild is passed
   * back as is, and this method adds no meaning to it.
   */
  @Override
  public int removeFromConfigRemote(final ConfigRemoteElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(31));
  }

  /**
   * Group 32 is shared with removeFromConfigRemoteLedAnnunciator, so both numbers must stay equal.
   */
  @Override
  public int addToConfigRemoteLedAnnunciator(final ConfigRemoteLedAnnunciatorElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(32));
  }

  /**
   * Must use the same group 32 as addToConfigRemoteLedAnnunciator.
   */
  @Override
  public int removeFromConfigRemoteLedAnnunciator(final ConfigRemoteLedAnnunciatorElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(32));
  }

  /**
   * Group 33 is shared with removeFromConfigStt.
   */
  @Override
  public int addToConfigStt(final ConfigSttElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(33));
  }

  @Override
  public int removeFromConfigStt(final ConfigSttElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(33));
  }

  /**
   * Group 34 is shared with removeFromConfigSwitches. The plural method name and the singular
   * ConfigSwitchElem type name do not affect the group.
   */
  @Override
  public int addToConfigSwitches(final ConfigSwitchElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(34));
  }

  @Override
  public int removeFromConfigSwitches(final ConfigSwitchElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(34));
  }

  /**
   * Group 35 is shared with removeFromConfigSynoptics.
   */
  @Override
  public int addToConfigSynoptics(final ConfigSynopticElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(35));
  }

  @Override
  public int removeFromConfigSynoptics(final ConfigSynopticElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(35));
  }

  /**
   * Group 36 is shared with removeFromConfigUgas.
   */
  @Override
  public int addToConfigUgas(final ConfigUgaElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(36));
  }

  @Override
  public int removeFromConfigUgas(final ConfigUgaElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(36));
  }

  /**
   * Group 37 is shared with removeFromConfigVoice. This is the last of the config groups, which
   * run from 31 to 37.
   */
  @Override
  public int addToConfigVoice(final ConfigVoiceElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(37));
  }

  @Override
  public int removeFromConfigVoice(final ConfigVoiceElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(37));
  }

  /**
   * Indices 38 to 48 hold the control group children, one group per control group type. Each add
   * here uses the same index as the remove that follows it.
   */
  @Override
  public int addToControlGroupAlarm(final ControlGroupAlarmElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(38));
  }

  @Override
  public int removeFromControlGroupAlarm(final ControlGroupAlarmElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(38));
  }

  @Override
  public int addToControlGroupCounter(final ControlGroupCounterElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(39));
  }

  @Override
  public int removeFromControlGroupCounter(final ControlGroupCounterElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(39));
  }

  /**
   * Group 40 is shared with removeFromControlGroupExtinguishing. Group 41, used for releasing, is
   * a separate group and is not mixed with this one.
   */
  @Override
  public int addToControlGroupExtinguishing(final ControlGroupExtinguishingElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(40));
  }

  @Override
  public int removeFromControlGroupExtinguishing(final ControlGroupExtinguishingElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(40));
  }

  @Override
  public int addToControlGroupReleasing(final ControlGroupReleasingElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(41));
  }

  @Override
  public int removeFromControlGroupReleasing(final ControlGroupReleasingElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(41));
  }

  /**
   * The plural ControlGroupsEvac differs from the singular ControlGroupAlarm above. Method names
   * have no effect on storage; only index 42 decides the group.
   */
  @Override
  public int addToControlGroupsEvac(final ControlGroupEvacElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(42));
  }

  @Override
  public int removeFromControlGroupsEvac(final ControlGroupEvacElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(42));
  }

  /**
   * Group 43 is shared with removeFromControlGroupsFire.
   */
  @Override
  public int addToControlGroupsFire(final ControlGroupFireElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(43));
  }

  @Override
  public int removeFromControlGroupsFire(final ControlGroupFireElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(43));
  }

  @Override
  public int addToControlGroupsHvac(final ControlGroupHvacElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(44));
  }

  @Override
  public int removeFromControlGroupsHvac(final ControlGroupHvacElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(44));
  }

  @Override
  public int addToControlGroupsMigration(final ControlGroupMigrationElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(45));
  }

  @Override
  public int removeFromControlGroupsMigration(final ControlGroupMigrationElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(45));
  }

  @Override
  public int addToControlGroupsOeo(final ControlGroupOeoElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(46));
  }

  @Override
  public int removeFromControlGroupsOeo(final ControlGroupOeoElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(46));
  }

  @Override
  public int addToControlGroupsProtection(final ControlGroupProtectionElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(47));
  }

  @Override
  public int removeFromControlGroupsProtection(final ControlGroupProtectionElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(47));
  }

  /**
   * Group 48 closes the control group range and is shared with removeFromControlGroupsVoice.
   * ConfigVoiceElem at 37 uses a different group, so the two voice child types never share
   * storage.
   */
  @Override
  public int addToControlGroupsVoice(final ControlGroupVoiceElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(48));
  }

  @Override
  public int removeFromControlGroupsVoice(final ControlGroupVoiceElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(48));
  }

  /**
   * The method says CtrlReportLoggingState while the child type is ControlReportLoggingElem. Only
   * index 49 picks the group, so renaming either side does not change where the child is stored.
   */
  @Override
  public int addToCtrlReportLoggingState(final ControlReportLoggingElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(49));
  }

  @Override
  public int removeFromCtrlReportLoggingState(final ControlReportLoggingElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(49));
  }

  /**
   * Group 50 holds ConfigHistoryEntryElem children. addToHistoryEntries and
   * removeFromHistoryEntries must keep this index in step.
   */
  @Override
  public int addToHistoryEntries(final ConfigHistoryEntryElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(50));
  }

  @Override
  public int removeFromHistoryEntries(final ConfigHistoryEntryElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(50));
  }

  /**
   * Indices 51 to 67 hold the incident children, with one group per incident element type. These
   * are a mix of info and fault incident types, and each gets its own index.
   */
  @Override
  public int addToIncidentBootCompleted(final IncidentInfoSystemBootCompletedElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(51));
  }

  @Override
  public int removeFromIncidentBootCompleted(final IncidentInfoSystemBootCompletedElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(51));
  }

  @Override
  public int addToIncidentCleanupEvents(final IncidentFaultCleanupEventsElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(52));
  }

  @Override
  public int removeFromIncidentCleanupEvents(final IncidentFaultCleanupEventsElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(52));
  }

  /**
   * Group 53 is shared with removeFromIncidentConfigCorrupt.
   */
  @Override
  public int addToIncidentConfigCorrupt(final IncidentFaultSystemConfigCorruptElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(53));
  }

  @Override
  public int removeFromIncidentConfigCorrupt(final IncidentFaultSystemConfigCorruptElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(53));
  }

  /**
   * Automatic (54) and manual (55) control output incidents use separate groups. A child added
   * through one method cannot be removed through the other.
   */
  @Override
  public int addToIncidentControlOutputAutomatic(final IncidentControlOutputAutomaticElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(54));
  }

  @Override
  public int removeFromIncidentControlOutputAutomatic(final IncidentControlOutputAutomaticElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(54));
  }

  @Override
  public int addToIncidentControlOutputManual(final IncidentControlOutputManualElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(55));
  }

  @Override
  public int removeFromIncidentControlOutputManual(final IncidentControlOutputManualElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(55));
  }

  @Override
  public int addToIncidentFactoryReset(final IncidentInfoSystemFactoryResetElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(56));
  }

  @Override
  public int removeFromIncidentFactoryReset(final IncidentInfoSystemFactoryResetElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(56));
  }

  @Override
  public int addToIncidentLedTestInProgress(final IncidentInfoSystemLedTestInProgressElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(57));
  }

  @Override
  public int removeFromIncidentLedTestInProgress(final IncidentInfoSystemLedTestInProgressElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(57));
  }

  /**
   * Group 58 is shared with removeFromIncidentMaintenanceReminder. The child type name is longer
   * than the method name, but only the index matters.
   */
  @Override
  public int addToIncidentMaintenanceReminder(final IncidentInfoServiceRequestMaintenanceReminderElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(58));
  }

  @Override
  public int removeFromIncidentMaintenanceReminder(final IncidentInfoServiceRequestMaintenanceReminderElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(58));
  }

  @Override
  public int addToIncidentMCLinkEnabled(final IncidentInfoSystemMCLinkEnabledElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(59));
  }

  @Override
  public int removeFromIncidentMCLinkEnabled(final IncidentInfoSystemMCLinkEnabledElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(59));
  }

  @Override
  public int addToIncidentPreconfigLoaded(final IncidentInfoSystemPreconfigLoadedElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(60));
  }

  @Override
  public int removeFromIncidentPreconfigLoaded(final IncidentInfoSystemPreconfigLoadedElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(60));
  }

  /**
   * Group 61 is shared with removeFromIncidentReducedFunctions.
   */
  @Override
  public int addToIncidentReducedFunctions(final IncidentFaultSystemReducedFunctionsElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(61));
  }

  @Override
  public int removeFromIncidentReducedFunctions(final IncidentFaultSystemReducedFunctionsElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(61));
  }

  @Override
  public int addToIncidentStationRestarted(final IncidentFaultSystemStationRestartedElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(62));
  }

  @Override
  public int removeFromIncidentStationRestarted(final IncidentFaultSystemStationRestartedElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(62));
  }

  @Override
  public int addToIncidentStationWrongType(final IncidentFaultSystemStationWrongTypeElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(63));
  }

  @Override
  public int removeFromIncidentStationWrongType(final IncidentFaultSystemStationWrongTypeElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(63));
  }

  @Override
  public int addToIncidentSystemAnalyzerEnabled(final IncidentInfoSystemSystemAnalyzerEnabledElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(64));
  }

  @Override
  public int removeFromIncidentSystemAnalyzerEnabled(final IncidentInfoSystemSystemAnalyzerEnabledElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(64));
  }

  /**
   * Groups 65, 66 and 67 hold three separate time-related incident types. Each add/remove pair
   * must keep its own index so they are not mixed.
   */
  @Override
  public int addToIncidentTimeLost(final IncidentInfoSystemTimeLostElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(65));
  }

  @Override
  public int removeFromIncidentTimeLost(final IncidentInfoSystemTimeLostElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(65));
  }

  @Override
  public int addToIncidentTimeMasterUnreachable(final IncidentInfoSystemTimeMasterUnreachableElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(66));
  }

  @Override
  public int removeFromIncidentTimeMasterUnreachable(final IncidentInfoSystemTimeMasterUnreachableElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(66));
  }

  /**
   * Group 67 is the last incident group and is shared with removeFromIncidentTimeSyncLoss.
   */
  @Override
  public int addToIncidentTimeSyncLoss(final IncidentFaultTimeSyncLossElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(67));
  }

  @Override
  public int removeFromIncidentTimeSyncLoss(final IncidentFaultTimeSyncLossElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(67));
  }

  /**
   * Group 68 holds LockServiceElem children and must match removeFromLockService.
   */
  @Override
  public int addToLockService(final LockServiceElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(68));
  }

  @Override
  public int removeFromLockService(final LockServiceElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(68));
  }

  /**
   * Indices 69 to 71 hold the module children: amplifier, comfort display, then CPU. This add and
   * removeFromModuleAmplifier share 69.
   */
  @Override
  public int addToModuleAmplifier(final ModuleAmplifierElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(69));
  }

  @Override
  public int removeFromModuleAmplifier(final ModuleAmplifierElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(69));
  }

  /**
   * Group 70 is shared with removeFromModuleComfortDisplay.
   */
  @Override
  public int addToModuleComfortDisplay(final ModuleComfortDisplayElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(70));
  }

  @Override
  public int removeFromModuleComfortDisplay(final ModuleComfortDisplayElem child)
                                             throws ClassCastException, IllegalArgumentException,
                                                    NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(70));
  }

  /**
   * Index 71 is the highest used in this class. A new child type needs an index no other method
   * uses here, because a shared index would put two child types into the same group.
   */
  @Override
  public int addToModuleCPU(final ModuleCPUElem child)
                                        throws ClassCastException, IllegalArgumentException,
                                               NotInConfigurationModeException {
    // The description is fetched again on every call rather than held in a local or read from the
    // static field.
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(71));
  }

}
