package com.siemens.fsp.epos.ws;

/**
 * ParserException
 */
public class ParserException extends RuntimeException {

    /**
     * Fixed serialization id, so serialized instances keep the same version.
     */
    private static final long serialVersionUID = 8618845280613556987L;

    /**
     * Constructor for the Exception class.
     * @param message   the detail message.
     */
    public ParserException(String message) {
        // Unchecked, so parse errors reach callers without being declared.
        super(message);
    }
    
    /**
     * Constructor for the Exception class.
     * @param message   the detail message.
     * @param cause      optional throwable cause
     */
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
