package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * This class represents the config info message, which is 
 * sent to broadcast companion host during Broadcast Connection
 * Setup, in order to learn the Broadcast Inet address
 * 
 */
public class ConfigInfo extends NXPacket {
    /**
     *  The timestamp is needed in order to identify that the send ConfigInfo 
     *  corresponds to the received ConfigInfoResponse  
     */
    private long timestamp;
    
    /**
     *  the inet address of the broadcast partner
     *  */
    private InetAddress partnerAddress;

    /**
     * Constructor.
     * @param aTimestamp the timestamp of the ConfigInfo
     * @param aPartnerAddress the partner inet address
     */
    public ConfigInfo(long aTimestamp, InetAddress aPartnerAddress) {
        /*
         * the parameter for the NXPacket constructor will not be used and so set to 0
         */
        super(0, 0, 0, 0);
        // The timestamp is the only value sent; the receiver returns it in ConfigInfoResponse so
        // both can be paired.
        this.timestamp = aTimestamp;
        // The partner address stays local and is not encoded.
        this.partnerAddress = aPartnerAddress;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket#receiveAction(com.siemens.fsp.epos.nx_impl.connection.Connection)
     */
    public boolean receiveAction(Connection aConnection) {
        // Receiving a ConfigInfo triggers nothing on the connection here; always returns true.
        return true;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket#encode(com.siemens.fsp.epos.nx_impl.security.Encoder)
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
        EncodeByteBuffer anEncodeBuffer 
            = super.startNxServiceAndDataHeader(anEncoder);
        // Construct tag 24 is the ConfigInfo body; ConfigInfoResponse uses 25 with the same
        // layout, so the tags are all that tell them apart.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_configInfo);
        // Encoded unsigned, so the timestamp is expected to be non-negative.
        anEncodeBuffer.encodeUnsigned(0, getTimestamp());
        anEncodeBuffer.endConstruct();
        finishNxServiceAndData(anEncodeBuffer);
        return anEncoder.finishEncode(false);       
    }
    /**
     * The timestamp identifies the request/response pair.
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }
    
    /**
     * @return the string representation of this NX packet
     */
    public String toString() {
        // Throws NullPointerException when the partner address is null.
        return super.toString() + ", timestamp:" + timestamp + ", partnerAddress:" + partnerAddress.toString();
    }

    /*
     * Returns the InetAddress object of the broadcast partner known at 
     * the 'sending time' of this config info
     * 
     * @return the broadcast partner InetAddress
     */
    public InetAddress getPartnerAddress() {
        return partnerAddress;
    }

}
