package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * This class represents the config info response message, which is
 * sent to broadcast companion host during Broadcast Connection Setup.
 * It is sent as the response to the receiving of the ConfigInfo
 * message.
 */
public class ConfigInfoResponse extends NXPacket{
    /**
     * The timestamp is needed in order to identify that the send ConfigInfo 
     * corresponds to the received ConfigInfoResponse. 
     * It would be enough if it is a long number uniquely identifying the request - response pair
     */
    private long timestamp;

    /**
     * The address is only for reference, not required for data traffic
     */
    private InetAddress partnerAddress;

    /**
     * Constructor.
     * @param aTimestamp the timestamp of the ConfigInfo
     * @param aPartnerAddress the partner inet address
     */
    public ConfigInfoResponse(long aTimestamp, InetAddress aPartnerAddress) {
        /*
         * the parameter for the NXPacket constructor will not be used and so set to 0
         */
        super(0, 0, 0, 0);
        // The timestamp must be copied from the ConfigInfo it answers, or the sender cannot pair
        // the two.
        this.timestamp = aTimestamp;
        // Kept for reference only; it is not encoded.
        this.partnerAddress = aPartnerAddress;
    }

    /**
     * Action to be executed at datagram receiving.
     * @param aConnection connection where action has to be executed.
     * @return true if ok or false if connection is already in error.
     */
    public boolean receiveAction(Connection aConnection) {
        // No action on the connection; always returns true.
        return true;
    }
    /**
     * The timestamp identifies the request/response pair.
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Encodes this config info response packet.
     * @param anEncoder the Encoder to use
     * @return the encoded data as DatagramPacket
     * @exception EncodeDataException encode exception
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
        EncodeByteBuffer anEncodeBuffer 
            = super.startNxServiceAndDataHeader(anEncoder);
        // Construct tag 25 separates the response from ConfigInfo (24), which has the same single
        // timestamp field.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_configInfoResponse);
        // The echoed timestamp is encoded unsigned, as in ConfigInfo.
        anEncodeBuffer.encodeUnsigned(0, getTimestamp());
        anEncodeBuffer.endConstruct();
        finishNxServiceAndData(anEncodeBuffer);
        return anEncoder.finishEncode(false);       
    }
    
    /*
     * Returns the InetAddress object of the broadcast partner known at 
     * the 'sending time' of this config info response
     * 
     * @return the broadcast partner InetAddress
     */
    public InetAddress getPartnerAddress() {
        return partnerAddress;
    }
    
    /**
     * @return the string representation of this NX packet
     */
    public String toString() {
        // Throws NullPointerException when the partner address is null.
        return super.toString() + ", timestamp:" + timestamp + ", partnerAddress:" + partnerAddress.toString();
    }

}
