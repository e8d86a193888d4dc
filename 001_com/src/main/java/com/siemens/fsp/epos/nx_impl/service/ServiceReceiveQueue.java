package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds received packets in four lists indexed by priority, from 0 to 3, and hands them out
 * highest priority first. Segmented messages are rebuilt from their segments when they are
 * fetched.
 */
public class ServiceReceiveQueue {
    //b ATTRIBUTES
    /**
     * The link to the packet service with which this
     * queue is associated
     */
    private PacketServiceImpl myPacketService;

    /**
     * The received messages ready to be read -
     * ordered by priority
     */
    private ArrayList[] myListOfReceiveDataPackets;
    private Logger myLogger;
    private static final int MAX_FETCHED_PACKETS = 10;
    //e ATTRIBUTES

    //b CONSTRUCTOR

    /**
     * Construct a new ServiceReceiveQueue associated to the
     * given PacketService
     */
    public ServiceReceiveQueue(PacketServiceImpl aPacketServiceImpl) {
        // Notifications go to this service, and destroy() sets it back to null.
        myPacketService = aPacketServiceImpl;
        myLogger = Logging.getLogger(NX.class.getName());
        // one list per priority (0..3)
        myListOfReceiveDataPackets = new ArrayList[4];
        for (int i = 0; i < 4; i++) {
            myListOfReceiveDataPackets[i] = new ArrayList(MAX_FETCHED_PACKETS);
        }
    }

    //e CONSTRUCTOR

    //b IMPLEMENTATION PUBLISHED METHODS & FUNCTIONS

    void addPacket(ServiceReceiveDataPacket aReceiveDataPacket) {
        // The priority is used directly as an array index, so any value outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        myListOfReceiveDataPackets[aReceiveDataPacket.getPriority()].add(aReceiveDataPacket);
        // Segments that are not the last one are only stored, so the client is woken once per
        // complete message.
        if (!aReceiveDataPacket.isSegmented() || aReceiveDataPacket.isLastSegment()) {
            // nach dem Empfang des kompletten Paketes
            myPacketService.notifyClientAboutDataAvailable();
        }
    }

