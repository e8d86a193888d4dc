package com.siemens.fsp.epos.nx_impl.security;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Logger;

import java.net.DatagramPacket;

/**
 * All PDUs are encoded into one reused array. createEncodeBuffer must be called before each PDU.
 * The packet from finishEncode wraps that array, so it must be sent before the next encode
 * overwrites it.
 */
public class Encoder
{
    private static Logger myLogger;

    private SecurityManager mySecurityManager;

    /**
	 * Buffer holding the encoded PDU, sized to the NX data fragment size.
	 */
	private byte[] myEncodedPDU;

    private EncodeByteBuffer myEncodeBuffer;
    private int myAgreedProtocolVersion;

    public Encoder (Logger aLogger, SecurityManager aSecurityManager)
    {
        myLogger                = aLogger;
        mySecurityManager       = aSecurityManager;

        // The array is sized once from the data fragment size, so a PDU with its security trailer
        // must fit in it.
        myEncodedPDU            = new byte[NX.getDataFragmentSize ()];
        // The version starts at the highest supported and only setAgreedProtocolVersion changes
        // it.
        myAgreedProtocolVersion = NXCoder.NX_PROTOCOL_MAX_SUPPORTED;
    }

    public Logger getLogger ()
    {
        return myLogger;
    }

    public EncodeByteBuffer getEncodeBuffer ()
    {
        // Null until createEncodeBuffer has been called.
        return myEncodeBuffer;
    }

    /**
     * <p>Closes the constructed encode tags</p>
     * <p>Generates MD5 token, if aAuth is <code>true</code></p>
     * <p>Delivers the encoded packet</p>
     * @param aAuth indicates whether a signature is to be created or not
     * @return the encoded packet
     * @throws EncodeDataException in case the encoding has gone wrong.
     */
    public DatagramPacket finishEncode (boolean aAuth) throws EncodeDataException
    {
        byte[] theSendMD5_Digest = null;

        // The length is taken before the trailer is appended. The digest therefore covers only the
        // payload bytes 0 to theDataLength, not the length field or the security block.
        int theDataLength = myEncodeBuffer.getUsedSize ();
        // The value written under tag 1 is the payload length just measured.
        myEncodeBuffer.encodeUnsigned (1, theDataLength); // sequence number
            myEncodeBuffer.beginConstruct (2);            // constructed: sequence security
        if (aAuth)
        {
                myEncodeBuffer.beginConstruct (1);        // constructed: sequence security.Token
                // The digest is computed after the length tag is already in the array but is
                // limited to theDataLength bytes, so appending the length does not change it.
                theSendMD5_Digest = mySecurityManager.generateMD5Token (myEncodedPDU, theDataLength);
                myEncodeBuffer.encodeOctetString (1, theSendMD5_Digest); // octet string: sequence security.Token.MD5
                myEncodeBuffer.endConstruct ();           // close sequence security.Token
        }
        else
        {
                myEncodeBuffer.beginConstruct (0);        // constructed: sequence security.noSecurity
                myEncodeBuffer.endConstruct ();           // close sequence security.noSecurity
        }
            myEncodeBuffer.endConstruct ();               // close sequence security
        // The length includes the trailer. DatagramPacket keeps a reference to myEncodedPDU rather
        // than a copy.
        DatagramPacket packet = new DatagramPacket(myEncodedPDU, myEncodeBuffer.getUsedSize());

        return packet;
    }

    /**
     * Creates an EncodeByteBuffer for the packet to be sent.
     * @return the created EncodeByteBuffer.
     */
    public EncodeByteBuffer createEncodeBuffer ()
    {
        myEncodeBuffer = Codec.createEncodeByteBuffer (myEncodedPDU);
        return myEncodeBuffer;
    }

    /**
     * set the protocol version to be sent in clear connection messages
     * @param aVersion the protocol version to be set
     */
    public void setAgreedProtocolVersion (int aVersion)
    {
        myAgreedProtocolVersion = aVersion;
    }

    /**
     * get the actual used protocol version for encoding clear connection messages
     * @return the actual used protocol version
     */
    public int getAgreedProtocolVersion ()
    {
        return myAgreedProtocolVersion;
    }
}
