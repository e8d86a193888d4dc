/*
 * Defines a fixed set of command constants, each pairing a string value with an integer code, plus
 * lookups that turn an int or a string back into a constant. The private constructor builds each
 * constant once during class initialization. It hands both values to the base Enum type, fetches a
 * shared logger on first use and stamps the constant with its position in declaration order. Both
 * valueOf methods query the base type with this class's Class object and fall back to UNDEFINED,
 * with a warning logged, when that lookup throws IllegalArgumentException. The static fields the
 * constructor touches depend on Java's textual initialization order, so where they are declared
 * relative to the constants matters.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.BitMaskedEnum;

/**
 * Instances exist only as the public static final constants below, because the constructor is
 * private. Each command therefore has two separate numbers: its integer code and its declaration
 * position. These agree only for the first unbroken run of constants.
 */
public class Command extends com.siemens.fsp.quickstep.types.Enum implements BitMaskedEnum {

	/**
	 * Shared logger, set by the first constructor call (UNDEFINED) and later used by both valueOf
	 * methods when a lookup fails. Its null initializer runs before the constants only because it
	 * is declared above them. Declared below them, it would overwrite the logger the constructor
	 * had just stored, and valueOf's warning path would then find log null.
	 */
	private static Logger log = null;

	/**
	 * Next declaration position to hand out. Each constructor call takes the current value and
	 * then increments it, so after class initialization it equals the number of constants, 432. It
	 * must stay declared above the constants: an initializer placed after them would run after
	 * every constructor and reset the counter to zero.
	 */
	private static int ordinalCounter = 0;
	
