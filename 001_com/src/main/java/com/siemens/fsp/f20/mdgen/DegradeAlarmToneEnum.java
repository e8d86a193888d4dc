package com.siemens.fsp.f20.mdgen;

public class DegradeAlarmToneEnum extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _TONE_520HZ = 1;
    public static final int _TONE_900HZ = 2;

    /** The C20Type Enum <b>TONE_520HZ</b> */
    public static final DegradeAlarmToneEnum TONE_520HZ = new DegradeAlarmToneEnum("TONE_520HZ", _TONE_520HZ);

    /** The C20Type Enum <b>TONE_900HZ</b> */
    public static final DegradeAlarmToneEnum TONE_900HZ = new DegradeAlarmToneEnum("TONE_900HZ", _TONE_900HZ);

    /**
     * Creates a DegradeAlarmToneEnum.
     * @param name value of DegradeAlarmToneEnum as String
     * @param index value of DegradeAlarmToneEnum as number
     * 
     */
    public DegradeAlarmToneEnum(String name, int index) {
        super(name, index);
    }

}
