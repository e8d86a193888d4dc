/*
 * Defines the two LED properties, STATE coded 1 and COLOR coded 2, as typed constants with
 * matching public int codes.
 */
package com.siemens.fsp.epos.ws;

public class EnLEDProperty extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _STATE = 1;    
    public static final int _COLOR = 2;    

    public static final EnLEDProperty STATE = new EnLEDProperty("STATE", _STATE);
    public static final EnLEDProperty COLOR = new EnLEDProperty("COLOR", _COLOR);

    private EnLEDProperty(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}