	/**
	 * Declared first, so it gets ordinal 0 as well as int value 0. It is also what both valueOf
	 * methods return when their lookup fails. A result of UNDEFINED therefore does not tell a
	 * caller whether 0 was asked for or the value was unknown.
	 */
	public static final Command UNDEFINED = new Command("UNDEFINED",0);
	/**
	 * From UNDEFINED down to RQCLEAREVENTMEMORY the int values run 0..103 without gaps. For these
	 * constants getOrdinalNumber() and the int value agree: RQOFF, for instance, is the sixth
	 * constructed and gets ordinal 5 and int value 5.
	 */
	public static final Command RQON = new Command("rqOn",1);
	public static final Command RQONZONESALL = new Command("rqOnZonesAll",2);
	public static final Command RQONZONESMANUAL = new Command("rqOnZonesManual",3);
	public static final Command RQONZONESNONMANUAL = new Command("rqOnZonesNonManual",4);
	public static final Command RQOFF = new Command("rqOff",5);
	public static final Command RQOFFLIMITEDDURATION = new Command("rqOffLimitedDuration",6);
	public static final Command RQOFFZONESALL = new Command("rqOffZonesAll",7);
	public static final Command RQOFFZONESALLLIMITEDDURATION = new Command("rqOffZonesAllLimitedDuration",8);
	public static final Command RQOFFZONESMANUAL = new Command("rqOffZonesManual",9);
	public static final Command RQOFFZONESMANUALLIMITEDDURATION = new Command("rqOffZonesManualLimitedDuration",10);
	public static final Command RQOFFZONESNONMANUAL = new Command("rqOffZonesNonManual",11);
	public static final Command RQOFFZONESNONMANUALLIMITEDDURATION = new Command("rqOffZonesNonManualLimitedDuration",12);
	public static final Command RQONLINE = new Command("rqOnLine",13);
	public static final Command RQOFFLINE = new Command("rqOffLine",14);
	public static final Command RQDETECTORTESTBEGINZONESMANUAL = new Command("rqDetectorTestBeginZonesManual",15);
	public static final Command RQDETECTORTESTENDZONESMANUAL = new Command("rqDetectorTestEndZonesManual",16);
	public static final Command RQDETECTORTESTBEGINZONESNONMANUAL = new Command("rqDetectorTestBeginZonesNonManual",17);
	public static final Command RQDETECTORTESTENDZONESNONMANUAL = new Command("rqDetectorTestEndZonesNonManual",18);
	public static final Command RQDETECTORTESTBEGINZONESALL = new Command("rqDetectorTestBeginZonesAll",19);
	public static final Command RQDETECTORTESTENDZONESALL = new Command("rqDetectorTestEndZonesAll",20);
	public static final Command RQDETECTORTESTBEGIN = new Command("rqDetectorTestBegin",21);
	public static final Command RQDETECTORTESTEND = new Command("rqDetectorTestEnd",22);
	public static final Command RQWALKTESTBEGINZONESMANUAL = new Command("rqWalkTestBeginZonesManual",23);
	public static final Command RQWALKTESTENDZONESMANUAL = new Command("rqWalkTestEndZonesManual",24);
	public static final Command RQWALKTESTBEGINZONESNONMANUAL = new Command("rqWalkTestBeginZonesNonManual",25);
	public static final Command RQWALKTESTENDZONESNONMANUAL = new Command("rqWalkTestEndZonesNonManual",26);
	public static final Command RQWALKTESTBEGINZONESALL = new Command("rqWalkTestBeginZonesAll",27);
	public static final Command RQWALKTESTENDZONESALL = new Command("rqWalkTestEndZonesAll",28);
	public static final Command RQWALKTESTBEGIN= new Command("rqWalkTestBegin",29);
	public static final Command RQWALKTESTEND= new Command("rqWalkTestEnd",30);
	public static final Command RQINSTALLATIONTESTBEGIN= new Command("rqInstallationTestBegin",31);
	public static final Command RQINSTALLATIONTESTEND= new Command("rqInstallationTestEnd",32);
	public static final Command RQTESTACCOUNTS= new Command("rqTestAccounts",33);
	public static final Command RQRENOVATION = new Command("rqRenovation",34);
	public static final Command RQACTIVATE = new Command("rqActivate",35);
	public static final Command RQACTIVATEBYTESTSWITCH = new Command("rqActivateByTestSwitch",36);
	public static final Command RQGETACTIVECHANNELS = new Command("rqGetActiveChannels",37);
	public static final Command RQACTIVATEAI = new Command("rqActivateAi",38);
	public static final Command RQDEACTIVATEAI = new Command("rqDeactivateAi",39);
	public static final Command RQSELECTPARAMETERSET = new Command("rqSelectParameterSet",40);
	public static final Command RQSELECTPARAMETERSETMANNED = new Command("rqSelectParameterSetManned",41);
	public static final Command RQSELECTPARAMETERSETUNMANNED = new Command("rqSelectParameterSetUnmanned",42);
	public static final Command RQSETPARAMETERSET = new Command("rqSetParameterSet",43);
	public static final Command RQSETPARAMETERSETMANNED = new Command("rqSetParameterSetManned",44);
	public static final Command RQSETPARAMETERSETUNMANNED = new Command("rqSetParameterSetUnmanned",45);
	public static final Command RQMANNED = new Command("rqManned",46);
	public static final Command RQUNMANNED = new Command("rqUnmanned",47);
	public static final Command RQGETALARMCOUNTER = new Command("rqGetAlarmCounter",48);
	public static final Command RQSETALARMCOUNTER = new Command("rqSetAlarmCounter",49);
	public static final Command RQGETOFFTIME = new Command("rqGetOffTime",50);
	public static final Command RQRESETALARMCOUNTER = new Command("rqResetAlarmCounter",51);
	public static final Command RQFIRECTRLSPMION = new Command("rqFireCtrlsPmiOn",52);
	public static final Command RQFIRECTRLSPMIOFF = new Command("rqFireCtrlsPmiOff",53);
	public static final Command RQSOUNDERSPMION = new Command("rqSoundersPmiOn",54);
	public static final Command RQSOUNDERSPMIOFF = new Command("rqSoundersPmiOff",55);
	public static final Command RQACTIVATEALERT = new Command("rqActivateAlert",56);
	public static final Command RQACTIVATEEVAC = new Command("rqActivateEvac",57);
	public static final Command RQACTIVATEALERTEVAC = new Command("rqActivateAlertEvac",58);
	public static final Command RQACTIVATEPRIO1 = new Command("rqActivatePrio1",59);
	public static final Command RQACTIVATEPRIO2 = new Command("rqActivatePrio2",60);
	public static final Command RQACTIVATEPRIO3 = new Command("rqActivatePrio3",61);
	public static final Command RQACTIVATEPRIO321 = new Command("rqActivatePrio321",62);
	public static final Command RQACTIVATELIMITED = new Command("rqActivateLimited",63);
	public static final Command RQDEACTIVATE = new Command("rqDeactivate",64);
	public static final Command RQBEGINCONTROLTEST = new Command("rqBeginControlTest",65);
	public static final Command RQENDCONTROLTEST = new Command("rqEndControlTest",66);
	public static final Command RQSOUNDERON= new Command("rqSounderOn",67);
	public static final Command RQSOUNDEROFF= new Command("rqSounderOff",68);
	public static final Command RQPMIRTON= new Command("rqPmiRtOn",69);
	public static final Command RQPMIRTOFF= new Command("rqPmiRtOff",70);
	public static final Command RQGETRTCOUNTER = new Command("rqGetRtCounter",71);
	public static final Command RQRESETMODULE = new Command("rqResetModule",72);
	public static final Command RQRESETDEVICE = new Command("rqResetDevice",73);
	public static final Command RQBLOCKAUTOMAN = new Command("rqBlockAutoMan",74);
	public static final Command RQUNBLOCKAUTOMAN = new Command("rqUnBlockAutoMan",75);
	public static final Command RQBLOCKAUTO = new Command("rqBlockAuto",76);
	public static final Command RQUNBLOCKAUTO = new Command("rqUnBlockAuto",77);
	public static final Command RQREPLACEDEVICES = new Command("rqReplaceDevices",78);
	public static final Command RQREADP2LINEDEVICES = new Command("rqReadP2LineDevices",79);
	public static final Command RQREADLINEDEVICES = new Command("rqReadLineDevices",80);
	public static final Command RQREADDRESSDEVICES = new Command("rqReAddressDevices",81);
	public static final Command RQONLINEFRONT = new Command("rqOnLineFront",82);
	public static final Command RQONLINEREAR = new Command("rqOnLineRear",83);
	public static final Command RQCONFIGURELINE = new Command("rqConfigureLine",84);
	public static final Command RQCONFIGUREPANEL = new Command("rqConfigurePanel",85);
	public static final Command RQGETDIAGNOSTICTOPOLOGY = new Command("rqGetDiagnosticTopology",86);
	public static final Command RQRESTARTLINE = new Command("rqRestartLine",87);
	public static final Command RQDISPLAYTEST = new Command("rqDisplayTest",88);
	public static final Command RQPRINTHISTORY = new Command("rqPrintHistory",89);
	public static final Command RQSETSYSTEMTIME = new Command("rqSetSystemTime",90);
	public static final Command RQSETCUSTOMERTEXT = new Command("rqSetCustomerText",91);
	public static final Command RQREPLACEDEVICEON = new Command("rqReplaceDeviceOn",92);
	public static final Command RQREPLACEDEVICEOFF = new Command("rqReplaceDeviceOff",93);
	public static final Command RQREMOVEDEVICE = new Command("rqRemoveDevice",94);
	public static final Command RQCALIBRATE = new Command("rqCalibrate",95);
	public static final Command RQLEDTESTON= new Command("rqLedTestOn",96);
	public static final Command RQLEDTESTOFF= new Command("rqLedTestOff",97);
	public static final Command RQENABLEMCLINK = new Command("rqEnableMCLink",98);
	public static final Command RQDISABLEMCLINK = new Command("rqDisableMCLink",99);
	public static final Command RQACTIVATESPRINKLER1 = new Command("rqActivateSprinkler1",100);
	public static final Command RQACTIVATESPRINKLER2 = new Command("rqActivateSprinkler2",101);
	public static final Command RQFACTORYRESET = new Command("rqFactoryReset",102);
	public static final Command RQCLEAREVENTMEMORY = new Command("rqClearEventMemory",103);
	/**
	 * The int values jump from 103 to 107 here, but declaration order does not skip. From this
	 * constant on, ordinal and int value differ: RQREMOVELOOPSPLITTER is the 105th constant
	 * constructed, so it gets ordinal 104 with int value 107. Each following constant up to
	 * RQENABLELINETESTINGMODE (ordinal 134, int 137) keeps that offset of three.
	 */
	public static final Command RQREMOVELOOPSPLITTER = new Command("rqRemoveLoopSplitter",107);
	public static final Command RQENABLESYSTEMANALYZERACCESS = new Command("rqEnableSystemAnalyzerAccess",108);
	public static final Command RQDISABLESYSTEMANALYZERACCESS = new Command("rqDisableSystemAnalyzerAccess",109);
	public static final Command RQGETSITEUNIQUEID = new Command("rqGetSiteUniqueId",110);
	public static final Command RQGETDIAGNOSTICDATA = new Command("rqGetDiagnosticData",111);
	public static final Command RQACTIVATEEXPANDEDVISIBILITY = new Command("rqActivateExpandedVisibility",112);
	public static final Command RQDEACTIVATEEXPANDEDVISIBILITY= new Command("rqDeactivateExpandedVisibility",113);
	public static final Command RQDEACTIVATESTANDBYVISIBILITY = new Command("rqDeactivateStandbyVisibility",114);
	public static final Command RQOFFALARMEVALUATION = new Command("rqOffAlarmEvaluation",115);
	public static final Command RQSCANMODULES = new Command("rqScanModules",116);
	public static final Command RQRELEASEFSD = new Command("rqReleaseFsd",117);
	public static final Command RQLOCKFSD = new Command("rqLockFsd",118);
	public static final Command RQRESETMAINTENANCEREMINDER = new Command("rqResetMaintenanceReminder",119);
	public static final Command RQOFFSABOTAGE = new Command("rqOffSabotage",120);
	public static final Command RQONSABOTAGE = new Command("rqOnSabotage",121);
	public static final Command RQALARMDELAYOFF = new Command("rqAlarmDelayOff",122);
	public static final Command RQGETRELEASINGSOURCES = new Command("rqGetReleasingSources",123);
	public static final Command RQACTIVATEVEA = new Command("rqActivateVEA",124);
	public static final Command RQDEACTIVATEVEA = new Command("rqDeactivateVEA",125);
	public static final Command RQENABLERAWDATASET1LOGGING= new Command("rqEnableRawDataSet1Logging",126);
	public static final Command RQENABLERAWDATASET2LOGGING= new Command("rqEnableRawDataSet2Logging",127);
	public static final Command RQENABLERAWDATASET3LOGGING= new Command("rqEnableRawDataSet3Logging",128);
	public static final Command RQDISABLERAWDATALOGGING= new Command("rqDisableRawDataLogging",129);
	public static final Command RQSWITCHOVER = new Command("rqSwitchOver",130);
	public static final Command RQENABLEMCMODE = new Command("rqEnableMCMode",131);
	public static final Command RQDISABLEMCMODE = new Command("rqDisableMCMode",132);
	public static final Command RQNUMBEROFDEVICES = new Command("rqNumberOfDevices",133);
	public static final Command RQENABLEACCESS = new Command("rqEnableAccess",134);
	public static final Command RQENABLEOBSERVE = new Command("rqEnableObserve",135);
	public static final Command RQDISABLEACCESS = new Command("rqDisableAccess",136);
	public static final Command RQENABLELINETESTINGMODE = new Command("rqEnableLineTestingMode",137);
	/**
	 * This constant has int value 249 but is declared between int values 137 and 138. Ordinals
	 * follow source position, not numeric order, so it gets ordinal 135 and RQSOUNDERACTIVATE
	 * below gets 136 for int value 138. Moving a declaration changes every later ordinal even
	 * though no int value changes.
	 */
	public static final Command RQDISABLELINETESTINGMODE = new Command("rqDisableLineTestingMode",249);
	public static final Command RQSOUNDERACTIVATE = new Command("rqSounderActivate",138);
	public static final Command RQSOUNDERDEACTIVATE = new Command("rqSounderDeactivate",139);
	public static final Command RQNOTIFYSPRINKLERSTATE = new Command("rqNotifySprinklerState",140);
	public static final Command RQACTIVATEALARM = new Command("rqActivateAlarm",141);
	public static final Command RQACCEPTCLIENT = new Command("rqAcceptClient",142);
	public static final Command RQREMOVECLIENT = new Command("rqRemoveClient",143);
	public static final Command RQCONTROLOUTPUTMANUAL = new Command("rqControlOutputManual",144);
	public static final Command RQCONTROLOUTPUTAUTOMATIC = new Command("rqControlOutputAutomatic",145);
	public static final Command RQUPDATEINCOMPATIBLEFIRMWARE = new Command("rqUpdateIncompatibleFirmware",146);
	/**
	 * Int values 147..150 are unused before this constant and 152 after it, so the gap between
	 * ordinal and int value widens again. RQOFFAUTO gets ordinal 145 for int value 151, and
	 * RQACQUIREMANUALCONTROL gets 146 for 153.
	 */
	public static final Command RQOFFAUTO = new Command("rqOffAuto",151);
	public static final Command RQACQUIREMANUALCONTROL = new Command("rqAcquireManualControl",153);
	public static final Command RQDISABLEVOICEDIAGNOSTICTOOLACCESS = new Command("rqDisableVoiceDiagnosticToolAccess",154);
	public static final Command RQENABLEVOICEDIAGNOSTICTOOLACCESS = new Command("rqEnableVoiceDiagnosticToolAccess",155);
	public static final Command RQDEACTIVATEMANUALACTIVATION = new Command("rqDeactivateManualActivation",156);
	public static final Command RQONFREEZESELECTEDP2OUTPUTS = new Command("rqOnFreezeSelectedP2Outputs",157);
	public static final Command RQOFFFREEZESELECTEDP2OUTPUTS = new Command("rqOffFreezeSelectedP2Outputs",158);
	public static final Command RQENABLEONESTEPCOMMISSIONING = new Command("rqEnableOneStepCommissioning",159);
	public static final Command RQDISABLEONESTEPCOMMISSIONING = new Command("rqDisableOneStepCommissioning",160);
	public static final Command RQSCANFOREXTERNALAIS = new Command("rqScanForExternalAIs",161);
	public static final Command RQEXCLUDEFIRECONTROLS = new Command("rqExcludeFireControls",162);
	public static final Command RQINCLUDEFIRECONTROLS = new Command("rqIncludeFireControls",163);
	public static final Command RQEXCLUDESOUNDERS = new Command("rqExcludeSounders",164);
	public static final Command RQINCLUDESOUNDERS = new Command("rqIncludeSounders",165);
	public static final Command RQEXCLUDERT = new Command("rqExcludeRT",166);
	public static final Command RQINCLUDERT = new Command("rqIncludeRT",167);
	public static final Command RQGETNEWDEVICES= new Command("rqGetNewDevices",168);
	public static final Command RQGETUNCONFIGUREDDEVICES= new Command("rqGetUnconfiguredDevices",169);
	public static final Command RQREPLACEANDTESTDEVICEONNONSTATIONARY= new Command("rqReplaceAndTestDeviceOnNonStationary",170);
	public static final Command RQREPLACEANDTESTDEVICEOFFNONSTATIONARY= new Command("rqReplaceAndTestDeviceOffNonStationary",171);
	public static final Command RQINCREMENTALCONFIGURELINE= new Command("rqIncrementalConfigureLine",172);
	public static final Command RQAUTOCONFIGCHANNEL= new Command("rqAutoconfigChannel",173);
	public static final Command RQACCEPTWIRING= new Command("rqAcceptWiring",174);
	public static final Command RQINCREMENTALAUTOCONFIGBEGIN= new Command("rqIncrementalAutoConfigBegin",175);
	public static final Command RQINCREMENTALAUTOCONFIGEND= new Command("rqIncrementalAutoConfigEnd",176);
	public static final Command RQCONNECT= new Command("rqConnect",177);
	public static final Command RQDISCONNECT= new Command("rqDisconnect",178);
	public static final Command RQREPLACEANDTESTDEVICEONSTATIONARY= new Command("rqReplaceAndTestDeviceOnStationary",179);
	public static final Command RQREPLACEANDTESTDEVICEOFFSTATIONARY= new Command("rqReplaceAndTestDeviceOffStationary",180);
	public static final Command RQREPLACEANDADDRESSDEVICEON= new Command("rqReplaceAndAddressDeviceOn",181);
	public static final Command RQREPLACEANDADDRESSDEVICEOFF= new Command("rqReplaceAndAddressDeviceOff",182);
	public static final Command RQREPLACEANDTESTDEVICEBEGIN= new Command("rqReplaceAndTestDeviceBegin",183);
	public static final Command RQREPLACEANDTESTDEVICEEND= new Command("rqReplaceAndTestDeviceEnd",184);
	/**
	 * In this block the int values are not ascending in source order: 191 is declared before 185,
	 * and 193 before 192. Only ordinals are affected, since they follow declaration lines.
	 * RQACTIVATEOEOALARM therefore gets ordinal 178 and RQACTIVATEOEOEVAC gets 179, although their
	 * int values run the other way.
	 */
	public static final Command RQACTIVATEOEOALARM = new Command("rqActivateOeoAlarm",191);
	public static final Command RQACTIVATEOEOEVAC = new Command("rqActivateOeoEvac",185);
	public static final Command RQACTIVATEOEOUNAVAILABLE = new Command("rqActivateOeoUnavailable",186);
	public static final Command RQACTIVATEOEOTOTALBUILDINGEVAC= new Command("rqActivateOeoTotalBuildingEvac",187);
	public static final Command RQACTIVATEOEOPHASE1RECALL= new Command("rqActivateOeoPhase1Recall",193);
	public static final Command RQCLEAROEOALARM = new Command("rqClearOeoAlarm",192);
	public static final Command RQCLEAROEOEVAC = new Command("rqClearOeoEvac",188);
	public static final Command RQCLEAROEOUNAVAILABLE = new Command("rqClearOeoUnavailable",189);
	public static final Command RQCLEAROEOTOTALBUILDINGEVAC= new Command("rqClearOeoTotalBuildingEvac",190);
	public static final Command RQCLEAROEOPHASE1RECALL= new Command("rqClearOeoPhase1Recall",194);
	public static final Command RQDETECTORTESTENDCHANNEL = new Command("rqDetectorTestEndChannel",195);
	/**
	 * Int values 196 and 197 are not used by any constant, so valueOf(196) falls back to UNDEFINED
	 * if the base lookup rejects it. Ordinals still advance by exactly one here.
	 */
	public static final Command RQINTERRUPTTIMERS = new Command("rqInterruptTimers",198);
	public static final Command RQGETDEVICEWIRINGMISMATCH= new Command("rqGetDeviceWiringMismatch",199);
	public static final Command RQACTIVATEDETECTIONFUNCTIONS = new Command("rqActivateDetectionFunctions",200);
	public static final Command RQSELECTTEMPORARYTSMFUNCTION = new Command("rqSelectTemporaryTSMFunction",201);
	public static final Command RQACTIVATEEVACVOICECUSTOM1= new Command("rqActivateEvacVoiceCustom1",202);
	public static final Command RQACTIVATEEVACVOICECUSTOM2= new Command("rqActivateEvacVoiceCustom2",203);
	public static final Command RQACTIVATEEVACVOICECLEAR= new Command("rqActivateEvacVoiceClear",204);
	public static final Command RQACTIVATEEVACVOICETEST= new Command("rqActivateEvacVoiceTest",205);
	public static final Command RQACTIVATEEVACVOICEEVACFIRE= new Command("rqActivateEvacVoiceEvacFire",207);
	public static final Command RQACTIVATEEVACVOICEEVACEMERGENCY= new Command("rqActivateEvacVoiceEvacEmergency",208);
	public static final Command RQACTIVATEEVACVOICEALERT= new Command("rqActivateEvacVoiceAlert",209);
	public static final Command RQACTIVATEEVACVOICEALERTEVAC= new Command("rqActivateEvacVoiceAlertEvac",210);
	public static final Command RQACTIVATEEVACVOICESCHOOLBELL= new Command("rqActivateEvacVoiceSchoolbell",211);
	public static final Command RQRESETSHORTCIRCUIT= new Command("rqResetShortCircuit",212);
	public static final Command RQCONTROLOUTPUTKEY= new Command("rqControlOutputKey",214);
	public static final Command RQFECTESTBEGIN= new Command("rqFecTestBegin",215);
	public static final Command RQFECWALKTESTBEGIN= new Command("rqFecWalkTestBegin",216);
	public static final Command RQFECTESTEND= new Command("rqFecTestEnd",217);
	public static final Command RQAUTOMATICDETECTORTEST= new Command("rqAutomaticDetectorTest",218);
	public static final Command RQEXTERNALAITEST= new Command("rqExternalAiTest",219);
	public static final Command RQEXTERNALAITESTWITHADT= new Command("rqExternalAiTestWithAdt",220);
	public static final Command RQSTATUS3TOCLOUD= new Command("rqStatus3ToCloud",221);
	public static final Command RQTRIGGERSTATUS3TOCLOUD= new Command("rqTriggerStatus3ToCloud",222);
	public static final Command RQCONTROLLINKAGEKEY= new Command("rqControlLinkageKey",223);
	public static final Command RQACTIVATEPROTECTION= new Command("rqActivateProtection",224);
	public static final Command RQREPLACEDEVICEOFFNOTEST = new Command("rqReplaceDeviceOffNoTest",225);
	public static final Command RQLEDTEST = new Command("rqLedTest",226);
	/**
	 * Int values 227..239 are skipped before this constant. RQSILENCEBUZZERINCIDENT gets ordinal
	 * 216 for int value 240.
	 */
	public static final Command RQSILENCEBUZZERINCIDENT= new Command("rqSilenceBuzzerIncident",240);
	public static final Command RQSILENCEBUZZERTREE= new Command("rqSilenceBuzzerTree",241);
	public static final Command RQACKNINCIDENT= new Command("rqAcknIncident",242);
	public static final Command RQACKNTREE= new Command("rqAcknTree",243);
	public static final Command RQACKNANDRESETTREE= new Command("rqAcknAndResetTree",244);
	public static final Command RQRESETINCIDENT= new Command("rqResetIncident",245);
	public static final Command RQRESETTREE= new Command("rqResetTree",246);
	public static final Command RQRESETFIRETREE= new Command("rqResetFireTree",247);
	public static final Command RQRESETMASSNOTIFICATIONTREE= new Command("rqResetMassnotificationTree",248);
	/**
	 * Int value 249 does not appear between 248 and 250 in this run because
	 * RQDISABLELINETESTINGMODE, declared much earlier, already uses it. This is the last constant
	 * of the first block, with ordinal 225.
	 */
	public static final Command RQACKNWITHOUTSILENCEBUZZERINCIDENT = new Command("rqAcknWithoutSilenceBuzzerIncident",250);

