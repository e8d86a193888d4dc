/*
 * Defines the three color group parsing strategy constants, coded 1 to 3, on the quickstep Enum
 * base. Each field name is also the name string passed to the base, and the private constructor
 * means no further strategies can be created from outside.
 */
package com.siemens.fsp.epos.ws;

public class EnColorGroupStrategy extends com.siemens.fsp.quickstep.types.Enum {

    public static final EnColorGroupStrategy COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION = 
            new EnColorGroupStrategy("COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION", 
            1);
    public static final EnColorGroupStrategy COLOR_GROUP_PARSING_STRATEGY_NO_CG_INHERITANCE = 
            new EnColorGroupStrategy("COLOR_GROUP_PARSING_STRATEGY_NO_CG_INHERITANCE", 
            2);
    public static final EnColorGroupStrategy COLOR_GROUP_PARSING_STRATEGY_NO_CG_DEFAULT_CG = 
            new EnColorGroupStrategy("COLOR_GROUP_PARSING_STRATEGY_NO_CG_DEFAULT_CG", 
            3);

    private EnColorGroupStrategy(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}
