package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
 * <p> Title: PacketizableNXPacket</p>
 * <p> Description: PacketizableNXPacket is an abstract class which consists
 * methods for encoding complete / PacketList packets
 * </p>
 */
public abstract class PacketizableNXPacket extends NXPacket
{
    /**
     *
     *  Constructor
     * @param source id of the source
     * @param destination id of the destination
     * @param sessionID id of session
     * @param sequenceID id of current sequence
     */
    public PacketizableNXPacket(int source,
                                int destination,
                                long sessionID,
                                int sequenceID)
    {
        // Packets of this kind can be sent alone through encode or as one entry of a PacketList.
        super(source, destination, sessionID, sequenceID);
    }


    /**
     * Encode Data of this Packet. @see #encode, @see #encodePacketList.
     * @param anEncoder the encoder used for encoding the data
     * @throws EncodeDataException exceptions which can be thrown by the encoding
     */
    public abstract void encodeData(Encoder anEncoder) throws EncodeDataException;


    /**
     * @see NXPacket#encode(Encoder)
     */
    public final DatagramPacket encode(Encoder anEncoder) throws EncodeDataException
    {
        // Header, data and trailer must run in this order; encodeData writes into the open Data
        // tag.
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        encodeData(anEncoder);  // encode data
        finishNxServiceAndData(anEncodeBuffer);

        // return finished packet, do not transfer callback-data
        return anEncoder.finishEncode(false);
    }

    /**
     * Encodes the complete Packet List
     * @param anEncoder the encoder used for encoding the Packet List
     * @param aNXPacketList the Packet List to encode
     * @return the Packet List encoded
     * @throws EncodeDataException exceptions which can be thrown by the encoding
     */
    public static DatagramPacket encodePacketList(Encoder anEncoder,
            PacketList aNXPacketList)
    throws EncodeDataException
    {
        // Uses the list's own header, so source, destination, session and sequence id -1 come from
        // the PacketList.
        EncodeByteBuffer anEncodeBuffer = aNXPacketList.startNxServiceAndDataHeader(anEncoder);

        // Tag 21 marks a packet list; each entry is a SEQUENCE OF element holding its sequence id
        // and data.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_packetList); // tag PacketList

        // Bounded by the array size as well as by null from next, so at most 20 entries are
        // written.
        for (int i = 0; i < PacketList.getMAX_NUMBER_OF_FRAMES(); i++)
        {
            PacketizableNXPacket theListEntry = aNXPacketList.next();
            if (theListEntry == null)
                break;

            anEncodeBuffer.beginConstruct(0); // SEQUENCE OF TAG
            anEncodeBuffer.encodeUnsigned(0, theListEntry.getSequenceID());
            anEncodeBuffer.beginConstruct(1); // tag Data

            // Entries write their data into the same encoder buffer, nested in the entry's Data
            // tag.
            theListEntry.encodeData(anEncoder);

            anEncodeBuffer.endConstruct(); // end of tag Data
            anEncodeBuffer.endConstruct(); // SEQUENCE OF END TAG
        }

        anEncodeBuffer.endConstruct(); // tag PacketList

        aNXPacketList.finishNxServiceAndData(anEncodeBuffer);

        // return finished packetlist, _do_ transfer callback-data
        return anEncoder.finishEncode(true);
    }

}
