package com.siemens.fsp.f20.fu20.periupdate.exceptions;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;

/**
 * This exception is thrown when the configuration of tool is invalid
 */
public class WrongConfigurationException extends ExecutorException {
    private static final long serialVersionUID = 2L;

    /**
     * Constructor.
     * 
     * @param internationalMessageKey      key of the message for international output
     */
    public WrongConfigurationException(String internationalMessageKey) {
        // Used by the readiness check when no usable port is configured or the device hardware
        // type is wrong.
        super(internationalMessageKey);
    }

    /**
     * Constructor with a cause.
     * 
     * @param e         a cause of this exception
     */
    public WrongConfigurationException(final Throwable e) {
        // Wraps the cause, for example a wrong-hardware error from port detection.
        super(e);
    }
}
