/*
 * Forwards every error callback and every valid-input callback unchanged to the consumer given at
 * construction, and adds no filtering or state of its own.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput;

import org.eclipse.core.runtime.Status;

/**
 * Passes all external input callbacks on to another {@link ExternalInputConsumer}
 */
@SuppressWarnings("PMD.CommentRequired")
public class DelegatingExternalInputConsumer implements ExternalInputConsumer {

    /**
     * Set once in the constructor and used by both callbacks without a null check.
     */
    private final ExternalInputConsumer _delegate;

    public DelegatingExternalInputConsumer(ExternalInputConsumer delegate) {
        _delegate = delegate;
    }

    @Override
    public void handleExternalInputError(Status newStatus) {
        _delegate.handleExternalInputError(newStatus);
    }

    @Override
    public void handleExternalInput(String parsedInput) {
        _delegate.handleExternalInput(parsedInput);
    }

}
