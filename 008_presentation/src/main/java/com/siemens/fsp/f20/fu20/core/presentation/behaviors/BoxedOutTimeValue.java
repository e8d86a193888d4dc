package com.siemens.fsp.f20.fu20.core.presentation.behaviors;

/**
 * Time boxed out: <br/>
 * {@value #BOXED_OUT_TIME}
 */

public class BoxedOutTimeValue implements FillBehavior {

    /**
     * Three pairs of boxes, shaped like an hh:mm:ss time.
     */
    private static final String BOXED_OUT_TIME = "\u25A0\u25A0:\u25A0\u25A0:\u25A0\u25A0"; //$NON-NLS-1$

    @Override
    public String getFill() {
        return BOXED_OUT_TIME;
    }
}
