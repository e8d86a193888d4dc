package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
 * This packet represents the key exchange key packet.
 * It contains the secret key encrypted with receiver's public key.
 * 
 */
public class ConnectionKeyPacket extends NXPacket {
    /**
     * key signature.
     */
    private byte[] myKeySignature;

    /**
     * Constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     * @param aKeySignature signature encrypted with receiver's public key.
     */
    public ConnectionKeyPacket(int aSource, int aDestination,
            long aSessionID, int aSequenceID, byte[] aKeySignature) {
        // The signature array is kept as given, not copied.
        super(aSource, aDestination, aSessionID, aSequenceID);
        myKeySignature = aKeySignature;
    }

    /**
     * Get key signature.
     * @return aKeySignature signature encrypted with receiver's public key.
     */
    public byte[] getKeySignature() {
        return myKeySignature;
    }

    /**
     * Encodes this packet.
     * @param anEncoder the Encoder to use
     * @return encoded packet.
     * @exception EncodeDataException in the case of error encoding the data.
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        // Construct tag 2 holds only the key signature, at index 0.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_connectionKeyExchange);
        anEncodeBuffer.encodeOctetString(0, getKeySignature());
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
        // The whole packet is passed so the connection can read the signature.
        aConnection.handleConnectionKey(this);
        return true;
    }
}
