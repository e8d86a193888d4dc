package com.siemens.fsp.f20.fu20.core.presentation.behaviors;

/**
 * String, consisting of N small boxes.
 */

public class NSmallBoxesValue implements FillBehavior {

    public static final String SMALL_BOX = "\u25A0"; //$NON-NLS-1$
    public static final String EMPTY_SMALL_BOX = "\u25A1"; //$NON-NLS-1$
    public static final String TINY_BOX = "\u25AA"; //$NON-NLS-1$
    public static final String EMPTY_TINY_BOX = "\u25AB"; //$NON-NLS-1$


    private String _nSmallBoxes;

    @Override
    public String getFill() {
        return _nSmallBoxes;
    }

    /**
     * Creates a String with nSmallBoxes small boxes.
     *
     * @param nSmallBoxes number of boxes to be displayed
     */
    public NSmallBoxesValue(final int nSmallBoxes) {
        // The capacity is only a size hint; a negative count throws here before the loop runs.
        StringBuilder builder = new StringBuilder(nSmallBoxes);

        for (int i = 0; i < nSmallBoxes; i++) {
            // Appends TINY_BOX, not SMALL_BOX, so the fill uses the smaller glyph despite the
            // class name.
            builder.append(TINY_BOX);
        }

        // Built once; every getFill call returns the same string, and zero yields the empty
        // string.
        _nSmallBoxes = builder.toString();
    }
}
