package com.siemens.fsp.quickstep.kernel;

/**
 * MessageThread retrieves messages and calls its method to process them.
 *
 * @see com.siemens.fsp.quickstep.kernel.QuickThread
 */
public interface MessageThread extends QuickThread
{
    /**
     * This method is called by the framework when an event has been received.
     *
     * @param event the event to be processed
     *
     */
    public void processMessage(final Object event) throws InterruptedException;
}