	/**
	 * Int values jump from 250 to 1000 here. Ordinals ignore the jump and carry on by one, so
	 * RQREGISTERREQUEST gets ordinal 226 for int value 1000.
	 */
	public static final Command RQREGISTERREQUEST = new Command("rqRegisterRequest",1000);
	public static final Command RQUNREGISTERREQUEST = new Command("rqUnregisterRequest",1001);
	public static final Command RQUPDATEPARAMETERSETS = new Command("rqUpdateParameterSets",1002);
	public static final Command RQAUXPOWERRESET = new Command("rqAuxPowerReset",1003);
	public static final Command RQCHECKDEVICEPRESENCE = new Command("rqCheckDevicePresence",1004);
	public static final Command RQSOUNDERSPMIOFFTREE = new Command("rqSoundersPmiOffTree",1005);
	public static final Command RQSOUNDERSPMIONTREE = new Command("rqSoundersPmiOnTree",1006);
	public static final Command RQGENERATEDEGRADEALARMTELEGRAM = new Command("rqGenerateDegradeAlarmTelegram",1007);
	public static final Command RQREMOVEDEGRADEALARMTELEGRAM = new Command("rqRemoveDegradeAlarmTelegram",1008);
	public static final Command RQEXTSOUNDERDEACTIVATE = new Command("rqExtSounderDeactivate",1009);
	/**
	 * Int value 1010 is not used between RQEXTSOUNDERDEACTIVATE and this constant. As elsewhere,
	 * the skipped code is visible only to valueOf(int), not to ordinals.
	 */
	public static final Command RQBUZZERON = new Command("rqBuzzerOn",1011);
	public static final Command RQBUZZEROFF = new Command("rqBuzzerOff",1012);
	public static final Command RQAUTOCONFIGBEGIN = new Command("rqAutoConfigBegin",1013);
	public static final Command RQAUTOCONFIGEND = new Command("rqAutoConfigEnd",1014);
	public static final Command RQSOUNDERACTIVATEALL = new Command("rqSounderActivateAll",1015);
	public static final Command RQRTENABLE = new Command("rqRtEnable",1016);
	public static final Command RQRTDISABLE = new Command("rqRtDisable",1017);
	public static final Command RQFIRECTRLSFBFON = new Command("rqFireCtrlsFbfOn",1018);
	public static final Command RQFIRECTRLSFBFOFF = new Command("rqFireCtrlsFbfOff",1019);
	public static final Command RQSOUNDERSFBFON = new Command("rqSoundersFbfOn",1020);
	public static final Command RQSOUNDERSFBFFORCEDON = new Command("rqSoundersFbfForcedOn",1021);
	public static final Command RQSOUNDERSFBFOFF = new Command("rqSoundersFbfOff",1022);
	public static final Command RQFBFRTON = new Command("rqFbfRtOn",1023);
	public static final Command RQFBFRTOFF = new Command("rqFbfRtOff",1024);
	public static final Command RQFBFRTACTIVATE = new Command("rqFbfRtActivate",1025);
	public static final Command RQFBFRTDEACTIVATE = new Command("rqFbfRtDeactivate",1026);
	public static final Command RQPROCESSUFPMESSAGE = new Command("rqProcessUfpMessage",1027);
	public static final Command RQSLAVEPASSWORDDIALOG = new Command("rqSlavePasswordDialog",1028);
	public static final Command RQUPDATESLAVE = new Command("rqUpdateSlave",1029);
	public static final Command RQPASSWORDDIALOG = new Command("rqPasswordDialog",1030);
	public static final Command RQRETRIGGERTIMEWATCH = new Command("rqRetriggerTimeWatch",1031);
	public static final Command RQSENDPINLIST = new Command("rqSendPinList",1033);
	/**
	 * The string values in this group mix case and underscores, as in "rqSet_ALARM", while the
	 * field name is RQSETALARM. A lookup through valueOf(String) passes the string value as given
	 * to the constructor, not the field name.
	 */
	public static final Command RQSETALARM = new Command("rqSet_ALARM",1034);
	public static final Command RQCLEARALARM = new Command("rqClear_ALARM",1035);
	public static final Command RQSETFAULT = new Command("rqSet_FAULT",1036);
	public static final Command RQCLEARFAULT = new Command("rqClear_FAULT",1037);
	public static final Command RQSETREMOTEALARMACTIVE = new Command("rqSet_REMOTE_ALARM_ACTIVE",1038);
	public static final Command RQCLEARREMOTEALARMACTIVE = new Command("rqClear_REMOTE_ALARM_ACTIVE",1039);
	/**
	 * Int values 1040..1042 are skipped before this constant, and 1049, 1050, 1059..1061,
	 * 1064..1069 and 1095..1099 are skipped further down. Each such code reaches valueOf(int)'s
	 * UNDEFINED fallback unless the base lookup accepts it.
	 */
	public static final Command RQSYNCTIME = new Command("rqSyncTime",1043);
	public static final Command RQGETTIME = new Command("rqGetTime",1044);
	public static final Command RQAUTOCONFIGMODULE = new Command("rqAutoconfigModule",1045);
	public static final Command RQCANCELAUTOMATICGLOBALALARMING = new Command("rqCancelAutomaticGlobalAlarming",1046);
	public static final Command RQACTIVATEFIREDRILL = new Command("rqActivateFireDrill",1047);
	public static final Command RQDEACTIVATEFIREDRILL = new Command("rqDeactivateFireDrill",1048);
	public static final Command RQUNLATCH = new Command("rqUnlatch",1051);
	public static final Command RQAUTOCONFIGZONE = new Command("rqAutoconfigZone",1052);
	public static final Command RQPREPAREACCEPTWIRING = new Command("rqPrepareAcceptWiring",1053);
	public static final Command RQBEGINACCEPTWIRING = new Command("rqBeginAcceptWiring",1054);
	public static final Command RQENDACCEPTWIRING = new Command("rqEndAcceptWiring",1055);
	public static final Command RQGETHWRELATEDINFO = new Command("rqGetHwRelatedInfo",1056);
	public static final Command RQGETPUBLISHINGCHANNELS = new Command("rqGetPublishingChannels",1057);
	public static final Command RQREPORTSENSORDATA = new Command("rqReportSensorData",1058);
	public static final Command RQSETLED = new Command("rqSetLed",1062);
	public static final Command RQDISABLECHANNELSINALARMTREE = new Command("rqDisableChannelsInAlarmTree",1063);
	public static final Command RQPRINTREPORTINCIDENTS = new Command("rqPrintReportIncidents",1070);
	public static final Command RQPRINTREPORTELEMENTS = new Command("rqPrintReportElements",1071);
	public static final Command RQPRINTREPORTNEWDEVICES = new Command("rqPrintReportNewDevices",1072);
	public static final Command RQPRINTREPORTUNCONFIGUREDDEVICES = new Command("rqPrintReportUnconfiguredDevices",1073);
	public static final Command RQPRINTREPORTWIRINGMISMATCH = new Command("rqPrintReportWiringMismatch",1074);
	public static final Command RQDETECTORTESTENDWHENQUIET = new Command("rqDetectorTestEndWhenQuiet",1075);
	public static final Command RQRELINQUISH= new Command("rqRelinquish",1076);
	public static final Command RQSETALARMINSITE= new Command("rqSetAlarmInSite",1077);
	public static final Command RQCLEARALARMINSITE= new Command("rqClearAlarmInSite",1078);
	public static final Command RQSETTEMPORARYTSMFUNCTION = new Command("rqSetTemporaryTSMFunction",1079);
	public static final Command RQACTIVATEFROMEVACNL = new Command("rqActivateFromEvacNL",1080);
	public static final Command RQTOOLCONNECTED = new Command("rqToolConnected",1081);
	public static final Command RQTOOLDISCONNECTED = new Command("rqToolDisconnected",1082);
	public static final Command RQINTERNALSOFTRESETONCE = new Command("rqInternalSoftResetOnce",1083);
	public static final Command RQKEYPRESSED = new Command("rqKeyPressed",1084);
	public static final Command RQINTERNALSOFTRESETALWAYS = new Command("rqInternalSoftResetAlways",1085);
	public static final Command RQINSPECTDATA = new Command("rqInspectData",1086);
	public static final Command RQINSPECTLED = new Command("rqInspectLed",1087);
	public static final Command RQWALKTESTENDWHENQUIET = new Command("rqWalkTestEndWhenQuiet",1088);
	public static final Command RQCONTROLREPORTLOGGINGON = new Command("rqControlReportLoggingOn",1089);
	public static final Command RQCONTROLREPORTLOGGINGOFF = new Command("rqControlReportLoggingOff",1090);
	public static final Command RQBACNETMUTEON = new Command("rqBacnetMuteOn",1091);
	public static final Command RQBACNETMUTEOFF = new Command("rqBacnetMuteOff",1092);
	public static final Command RQACTIVATEDUETOLINKAGEKEYPRESS = new Command("rqActivateDueToLinkageKeyPress",1093);
	public static final Command RQSETKEYCLICKVOLUME = new Command("rqSetKeyClickVolume",1094);
	/**
	 * RQINIT follows RQSETKEYCLICKVOLUME (1094) with int value 1100. Its ordinal is 305, one more
	 * than the constant above.
	 */
	public static final Command RQINIT = new Command("rqInit",1100);
	public static final Command RQAPPLYVISIBILITYTAG = new Command("rqApplyVisibilityTag",1101);
	public static final Command RQCONVERTLOCALISOLATIONINCIDENTTONORMAL = new Command("rqConvertLocalIsolationIncidentToNormal",1102);
	public static final Command RQCONVERTISOLATIONINCIDENTTOLOCAL = new Command("rqConvertIsolationIncidentToLocal",1103);

