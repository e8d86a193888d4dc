package com.siemens.fsp.f20.fu20.core.presentation.behaviors;

/**
 * Unassigned time: <br/>
 * {@value #NO_TIME}
 */

public class NoTimeValue implements FillBehavior {

    /**
     * Dashes in the same hh:mm:ss shape as a time.
     */
    private static final String NO_TIME = "--:--:--"; //$NON-NLS-1$

    @Override
    public String getFill() {
        return NO_TIME;
    }
}
