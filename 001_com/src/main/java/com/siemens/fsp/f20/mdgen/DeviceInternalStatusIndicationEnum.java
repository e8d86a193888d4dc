package com.siemens.fsp.f20.mdgen;

/**
 * Constants carry both a name and an int code; the _ prefixed ints 0, 1 and 2 are for use where a
 * compile time constant is needed, such as switch cases.
 */
public class DeviceInternalStatusIndicationEnum extends com.siemens.fsp.quickstep.types.Enum {
	
    /** The integer value of enum MC_LINK in Type DeviceInternalStatusIndicationEnum  */
    public static final int _MC_LINK = 0;
    
    /** The integer value of enum FLASHING_BY_PANEL in Type DeviceInternalStatusIndicationEnum  */
    public static final int _FLASHING_BY_PANEL = 1;
    
    /** The integer value of enum FLASHING_BY_DEVICE in Type DeviceInternalStatusIndicationEnum  */
    public static final int _FLASHING_BY_DEVICE = 2;
    
    
    /** Enum MC_LINK in Type DeviceInternalStatusIndicationEnum  */
    public static final DeviceInternalStatusIndicationEnum MC_LINK = new DeviceInternalStatusIndicationEnum("MC_LINK", _MC_LINK);
    
    /** Enum FLASHING_BY_PANEL in Type DeviceInternalStatusIndicationEnum  */
    public static final DeviceInternalStatusIndicationEnum FLASHING_BY_PANEL = new DeviceInternalStatusIndicationEnum("FLASHING_BY_PANEL", _FLASHING_BY_PANEL);
    
    /** Enum FLASHING_BY_DEVICE in Type DeviceInternalStatusIndicationEnum  */
    public static final DeviceInternalStatusIndicationEnum FLASHING_BY_DEVICE = new DeviceInternalStatusIndicationEnum("FLASHING_BY_DEVICE", _FLASHING_BY_DEVICE);
    
    
    /**
     * The constructor is public, so new values beyond the three constants can be created; codes
     * are not checked for uniqueness here.
     */
    public DeviceInternalStatusIndicationEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
    
}
