/*
 * Declares six fixed values of a typed enumeration built on com.siemens.fsp.quickstep.types.Enum,
 * each pairing a name string with an int code from 0 (OFF) to 5 (NAC_STROBE_UNSYNCED). The
 * underscore-prefixed int constants hold the same codes as compile-time constants.
 */
package com.siemens.fsp.f20.mdgen;

public class HcpUsageEnum extends com.siemens.fsp.quickstep.types.Enum {
        public static final int _OFF = 0;
        public static final int _SPEAKER_25V = 1;
        public static final int _SPEAKER_70V = 2;
        public static final int _TELEPHONE = 3;
        public static final int _NAC_STEADY = 4;
        public static final int _NAC_STROBE_UNSYNCED = 5;
        public static final HcpUsageEnum OFF = new HcpUsageEnum("OFF",_OFF);
        public static final HcpUsageEnum SPEAKER_25V = new HcpUsageEnum("SPEAKER_25V",_SPEAKER_25V);
        public static final HcpUsageEnum SPEAKER_70V = new HcpUsageEnum("SPEAKER_70V",_SPEAKER_70V);
        public static final HcpUsageEnum TELEPHONE = new HcpUsageEnum("TELEPHONE",_TELEPHONE);
        public static final HcpUsageEnum NAC_STEADY = new HcpUsageEnum("NAC_STEADY",_NAC_STEADY);
        public static final HcpUsageEnum NAC_STROBE_UNSYNCED = new HcpUsageEnum("NAC_STROBE_UNSYNCED",_NAC_STROBE_UNSYNCED);

        /**
         * Constructor for enum values.
         */
        public HcpUsageEnum(String stringValue, int intValue){
            super(stringValue, intValue);
        }
    
}
