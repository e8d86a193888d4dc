package com.siemens.fsp.f20.mdgen;

public class DegradeModeActivationEnum extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _NONE = 0;
    public static final int _UPON_ALARM_NON_SILENCEABLE = 1;
    public static final int _UPON_HORN_SIGNAL_SILENCEABLE = 2;

    /** The C20Type Enum NONE */
    public static final DegradeModeActivationEnum NONE = new DegradeModeActivationEnum("NONE", _NONE);

    /** The C20Type Enum UPON_ALARM_NON_SILENCEABLE */
    public static final DegradeModeActivationEnum UPON_ALARM_NON_SILENCEABLE = new DegradeModeActivationEnum(
            "UPON_ALARM_NON_SILENCEABLE", _UPON_ALARM_NON_SILENCEABLE);

    /** The C20Type Enum UPON_HORN_SIGNAL_SILENCEABLE */
    public static final DegradeModeActivationEnum UPON_HORN_SIGNAL_SILENCEABLE = new DegradeModeActivationEnum(
            "UPON_HORN_SIGNAL_SILENCEABLE", _UPON_HORN_SIGNAL_SILENCEABLE);

    /**
     * Creates a DegradeModeActivationEnum.
     * @param name value of DegradeModeActivationEnum as String
     * @param index value of DegradeModeActivationEnum as number
     * 
     */
    public DegradeModeActivationEnum(String name, int index) {
        super(name, index);
    }

}
