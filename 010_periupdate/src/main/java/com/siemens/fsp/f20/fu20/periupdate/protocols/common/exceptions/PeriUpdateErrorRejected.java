package com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions;

import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;

/**
 * The exception to indicate a rejected request.
 */
public class PeriUpdateErrorRejected extends PeriUpdateException {

    private static final long serialVersionUID = 2L;


    /**
     * Creates an instance.
     */
    public PeriUpdateErrorRejected() {
        // Both constructors use the same resource key, so the message for a rejection is the same
        // whether or not a root cause is attached.
        super(PeriUpdateResourceKeys.KEY_ERR_REJECTED);
    }

    /**
     * Creates an instance.
     *
     * @param root The root exception
     */
    public PeriUpdateErrorRejected(final Throwable root) {
        super(root, PeriUpdateResourceKeys.KEY_ERR_REJECTED);
    }
}
