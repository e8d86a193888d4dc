/*
 * Defines the backlight levels as typed constants on the quickstep Enum base, coded 1 for OFF up
 * to 5 for PERCENT100 in 25 percent steps, with a private constructor so no other levels can be
 * made.
 */
package com.siemens.fsp.epos.ws;

public class EnBacklight extends com.siemens.fsp.quickstep.types.Enum {

    public static final EnBacklight OFF = new EnBacklight("OFF", 1);
    public static final EnBacklight PERCENT25 = new EnBacklight("PERCENT25", 2);
    public static final EnBacklight PERCENT50 = new EnBacklight("PERCENT50", 3);
    public static final EnBacklight PERCENT75 = new EnBacklight("PERCENT75", 4);
    public static final EnBacklight PERCENT100 = new EnBacklight("PERCENT100", 5);

    private EnBacklight(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}