	/**
	 * The next group starts at int value 1200 after RQCONVERTISOLATIONINCIDENTTOLOCAL at 1103.
	 * RQTRIGGERELEVATEDACCESSLEVEL gets ordinal 309, and the groups that follow continue the
	 * count.
	 */
	public static final Command RQTRIGGERELEVATEDACCESSLEVEL = new Command("rqTriggerElevatedAccessLevel",1200);
	public static final Command RQDANGERLEVELTOCLOUDGATEWAY = new Command("rqDangerLevelToCloudGatway",1300);
	public static final Command RQADTRESULTTOCLOUDGATEWAY = new Command("rqADTResultToCloudGateway",1301);
	public static final Command RQSTATUS3TOCLOUDGATEWAY = new Command("rqStatus3ToCloudGateway",1302);
	public static final Command RQEAITESTTOCLOUDGATEWAY = new Command("rqEAITestToCloudGateway",1303);
	public static final Command RQCONFIGUPLOADUPDATE = new Command("rqConfigUploadUpdate",1304);
	public static final Command RQCONFIGUPLOADBEGIN = new Command("rqConfigUploadBegin",1305);
	public static final Command RQCONFIGUPLOADDATASEND = new Command("rqConfigUploadDataSend",1306);
	public static final Command RQCONFIGUPLOADEND = new Command("rqConfigUploadEnd",1307);
	public static final Command RQGETCONFIGUPLOAD = new Command("rqGetConfigUpload",1308);
	public static final Command RQGETCLOUDCONNECTIVITYSTATE = new Command("rqGetCloudConnectivityState",1309);
	
