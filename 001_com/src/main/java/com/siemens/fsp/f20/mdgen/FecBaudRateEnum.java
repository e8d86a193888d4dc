/*
 * Defines four baud rate choices, each an instance built from its name string and an int code
 * running from 1 to 4. No constant uses code 0, and the string of each instance is identical to
 * its field name, so the two can be mapped onto each other directly.
 */
package com.siemens.fsp.f20.mdgen;

public class FecBaudRateEnum extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _FEC_BAUD_RATE_4800_5K = 1;
public static final int _FEC_BAUD_RATE_9600_10K = 2;
public static final int _FEC_BAUD_RATE_19200_20K = 3;
public static final int _FEC_BAUD_RATE_57600_50K = 4;
    public static final FecBaudRateEnum FEC_BAUD_RATE_4800_5K = new FecBaudRateEnum ("FEC_BAUD_RATE_4800_5K", _FEC_BAUD_RATE_4800_5K);
public static final FecBaudRateEnum FEC_BAUD_RATE_9600_10K = new FecBaudRateEnum ("FEC_BAUD_RATE_9600_10K", _FEC_BAUD_RATE_9600_10K);
public static final FecBaudRateEnum FEC_BAUD_RATE_19200_20K = new FecBaudRateEnum ("FEC_BAUD_RATE_19200_20K", _FEC_BAUD_RATE_19200_20K);
public static final FecBaudRateEnum FEC_BAUD_RATE_57600_50K = new FecBaudRateEnum ("FEC_BAUD_RATE_57600_50K", _FEC_BAUD_RATE_57600_50K);

    public FecBaudRateEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
