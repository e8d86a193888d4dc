/*
 * Named int codes for actions, each paired with a static instance of the base Enum class that
 * passes the constant's own name and its code to the base constructor. There are 36 codes, each
 * with exactly one instance: 0, then 19 through 49 without gaps, then 51 through 54. The int codes
 * are compile-time constants, usable as switch case labels where an instance is not needed.
 */
package com.siemens.fsp.f20.mdgen;

public class ActionNameEnum extends com.siemens.fsp.quickstep.types.Enum
{
   /**
    * Takes the text and the code and hands both unchanged to the base Enum constructor; each
    * static instance below passes its own field name as the text.
    */
   public ActionNameEnum(String s, int v)
   {
       super(s,v);
   }

    /**
     * 0 is the only code below 19; codes 1 through 18 have no constant in this type.
     */
    public static final int _UNDEFINED = 0;

    /**
     * From here the codes run without gaps up to 49, one per constant.
     */
    public static final int _MENU = 19;

    public static final int _SOUNDERS_ON = 20;

    public static final int _SOUNDERS_OFF = 21;

    public static final int _SILENCE = 22;

    /**
     * 23 stands alone; the combined names later in the list, ACKNOWLEDGE_AND_RESET and
     * ACKNOWLEDGE_WITHOUT_SILENCE_BUZZER, get their own codes 44 and 54 rather than one built from
     * 23.
     */
    public static final int _ACKNOWLEDGE = 23;

    public static final int _RESET = 24;

    public static final int _ALARM_DELAY_OFF = 25;

    public static final int _PREMISES_MANNED = 26;

    /**
     * The three softkey codes are consecutive, 27 to 29, so subtracting 26 gives the digit in the
     * name, e.g. 28 gives SOFTKEY_2.
     */
    public static final int _SOFTKEY_1 = 27;

    public static final int _SOFTKEY_2 = 28;

    public static final int _SOFTKEY_3 = 29;

    public static final int _MORE_ALARMS = 30;

    public static final int _ALARM_DEVICES = 31;

    public static final int _SILENCE_AUDIBLES = 32;

    public static final int _CANCEL_AUTOMATIC_GLOBAL_ALARMING = 33;

    public static final int _FIRE_DRILL = 34;

    /**
     * 35 is a code of its own, separate from 20 and 21 used by SOUNDERS_ON and SOUNDERS_OFF.
     */
    public static final int _SOUNDERS_OFF_ON = 35;

    public static final int _TEST_LED = 36;

    public static final int _DISPLAY_MANUAL_CONTROL_OWNER = 37;

    public static final int _MANUAL_CONTROL_GRANT = 38;

    public static final int _MANUAL_CONTROL_DENY = 39;

    public static final int _REQUEST_MANUAL_CONTROL = 40;

    public static final int _RESET_FIRE = 41;

    public static final int _RESET_MASSNOTIFICATION = 42;

    /**
     * 43 is a literal code of its own; it is not built from 51 and 52 used by
     * CONTROL_OUTPUT_AUTOMATIC and CONTROL_OUTPUT_MANUAL.
     */
    public static final int _CONTROL_OUTPUT_AUTOMATIC_MANUAL = 43;

    public static final int _ACKNOWLEDGE_AND_RESET = 44;

    public static final int _DISABLE_CHANNELS_IN_ALARM = 45;

    /**
     * The four cursor codes are consecutive, 46 to 49, in the order up, down, left, right.
     */
    public static final int _CURSOR_UP = 46;

    public static final int _CURSOR_DOWN = 47;

    public static final int _CURSOR_LEFT = 48;

    public static final int _CURSOR_RIGHT = 49;

    /**
     * Code 50 is skipped: no constant here carries it, and numbering resumes at 51.
     */
    public static final int _CONTROL_OUTPUT_AUTOMATIC = 51;

    public static final int _CONTROL_OUTPUT_MANUAL = 52;

    public static final int _CONTROL_LINKAGE = 53;

    public static final int _ACKNOWLEDGE_WITHOUT_SILENCE_BUZZER = 54;

    /**
     * Because the int codes are compile-time constants, their values are already fixed when these
     * instances are created, whatever the declaration order.
     */
    public static final ActionNameEnum UNDEFINED = new ActionNameEnum("UNDEFINED",_UNDEFINED);

    public static final ActionNameEnum MENU = new ActionNameEnum("MENU",_MENU);

    public static final ActionNameEnum SOUNDERS_ON = new ActionNameEnum("SOUNDERS_ON",_SOUNDERS_ON);

    public static final ActionNameEnum SOUNDERS_OFF = new ActionNameEnum("SOUNDERS_OFF",_SOUNDERS_OFF);

    public static final ActionNameEnum SILENCE = new ActionNameEnum("SILENCE",_SILENCE);

    public static final ActionNameEnum ACKNOWLEDGE = new ActionNameEnum("ACKNOWLEDGE",_ACKNOWLEDGE);

    public static final ActionNameEnum RESET = new ActionNameEnum("RESET",_RESET);

    public static final ActionNameEnum ALARM_DELAY_OFF = new ActionNameEnum("ALARM_DELAY_OFF",_ALARM_DELAY_OFF);

