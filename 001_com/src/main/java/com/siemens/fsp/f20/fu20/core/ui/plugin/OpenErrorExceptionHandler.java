package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandler;

/**
 * This class is responsible to handle exceptions. The exceptions are displayed 
 * to the user.
 * 
 *
 */
public class OpenErrorExceptionHandler
implements ExceptionHandler {

    public OpenErrorExceptionHandler() {
        // NOP
    }

    @Override
    public void handleException(final Throwable throwable) {
        // Shows an error dialog for each exception; no logging happens here.
        UserInteractionDialog.openError(throwable);
    }
    
    @Override
    public void handleException(final Throwable throwable, final String message) {
        // The given message is shown together with the throwable.
        UserInteractionDialog.openError(message, throwable);
    }
    
}
