package com.siemens.fsp.f20.mdgen;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.TypeLibrary;

/**
 * Command constants held as public static final fields. They are set once, when the class is
 * initialized, which the JVM triggers on the first read of any of these fields because none is a
 * compile-time constant. The JVM runs class initialization under a lock, so every thread sees the
 * fields fully assigned without extra synchronization. Since each field is final, the reference
 * cannot be swapped later; whether the CommandInfo object behind it can change depends on
 * CommandInfo.
 */
public class CommandPoolImpl extends CommandPool
{
	/**
	 * Unlike the fields below, this one gets its value from its own initializer. Static
	 * initializers and static blocks run in textual order, so this one runs before any static
	 * block written further down. Code in such a block can therefore already read N_ABSCHALTEN.
	 */
	public final static CommandInfo N_ABSCHALTEN = TypeLibrary.createCommandInfo();

	// The remaining constants are blank finals; they are assigned in the static initializer.
	public final static CommandInfo N_ALARM_AB;
	/**
	 * Java requires each blank final here to be assigned exactly once during class initialization,
	 * or the class will not compile. If initialization code reaches one of these fields before its
	 * assignment, for example by calling a method that reads it, it sees null. Assign a field
	 * before anything that reads it.
	 */
	public final static CommandInfo N_ALGO1;
	public final static CommandInfo N_ALGO2;
	public final static CommandInfo N_ALORG_AB;
	public final static CommandInfo N_ALORG_ZU;
	public final static CommandInfo N_AL_ABSCHALTEN;
	public final static CommandInfo N_AL_ENTNEHM;
	public final static CommandInfo N_AL_PROJ;
	public final static CommandInfo N_AL_RUECKSTELLEN;
	public final static CommandInfo N_AL_STEUERN;
	public final static CommandInfo N_AL_ZUORD;
	public final static CommandInfo N_AL_ZUSCHALTEN;
	public final static CommandInfo N_AUSK_BER;
	public final static CommandInfo N_AUSK_BER_SCH;
	public final static CommandInfo N_AUSK_BER_UNSCH;
	public final static CommandInfo N_AUSK_E1_E2;
	public final static CommandInfo N_AUSK_E2_E1;
	public final static CommandInfo N_AUSK_EO;
	public final static CommandInfo N_AUSK_MG;
	public final static CommandInfo N_AUSK_MG_AB;
	public final static CommandInfo N_AUSK_MG_AL;
	public final static CommandInfo N_AUSK_MG_REV;
	public final static CommandInfo N_AUSK_MPL;
	public final static CommandInfo N_AUSK_ZSL;
	public final static CommandInfo N_BER_SCHARF;
	public final static CommandInfo N_BER_UNSCHARF;
	public final static CommandInfo N_BF_AKU_AB;
	public final static CommandInfo N_BTAG_PDR_AUS;
	public final static CommandInfo N_DAT_UHR_AUS;
	public final static CommandInfo N_DAT_UHR_EIN;
	public final static CommandInfo N_E1_E2;
	public final static CommandInfo N_E2_E1;
	public final static CommandInfo N_EMPF_HIGH;
	public final static CommandInfo N_EMPF_LOW;
	public final static CommandInfo N_ENTRIEGELN;
	public final static CommandInfo N_ERKZEIT_ABBR;
	public final static CommandInfo N_GEHTEST_AUS;
	public final static CommandInfo N_GEHTEST_EIN;
	public final static CommandInfo N_LISTE_PDR_AUS;
	public final static CommandInfo N_LIST_PDR_ENDE;
	public final static CommandInfo N_MAN_AUSLOESEN;
	public final static CommandInfo N_MPL_INIT;
	public final static CommandInfo N_NACHTZEIT_AUS;
	public final static CommandInfo N_NACHTZEIT_EIN;
	public final static CommandInfo N_NACHTZEIT_LOE;
	public final static CommandInfo N_NACHT_EIN;
	public final static CommandInfo N_NEG_QUITT;
	public final static CommandInfo N_OEAL_ENTNEHM;
	public final static CommandInfo N_OEAL_PROJ;
	public final static CommandInfo N_OEAL_ZUORD;
	public final static CommandInfo N_OEA_AUS;
	public final static CommandInfo N_OEA_EIN;
	public final static CommandInfo N_PHYSIK_AUS;
	public final static CommandInfo N_POS_QUITT;
	public final static CommandInfo N_RAL_ABSCHALTEN;
	public final static CommandInfo N_RAL_AUS;
	public final static CommandInfo N_RAL_EIN;
	public final static CommandInfo N_RAL_ENTNEHM;
	public final static CommandInfo N_RAL_PROJ;
	public final static CommandInfo N_RAL_RUECKSTELLEN;
	public final static CommandInfo N_RAL_STEUERN;
	public final static CommandInfo N_RAL_ZUORD;
	public final static CommandInfo N_RAL_ZUSCHALTEN;
	public final static CommandInfo N_REDUZIERBETR;
	public final static CommandInfo N_REV_AUS;
	public final static CommandInfo N_REV_EIN;
	public final static CommandInfo N_REV_LOE;
	public final static CommandInfo N_RUECKSTELLEN;
	public final static CommandInfo N_RUHEWERT;
	public final static CommandInfo N_SSB_PRUEF;
	public final static CommandInfo N_STEUERN;
	public final static CommandInfo N_STEU_ABSCHALTEN;
	public final static CommandInfo N_STEU_RUECKSTELLEN;
	public final static CommandInfo N_STEU_STEUERN;
	public final static CommandInfo N_STEU_ZUSCHALTEN;
	public final static CommandInfo N_STOERUNG_AB;
	public final static CommandInfo N_TAG_EIN;
	public final static CommandInfo N_TEIL_ABSCHALT;
	public final static CommandInfo N_TEIL_RAL_AUS;
	public final static CommandInfo N_TEIL_RAL_EIN;
	public final static CommandInfo N_TEIL_RUECK;
	public final static CommandInfo N_TEIL_STEUERN;
	public final static CommandInfo N_TEIL_ZUSCHALT;
	public final static CommandInfo N_UE_ABSCHALTEN;
	public final static CommandInfo N_UE_ENTNEHM;
	public final static CommandInfo N_UE_PROJ;
	public final static CommandInfo N_UE_RUECKSTELLEN;
	public final static CommandInfo N_UE_ZUORD;
	public final static CommandInfo N_UE_ZUSCHALTEN;
	public final static CommandInfo N_VERSION;
	public final static CommandInfo N_VOLLBETR;
	public final static CommandInfo N_VPOOL_LOE;
	public final static CommandInfo N_V_DATEN_PRUEF;
	public final static CommandInfo N_ZUSCHALTEN;
	public final static CommandInfo N_ZUST_AUS;
	public final static CommandInfo N_ZUST_GABE;
	public final static CommandInfo N_ZUST_GABE_DIA;
	public final static CommandInfo N_ZUST_NAHME;
	public final static CommandInfo N_ZUST_NAHME_DIA;
	public final static CommandInfo N_ZU_INIT;

