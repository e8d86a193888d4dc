/*
 * Defines a fixed set of LED proxy ids, each a named instance that pairs a string name with an int
 * code. The int constants can be used where a plain number is needed.
 */
package com.siemens.fsp.f20.mdgen;

public class LedProxyIdEnum extends com.siemens.fsp.quickstep.types.Enum {

    /* Enumeration values */
    public static final int _ID_BY_REFERENCE	=	0;
    /**
     * Codes run from 0 to 4 without gaps, one per instance below.
     */
    public static final int _FBA_CH_ALARM	=	1;
    public static final int _FBA_CH_FAULT	=	2;
    public static final int _FBA_CH_REMOTE_ALARM_ACTIVE	=	3;
    public static final int _NONE	=	4;
    
    /* Enumeration instances */
    public static final LedProxyIdEnum ID_BY_REFERENCE = new LedProxyIdEnum("ID_BY_REFERENCE", _ID_BY_REFERENCE);
    /**
     * Each instance's name matches its field name and takes the code of its underscore constant.
     */
    public static final LedProxyIdEnum FBA_CH_ALARM = new LedProxyIdEnum("FBA_CH_ALARM", _FBA_CH_ALARM);
    public static final LedProxyIdEnum FBA_CH_FAULT = new LedProxyIdEnum("FBA_CH_FAULT", _FBA_CH_FAULT);
    public static final LedProxyIdEnum FBA_CH_REMOTE_ALARM_ACTIVE = new LedProxyIdEnum("FBA_CH_REMOTE_ALARM_ACTIVE", _FBA_CH_REMOTE_ALARM_ACTIVE);
    public static final LedProxyIdEnum NONE = new LedProxyIdEnum("NONE", _NONE);
 
    /**
     * Passes both values to the base Enum constructor.
     */
    public LedProxyIdEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
