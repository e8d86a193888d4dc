package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.net.DatagramPacket;

/**
 * Base of every NX packet: holds the header fields and writes the NXServiceAndData frame that each
 * subclass fills with its own Data part.
 */
public abstract class NXPacket
{
    private int mySource;

    private int myDestination;

    private long mySessionID;

    private int mySequenceID;

    protected NXPacket(int aSource, int aDestination, long aSessionID, int aSequenceID)
    {
        mySource = aSource;
        myDestination = aDestination;
        mySessionID = aSessionID;
        mySequenceID = aSequenceID;
    }

    /**
     * Process the packet depending on the received packet type
     */
    public abstract boolean receiveAction(Connection aConnection);

    /**
     * Encodes the NXPacket
     * @param anEncoder the encoder used for encoding the NXPacket
     * @return the encoded NXPacket as DatagramPacket
     * @throws EncodeDataException exceptions which can be thrown by the encoding
     */
    public abstract DatagramPacket encode(Encoder anEncoder) throws EncodeDataException;

    /**
     * Act on the start NXServiceAndData part of the encoding
     * 
     * StartSection: <br>
     * anEncodeBuffer.beginConstruct( tag NXServiceAndData ) <br>
     * anEncodeBuffer.encodeUnsigned( header fields ) <br>
     * anEncodeBuffer.beginConstruct( tag Data ) <br> <br>
     * Data part encoded by each msg <br><br>
     * EndSection: <br>
     * anEncodeBuffer.endConstruct( Data ) <br>
     * anEncodeBuffer.endConstruct( NXServiceAndData ) <br>
     * 
     * @param anEncoder the encoder used for encoding the NXPacket
     * @return the encode buffer positioned inside the Data tag
     * @throws EncodeDataException exceptions which can be thrown by the encoding
     */
    public EncodeByteBuffer startNxServiceAndDataHeader(Encoder anEncoder) throws EncodeDataException
    {
        // The version is read from the encoder, so one packet object may encode differently on
        // different encoders.
        int myProtocolVersion = anEncoder.getAgreedProtocolVersion();

        Logger myLogger = anEncoder.getLogger();
        // Built only at DEBUG, so the string is not assembled in normal running.
        if (myLogger != null && myLogger.isLoggable(Level.DEBUG))
        {
            myLogger.logp(Level.DEBUG, getClass().getName(), "startNxServiceAndDataHeader:",
                    new StringBuffer().append(", myVersion:").append(myProtocolVersion)
                    .append(" , Src:").append(mySource)
                    .append(" ,SessID: ").append(mySessionID)
                    .append(" , SeqID:").append(getSequenceID())
                    .append(", ").append(toString())
                    .toString());
        }

        EncodeByteBuffer anEncodeBuffer;
        anEncodeBuffer = anEncoder.createEncodeBuffer();
        // Opens two constructs; finishNxServiceAndData must be called once per packet to close
        // both, or the encoding stays unbalanced.
        anEncodeBuffer.beginConstruct(0); // tag NXServiceAndData
        anEncodeBuffer.encodeUnsigned(0, myProtocolVersion); // tag ProtocolVersion
        anEncodeBuffer.encodeUnsigned(1, getSource()); // [ tag Source
        anEncodeBuffer.encodeUnsigned(2, getDestination()); // tag Dest ]
        anEncodeBuffer.encodeUnsigned(3, getSessionID()); // [ tag Session
        anEncodeBuffer.encodeUnsigned(4, getSequenceID()); // tag Sequence ]
        // Left open on return; the subclass writes its payload inside this Data tag.
        anEncodeBuffer.beginConstruct(5); // tag Data

        return anEncodeBuffer;
    }

    /**
     * Act on the "finish NXServiceAndData" part of the encoding. See also {@link #startNxServiceAndDataHeader(Encoder)}.
     */
    public EncodeByteBuffer finishNxServiceAndData(EncodeByteBuffer anEncodeBuffer) throws EncodeDataException
    {
        // Closes in reverse order of opening: Data first, then NXServiceAndData.
        anEncodeBuffer.endConstruct(); // end of tag Data
        anEncodeBuffer.endConstruct(); // end of tag NXServiceAndData

        return anEncodeBuffer;
    }

    public int getSequenceID()
    {
        return mySequenceID;
    }

    public int getDestination()
    {
        return myDestination;
    }

    public int getSource()
    {
        return mySource;
    }

    public long getSessionID()
    {
        return mySessionID;
    }

    /**
     * Set the transfer partner of this packet
     */
    public void setDestination(int aDestination)
    {
        myDestination = aDestination;
    }

    public void setSequenceID(int aSequenceID)
    {
        mySequenceID = aSequenceID;
    }

    /**
     * Set the SessionID
     */
    public void setSessionID(long aSessionID)
    {
        mySessionID = aSessionID;
    }

    public void setSource(int aSource)
    {
        mySource = aSource;
    }

    /**
     * Returns if the packet is a proxy packet
     * @return By default false
     * */
    public boolean isProxyPacket()
    {
        return false;
    }

    /**
     * Additional method for the proxy packet, does nothing by default
     */
    public void setDatagramPacket(DatagramPacket encodeNXPacket)
    {

    }

    /**
     * Additional method for the proxy packet
     * @return Simply return null.
     */
    public DatagramPacket getDatagramPacket()
    {
        return null;
    }

    public String toString()
    {
        // A destination of Integer.MAX_VALUE is shown as 0 in the text only; the field keeps its
        // value.
        int theDest = myDestination;
        String theName = getClass().getName();
        // Keeps only the simple class name, for example "RejectPacket".
        theName = theName.substring(theName.lastIndexOf(".") + 1);
        if (theDest == Integer.MAX_VALUE)  theDest = 0;
        return new StringBuffer().append("").append(theName)
        .append(", Src:").append(mySource)
        .append(", Dst:").append(theDest)
        .append(", SeqID:").append(mySequenceID)
        .append(", SesID:").append(mySessionID)
        .toString();
    }

}
