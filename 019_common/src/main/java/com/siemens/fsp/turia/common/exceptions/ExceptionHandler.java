package com.siemens.fsp.turia.common.exceptions;

/**
 * Implementations are created reflectively from the exception handler extension point and need a
 * public no-argument constructor.
 */
public interface ExceptionHandler {

    /**
     * Equivalent to calling the two-argument form with a null message.
     */
    void handleException(Throwable throwable);

    /**
     * This basically adds the some data information to the output. For e.g., filename etc. and makes the exception more informative.
     * 
     * @param exception
     *            the base exception to be handled
     * @param message
     *            the information data
     */
    void handleException(Throwable exception, String message);
}
