/*
 * Defines buzzer volume levels as typed constants on the quickstep Enum base, ordered from OFF at
 * 1 to MAX at 5.
 */
package com.siemens.fsp.epos.ws;

public class EnBuzzerVolume extends com.siemens.fsp.quickstep.types.Enum {

    public static final EnBuzzerVolume OFF = new EnBuzzerVolume("OFF", 1);
    public static final EnBuzzerVolume MIN = new EnBuzzerVolume("MIN", 2);
    public static final EnBuzzerVolume LOW = new EnBuzzerVolume("LOW", 3);
    public static final EnBuzzerVolume LOUD = new EnBuzzerVolume("LOUD", 4);
    public static final EnBuzzerVolume MAX = new EnBuzzerVolume("MAX", 5);
    /**
     * Unlike the public codes in EnBuzzerState, this code is private, and 99 lies outside the 1 to
     * 5 level range.
     */
    private static final int _NO_CHANGE = 99;
    public static final EnBuzzerVolume NO_CHANGE = new EnBuzzerVolume("NO_CHANGE", 
            _NO_CHANGE);

    private EnBuzzerVolume(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}