    /**
     * Fetch the next data packet from this queue
     */
    PacketData fetchPacket() {
        ServiceReceiveDataPacket theReceivePacketData = null;

        // a list emptied between size() and get() ends the search with null
        try {
            // Searches from priority 3 down to 0, so a higher-priority packet is always returned
            // before any lower one.
            for (int i = 4 - 1; i >= 0; i--) {
                if (myListOfReceiveDataPackets[i].size() > 0) {
                    theReceivePacketData = (ServiceReceiveDataPacket) myListOfReceiveDataPackets[i].get(0);
                    if (theReceivePacketData != null) {
                        if (!theReceivePacketData.isSegmented()) {
                            myListOfReceiveDataPackets[i].remove(0);
                            return theReceivePacketData.fetchPacketData();
                        }
                        // The head of this list is a segment, so the whole message is reassembled
                        // instead of returning one piece.
                        return fetchSegmentedPacket(i);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
        }
        return null;
    }

    /**
     * Rebuilds one message at the given priority. The first segment flagged as last decides the
     * host, and every earlier entry from that host and priority is concatenated in list order.
     * Example: segments of 100, 100 and 40 bytes give a 240-byte array. Returns null while no last
     * segment has arrived.
     */
    private PacketData fetchSegmentedPacket(int aPriority) {
        PacketData thePacketData = null;
        int theLastSegmentIndex = 0;
        byte[] theData = null;
        int theOffset = 0;
        int theSize = myListOfReceiveDataPackets[aPriority].size();
        if (theSize == 0) {
            return null;
        }
        // Works on a snapshot, so removing entries from the live list below does not shift the
        // indices used here.
        ServiceReceiveDataPacket[] theReceivePacketData = (ServiceReceiveDataPacket[]) myListOfReceiveDataPackets[aPriority].toArray(new ServiceReceiveDataPacket[theSize]);

        int theHostWithCompleteMessage = -1;
        int theCompleteMessagePriority = 0;
        int i;
        for (i = 0; i < theSize; i++) {
            if (theReceivePacketData[i].isLastSegment()) {
                theHostWithCompleteMessage = theReceivePacketData[i].getPacketData().getHostAddress().getHostId();
                theCompleteMessagePriority = theReceivePacketData[i].getPriority();
                theLastSegmentIndex = i;
                break;
            } else if (!theReceivePacketData[i].isSegmented()) {
                // only the case, that unsegmented and segmented messages intermix
                myListOfReceiveDataPackets[aPriority].remove(i);
                // No entry before i has been removed yet, so the live index i still points at this
                // packet.
                return theReceivePacketData[i].fetchPacketData();
            }
        }
        // no segment has the isLastSegment-Flag set, therefore no message could be completely reassembled. 
        if (theHostWithCompleteMessage == -1) {
            return null;
        }

        int theDataLength = 0;
        for (i = 0; i <= theLastSegmentIndex; i++) {
            if ((theReceivePacketData[i].getPacketData().getHostAddress().getHostId() == theHostWithCompleteMessage) && (theReceivePacketData[i].getPriority() == theCompleteMessagePriority)) {
                theDataLength += theReceivePacketData[i].getDataLength();

                // use 'isLastSegment' flag to indicate the maximum 'theLastSegmentIndex' of 'theReceivePacketData'
                if (theReceivePacketData[i].isLastSegment()) {
                    // The length is complete only when the last segment is reached, so the buffer
                    // is allocated there.
                    theData = new byte[theDataLength];
                }
            }
        }

        // no segment has the isLastSegment-Flag set for the right host and priority, therefore no message could be completely reassembled. 
        if (theData == null) {
            return null;
        }

        int expectedSegment = 0;
        boolean errorOccured = false;
        for (i = 0; i <= theLastSegmentIndex; i++) {
            if ((theReceivePacketData[i].getPacketData().getHostAddress().getHostId() == theHostWithCompleteMessage) && (theReceivePacketData[i].getPriority() == theCompleteMessagePriority)) {
                thePacketData = theReceivePacketData[i].fetchPacketData();
                System.arraycopy(thePacketData.getData(), 0, theData, theOffset, thePacketData.getData().length);
                theOffset += thePacketData.getData().length;
                // Removal goes by identity lookup because earlier removals have already shifted
                // positions in the live list.
                int theRemoveIndex = myListOfReceiveDataPackets[aPriority].indexOf(theReceivePacketData[i]);
                myListOfReceiveDataPackets[aPriority].remove(theRemoveIndex);
                if (myLogger.isLoggable(Level.DEBUG)) {
                    myLogger.logp(Level.DEBUG, getClass().getName(), "fetchSegmentedPacket ",
                    " HO : " + thePacketData.getHostAddress().getHostId() + " SV : " + ProxyService.serviceToString(myPacketService.getServiceID()) +
                    " Seg.Nbr. : " + theReceivePacketData[i].getSegmentNumber() + " isLastSeg.: " + theReceivePacketData[i].isLastSegment() +
                    " Seq.ID: " + theReceivePacketData[i].getSequenceID());
                }
                // Segment numbers are expected to run 0, 1, 2 and so on. A gap is only logged
                // below, and the message is still returned.
                if (theReceivePacketData[i].getSegmentNumber() != expectedSegment) {
                    errorOccured = true;
                }                
                expectedSegment++;
            }
        }
        if (thePacketData != null) {
            if (errorOccured) {
            	if (myLogger.isLoggable(Level.ERROR)) {
            		myLogger.logp(Level.ERROR, getClass().getName(), "fetchSegmentedPacket ", "Unexpected segment number");
            	}
            }
            return new PacketData(theData, thePacketData);
        }
        if (myLogger.isLoggable(Level.ERROR)) {
        	myLogger.logp(Level.ERROR, getClass().getName(), "fetchSegmentedPacket ", " thePacketData is null");
        }
        return null;
    }

    /**
     * Fetch up to MAX_FETCHED_PACKETS data packets from this queue;
     * the client is notified again if the limit was reached
     */
    PacketData[] fetchAllPacket() {
        // Stops at MAX_FETCHED_PACKETS. If the limit is reached, the client is notified again so
        // it comes back for the rest.
        ArrayList theFetchedPacketDataList = new ArrayList(MAX_FETCHED_PACKETS);
        int thePacketCount = 0;
        PacketData theNextPacketData = null;
        do {
            theNextPacketData = fetchPacket();
            if (theNextPacketData != null) {
                theFetchedPacketDataList.add(theNextPacketData);
                thePacketCount++;
            }

        } while (theNextPacketData != null && thePacketCount < MAX_FETCHED_PACKETS);
        if (thePacketCount >= MAX_FETCHED_PACKETS) {
            myPacketService.notifyClientAboutDataAvailable();
        }

        if (theFetchedPacketDataList.size() > 0) {
            return (PacketData[]) theFetchedPacketDataList.toArray(new PacketData[theFetchedPacketDataList.size()]);
        } else {
            // Returns an empty array rather than null when nothing is ready.
            return new PacketData[0];
        }
    }

    /**
     * Returns true if this queue contains no data to fetch
     */
    boolean isEmpty() {
        return (getSize() == 0);
    }

    /**
     * Removes all queued packets received from the given companion host.
     */
    void removeMessages(int anCompanionHostAddress) {
        for (int i = 0; i < 4; i++) {
            Iterator theIterator = myListOfReceiveDataPackets[i].iterator();
            while (theIterator.hasNext()) {
                ServiceReceiveDataPacket theReceivePacketData = (ServiceReceiveDataPacket) theIterator.next();
                // The companion host is matched against the host id of each packet's sender, at
                // every priority.
                if (theReceivePacketData.getPacketData().getHostAddress().getHostId() == anCompanionHostAddress) {
                    theIterator.remove();
                }
            }
        }
    }

    private int getSize() {
        int theSize = 0;
        for (int i = 0; i < 4; i++) {
            theSize += myListOfReceiveDataPackets[i].size();
        }
        return theSize;
    }

    //e IMPLEMENTATION PUBLISHED METHODS & FUNCTIONS

    //b IMPLEMENTATION ABSOLUTELY NECESSARY

    void destroy() {
        myPacketService = null;
        for (int i = 0; i < myListOfReceiveDataPackets.length; i++) {
            myListOfReceiveDataPackets[i].clear();
        }
    }

    //e IMPLEMENTATION ABSOLUTELY NECESSARY

}
