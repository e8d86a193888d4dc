package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * This packet contains the acknowledges according to NX dataProtocol definition.
 */
public class AcknowledgePacket extends PacketizableNXPacket {

    /**
     * the window size
     */
    private int myWindowSize;

    /**
     * the service this acknowledgement is for
     */
    private int myServiceID;
    /**
     * Sub-ID to determine the type (character) of the ACK
     */
    private int ackSeqSubId;
    /**
     * sub-ID value when no ACK sub-ID is used
     */
    public static final int ACK_SEQ_SUB_ID_NOT_USED = 0;
    /**
     * sub-ID of the initial ACK
     */
    public static final int INITIAL_ACK_SEQ_SUB_ID = 1;

    /**
     * Constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     * @param aWindowSize window size.
     * @param aService the service this acknowledgement is for
     * @param ackSeqSubId subID to tell the receiver the type of ACK and SEQID
     *
     */
    public AcknowledgePacket(int aSource, int aDestination,
                             long aSessionID, int aSequenceID,
                             int aWindowSize, int aService, int ackSeqSubId) {
        // Source, destination, session and sequence go to the common packet header; the fields
        // below only fill the acknowledge body.
        super(aSource, aDestination, aSessionID, aSequenceID);
        myWindowSize = aWindowSize;
        myServiceID = aService;
        this.ackSeqSubId = ackSeqSubId;
    }

    /**
     * Convenience constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     * @param aWindowSize window size.
     * @param aService the service this acknowledgement is for
     *
     */
    public AcknowledgePacket(int aSource, int aDestination,
            long aSessionID, int aSequenceID,
            int aWindowSize, int aService) {

        // Callers that need no ACK type get ACK_SEQ_SUB_ID_NOT_USED (0), so the sub-ID field is
        // always encoded with a defined value.
        this(aSource, aDestination, aSessionID, aSequenceID, aWindowSize, aService, ACK_SEQ_SUB_ID_NOT_USED);
    }

    /**
     * Constructor for all that are not part of a session.
     * @param aSequenceID sequenceID.
     * @param aWindowSize window size.
     * @param aService the service this acknowledgement is for
     * @param ackSeqSubId subID to tell the receiver the type of ACK and SEQID
     *
     */
    public AcknowledgePacket(int aSequenceID, int aWindowSize, int aService, int ackSeqSubId) {
        // Packets outside a session carry 0 for source, destination and session ID; only the
        // sequence ID is meaningful.
        super(0, 0, 0, aSequenceID);
        myWindowSize = aWindowSize;
        myServiceID = aService;
        this.ackSeqSubId = ackSeqSubId;
    }

    /**
     * Constructor for all that are not part of a session.
     * @param aSequenceID sequenceID.
     * @param aWindowSize window size.
     * @param aService the service this acknowledgement is for
     *
     */
    public AcknowledgePacket(int aSequenceID, int aWindowSize, int aService) {
        // Delegates with ACK_SEQ_SUB_ID_NOT_USED, as the session variant above does.
        this(aSequenceID, aWindowSize, aService, ACK_SEQ_SUB_ID_NOT_USED);
    }
    /**
     * Get the windowSize.
     * @return windowSize the windowSize.
     */
    public int getWindowSize() {
        return myWindowSize;
    }


    /**
     * Action to be executed at datagram receiving.
     * @param aConnection connection where action has to be executed.
     * @return true if ok or false if connection is already in error.
     */
    public boolean receiveAction(Connection aConnection) {
        // The acknowledgement is always handed to the connection and true is returned; no error
        // state is checked here.
        aConnection.handleAcknowledge(this);
        return true;
    }

    /**
     * Get the service this acknowledgement is for
     * @return the service this acknowledgement is for
     */
    public int getServiceID() {
        return myServiceID;
    }

    /** @return the ACK sub-ID */
    public int getAckSeqSubId() {
        return ackSeqSubId;
    }
    /**
     * Inquire, if the packet is to proxied to remote host.
     * @return true if proxied.
     */
    public boolean isProxyPacket() {
        // Whether the ACK is proxied depends only on the service ID, so a wrong service ID changes
        // routing.
        return ProxyService.isProxyService(myServiceID);
    }

    /**
     * Encode acknowledge packet data into encode buffer.
     * @param anEncoder the Encoder to use
     * @exception EncodeDataException in case of error encoding the data.
     */
    public void encodeData(Encoder anEncoder) throws EncodeDataException {
        EncodeByteBuffer aEncodeBuffer;
        aEncodeBuffer = anEncoder.getEncodeBuffer();
        // Construct tag 9 marks the acknowledge body; the receiver must decode the same tag and
        // field order.
        aEncodeBuffer.beginConstruct(NXCoder.TAG_acknowledge);
        // Field indexes 0, 1 and 2 are part of the wire format; adding a field needs a new index,
        // not a reordering.
        aEncodeBuffer.encodeSigned(0, getWindowSize());
        aEncodeBuffer.encodeSigned(1, getServiceID());
        aEncodeBuffer.encodeSigned(2, getAckSeqSubId());
        aEncodeBuffer.endConstruct();

    }

    /**
     * gives a informative object String.
     * @return info string.
     */
    public String toString() {

        // The ACK sub-ID is not part of this text, so two ACKs differing only in sub-ID print the
        // same.
        return super.toString() + ", ServID:" + ProxyService.serviceToString(myServiceID)
            + ", WinSize:" + myWindowSize;
    }
}
