package com.siemens.fsp.epos.ws;

/**
 * Thrown when the widget server cannot carry out a request, e.g. an invalid watch id or
 * undecodable RPC data.
 */
public class WidgetsException extends Exception {

    /**
     * Fixed serialization id; keep it while the serialized form stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public WidgetsException(String message) {
        super(message);
    }

    public WidgetsException(String message, Throwable cause) {
        super(message, cause);
    }
}
