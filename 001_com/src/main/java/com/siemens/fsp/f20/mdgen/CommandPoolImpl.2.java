package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandParamType;
import com.siemens.fsp.epos.tl.CommandResultType;
import com.siemens.fsp.epos.tl.TypeLibrary;

/**
 * Implementation of the command pool; registers the info of every known command.
 */
public class CommandPoolImpl extends CommandPool {
    /**
     * These constants are blank finals, so the static block below must assign each one exactly
     * once. Adding a name here without an assignment, or assigning one twice, stops the class from
     * compiling. Each constant is the very object stored in commandInfos, so a setter called on a
     * constant later also changes what a lookup in commandInfos returns.
     */
    public static final CommandInfo N_ABSCHALTEN, N_ALARM_AB, N_ALGO1, N_ALGO2,
											N_ALORG_AB, N_ALORG_ZU, N_AL_ABSCHALTEN, N_AL_ENTNEHM,
											N_AL_PROJ, N_AL_RUECKSTELLEN,
											N_AL_STEUERN, N_AL_ZUORD, N_AL_ZUSCHALTEN, N_AUSK_BER,
											N_AUSK_BER_SCH, N_AUSK_BER_UNSCH, N_AUSK_E1_E2, N_AUSK_E2_E1,
											N_AUSK_EO, N_AUSK_MG, N_AUSK_MG_AB, N_AUSK_MG_AL, N_AUSK_MG_REV,
											N_AUSK_MPL, N_AUSK_ZSL, N_BER_SCHARF, N_BER_UNSCHARF,
											N_BF_AKU_AB, N_BTAG_PDR_AUS, N_DAT_UHR_AUS, N_DAT_UHR_EIN,
											N_E1_E2, N_E2_E1, N_EMPF_HIGH,
											N_EMPF_LOW, N_ENTRIEGELN, N_ERKZEIT_ABBR,
											N_GEHTEST_AUS, N_GEHTEST_EIN, N_LISTE_PDR_AUS, N_LIST_PDR_ENDE,
											N_MAN_AUSLOESEN, N_MPL_INIT, N_NACHTZEIT_AUS, N_NACHTZEIT_EIN,
											N_NACHTZEIT_LOE, N_NACHT_EIN, N_NEG_QUITT,
											N_OEAL_ENTNEHM, N_OEAL_PROJ, N_OEAL_ZUORD,
											N_OEA_AUS, N_OEA_EIN, N_PHYSIK_AUS, N_POS_QUITT,
											N_RAL_ABSCHALTEN, N_RAL_AUS, N_RAL_EIN, N_RAL_ENTNEHM, N_RAL_PROJ,
											N_RAL_RUECKSTELLEN, N_RAL_STEUERN, N_RAL_ZUORD, N_RAL_ZUSCHALTEN,
											N_REDUZIERBETR, N_REV_AUS, N_REV_EIN,
											N_REV_LOE, N_RUECKSTELLEN, N_RUHEWERT,
											N_SSB_PRUEF, N_STEUERN, N_STEU_ABSCHALTEN, N_STEU_RUECKSTELLEN,
											N_STEU_STEUERN, N_STEU_ZUSCHALTEN, N_STOERUNG_AB, N_TAG_EIN,
											N_TEIL_ABSCHALT, N_TEIL_RAL_AUS, N_TEIL_RAL_EIN, N_TEIL_RUECK,
											N_TEIL_STEUERN, N_TEIL_ZUSCHALT;
    static {
        // This block runs once, when CommandPoolImpl is initialized. Java initializes CommandPool
        // first, so static state set up there already exists before the first put here. Reading
        // commandInfos through CommandPool alone does not initialize this class, so these entries
        // exist only once something has touched CommandPoolImpl. If any statement here throws, the
        // class fails with ExceptionInInitializerError and every later use gets
        // NoClassDefFoundError, so nothing in this block may depend on state that can be missing
        // at load time.
        N_ABSCHALTEN = TypeLibrary.createCommandInfo();
        // Every entry follows the same order: create, set the command, set the group, set the
        // access level, set optional flags and types, then put. The Command passed to setCommand
        // must be the same one used as the key in the put. If an edit changes only one of the two,
        // the info is filed under a command it does not describe.
        N_ABSCHALTEN.setCommand(Command.N_ABSCHALTEN);
        N_ABSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        // Every entry in this block uses AccessLevel.NO_ACCESS. No command here differs in
        // required access level, so giving one command a different level means editing that entry
        // alone.
        N_ABSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // The info is put only after all of its setters have run. The map holds the same
        // reference, so the order would not change the stored values, but keeping put last keeps
        // each entry readable as a unit.
        commandInfos.put(Command.N_ABSCHALTEN, N_ABSCHALTEN);
        N_ALARM_AB = TypeLibrary.createCommandInfo();
        N_ALARM_AB.setCommand(Command.N_ALARM_AB);
        N_ALARM_AB.setCommandGroup(CommandGroup.ON_OFF);
        N_ALARM_AB.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ALARM_AB, N_ALARM_AB);
        N_ALGO1 = TypeLibrary.createCommandInfo();
        N_ALGO1.setCommand(Command.N_ALGO1);
        // N_ALGO1 and N_ALGO2 are registered identically. They differ only in the Command they
        // carry.
        N_ALGO1.setCommandGroup(CommandGroup.CONFIGURATION);
        N_ALGO1.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ALGO1, N_ALGO1);
        N_ALGO2 = TypeLibrary.createCommandInfo();
        N_ALGO2.setCommand(Command.N_ALGO2);
        N_ALGO2.setCommandGroup(CommandGroup.CONFIGURATION);
        N_ALGO2.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ALGO2, N_ALGO2);
        N_ALORG_AB = TypeLibrary.createCommandInfo();
        N_ALORG_AB.setCommand(Command.N_ALORG_AB);
        N_ALORG_AB.setCommandGroup(CommandGroup.CONFIGURATION);
        N_ALORG_AB.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ALORG_AB, N_ALORG_AB);
        N_ALORG_ZU = TypeLibrary.createCommandInfo();
        N_ALORG_ZU.setCommand(Command.N_ALORG_ZU);
        N_ALORG_ZU.setCommandGroup(CommandGroup.CONFIGURATION);
        N_ALORG_ZU.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ALORG_ZU, N_ALORG_ZU);
        N_AL_ABSCHALTEN = TypeLibrary.createCommandInfo();
        N_AL_ABSCHALTEN.setCommand(Command.N_AL_ABSCHALTEN);
        N_AL_ABSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        N_AL_ABSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_AL_ABSCHALTEN, N_AL_ABSCHALTEN);
        N_AL_ENTNEHM = TypeLibrary.createCommandInfo();
        N_AL_ENTNEHM.setCommand(Command.N_AL_ENTNEHM);
        N_AL_ENTNEHM.setCommandGroup(CommandGroup.CONFIGURATION);
        N_AL_ENTNEHM.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_AL_ENTNEHM, N_AL_ENTNEHM);
        N_AL_PROJ = TypeLibrary.createCommandInfo();
        N_AL_PROJ.setCommand(Command.N_AL_PROJ);
        N_AL_PROJ.setCommandGroup(CommandGroup.CONFIGURATION);
        N_AL_PROJ.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_AL_PROJ, N_AL_PROJ);
        N_AL_RUECKSTELLEN = TypeLibrary.createCommandInfo();
        N_AL_RUECKSTELLEN.setCommand(Command.N_AL_RUECKSTELLEN);
        // N_AL_RUECKSTELLEN and N_AL_STEUERN are in ACT_DEACT, while N_AL_ABSCHALTEN and
        // N_AL_ZUSCHALTEN are in ON_OFF. The same split recurs for the N_RAL_, N_STEU_, N_TEIL_
        // and N_UE_ families further down.
        N_AL_RUECKSTELLEN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_AL_RUECKSTELLEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_AL_RUECKSTELLEN, N_AL_RUECKSTELLEN);
        N_AL_STEUERN = TypeLibrary.createCommandInfo();
        N_AL_STEUERN.setCommand(Command.N_AL_STEUERN);
        N_AL_STEUERN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_AL_STEUERN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_AL_STEUERN, N_AL_STEUERN);
        N_AL_ZUORD = TypeLibrary.createCommandInfo();
        N_AL_ZUORD.setCommand(Command.N_AL_ZUORD);
        N_AL_ZUORD.setCommandGroup(CommandGroup.CONFIGURATION);
        N_AL_ZUORD.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_AL_ZUORD, N_AL_ZUORD);
        N_AL_ZUSCHALTEN = TypeLibrary.createCommandInfo();
        N_AL_ZUSCHALTEN.setCommand(Command.N_AL_ZUSCHALTEN);
        N_AL_ZUSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        N_AL_ZUSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_AL_ZUSCHALTEN, N_AL_ZUSCHALTEN);
        // N_AUSK_BER is the first entry to set a result type. Every N_AUSK_ entry below also sits
        // in INFORMATION and sets CommandResultType.REPORT. A new N_AUSK_ entry that leaves out
        // the result type would be the only one of its family without it.
        N_AUSK_BER = TypeLibrary.createCommandInfo();
        N_AUSK_BER.setCommand(Command.N_AUSK_BER);
        N_AUSK_BER.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_BER.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // This setter is optional. Entries that never call it keep whatever default CommandInfo
        // has, and nothing in this block relies on what that default is.
        N_AUSK_BER.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_BER, N_AUSK_BER);
        N_AUSK_BER_SCH = TypeLibrary.createCommandInfo();
        N_AUSK_BER_SCH.setCommand(Command.N_AUSK_BER_SCH);
        N_AUSK_BER_SCH.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_BER_SCH.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_BER_SCH.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_BER_SCH, N_AUSK_BER_SCH);
        N_AUSK_BER_UNSCH = TypeLibrary.createCommandInfo();
        N_AUSK_BER_UNSCH.setCommand(Command.N_AUSK_BER_UNSCH);
        N_AUSK_BER_UNSCH.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_BER_UNSCH.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_BER_UNSCH.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_BER_UNSCH, N_AUSK_BER_UNSCH);
        N_AUSK_E1_E2 = TypeLibrary.createCommandInfo();
        N_AUSK_E1_E2.setCommand(Command.N_AUSK_E1_E2);
        N_AUSK_E1_E2.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_E1_E2.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_E1_E2.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_E1_E2, N_AUSK_E1_E2);
        N_AUSK_E2_E1 = TypeLibrary.createCommandInfo();
        N_AUSK_E2_E1.setCommand(Command.N_AUSK_E2_E1);
        N_AUSK_E2_E1.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_E2_E1.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_E2_E1.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_E2_E1, N_AUSK_E2_E1);
        N_AUSK_EO = TypeLibrary.createCommandInfo();
        N_AUSK_EO.setCommand(Command.N_AUSK_EO);
        N_AUSK_EO.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_EO.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_EO.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_EO, N_AUSK_EO);
        N_AUSK_MG = TypeLibrary.createCommandInfo();
        N_AUSK_MG.setCommand(Command.N_AUSK_MG);
        N_AUSK_MG.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_MG.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_MG.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_MG, N_AUSK_MG);
        N_AUSK_MG_AB = TypeLibrary.createCommandInfo();
        N_AUSK_MG_AB.setCommand(Command.N_AUSK_MG_AB);
        N_AUSK_MG_AB.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_MG_AB.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_MG_AB.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_MG_AB, N_AUSK_MG_AB);
        N_AUSK_MG_AL = TypeLibrary.createCommandInfo();
        N_AUSK_MG_AL.setCommand(Command.N_AUSK_MG_AL);
        N_AUSK_MG_AL.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_MG_AL.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_MG_AL.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_MG_AL, N_AUSK_MG_AL);
        N_AUSK_MG_REV = TypeLibrary.createCommandInfo();
        N_AUSK_MG_REV.setCommand(Command.N_AUSK_MG_REV);
        N_AUSK_MG_REV.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_MG_REV.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_MG_REV.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_MG_REV, N_AUSK_MG_REV);
        N_AUSK_MPL = TypeLibrary.createCommandInfo();
        N_AUSK_MPL.setCommand(Command.N_AUSK_MPL);
        N_AUSK_MPL.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_MPL.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_MPL.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_MPL, N_AUSK_MPL);
        N_AUSK_ZSL = TypeLibrary.createCommandInfo();
        N_AUSK_ZSL.setCommand(Command.N_AUSK_ZSL);
        N_AUSK_ZSL.setCommandGroup(CommandGroup.INFORMATION);
        N_AUSK_ZSL.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_AUSK_ZSL.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_AUSK_ZSL, N_AUSK_ZSL);
        // N_BER_SCHARF and N_BER_UNSCHARF form a pair in CONFIGURATION with identical settings
        // apart from the command.
        N_BER_SCHARF = TypeLibrary.createCommandInfo();
        N_BER_SCHARF.setCommand(Command.N_BER_SCHARF);
        N_BER_SCHARF.setCommandGroup(CommandGroup.CONFIGURATION);
        N_BER_SCHARF.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_BER_SCHARF, N_BER_SCHARF);
        N_BER_UNSCHARF = TypeLibrary.createCommandInfo();
        N_BER_UNSCHARF.setCommand(Command.N_BER_UNSCHARF);
        N_BER_UNSCHARF.setCommandGroup(CommandGroup.CONFIGURATION);
        N_BER_UNSCHARF.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_BER_UNSCHARF, N_BER_UNSCHARF);
        N_BF_AKU_AB = TypeLibrary.createCommandInfo();
        N_BF_AKU_AB.setCommand(Command.N_BF_AKU_AB);
        N_BF_AKU_AB.setCommandGroup(CommandGroup.ON_OFF);
        N_BF_AKU_AB.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_BF_AKU_AB, N_BF_AKU_AB);
        // N_BTAG_PDR_AUS is in MAINTENANCE and sets no parameter or result type. N_LISTE_PDR_AUS
        // below, from the same PDR family, does take an INTEGER parameter.
        N_BTAG_PDR_AUS = TypeLibrary.createCommandInfo();
        N_BTAG_PDR_AUS.setCommand(Command.N_BTAG_PDR_AUS);
        N_BTAG_PDR_AUS.setCommandGroup(CommandGroup.MAINTENANCE);
        N_BTAG_PDR_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_BTAG_PDR_AUS, N_BTAG_PDR_AUS);
        // N_DAT_UHR_AUS is the only entry whose result type is DATETIME. It belongs to
        // INFORMATION, while its counterpart N_DAT_UHR_EIN belongs to MAINTENANCE.
        N_DAT_UHR_AUS = TypeLibrary.createCommandInfo();
        N_DAT_UHR_AUS.setCommand(Command.N_DAT_UHR_AUS);
        N_DAT_UHR_AUS.setCommandGroup(CommandGroup.INFORMATION);
        N_DAT_UHR_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_DAT_UHR_AUS.setCommandResultType(CommandResultType.DATETIME);
        commandInfos.put(Command.N_DAT_UHR_AUS, N_DAT_UHR_AUS);
        N_DAT_UHR_EIN = TypeLibrary.createCommandInfo();
        N_DAT_UHR_EIN.setCommand(Command.N_DAT_UHR_EIN);
        N_DAT_UHR_EIN.setCommandGroup(CommandGroup.MAINTENANCE);
        N_DAT_UHR_EIN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // N_DAT_UHR_EIN takes a DATETIME parameter, as does rqSetSystemTime further down. The two
        // are in different groups: MAINTENANCE here and NONE there.
        N_DAT_UHR_EIN.setCommandParamType(CommandParamType.DATETIME);
        commandInfos.put(Command.N_DAT_UHR_EIN, N_DAT_UHR_EIN);
        // N_E1_E2 and N_E2_E1 are configuration commands with no types. Their N_AUSK_E1_E2 and
        // N_AUSK_E2_E1 counterparts above are INFORMATION entries with a REPORT result.
        N_E1_E2 = TypeLibrary.createCommandInfo();
        N_E1_E2.setCommand(Command.N_E1_E2);
        N_E1_E2.setCommandGroup(CommandGroup.CONFIGURATION);
        N_E1_E2.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_E1_E2, N_E1_E2);
        N_E2_E1 = TypeLibrary.createCommandInfo();
        N_E2_E1.setCommand(Command.N_E2_E1);
        N_E2_E1.setCommandGroup(CommandGroup.CONFIGURATION);
        N_E2_E1.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_E2_E1, N_E2_E1);
        N_EMPF_HIGH = TypeLibrary.createCommandInfo();
        N_EMPF_HIGH.setCommand(Command.N_EMPF_HIGH);
        N_EMPF_HIGH.setCommandGroup(CommandGroup.CONFIGURATION);
        N_EMPF_HIGH.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_EMPF_HIGH, N_EMPF_HIGH);
        N_EMPF_LOW = TypeLibrary.createCommandInfo();
        N_EMPF_LOW.setCommand(Command.N_EMPF_LOW);
        N_EMPF_LOW.setCommandGroup(CommandGroup.CONFIGURATION);
        N_EMPF_LOW.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_EMPF_LOW, N_EMPF_LOW);
        // N_ENTRIEGELN is in ACT_DEACT, not ON_OFF. Group membership here follows each command
        // individually, not its name pattern.
        N_ENTRIEGELN = TypeLibrary.createCommandInfo();
        N_ENTRIEGELN.setCommand(Command.N_ENTRIEGELN);
        N_ENTRIEGELN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_ENTRIEGELN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ENTRIEGELN, N_ENTRIEGELN);
        N_ERKZEIT_ABBR = TypeLibrary.createCommandInfo();
        N_ERKZEIT_ABBR.setCommand(Command.N_ERKZEIT_ABBR);
        N_ERKZEIT_ABBR.setCommandGroup(CommandGroup.ON_OFF);
        N_ERKZEIT_ABBR.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ERKZEIT_ABBR, N_ERKZEIT_ABBR);
        // N_GEHTEST_AUS and N_GEHTEST_EIN both go in TEST. Neither sets a flag or a type.
        N_GEHTEST_AUS = TypeLibrary.createCommandInfo();
        N_GEHTEST_AUS.setCommand(Command.N_GEHTEST_AUS);
        N_GEHTEST_AUS.setCommandGroup(CommandGroup.TEST);
        N_GEHTEST_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_GEHTEST_AUS, N_GEHTEST_AUS);
        N_GEHTEST_EIN = TypeLibrary.createCommandInfo();
        N_GEHTEST_EIN.setCommand(Command.N_GEHTEST_EIN);
        N_GEHTEST_EIN.setCommandGroup(CommandGroup.TEST);
        N_GEHTEST_EIN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_GEHTEST_EIN, N_GEHTEST_EIN);
        N_LISTE_PDR_AUS = TypeLibrary.createCommandInfo();
        N_LISTE_PDR_AUS.setCommand(Command.N_LISTE_PDR_AUS);
        N_LISTE_PDR_AUS.setCommandGroup(CommandGroup.MAINTENANCE);
        N_LISTE_PDR_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // N_LISTE_PDR_AUS takes an INTEGER parameter. The only other entry with an INTEGER
        // parameter is rqSetAlarmCounter.
        N_LISTE_PDR_AUS.setCommandParamType(CommandParamType.INTEGER);
        commandInfos.put(Command.N_LISTE_PDR_AUS, N_LISTE_PDR_AUS);
        // N_LIST_PDR_ENDE sets no parameter, unlike N_LISTE_PDR_AUS just above.
        N_LIST_PDR_ENDE = TypeLibrary.createCommandInfo();
        N_LIST_PDR_ENDE.setCommand(Command.N_LIST_PDR_ENDE);
        N_LIST_PDR_ENDE.setCommandGroup(CommandGroup.MAINTENANCE);
        N_LIST_PDR_ENDE.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_LIST_PDR_ENDE, N_LIST_PDR_ENDE);
        N_MAN_AUSLOESEN = TypeLibrary.createCommandInfo();
        N_MAN_AUSLOESEN.setCommand(Command.N_MAN_AUSLOESEN);
        N_MAN_AUSLOESEN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_MAN_AUSLOESEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_MAN_AUSLOESEN, N_MAN_AUSLOESEN);
        N_MPL_INIT = TypeLibrary.createCommandInfo();
        N_MPL_INIT.setCommand(Command.N_MPL_INIT);
        N_MPL_INIT.setCommandGroup(CommandGroup.MAINTENANCE);
        N_MPL_INIT.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_MPL_INIT, N_MPL_INIT);
        // N_NACHTZEIT_AUS returns MESSAGETEXT. N_NACHTZEIT_EIN below returns the same result type
        // and also takes a parameter.
        N_NACHTZEIT_AUS = TypeLibrary.createCommandInfo();
        N_NACHTZEIT_AUS.setCommand(Command.N_NACHTZEIT_AUS);
        N_NACHTZEIT_AUS.setCommandGroup(CommandGroup.INFORMATION);
        N_NACHTZEIT_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_NACHTZEIT_AUS.setCommandResultType(CommandResultType.MESSAGETEXT);
        commandInfos.put(Command.N_NACHTZEIT_AUS, N_NACHTZEIT_AUS);
        N_NACHTZEIT_EIN = TypeLibrary.createCommandInfo();
        N_NACHTZEIT_EIN.setCommand(Command.N_NACHTZEIT_EIN);
        N_NACHTZEIT_EIN.setCommandGroup(CommandGroup.CONFIGURATION);
        N_NACHTZEIT_EIN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // N_NACHTZEIT_EIN is the only entry in this block that sets both a parameter type and a
        // result type. It is also the only one whose parameter is TIMEOFDAY.
        N_NACHTZEIT_EIN.setCommandParamType(CommandParamType.TIMEOFDAY);
        N_NACHTZEIT_EIN.setCommandResultType(CommandResultType.MESSAGETEXT);
        commandInfos.put(Command.N_NACHTZEIT_EIN, N_NACHTZEIT_EIN);
        // N_NACHTZEIT_LOE sets neither type, so of the three N_NACHTZEIT_ entries only this one
        // has no result type.
        N_NACHTZEIT_LOE = TypeLibrary.createCommandInfo();
        N_NACHTZEIT_LOE.setCommand(Command.N_NACHTZEIT_LOE);
        N_NACHTZEIT_LOE.setCommandGroup(CommandGroup.CONFIGURATION);
        N_NACHTZEIT_LOE.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_NACHTZEIT_LOE, N_NACHTZEIT_LOE);
        N_NACHT_EIN = TypeLibrary.createCommandInfo();
        N_NACHT_EIN.setCommand(Command.N_NACHT_EIN);
        N_NACHT_EIN.setCommandGroup(CommandGroup.CONFIGURATION);
        N_NACHT_EIN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_NACHT_EIN, N_NACHT_EIN);
        // N_NEG_QUITT and N_POS_QUITT are both in CONFIGURATION with the same settings. They are
        // not registered next to each other because entries are in name order.
        N_NEG_QUITT = TypeLibrary.createCommandInfo();
        N_NEG_QUITT.setCommand(Command.N_NEG_QUITT);
        N_NEG_QUITT.setCommandGroup(CommandGroup.CONFIGURATION);
        N_NEG_QUITT.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_NEG_QUITT, N_NEG_QUITT);
        N_OEAL_ENTNEHM = TypeLibrary.createCommandInfo();
        N_OEAL_ENTNEHM.setCommand(Command.N_OEAL_ENTNEHM);
        N_OEAL_ENTNEHM.setCommandGroup(CommandGroup.CONFIGURATION);
        N_OEAL_ENTNEHM.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_OEAL_ENTNEHM, N_OEAL_ENTNEHM);
        N_OEAL_PROJ = TypeLibrary.createCommandInfo();
        N_OEAL_PROJ.setCommand(Command.N_OEAL_PROJ);
        N_OEAL_PROJ.setCommandGroup(CommandGroup.CONFIGURATION);
        N_OEAL_PROJ.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_OEAL_PROJ, N_OEAL_PROJ);
        N_OEAL_ZUORD = TypeLibrary.createCommandInfo();
        N_OEAL_ZUORD.setCommand(Command.N_OEAL_ZUORD);
        N_OEAL_ZUORD.setCommandGroup(CommandGroup.CONFIGURATION);
        N_OEAL_ZUORD.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_OEAL_ZUORD, N_OEAL_ZUORD);
        // N_OEA_AUS and N_OEA_EIN are in ON_OFF, while the N_OEAL_ entries above are in
        // CONFIGURATION.
        N_OEA_AUS = TypeLibrary.createCommandInfo();
        N_OEA_AUS.setCommand(Command.N_OEA_AUS);
        N_OEA_AUS.setCommandGroup(CommandGroup.ON_OFF);
        N_OEA_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_OEA_AUS, N_OEA_AUS);
        N_OEA_EIN = TypeLibrary.createCommandInfo();
        N_OEA_EIN.setCommand(Command.N_OEA_EIN);
        N_OEA_EIN.setCommandGroup(CommandGroup.ON_OFF);
        N_OEA_EIN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_OEA_EIN, N_OEA_EIN);
        N_PHYSIK_AUS = TypeLibrary.createCommandInfo();
        N_PHYSIK_AUS.setCommand(Command.N_PHYSIK_AUS);
        N_PHYSIK_AUS.setCommandGroup(CommandGroup.INFORMATION);
        N_PHYSIK_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // N_PHYSIK_AUS is an INFORMATION entry with a MESSAGETEXT result, like N_NACHTZEIT_AUS,
        // N_VERSION and N_ZUST_AUS.
        N_PHYSIK_AUS.setCommandResultType(CommandResultType.MESSAGETEXT);
        commandInfos.put(Command.N_PHYSIK_AUS, N_PHYSIK_AUS);
        N_POS_QUITT = TypeLibrary.createCommandInfo();
        N_POS_QUITT.setCommand(Command.N_POS_QUITT);
        N_POS_QUITT.setCommandGroup(CommandGroup.CONFIGURATION);
        N_POS_QUITT.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_POS_QUITT, N_POS_QUITT);
        N_RAL_ABSCHALTEN = TypeLibrary.createCommandInfo();
        N_RAL_ABSCHALTEN.setCommand(Command.N_RAL_ABSCHALTEN);
        N_RAL_ABSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        N_RAL_ABSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RAL_ABSCHALTEN, N_RAL_ABSCHALTEN);
        // N_RAL_AUS and N_RAL_EIN are in ACT_DEACT, even though their names pair like the ON_OFF
        // entries N_OEA_AUS and N_OEA_EIN.
        N_RAL_AUS = TypeLibrary.createCommandInfo();
        N_RAL_AUS.setCommand(Command.N_RAL_AUS);
        N_RAL_AUS.setCommandGroup(CommandGroup.ACT_DEACT);
        N_RAL_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RAL_AUS, N_RAL_AUS);
        N_RAL_EIN = TypeLibrary.createCommandInfo();
        N_RAL_EIN.setCommand(Command.N_RAL_EIN);
        N_RAL_EIN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_RAL_EIN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RAL_EIN, N_RAL_EIN);
        N_RAL_ENTNEHM = TypeLibrary.createCommandInfo();
        N_RAL_ENTNEHM.setCommand(Command.N_RAL_ENTNEHM);
        N_RAL_ENTNEHM.setCommandGroup(CommandGroup.CONFIGURATION);
        N_RAL_ENTNEHM.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RAL_ENTNEHM, N_RAL_ENTNEHM);
        N_RAL_PROJ = TypeLibrary.createCommandInfo();
        N_RAL_PROJ.setCommand(Command.N_RAL_PROJ);
        N_RAL_PROJ.setCommandGroup(CommandGroup.CONFIGURATION);
        N_RAL_PROJ.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RAL_PROJ, N_RAL_PROJ);
        N_RAL_RUECKSTELLEN = TypeLibrary.createCommandInfo();
        N_RAL_RUECKSTELLEN.setCommand(Command.N_RAL_RUECKSTELLEN);
        N_RAL_RUECKSTELLEN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_RAL_RUECKSTELLEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RAL_RUECKSTELLEN, N_RAL_RUECKSTELLEN);
        N_RAL_STEUERN = TypeLibrary.createCommandInfo();
        N_RAL_STEUERN.setCommand(Command.N_RAL_STEUERN);
        N_RAL_STEUERN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_RAL_STEUERN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RAL_STEUERN, N_RAL_STEUERN);
        N_RAL_ZUORD = TypeLibrary.createCommandInfo();
        N_RAL_ZUORD.setCommand(Command.N_RAL_ZUORD);
        N_RAL_ZUORD.setCommandGroup(CommandGroup.CONFIGURATION);
        N_RAL_ZUORD.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RAL_ZUORD, N_RAL_ZUORD);
        N_RAL_ZUSCHALTEN = TypeLibrary.createCommandInfo();
        N_RAL_ZUSCHALTEN.setCommand(Command.N_RAL_ZUSCHALTEN);
        N_RAL_ZUSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        N_RAL_ZUSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RAL_ZUSCHALTEN, N_RAL_ZUSCHALTEN);
        N_REDUZIERBETR = TypeLibrary.createCommandInfo();
        N_REDUZIERBETR.setCommand(Command.N_REDUZIERBETR);
        N_REDUZIERBETR.setCommandGroup(CommandGroup.MAINTENANCE);
        N_REDUZIERBETR.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_REDUZIERBETR, N_REDUZIERBETR);
        // N_REV_AUS, N_REV_EIN and N_REV_LOE are all in TEST.
        N_REV_AUS = TypeLibrary.createCommandInfo();
        N_REV_AUS.setCommand(Command.N_REV_AUS);
        N_REV_AUS.setCommandGroup(CommandGroup.TEST);
        N_REV_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_REV_AUS, N_REV_AUS);
        N_REV_EIN = TypeLibrary.createCommandInfo();
        N_REV_EIN.setCommand(Command.N_REV_EIN);
        N_REV_EIN.setCommandGroup(CommandGroup.TEST);
        N_REV_EIN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_REV_EIN, N_REV_EIN);
        N_REV_LOE = TypeLibrary.createCommandInfo();
        N_REV_LOE.setCommand(Command.N_REV_LOE);
        N_REV_LOE.setCommandGroup(CommandGroup.TEST);
        N_REV_LOE.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_REV_LOE, N_REV_LOE);
        // N_RUECKSTELLEN is the only N_ entry in CommandGroup.NONE. The related N_AL_, N_RAL_,
        // N_STEU_ and N_UE_ RUECKSTELLEN entries are all in ACT_DEACT.
        N_RUECKSTELLEN = TypeLibrary.createCommandInfo();
        N_RUECKSTELLEN.setCommand(Command.N_RUECKSTELLEN);
        N_RUECKSTELLEN.setCommandGroup(CommandGroup.NONE);
        N_RUECKSTELLEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RUECKSTELLEN, N_RUECKSTELLEN);
        N_RUHEWERT = TypeLibrary.createCommandInfo();
        N_RUHEWERT.setCommand(Command.N_RUHEWERT);
        N_RUHEWERT.setCommandGroup(CommandGroup.MAINTENANCE);
        N_RUHEWERT.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_RUHEWERT, N_RUHEWERT);
        // N_SSB_PRUEF is the only TEST entry that sets a result type (REPORT).
        N_SSB_PRUEF = TypeLibrary.createCommandInfo();
        N_SSB_PRUEF.setCommand(Command.N_SSB_PRUEF);
        N_SSB_PRUEF.setCommandGroup(CommandGroup.TEST);
        N_SSB_PRUEF.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_SSB_PRUEF.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.N_SSB_PRUEF, N_SSB_PRUEF);
        // N_STEUERN is in ACT_DEACT, like the other STEUERN entries.
        N_STEUERN = TypeLibrary.createCommandInfo();
        N_STEUERN.setCommand(Command.N_STEUERN);
        N_STEUERN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_STEUERN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_STEUERN, N_STEUERN);
        N_STEU_ABSCHALTEN = TypeLibrary.createCommandInfo();
        N_STEU_ABSCHALTEN.setCommand(Command.N_STEU_ABSCHALTEN);
        N_STEU_ABSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        N_STEU_ABSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_STEU_ABSCHALTEN, N_STEU_ABSCHALTEN);
        N_STEU_RUECKSTELLEN = TypeLibrary.createCommandInfo();
        N_STEU_RUECKSTELLEN.setCommand(Command.N_STEU_RUECKSTELLEN);
        N_STEU_RUECKSTELLEN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_STEU_RUECKSTELLEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_STEU_RUECKSTELLEN, N_STEU_RUECKSTELLEN);
        N_STEU_STEUERN = TypeLibrary.createCommandInfo();
        N_STEU_STEUERN.setCommand(Command.N_STEU_STEUERN);
        N_STEU_STEUERN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_STEU_STEUERN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_STEU_STEUERN, N_STEU_STEUERN);
        N_STEU_ZUSCHALTEN = TypeLibrary.createCommandInfo();
        N_STEU_ZUSCHALTEN.setCommand(Command.N_STEU_ZUSCHALTEN);
        N_STEU_ZUSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        N_STEU_ZUSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_STEU_ZUSCHALTEN, N_STEU_ZUSCHALTEN);
        N_STOERUNG_AB = TypeLibrary.createCommandInfo();
        N_STOERUNG_AB.setCommand(Command.N_STOERUNG_AB);
        N_STOERUNG_AB.setCommandGroup(CommandGroup.ON_OFF);
        N_STOERUNG_AB.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_STOERUNG_AB, N_STOERUNG_AB);
        // N_TAG_EIN is in CONFIGURATION, like N_NACHT_EIN.
        N_TAG_EIN = TypeLibrary.createCommandInfo();
        N_TAG_EIN.setCommand(Command.N_TAG_EIN);
        N_TAG_EIN.setCommandGroup(CommandGroup.CONFIGURATION);
        N_TAG_EIN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_TAG_EIN, N_TAG_EIN);
        N_TEIL_ABSCHALT = TypeLibrary.createCommandInfo();
        N_TEIL_ABSCHALT.setCommand(Command.N_TEIL_ABSCHALT);
        N_TEIL_ABSCHALT.setCommandGroup(CommandGroup.ON_OFF);
        N_TEIL_ABSCHALT.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_TEIL_ABSCHALT, N_TEIL_ABSCHALT);
        // N_TEIL_RAL_AUS and N_TEIL_RAL_EIN follow N_RAL_AUS and N_RAL_EIN into ACT_DEACT.
        N_TEIL_RAL_AUS = TypeLibrary.createCommandInfo();
        N_TEIL_RAL_AUS.setCommand(Command.N_TEIL_RAL_AUS);
        N_TEIL_RAL_AUS.setCommandGroup(CommandGroup.ACT_DEACT);
        N_TEIL_RAL_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_TEIL_RAL_AUS, N_TEIL_RAL_AUS);
        N_TEIL_RAL_EIN = TypeLibrary.createCommandInfo();
        N_TEIL_RAL_EIN.setCommand(Command.N_TEIL_RAL_EIN);
        N_TEIL_RAL_EIN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_TEIL_RAL_EIN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_TEIL_RAL_EIN, N_TEIL_RAL_EIN);
        N_TEIL_RUECK = TypeLibrary.createCommandInfo();
        N_TEIL_RUECK.setCommand(Command.N_TEIL_RUECK);
        N_TEIL_RUECK.setCommandGroup(CommandGroup.ACT_DEACT);
        N_TEIL_RUECK.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_TEIL_RUECK, N_TEIL_RUECK);
        N_TEIL_STEUERN = TypeLibrary.createCommandInfo();
        N_TEIL_STEUERN.setCommand(Command.N_TEIL_STEUERN);
        N_TEIL_STEUERN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_TEIL_STEUERN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_TEIL_STEUERN, N_TEIL_STEUERN);
        N_TEIL_ZUSCHALT = TypeLibrary.createCommandInfo();
        N_TEIL_ZUSCHALT.setCommand(Command.N_TEIL_ZUSCHALT);
        N_TEIL_ZUSCHALT.setCommandGroup(CommandGroup.ON_OFF);
        N_TEIL_ZUSCHALT.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_TEIL_ZUSCHALT, N_TEIL_ZUSCHALT);
        // From N_UE_ABSCHALTEN onward, the names assigned here are not declared in this class's
        // field list. For them this block does not carry the compiler's assign-exactly-once check
        // that applies to the blank finals declared above. Because Java only allows assigning them
        // here if they are not final where they are declared, they can be assigned again elsewhere
        // after this block has run. commandInfos would still hold the object created here.
        N_UE_ABSCHALTEN = TypeLibrary.createCommandInfo();
        N_UE_ABSCHALTEN.setCommand(Command.N_UE_ABSCHALTEN);
        N_UE_ABSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        N_UE_ABSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_UE_ABSCHALTEN, N_UE_ABSCHALTEN);
        N_UE_ENTNEHM = TypeLibrary.createCommandInfo();
        N_UE_ENTNEHM.setCommand(Command.N_UE_ENTNEHM);
        N_UE_ENTNEHM.setCommandGroup(CommandGroup.CONFIGURATION);
        N_UE_ENTNEHM.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_UE_ENTNEHM, N_UE_ENTNEHM);
        N_UE_PROJ = TypeLibrary.createCommandInfo();
        N_UE_PROJ.setCommand(Command.N_UE_PROJ);
        N_UE_PROJ.setCommandGroup(CommandGroup.CONFIGURATION);
        N_UE_PROJ.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_UE_PROJ, N_UE_PROJ);
        N_UE_RUECKSTELLEN = TypeLibrary.createCommandInfo();
        N_UE_RUECKSTELLEN.setCommand(Command.N_UE_RUECKSTELLEN);
        N_UE_RUECKSTELLEN.setCommandGroup(CommandGroup.ACT_DEACT);
        N_UE_RUECKSTELLEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_UE_RUECKSTELLEN, N_UE_RUECKSTELLEN);
        N_UE_ZUORD = TypeLibrary.createCommandInfo();
        N_UE_ZUORD.setCommand(Command.N_UE_ZUORD);
        N_UE_ZUORD.setCommandGroup(CommandGroup.CONFIGURATION);
        N_UE_ZUORD.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_UE_ZUORD, N_UE_ZUORD);
        N_UE_ZUSCHALTEN = TypeLibrary.createCommandInfo();
        N_UE_ZUSCHALTEN.setCommand(Command.N_UE_ZUSCHALTEN);
        N_UE_ZUSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        N_UE_ZUSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_UE_ZUSCHALTEN, N_UE_ZUSCHALTEN);
        // N_VERSION is an INFORMATION entry returning MESSAGETEXT.
        N_VERSION = TypeLibrary.createCommandInfo();
        N_VERSION.setCommand(Command.N_VERSION);
        N_VERSION.setCommandGroup(CommandGroup.INFORMATION);
        N_VERSION.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_VERSION.setCommandResultType(CommandResultType.MESSAGETEXT);
        commandInfos.put(Command.N_VERSION, N_VERSION);
        // N_VOLLBETR and N_REDUZIERBETR are both in MAINTENANCE with no types.
        N_VOLLBETR = TypeLibrary.createCommandInfo();
        N_VOLLBETR.setCommand(Command.N_VOLLBETR);
        N_VOLLBETR.setCommandGroup(CommandGroup.MAINTENANCE);
        N_VOLLBETR.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_VOLLBETR, N_VOLLBETR);
        N_VPOOL_LOE = TypeLibrary.createCommandInfo();
        N_VPOOL_LOE.setCommand(Command.N_VPOOL_LOE);
        N_VPOOL_LOE.setCommandGroup(CommandGroup.MAINTENANCE);
        N_VPOOL_LOE.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_VPOOL_LOE, N_VPOOL_LOE);
        N_V_DATEN_PRUEF = TypeLibrary.createCommandInfo();
        N_V_DATEN_PRUEF.setCommand(Command.N_V_DATEN_PRUEF);
        N_V_DATEN_PRUEF.setCommandGroup(CommandGroup.MAINTENANCE);
        N_V_DATEN_PRUEF.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_V_DATEN_PRUEF, N_V_DATEN_PRUEF);
        N_ZUSCHALTEN = TypeLibrary.createCommandInfo();
        N_ZUSCHALTEN.setCommand(Command.N_ZUSCHALTEN);
        N_ZUSCHALTEN.setCommandGroup(CommandGroup.ON_OFF);
        N_ZUSCHALTEN.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ZUSCHALTEN, N_ZUSCHALTEN);
        // N_ZUST_AUS returns MESSAGETEXT. The other N_ZUST_ entries are in CONFIGURATION and set
        // no types.
        N_ZUST_AUS = TypeLibrary.createCommandInfo();
        N_ZUST_AUS.setCommand(Command.N_ZUST_AUS);
        N_ZUST_AUS.setCommandGroup(CommandGroup.INFORMATION);
        N_ZUST_AUS.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        N_ZUST_AUS.setCommandResultType(CommandResultType.MESSAGETEXT);
        commandInfos.put(Command.N_ZUST_AUS, N_ZUST_AUS);
        N_ZUST_GABE = TypeLibrary.createCommandInfo();
        N_ZUST_GABE.setCommand(Command.N_ZUST_GABE);
        N_ZUST_GABE.setCommandGroup(CommandGroup.CONFIGURATION);
        N_ZUST_GABE.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ZUST_GABE, N_ZUST_GABE);
        // The _DIA variants of N_ZUST_GABE and N_ZUST_NAHME are registered with the same settings
        // as their plain forms.
        N_ZUST_GABE_DIA = TypeLibrary.createCommandInfo();
        N_ZUST_GABE_DIA.setCommand(Command.N_ZUST_GABE_DIA);
        N_ZUST_GABE_DIA.setCommandGroup(CommandGroup.CONFIGURATION);
        N_ZUST_GABE_DIA.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ZUST_GABE_DIA, N_ZUST_GABE_DIA);
        N_ZUST_NAHME = TypeLibrary.createCommandInfo();
        N_ZUST_NAHME.setCommand(Command.N_ZUST_NAHME);
        N_ZUST_NAHME.setCommandGroup(CommandGroup.CONFIGURATION);
        N_ZUST_NAHME.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ZUST_NAHME, N_ZUST_NAHME);
        N_ZUST_NAHME_DIA = TypeLibrary.createCommandInfo();
        N_ZUST_NAHME_DIA.setCommand(Command.N_ZUST_NAHME_DIA);
        N_ZUST_NAHME_DIA.setCommandGroup(CommandGroup.CONFIGURATION);
        N_ZUST_NAHME_DIA.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ZUST_NAHME_DIA, N_ZUST_NAHME_DIA);
        // N_ZU_INIT is the last N_ entry. After it the rq commands follow, also in name order.
        N_ZU_INIT = TypeLibrary.createCommandInfo();
        N_ZU_INIT.setCommand(Command.N_ZU_INIT);
        N_ZU_INIT.setCommandGroup(CommandGroup.MAINTENANCE);
        N_ZU_INIT.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.N_ZU_INIT, N_ZU_INIT);
        // rqAcceptClient is in NONE and sets no flags, unlike rqAcceptWiring directly below.
        rqAcceptClient = TypeLibrary.createCommandInfo();
        rqAcceptClient.setCommand(Command.RQACCEPTCLIENT);
        rqAcceptClient.setCommandGroup(CommandGroup.NONE);
        rqAcceptClient.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACCEPTCLIENT, rqAcceptClient);
        // rqAcceptWiring is the first entry that sets both long execution and confirm response.
        // Every entry that sets confirm response also sets long execution, except
        // rqGetDiagnosticData. Anything that treats confirm response as implying long execution
        // must allow for that one exception.
        rqAcceptWiring = TypeLibrary.createCommandInfo();
        rqAcceptWiring.setCommand(Command.RQACCEPTWIRING);
        rqAcceptWiring.setCommandGroup(CommandGroup.MAINTENANCE);
        rqAcceptWiring.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // setLongExecution is only ever called with true. Entries that skip it keep the
        // CommandInfo default.
        rqAcceptWiring.setLongExecution(true);
        rqAcceptWiring.setConfirmResponse(true);
        commandInfos.put(Command.RQACCEPTWIRING, rqAcceptWiring);
        // The tree commands are marked as long running: rqAcknAndResetTree, rqAcknTree,
        // rqResetTree, rqResetFireTree, rqResetMassnotificationTree and rqSilenceBuzzerTree. The
        // incident commands are not: rqAcknIncident, rqAcknWithoutSilenceBuzzerIncident,
        // rqResetIncident and rqSilenceBuzzerIncident.
        rqAcknAndResetTree = TypeLibrary.createCommandInfo();
        rqAcknAndResetTree.setCommand(Command.RQACKNANDRESETTREE);
        rqAcknAndResetTree.setCommandGroup(CommandGroup.NONE);
        rqAcknAndResetTree.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqAcknAndResetTree.setLongExecution(true);
        commandInfos.put(Command.RQACKNANDRESETTREE, rqAcknAndResetTree);
        rqAcknIncident = TypeLibrary.createCommandInfo();
        rqAcknIncident.setCommand(Command.RQACKNINCIDENT);
        rqAcknIncident.setCommandGroup(CommandGroup.NONE);
        rqAcknIncident.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACKNINCIDENT, rqAcknIncident);
        rqAcknTree = TypeLibrary.createCommandInfo();
        rqAcknTree.setCommand(Command.RQACKNTREE);
        rqAcknTree.setCommandGroup(CommandGroup.NONE);
        rqAcknTree.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqAcknTree.setLongExecution(true);
        commandInfos.put(Command.RQACKNTREE, rqAcknTree);
        rqAcknWithoutSilenceBuzzerIncident = TypeLibrary.createCommandInfo();
        rqAcknWithoutSilenceBuzzerIncident.setCommand(Command.RQACKNWITHOUTSILENCEBUZZERINCIDENT);
        rqAcknWithoutSilenceBuzzerIncident.setCommandGroup(CommandGroup.NONE);
        rqAcknWithoutSilenceBuzzerIncident.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACKNWITHOUTSILENCEBUZZERINCIDENT, rqAcknWithoutSilenceBuzzerIncident);
        // All rqActivate entries are in ACT_DEACT except rqActivateExpandedVisibility, which is in
        // CONFIGURATION.
        rqActivate = TypeLibrary.createCommandInfo();
        rqActivate.setCommand(Command.RQACTIVATE);
        rqActivate.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivate.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATE, rqActivate);
        rqActivateAi = TypeLibrary.createCommandInfo();
        rqActivateAi.setCommand(Command.RQACTIVATEAI);
        rqActivateAi.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateAi.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEAI, rqActivateAi);
        rqActivateAlarm = TypeLibrary.createCommandInfo();
        rqActivateAlarm.setCommand(Command.RQACTIVATEALARM);
        rqActivateAlarm.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateAlarm.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEALARM, rqActivateAlarm);
        rqActivateAlert = TypeLibrary.createCommandInfo();
        rqActivateAlert.setCommand(Command.RQACTIVATEALERT);
        rqActivateAlert.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateAlert.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEALERT, rqActivateAlert);
        rqActivateAlertEvac = TypeLibrary.createCommandInfo();
        rqActivateAlertEvac.setCommand(Command.RQACTIVATEALERTEVAC);
        rqActivateAlertEvac.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateAlertEvac.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEALERTEVAC, rqActivateAlertEvac);
        rqActivateByTestSwitch = TypeLibrary.createCommandInfo();
        rqActivateByTestSwitch.setCommand(Command.RQACTIVATEBYTESTSWITCH);
        rqActivateByTestSwitch.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateByTestSwitch.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEBYTESTSWITCH, rqActivateByTestSwitch);
        rqActivateEvac = TypeLibrary.createCommandInfo();
        rqActivateEvac.setCommand(Command.RQACTIVATEEVAC);
        rqActivateEvac.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvac.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVAC, rqActivateEvac);
        // The rqActivateEvacVoice entries differ only in their Command. None of them sets a flag
        // or a type.
        rqActivateEvacVoiceAlert = TypeLibrary.createCommandInfo();
        rqActivateEvacVoiceAlert.setCommand(Command.RQACTIVATEEVACVOICEALERT);
        rqActivateEvacVoiceAlert.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvacVoiceAlert.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVACVOICEALERT, rqActivateEvacVoiceAlert);
        rqActivateEvacVoiceAlertEvac = TypeLibrary.createCommandInfo();
        rqActivateEvacVoiceAlertEvac.setCommand(Command.RQACTIVATEEVACVOICEALERTEVAC);
        rqActivateEvacVoiceAlertEvac.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvacVoiceAlertEvac.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVACVOICEALERTEVAC, rqActivateEvacVoiceAlertEvac);
        rqActivateEvacVoiceClear = TypeLibrary.createCommandInfo();
        rqActivateEvacVoiceClear.setCommand(Command.RQACTIVATEEVACVOICECLEAR);
        rqActivateEvacVoiceClear.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvacVoiceClear.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVACVOICECLEAR, rqActivateEvacVoiceClear);
        rqActivateEvacVoiceCustom1 = TypeLibrary.createCommandInfo();
        rqActivateEvacVoiceCustom1.setCommand(Command.RQACTIVATEEVACVOICECUSTOM1);
        rqActivateEvacVoiceCustom1.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvacVoiceCustom1.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVACVOICECUSTOM1, rqActivateEvacVoiceCustom1);
        rqActivateEvacVoiceCustom2 = TypeLibrary.createCommandInfo();
        rqActivateEvacVoiceCustom2.setCommand(Command.RQACTIVATEEVACVOICECUSTOM2);
        rqActivateEvacVoiceCustom2.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvacVoiceCustom2.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVACVOICECUSTOM2, rqActivateEvacVoiceCustom2);
        rqActivateEvacVoiceEvacEmergency = TypeLibrary.createCommandInfo();
        rqActivateEvacVoiceEvacEmergency.setCommand(Command.RQACTIVATEEVACVOICEEVACEMERGENCY);
        rqActivateEvacVoiceEvacEmergency.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvacVoiceEvacEmergency.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVACVOICEEVACEMERGENCY, rqActivateEvacVoiceEvacEmergency);
        rqActivateEvacVoiceEvacFire = TypeLibrary.createCommandInfo();
        rqActivateEvacVoiceEvacFire.setCommand(Command.RQACTIVATEEVACVOICEEVACFIRE);
        rqActivateEvacVoiceEvacFire.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvacVoiceEvacFire.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVACVOICEEVACFIRE, rqActivateEvacVoiceEvacFire);
        rqActivateEvacVoiceSchoolbell = TypeLibrary.createCommandInfo();
        rqActivateEvacVoiceSchoolbell.setCommand(Command.RQACTIVATEEVACVOICESCHOOLBELL);
        rqActivateEvacVoiceSchoolbell.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvacVoiceSchoolbell.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVACVOICESCHOOLBELL, rqActivateEvacVoiceSchoolbell);
        rqActivateEvacVoiceTest = TypeLibrary.createCommandInfo();
        rqActivateEvacVoiceTest.setCommand(Command.RQACTIVATEEVACVOICETEST);
        rqActivateEvacVoiceTest.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateEvacVoiceTest.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEVACVOICETEST, rqActivateEvacVoiceTest);
        // rqActivateExpandedVisibility and rqDeactivateExpandedVisibility are both in
        // CONFIGURATION, not ACT_DEACT like the other activate and deactivate commands.
        rqActivateExpandedVisibility = TypeLibrary.createCommandInfo();
        rqActivateExpandedVisibility.setCommand(Command.RQACTIVATEEXPANDEDVISIBILITY);
        rqActivateExpandedVisibility.setCommandGroup(CommandGroup.CONFIGURATION);
        rqActivateExpandedVisibility.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEEXPANDEDVISIBILITY, rqActivateExpandedVisibility);
        rqActivateLimited = TypeLibrary.createCommandInfo();
        rqActivateLimited.setCommand(Command.RQACTIVATELIMITED);
        rqActivateLimited.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateLimited.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATELIMITED, rqActivateLimited);
        // Each rqActivateOeo entry has an rqClearOeo counterpart below. Both sides are in
        // ACT_DEACT with identical settings.
        rqActivateOeoAlarm = TypeLibrary.createCommandInfo();
        rqActivateOeoAlarm.setCommand(Command.RQACTIVATEOEOALARM);
        rqActivateOeoAlarm.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateOeoAlarm.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEOEOALARM, rqActivateOeoAlarm);
        rqActivateOeoEvac = TypeLibrary.createCommandInfo();
        rqActivateOeoEvac.setCommand(Command.RQACTIVATEOEOEVAC);
        rqActivateOeoEvac.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateOeoEvac.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEOEOEVAC, rqActivateOeoEvac);
        rqActivateOeoPhase1Recall = TypeLibrary.createCommandInfo();
        rqActivateOeoPhase1Recall.setCommand(Command.RQACTIVATEOEOPHASE1RECALL);
        rqActivateOeoPhase1Recall.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateOeoPhase1Recall.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEOEOPHASE1RECALL, rqActivateOeoPhase1Recall);
        rqActivateOeoTotalBuildingEvac = TypeLibrary.createCommandInfo();
        rqActivateOeoTotalBuildingEvac.setCommand(Command.RQACTIVATEOEOTOTALBUILDINGEVAC);
        rqActivateOeoTotalBuildingEvac.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateOeoTotalBuildingEvac.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEOEOTOTALBUILDINGEVAC, rqActivateOeoTotalBuildingEvac);
        rqActivateOeoUnavailable = TypeLibrary.createCommandInfo();
        rqActivateOeoUnavailable.setCommand(Command.RQACTIVATEOEOUNAVAILABLE);
        rqActivateOeoUnavailable.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateOeoUnavailable.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEOEOUNAVAILABLE, rqActivateOeoUnavailable);
        rqActivatePrio1 = TypeLibrary.createCommandInfo();
        rqActivatePrio1.setCommand(Command.RQACTIVATEPRIO1);
        rqActivatePrio1.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivatePrio1.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEPRIO1, rqActivatePrio1);
        rqActivatePrio2 = TypeLibrary.createCommandInfo();
        rqActivatePrio2.setCommand(Command.RQACTIVATEPRIO2);
        rqActivatePrio2.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivatePrio2.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEPRIO2, rqActivatePrio2);
        rqActivatePrio3 = TypeLibrary.createCommandInfo();
        rqActivatePrio3.setCommand(Command.RQACTIVATEPRIO3);
        rqActivatePrio3.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivatePrio3.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEPRIO3, rqActivatePrio3);
        rqActivatePrio321 = TypeLibrary.createCommandInfo();
        rqActivatePrio321.setCommand(Command.RQACTIVATEPRIO321);
        rqActivatePrio321.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivatePrio321.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEPRIO321, rqActivatePrio321);
        rqActivateProtection = TypeLibrary.createCommandInfo();
        rqActivateProtection.setCommand(Command.RQACTIVATEPROTECTION);
        rqActivateProtection.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateProtection.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEPROTECTION, rqActivateProtection);
        rqActivateSprinkler1 = TypeLibrary.createCommandInfo();
        rqActivateSprinkler1.setCommand(Command.RQACTIVATESPRINKLER1);
        rqActivateSprinkler1.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateSprinkler1.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATESPRINKLER1, rqActivateSprinkler1);
        rqActivateSprinkler2 = TypeLibrary.createCommandInfo();
        rqActivateSprinkler2.setCommand(Command.RQACTIVATESPRINKLER2);
        rqActivateSprinkler2.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateSprinkler2.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATESPRINKLER2, rqActivateSprinkler2);
        rqActivateVEA = TypeLibrary.createCommandInfo();
        rqActivateVEA.setCommand(Command.RQACTIVATEVEA);
        rqActivateVEA.setCommandGroup(CommandGroup.ACT_DEACT);
        rqActivateVEA.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQACTIVATEVEA, rqActivateVEA);
        // rqAlarmDelayOff is in ON_OFF.
        rqAlarmDelayOff = TypeLibrary.createCommandInfo();
        rqAlarmDelayOff.setCommand(Command.RQALARMDELAYOFF);
        rqAlarmDelayOff.setCommandGroup(CommandGroup.ON_OFF);
        rqAlarmDelayOff.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQALARMDELAYOFF, rqAlarmDelayOff);
        // rqAutomaticDetectorTest is in MAINTENANCE, not TEST, and it sets long execution and
        // confirm response.
        rqAutomaticDetectorTest = TypeLibrary.createCommandInfo();
        rqAutomaticDetectorTest.setCommand(Command.RQAUTOMATICDETECTORTEST);
        rqAutomaticDetectorTest.setCommandGroup(CommandGroup.MAINTENANCE);
        rqAutomaticDetectorTest.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqAutomaticDetectorTest.setLongExecution(true);
        rqAutomaticDetectorTest.setConfirmResponse(true);
        commandInfos.put(Command.RQAUTOMATICDETECTORTEST, rqAutomaticDetectorTest);
        // rqBeginControlTest and rqEndControlTest are both in TEST and set no flags.
        rqBeginControlTest = TypeLibrary.createCommandInfo();
        rqBeginControlTest.setCommand(Command.RQBEGINCONTROLTEST);
        rqBeginControlTest.setCommandGroup(CommandGroup.TEST);
        rqBeginControlTest.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQBEGINCONTROLTEST, rqBeginControlTest);
        // rqBlockAuto, rqBlockAutoMan and their rqUnBlock counterparts are all in ON_OFF.
        rqBlockAuto = TypeLibrary.createCommandInfo();
        rqBlockAuto.setCommand(Command.RQBLOCKAUTO);
        rqBlockAuto.setCommandGroup(CommandGroup.ON_OFF);
        rqBlockAuto.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQBLOCKAUTO, rqBlockAuto);
        rqBlockAutoMan = TypeLibrary.createCommandInfo();
        rqBlockAutoMan.setCommand(Command.RQBLOCKAUTOMAN);
        rqBlockAutoMan.setCommandGroup(CommandGroup.ON_OFF);
        rqBlockAutoMan.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQBLOCKAUTOMAN, rqBlockAutoMan);
        rqCalibrate = TypeLibrary.createCommandInfo();
        rqCalibrate.setCommand(Command.RQCALIBRATE);
        rqCalibrate.setCommandGroup(CommandGroup.MAINTENANCE);
        rqCalibrate.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCALIBRATE, rqCalibrate);
        rqClearEventMemory = TypeLibrary.createCommandInfo();
        rqClearEventMemory.setCommand(Command.RQCLEAREVENTMEMORY);
        rqClearEventMemory.setCommandGroup(CommandGroup.MAINTENANCE);
        rqClearEventMemory.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCLEAREVENTMEMORY, rqClearEventMemory);
        rqClearOeoAlarm = TypeLibrary.createCommandInfo();
        rqClearOeoAlarm.setCommand(Command.RQCLEAROEOALARM);
        rqClearOeoAlarm.setCommandGroup(CommandGroup.ACT_DEACT);
        rqClearOeoAlarm.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCLEAROEOALARM, rqClearOeoAlarm);
        rqClearOeoEvac = TypeLibrary.createCommandInfo();
        rqClearOeoEvac.setCommand(Command.RQCLEAROEOEVAC);
        rqClearOeoEvac.setCommandGroup(CommandGroup.ACT_DEACT);
        rqClearOeoEvac.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCLEAROEOEVAC, rqClearOeoEvac);
        rqClearOeoPhase1Recall = TypeLibrary.createCommandInfo();
        rqClearOeoPhase1Recall.setCommand(Command.RQCLEAROEOPHASE1RECALL);
        rqClearOeoPhase1Recall.setCommandGroup(CommandGroup.ACT_DEACT);
        rqClearOeoPhase1Recall.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCLEAROEOPHASE1RECALL, rqClearOeoPhase1Recall);
        rqClearOeoTotalBuildingEvac = TypeLibrary.createCommandInfo();
        rqClearOeoTotalBuildingEvac.setCommand(Command.RQCLEAROEOTOTALBUILDINGEVAC);
        rqClearOeoTotalBuildingEvac.setCommandGroup(CommandGroup.ACT_DEACT);
        rqClearOeoTotalBuildingEvac.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCLEAROEOTOTALBUILDINGEVAC, rqClearOeoTotalBuildingEvac);
        rqClearOeoUnavailable = TypeLibrary.createCommandInfo();
        rqClearOeoUnavailable.setCommand(Command.RQCLEAROEOUNAVAILABLE);
        rqClearOeoUnavailable.setCommandGroup(CommandGroup.ACT_DEACT);
        rqClearOeoUnavailable.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCLEAROEOUNAVAILABLE, rqClearOeoUnavailable);
        // rqConfigureLine, rqConfigurePanel and rqIncrementalConfigureLine all set long execution
        // and confirm response.
        rqConfigureLine = TypeLibrary.createCommandInfo();
        rqConfigureLine.setCommand(Command.RQCONFIGURELINE);
        rqConfigureLine.setCommandGroup(CommandGroup.MAINTENANCE);
        rqConfigureLine.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqConfigureLine.setLongExecution(true);
        rqConfigureLine.setConfirmResponse(true);
        commandInfos.put(Command.RQCONFIGURELINE, rqConfigureLine);
        rqConfigurePanel = TypeLibrary.createCommandInfo();
        rqConfigurePanel.setCommand(Command.RQCONFIGUREPANEL);
        rqConfigurePanel.setCommandGroup(CommandGroup.MAINTENANCE);
        rqConfigurePanel.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqConfigurePanel.setLongExecution(true);
        rqConfigurePanel.setConfirmResponse(true);
        commandInfos.put(Command.RQCONFIGUREPANEL, rqConfigurePanel);
        rqConnect = TypeLibrary.createCommandInfo();
        rqConnect.setCommand(Command.RQCONNECT);
        rqConnect.setCommandGroup(CommandGroup.CONFIGURATION);
        rqConnect.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCONNECT, rqConnect);
        rqControlOutputAutomatic = TypeLibrary.createCommandInfo();
        rqControlOutputAutomatic.setCommand(Command.RQCONTROLOUTPUTAUTOMATIC);
        rqControlOutputAutomatic.setCommandGroup(CommandGroup.ON_OFF);
        rqControlOutputAutomatic.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCONTROLOUTPUTAUTOMATIC, rqControlOutputAutomatic);
        // rqControlOutputKey is in NONE, while rqControlOutputAutomatic and rqControlOutputManual
        // are in ON_OFF.
        rqControlOutputKey = TypeLibrary.createCommandInfo();
        rqControlOutputKey.setCommand(Command.RQCONTROLOUTPUTKEY);
        rqControlOutputKey.setCommandGroup(CommandGroup.NONE);
        rqControlOutputKey.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCONTROLOUTPUTKEY, rqControlOutputKey);
        rqControlOutputManual = TypeLibrary.createCommandInfo();
        rqControlOutputManual.setCommand(Command.RQCONTROLOUTPUTMANUAL);
        rqControlOutputManual.setCommandGroup(CommandGroup.ON_OFF);
        rqControlOutputManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQCONTROLOUTPUTMANUAL, rqControlOutputManual);
        rqDeactivate = TypeLibrary.createCommandInfo();
        rqDeactivate.setCommand(Command.RQDEACTIVATE);
        rqDeactivate.setCommandGroup(CommandGroup.ACT_DEACT);
        rqDeactivate.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDEACTIVATE, rqDeactivate);
        rqDeactivateAi = TypeLibrary.createCommandInfo();
        rqDeactivateAi.setCommand(Command.RQDEACTIVATEAI);
        rqDeactivateAi.setCommandGroup(CommandGroup.ACT_DEACT);
        rqDeactivateAi.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDEACTIVATEAI, rqDeactivateAi);
        rqDeactivateExpandedVisibility = TypeLibrary.createCommandInfo();
        rqDeactivateExpandedVisibility.setCommand(Command.RQDEACTIVATEEXPANDEDVISIBILITY);
        rqDeactivateExpandedVisibility.setCommandGroup(CommandGroup.CONFIGURATION);
        rqDeactivateExpandedVisibility.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDEACTIVATEEXPANDEDVISIBILITY, rqDeactivateExpandedVisibility);
        // rqDeactivateStandbyVisibility is in CONFIGURATION, like rqDeactivateExpandedVisibility.
        rqDeactivateStandbyVisibility = TypeLibrary.createCommandInfo();
        rqDeactivateStandbyVisibility.setCommand(Command.RQDEACTIVATESTANDBYVISIBILITY);
        rqDeactivateStandbyVisibility.setCommandGroup(CommandGroup.CONFIGURATION);
        rqDeactivateStandbyVisibility.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDEACTIVATESTANDBYVISIBILITY, rqDeactivateStandbyVisibility);
        rqDeactivateVEA = TypeLibrary.createCommandInfo();
        rqDeactivateVEA.setCommand(Command.RQDEACTIVATEVEA);
        rqDeactivateVEA.setCommandGroup(CommandGroup.ACT_DEACT);
        rqDeactivateVEA.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDEACTIVATEVEA, rqDeactivateVEA);
        // The rqDetectorTestBegin entries set no flags, while every rqDetectorTestEnd entry sets
        // long execution. The rqWalkTest and rqInstallationTest pairs follow the same Begin/End
        // split.
        rqDetectorTestBegin = TypeLibrary.createCommandInfo();
        rqDetectorTestBegin.setCommand(Command.RQDETECTORTESTBEGIN);
        rqDetectorTestBegin.setCommandGroup(CommandGroup.TEST);
        rqDetectorTestBegin.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDETECTORTESTBEGIN, rqDetectorTestBegin);
        rqDetectorTestBeginZonesAll = TypeLibrary.createCommandInfo();
        rqDetectorTestBeginZonesAll.setCommand(Command.RQDETECTORTESTBEGINZONESALL);
        rqDetectorTestBeginZonesAll.setCommandGroup(CommandGroup.TEST);
        rqDetectorTestBeginZonesAll.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDETECTORTESTBEGINZONESALL, rqDetectorTestBeginZonesAll);
        rqDetectorTestBeginZonesManual = TypeLibrary.createCommandInfo();
        rqDetectorTestBeginZonesManual.setCommand(Command.RQDETECTORTESTBEGINZONESMANUAL);
        rqDetectorTestBeginZonesManual.setCommandGroup(CommandGroup.TEST);
        rqDetectorTestBeginZonesManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDETECTORTESTBEGINZONESMANUAL, rqDetectorTestBeginZonesManual);
        rqDetectorTestBeginZonesNonManual = TypeLibrary.createCommandInfo();
        rqDetectorTestBeginZonesNonManual.setCommand(Command.RQDETECTORTESTBEGINZONESNONMANUAL);
        rqDetectorTestBeginZonesNonManual.setCommandGroup(CommandGroup.TEST);
        rqDetectorTestBeginZonesNonManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDETECTORTESTBEGINZONESNONMANUAL, rqDetectorTestBeginZonesNonManual);
        rqDetectorTestEnd = TypeLibrary.createCommandInfo();
        rqDetectorTestEnd.setCommand(Command.RQDETECTORTESTEND);
        rqDetectorTestEnd.setCommandGroup(CommandGroup.TEST);
        rqDetectorTestEnd.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqDetectorTestEnd.setLongExecution(true);
        commandInfos.put(Command.RQDETECTORTESTEND, rqDetectorTestEnd);
        rqDetectorTestEndChannel = TypeLibrary.createCommandInfo();
        rqDetectorTestEndChannel.setCommand(Command.RQDETECTORTESTENDCHANNEL);
        rqDetectorTestEndChannel.setCommandGroup(CommandGroup.TEST);
        rqDetectorTestEndChannel.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqDetectorTestEndChannel.setLongExecution(true);
        commandInfos.put(Command.RQDETECTORTESTENDCHANNEL, rqDetectorTestEndChannel);
        rqDetectorTestEndZonesAll = TypeLibrary.createCommandInfo();
        rqDetectorTestEndZonesAll.setCommand(Command.RQDETECTORTESTENDZONESALL);
        rqDetectorTestEndZonesAll.setCommandGroup(CommandGroup.TEST);
        rqDetectorTestEndZonesAll.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqDetectorTestEndZonesAll.setLongExecution(true);
        commandInfos.put(Command.RQDETECTORTESTENDZONESALL, rqDetectorTestEndZonesAll);
        rqDetectorTestEndZonesManual = TypeLibrary.createCommandInfo();
        rqDetectorTestEndZonesManual.setCommand(Command.RQDETECTORTESTENDZONESMANUAL);
        rqDetectorTestEndZonesManual.setCommandGroup(CommandGroup.TEST);
        rqDetectorTestEndZonesManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqDetectorTestEndZonesManual.setLongExecution(true);
        commandInfos.put(Command.RQDETECTORTESTENDZONESMANUAL, rqDetectorTestEndZonesManual);
        rqDetectorTestEndZonesNonManual = TypeLibrary.createCommandInfo();
        rqDetectorTestEndZonesNonManual.setCommand(Command.RQDETECTORTESTENDZONESNONMANUAL);
        rqDetectorTestEndZonesNonManual.setCommandGroup(CommandGroup.TEST);
        rqDetectorTestEndZonesNonManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqDetectorTestEndZonesNonManual.setLongExecution(true);
        commandInfos.put(Command.RQDETECTORTESTENDZONESNONMANUAL, rqDetectorTestEndZonesNonManual);
        // The enable and disable pairs for access, MC link, MC mode, one-step commissioning,
        // system analyzer and voice diagnostic tool are all in MAINTENANCE. Of them, only
        // rqEnableLineTestingMode sets flags: long execution and confirm response. Its counterpart
        // rqDisableLineTestingMode sets none.
        rqDisableAccess = TypeLibrary.createCommandInfo();
        rqDisableAccess.setCommand(Command.RQDISABLEACCESS);
        rqDisableAccess.setCommandGroup(CommandGroup.MAINTENANCE);
        rqDisableAccess.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISABLEACCESS, rqDisableAccess);
        rqDisableLineTestingMode = TypeLibrary.createCommandInfo();
        rqDisableLineTestingMode.setCommand(Command.RQDISABLELINETESTINGMODE);
        rqDisableLineTestingMode.setCommandGroup(CommandGroup.MAINTENANCE);
        rqDisableLineTestingMode.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISABLELINETESTINGMODE, rqDisableLineTestingMode);
        rqDisableMCLink = TypeLibrary.createCommandInfo();
        rqDisableMCLink.setCommand(Command.RQDISABLEMCLINK);
        rqDisableMCLink.setCommandGroup(CommandGroup.MAINTENANCE);
        rqDisableMCLink.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISABLEMCLINK, rqDisableMCLink);
        rqDisableMCMode = TypeLibrary.createCommandInfo();
        rqDisableMCMode.setCommand(Command.RQDISABLEMCMODE);
        rqDisableMCMode.setCommandGroup(CommandGroup.MAINTENANCE);
        rqDisableMCMode.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISABLEMCMODE, rqDisableMCMode);
        rqDisableOneStepCommissioning = TypeLibrary.createCommandInfo();
        rqDisableOneStepCommissioning.setCommand(Command.RQDISABLEONESTEPCOMMISSIONING);
        rqDisableOneStepCommissioning.setCommandGroup(CommandGroup.MAINTENANCE);
        rqDisableOneStepCommissioning.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISABLEONESTEPCOMMISSIONING, rqDisableOneStepCommissioning);
        // There is a single rqDisableRawDataLogging but three numbered enable entries,
        // rqEnableRawDataSet1Logging to rqEnableRawDataSet3Logging. All of them are in
        // MAINTENANCE.
        rqDisableRawDataLogging = TypeLibrary.createCommandInfo();
        rqDisableRawDataLogging.setCommand(Command.RQDISABLERAWDATALOGGING);
        rqDisableRawDataLogging.setCommandGroup(CommandGroup.MAINTENANCE);
        rqDisableRawDataLogging.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISABLERAWDATALOGGING, rqDisableRawDataLogging);
        rqDisableSystemAnalyzerAccess = TypeLibrary.createCommandInfo();
        rqDisableSystemAnalyzerAccess.setCommand(Command.RQDISABLESYSTEMANALYZERACCESS);
        rqDisableSystemAnalyzerAccess.setCommandGroup(CommandGroup.MAINTENANCE);
        rqDisableSystemAnalyzerAccess.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISABLESYSTEMANALYZERACCESS, rqDisableSystemAnalyzerAccess);
        rqDisableVoiceDiagnosticToolAccess = TypeLibrary.createCommandInfo();
        rqDisableVoiceDiagnosticToolAccess.setCommand(Command.RQDISABLEVOICEDIAGNOSTICTOOLACCESS);
        rqDisableVoiceDiagnosticToolAccess.setCommandGroup(CommandGroup.MAINTENANCE);
        rqDisableVoiceDiagnosticToolAccess.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISABLEVOICEDIAGNOSTICTOOLACCESS, rqDisableVoiceDiagnosticToolAccess);
        // rqConnect and rqDisconnect are both in CONFIGURATION.
        rqDisconnect = TypeLibrary.createCommandInfo();
        rqDisconnect.setCommand(Command.RQDISCONNECT);
        rqDisconnect.setCommandGroup(CommandGroup.CONFIGURATION);
        rqDisconnect.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISCONNECT, rqDisconnect);
        // rqDisplayTest and the rqLedTest entries are in NONE, not TEST.
        rqDisplayTest = TypeLibrary.createCommandInfo();
        rqDisplayTest.setCommand(Command.RQDISPLAYTEST);
        rqDisplayTest.setCommandGroup(CommandGroup.NONE);
        rqDisplayTest.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQDISPLAYTEST, rqDisplayTest);
        rqEnableAccess = TypeLibrary.createCommandInfo();
        rqEnableAccess.setCommand(Command.RQENABLEACCESS);
        rqEnableAccess.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableAccess.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLEACCESS, rqEnableAccess);
        rqEnableLineTestingMode = TypeLibrary.createCommandInfo();
        rqEnableLineTestingMode.setCommand(Command.RQENABLELINETESTINGMODE);
        rqEnableLineTestingMode.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableLineTestingMode.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqEnableLineTestingMode.setLongExecution(true);
        rqEnableLineTestingMode.setConfirmResponse(true);
        commandInfos.put(Command.RQENABLELINETESTINGMODE, rqEnableLineTestingMode);
        rqEnableMCLink = TypeLibrary.createCommandInfo();
        rqEnableMCLink.setCommand(Command.RQENABLEMCLINK);
        rqEnableMCLink.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableMCLink.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLEMCLINK, rqEnableMCLink);
        rqEnableMCMode = TypeLibrary.createCommandInfo();
        rqEnableMCMode.setCommand(Command.RQENABLEMCMODE);
        rqEnableMCMode.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableMCMode.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLEMCMODE, rqEnableMCMode);
        rqEnableObserve = TypeLibrary.createCommandInfo();
        rqEnableObserve.setCommand(Command.RQENABLEOBSERVE);
        rqEnableObserve.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableObserve.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLEOBSERVE, rqEnableObserve);
        rqEnableOneStepCommissioning = TypeLibrary.createCommandInfo();
        rqEnableOneStepCommissioning.setCommand(Command.RQENABLEONESTEPCOMMISSIONING);
        rqEnableOneStepCommissioning.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableOneStepCommissioning.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLEONESTEPCOMMISSIONING, rqEnableOneStepCommissioning);
        rqEnableRawDataSet1Logging = TypeLibrary.createCommandInfo();
        rqEnableRawDataSet1Logging.setCommand(Command.RQENABLERAWDATASET1LOGGING);
        rqEnableRawDataSet1Logging.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableRawDataSet1Logging.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLERAWDATASET1LOGGING, rqEnableRawDataSet1Logging);
        rqEnableRawDataSet2Logging = TypeLibrary.createCommandInfo();
        rqEnableRawDataSet2Logging.setCommand(Command.RQENABLERAWDATASET2LOGGING);
        rqEnableRawDataSet2Logging.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableRawDataSet2Logging.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLERAWDATASET2LOGGING, rqEnableRawDataSet2Logging);
        rqEnableRawDataSet3Logging = TypeLibrary.createCommandInfo();
        rqEnableRawDataSet3Logging.setCommand(Command.RQENABLERAWDATASET3LOGGING);
        rqEnableRawDataSet3Logging.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableRawDataSet3Logging.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLERAWDATASET3LOGGING, rqEnableRawDataSet3Logging);
        rqEnableSystemAnalyzerAccess = TypeLibrary.createCommandInfo();
        rqEnableSystemAnalyzerAccess.setCommand(Command.RQENABLESYSTEMANALYZERACCESS);
        rqEnableSystemAnalyzerAccess.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableSystemAnalyzerAccess.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLESYSTEMANALYZERACCESS, rqEnableSystemAnalyzerAccess);
        rqEnableVoiceDiagnosticToolAccess = TypeLibrary.createCommandInfo();
        rqEnableVoiceDiagnosticToolAccess.setCommand(Command.RQENABLEVOICEDIAGNOSTICTOOLACCESS);
        rqEnableVoiceDiagnosticToolAccess.setCommandGroup(CommandGroup.MAINTENANCE);
        rqEnableVoiceDiagnosticToolAccess.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENABLEVOICEDIAGNOSTICTOOLACCESS, rqEnableVoiceDiagnosticToolAccess);
        rqEndControlTest = TypeLibrary.createCommandInfo();
        rqEndControlTest.setCommand(Command.RQENDCONTROLTEST);
        rqEndControlTest.setCommandGroup(CommandGroup.TEST);
        rqEndControlTest.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQENDCONTROLTEST, rqEndControlTest);
        // The exclude and include pairs for fire controls, RT and sounders are all in
        // CONFIGURATION.
        rqExcludeFireControls = TypeLibrary.createCommandInfo();
        rqExcludeFireControls.setCommand(Command.RQEXCLUDEFIRECONTROLS);
        rqExcludeFireControls.setCommandGroup(CommandGroup.CONFIGURATION);
        rqExcludeFireControls.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQEXCLUDEFIRECONTROLS, rqExcludeFireControls);
        rqExcludeRT = TypeLibrary.createCommandInfo();
        rqExcludeRT.setCommand(Command.RQEXCLUDERT);
        rqExcludeRT.setCommandGroup(CommandGroup.CONFIGURATION);
        rqExcludeRT.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQEXCLUDERT, rqExcludeRT);
        rqExcludeSounders = TypeLibrary.createCommandInfo();
        rqExcludeSounders.setCommand(Command.RQEXCLUDESOUNDERS);
        rqExcludeSounders.setCommandGroup(CommandGroup.CONFIGURATION);
        rqExcludeSounders.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQEXCLUDESOUNDERS, rqExcludeSounders);
        rqExternalAiTest = TypeLibrary.createCommandInfo();
        rqExternalAiTest.setCommand(Command.RQEXTERNALAITEST);
        rqExternalAiTest.setCommandGroup(CommandGroup.MAINTENANCE);
        rqExternalAiTest.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQEXTERNALAITEST, rqExternalAiTest);
        rqFactoryReset = TypeLibrary.createCommandInfo();
        rqFactoryReset.setCommand(Command.RQFACTORYRESET);
        rqFactoryReset.setCommandGroup(CommandGroup.MAINTENANCE);
        rqFactoryReset.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQFACTORYRESET, rqFactoryReset);
        // rqFecTestBegin, rqFecTestEnd and rqFecWalkTestBegin are in TEST. None sets long
        // execution, unlike the other End test entries.
        rqFecTestBegin = TypeLibrary.createCommandInfo();
        rqFecTestBegin.setCommand(Command.RQFECTESTBEGIN);
        rqFecTestBegin.setCommandGroup(CommandGroup.TEST);
        rqFecTestBegin.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQFECTESTBEGIN, rqFecTestBegin);
        rqFecTestEnd = TypeLibrary.createCommandInfo();
        rqFecTestEnd.setCommand(Command.RQFECTESTEND);
        rqFecTestEnd.setCommandGroup(CommandGroup.TEST);
        rqFecTestEnd.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQFECTESTEND, rqFecTestEnd);
        rqFecWalkTestBegin = TypeLibrary.createCommandInfo();
        rqFecWalkTestBegin.setCommand(Command.RQFECWALKTESTBEGIN);
        rqFecWalkTestBegin.setCommandGroup(CommandGroup.TEST);
        rqFecWalkTestBegin.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQFECWALKTESTBEGIN, rqFecWalkTestBegin);
        // The PMI on/off pairs for fire controls, RT and sounders are all in ON_OFF.
        rqFireCtrlsPmiOff = TypeLibrary.createCommandInfo();
        rqFireCtrlsPmiOff.setCommand(Command.RQFIRECTRLSPMIOFF);
        rqFireCtrlsPmiOff.setCommandGroup(CommandGroup.ON_OFF);
        rqFireCtrlsPmiOff.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQFIRECTRLSPMIOFF, rqFireCtrlsPmiOff);
        rqFireCtrlsPmiOn = TypeLibrary.createCommandInfo();
        rqFireCtrlsPmiOn.setCommand(Command.RQFIRECTRLSPMION);
        rqFireCtrlsPmiOn.setCommandGroup(CommandGroup.ON_OFF);
        rqFireCtrlsPmiOn.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQFIRECTRLSPMION, rqFireCtrlsPmiOn);
        // rqGetActiveChannels is an INFORMATION entry with a REPORT result.
        rqGetActiveChannels = TypeLibrary.createCommandInfo();
        rqGetActiveChannels.setCommand(Command.RQGETACTIVECHANNELS);
        rqGetActiveChannels.setCommandGroup(CommandGroup.INFORMATION);
        rqGetActiveChannels.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqGetActiveChannels.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQGETACTIVECHANNELS, rqGetActiveChannels);
        // rqGetAlarmCounter returns MESSAGETEXT. rqSetAlarmCounter takes an INTEGER, and
        // rqResetAlarmCounter sets no type. All three are in INFORMATION.
        rqGetAlarmCounter = TypeLibrary.createCommandInfo();
        rqGetAlarmCounter.setCommand(Command.RQGETALARMCOUNTER);
        rqGetAlarmCounter.setCommandGroup(CommandGroup.INFORMATION);
        rqGetAlarmCounter.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqGetAlarmCounter.setCommandResultType(CommandResultType.MESSAGETEXT);
        commandInfos.put(Command.RQGETALARMCOUNTER, rqGetAlarmCounter);
        // rqGetDeviceWiringMismatch is in NONE with a REPORT result and no flags. The related
        // rqReportWiringMismatch is in REPORT and runs long.
        rqGetDeviceWiringMismatch = TypeLibrary.createCommandInfo();
        rqGetDeviceWiringMismatch.setCommand(Command.RQGETDEVICEWIRINGMISMATCH);
        rqGetDeviceWiringMismatch.setCommandGroup(CommandGroup.NONE);
        rqGetDeviceWiringMismatch.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqGetDeviceWiringMismatch.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQGETDEVICEWIRINGMISMATCH, rqGetDeviceWiringMismatch);
        rqGetDiagnosticData = TypeLibrary.createCommandInfo();
        rqGetDiagnosticData.setCommand(Command.RQGETDIAGNOSTICDATA);
        rqGetDiagnosticData.setCommandGroup(CommandGroup.MAINTENANCE);
        rqGetDiagnosticData.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // rqGetDiagnosticData is the only entry that sets confirm response without long execution.
        rqGetDiagnosticData.setConfirmResponse(true);
        commandInfos.put(Command.RQGETDIAGNOSTICDATA, rqGetDiagnosticData);
        rqGetDiagnosticTopology = TypeLibrary.createCommandInfo();
        rqGetDiagnosticTopology.setCommand(Command.RQGETDIAGNOSTICTOPOLOGY);
        rqGetDiagnosticTopology.setCommandGroup(CommandGroup.MAINTENANCE);
        rqGetDiagnosticTopology.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // rqGetDiagnosticTopology, unlike rqGetDiagnosticData above, also sets long execution.
        rqGetDiagnosticTopology.setLongExecution(true);
        rqGetDiagnosticTopology.setConfirmResponse(true);
        commandInfos.put(Command.RQGETDIAGNOSTICTOPOLOGY, rqGetDiagnosticTopology);
        // rqGetNewDevices and rqGetUnconfiguredDevices are in NONE but still return a REPORT.
        rqGetNewDevices = TypeLibrary.createCommandInfo();
        rqGetNewDevices.setCommand(Command.RQGETNEWDEVICES);
        rqGetNewDevices.setCommandGroup(CommandGroup.NONE);
        rqGetNewDevices.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqGetNewDevices.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQGETNEWDEVICES, rqGetNewDevices);
        rqGetOffTime = TypeLibrary.createCommandInfo();
        rqGetOffTime.setCommand(Command.RQGETOFFTIME);
        rqGetOffTime.setCommandGroup(CommandGroup.INFORMATION);
        rqGetOffTime.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqGetOffTime.setCommandResultType(CommandResultType.MESSAGETEXT);
        commandInfos.put(Command.RQGETOFFTIME, rqGetOffTime);
        // rqGetReleasingSources is the only INFORMATION entry that sets long execution.
        rqGetReleasingSources = TypeLibrary.createCommandInfo();
        rqGetReleasingSources.setCommand(Command.RQGETRELEASINGSOURCES);
        rqGetReleasingSources.setCommandGroup(CommandGroup.INFORMATION);
        rqGetReleasingSources.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqGetReleasingSources.setLongExecution(true);
        rqGetReleasingSources.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQGETRELEASINGSOURCES, rqGetReleasingSources);
        rqGetRtCounter = TypeLibrary.createCommandInfo();
        rqGetRtCounter.setCommand(Command.RQGETRTCOUNTER);
        rqGetRtCounter.setCommandGroup(CommandGroup.INFORMATION);
        rqGetRtCounter.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqGetRtCounter.setCommandResultType(CommandResultType.MESSAGETEXT);
        commandInfos.put(Command.RQGETRTCOUNTER, rqGetRtCounter);
        // rqGetSiteUniqueId is the only entry that sets long execution, confirm response and a
        // result type together.
        rqGetSiteUniqueId = TypeLibrary.createCommandInfo();
        rqGetSiteUniqueId.setCommand(Command.RQGETSITEUNIQUEID);
        rqGetSiteUniqueId.setCommandGroup(CommandGroup.MAINTENANCE);
        rqGetSiteUniqueId.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqGetSiteUniqueId.setLongExecution(true);
        rqGetSiteUniqueId.setConfirmResponse(true);
        rqGetSiteUniqueId.setCommandResultType(CommandResultType.MESSAGETEXT);
        commandInfos.put(Command.RQGETSITEUNIQUEID, rqGetSiteUniqueId);
        rqGetUnconfiguredDevices = TypeLibrary.createCommandInfo();
        rqGetUnconfiguredDevices.setCommand(Command.RQGETUNCONFIGUREDDEVICES);
        rqGetUnconfiguredDevices.setCommandGroup(CommandGroup.NONE);
        rqGetUnconfiguredDevices.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqGetUnconfiguredDevices.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQGETUNCONFIGUREDDEVICES, rqGetUnconfiguredDevices);
        rqIncludeFireControls = TypeLibrary.createCommandInfo();
        rqIncludeFireControls.setCommand(Command.RQINCLUDEFIRECONTROLS);
        rqIncludeFireControls.setCommandGroup(CommandGroup.CONFIGURATION);
        rqIncludeFireControls.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQINCLUDEFIRECONTROLS, rqIncludeFireControls);
        rqIncludeRT = TypeLibrary.createCommandInfo();
        rqIncludeRT.setCommand(Command.RQINCLUDERT);
        rqIncludeRT.setCommandGroup(CommandGroup.CONFIGURATION);
        rqIncludeRT.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQINCLUDERT, rqIncludeRT);
        rqIncludeSounders = TypeLibrary.createCommandInfo();
        rqIncludeSounders.setCommand(Command.RQINCLUDESOUNDERS);
        rqIncludeSounders.setCommandGroup(CommandGroup.CONFIGURATION);
        rqIncludeSounders.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQINCLUDESOUNDERS, rqIncludeSounders);
        rqIncrementalConfigureLine = TypeLibrary.createCommandInfo();
        rqIncrementalConfigureLine.setCommand(Command.RQINCREMENTALCONFIGURELINE);
        rqIncrementalConfigureLine.setCommandGroup(CommandGroup.MAINTENANCE);
        rqIncrementalConfigureLine.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqIncrementalConfigureLine.setLongExecution(true);
        rqIncrementalConfigureLine.setConfirmResponse(true);
        commandInfos.put(Command.RQINCREMENTALCONFIGURELINE, rqIncrementalConfigureLine);
        rqInstallationTestBegin = TypeLibrary.createCommandInfo();
        rqInstallationTestBegin.setCommand(Command.RQINSTALLATIONTESTBEGIN);
        rqInstallationTestBegin.setCommandGroup(CommandGroup.TEST);
        rqInstallationTestBegin.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQINSTALLATIONTESTBEGIN, rqInstallationTestBegin);
        rqInstallationTestEnd = TypeLibrary.createCommandInfo();
        rqInstallationTestEnd.setCommand(Command.RQINSTALLATIONTESTEND);
        rqInstallationTestEnd.setCommandGroup(CommandGroup.TEST);
        rqInstallationTestEnd.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqInstallationTestEnd.setLongExecution(true);
        commandInfos.put(Command.RQINSTALLATIONTESTEND, rqInstallationTestEnd);
        // rqInterruptTimers is in MAINTENANCE with no flags.
        rqInterruptTimers = TypeLibrary.createCommandInfo();
        rqInterruptTimers.setCommand(Command.RQINTERRUPTTIMERS);
        rqInterruptTimers.setCommandGroup(CommandGroup.MAINTENANCE);
        rqInterruptTimers.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQINTERRUPTTIMERS, rqInterruptTimers);
        rqLedTest = TypeLibrary.createCommandInfo();
        rqLedTest.setCommand(Command.RQLEDTEST);
        rqLedTest.setCommandGroup(CommandGroup.NONE);
        rqLedTest.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQLEDTEST, rqLedTest);
        rqLedTestOff = TypeLibrary.createCommandInfo();
        rqLedTestOff.setCommand(Command.RQLEDTESTOFF);
        rqLedTestOff.setCommandGroup(CommandGroup.NONE);
        rqLedTestOff.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQLEDTESTOFF, rqLedTestOff);
        rqLedTestOn = TypeLibrary.createCommandInfo();
        rqLedTestOn.setCommand(Command.RQLEDTESTON);
        rqLedTestOn.setCommandGroup(CommandGroup.NONE);
        rqLedTestOn.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQLEDTESTON, rqLedTestOn);
        // rqLockFsd and rqReleaseFsd are both in MAINTENANCE.
        rqLockFsd = TypeLibrary.createCommandInfo();
        rqLockFsd.setCommand(Command.RQLOCKFSD);
        rqLockFsd.setCommandGroup(CommandGroup.MAINTENANCE);
        rqLockFsd.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQLOCKFSD, rqLockFsd);
        // rqManned and rqUnmanned are in CONFIGURATION. Their parameter set variants appear under
        // rqSelectParameterSet and rqSetParameterSet.
        rqManned = TypeLibrary.createCommandInfo();
        rqManned.setCommand(Command.RQMANNED);
        rqManned.setCommandGroup(CommandGroup.CONFIGURATION);
        rqManned.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQMANNED, rqManned);
        rqNotifySprinklerState = TypeLibrary.createCommandInfo();
        rqNotifySprinklerState.setCommand(Command.RQNOTIFYSPRINKLERSTATE);
        rqNotifySprinklerState.setCommandGroup(CommandGroup.NONE);
        rqNotifySprinklerState.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // rqNotifySprinklerState is the only entry with a BOOLEAN parameter.
        rqNotifySprinklerState.setCommandParamType(CommandParamType.BOOLEAN);
        commandInfos.put(Command.RQNOTIFYSPRINKLERSTATE, rqNotifySprinklerState);
        // rqNumberOfDevices sets long execution and confirm response even though it sets no result
        // type.
        rqNumberOfDevices = TypeLibrary.createCommandInfo();
        rqNumberOfDevices.setCommand(Command.RQNUMBEROFDEVICES);
        rqNumberOfDevices.setCommandGroup(CommandGroup.MAINTENANCE);
        rqNumberOfDevices.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqNumberOfDevices.setLongExecution(true);
        rqNumberOfDevices.setConfirmResponse(true);
        commandInfos.put(Command.RQNUMBEROFDEVICES, rqNumberOfDevices);
        // rqOff and rqOn both set long execution. rqOffLine and rqOnLine do not match: rqOnLine
        // sets long execution and confirm response, while rqOffLine sets neither.
        rqOff = TypeLibrary.createCommandInfo();
        rqOff.setCommand(Command.RQOFF);
        rqOff.setCommandGroup(CommandGroup.ON_OFF);
        rqOff.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOff.setLongExecution(true);
        commandInfos.put(Command.RQOFF, rqOff);
        rqOffAlarmEvaluation = TypeLibrary.createCommandInfo();
        rqOffAlarmEvaluation.setCommand(Command.RQOFFALARMEVALUATION);
        rqOffAlarmEvaluation.setCommandGroup(CommandGroup.ON_OFF);
        rqOffAlarmEvaluation.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQOFFALARMEVALUATION, rqOffAlarmEvaluation);
        rqOffAuto = TypeLibrary.createCommandInfo();
        rqOffAuto.setCommand(Command.RQOFFAUTO);
        rqOffAuto.setCommandGroup(CommandGroup.ON_OFF);
        rqOffAuto.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQOFFAUTO, rqOffAuto);
        // rqOffFreezeSelectedP2Outputs and rqOnFreezeSelectedP2Outputs are in MAINTENANCE, not
        // ON_OFF.
        rqOffFreezeSelectedP2Outputs = TypeLibrary.createCommandInfo();
        rqOffFreezeSelectedP2Outputs.setCommand(Command.RQOFFFREEZESELECTEDP2OUTPUTS);
        rqOffFreezeSelectedP2Outputs.setCommandGroup(CommandGroup.MAINTENANCE);
        rqOffFreezeSelectedP2Outputs.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQOFFFREEZESELECTEDP2OUTPUTS, rqOffFreezeSelectedP2Outputs);
        // rqOffLimitedDuration takes a DURATION parameter but, unlike the zone variants below,
        // does not set long execution.
        rqOffLimitedDuration = TypeLibrary.createCommandInfo();
        rqOffLimitedDuration.setCommand(Command.RQOFFLIMITEDDURATION);
        rqOffLimitedDuration.setCommandGroup(CommandGroup.ON_OFF);
        rqOffLimitedDuration.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOffLimitedDuration.setCommandParamType(CommandParamType.DURATION);
        commandInfos.put(Command.RQOFFLIMITEDDURATION, rqOffLimitedDuration);
        rqOffLine = TypeLibrary.createCommandInfo();
        rqOffLine.setCommand(Command.RQOFFLINE);
        rqOffLine.setCommandGroup(CommandGroup.ON_OFF);
        rqOffLine.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQOFFLINE, rqOffLine);
        // rqOffSabotage and rqOnSabotage are in ON_OFF with no flags.
        rqOffSabotage = TypeLibrary.createCommandInfo();
        rqOffSabotage.setCommand(Command.RQOFFSABOTAGE);
        rqOffSabotage.setCommandGroup(CommandGroup.ON_OFF);
        rqOffSabotage.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQOFFSABOTAGE, rqOffSabotage);
        // Every rqOffZones and rqOnZones entry sets long execution. The LimitedDuration variants
        // also take a DURATION parameter, and there is no rqOn counterpart with a duration.
        rqOffZonesAll = TypeLibrary.createCommandInfo();
        rqOffZonesAll.setCommand(Command.RQOFFZONESALL);
        rqOffZonesAll.setCommandGroup(CommandGroup.ON_OFF);
        rqOffZonesAll.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOffZonesAll.setLongExecution(true);
        commandInfos.put(Command.RQOFFZONESALL, rqOffZonesAll);
        rqOffZonesAllLimitedDuration = TypeLibrary.createCommandInfo();
        rqOffZonesAllLimitedDuration.setCommand(Command.RQOFFZONESALLLIMITEDDURATION);
        rqOffZonesAllLimitedDuration.setCommandGroup(CommandGroup.ON_OFF);
        rqOffZonesAllLimitedDuration.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOffZonesAllLimitedDuration.setLongExecution(true);
        rqOffZonesAllLimitedDuration.setCommandParamType(CommandParamType.DURATION);
        commandInfos.put(Command.RQOFFZONESALLLIMITEDDURATION, rqOffZonesAllLimitedDuration);
        rqOffZonesManual = TypeLibrary.createCommandInfo();
        rqOffZonesManual.setCommand(Command.RQOFFZONESMANUAL);
        rqOffZonesManual.setCommandGroup(CommandGroup.ON_OFF);
        rqOffZonesManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOffZonesManual.setLongExecution(true);
        commandInfos.put(Command.RQOFFZONESMANUAL, rqOffZonesManual);
        rqOffZonesManualLimitedDuration = TypeLibrary.createCommandInfo();
        rqOffZonesManualLimitedDuration.setCommand(Command.RQOFFZONESMANUALLIMITEDDURATION);
        rqOffZonesManualLimitedDuration.setCommandGroup(CommandGroup.ON_OFF);
        rqOffZonesManualLimitedDuration.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOffZonesManualLimitedDuration.setLongExecution(true);
        rqOffZonesManualLimitedDuration.setCommandParamType(CommandParamType.DURATION);
        commandInfos.put(Command.RQOFFZONESMANUALLIMITEDDURATION, rqOffZonesManualLimitedDuration);
        rqOffZonesNonManual = TypeLibrary.createCommandInfo();
        rqOffZonesNonManual.setCommand(Command.RQOFFZONESNONMANUAL);
        rqOffZonesNonManual.setCommandGroup(CommandGroup.ON_OFF);
        rqOffZonesNonManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOffZonesNonManual.setLongExecution(true);
        commandInfos.put(Command.RQOFFZONESNONMANUAL, rqOffZonesNonManual);
        rqOffZonesNonManualLimitedDuration = TypeLibrary.createCommandInfo();
        rqOffZonesNonManualLimitedDuration.setCommand(Command.RQOFFZONESNONMANUALLIMITEDDURATION);
        rqOffZonesNonManualLimitedDuration.setCommandGroup(CommandGroup.ON_OFF);
        rqOffZonesNonManualLimitedDuration.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOffZonesNonManualLimitedDuration.setLongExecution(true);
        rqOffZonesNonManualLimitedDuration.setCommandParamType(CommandParamType.DURATION);
        commandInfos.put(Command.RQOFFZONESNONMANUALLIMITEDDURATION, rqOffZonesNonManualLimitedDuration);
        rqOn = TypeLibrary.createCommandInfo();
        rqOn.setCommand(Command.RQON);
        rqOn.setCommandGroup(CommandGroup.ON_OFF);
        rqOn.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOn.setLongExecution(true);
        commandInfos.put(Command.RQON, rqOn);
        rqOnFreezeSelectedP2Outputs = TypeLibrary.createCommandInfo();
        rqOnFreezeSelectedP2Outputs.setCommand(Command.RQONFREEZESELECTEDP2OUTPUTS);
        rqOnFreezeSelectedP2Outputs.setCommandGroup(CommandGroup.MAINTENANCE);
        rqOnFreezeSelectedP2Outputs.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQONFREEZESELECTEDP2OUTPUTS, rqOnFreezeSelectedP2Outputs);
        rqOnLine = TypeLibrary.createCommandInfo();
        rqOnLine.setCommand(Command.RQONLINE);
        rqOnLine.setCommandGroup(CommandGroup.ON_OFF);
        rqOnLine.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOnLine.setLongExecution(true);
        rqOnLine.setConfirmResponse(true);
        commandInfos.put(Command.RQONLINE, rqOnLine);
        // rqOnLineFront and rqOnLineRear are in MAINTENANCE, while rqOnLine is in ON_OFF. All
        // three set long execution and confirm response.
        rqOnLineFront = TypeLibrary.createCommandInfo();
        rqOnLineFront.setCommand(Command.RQONLINEFRONT);
        rqOnLineFront.setCommandGroup(CommandGroup.MAINTENANCE);
        rqOnLineFront.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOnLineFront.setLongExecution(true);
        rqOnLineFront.setConfirmResponse(true);
        commandInfos.put(Command.RQONLINEFRONT, rqOnLineFront);
        rqOnLineRear = TypeLibrary.createCommandInfo();
        rqOnLineRear.setCommand(Command.RQONLINEREAR);
        rqOnLineRear.setCommandGroup(CommandGroup.MAINTENANCE);
        rqOnLineRear.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOnLineRear.setLongExecution(true);
        rqOnLineRear.setConfirmResponse(true);
        commandInfos.put(Command.RQONLINEREAR, rqOnLineRear);
        rqOnSabotage = TypeLibrary.createCommandInfo();
        rqOnSabotage.setCommand(Command.RQONSABOTAGE);
        rqOnSabotage.setCommandGroup(CommandGroup.ON_OFF);
        rqOnSabotage.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQONSABOTAGE, rqOnSabotage);
        rqOnZonesAll = TypeLibrary.createCommandInfo();
        rqOnZonesAll.setCommand(Command.RQONZONESALL);
        rqOnZonesAll.setCommandGroup(CommandGroup.ON_OFF);
        rqOnZonesAll.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOnZonesAll.setLongExecution(true);
        commandInfos.put(Command.RQONZONESALL, rqOnZonesAll);
        rqOnZonesManual = TypeLibrary.createCommandInfo();
        rqOnZonesManual.setCommand(Command.RQONZONESMANUAL);
        rqOnZonesManual.setCommandGroup(CommandGroup.ON_OFF);
        rqOnZonesManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOnZonesManual.setLongExecution(true);
        commandInfos.put(Command.RQONZONESMANUAL, rqOnZonesManual);
        rqOnZonesNonManual = TypeLibrary.createCommandInfo();
        rqOnZonesNonManual.setCommand(Command.RQONZONESNONMANUAL);
        rqOnZonesNonManual.setCommandGroup(CommandGroup.ON_OFF);
        rqOnZonesNonManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqOnZonesNonManual.setLongExecution(true);
        commandInfos.put(Command.RQONZONESNONMANUAL, rqOnZonesNonManual);
        rqPmiRtOff = TypeLibrary.createCommandInfo();
        rqPmiRtOff.setCommand(Command.RQPMIRTOFF);
        rqPmiRtOff.setCommandGroup(CommandGroup.ON_OFF);
        rqPmiRtOff.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQPMIRTOFF, rqPmiRtOff);
        rqPmiRtOn = TypeLibrary.createCommandInfo();
        rqPmiRtOn.setCommand(Command.RQPMIRTON);
        rqPmiRtOn.setCommandGroup(CommandGroup.ON_OFF);
        rqPmiRtOn.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQPMIRTON, rqPmiRtOn);
        // rqPrintHistory is in INFORMATION but sets no result type, unlike most INFORMATION
        // entries.
        rqPrintHistory = TypeLibrary.createCommandInfo();
        rqPrintHistory.setCommand(Command.RQPRINTHISTORY);
        rqPrintHistory.setCommandGroup(CommandGroup.INFORMATION);
        rqPrintHistory.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQPRINTHISTORY, rqPrintHistory);
        // rqReAddressDevices, rqReadLineDevices, rqReadP2LineDevices and rqReplaceDevices all set
        // long execution and confirm response.
        rqReAddressDevices = TypeLibrary.createCommandInfo();
        rqReAddressDevices.setCommand(Command.RQREADDRESSDEVICES);
        rqReAddressDevices.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReAddressDevices.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReAddressDevices.setLongExecution(true);
        rqReAddressDevices.setConfirmResponse(true);
        commandInfos.put(Command.RQREADDRESSDEVICES, rqReAddressDevices);
        rqReadLineDevices = TypeLibrary.createCommandInfo();
        rqReadLineDevices.setCommand(Command.RQREADLINEDEVICES);
        rqReadLineDevices.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReadLineDevices.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReadLineDevices.setLongExecution(true);
        rqReadLineDevices.setConfirmResponse(true);
        commandInfos.put(Command.RQREADLINEDEVICES, rqReadLineDevices);
        rqReadP2LineDevices = TypeLibrary.createCommandInfo();
        rqReadP2LineDevices.setCommand(Command.RQREADP2LINEDEVICES);
        rqReadP2LineDevices.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReadP2LineDevices.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReadP2LineDevices.setLongExecution(true);
        rqReadP2LineDevices.setConfirmResponse(true);
        commandInfos.put(Command.RQREADP2LINEDEVICES, rqReadP2LineDevices);
        rqReleaseFsd = TypeLibrary.createCommandInfo();
        rqReleaseFsd.setCommand(Command.RQRELEASEFSD);
        rqReleaseFsd.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReleaseFsd.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQRELEASEFSD, rqReleaseFsd);
        // rqRemoveClient is in NONE, like rqAcceptClient.
        rqRemoveClient = TypeLibrary.createCommandInfo();
        rqRemoveClient.setCommand(Command.RQREMOVECLIENT);
        rqRemoveClient.setCommandGroup(CommandGroup.NONE);
        rqRemoveClient.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQREMOVECLIENT, rqRemoveClient);
        rqRemoveDevice = TypeLibrary.createCommandInfo();
        rqRemoveDevice.setCommand(Command.RQREMOVEDEVICE);
        rqRemoveDevice.setCommandGroup(CommandGroup.MAINTENANCE);
        rqRemoveDevice.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQREMOVEDEVICE, rqRemoveDevice);
        rqRemoveLoopSplitter = TypeLibrary.createCommandInfo();
        rqRemoveLoopSplitter.setCommand(Command.RQREMOVELOOPSPLITTER);
        rqRemoveLoopSplitter.setCommandGroup(CommandGroup.MAINTENANCE);
        rqRemoveLoopSplitter.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQREMOVELOOPSPLITTER, rqRemoveLoopSplitter);
        // rqRenovation is in ON_OFF.
        rqRenovation = TypeLibrary.createCommandInfo();
        rqRenovation.setCommand(Command.RQRENOVATION);
        rqRenovation.setCommandGroup(CommandGroup.ON_OFF);
        rqRenovation.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQRENOVATION, rqRenovation);
        // The four rqReplaceAndTestDevice entries and rqReplaceDeviceOff/On are in MAINTENANCE
        // with no flags. Only rqReplaceDevices sets flags.
        rqReplaceAndTestDeviceOffNonStationary = TypeLibrary.createCommandInfo();
        rqReplaceAndTestDeviceOffNonStationary.setCommand(Command.RQREPLACEANDTESTDEVICEOFFNONSTATIONARY);
        rqReplaceAndTestDeviceOffNonStationary.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReplaceAndTestDeviceOffNonStationary.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQREPLACEANDTESTDEVICEOFFNONSTATIONARY, rqReplaceAndTestDeviceOffNonStationary);
        rqReplaceAndTestDeviceOffStationary = TypeLibrary.createCommandInfo();
        rqReplaceAndTestDeviceOffStationary.setCommand(Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY);
        rqReplaceAndTestDeviceOffStationary.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReplaceAndTestDeviceOffStationary.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY, rqReplaceAndTestDeviceOffStationary);
        rqReplaceAndTestDeviceOnNonStationary = TypeLibrary.createCommandInfo();
        rqReplaceAndTestDeviceOnNonStationary.setCommand(Command.RQREPLACEANDTESTDEVICEONNONSTATIONARY);
        rqReplaceAndTestDeviceOnNonStationary.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReplaceAndTestDeviceOnNonStationary.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQREPLACEANDTESTDEVICEONNONSTATIONARY, rqReplaceAndTestDeviceOnNonStationary);
        rqReplaceAndTestDeviceOnStationary = TypeLibrary.createCommandInfo();
        rqReplaceAndTestDeviceOnStationary.setCommand(Command.RQREPLACEANDTESTDEVICEONSTATIONARY);
        rqReplaceAndTestDeviceOnStationary.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReplaceAndTestDeviceOnStationary.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQREPLACEANDTESTDEVICEONSTATIONARY, rqReplaceAndTestDeviceOnStationary);
        rqReplaceDeviceOff = TypeLibrary.createCommandInfo();
        rqReplaceDeviceOff.setCommand(Command.RQREPLACEDEVICEOFF);
        rqReplaceDeviceOff.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReplaceDeviceOff.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQREPLACEDEVICEOFF, rqReplaceDeviceOff);
        rqReplaceDeviceOn = TypeLibrary.createCommandInfo();
        rqReplaceDeviceOn.setCommand(Command.RQREPLACEDEVICEON);
        rqReplaceDeviceOn.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReplaceDeviceOn.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQREPLACEDEVICEON, rqReplaceDeviceOn);
        rqReplaceDevices = TypeLibrary.createCommandInfo();
        rqReplaceDevices.setCommand(Command.RQREPLACEDEVICES);
        rqReplaceDevices.setCommandGroup(CommandGroup.MAINTENANCE);
        rqReplaceDevices.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReplaceDevices.setLongExecution(true);
        rqReplaceDevices.setConfirmResponse(true);
        commandInfos.put(Command.RQREPLACEDEVICES, rqReplaceDevices);
        // The rqReport entries are the only ones in CommandGroup.REPORT. Each one sets long
        // execution and a REPORT result.
        rqReportBattery = TypeLibrary.createCommandInfo();
        rqReportBattery.setCommand(Command.RQREPORTBATTERY);
        rqReportBattery.setCommandGroup(CommandGroup.REPORT);
        rqReportBattery.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReportBattery.setLongExecution(true);
        rqReportBattery.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQREPORTBATTERY, rqReportBattery);
        rqReportCalibration = TypeLibrary.createCommandInfo();
        rqReportCalibration.setCommand(Command.RQREPORTCALIBRATION);
        rqReportCalibration.setCommandGroup(CommandGroup.REPORT);
        rqReportCalibration.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReportCalibration.setLongExecution(true);
        rqReportCalibration.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQREPORTCALIBRATION, rqReportCalibration);
        rqReportHwVersion = TypeLibrary.createCommandInfo();
        rqReportHwVersion.setCommand(Command.RQREPORTHWVERSION);
        rqReportHwVersion.setCommandGroup(CommandGroup.REPORT);
        rqReportHwVersion.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReportHwVersion.setLongExecution(true);
        rqReportHwVersion.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQREPORTHWVERSION, rqReportHwVersion);
        rqReportParameterSet = TypeLibrary.createCommandInfo();
        rqReportParameterSet.setCommand(Command.RQREPORTPARAMETERSET);
        rqReportParameterSet.setCommandGroup(CommandGroup.REPORT);
        rqReportParameterSet.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReportParameterSet.setLongExecution(true);
        rqReportParameterSet.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQREPORTPARAMETERSET, rqReportParameterSet);
        rqReportSensitivity = TypeLibrary.createCommandInfo();
        rqReportSensitivity.setCommand(Command.RQREPORTSENSITIVITY);
        rqReportSensitivity.setCommandGroup(CommandGroup.REPORT);
        rqReportSensitivity.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReportSensitivity.setLongExecution(true);
        rqReportSensitivity.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQREPORTSENSITIVITY, rqReportSensitivity);
        rqReportSoiling = TypeLibrary.createCommandInfo();
        rqReportSoiling.setCommand(Command.RQREPORTSOILING);
        rqReportSoiling.setCommandGroup(CommandGroup.REPORT);
        rqReportSoiling.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReportSoiling.setLongExecution(true);
        rqReportSoiling.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQREPORTSOILING, rqReportSoiling);
        rqReportSwVersion = TypeLibrary.createCommandInfo();
        rqReportSwVersion.setCommand(Command.RQREPORTSWVERSION);
        rqReportSwVersion.setCommandGroup(CommandGroup.REPORT);
        rqReportSwVersion.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReportSwVersion.setLongExecution(true);
        rqReportSwVersion.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQREPORTSWVERSION, rqReportSwVersion);
        rqReportTemperature = TypeLibrary.createCommandInfo();
        rqReportTemperature.setCommand(Command.RQREPORTTEMPERATURE);
        rqReportTemperature.setCommandGroup(CommandGroup.REPORT);
        rqReportTemperature.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReportTemperature.setLongExecution(true);
        rqReportTemperature.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQREPORTTEMPERATURE, rqReportTemperature);
        rqReportWiringMismatch = TypeLibrary.createCommandInfo();
        rqReportWiringMismatch.setCommand(Command.RQREPORTWIRINGMISMATCH);
        rqReportWiringMismatch.setCommandGroup(CommandGroup.REPORT);
        rqReportWiringMismatch.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqReportWiringMismatch.setLongExecution(true);
        rqReportWiringMismatch.setCommandResultType(CommandResultType.REPORT);
        commandInfos.put(Command.RQREPORTWIRINGMISMATCH, rqReportWiringMismatch);
        rqResetAlarmCounter = TypeLibrary.createCommandInfo();
        rqResetAlarmCounter.setCommand(Command.RQRESETALARMCOUNTER);
        rqResetAlarmCounter.setCommandGroup(CommandGroup.INFORMATION);
        rqResetAlarmCounter.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQRESETALARMCOUNTER, rqResetAlarmCounter);
        // rqResetDevice and rqResetModule are in MAINTENANCE with no flags.
        rqResetDevice = TypeLibrary.createCommandInfo();
        rqResetDevice.setCommand(Command.RQRESETDEVICE);
        rqResetDevice.setCommandGroup(CommandGroup.MAINTENANCE);
        rqResetDevice.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQRESETDEVICE, rqResetDevice);
        rqResetFireTree = TypeLibrary.createCommandInfo();
        rqResetFireTree.setCommand(Command.RQRESETFIRETREE);
        rqResetFireTree.setCommandGroup(CommandGroup.NONE);
        rqResetFireTree.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqResetFireTree.setLongExecution(true);
        commandInfos.put(Command.RQRESETFIRETREE, rqResetFireTree);
        rqResetIncident = TypeLibrary.createCommandInfo();
        rqResetIncident.setCommand(Command.RQRESETINCIDENT);
        rqResetIncident.setCommandGroup(CommandGroup.NONE);
        rqResetIncident.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQRESETINCIDENT, rqResetIncident);
        // rqResetMaintenanceReminder is in MAINTENANCE with no flags, unlike the tree resets in
        // NONE.
        rqResetMaintenanceReminder = TypeLibrary.createCommandInfo();
        rqResetMaintenanceReminder.setCommand(Command.RQRESETMAINTENANCEREMINDER);
        rqResetMaintenanceReminder.setCommandGroup(CommandGroup.MAINTENANCE);
        rqResetMaintenanceReminder.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQRESETMAINTENANCEREMINDER, rqResetMaintenanceReminder);
        rqResetMassnotificationTree = TypeLibrary.createCommandInfo();
        rqResetMassnotificationTree.setCommand(Command.RQRESETMASSNOTIFICATIONTREE);
        rqResetMassnotificationTree.setCommandGroup(CommandGroup.NONE);
        rqResetMassnotificationTree.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqResetMassnotificationTree.setLongExecution(true);
        commandInfos.put(Command.RQRESETMASSNOTIFICATIONTREE, rqResetMassnotificationTree);
        rqResetModule = TypeLibrary.createCommandInfo();
        rqResetModule.setCommand(Command.RQRESETMODULE);
        rqResetModule.setCommandGroup(CommandGroup.MAINTENANCE);
        rqResetModule.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQRESETMODULE, rqResetModule);
        // rqResetShortCircuit and rqRestartLine set long execution and confirm response.
        rqResetShortCircuit = TypeLibrary.createCommandInfo();
        rqResetShortCircuit.setCommand(Command.RQRESETSHORTCIRCUIT);
        rqResetShortCircuit.setCommandGroup(CommandGroup.MAINTENANCE);
        rqResetShortCircuit.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqResetShortCircuit.setLongExecution(true);
        rqResetShortCircuit.setConfirmResponse(true);
        commandInfos.put(Command.RQRESETSHORTCIRCUIT, rqResetShortCircuit);
        rqResetTree = TypeLibrary.createCommandInfo();
        rqResetTree.setCommand(Command.RQRESETTREE);
        rqResetTree.setCommandGroup(CommandGroup.NONE);
        rqResetTree.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqResetTree.setLongExecution(true);
        commandInfos.put(Command.RQRESETTREE, rqResetTree);
        rqRestartLine = TypeLibrary.createCommandInfo();
        rqRestartLine.setCommand(Command.RQRESTARTLINE);
        rqRestartLine.setCommandGroup(CommandGroup.MAINTENANCE);
        rqRestartLine.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqRestartLine.setLongExecution(true);
        rqRestartLine.setConfirmResponse(true);
        commandInfos.put(Command.RQRESTARTLINE, rqRestartLine);
        // rqScanForExternalAIs sets both flags, while rqScanModules below sets none.
        rqScanForExternalAIs = TypeLibrary.createCommandInfo();
        rqScanForExternalAIs.setCommand(Command.RQSCANFOREXTERNALAIS);
        rqScanForExternalAIs.setCommandGroup(CommandGroup.MAINTENANCE);
        rqScanForExternalAIs.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqScanForExternalAIs.setLongExecution(true);
        rqScanForExternalAIs.setConfirmResponse(true);
        commandInfos.put(Command.RQSCANFOREXTERNALAIS, rqScanForExternalAIs);
        rqScanModules = TypeLibrary.createCommandInfo();
        rqScanModules.setCommand(Command.RQSCANMODULES);
        rqScanModules.setCommandGroup(CommandGroup.MAINTENANCE);
        rqScanModules.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQSCANMODULES, rqScanModules);
        // The rqSelect entries are the only ones whose result is a SELECTIONLIST. Each
        // rqSelectParameterSet variant pairs with an rqSetParameterSet variant that takes a
        // PARAMETERSET parameter.
        rqSelectParameterSet = TypeLibrary.createCommandInfo();
        rqSelectParameterSet.setCommand(Command.RQSELECTPARAMETERSET);
        rqSelectParameterSet.setCommandGroup(CommandGroup.CONFIGURATION);
        rqSelectParameterSet.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSelectParameterSet.setCommandResultType(CommandResultType.SELECTIONLIST);
        commandInfos.put(Command.RQSELECTPARAMETERSET, rqSelectParameterSet);
        rqSelectParameterSetManned = TypeLibrary.createCommandInfo();
        rqSelectParameterSetManned.setCommand(Command.RQSELECTPARAMETERSETMANNED);
        rqSelectParameterSetManned.setCommandGroup(CommandGroup.CONFIGURATION);
        rqSelectParameterSetManned.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSelectParameterSetManned.setCommandResultType(CommandResultType.SELECTIONLIST);
        commandInfos.put(Command.RQSELECTPARAMETERSETMANNED, rqSelectParameterSetManned);
        rqSelectParameterSetUnmanned = TypeLibrary.createCommandInfo();
        rqSelectParameterSetUnmanned.setCommand(Command.RQSELECTPARAMETERSETUNMANNED);
        rqSelectParameterSetUnmanned.setCommandGroup(CommandGroup.CONFIGURATION);
        rqSelectParameterSetUnmanned.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSelectParameterSetUnmanned.setCommandResultType(CommandResultType.SELECTIONLIST);
        commandInfos.put(Command.RQSELECTPARAMETERSETUNMANNED, rqSelectParameterSetUnmanned);
        // rqSelectTemporaryTSMFunction also returns a SELECTIONLIST but has no matching set entry
        // in this block.
        rqSelectTemporaryTSMFunction = TypeLibrary.createCommandInfo();
        rqSelectTemporaryTSMFunction.setCommand(Command.RQSELECTTEMPORARYTSMFUNCTION);
        rqSelectTemporaryTSMFunction.setCommandGroup(CommandGroup.CONFIGURATION);
        rqSelectTemporaryTSMFunction.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSelectTemporaryTSMFunction.setCommandResultType(CommandResultType.SELECTIONLIST);
        commandInfos.put(Command.RQSELECTTEMPORARYTSMFUNCTION, rqSelectTemporaryTSMFunction);
        rqSetAlarmCounter = TypeLibrary.createCommandInfo();
        rqSetAlarmCounter.setCommand(Command.RQSETALARMCOUNTER);
        rqSetAlarmCounter.setCommandGroup(CommandGroup.INFORMATION);
        rqSetAlarmCounter.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSetAlarmCounter.setCommandParamType(CommandParamType.INTEGER);
        commandInfos.put(Command.RQSETALARMCOUNTER, rqSetAlarmCounter);
        rqSetCustomerText = TypeLibrary.createCommandInfo();
        rqSetCustomerText.setCommand(Command.RQSETCUSTOMERTEXT);
        rqSetCustomerText.setCommandGroup(CommandGroup.CONFIGURATION);
        rqSetCustomerText.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // rqSetCustomerText is the only entry with a MESSAGETEXT parameter.
        rqSetCustomerText.setCommandParamType(CommandParamType.MESSAGETEXT);
        commandInfos.put(Command.RQSETCUSTOMERTEXT, rqSetCustomerText);
        rqSetParameterSet = TypeLibrary.createCommandInfo();
        rqSetParameterSet.setCommand(Command.RQSETPARAMETERSET);
        rqSetParameterSet.setCommandGroup(CommandGroup.CONFIGURATION);
        rqSetParameterSet.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSetParameterSet.setCommandParamType(CommandParamType.PARAMETERSET);
        commandInfos.put(Command.RQSETPARAMETERSET, rqSetParameterSet);
        rqSetParameterSetManned = TypeLibrary.createCommandInfo();
        rqSetParameterSetManned.setCommand(Command.RQSETPARAMETERSETMANNED);
        rqSetParameterSetManned.setCommandGroup(CommandGroup.CONFIGURATION);
        rqSetParameterSetManned.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSetParameterSetManned.setCommandParamType(CommandParamType.PARAMETERSET);
        commandInfos.put(Command.RQSETPARAMETERSETMANNED, rqSetParameterSetManned);
        rqSetParameterSetUnmanned = TypeLibrary.createCommandInfo();
        rqSetParameterSetUnmanned.setCommand(Command.RQSETPARAMETERSETUNMANNED);
        rqSetParameterSetUnmanned.setCommandGroup(CommandGroup.CONFIGURATION);
        rqSetParameterSetUnmanned.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSetParameterSetUnmanned.setCommandParamType(CommandParamType.PARAMETERSET);
        commandInfos.put(Command.RQSETPARAMETERSETUNMANNED, rqSetParameterSetUnmanned);
        rqSetSystemTime = TypeLibrary.createCommandInfo();
        rqSetSystemTime.setCommand(Command.RQSETSYSTEMTIME);
        rqSetSystemTime.setCommandGroup(CommandGroup.NONE);
        rqSetSystemTime.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        // rqSetSystemTime is in NONE with a DATETIME parameter.
        rqSetSystemTime.setCommandParamType(CommandParamType.DATETIME);
        commandInfos.put(Command.RQSETSYSTEMTIME, rqSetSystemTime);
        rqSilenceBuzzerIncident = TypeLibrary.createCommandInfo();
        rqSilenceBuzzerIncident.setCommand(Command.RQSILENCEBUZZERINCIDENT);
        rqSilenceBuzzerIncident.setCommandGroup(CommandGroup.NONE);
        rqSilenceBuzzerIncident.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQSILENCEBUZZERINCIDENT, rqSilenceBuzzerIncident);
        rqSilenceBuzzerTree = TypeLibrary.createCommandInfo();
        rqSilenceBuzzerTree.setCommand(Command.RQSILENCEBUZZERTREE);
        rqSilenceBuzzerTree.setCommandGroup(CommandGroup.NONE);
        rqSilenceBuzzerTree.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSilenceBuzzerTree.setLongExecution(true);
        commandInfos.put(Command.RQSILENCEBUZZERTREE, rqSilenceBuzzerTree);
        // rqSounderActivate and rqSounderDeactivate are in NONE and set long execution.
        // rqSounderOff and rqSounderOn are in ON_OFF without it.
        rqSounderActivate = TypeLibrary.createCommandInfo();
        rqSounderActivate.setCommand(Command.RQSOUNDERACTIVATE);
        rqSounderActivate.setCommandGroup(CommandGroup.NONE);
        rqSounderActivate.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSounderActivate.setLongExecution(true);
        commandInfos.put(Command.RQSOUNDERACTIVATE, rqSounderActivate);
        rqSounderDeactivate = TypeLibrary.createCommandInfo();
        rqSounderDeactivate.setCommand(Command.RQSOUNDERDEACTIVATE);
        rqSounderDeactivate.setCommandGroup(CommandGroup.NONE);
        rqSounderDeactivate.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqSounderDeactivate.setLongExecution(true);
        commandInfos.put(Command.RQSOUNDERDEACTIVATE, rqSounderDeactivate);
        rqSounderOff = TypeLibrary.createCommandInfo();
        rqSounderOff.setCommand(Command.RQSOUNDEROFF);
        rqSounderOff.setCommandGroup(CommandGroup.ON_OFF);
        rqSounderOff.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQSOUNDEROFF, rqSounderOff);
        rqSounderOn = TypeLibrary.createCommandInfo();
        rqSounderOn.setCommand(Command.RQSOUNDERON);
        rqSounderOn.setCommandGroup(CommandGroup.ON_OFF);
        rqSounderOn.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQSOUNDERON, rqSounderOn);
        rqSoundersPmiOff = TypeLibrary.createCommandInfo();
        rqSoundersPmiOff.setCommand(Command.RQSOUNDERSPMIOFF);
        rqSoundersPmiOff.setCommandGroup(CommandGroup.ON_OFF);
        rqSoundersPmiOff.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQSOUNDERSPMIOFF, rqSoundersPmiOff);
        rqSoundersPmiOn = TypeLibrary.createCommandInfo();
        rqSoundersPmiOn.setCommand(Command.RQSOUNDERSPMION);
        rqSoundersPmiOn.setCommandGroup(CommandGroup.ON_OFF);
        rqSoundersPmiOn.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQSOUNDERSPMION, rqSoundersPmiOn);
        // rqSwitchOver is in MAINTENANCE with no flags.
        rqSwitchOver = TypeLibrary.createCommandInfo();
        rqSwitchOver.setCommand(Command.RQSWITCHOVER);
        rqSwitchOver.setCommandGroup(CommandGroup.MAINTENANCE);
        rqSwitchOver.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQSWITCHOVER, rqSwitchOver);
        // rqTestAccounts is in TEST.
        rqTestAccounts = TypeLibrary.createCommandInfo();
        rqTestAccounts.setCommand(Command.RQTESTACCOUNTS);
        rqTestAccounts.setCommandGroup(CommandGroup.TEST);
        rqTestAccounts.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQTESTACCOUNTS, rqTestAccounts);
        rqUnBlockAuto = TypeLibrary.createCommandInfo();
        rqUnBlockAuto.setCommand(Command.RQUNBLOCKAUTO);
        rqUnBlockAuto.setCommandGroup(CommandGroup.ON_OFF);
        rqUnBlockAuto.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQUNBLOCKAUTO, rqUnBlockAuto);
        rqUnBlockAutoMan = TypeLibrary.createCommandInfo();
        rqUnBlockAutoMan.setCommand(Command.RQUNBLOCKAUTOMAN);
        rqUnBlockAutoMan.setCommandGroup(CommandGroup.ON_OFF);
        rqUnBlockAutoMan.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQUNBLOCKAUTOMAN, rqUnBlockAutoMan);
        rqUnmanned = TypeLibrary.createCommandInfo();
        rqUnmanned.setCommand(Command.RQUNMANNED);
        rqUnmanned.setCommandGroup(CommandGroup.CONFIGURATION);
        rqUnmanned.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQUNMANNED, rqUnmanned);
        // rqUpdateIncompatibleFirmware is in MAINTENANCE with no flags.
        rqUpdateIncompatibleFirmware = TypeLibrary.createCommandInfo();
        rqUpdateIncompatibleFirmware.setCommand(Command.RQUPDATEINCOMPATIBLEFIRMWARE);
        rqUpdateIncompatibleFirmware.setCommandGroup(CommandGroup.MAINTENANCE);
        rqUpdateIncompatibleFirmware.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQUPDATEINCOMPATIBLEFIRMWARE, rqUpdateIncompatibleFirmware);
        // The rqWalkTestBegin entries set no flags, while every rqWalkTestEnd entry sets long
        // execution.
        rqWalkTestBegin = TypeLibrary.createCommandInfo();
        rqWalkTestBegin.setCommand(Command.RQWALKTESTBEGIN);
        rqWalkTestBegin.setCommandGroup(CommandGroup.TEST);
        rqWalkTestBegin.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQWALKTESTBEGIN, rqWalkTestBegin);
        rqWalkTestBeginZonesAll = TypeLibrary.createCommandInfo();
        rqWalkTestBeginZonesAll.setCommand(Command.RQWALKTESTBEGINZONESALL);
        rqWalkTestBeginZonesAll.setCommandGroup(CommandGroup.TEST);
        rqWalkTestBeginZonesAll.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQWALKTESTBEGINZONESALL, rqWalkTestBeginZonesAll);
        rqWalkTestBeginZonesManual = TypeLibrary.createCommandInfo();
        rqWalkTestBeginZonesManual.setCommand(Command.RQWALKTESTBEGINZONESMANUAL);
        rqWalkTestBeginZonesManual.setCommandGroup(CommandGroup.TEST);
        rqWalkTestBeginZonesManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQWALKTESTBEGINZONESMANUAL, rqWalkTestBeginZonesManual);
        rqWalkTestBeginZonesNonManual = TypeLibrary.createCommandInfo();
        rqWalkTestBeginZonesNonManual.setCommand(Command.RQWALKTESTBEGINZONESNONMANUAL);
        rqWalkTestBeginZonesNonManual.setCommandGroup(CommandGroup.TEST);
        rqWalkTestBeginZonesNonManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.RQWALKTESTBEGINZONESNONMANUAL, rqWalkTestBeginZonesNonManual);
        rqWalkTestEnd = TypeLibrary.createCommandInfo();
        rqWalkTestEnd.setCommand(Command.RQWALKTESTEND);
        rqWalkTestEnd.setCommandGroup(CommandGroup.TEST);
        rqWalkTestEnd.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqWalkTestEnd.setLongExecution(true);
        commandInfos.put(Command.RQWALKTESTEND, rqWalkTestEnd);
        rqWalkTestEndZonesAll = TypeLibrary.createCommandInfo();
        rqWalkTestEndZonesAll.setCommand(Command.RQWALKTESTENDZONESALL);
        rqWalkTestEndZonesAll.setCommandGroup(CommandGroup.TEST);
        rqWalkTestEndZonesAll.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqWalkTestEndZonesAll.setLongExecution(true);
        commandInfos.put(Command.RQWALKTESTENDZONESALL, rqWalkTestEndZonesAll);
        rqWalkTestEndZonesManual = TypeLibrary.createCommandInfo();
        rqWalkTestEndZonesManual.setCommand(Command.RQWALKTESTENDZONESMANUAL);
        rqWalkTestEndZonesManual.setCommandGroup(CommandGroup.TEST);
        rqWalkTestEndZonesManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqWalkTestEndZonesManual.setLongExecution(true);
        commandInfos.put(Command.RQWALKTESTENDZONESMANUAL, rqWalkTestEndZonesManual);
        rqWalkTestEndZonesNonManual = TypeLibrary.createCommandInfo();
        rqWalkTestEndZonesNonManual.setCommand(Command.RQWALKTESTENDZONESNONMANUAL);
        rqWalkTestEndZonesNonManual.setCommandGroup(CommandGroup.TEST);
        rqWalkTestEndZonesNonManual.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        rqWalkTestEndZonesNonManual.setLongExecution(true);
        commandInfos.put(Command.RQWALKTESTENDZONESNONMANUAL, rqWalkTestEndZonesNonManual);
        // UNDEFINED is registered like any other command, in group NONE, so a lookup keyed by
        // Command.UNDEFINED finds an entry. It is placed last because it falls outside the N_ and
        // rq name order.
        UNDEFINED = TypeLibrary.createCommandInfo();
        UNDEFINED.setCommand(Command.UNDEFINED);
        UNDEFINED.setCommandGroup(CommandGroup.NONE);
        UNDEFINED.setRequiredAccessLevel(AccessLevel.NO_ACCESS);
        commandInfos.put(Command.UNDEFINED, UNDEFINED);
    }

}
