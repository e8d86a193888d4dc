package com.siemens.fsp.epos.cft;

/**
 * Thrown when a configuration file cannot be transformed, e.g. a parser error or an undefined
 * reference.
 */
public class ConfigFileTransformerException extends Exception {

    /**
     * Fixed serialization id; keep it as long as the serialized form stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public ConfigFileTransformerException(String message) {
        super(message);
    }

    public ConfigFileTransformerException(String message, Throwable cause) {
        super(message, cause);
    }
}
