package com.siemens.fsp.epos.rpl_impl.resources;

/**
 * BDV resources types, modelled as a type-safe enumeration.
 */
public class BDVResourceType extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * BDV layout resource
     */
    public static final BDVResourceType LAYOUT = new BDVResourceType("LAYOUT", 0);

    /**
     * BDV (TrueType) font type
     */
    public static final BDVResourceType FONT = new BDVResourceType("FONT", 1);

    /**
     * BDV image resource
     */
    public static final BDVResourceType IMAGE = new BDVResourceType("IMAGE", 2);

    /**
     * Transition resource
     */
    public static final BDVResourceType TRANSITIONS = new BDVResourceType("TRANSITIONS", 3);

    /**
     * Raw embedded resource
     */
    public static final BDVResourceType RAW = new BDVResourceType("RAW", 4);

    /**
     * Tool binary resource
     */
    public static final BDVResourceType TOOL = new BDVResourceType("TOOL", 5);

    /**
     * No external instances
     */
    private BDVResourceType(String string, int ordinal) {
        // The ordinals 0 to 5 are fixed here, and the private constructor means these six
        // constants are the only instances.
        super(string, ordinal);
    }
}
