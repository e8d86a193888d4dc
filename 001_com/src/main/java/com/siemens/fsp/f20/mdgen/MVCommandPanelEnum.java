/*
 * Enumeration of panel commands on the quickstep Enum type, numbered 1 to 9. Values 1 to 6 use the
 * same names and numbers as MVCommandAreaEnum.
 */
package com.siemens.fsp.f20.mdgen;

public class MVCommandPanelEnum extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _NONE = 1;
    public static final int _ACK_ALL = 2;
    public static final int _RESET_ALL = 3;
    public static final int _SILENCE_ALL = 4;
    public static final int _UNSILENCE_ALL = 5;
    public static final int _ALARM_DELAY_OFF = 6;
    /**
     * Values 7 to 9 exist only in this panel enum; the area enum stops at 6.
     */
    public static final int _ACK_EXCEPT_AREA = 7;
    public static final int _RESET_EXCEPT_AREA = 8;
    public static final int _SILENCE_BUZZER = 9;
    /**
     * Each instance's number matches the int constant of the same name; for example,
     * SILENCE_BUZZER and _SILENCE_BUZZER are both 9.
     */
    public static final MVCommandPanelEnum NONE = new MVCommandPanelEnum("NONE", 1);
    public static final MVCommandPanelEnum ACK_ALL = new MVCommandPanelEnum("ACK_ALL", 2);
    public static final MVCommandPanelEnum RESET_ALL = new MVCommandPanelEnum("RESET_ALL", 3);
    public static final MVCommandPanelEnum SILENCE_ALL = new MVCommandPanelEnum("SILENCE_ALL", 4);
    public static final MVCommandPanelEnum UNSILENCE_ALL = new MVCommandPanelEnum("UNSILENCE_ALL", 5);
    public static final MVCommandPanelEnum ALARM_DELAY_OFF = new MVCommandPanelEnum("ALARM_DELAY_OFF", 6);
    public static final MVCommandPanelEnum ACK_EXCEPT_AREA = new MVCommandPanelEnum("ACK_EXCEPT_AREA", 7);
    public static final MVCommandPanelEnum RESET_EXCEPT_AREA = new MVCommandPanelEnum("RESET_EXCEPT_AREA", 8);
    public static final MVCommandPanelEnum SILENCE_BUZZER = new MVCommandPanelEnum("SILENCE_BUZZER", 9);

    /**
     * Passes the name and number straight to the quickstep Enum base; the constructor is public.
     */
    public MVCommandPanelEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
