package com.siemens.fsp.f20.fu20.assign.businesslayer;

/**
 * Handles the data taken from the queue of a {@link BarcodeReceivedBackgroundWork}.
 */
public interface QueueDataProcessor
{
    /**
     * @param data the data, in the order it was received
     */
    void handleQueue(Object data);
}
