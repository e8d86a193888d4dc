package com.siemens.fsp.f20.fu20.core.presentation.behaviors;

/**
 * Ip address boxed out: <br/>
 * {@value #BOXED_OUT_IP_ADDRESS}
 */

public class BoxedOutIpAddressValue implements FillBehavior {

    /**
     * Four groups of three boxes, shaped like a dotted-quad address.
     */
    private static final String BOXED_OUT_IP_ADDRESS = "\u25A0\u25A0\u25A0.\u25A0\u25A0\u25A0.\u25A0\u25A0\u25A0.\u25A0\u25A0\u25A0"; //$NON-NLS-1$

    @Override
    public String getFill() {
        return BOXED_OUT_IP_ADDRESS;
    }
}
