package com.siemens.fsp.f20.mdgen;

public class DetectorBaseInteractiveEnum  extends com.siemens.fsp.quickstep.types.Enum {
    
    public static final int _DB1151A_SO820 = 0;
    
    public static final int _SO820GB = 1;
    
    /** The C20Type Enum<b> DB1151A_SO820</b> */
    public static final DetectorBaseInteractiveEnum DB1151A_SO820 = 
        new DetectorBaseInteractiveEnum("DB1151A_SO820",_DB1151A_SO820);
    
    /** The C20Type Enum<b> SO820GB</b> */
    public static final DetectorBaseInteractiveEnum SO820GB = 
        new DetectorBaseInteractiveEnum("SO820GB",_SO820GB);

    /**
     * Creates <code>DetectorBaseInteractiveEnum</code>.
     * 
     * @param name  The name of this enum
     * @param index The index of this enum
     */
    public DetectorBaseInteractiveEnum(String name, int index) {
        super(name,index);
    }    
}
