package com.siemens.fsp.turia.communication.core;

/**
 * This class implements the {@link StatusListener} interface with empty methods.
 * It is intended to be extended by listeners that need only some of the
 * {@link StatusListener} methods; the needed ones can then be overridden.
 * 
 */
public class StatusListenerAdapter implements StatusListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public void communicationErrorOccured(Throwable cause) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void communicationServiceClosed(String port) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void communicationServiceClosing(String portName) {
        // do nothing
    }
}
