/*
 * Named int codes for extinguishing actions, each paired with a static instance that passes the
 * constant's own name and its code to the base Enum constructor. There are 15 codes running from 0
 * to 14 without gaps, one instance per code, and the int codes are compile-time constants usable
 * as switch case labels.
 */
package com.siemens.fsp.f20.mdgen;

public class ActionNameExtinguishingEnum extends com.siemens.fsp.quickstep.types.Enum
{
   /**
    * Hands the text and the code unchanged to the base Enum constructor.
    */
   public ActionNameExtinguishingEnum(String s, int v)
   {
       super(s,v);
   }

    /**
     * With codes contiguous from 0 to 14, any int outside that range has no constant here.
     */
    public static final int _UNDEFINED = 0;

    /**
     * RESET here is 1, while RESET in ActionNameEnum is 24; the two types number their codes
     * independently, so an int code has to be read together with its type.
     */
    public static final int _RESET = 1;

    public static final int _RESET_WARNING_PANEL = 2;

    public static final int _SILENCE_BUZZER = 3;

    public static final int _LED_TEST = 4;

    /**
     * Eight TOGGLE_ codes occupy the consecutive range 5 to 12.
     */
    public static final int _TOGGLE_SOUNDERS = 5;

    public static final int _TOGGLE_OPERATION_MODE = 6;

    public static final int _TOGGLE_FIRE_CONTROL_MODE = 7;

    public static final int _TOGGLE_ACTUATOR_MODE = 8;

    public static final int _TOGGLE_MAIN_RESERVE = 9;

    public static final int _TOGGLE_GENERIC_CONTROL_MODE = 10;

    public static final int _TOGGLE_ALARMING_DEVICE_MODE = 11;

    public static final int _TOGGLE_DEVICE_SUPERVISION_MODE = 12;

    /**
     * 13 and 14 form an off and on pair, in that order, each with its own code rather than one
     * toggle code.
     */
    public static final int _CONTROL_TEST_MODE_OFF = 13;

    public static final int _CONTROL_TEST_MODE_ON = 14;

    /**
     * Each instance passes its own field name as text, which is the name of its int code without
     * the leading underscore.
     */
    public static final ActionNameExtinguishingEnum UNDEFINED = new ActionNameExtinguishingEnum("UNDEFINED",_UNDEFINED);

    public static final ActionNameExtinguishingEnum RESET = new ActionNameExtinguishingEnum("RESET",_RESET);

    public static final ActionNameExtinguishingEnum RESET_WARNING_PANEL = new ActionNameExtinguishingEnum("RESET_WARNING_PANEL",_RESET_WARNING_PANEL);

    public static final ActionNameExtinguishingEnum SILENCE_BUZZER = new ActionNameExtinguishingEnum("SILENCE_BUZZER",_SILENCE_BUZZER);

    public static final ActionNameExtinguishingEnum LED_TEST = new ActionNameExtinguishingEnum("LED_TEST",_LED_TEST);

    public static final ActionNameExtinguishingEnum TOGGLE_SOUNDERS = new ActionNameExtinguishingEnum("TOGGLE_SOUNDERS",_TOGGLE_SOUNDERS);

    public static final ActionNameExtinguishingEnum TOGGLE_OPERATION_MODE = new ActionNameExtinguishingEnum("TOGGLE_OPERATION_MODE",_TOGGLE_OPERATION_MODE);

    public static final ActionNameExtinguishingEnum TOGGLE_FIRE_CONTROL_MODE = new ActionNameExtinguishingEnum("TOGGLE_FIRE_CONTROL_MODE",_TOGGLE_FIRE_CONTROL_MODE);

    public static final ActionNameExtinguishingEnum TOGGLE_ACTUATOR_MODE = new ActionNameExtinguishingEnum("TOGGLE_ACTUATOR_MODE",_TOGGLE_ACTUATOR_MODE);

    public static final ActionNameExtinguishingEnum TOGGLE_MAIN_RESERVE = new ActionNameExtinguishingEnum("TOGGLE_MAIN_RESERVE",_TOGGLE_MAIN_RESERVE);

    public static final ActionNameExtinguishingEnum TOGGLE_GENERIC_CONTROL_MODE = new ActionNameExtinguishingEnum("TOGGLE_GENERIC_CONTROL_MODE",_TOGGLE_GENERIC_CONTROL_MODE);

    public static final ActionNameExtinguishingEnum TOGGLE_ALARMING_DEVICE_MODE = new ActionNameExtinguishingEnum("TOGGLE_ALARMING_DEVICE_MODE",_TOGGLE_ALARMING_DEVICE_MODE);

    public static final ActionNameExtinguishingEnum TOGGLE_DEVICE_SUPERVISION_MODE = new ActionNameExtinguishingEnum("TOGGLE_DEVICE_SUPERVISION_MODE",_TOGGLE_DEVICE_SUPERVISION_MODE);

    public static final ActionNameExtinguishingEnum CONTROL_TEST_MODE_OFF = new ActionNameExtinguishingEnum("CONTROL_TEST_MODE_OFF",_CONTROL_TEST_MODE_OFF);

    public static final ActionNameExtinguishingEnum CONTROL_TEST_MODE_ON = new ActionNameExtinguishingEnum("CONTROL_TEST_MODE_ON",_CONTROL_TEST_MODE_ON);

}

/**
 * vim settings
 * :set tabstop=4
 * :set shiftwidth=4
 * :set ai
 * :set si
 */
