/*
 * Fill behavior whose string of spaces is built once in the constructor and then returned
 * unchanged.
 */
package com.siemens.fsp.f20.fu20.core.presentation.behaviors;

/**
 * String, consisting of N spaces.
 */

public class NSpacesValue implements FillBehavior {

    private static final String SPACE = " "; //$NON-NLS-1$

    private String _nSpaces = ""; //$NON-NLS-1$

    @Override
    public String getFill() {
        return _nSpaces;
    }

    public NSpacesValue(final int nSpaces) {

        // A count of 3 yields three spaces; zero or a negative count skips the loop and keeps the
        // empty string.
        for (int i = 0; i < nSpaces; i++) {
            _nSpaces = _nSpaces + SPACE;
        }
    }
}
