package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
 * Represents disconnect confirm packet.
 */
public class DisconnectConfPacket extends NXPacket {

    /**
     * Constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     */
    public DisconnectConfPacket(int aSource, int aDestination,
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
        // Construct tag 4 with no fields identifies the disconnect confirmation.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_disconnectConfirmation);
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
        aConnection.handleDisconnectConf();
        return true;
    }
}
