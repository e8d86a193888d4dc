/*
 * Commissioning service exception created only from a message key, with no cause.
 */
package com.siemens.fsp.f20.fu20.commissioning.exceptions;

public class HandoverServiceProfitException extends CommissioningServiceException {
    private static final long serialVersionUID = 1L;

    public HandoverServiceProfitException(final String internationalMessageKey) {
        super(internationalMessageKey);
    }
}
