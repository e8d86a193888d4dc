package com.siemens.fsp.f20.fu20.assign.ui.ad.controller;

import com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput.ExternalInputConsumer;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.core.runtime.Status;

/**
 * Delegating {@link ExternalInputConsumer} that ensures the method calls run on the UI thread.
 * 
 */
public class DelegatingToUIExternalInputConsumer implements ExternalInputConsumer {

    /**
     * Every call is forwarded to this consumer, never handled by the delegate itself.
     */
    private final ExternalInputConsumer _wrappedConsumer;

    /**
     * Constructor.
     * 
     * @param wrappedConsumer
     *            the consumer that should be called on the UI thread
     */
    public DelegatingToUIExternalInputConsumer(final ExternalInputConsumer wrappedConsumer) {
        _wrappedConsumer = wrappedConsumer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleExternalInputError(final Status newStatus) {
        // The error status is handed to the wrapped consumer through the UI-thread helper, so
        // callers may report it from a non-UI thread.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
            @Override
            public void run() {
                _wrappedConsumer.handleExternalInputError(newStatus);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleExternalInput(final String parsedInput) {
        // The parsed input is forwarded through the same helper; the string is passed on
        // unchanged.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
            @Override
            public void run() {
                _wrappedConsumer.handleExternalInput(parsedInput);
            }
        });

    }
}
