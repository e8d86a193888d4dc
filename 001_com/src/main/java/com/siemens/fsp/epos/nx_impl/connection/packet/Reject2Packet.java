package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
 * Represents an Reject2 packet.
 * <p> Nothing here is thread safe !
 * Be carefull, if two threads are using the same object
 * at the same time
 */

public class Reject2Packet extends NXPacket
{
    /**
     * Must be non-null for encode; receiveAction passes it on as it is.
     */
    private AuthorisationInfo myAuthorisationInfo;

    /**
     *  Constructor
     * @param anAuthorisationInfo the authorisation info to transfer
     */
    public Reject2Packet(int aSource,
                         int aDestination,
                         long aSessionID,
                         int aSequenceID,
                         AuthorisationInfo anAuthorisationInfo)
    {
        super(aSource, aDestination, aSessionID, aSequenceID);
        myAuthorisationInfo = anAuthorisationInfo;
    }


    public DatagramPacket encode(Encoder anEncoder)
    throws EncodeDataException
    {
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        // The three fields below are written under context tags 0 to 2 in this order; the receiver
        // expects that order.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_reject2); // tag reject2, 0x14
        // encode Authorisationinfo
        AuthorisationInfo theAuthorisationInfo = getAuthorisationInfo();
        anEncodeBuffer.encodeUnsigned(0, theAuthorisationInfo.getAuthResult());
        // Sent as the bytes of the business channel string in the platform default charset.
        anEncodeBuffer.encodeOctetString(1, theAuthorisationInfo.getBusinessChannel().getBytes());
        anEncodeBuffer.encodeUnsigned(2, theAuthorisationInfo.getUTC());

        anEncodeBuffer.endConstruct();

        finishNxServiceAndData(anEncodeBuffer);

        // return finished packet, do not transfer callback-data
        return anEncoder.finishEncode(false);
    }

    /**
     * Process the packet depending on the received packet type
     */
    public boolean receiveAction(Connection aConnection)
    {
        // Works on any connection type, unlike the panel packets.
        aConnection.handleReject2(myAuthorisationInfo);
        return true;
    }

    /**
     * Returns the transfered authorisation info
     */
    public AuthorisationInfo getAuthorisationInfo()
    {
        return myAuthorisationInfo;
    }
}
