package com.siemens.fsp.epos.nx_impl.connection;

/**
 * <p/>
 * Description: The class SendSlidingWindow maintains the sending window for
 * conenctionBasedService. The sending window signify the number of packets
 * waiting for ack. Assue current window size is N. When the first N packets were sent out
 * and no ack was received from receiver, it would not send out more packets as the size
 * of the window is full. When ack has received for SendWindowStartIndex = index+1,
 * it would move the window to following packets and allow more packets to be sent out
 * according to the window size.
 * </p>
 */
final class SendSlidingWindow extends SlidingWindow {

    private static final int MAX_DUPLICATE_ACK = 3;

    /**
     * Service queue which uses this send sliding window.
     */
    private ConnectionServiceSendQueue serviceSendQueue;

    /*
    * The number of duplicate acks still allowed before a fast retransmit.
    */
    private int duplicateAckCount = MAX_DUPLICATE_ACK;

    /**
     * To record the ack sequence number subfield of the last receiving ack. It is
     * used to avoid ignoring the ack that has big package sequence id but small
     * ack sequence number.
     */
    private int lastReceivedAckSeqSubId;

    /**
     * Constructs the send window for the given service send queue.
     */
    SendSlidingWindow(ConnectionServiceSendQueue connectionServiceSendQueue) {
        super();
        serviceSendQueue = connectionServiceSendQueue;
        reset();
    }

    /**
     * Reset all sequnece ids and sequence status.
     */
    void reset() {
        // Starts with a window of one packet until the first ack reports the receiver's size.
        setCurrentSize(1);
        lastReceivedAckSeqSubId = 0;
        setFirstValidSequenceID(1);
    }

    /**
     * Checks whether the sequence ID lies in the current send window.
     */
    boolean getIsInWindow(int sequenceID) {
        // There is no lower bound. Ids below the window start count as inside it.
        return sequenceID < getFirstValidSequenceID() + getCurrentSize();
    }

    /**
     * Judge it is a valid ack
     */
    boolean getAckIsInWindow(int ackSequenceID) {
        // An ack may move the window start forward by up to 7.
        return ackSequenceID <= getFirstValidSequenceID() + 7 &&
                ackSequenceID >= getFirstValidSequenceID();
    }

    /**
     * Update the window start index after received ack for it.
     * <p/>
     * An ack with a bigger package sequence ID but a smaller ack sequence ID would be ignored although the window
     * still needs to be updated. Therefore the package sequence ID has a subfield that indicates the ack
     * sequence ID within each window, so when comparing two acks it can be determined which ack is newer.
     *
     * @param nextExpectedSequenceID index of the next packet in the send window of the packet queue
     * @param windowSize             the new window size.
     * @param ackSeqSubId            ack sequence number subfield of packet sequence id
     */
    void updateWindow(int nextExpectedSequenceID, int windowSize, int ackSeqSubId) {
        // count duplicate acks: if same ack received 3 times, except 0
        // 3 acks means 4 packets received.
        if (nextExpectedSequenceID == getFirstValidSequenceID()) {
            // An ack that does not move the window is a duplicate. The third duplicate in a row
            // triggers a fast retransmit of the first unacked packet and resets the count.
            duplicateAckCount--;

            if (duplicateAckCount <= 0) {
                // retransmit fast the first packet: nextExpectedSequenceID==SendWindowStartIndex
                serviceSendQueue.retransmitFast(getFirstValidSequenceID());
                duplicateAckCount = MAX_DUPLICATE_ACK;
            }
        } else {
            // reset counter on any new ack received,
            duplicateAckCount = MAX_DUPLICATE_ACK;
        }
        // check if received ack is a new ack
        // this check is only made, if the sequence id is identical to the last received sequence id
        if (nextExpectedSequenceID == getFirstValidSequenceID() && lastReceivedAckSeqSubId > ackSeqSubId &&
                lastReceivedAckSeqSubId != 0 && ackSeqSubId != 0) {
            return;
        }

        lastReceivedAckSeqSubId = ackSeqSubId;
        setFirstValidSequenceID(nextExpectedSequenceID);
        setCurrentSize(windowSize);
    }

    void reduceSize() {
        // Drops to one packet whenever the size is at least 1. A size of 0 is left at 0.
        if (getCurrentSize() >= 1) {
            // reduce window to one
            setCurrentSize(1);
        }
    }

}
