package com.siemens.fsp.epos.ins_impl;

/**
 * Simulates an enumeration of the publisher states.
 */
public final class IncidentPublisherState
    extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * The ids 1 and 2 are used only to tell the states apart; code compares the states by
     * reference.
     */
    public static final IncidentPublisherState NORMAL =
        new IncidentPublisherState("NORMAL", 1);


    public static final IncidentPublisherState FORCE_REMOVAL =
        new IncidentPublisherState("FORCE_REMOVAL", 2);

    
    /**
     * Constructs the enumeration with name and id.
     * @param stringValue - the name of this enumeration
     * @param intValue - the id of this enumeration
     */
    public IncidentPublisherState(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