	/**
	 * The only constant with an int value in the 1400s. It gets ordinal 320, one after
	 * RQGETCLOUDCONNECTIVITYSTATE.
	 */
	public static final Command RQHANDOVERLOCK = new Command("rqHandoverLock",1400);
	
	/**
	 * This run uses int values 1900..1910 but skips 1905, so RQREPORTWIRINGMISMATCH has 1906.
	 * Ordinals run 321..330 over these ten constants.
	 */
	public static final Command RQREPORTSWVERSION = new Command("rqReportSwVersion",1900);
	public static final Command RQREPORTHWVERSION = new Command("rqReportHwVersion",1901);
	public static final Command RQREPORTSENSITIVITY = new Command("rqReportSensitivity",1902);
	public static final Command RQREPORTTEMPERATURE = new Command("rqReportTemperature",1903);
	public static final Command RQREPORTPARAMETERSET = new Command("rqReportParameterSet",1904);
	public static final Command RQREPORTWIRINGMISMATCH = new Command("rqReportWiringMismatch",1906);
	public static final Command RQREPORTCALIBRATION = new Command("rqReportCalibration",1907);
	public static final Command RQREPORTSOILING = new Command("rqReportSoiling",1908);
	public static final Command RQREPORTAUTOMATICDETECTORTEST = new Command("rqReportAutomaticDetectorTest",1909);
	public static final Command RQREPORTBATTERY = new Command("rqReportBattery",1910);

