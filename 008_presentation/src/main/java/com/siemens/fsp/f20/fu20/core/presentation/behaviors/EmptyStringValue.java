/*
 * Fill behavior that returns the empty string, so unassigned values are shown blank.
 */
package com.siemens.fsp.f20.fu20.core.presentation.behaviors;

public class EmptyStringValue implements FillBehavior {

    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    @Override
    public String getFill() {
        return EMPTY_STRING;
    }
}
