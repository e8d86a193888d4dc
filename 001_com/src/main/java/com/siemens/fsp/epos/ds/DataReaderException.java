package com.siemens.fsp.epos.ds;

/**
 * Thrown when configuration data cannot be read, e.g. the reader is closed or in the wrong mode.
 */
public class DataReaderException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataReaderException(String message) {
        super(message);
    }

    public DataReaderException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message becomes the cause's toString, or null if the cause is null.
     */
    public DataReaderException(Throwable cause) {
        super(cause);
    }
}
