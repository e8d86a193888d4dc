/*
 * Defines the two port type values, RS485 and CAN, as base Enum objects built from a name and an
 * int code.
 */
package com.siemens.fsp.f20.mdgen;

public class FecPortTypeEnum extends com.siemens.fsp.quickstep.types.Enum {


    public static final int _FEC_PORT_RS485 = 0;
    public static final int _FEC_PORT_CAN = 1;


    /**
     * Codes come from the int constants above, 0 for RS485 and 1 for CAN, keeping both sets in
     * step.
     */
    public static final FecPortTypeEnum FEC_PORT_RS485 = new FecPortTypeEnum("FEC_PORT_RS485", _FEC_PORT_RS485);
    public static final FecPortTypeEnum FEC_PORT_CAN = new FecPortTypeEnum("FEC_PORT_CAN", _FEC_PORT_CAN);


    public FecPortTypeEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

}