	/**
	 * UNDEFINED is declared and assigned like every other field. No code in this class gives it
	 * special handling.
	 */
	public final static CommandInfo UNDEFINED;

	/**
	 * The rq fields follow the same character-code order, where capitals sort before lower case.
	 * For example, rqUnBlockAuto comes before rqUnmanned because 'B' sorts before 'm', and
	 * rqOffLimitedDuration comes before rqOffLine because "Lim" sorts before "Lin".
	 */
	public final static CommandInfo rqAcceptClient;
	public final static CommandInfo rqAcceptWiring;
	public final static CommandInfo rqAcknAndResetTree;
	public final static CommandInfo rqAcknIncident;
	public final static CommandInfo rqAcknTree;
	public final static CommandInfo rqAcknWithoutSilenceBuzzerIncident;
	public final static CommandInfo rqActivate;
	public final static CommandInfo rqActivateAi;
	public final static CommandInfo rqActivateAlarm;
	public final static CommandInfo rqActivateAlert;
	public final static CommandInfo rqActivateAlertEvac;
	public final static CommandInfo rqActivateByTestSwitch;
	public final static CommandInfo rqActivateEvac;
	public final static CommandInfo rqActivateEvacVoiceAlert;
	public final static CommandInfo rqActivateEvacVoiceAlertEvac;
	public final static CommandInfo rqActivateEvacVoiceClear;
	public final static CommandInfo rqActivateEvacVoiceCustom1;
	public final static CommandInfo rqActivateEvacVoiceCustom2;
	public final static CommandInfo rqActivateEvacVoiceEvacEmergency;
	public final static CommandInfo rqActivateEvacVoiceEvacFire;
	public final static CommandInfo rqActivateEvacVoiceSchoolbell;
	public final static CommandInfo rqActivateEvacVoiceTest;
	public final static CommandInfo rqActivateExpandedVisibility;
	public final static CommandInfo rqActivateLimited;
	public final static CommandInfo rqActivateOeoAlarm;
	public final static CommandInfo rqActivateOeoEvac;
	public final static CommandInfo rqActivateOeoPhase1Recall;
	public final static CommandInfo rqActivateOeoTotalBuildingEvac;
	public final static CommandInfo rqActivateOeoUnavailable;
	public final static CommandInfo rqActivatePrio1;
	public final static CommandInfo rqActivatePrio2;
	public final static CommandInfo rqActivatePrio3;
	public final static CommandInfo rqActivatePrio321;
	public final static CommandInfo rqActivateProtection;
	public final static CommandInfo rqActivateSprinkler1;
	public final static CommandInfo rqActivateSprinkler2;
	public final static CommandInfo rqActivateVEA;
	public final static CommandInfo rqAlarmDelayOff;
	public final static CommandInfo rqAutomaticDetectorTest;
	public final static CommandInfo rqBeginControlTest;
	public final static CommandInfo rqBlockAuto;
	public final static CommandInfo rqBlockAutoMan;
	public final static CommandInfo rqCalibrate;
	public final static CommandInfo rqClearEventMemory;
	public final static CommandInfo rqClearOeoAlarm;
	public final static CommandInfo rqClearOeoEvac;
	public final static CommandInfo rqClearOeoPhase1Recall;
	public final static CommandInfo rqClearOeoTotalBuildingEvac;
	public final static CommandInfo rqClearOeoUnavailable;
	public final static CommandInfo rqConfigureLine;
	public final static CommandInfo rqConfigurePanel;
	public final static CommandInfo rqConnect;
	public final static CommandInfo rqControlOutputAutomatic;
	public final static CommandInfo rqControlOutputKey;
	public final static CommandInfo rqControlOutputManual;
	public final static CommandInfo rqDeactivate;
	public final static CommandInfo rqDeactivateAi;
	public final static CommandInfo rqDeactivateExpandedVisibility;
	public final static CommandInfo rqDeactivateStandbyVisibility;
	public final static CommandInfo rqDeactivateVEA;
	public final static CommandInfo rqDetectorTestBegin;
	public final static CommandInfo rqDetectorTestBeginZonesAll;
	public final static CommandInfo rqDetectorTestBeginZonesManual;
	public final static CommandInfo rqDetectorTestBeginZonesNonManual;
	public final static CommandInfo rqDetectorTestEnd;
	public final static CommandInfo rqDetectorTestEndChannel;
	public final static CommandInfo rqDetectorTestEndZonesAll;
	public final static CommandInfo rqDetectorTestEndZonesManual;
	public final static CommandInfo rqDetectorTestEndZonesNonManual;
	public final static CommandInfo rqDisableAccess;
	public final static CommandInfo rqDisableLineTestingMode;
	public final static CommandInfo rqDisableMCLink;
	public final static CommandInfo rqDisableMCMode;
	public final static CommandInfo rqDisableOneStepCommissioning;
	public final static CommandInfo rqDisableRawDataLogging;
	public final static CommandInfo rqDisableSystemAnalyzerAccess;
	public final static CommandInfo rqDisableVoiceDiagnosticToolAccess;
	public final static CommandInfo rqDisconnect;
	public final static CommandInfo rqDisplayTest;
	public final static CommandInfo rqEnableAccess;
	public final static CommandInfo rqEnableLineTestingMode;
	public final static CommandInfo rqEnableMCLink;
	public final static CommandInfo rqEnableMCMode;
	public final static CommandInfo rqEnableObserve;
	public final static CommandInfo rqEnableOneStepCommissioning;
	public final static CommandInfo rqEnableRawDataSet1Logging;
	public final static CommandInfo rqEnableRawDataSet2Logging;
	public final static CommandInfo rqEnableRawDataSet3Logging;
	public final static CommandInfo rqEnableSystemAnalyzerAccess;
	public final static CommandInfo rqEnableVoiceDiagnosticToolAccess;
	public final static CommandInfo rqEndControlTest;
	public final static CommandInfo rqExcludeFireControls;
	public final static CommandInfo rqExcludeRT;
	public final static CommandInfo rqExcludeSounders;
	public final static CommandInfo rqExternalAiTest;
	public final static CommandInfo rqFactoryReset;
	public final static CommandInfo rqFecTestBegin;
	public final static CommandInfo rqFecTestEnd;
	public final static CommandInfo rqFecWalkTestBegin;
	public final static CommandInfo rqFireCtrlsPmiOff;
	public final static CommandInfo rqFireCtrlsPmiOn;
	public final static CommandInfo rqGetActiveChannels;
	public final static CommandInfo rqGetAlarmCounter;
	public final static CommandInfo rqGetDeviceWiringMismatch;
	public final static CommandInfo rqGetDiagnosticData;
	public final static CommandInfo rqGetDiagnosticTopology;
	public final static CommandInfo rqGetNewDevices;
	public final static CommandInfo rqGetOffTime;
	public final static CommandInfo rqGetReleasingSources;
	public final static CommandInfo rqGetRtCounter;
	public final static CommandInfo rqGetSiteUniqueId;
	public final static CommandInfo rqGetUnconfiguredDevices;
	public final static CommandInfo rqIncludeFireControls;
	public final static CommandInfo rqIncludeRT;
	public final static CommandInfo rqIncludeSounders;
	public final static CommandInfo rqIncrementalConfigureLine;
	public final static CommandInfo rqInstallationTestBegin;
	public final static CommandInfo rqInstallationTestEnd;
	public final static CommandInfo rqInterruptTimers;
	public final static CommandInfo rqLedTest;
	public final static CommandInfo rqLedTestOff;
	public final static CommandInfo rqLedTestOn;
	public final static CommandInfo rqLockFsd;
	public final static CommandInfo rqManned;
	public final static CommandInfo rqNotifySprinklerState;
	public final static CommandInfo rqNumberOfDevices;
	public final static CommandInfo rqOff;
	public final static CommandInfo rqOffAlarmEvaluation;
	public final static CommandInfo rqOffAuto;
	public final static CommandInfo rqOffFreezeSelectedP2Outputs;
	public final static CommandInfo rqOffLimitedDuration;
	public final static CommandInfo rqOffLine;
	public final static CommandInfo rqOffSabotage;
	public final static CommandInfo rqOffZonesAll;
	public final static CommandInfo rqOffZonesAllLimitedDuration;
	public final static CommandInfo rqOffZonesManual;
	public final static CommandInfo rqOffZonesManualLimitedDuration;
	public final static CommandInfo rqOffZonesNonManual;
	public final static CommandInfo rqOffZonesNonManualLimitedDuration;
	public final static CommandInfo rqOn;
	public final static CommandInfo rqOnFreezeSelectedP2Outputs;
	public final static CommandInfo rqOnLine;
	public final static CommandInfo rqOnLineFront;
	public final static CommandInfo rqOnLineRear;
	public final static CommandInfo rqOnSabotage;
	public final static CommandInfo rqOnZonesAll;
	public final static CommandInfo rqOnZonesManual;
	public final static CommandInfo rqOnZonesNonManual;
	public final static CommandInfo rqPmiRtOff;
	public final static CommandInfo rqPmiRtOn;
	public final static CommandInfo rqPrintHistory;
	public final static CommandInfo rqReAddressDevices;
	public final static CommandInfo rqReadLineDevices;
	public final static CommandInfo rqReadP2LineDevices;
	public final static CommandInfo rqReleaseFsd;
	public final static CommandInfo rqRemoveClient;
	public final static CommandInfo rqRemoveDevice;
	public final static CommandInfo rqRemoveLoopSplitter;
	public final static CommandInfo rqRenovation;
	public final static CommandInfo rqReplaceAndTestDeviceOffNonStationary;
	public final static CommandInfo rqReplaceAndTestDeviceOffStationary;
	public final static CommandInfo rqReplaceAndTestDeviceOnNonStationary;
	public final static CommandInfo rqReplaceAndTestDeviceOnStationary;
	public final static CommandInfo rqReplaceDeviceOff;
	public final static CommandInfo rqReplaceDeviceOn;
	public final static CommandInfo rqReplaceDevices;
	public final static CommandInfo rqReportBattery;
	public final static CommandInfo rqReportCalibration;
	public final static CommandInfo rqReportHwVersion;
	public final static CommandInfo rqReportParameterSet;
	public final static CommandInfo rqReportSensitivity;
	public final static CommandInfo rqReportSoiling;
	public final static CommandInfo rqReportSwVersion;
	public final static CommandInfo rqReportTemperature;
	public final static CommandInfo rqReportWiringMismatch;
	public final static CommandInfo rqResetAlarmCounter;
	public final static CommandInfo rqResetDevice;
	public final static CommandInfo rqResetFireTree;
	public final static CommandInfo rqResetIncident;
	public final static CommandInfo rqResetMaintenanceReminder;
	public final static CommandInfo rqResetMassnotificationTree;
	public final static CommandInfo rqResetModule;
	public final static CommandInfo rqResetShortCircuit;
	public final static CommandInfo rqResetTree;
	public final static CommandInfo rqRestartLine;
	public final static CommandInfo rqScanForExternalAIs;
	public final static CommandInfo rqScanModules;
	public final static CommandInfo rqSelectParameterSet;
	public final static CommandInfo rqSelectParameterSetManned;
	public final static CommandInfo rqSelectParameterSetUnmanned;
	public final static CommandInfo rqSelectTemporaryTSMFunction;
	public final static CommandInfo rqSetAlarmCounter;
	public final static CommandInfo rqSetCustomerText;
	public final static CommandInfo rqSetParameterSet;
	public final static CommandInfo rqSetParameterSetManned;
	public final static CommandInfo rqSetParameterSetUnmanned;
	public final static CommandInfo rqSetSystemTime;
	public final static CommandInfo rqSilenceBuzzerIncident;
	public final static CommandInfo rqSilenceBuzzerTree;
	public final static CommandInfo rqSounderActivate;
	public final static CommandInfo rqSounderDeactivate;
	public final static CommandInfo rqSounderOff;
	public final static CommandInfo rqSounderOn;
	public final static CommandInfo rqSoundersPmiOff;
	public final static CommandInfo rqSoundersPmiOn;
	public final static CommandInfo rqSwitchOver;
	public final static CommandInfo rqTestAccounts;
	public final static CommandInfo rqUnBlockAuto;
	public final static CommandInfo rqUnBlockAutoMan;
	public final static CommandInfo rqUnmanned;
	public final static CommandInfo rqUpdateIncompatibleFirmware;
	public final static CommandInfo rqWalkTestBegin;
	public final static CommandInfo rqWalkTestBeginZonesAll;
	public final static CommandInfo rqWalkTestBeginZonesManual;
	public final static CommandInfo rqWalkTestBeginZonesNonManual;
	public final static CommandInfo rqWalkTestEnd;
	public final static CommandInfo rqWalkTestEndZonesAll;
	public final static CommandInfo rqWalkTestEndZonesManual;
	public final static CommandInfo rqWalkTestEndZonesNonManual;
}
