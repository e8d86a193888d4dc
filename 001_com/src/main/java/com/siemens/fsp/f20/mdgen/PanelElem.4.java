package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.Version;

import java.util.Arrays;

/*
 * Setters for several stored properties and getters that read typed arrays and single
 * elements from the child groups.
 */
public abstract class PanelElem
extends FC20Element
implements PanelInterface, QbusInterface, BACnetLifeSafetyZoneInterface,
		   BACnetStructuredViewInterface, ControlOutputModeInterface, EquipmentNumberInterface, CloudGatewayConnectorInterface
{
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
			if (!Arrays.equals(newValue, (AlarmingDeviceTypeEnum[]) featureArray.objectProperties[17]))
			{
				int size = newValue.length;
				// The stored array is a fresh copy, so later writes by the caller into the array
				// they passed do not change the property.
				AlarmingDeviceTypeEnum[] tmp = new AlarmingDeviceTypeEnum[size];
				System.arraycopy(newValue, 0, tmp, 0, size);
				// The in-memory value is replaced before persisting. If the store fails, the new
				// value stays in memory and false is returned without notifying watches.
				featureArray.objectProperties[17] = tmp;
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
			if (!Arrays.equals(newValue, (AlarmingDeviceTypeEnum[]) featureArray.objectProperties[18]))
			{
				int size = newValue.length;
				AlarmingDeviceTypeEnum[] tmp = new AlarmingDeviceTypeEnum[size];
				System.arraycopy(newValue, 0, tmp, 0, size);
				featureArray.objectProperties[18] = tmp;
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
			if (!Arrays.equals(newValue, (AlarmingDeviceTypeEnum[]) featureArray.objectProperties[19]))
			{
				int size = newValue.length;
				AlarmingDeviceTypeEnum[] tmp = new AlarmingDeviceTypeEnum[size];
				System.arraycopy(newValue, 0, tmp, 0, size);
				featureArray.objectProperties[19] = tmp;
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
			if (!newValue.equals(featureArray.objectProperties[20]))
			{
				featureArray.objectProperties[20] = newValue;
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
			if (newValue != featureArray.intProperties[19])
			{
				featureArray.intProperties[19] = newValue;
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
			if (newValue != featureArray.booleanProperties[10])
			{
				featureArray.booleanProperties[10] = newValue;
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
		return featureArray.referenceList.toArray(new EposObjectId[0], 0);
	}

	/**
	 * Child-group getters read fixed slots of childGroupList, beginning at 2 in this class. Each
	 * slot number must match the type requested for it.
	 */
	public AreaElem[] getArea()
	{
		return featureArray.childGroupList.toArray(new AreaElem[0], 2);
	}

	public AreaOtherElem[] getAreaOther()
	{
		return featureArray.childGroupList.toArray(new AreaOtherElem[0], 3);
	}

	/**
	 * Single-child getters cast the element held at the slot. A slot holding another type fails
	 * here with ClassCastException.
	 */
	public BACnetCommandPanelElem getBacnetCommand()
	{
		return (BACnetCommandPanelElem) featureArray.childGroupList.getSingle(4);
	}

	public BACnetDeviceElem getBacnetDevice()
	{
		return (BACnetDeviceElem) featureArray.childGroupList.getSingle(5);
	}

	public BACnetMutingElem getBacnetMutingState()
	{
		return (BACnetMutingElem) featureArray.childGroupList.getSingle(6);
	}

	public BACnetNotificationClassElem[] getBacnetNotificationClasses()
	{
		return featureArray.childGroupList.toArray(new BACnetNotificationClassElem[0], 7);
	}

	public BACnetClientSupervisionElem[] getBacnetSupervisedClients()
	{
		return featureArray.childGroupList.toArray(new BACnetClientSupervisionElem[0], 8);
	}

	public BuzzerElem getBuzzerState()
	{
		return (BuzzerElem) featureArray.childGroupList.getSingle(9);
	}

	public CloudGatewayConnectorElem[] getCloudGatewayConnector()
	{
		return featureArray.childGroupList.toArray(new CloudGatewayConnectorElem[0], 10);
	}

	public VoiceStationElem[] getCommandStations()
	{
		return featureArray.childGroupList.toArray(new VoiceStationElem[0], 11);
	}

	public ConfigCerloopElem[] getConfigCerloop()
	{
		return featureArray.childGroupList.toArray(new ConfigCerloopElem[0], 12);
	}

	public ConfigCoreFrxElem[] getConfigCoresFrx()
	{
		return featureArray.childGroupList.toArray(new ConfigCoreFrxElem[0], 13);
	}

	public ConfigExtinguishingElem[] getConfigExtinguishing()
	{
		return featureArray.childGroupList.toArray(new ConfigExtinguishingElem[0], 14);
	}

	public ConfigFatElem[] getConfigFats()
	{
		return featureArray.childGroupList.toArray(new ConfigFatElem[0], 15);
	}

	public ConfigFbfElem[] getConfigFbf()
	{
		return featureArray.childGroupList.toArray(new ConfigFbfElem[0], 16);
	}

	public ConfigFbfAtElem[] getConfigFbfAt()
	{
		return featureArray.childGroupList.toArray(new ConfigFbfAtElem[0], 17);
	}

	public ConfigFecSubsystemGroupElem[] getConfigFec()
	{
		return featureArray.childGroupList.toArray(new ConfigFecSubsystemGroupElem[0], 18);
	}

	public ConfigFmsElem[] getConfigFms()
	{
		return featureArray.childGroupList.toArray(new ConfigFmsElem[0], 19);
	}

	public ConfigFsdElem[] getConfigFsd()
	{
		return featureArray.childGroupList.toArray(new ConfigFsdElem[0], 20);
	}

	public ConfigFsdAdapterElem[] getConfigFsdAdapter()
	{
		return featureArray.childGroupList.toArray(new ConfigFsdAdapterElem[0], 21);
	}

	public ConfigGatewayLegacyElem[] getConfigGatewayLegacy()
	{
		return featureArray.childGroupList.toArray(new ConfigGatewayLegacyElem[0], 22);
	}

	public ConfigGbBoardElem[] getConfigGbBoard()
	{
		return featureArray.childGroupList.toArray(new ConfigGbBoardElem[0], 23);
	}

	public ConfigGbTerminalElem[] getConfigGbTerminal()
	{
		return featureArray.childGroupList.toArray(new ConfigGbTerminalElem[0], 24);
	}

	public ConfigGroupEvacElem[] getConfigGroupEvac()
	{
		return featureArray.childGroupList.toArray(new ConfigGroupEvacElem[0], 25);
	}

	public ConfigLedAnnunciatorElem[] getConfigLedAnnunciator()
	{
		return featureArray.childGroupList.toArray(new ConfigLedAnnunciatorElem[0], 26);
	}

	public ConfigOdsuElem[] getConfigOdsu()
	{
		return featureArray.childGroupList.toArray(new ConfigOdsuElem[0], 27);
	}

	public ConfigPagerElem[] getConfigPager()
	{
		return featureArray.childGroupList.toArray(new ConfigPagerElem[0], 28);
	}

	public ConfigPrinterBaseElem[] getConfigPrinters()
	{
		return featureArray.childGroupList.toArray(new ConfigPrinterBaseElem[0], 29);
	}

	public ConfigProtectionTerminalElem[] getConfigProtectionTerminal()
	{
		return featureArray.childGroupList.toArray(new ConfigProtectionTerminalElem[0], 30);
	}

	public ConfigRemoteElem[] getConfigRemote()
	{
		return featureArray.childGroupList.toArray(new ConfigRemoteElem[0], 31);
	}

	public ConfigRemoteLedAnnunciatorElem[] getConfigRemoteLedAnnunciator()
	{
		return featureArray.childGroupList.toArray(new ConfigRemoteLedAnnunciatorElem[0], 32);
	}

	public ConfigSttElem[] getConfigStt()
	{
		return featureArray.childGroupList.toArray(new ConfigSttElem[0], 33);
	}

	public ConfigSwitchElem[] getConfigSwitches()
	{
		return featureArray.childGroupList.toArray(new ConfigSwitchElem[0], 34);
	}

	public ConfigSynopticElem[] getConfigSynoptics()
	{
		return featureArray.childGroupList.toArray(new ConfigSynopticElem[0], 35);
	}

	public ConfigUgaElem[] getConfigUgas()
	{
		return featureArray.childGroupList.toArray(new ConfigUgaElem[0], 36);
	}

	public ConfigVoiceElem[] getConfigVoice()
	{
		return featureArray.childGroupList.toArray(new ConfigVoiceElem[0], 37);
	}

	public ControlGroupAlarmElem[] getControlGroupAlarm()
	{
		return featureArray.childGroupList.toArray(new ControlGroupAlarmElem[0], 38);
	}

	public ControlGroupCounterElem[] getControlGroupCounter()
	{
		return featureArray.childGroupList.toArray(new ControlGroupCounterElem[0], 39);
	}

	public ControlGroupExtinguishingElem[] getControlGroupExtinguishing()
	{
		return featureArray.childGroupList.toArray(new ControlGroupExtinguishingElem[0], 40);
	}

	public ControlGroupReleasingElem[] getControlGroupReleasing()
	{
		return featureArray.childGroupList.toArray(new ControlGroupReleasingElem[0], 41);
	}

	public ControlGroupEvacElem[] getControlGroupsEvac()
	{
		return featureArray.childGroupList.toArray(new ControlGroupEvacElem[0], 42);
	}

	public ControlGroupFireElem[] getControlGroupsFire()
	{
		return featureArray.childGroupList.toArray(new ControlGroupFireElem[0], 43);
	}

	public ControlGroupHvacElem[] getControlGroupsHvac()
	{
		return featureArray.childGroupList.toArray(new ControlGroupHvacElem[0], 44);
	}

	public ControlGroupMigrationElem[] getControlGroupsMigration()
	{
		return featureArray.childGroupList.toArray(new ControlGroupMigrationElem[0], 45);
	}

	public ControlGroupOeoElem[] getControlGroupsOeo()
	{
		return featureArray.childGroupList.toArray(new ControlGroupOeoElem[0], 46);
	}

	public ControlGroupProtectionElem[] getControlGroupsProtection()
	{
		return featureArray.childGroupList.toArray(new ControlGroupProtectionElem[0], 47);
	}

	public ControlGroupVoiceElem[] getControlGroupsVoice()
	{
		return featureArray.childGroupList.toArray(new ControlGroupVoiceElem[0], 48);
	}

	public ControlReportLoggingElem getCtrlReportLoggingState()
	{
		return (ControlReportLoggingElem) featureArray.childGroupList.getSingle(49);
	}

	public ConfigHistoryEntryElem[] getHistoryEntries()
	{
		return featureArray.childGroupList.toArray(new ConfigHistoryEntryElem[0], 50);
	}

	public IncidentInfoSystemBootCompletedElem getIncidentBootCompleted()
	{
		return (IncidentInfoSystemBootCompletedElem) featureArray.childGroupList.getSingle(51);
	}

	public IncidentFaultCleanupEventsElem getIncidentCleanupEvents()
	{
		return (IncidentFaultCleanupEventsElem) featureArray.childGroupList.getSingle(52);
	}

	public IncidentFaultSystemConfigCorruptElem getIncidentConfigCorrupt()
	{
		return (IncidentFaultSystemConfigCorruptElem) featureArray.childGroupList.getSingle(53);
	}

	public IncidentControlOutputAutomaticElem getIncidentControlOutputAutomatic()
	{
		return (IncidentControlOutputAutomaticElem) featureArray.childGroupList.getSingle(54);
	}

	public IncidentControlOutputManualElem getIncidentControlOutputManual()
	{
		return (IncidentControlOutputManualElem) featureArray.childGroupList.getSingle(55);
	}

	public IncidentInfoSystemFactoryResetElem getIncidentFactoryReset()
	{
		return (IncidentInfoSystemFactoryResetElem) featureArray.childGroupList.getSingle(56);
	}

	public IncidentInfoSystemLedTestInProgressElem getIncidentLedTestInProgress()
	{
		return (IncidentInfoSystemLedTestInProgressElem) featureArray.childGroupList.getSingle(57);
	}

	public IncidentInfoServiceRequestMaintenanceReminderElem getIncidentMaintenanceReminder()
	{
		return (IncidentInfoServiceRequestMaintenanceReminderElem) featureArray.childGroupList.getSingle(58);
	}

	public IncidentInfoSystemMCLinkEnabledElem getIncidentMCLinkEnabled()
	{
		return (IncidentInfoSystemMCLinkEnabledElem) featureArray.childGroupList.getSingle(59);
	}

	public IncidentInfoSystemPreconfigLoadedElem getIncidentPreconfigLoaded()
	{
		return (IncidentInfoSystemPreconfigLoadedElem) featureArray.childGroupList.getSingle(60);
	}

	public IncidentFaultSystemReducedFunctionsElem getIncidentReducedFunctions()
	{
		return (IncidentFaultSystemReducedFunctionsElem) featureArray.childGroupList.getSingle(61);
	}

	public IncidentFaultSystemStationRestartedElem getIncidentStationRestarted()
	{
		return (IncidentFaultSystemStationRestartedElem) featureArray.childGroupList.getSingle(62);
	}

	public IncidentFaultSystemStationWrongTypeElem getIncidentStationWrongType()
	{
		return (IncidentFaultSystemStationWrongTypeElem) featureArray.childGroupList.getSingle(63);
	}

	public IncidentInfoSystemSystemAnalyzerEnabledElem getIncidentSystemAnalyzerEnabled()
	{
		return (IncidentInfoSystemSystemAnalyzerEnabledElem) featureArray.childGroupList.getSingle(64);
	}

	public IncidentInfoSystemTimeLostElem getIncidentTimeLost()
	{
		return (IncidentInfoSystemTimeLostElem) featureArray.childGroupList.getSingle(65);
	}

	public IncidentInfoSystemTimeMasterUnreachableElem getIncidentTimeMasterUnreachable()
	{
		return (IncidentInfoSystemTimeMasterUnreachableElem) featureArray.childGroupList.getSingle(66);
	}

	public IncidentFaultTimeSyncLossElem getIncidentTimeSyncLoss()
	{
		return (IncidentFaultTimeSyncLossElem) featureArray.childGroupList.getSingle(67);
	}

	public LockServiceElem[] getLockService()
	{
		return featureArray.childGroupList.toArray(new LockServiceElem[0], 68);
	}

	public ModuleAmplifierElem[] getModuleAmplifier()
	{
		return featureArray.childGroupList.toArray(new ModuleAmplifierElem[0], 69);
	}

	public ModuleComfortDisplayElem[] getModuleComfortDisplay()
	{
		return featureArray.childGroupList.toArray(new ModuleComfortDisplayElem[0], 70);
	}

	public ModuleCPUElem[] getModuleCPU()
	{
		return featureArray.childGroupList.toArray(new ModuleCPUElem[0], 71);
	}

	public ModuleDactElem[] getModuleDact()
	{
		return featureArray.childGroupList.toArray(new ModuleDactElem[0], 72);
	}

	public ModuleEthernetBaseElem getModuleEthernet()
	{
		return (ModuleEthernetBaseElem) featureArray.childGroupList.getSingle(73);
	}

	public ModuleEvacMasterElem[] getModuleEvacMaster()
	{
		return featureArray.childGroupList.toArray(new ModuleEvacMasterElem[0], 74);
	}

	public ModuleEvacSlaveElem[] getModuleEvacSlave()
	{
		return featureArray.childGroupList.toArray(new ModuleEvacSlaveElem[0], 75);
	}

	public ModuleFbaChElem[] getModuleFbaCh()
	{
		return featureArray.childGroupList.toArray(new ModuleFbaChElem[0], 76);
	}

}
