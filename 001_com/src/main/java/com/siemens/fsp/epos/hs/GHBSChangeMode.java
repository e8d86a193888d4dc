/*
 * Two-value change kind for a global history browse service: NEW with code 0 or REMOVED with code
 * 1. The private constructor keeps these the only instances.
 */
package com.siemens.fsp.epos.hs;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * GHBSChangeMode Enum
 */

public class GHBSChangeMode extends Enum {

    /**
     * instances for Enum.
     */
    public static final GHBSChangeMode NEW = new GHBSChangeMode("NEW", 0);
    public static final GHBSChangeMode REMOVED = new GHBSChangeMode("REMOVED", 1);

    /**
     *
     * @param stringValue
     */
    private GHBSChangeMode(final String stringValue, final int intValue) {
        super(stringValue, intValue);
    }

}
