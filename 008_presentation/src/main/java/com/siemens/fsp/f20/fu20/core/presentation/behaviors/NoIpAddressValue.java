package com.siemens.fsp.f20.fu20.core.presentation.behaviors;

/**
 * Unassigned Ip address: <br/>
 * {@value #NO_IP_ADDRESS}
 */

public class NoIpAddressValue implements FillBehavior {

    /**
     * Dashes in the same dotted-quad shape as an address.
     */
    private static final String NO_IP_ADDRESS = "---.---.---.---"; //$NON-NLS-1$

    @Override
    public String getFill() {
        return NO_IP_ADDRESS;
    }
}
