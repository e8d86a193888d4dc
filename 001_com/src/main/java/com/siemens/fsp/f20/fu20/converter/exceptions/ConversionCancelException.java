package com.siemens.fsp.f20.fu20.converter.exceptions;

/**
 * This exception is thrown in case the user has cancelled the conversion.
 * 
 *
 */
public class ConversionCancelException extends ConversionException {

    /**
     * Fixed serialVersionUID, so serialized forms stay compatible as long as it is unchanged.
     */
    private static final long serialVersionUID = -9043817329490996668L;

    /**
     * 
     */
    public ConversionCancelException() {
        // The cast picks the Throwable constructor; a bare null would be ambiguous with the String
        // and Throwable overloads. A cancel therefore carries neither a cause nor a message key.
        super((Throwable) null);
    }

}
