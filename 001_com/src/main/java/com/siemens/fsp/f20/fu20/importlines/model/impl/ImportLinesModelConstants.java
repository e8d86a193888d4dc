package com.siemens.fsp.f20.fu20.importlines.model.impl;

/**
 * Class with constants for import line model.
 * 
 */
public final class ImportLinesModelConstants {

    /** P2 Loop parameters */
    public static final String P2_CHILDGROUP_LOOP_REGEXP = "p2Loop[1-4]"; //$NON-NLS-1$

    /** P2 Stub parameters */
    public static final String P2_CHILDGROUP_STUB_REGEXP = "p2Stub[1-4][1-2]"; //$NON-NLS-1$

    /** P2 Loop/Stub parameters */
    public static final String P2_CHILDGROUP_REGEXP = P2_CHILDGROUP_LOOP_REGEXP + "|" + P2_CHILDGROUP_STUB_REGEXP; //$NON-NLS-1$

    private ImportLinesModelConstants() {
        // prevent instantiation
    }
}
