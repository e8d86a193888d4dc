package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * This packet represents the connection request.
 * 
 */
public class ConnectionRequestPacket extends NXPacket {
    /**
     * source port.
     */
    private int mySourcePort;

    /**
     * source IP address.
     */
    private InetAddress mySourceIP;

    /**
     * Constructor of a connection request packet.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     * @param aSourcePort source port.
     * @param aSourceIP IP address.
     */
    public ConnectionRequestPacket(int aSource, int aDestination,
            long aSessionID, int aSequenceID, int aSourcePort,
            InetAddress aSourceIP) {
        // Source port and IP are stored only locally; encode sends an empty body.
        super(aSource, aDestination, aSessionID, aSequenceID);
        mySourcePort = aSourcePort;
        mySourceIP = aSourceIP;
    }

    /**
     * Encode connection request packet.
     * @param anEncoder the Encoder to use
     * @return encoded packet.
     * @exception EncodeDataException in case of error encoding the data.
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        // Construct tag 0 with no fields; the header alone carries the request.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_connectionRequest);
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
        // The connection gets the packet so it can read the source port and IP.
        aConnection.handleConnectionRequest(this);
        return true;
    }

    /**
     * Get source port.
     * @return source port.
     */
    public int getSourcePort() {
        return mySourcePort;
    }

    /**
     * Get source IP address.
     * @return source IP address.
     */
    public InetAddress getSourceIP() {
        return mySourceIP;
    }

    /**
     * @return the string representation of this NX packet
     */
    public String toString() {
        return super.toString() + ", SrcIP:" + mySourceIP + ", SrcPort:" + mySourcePort;
    }
}
