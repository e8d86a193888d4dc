/*
 * Defines LED colors as typed constants on the quickstep Enum base, each with a public int code so
 * callers can compare or switch on plain numbers. The six real colors take 1 to 6, and the name
 * strings drop the COLOR_ prefix of the field names, so COLOR_RED is named RED.
 */
package com.siemens.fsp.epos.ws;

public class EnLEDColor extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _COLOR_RED = 1;
    public static final int _COLOR_YELLOW = 2;
    public static final int _COLOR_GREEN = 3;
    public static final int _COLOR_BLUE = 4;
    public static final int _COLOR_WHITE = 5;
    public static final int _COLOR_PURPLE = 6;
    /**
     * The two special codes, 99 for NO_CHANGE and 255 for ANY_COLOR, lie outside the 1 to 6 color
     * range, so neither matches a real color code.
     */
    public static final int _NO_CHANGE = 99;
    public static final int _COLOR_ANY_COLOR = 255;

    public static final EnLEDColor COLOR_RED = new EnLEDColor("RED", _COLOR_RED);
    public static final EnLEDColor COLOR_YELLOW = new EnLEDColor("YELLOW", 
            _COLOR_YELLOW);
    public static final EnLEDColor COLOR_GREEN = new EnLEDColor("GREEN", _COLOR_GREEN);
    public static final EnLEDColor COLOR_BLUE = new EnLEDColor("BLUE", _COLOR_BLUE);
    public static final EnLEDColor COLOR_WHITE = new EnLEDColor("WHITE", 
            _COLOR_WHITE);
    public static final EnLEDColor COLOR_PURPLE = new EnLEDColor("PURPLE", 
            _COLOR_PURPLE);
    public static final EnLEDColor NO_CHANGE = new EnLEDColor("NO_CHANGE", _NO_CHANGE);
    public static final EnLEDColor COLOR_ANY_COLOR = 
            new EnLEDColor("ANY_COLOR", _COLOR_ANY_COLOR);

    private EnLEDColor(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}
