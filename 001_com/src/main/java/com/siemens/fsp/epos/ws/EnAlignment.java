/*
 * Defines the alignment options as typed constants on the quickstep Enum base, each pairing a name
 * with an integer code. Horizontal values take odd codes (LEFT 1, CENTER 3, RIGHT 5), vertical
 * values take even codes (TOP 2, MIDDLE 4, BOTTOM 6), and DEFAULT takes 0.
 */
package com.siemens.fsp.epos.ws;

public class EnAlignment extends com.siemens.fsp.quickstep.types.Enum {

    public static final EnAlignment DEFAULT = new EnAlignment("DEFAULT", 0);
    public static final EnAlignment LEFT = new EnAlignment("LEFT", 1);
    public static final EnAlignment CENTER = new EnAlignment("CENTER", 3);
    public static final EnAlignment RIGHT = new EnAlignment("RIGHT", 5);
    public static final EnAlignment TOP = new EnAlignment("TOP", 2);
    public static final EnAlignment MIDDLE = new EnAlignment("MIDDLE", 4);
    public static final EnAlignment BOTTOM = new EnAlignment("BOTTOM", 6);

    private EnAlignment(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}
