package com.siemens.fsp.epos.il;

/**
 * Thrown on invalid time format parsing errors.
 */
public class TimeFormatException extends Exception {

    /**
     * The fixed serialVersionUID keeps serialized instances compatible across rebuilds of this
     * class.
     */
    static final long serialVersionUID = -3532538389738419659L;

    public TimeFormatException() {
        super();
    }

    public TimeFormatException(String message) {
        super(message);
    }   
}