	// in German command names
	public static final Command N_ABSCHALTEN = new Command("N_ABSCHALTEN",2000);
	/**
	 * This group runs N_ABSCHALTEN through N_VERSION with consecutive int values 2000..2100, 101
	 * constants. Unlike the camel-case constants above, their string values are written exactly
	 * like their field names.
	 */
	public static final Command N_ALARM_AB = new Command("N_ALARM_AB",2001);
	public static final Command N_STOERUNG_AB = new Command("N_STOERUNG_AB",2002);
	public static final Command N_ZUSCHALTEN = new Command("N_ZUSCHALTEN",2003);
	public static final Command N_STEUERN = new Command("N_STEUERN",2004);
	public static final Command N_RUECKSTELLEN = new Command("N_RUECKSTELLEN",2005);
	public static final Command N_RUHEWERT = new Command("N_RUHEWERT",2006);
	public static final Command N_PHYSIK_AUS = new Command("N_PHYSIK_AUS",2007);
	public static final Command N_ZUST_AUS = new Command("N_ZUST_AUS",2008);
	public static final Command N_DAT_UHR_AUS = new Command("N_DAT_UHR_AUS",2009);
	public static final Command N_REV_EIN = new Command("N_REV_EIN",2010);
	public static final Command N_REV_AUS = new Command("N_REV_AUS",2011);
	public static final Command N_UE_ZUORD = new Command("N_UE_ZUORD",2012);
	public static final Command N_UE_ENTNEHM = new Command("N_UE_ENTNEHM",2013);
	public static final Command N_UE_PROJ = new Command("N_UE_PROJ",2014);
	public static final Command N_AL_ZUORD = new Command("N_AL_ZUORD",2015);
	public static final Command N_AL_ENTNEHM = new Command("N_AL_ENTNEHM",2016);
	public static final Command N_AL_PROJ = new Command("N_AL_PROJ",2017);
	public static final Command N_OEAL_ZUORD = new Command("N_OEAL_ZUORD",2018);
	public static final Command N_OEAL_ENTNEHM = new Command("N_OEAL_ENTNEHM",2019);
	public static final Command N_OEAL_PROJ = new Command("N_OEAL_PROJ",2020);
	public static final Command N_RAL_ZUORD = new Command("N_RAL_ZUORD",2021);
	public static final Command N_RAL_ENTNEHM = new Command("N_RAL_ENTNEHM",2022);
	public static final Command N_RAL_PROJ = new Command("N_RAL_PROJ",2023);
	public static final Command N_ZU_INIT = new Command("N_ZU_INIT",2024);
	public static final Command N_SSB_PRUEF = new Command("N_SSB_PRUEF",2025);
	public static final Command N_GEHTEST_EIN = new Command("N_GEHTEST_EIN",2026);
	public static final Command N_GEHTEST_AUS = new Command("N_GEHTEST_AUS",2027);
	public static final Command N_ERKZEIT_ABBR = new Command("N_ERKZEIT_ABBR",2028);
	public static final Command N_MAN_AUSLOESEN = new Command("N_MAN_AUSLOESEN",2029);
	public static final Command N_EMPF_HIGH = new Command("N_EMPF_HIGH",2030);
	public static final Command N_EMPF_LOW = new Command("N_EMPF_LOW",2031);
	public static final Command N_MPL_INIT = new Command("N_MPL_INIT",2032);
	public static final Command N_ALGO1 = new Command("N_ALGO1",2033);
	public static final Command N_ALGO2 = new Command("N_ALGO2",2034);
	public static final Command N_VOLLBETR = new Command("N_VOLLBETR",2035);
	public static final Command N_REDUZIERBETR = new Command("N_REDUZIERBETR",2036);
	public static final Command N_V_DATEN_PRUEF = new Command("N_V_DATEN_PRUEF",2037);
	public static final Command N_VPOOL_LOE = new Command("N_VPOOL_LOE",2038);
	public static final Command N_TEIL_ABSCHALT = new Command("N_TEIL_ABSCHALT",2039);
	public static final Command N_TEIL_ZUSCHALT = new Command("N_TEIL_ZUSCHALT",2040);
	public static final Command N_OEA_AUS = new Command("N_OEA_AUS",2041);
	public static final Command N_OEA_EIN = new Command("N_OEA_EIN",2042);
	public static final Command N_TEIL_STEUERN = new Command("N_TEIL_STEUERN",2043);
	public static final Command N_TEIL_RUECK = new Command("N_TEIL_RUECK",2044);
	public static final Command N_BF_AKU_AB = new Command("N_BF_AKU_AB",2045);
	public static final Command N_TEIL_RAL_EIN = new Command("N_TEIL_RAL_EIN",2046);
	public static final Command N_RAL_AUS = new Command("N_RAL_AUS",2047);
	public static final Command N_TEIL_RAL_AUS = new Command("N_TEIL_RAL_AUS",2048);
	public static final Command N_ZUST_GABE_DIA = new Command("N_ZUST_GABE_DIA",2049);
	public static final Command N_ZUST_NAHME_DIA = new Command("N_ZUST_NAHME_DIA",2050);
	public static final Command N_POS_QUITT = new Command("N_POS_QUITT",2051);
	public static final Command N_NEG_QUITT = new Command("N_NEG_QUITT",2052);
	public static final Command N_RAL_EIN = new Command("N_RAL_EIN",2053);
	public static final Command N_ZUST_NAHME = new Command("N_ZUST_NAHME",2054);
	public static final Command N_ZUST_GABE = new Command("N_ZUST_GABE",2055);
	public static final Command N_REV_LOE = new Command("N_REV_LOE",2056);
	public static final Command N_DAT_UHR_EIN = new Command("N_DAT_UHR_EIN",2057);
	public static final Command N_ENTRIEGELN = new Command("N_ENTRIEGELN",2058);
	public static final Command N_LISTE_PDR_AUS = new Command("N_LISTE_PDR_AUS",2059);
	public static final Command N_BTAG_PDR_AUS = new Command("N_BTAG_PDR_AUS",2060);
	public static final Command N_LIST_PDR_ENDE = new Command("N_LIST_PDR_ENDE",2061);
	public static final Command N_ALORG_AB = new Command("N_ALORG_AB",2062);
	public static final Command N_ALORG_ZU = new Command("N_ALORG_ZU",2063);
	public static final Command N_BER_SCHARF = new Command("N_BER_SCHARF",2064);
	public static final Command N_BER_UNSCHARF = new Command("N_BER_UNSCHARF",2065);
	public static final Command N_E1_E2 = new Command("N_E1_E2",2066);
	public static final Command N_E2_E1 = new Command("N_E2_E1",2067);
	public static final Command N_AUSK_ZSL = new Command("N_AUSK_ZSL",2068);
	public static final Command N_AUSK_E1_E2 = new Command("N_AUSK_E1_E2",2069);
	public static final Command N_AUSK_BER = new Command("N_AUSK_BER",2070);
	public static final Command N_AUSK_MPL = new Command("N_AUSK_MPL",2071);
	public static final Command N_AUSK_EO = new Command("N_AUSK_EO",2072);
	public static final Command N_AUSK_MG = new Command("N_AUSK_MG",2073);
	public static final Command N_AUSK_E2_E1 = new Command("N_AUSK_E2_E1",2074);
	public static final Command N_AUSK_BER_SCH = new Command("N_AUSK_BER_SCH",2075);
	public static final Command N_AUSK_BER_UNSCH = new Command("N_AUSK_BER_UNSCH",2076);
	public static final Command N_AUSK_MG_AL = new Command("N_AUSK_MG_AL",2077);
	public static final Command N_AUSK_MG_AB = new Command("N_AUSK_MG_AB",2078);
	public static final Command N_AUSK_MG_REV = new Command("N_AUSK_MG_REV",2079);
	public static final Command N_UE_ABSCHALTEN = new Command("N_UE_ABSCHALTEN",2080);
	public static final Command N_STEU_ABSCHALTEN = new Command("N_STEU_ABSCHALTEN",2081);
	public static final Command N_RAL_ABSCHALTEN = new Command("N_RAL_ABSCHALTEN",2082);
	public static final Command N_AL_ABSCHALTEN = new Command("N_AL_ABSCHALTEN",2083);
	public static final Command N_UE_ZUSCHALTEN = new Command("N_UE_ZUSCHALTEN",2084);
	public static final Command N_STEU_ZUSCHALTEN = new Command("N_STEU_ZUSCHALTEN",2085);
	public static final Command N_RAL_ZUSCHALTEN = new Command("N_RAL_ZUSCHALTEN",2086);
	public static final Command N_AL_ZUSCHALTEN = new Command("N_AL_ZUSCHALTEN",2087);
	public static final Command N_UE_RUECKSTELLEN = new Command("N_UE_RUECKSTELLEN",2088);
	public static final Command N_STEU_RUECKSTELLEN = new Command("N_STEU_RUECKSTELLEN",2089);
	public static final Command N_RAL_RUECKSTELLEN = new Command("N_RAL_RUECKSTELLEN",2090);
	public static final Command N_AL_RUECKSTELLEN = new Command("N_AL_RUECKSTELLEN",2091);
	public static final Command N_STEU_STEUERN = new Command("N_STEU_STEUERN",2092);
	public static final Command N_RAL_STEUERN = new Command("N_RAL_STEUERN",2093);
	public static final Command N_AL_STEUERN = new Command("N_AL_STEUERN",2094);
	public static final Command N_TAG_EIN = new Command("N_TAG_EIN",2095);
	public static final Command N_NACHT_EIN = new Command("N_NACHT_EIN",2096);
	public static final Command N_NACHTZEIT_EIN = new Command("N_NACHTZEIT_EIN",2097);
	public static final Command N_NACHTZEIT_LOE = new Command("N_NACHTZEIT_LOE",2098);
	public static final Command N_NACHTZEIT_AUS = new Command("N_NACHTZEIT_AUS",2099);
	/**
	 * Last constant declared, ordinal 431, so ordinalCounter ends at 432 once class initialization
	 * finishes.
	 */
	public static final Command N_VERSION = new Command("N_VERSION",2100);
	
