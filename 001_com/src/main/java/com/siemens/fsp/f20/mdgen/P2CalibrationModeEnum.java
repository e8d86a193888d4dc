/*
 * Lists four P2 calibration modes as Enum instances, two automatic, one manual and one disabled,
 * with codes 0 to 3 and strings matching the field names.
 */
package com.siemens.fsp.f20.mdgen;

public class P2CalibrationModeEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * Code 0 is the automatic mode without manual recalibration and code 1 the automatic mode with
     * it; MANUAL is 2 and DISABLED is 3.
     */
    public static final int _AUTOMATIC_WITHOUT_MANUAL_RECALIBRATION = 0;
    public static final int _AUTOMATIC_WITH_MANUAL_RECALIBRATION = 1;
    public static final int _MANUAL                         = 2;
    public static final int _DISABLED                       = 3;


    public P2CalibrationModeEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

    public static final P2CalibrationModeEnum AUTOMATIC_WITHOUT_MANUAL_RECALIBRATION = new P2CalibrationModeEnum(
        "AUTOMATIC_WITHOUT_MANUAL_RECALIBRATION", _AUTOMATIC_WITHOUT_MANUAL_RECALIBRATION);

    public static final P2CalibrationModeEnum AUTOMATIC_WITH_MANUAL_RECALIBRATION = new P2CalibrationModeEnum(
        "AUTOMATIC_WITH_MANUAL_RECALIBRATION", _AUTOMATIC_WITH_MANUAL_RECALIBRATION);

    public static final P2CalibrationModeEnum MANUAL = new P2CalibrationModeEnum(
        "MANUAL", _MANUAL);

    public static final P2CalibrationModeEnum DISABLED = new P2CalibrationModeEnum(
        "DISABLED", _DISABLED);


}
