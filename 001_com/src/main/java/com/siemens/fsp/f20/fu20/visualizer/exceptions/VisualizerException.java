package com.siemens.fsp.f20.fu20.visualizer.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * The exception which will be thrown by the visualizer plug in. 
 * 
 */
public class VisualizerException extends ToolBaseException {

    /**
     * Needed for serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor for VisualizerException object.
     * 
     * @param theMessage
     *            the exception's message.
     */
    public VisualizerException (String theMessage) {

        // Passes a null cause, so this exception reports no nested throwable unless initCause is
        // called afterwards.
        super (theMessage, (Throwable) null);
    }
    
    /**
     * Constructor for VisualizerException object.
     * 
     * @param theMessage
     *            the exception's message.
     * @param theNestedException
     *            the exception which is the cause of this new exception.
     */
    public VisualizerException (String theMessage, Throwable theNestedException) {

        // The nested exception stays reachable as the cause for logging and chained stack traces.
        super (theMessage, theNestedException);
    }
}
