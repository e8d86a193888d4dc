/*
 * Gives two choices for operation when the first event is on the discharge level, as Enum
 * instances named like their fields with codes 0 and 1.
 */
package com.siemens.fsp.f20.mdgen;

public class OperationIfFirstEventOnDischargeLevelEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _OEO_OPERATION_UNAVAILABLE        = 0;
    public static final int _OEO_OPERATION_AS_FOR_ANY_FLOOR   = 1;


    /**
     * The OEO_ prefix is part of both the field names and the strings stored in the instances.
     */
    public OperationIfFirstEventOnDischargeLevelEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

    public static final OperationIfFirstEventOnDischargeLevelEnum OEO_OPERATION_UNAVAILABLE = new OperationIfFirstEventOnDischargeLevelEnum(
        "OEO_OPERATION_UNAVAILABLE", _OEO_OPERATION_UNAVAILABLE);

    public static final OperationIfFirstEventOnDischargeLevelEnum OEO_OPERATION_AS_FOR_ANY_FLOOR = new OperationIfFirstEventOnDischargeLevelEnum(
        "OEO_OPERATION_AS_FOR_ANY_FLOOR", _OEO_OPERATION_AS_FOR_ANY_FLOOR);


}
