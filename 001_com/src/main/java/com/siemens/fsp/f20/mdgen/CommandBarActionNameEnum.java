/*
 * Defines the named actions a command bar can carry, each pairing a fixed int code with one shared
 * instance of the quickstep Enum base type. The int constants allow code-based handling such as
 * switch statements, while the instances carry both the name and the code. Instances are created
 * once during class initialization, and their name strings match the field names.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Dieses Enum beinhaltet die FC20 Erweiterung für Kommandobalken.
 */
public class CommandBarActionNameEnum extends com.siemens.fsp.quickstep.types.Enum
{
    /** UNDEFINED */
    public static final int _UNDEFINED                   = 0x00;
    /**
     * The codes run consecutively from 0x01 to 0x0E, after UNDEFINED at 0x00, so each of the 15
     * instances below gets a distinct ordinal.
     */
    public static final int _BUZZER_OFF_SINGLE           = 0x01;
    public static final int _BUZZER_OFF_SYSTEM           = 0x02;
    public static final int _ACKNOWLEDGE_SINGLE          = 0x03;
    public static final int _ACKNOWLEDGE_SYSTEM          = 0x04;
    public static final int _JUMP_TO_NEXT_UNACKNOWLEDGE  = 0x05;
    public static final int _RESET_SYSTEM                = 0x06;
    public static final int _ALARM_DELAY_OFF_SYSTEM      = 0x07;
    public static final int _PREMISES_MANNED_SYSTEM      = 0x08;
    public static final int _PREMISES_UNMANNED_SYSTEM    = 0x09;
    public static final int _ALARM_DEVICES_ACTIVATE_SYSTEM = 0x0A;
    public static final int _ALARM_DEVICES_DEACTIVATE_SYSTEM = 0x0B;
    public static final int _SILENCE_AUDIBLES            = 0x0C;
    public static final int _UNSILENCE_AUDIBLES          = 0x0D;
    public static final int _INTERVENTION_TEXT           = 0x0E;

    /**
     * Each instance receives its matching underscore constant as its ordinal, so the int and
     * object forms map one to one; for example, RESET_SYSTEM carries 0x06.
     */
    public static final CommandBarActionNameEnum UNDEFINED       = new CommandBarActionNameEnum("UNDEFINED", _UNDEFINED);
    public static final CommandBarActionNameEnum BUZZER_OFF_SINGLE   = new CommandBarActionNameEnum("BUZZER_OFF_SINGLE", _BUZZER_OFF_SINGLE);
    public static final CommandBarActionNameEnum BUZZER_OFF_SYSTEM = new CommandBarActionNameEnum("BUZZER_OFF_SYSTEM", _BUZZER_OFF_SYSTEM);
    public static final CommandBarActionNameEnum ACKNOWLEDGE_SINGLE = new CommandBarActionNameEnum("ACKNOWLEDGE_SINGLE", _ACKNOWLEDGE_SINGLE);
    public static final CommandBarActionNameEnum ACKNOWLEDGE_SYSTEM = new CommandBarActionNameEnum("ACKNOWLEDGE_SYSTEM", _ACKNOWLEDGE_SYSTEM);
    public static final CommandBarActionNameEnum JUMP_TO_NEXT_UNACKNOWLEDGE = new CommandBarActionNameEnum("JUMP_TO_NEXT_UNACKNOWLEDGE", _JUMP_TO_NEXT_UNACKNOWLEDGE);
    public static final CommandBarActionNameEnum RESET_SYSTEM    = new CommandBarActionNameEnum("RESET_SYSTEM", _RESET_SYSTEM);
    public static final CommandBarActionNameEnum ALARM_DELAY_OFF_SYSTEM = new CommandBarActionNameEnum("ALARM_DELAY_OFF_SYSTEM", _ALARM_DELAY_OFF_SYSTEM);
    public static final CommandBarActionNameEnum PREMISES_MANNED_SYSTEM  = new CommandBarActionNameEnum("PREMISES_MANNED_SYSTEM", _PREMISES_MANNED_SYSTEM);
    public static final CommandBarActionNameEnum PREMISES_UNMANNED_SYSTEM   = new CommandBarActionNameEnum("PREMISES_UNMANNED_SYSTEM", _PREMISES_UNMANNED_SYSTEM);
    public static final CommandBarActionNameEnum ALARM_DEVICES_ACTIVATE_SYSTEM = new CommandBarActionNameEnum("ALARM_DEVICES_ACTIVATE_SYSTEM", _ALARM_DEVICES_ACTIVATE_SYSTEM);
    public static final CommandBarActionNameEnum ALARM_DEVICES_DEACTIVATE_SYSTEM = new CommandBarActionNameEnum("ALARM_DEVICES_DEACTIVATE_SYSTEM", _ALARM_DEVICES_DEACTIVATE_SYSTEM);
    public static final CommandBarActionNameEnum SILENCE_AUDIBLES = new CommandBarActionNameEnum("SILENCE_AUDIBLES", _SILENCE_AUDIBLES);
    public static final CommandBarActionNameEnum UNSILENCE_AUDIBLES = new CommandBarActionNameEnum("UNSILENCE_AUDIBLES", _UNSILENCE_AUDIBLES);
    public static final CommandBarActionNameEnum INTERVENTION_TEXT = new CommandBarActionNameEnum("INTERVENTION_TEXT", _INTERVENTION_TEXT);

    /**
     * The constructor is public, so instances with other names or codes can be created beside
     * these constants.
     */
    public CommandBarActionNameEnum (String name, int ordinal)
    {
        super (name, ordinal);
    }    
}
