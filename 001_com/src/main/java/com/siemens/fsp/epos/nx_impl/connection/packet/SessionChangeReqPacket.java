package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
*	This packet class implements a session change request packet. 
*/ 

public class SessionChangeReqPacket extends NXPacket {

    /**
    * Constructor
    */
    public SessionChangeReqPacket(int   aSource,
				   int   aDestination,
				   long  aSessionID,
				   int   aSequenceID,
				   byte[] aPublicKey)
    {
			super(aSource, aDestination, aSessionID, aSequenceID);
			myPublicKey = aPublicKey;
    }

    /**
     * @see Packet#encode
       @exception EncodeDataException if a encoder problem occurs.
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
	// Same framing as the confirmation packet: header first, then the construct, then
	// finishNxServiceAndData.
	EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);

	// Construct tag 14 identifies a session change request; it carries only the sender's public
	// key in field 0.
	anEncodeBuffer.beginConstruct(NXCoder.TAG_sessionChangeReq);

	anEncodeBuffer.encodeOctetString(0, getPublicKey());

	anEncodeBuffer.endConstruct();

	finishNxServiceAndData(anEncodeBuffer);

	// The encoder's finishEncode builds the datagram from the buffer filled above.
	return anEncoder.finishEncode(false);
    }

    /**
     * @see Packet#receiveAction
     */
    public boolean receiveAction(Connection aConnection) {
	aConnection.handleSessionChangeReqPacket(this);
	return true;
    }

    /**
     * Get the public key of the sender of the session change request packet.
     */
    public byte[] getPublicKey() {
	return myPublicKey;
    }

    private byte[] myPublicKey;
}