	/* position of this element in declaration order */
	private int ordinalNumber;
	
	/**
	 * Creates an enum element.
	 * @param stringValue String value of obj.
	 * @param intValue Integer value of obj.
	 */
	private Command(String stringValue, int intValue) {
		// Both values go to the base Enum type, which the valueOf methods later query by this
		// class's Class object. This class keeps no lookup table of its own.
		super(stringValue, intValue);
		// Only the first constructor call (UNDEFINED) finds log null; every later call skips the
		// lookup. This relies on log's null initializer having already run, which its position
		// above the constants ensures.
		if (log == null) {
			// The logger is named after the TypeLibrary class rather than Command, so warnings
			// from this class appear under that shared logger name. The TypeLibrary Class object
			// is cached in typeLibraryClass by the same conditional assignment. If that class
			// cannot be loaded, classForName throws NoClassDefFoundError, which fails the class
			// initialization of Command itself.
			log = Logging.getLogger(((typeLibraryClass == null) ? (typeLibraryClass = classForName("com.siemens.fsp.epos.tl.TypeLibrary")) : typeLibraryClass).getName());
		}
		// Post-increment stores the current count and then advances it, so constants are numbered
		// 0, 1, 2 in the order their declarations execute. The third constant, RQONZONESALL, gets
		// 2.
		ordinalNumber = ordinalCounter++;
	}
	
