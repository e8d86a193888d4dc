/*
 * Defines four orderings of day, month and year fields, DMY, MDY, YDM and YMD, as typed constants
 * coded 0 to 3. The int codes are public as well, so callers can compare them directly.
 */
package com.siemens.fsp.epos.ws;

public class EnDateFormat extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _DMY = 0;
    public static final int _MDY = 1;
    public static final int _YDM = 2;
    public static final int _YMD = 3;
    /**
     * May be used to initialize constants of in classes which extends this
     * class.
     */
    protected EnDateFormat(String stringValue, int intValue){
        super(stringValue,intValue);    
    }
    
    /**
     * These constants use the int codes declared above, so each constant's code always matches its
     * public int constant.
     */
    public static final EnDateFormat DMY = new EnDateFormat("DMY",_DMY);
    public static final EnDateFormat MDY = new EnDateFormat("MDY",_MDY);
    public static final EnDateFormat YDM = new EnDateFormat("YDM",_YDM);
    public static final EnDateFormat YMD = new EnDateFormat("YMD",_YMD);
}