    public static final ActionNameEnum PREMISES_MANNED = new ActionNameEnum("PREMISES_MANNED",_PREMISES_MANNED);

    public static final ActionNameEnum SOFTKEY_1 = new ActionNameEnum("SOFTKEY_1",_SOFTKEY_1);

    public static final ActionNameEnum SOFTKEY_2 = new ActionNameEnum("SOFTKEY_2",_SOFTKEY_2);

    public static final ActionNameEnum SOFTKEY_3 = new ActionNameEnum("SOFTKEY_3",_SOFTKEY_3);

    public static final ActionNameEnum MORE_ALARMS = new ActionNameEnum("MORE_ALARMS",_MORE_ALARMS);

    public static final ActionNameEnum ALARM_DEVICES = new ActionNameEnum("ALARM_DEVICES",_ALARM_DEVICES);

    public static final ActionNameEnum SILENCE_AUDIBLES = new ActionNameEnum("SILENCE_AUDIBLES",_SILENCE_AUDIBLES);

    public static final ActionNameEnum CANCEL_AUTOMATIC_GLOBAL_ALARMING = new ActionNameEnum("CANCEL_AUTOMATIC_GLOBAL_ALARMING",_CANCEL_AUTOMATIC_GLOBAL_ALARMING);

    public static final ActionNameEnum FIRE_DRILL = new ActionNameEnum("FIRE_DRILL",_FIRE_DRILL);

    public static final ActionNameEnum SOUNDERS_OFF_ON = new ActionNameEnum("SOUNDERS_OFF_ON",_SOUNDERS_OFF_ON);

    public static final ActionNameEnum TEST_LED = new ActionNameEnum("TEST_LED",_TEST_LED);

    public static final ActionNameEnum DISPLAY_MANUAL_CONTROL_OWNER = new ActionNameEnum("DISPLAY_MANUAL_CONTROL_OWNER",_DISPLAY_MANUAL_CONTROL_OWNER);

    public static final ActionNameEnum MANUAL_CONTROL_GRANT = new ActionNameEnum("MANUAL_CONTROL_GRANT",_MANUAL_CONTROL_GRANT);

    public static final ActionNameEnum MANUAL_CONTROL_DENY = new ActionNameEnum("MANUAL_CONTROL_DENY",_MANUAL_CONTROL_DENY);

    public static final ActionNameEnum REQUEST_MANUAL_CONTROL = new ActionNameEnum("REQUEST_MANUAL_CONTROL",_REQUEST_MANUAL_CONTROL);

    public static final ActionNameEnum RESET_FIRE = new ActionNameEnum("RESET_FIRE",_RESET_FIRE);

    public static final ActionNameEnum RESET_MASSNOTIFICATION = new ActionNameEnum("RESET_MASSNOTIFICATION",_RESET_MASSNOTIFICATION);

    public static final ActionNameEnum CONTROL_OUTPUT_AUTOMATIC_MANUAL = new ActionNameEnum("CONTROL_OUTPUT_AUTOMATIC_MANUAL",_CONTROL_OUTPUT_AUTOMATIC_MANUAL);

    public static final ActionNameEnum ACKNOWLEDGE_AND_RESET = new ActionNameEnum("ACKNOWLEDGE_AND_RESET",_ACKNOWLEDGE_AND_RESET);

    public static final ActionNameEnum DISABLE_CHANNELS_IN_ALARM = new ActionNameEnum("DISABLE_CHANNELS_IN_ALARM",_DISABLE_CHANNELS_IN_ALARM);

    public static final ActionNameEnum CURSOR_UP = new ActionNameEnum("CURSOR_UP",_CURSOR_UP);

    public static final ActionNameEnum CURSOR_DOWN = new ActionNameEnum("CURSOR_DOWN",_CURSOR_DOWN);

    public static final ActionNameEnum CURSOR_LEFT = new ActionNameEnum("CURSOR_LEFT",_CURSOR_LEFT);

    public static final ActionNameEnum CURSOR_RIGHT = new ActionNameEnum("CURSOR_RIGHT",_CURSOR_RIGHT);

    public static final ActionNameEnum CONTROL_OUTPUT_AUTOMATIC = new ActionNameEnum("CONTROL_OUTPUT_AUTOMATIC",_CONTROL_OUTPUT_AUTOMATIC);

    public static final ActionNameEnum CONTROL_OUTPUT_MANUAL = new ActionNameEnum("CONTROL_OUTPUT_MANUAL",_CONTROL_OUTPUT_MANUAL);

    public static final ActionNameEnum CONTROL_LINKAGE = new ActionNameEnum("CONTROL_LINKAGE",_CONTROL_LINKAGE);

    /**
     * 54 is the highest code in this type.
     */
    public static final ActionNameEnum ACKNOWLEDGE_WITHOUT_SILENCE_BUZZER = new ActionNameEnum("ACKNOWLEDGE_WITHOUT_SILENCE_BUZZER",_ACKNOWLEDGE_WITHOUT_SILENCE_BUZZER);

}

/**
 * vim settings
 * :set tabstop=4
 * :set shiftwidth=4
 * :set ai
 * :set si
 */
