/*
 * Offers four settings for the maximum number of devices on an RS485 bus, each a quickstep Enum
 * instance with an int code from 0 to 3.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * This enumeration specifies the possible maximum number of devices on a RS485 bus.  
 */
public class MaxDevicesOnRs485Enum extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _MAX_8 = 0;
    public static final int _MAX_16 = 1;
    public static final int _MAX_32 = 2;
    /**
     * MAX_6 takes code 3 although it is the smallest limit, so codes are not ordered by device
     * count: an 8-device limit is code 0 and a 32-device limit is code 2.
     */
    public static final int _MAX_6 = 3;
    public static final MaxDevicesOnRs485Enum MAX_8 = new MaxDevicesOnRs485Enum("MAX_8", _MAX_8);
    public static final MaxDevicesOnRs485Enum MAX_16 = new MaxDevicesOnRs485Enum("MAX_16", _MAX_16);
    public static final MaxDevicesOnRs485Enum MAX_32 = new MaxDevicesOnRs485Enum("MAX_32", _MAX_32);
    public static final MaxDevicesOnRs485Enum MAX_6 = new MaxDevicesOnRs485Enum("MAX_6", _MAX_6);

    /**
     * Create a MaxDevicesOnRs485Enum
     *
     * */
    public MaxDevicesOnRs485Enum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
