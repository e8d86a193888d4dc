package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
 * Represents disconnect request packet.
 * 
 */
public class DisconnectRequestPacket extends NXPacket {

    /**
     * Constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     */
    public DisconnectRequestPacket(int aSource, int aDestination,
            long aSessionID, int aSequenceID) {
        // Carries only the common header; the body is empty.
        super(aSource, aDestination, aSessionID, aSequenceID);
    }

    /**
     * Encode the packet.
     * @param anEncoder the Encoder to use
     * @return datagram packet.
     * @exception EncodeDataException in case of error encoding the data.
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        // Construct tag 3 with no fields identifies the disconnect request; the confirmation uses
        // 4.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_disconnectRequest);
        anEncodeBuffer.endConstruct();
        finishNxServiceAndData(anEncodeBuffer);
        return anEncoder.finishEncode(false);
    }

    /**
     * Action to be executed at datagram receiving.
     * @param aConnection connection where action has to be executed.
     * @return true if ok or false if connection is already in error.
     */
    public boolean receiveAction(Connection aConnection) {
        // Always reported to the connection; returns true.
        aConnection.handleDisconnectRequest();
        return true;
    }
}
