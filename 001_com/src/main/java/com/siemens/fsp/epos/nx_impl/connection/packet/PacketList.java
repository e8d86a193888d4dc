package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;

import java.net.DatagramPacket;

/**
 *
 * Represents a PacketList<p>
 */

public class PacketList extends NXPacket
{
    /**
     * Upper bound on entries; add and next throw past it.
     */
    private final static int MAX_NUMBER_OF_FRAMES = 20;

    /** True, if this packet list is a proxy service. */
    private boolean myIsProxyService;

    /**
     * Slots are filled from 0 in order, so the first null marks the end of the used part.
     */
    private PacketizableNXPacket myFrameList[] = new PacketizableNXPacket[MAX_NUMBER_OF_FRAMES];

    private int myNextIndex = 0;

    private int myReadIndex = 0;

    /**
     *  Constructor
     */
    public PacketList(int aSource, int aDest, long aSessionID)
    {
        // A packet list always carries sequence id -1; each entry carries its own sequence id in
        // the list encoding.
        super(aSource, aDest, aSessionID, -1); // Packetlist always use the sequenceID -1
        // Starts as false, the base default, until setIsProxyService changes it.
        myIsProxyService = super.isProxyPacket();
    }

    /**
     * @see NXPacket#encode(Encoder)
     */
    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException
    {
        return PacketizableNXPacket.encodePacketList(anEncoder,
                this
        );
    }

    /**
     * Process the packet depending on the received packet type
     */
    public boolean receiveAction(Connection aConnection)
    {
        PacketizableNXPacket tPacket;
        int i = 0;
        // Stops at the first empty slot, so every added entry is handled no matter where the read
        // index stands.
        while(i < MAX_NUMBER_OF_FRAMES && myFrameList[i] != null)
        {
            tPacket = myFrameList[i];
            tPacket.receiveAction(aConnection);
            // Signalled after each entry so the thread supervision sees progress during long
            // lists.
            Kernel.getThreadSupervision().signal();
            i++;
        }
        return true;
    }

    public static final int getMAX_NUMBER_OF_FRAMES()
    {
        return MAX_NUMBER_OF_FRAMES;
    }




    /**
     * Add an entry to the PacketList
     *
     * @param anEntry to add to the PacketList
     */
    public boolean add(PacketizableNXPacket anEntry)
    {
        // is the entry allowed to add?
        if (myNextIndex >= MAX_NUMBER_OF_FRAMES)
            throw new IndexOutOfBoundsException();

        // store entry in the array
        myFrameList[myNextIndex++] = anEntry;

        // is the PacketList packet full
        return (myNextIndex >= MAX_NUMBER_OF_FRAMES) ? true : false;
    }

    /**
     * Read from the PacketList entry after entry, returns <CODE>null</CODE>, if all entries have been read.
     *
     * @return <CODE>PacketizableNXPacket</CODE> next entry of the PacketList or <CODE>null</CODE> if there aren't any more entries.
     */
    public PacketizableNXPacket next()
    {
        // is the read allowed?
        if (myReadIndex >= MAX_NUMBER_OF_FRAMES)
            throw new IndexOutOfBoundsException();

        // Returns null once every added entry has been read, which ends the loop in
        // encodePacketList.
        if (myReadIndex >= myNextIndex)
            return null;

        // Advances the read index, so a second encode of the same list sends no entries.
        return myFrameList[myReadIndex++];
    }

    /**
     * With this method it is possible to change the server side type of this object.
     * @param aIsProxyService Set this to true, if the packetList is a proxy service and wants use the specific
     * proxy channel.
     */
    public void setIsProxyService(boolean aIsProxyService)
    {
        myIsProxyService = aIsProxyService;
    }

    /**
     * Check if the NXPacket is a proxy service packet.
     * @return Returns true, if the Packetlist is a proxy service.
     * @see NXPacket#isProxyPacket()
     */
    public boolean isProxyPacket()
    {
        return myIsProxyService;
    }
}
