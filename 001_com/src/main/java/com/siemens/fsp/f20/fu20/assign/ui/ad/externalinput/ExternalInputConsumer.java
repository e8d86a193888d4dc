package com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput;

import org.eclipse.core.runtime.Status;

/**
 * Interface definition for all classes which will handle or display external inputs
 * 
 * #TICS -POR#
 */
public interface ExternalInputConsumer {

    /**
     * This method is called if an error occurred during external input.
     * 
     * @param newStatus The status object with a message and a severity
     */
    void handleExternalInputError(Status newStatus);

    /**
     * This method is called when the external input is valid.
     * 
     * @param parsedInput The valid entered format
     */
    void handleExternalInput(String parsedInput);

}
