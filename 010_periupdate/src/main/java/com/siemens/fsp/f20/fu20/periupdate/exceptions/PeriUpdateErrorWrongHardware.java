package com.siemens.fsp.f20.fu20.periupdate.exceptions;

import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;

/**
 * This exception informs about error on identification phase - wrong type of
 * connected external device.
 */
public class PeriUpdateErrorWrongHardware extends PeriUpdateException {

    private static final long serialVersionUID = 4L;

    /**
     * Constructor.
     */
    public PeriUpdateErrorWrongHardware() {
        // Fixed message key; thrown when the connected device is of the wrong type, which makes
        // port detection stop instead of trying further ports.
        super(PeriUpdateResourceKeys.KEY_ERR_WRONG_HWTYPE);
    }
}
