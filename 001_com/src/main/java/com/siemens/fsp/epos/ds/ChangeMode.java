package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * The integer values 1 to 3 identify each mode. The private constructor keeps these three
 * instances the only ones.
 */
public final class ChangeMode extends Enum {

    /** Change mode for created objects. */
    public static final ChangeMode NEW = new ChangeMode("NEW", 1); //$NON-NLS-1$

    /** Change mode for modified objects. */
    public static final ChangeMode CHANGED = new ChangeMode("CHANGED", 2); //$NON-NLS-1$

    /** Change mode for removed objects. */
    public static final ChangeMode REMOVED = new ChangeMode("REMOVED", 3); //$NON-NLS-1$

    private ChangeMode(String newIdentifier, int newIntValue) {
        super(newIdentifier, newIntValue);
    }
}
