/*
 * Names the two temperature units, CELSIUS (1) and FAHRENHEIT (2), exchanged through
 * Localisation's temperature format getter and setter.
 */
package com.siemens.fsp.epos.il;

public class TemperatureFormatEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final TemperatureFormatEnum CELSIUS     = new TemperatureFormatEnum("CELSIUS", 1);
    public static final TemperatureFormatEnum FAHRENHEIT  = new TemperatureFormatEnum("FAHRENHEIT", 2);
    
    public TemperatureFormatEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