	/**
	 * Returns enum element for passed integer value.
	 * @param intValue integer value of the element
	 * @return matching element, or UNDEFINED if there is none
	 */
	public static Command valueOf ( int intValue ) {
		try {
			// Resolves this class's own Class object by name on first use and caches it in
			// commandClass for later calls. The base lookup's result is cast back to Command. Only
			// an IllegalArgumentException from it is turned into the UNDEFINED fallback; any other
			// exception reaches the caller.
			return (Command) com.siemens.fsp.quickstep.types.Enum.valueOf((commandClass == null) ? (commandClass = classForName("com.siemens.fsp.epos.tl.Command")) : commandClass, intValue);
		} catch (IllegalArgumentException iae) {
			// Logs at WARN, naming this class and method as the source, and then falls through to
			// return UNDEFINED. For example, valueOf(104) names no constant, so it ends here
			// provided the base lookup rejects it with IllegalArgumentException.
			log.logp(Level.WARN, "Command", "valueOf", "method called with illegal int value! "+intValue);
		}
		// Reached only through the catch, since a successful lookup returns inside the try. The
		// log field is already set here because class initialization has constructed UNDEFINED by
		// then.
		return UNDEFINED;
	}

	/**
	 * Returns enum element for passed string value.
	 * @param stringValue string value of the element
	 * @return matching element, or UNDEFINED if there is none
	 */
	public static Command valueOf ( String stringValue ) {
		try {
			// Same pattern as the int lookup, keyed instead by the string value given as the first
			// constructor argument, such as "rqOn" rather than the field name RQON. How strings
			// are compared is left to the base type.
			return (Command) com.siemens.fsp.quickstep.types.Enum.valueOf((commandClass == null) ? (commandClass = classForName("com.siemens.fsp.epos.tl.Command")) : commandClass, stringValue);
		} catch (IllegalArgumentException iae) {
			// Concatenating a null argument gives the text "null" rather than throwing. A null
			// lookup that ends in IllegalArgumentException is therefore logged like any other
			// unknown string and answered with UNDEFINED.
			log.logp(Level.WARN, "Command", "valueOf", "method called with illegal string value! "+stringValue);
		}
		return UNDEFINED;
	}
	
	/**
	 * Returns ordinal number of this enum element.
	 * @return ordinal number
	 */
	public int getOrdinalNumber() {
		// Position in declaration order, which is separate from the int value used by
		// valueOf(int). RQDISABLELINETESTINGMODE returns 135 here while its int value is 249, so
		// an ordinal passed to valueOf(int) may find a different constant or none.
		return ordinalNumber;
	}

    /**
     * Loads a class by fully qualified name and turns a missing class into NoClassDefFoundError,
     * an unchecked Error. The conditional caching expressions in the constructor and in valueOf
     * therefore need no checked-exception handling. Only the message of the ClassNotFoundException
     * is carried into the new error.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cached TypeLibrary Class object, set by the first constructor call and used only for the
     * logger name. It has no initializer, so, although declared after the constants, it is not
     * reset once they are built. Giving it an explicit value here would overwrite what the
     * constructor stored.
     */
    static Class typeLibraryClass;
    /**
     * Cached Command Class object, filled in by whichever valueOf call runs first and reused by
     * both lookups afterwards. Like typeLibraryClass, it has no initializer, so its position after
     * the constants does not clear it.
     */
    static Class commandClass;
}
