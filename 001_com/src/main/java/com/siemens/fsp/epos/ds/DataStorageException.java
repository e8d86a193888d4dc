package com.siemens.fsp.epos.ds;

/**
 * Thrown when configuration data cannot be stored, e.g. the storage is closed or full.
 */
public class DataStorageException extends Exception {

    /**
     * Fixed serialization id; keep it while the serialized form stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public DataStorageException(String message) {
        super(message);
    }

    public DataStorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
