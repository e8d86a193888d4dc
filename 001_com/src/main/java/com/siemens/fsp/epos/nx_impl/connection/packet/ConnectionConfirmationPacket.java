package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * This packet represents the key exchange confirmation packet.
 * It contains the certificate and the public key
 * 
 */
public class ConnectionConfirmationPacket extends NXPacket {
    /**
     * The source IP of the associated connection request.
     */
    private InetAddress mySourceIP;

    /**
     * certificate in its encoded form.
     */
    private byte[] myCertificate;

    /**
     * public key in its encoded form.
     */
    private byte[] myPublicKey;

    /**
     * Constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     * @param aCertificate encoded certificate.
     * @param aPublicKey encoded public key.
     */
    public ConnectionConfirmationPacket(int aSource, int aDestination,
            long aSessionID, int aSequenceID, byte[] aCertificate,
            byte[] aPublicKey) {
        // Without a source IP the field stays null; getSourceIP then returns null.
        this(aSource, aDestination, aSessionID, aSequenceID, aCertificate,
             aPublicKey, null);
    }

    /**
     * Constructor.
     * @param aSource source number.
     * @param aDestination destination number.
     * @param aSessionID sessionID.
     * @param aSequenceID sequenceID.
     * @param aCertificate encoded certificate.
     * @param aPublicKey encoded public key.
     * @param aSourceIP the IP address of the source of the 
     *         associated connection request.
     */
    public ConnectionConfirmationPacket(int aSource, int aDestination,
            long aSessionID, int aSequenceID, byte[] aCertificate,
            byte[] aPublicKey, InetAddress aSourceIP) {
        // The byte arrays are stored as given; changes by the caller afterwards show in the
        // encoded packet.
        super(aSource, aDestination, aSessionID, aSequenceID);
        mySourceIP = aSourceIP;
        myCertificate = aCertificate;
        myPublicKey = aPublicKey;
    }

    /**
     * Encode connection confirmation packet.
     * @param anEncoder the Encoder to use
     * @return encoded packet.
     * @exception EncodeDataException in the case of error in the data encoding.
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        // Construct tag 1; certificate at index 0 and public key at index 1, and the source IP is
        // not sent.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_connectionConfirmation);
        anEncodeBuffer.encodeOctetString(0, getCertificate());
        anEncodeBuffer.encodeOctetString(1, getPublicKey());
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
        // The connection receives the whole packet so it can read the certificate, key and source
        // IP.
        aConnection.handleConnectionConfirmation(this);
        return true;
    }

    /**
     * Get certificate.
     * @return certificate.
     */
    public byte[] getCertificate() {
        return myCertificate;
    }

    /**
     * Get public Key.
     * @return public key.
     */
    public byte[] getPublicKey() {
        return myPublicKey;
    }

    /**
     * Get the IP address of the source of the associated connection
     * request.
     */

    public InetAddress getSourceIP() {
        return mySourceIP;
    }
}
