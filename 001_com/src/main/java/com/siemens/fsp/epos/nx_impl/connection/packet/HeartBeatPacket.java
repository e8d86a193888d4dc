package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
 * This class represents a Heartbeat Packet sent with Number 1 and 2.<br>
 * The 1st heartbeat is the initial one, the 2nd heartbeat is sent as a
 * reminder, that the 1st HeartBeat was not answered
 */

public class HeartBeatPacket extends NXPacket {
    /**
     * this member shall receive the kind of heartbeat packet:
     *  'true' for an initial one, 'false' if it is sent only
     *   as a reminder
     */
    private boolean myIsOne;

    /**
     * Constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     * @param aIsOne flag to identify the kind of heart-beat ('true' is initial
     *               one; 'false' is reminder one)
     */
    public HeartBeatPacket(int aSource, int aDestination, long aSessionID,
            int aSequenceID, boolean aIsOne) {
        // The flag selects the construct tag, so it decides which heartbeat the receiver sees.
        super(aSource, aDestination, aSessionID, aSequenceID);
        myIsOne = aIsOne;
    }

    /**
     * Encode heart beat packet into datagram packet.
     * @param anEncoder the Encoder to use
     * @return datagram packet.
     * @exception EncodeDataException in case of error encoding the data.
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
        EncodeByteBuffer anEncodeBuffer 
            = super.startNxServiceAndDataHeader(anEncoder);

        // Tag 5 is the initial heartbeat and tag 6 the reminder; both bodies are empty, so the tag
        // is all that tells them apart.
        if (myIsOne) {
            anEncodeBuffer.beginConstruct(NXCoder.TAG_heartbeat1);
        } else {
            anEncodeBuffer.beginConstruct(NXCoder.TAG_heartbeat2);
        }
        anEncodeBuffer.endConstruct();
        finishNxServiceAndData(anEncodeBuffer);
        return anEncoder.finishEncode(false);
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket#receiveAction(com.siemens.fsp.epos.nx_impl.connection.Connection)
     */
    public boolean receiveAction(Connection aConnection) {
        /*
         * Incoming HeartBeat packets cause no action here
         */
        return true;
    }
    
    /**
     * @return the string representation of this NX packet
     */
    public String toString() {
        // The text follows the same flag as the encoded tag: Heartbeat1 for tag 5, Heartbeat2 for
        // tag 6.
        if (myIsOne) {
            return super.toString() + ", Heartbeat1";
        } else {
            return super.toString() + ", Heartbeat2";
        }        
    }

}
