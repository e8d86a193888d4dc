package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.quickstep.logging.Level;

/**
 * <p/>
 * Description: The class ReceiveSlidingWindow maintains the receive window for
 * conenctionBasedService. The current size is the number of further packets the
 * receiver can accept, depending on the fill level of its message queue.
 * </p>
 */
final class ReceiveSlidingWindow extends SlidingWindow {

    /**
     * Maximum size of the receive window
     */
    private int maxWindowSize;

    /**
     * Constructs the receive window.
     *
     * @param maxWindowSize max window size
     */
    ReceiveSlidingWindow(int maxWindowSize) {
        super();
        this.maxWindowSize = maxWindowSize;
        reset();
    }

    /**
     * Reset all sequnece ids and sequence status.
     */
    void reset() {
        setCurrentSize(maxWindowSize);
        // first valid sequence Id is 1
        setFirstValidSequenceID(1);
    }

    /**
     * Checks whether the sequence ID lies in the receive window.
     */
    boolean getIsInWindow(int sequenceID) {
        // While the first valid id is 1, only packet 1 is accepted, so a new stream must begin at
        // 1.
        if (getFirstValidSequenceID() == 1) {
            return (sequenceID == 1);
        }
        // Accepts up to three times the maximum window ahead. Example: max 4, first valid 10 gives
        // ids 10 to 21.
        return ((sequenceID < getFirstValidSequenceID() + maxWindowSize * 3) && (sequenceID >= getFirstValidSequenceID()));
    }

    /**
     * Update the current size after receiving message. Also update the window size.
     *
     * @param currentQueueSize current Queue Size in receiver message queue.
     */
    void updateByReceiver(int currentQueueSize) {
        // Free space is the maximum minus the queued packets, never below 0. Example: max 8, queue
        // 3 gives 5.
        if (currentQueueSize < maxWindowSize) {
            setCurrentSize(maxWindowSize - currentQueueSize);
        } else {
            setCurrentSize(0);
        }
        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, this.getClass().getName(), "updateByReceiver",
                              "maxWindowSize: " + maxWindowSize + " currentQueueSize : " + currentQueueSize + " currentSize: " + getCurrentSize());
        }
    }

    /**
     * Update the current size after fetching messages out of the message queue.
     *
     * @param sequenceID the sequenceID of the message that has fetched out of message queue.
     */
    void updateByFetch(int sequenceID) {
        // Each fetch frees one slot, but the size never grows past the maximum.
        if (getCurrentSize() < maxWindowSize) {
            setCurrentSize(getCurrentSize() + 1);
        }
        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, this.getClass().getName(), "updateByFetch",
                              " currentSize: " + getCurrentSize());
        }
    }
}
