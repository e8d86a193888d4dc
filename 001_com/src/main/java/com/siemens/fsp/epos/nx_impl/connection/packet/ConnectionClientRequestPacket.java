package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * This packet represents the connection request of a client host.
 * 
 */
public class ConnectionClientRequestPacket extends NXPacket {
    /**
     * host address of the remote host
     */
    private Host myDesiredRemoteHost;

    /**
     * host address of the client host
     */
    private Host myClientAddress;

    /**
     * The local port at the client host
     */
    private int myClientPort;

    /**
     * Constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     * @param aDesiredRemoteHost desired remote host.
     * @param aClientAddress client host address.
     * @param aClientPort client host port.
     */
    public ConnectionClientRequestPacket(int aSource, int aDestination,
            long aSessionID, int aSequenceID, Host aDesiredRemoteHost, 
            Host aClientAddress, int aClientPort) {
        // Both hosts must be non-null with an InetAddress set before encode, since encode reads
        // their host IDs and addresses.
        super(aSource, aDestination, aSessionID, aSequenceID);
        myDesiredRemoteHost = aDesiredRemoteHost;
        myClientAddress = aClientAddress;
        myClientPort = aClientPort;
    }

    /**
     * Action to be executed at datagram receiving.
     * @param aConnection connection where action has to be executed.
     * @return true if ok or false if connection is already in error.
     */
    public boolean receiveAction(Connection aConnection) {
        // No action on the connection when this is received; always returns true.
        return true;
    }

    /**
     * Encode connection request packet data into datagram packet.
     * @param anEncoder the Encoder to use
     * @return datagram packet.
     * @exception EncodeDataException in case of error encoding the data.
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        // Construct tag 15; the indexes 0 to 4 pair each host ID with its address text, then the
        // port.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_connectionClientReq);
        anEncodeBuffer.encodeUnsigned(0, getDesiredHostAddress() );
        // The address is sent as its textual form in the platform default charset, not as raw
        // address bytes.
        anEncodeBuffer.encodeOctetString(1, getDesiredInetAddress().getHostAddress().getBytes());
        anEncodeBuffer.encodeUnsigned(2, getClientHostAddress() );
        anEncodeBuffer.encodeOctetString(3, getClientIpAddress().getHostAddress().getBytes());
        anEncodeBuffer.encodeUnsigned(4, getClientPort() );
        anEncodeBuffer.endConstruct();
        finishNxServiceAndData(anEncodeBuffer);
        return anEncoder.finishEncode(false);
    }

    /**
     * Get DesiredRemoteHostId.
     * @return desired remote host address, also existing is your
     * own host_Id, Broadcast or host_Id of a remote Host
     */
    public int getDesiredHostAddress() {
        // May also be the own host ID or the broadcast host ID, as isForMe checks.
        return myDesiredRemoteHost.getHostAddress().getHostId();
    }

    /**
     * Get CLientHostId.
     * @return client host address.
     */
    public int getClientHostAddress() {
        return myClientAddress.getHostAddress().getHostId();
    }

    /**
     * returns InetAddress of DesiredRemoteHost.
     * @return InetAddress of DesiredRemoteHost
     */
    public InetAddress getDesiredInetAddress() {
        return myDesiredRemoteHost.getInetAddress();
    }
    
    /**
     * Inquires, if this packet is addressed to a profile of my own host
     * or - in the case of broadcast host_id - explicitely to any one
     * @param anOwnHostAddress my own host address
     */
    public boolean isForMe(HostAddress anOwnHostAddress) {
       // 2123456789 is the broadcast host id
       return myDesiredRemoteHost.getHostAddress().getHostId() 
           == 2123456789
           || myDesiredRemoteHost.getHostAddress().getHostId() == anOwnHostAddress.getHostId();
    }

    /**
     * returns InetAddress of CLient Host.
     * @return InetAddress of CLient Host
     */
    public InetAddress getClientIpAddress() {
        return myClientAddress.getInetAddress();
    }
    
    /**
     * Set ClientIpAddress.
     * This function is used to change ClientIpAddress if the InetAddress is 
     * known only later.
     * @param aClientIpAddress the client ip address.
     */
    public void setClientIpAddress(InetAddress aClientIpAddress) {
        // Changes the shared client Host object itself, so anyone else holding that Host sees the
        // new address.
        myClientAddress.setInetAddress(aClientIpAddress);
    }

    /**
     * Get ClientPort.
     * @return client port.
     */
    public int getClientPort() {
        return myClientPort;
    }

    /**
     * Set ClientPort.
     * This function is use to change myClientPort.
     * @param aClientPort the client port to set
     */
    public void setClientPort(int aClientPort) {
        myClientPort = aClientPort;
    }
    
    /**
     * @return the string representation of this NX packet
     */
    public String toString() {
        return super.toString() + ", DesRemHost:" + myDesiredRemoteHost + ", CliAddr:" + myClientAddress
                 + ", CliPort:" + myClientPort;
    }
}
