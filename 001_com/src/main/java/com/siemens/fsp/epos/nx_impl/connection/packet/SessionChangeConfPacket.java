package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
*	This packet class implements a session change confirmation packet. 
*/ 

public class SessionChangeConfPacket extends NXPacket {

    /**
    * Constructor
    */
    public SessionChangeConfPacket(int   aSource,
				   int   aDestination,
				   long  aSessionID,
				   int   aSequenceID,
				   byte[] aPublicKey,
				   byte[] aKeySignature)
    {
			super(aSource, aDestination, aSessionID, aSequenceID);
			myPublicKey = aPublicKey;
			myKeySignature = aKeySignature;
    }

    /**
     * @see Packet#encode
       @exception EncodeDataException if a encoder problem occurs.
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
	// The NX service and data header is opened before the construct, and it is closed by
	// finishNxServiceAndData after the construct ends.
	EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);

	// Construct tag 18 identifies a session change confirmation.
	anEncodeBuffer.beginConstruct(NXCoder.TAG_sessionChangeConf);

	// Both octet strings use field tag 0, so a decoder must tell the key from the signature by
	// position: key first, then signature.
	anEncodeBuffer.encodeOctetString(0, getPublicKey());
	anEncodeBuffer.encodeOctetString(0, getKeySignature());

	anEncodeBuffer.endConstruct();

	finishNxServiceAndData(anEncodeBuffer);

	// The key and signature arrays are stored and encoded by reference, so changes to them before
	// encoding show up in the packet.
	return anEncoder.finishEncode(false);
    }

    /**
     * @see Packet#receiveAction
     */
    public boolean receiveAction(Connection aConnection) {
	aConnection.handleSessionChangeConfPacket(this);
	return true;
    }

    /**
     * Get the public key of the sender of the session change confirmation packet.
     */
    public byte[] getPublicKey() {
	return myPublicKey;
    }

    /**
     * Returns the key signature.
     */
    public byte[] getKeySignature() {
	return myKeySignature;
    }

    private byte[] myPublicKey;
    private byte[] myKeySignature;

}
