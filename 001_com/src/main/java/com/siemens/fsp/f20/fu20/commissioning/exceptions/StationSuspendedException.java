/*
 * Commissioning service exception that always carries both a cause and a failure message key.
 */
package com.siemens.fsp.f20.fu20.commissioning.exceptions;

public class StationSuspendedException extends CommissioningServiceException {
    private static final long serialVersionUID = 1L;

    public StationSuspendedException(final Throwable cause, final String failingMsgKey) {
        super(cause, failingMsgKey);
    }
}
