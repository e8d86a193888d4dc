package com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions;

import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;

/**
 * The exception to indicate timeout problems. No additional information is provided.
 */
public class PeriUpdateErrorTimeout
        extends PeriUpdateException {

    /**
     * Changing this value makes serialized instances from other builds fail to deserialize.
     */
    private static final long serialVersionUID = 3L;


    /**
     * Creates an instance.
     * <p>
     * No additional information is provided.
     */
    public PeriUpdateErrorTimeout() {
        // No constructor takes a cause, so any underlying exception is dropped when this one is
        // raised.
        super(PeriUpdateResourceKeys.KEY_ERR_TIMEOUT);
    }
}
