package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * This class represents a broadcast Heartbeat Packet.
 * It will only be sent/received on a Broadcast connection and identifies it
 * 
 */

public class BCHeartBeatPacket extends NXPacket {
    /**
     * This member shall receive the hop count value.
     * The hop count specifies the number of IPRouter hops to which a
     * broadcast NX packet will be forwarded to other networks before being discarded
     */
    private int myHopCount;

    /**
     * the companion host inet address
     */
    private InetAddress myBroadcastInetAddress;

    /**
     * Constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     * @param aBroadcastInetAddress the inet address of the companion broadcast host
     * @param aHopCount hop count
     */
    public BCHeartBeatPacket(int aSource, int aDestination,
            long aSessionID, int aSequenceID, InetAddress aBroadcastInetAddress, int aHopCount) {
        // The broadcast address is kept only in this object; encode writes just the hop count.
        super(aSource, aDestination, aSessionID, aSequenceID);
        myBroadcastInetAddress = aBroadcastInetAddress;
        myHopCount = aHopCount;
    }

    /**
     * Encode heart beat packet into datagram packet.
     * @param anEncoder the Encoder to use
     * @return datagram packet.
     * @exception EncodeDataException in case of error encoding the data.
     */
    public DatagramPacket encode(Encoder anEncoder) 
                      throws EncodeDataException {
        // The header must be started before the body construct and finished after it, or the
        // datagram is malformed.
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);

        // Construct tag 19 identifies the broadcast heartbeat body; the hop count is its only
        // field, at index 0.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_bc_heartbeat);
        anEncodeBuffer.encodeSigned(0, getHopCount());
        anEncodeBuffer.endConstruct();

        finishNxServiceAndData(anEncodeBuffer);
        // The false argument is passed as for every other packet in this package.
        return anEncoder.finishEncode(false);
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket#receiveAction(com.siemens.fsp.epos.nx_impl.connection.Connection)
     */
    public boolean receiveAction(Connection aConnection) {

        // Every received broadcast heartbeat is reported to the connection; the hop count is not
        // looked at here.
        aConnection.handleBCHeartBeat();
        return true;
    }
    /**
     * Returns the InetAddress Object of the broadcast companion Host
     * @return the inetAddress object of the broadcast companion host
     */
    public InetAddress getBroadcastInetAddress() {
        return myBroadcastInetAddress;
    }
    /**
     * Returns the hop count value
     * @return hop count
     */
    public int getHopCount() {
        return myHopCount;
    }
    /**
     * Decrements the hop count value by one if it is positive.
     * @return true if there is a value redution possible (myHopCount > 0) 
     * otherwise false
     */
    public boolean decrementHopCount() {
        boolean bRet = false;
        // A hop count of 0 stays 0 and reports false, so a caller can stop forwarding instead of
        // going negative; for example 2 allows two more forwards.
        if (myHopCount > 0) {
            --myHopCount;
            bRet = true;
        }
        return bRet;        
    }
    
    /**
     * Lets the address be replaced after construction; encode does not use it.
     */
    public void setBroadcastInetAddress(InetAddress aBroadcastInetAddress) {
        myBroadcastInetAddress = aBroadcastInetAddress;
    }

    /**
     * @return the string representation of this NX packet
     */
    public String toString() {
        return super.toString() + ", HopCnt:" + myHopCount;
    }
}
