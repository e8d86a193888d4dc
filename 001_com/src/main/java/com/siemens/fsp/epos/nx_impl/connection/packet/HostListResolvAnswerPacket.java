/*
 * Carries host ids paired with resolved IP addresses to the client and applies those addresses
 * when the packet arrives. Encoding writes one entry per host inside the service header that
 * NXPacket opens and closes. On receipt, the client connection's pending HostInfo list gets an
 * address for each entry whose host id matches. The connection is then told that the answer has
 * been processed.
 */
package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostInfo;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.temporary.ClientTemporaryConnection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;
import java.util.ArrayList;

public class HostListResolvAnswerPacket extends NXPacket
{

    /**
     * Holds Host entries; the constructor stores the caller's list as given, so later changes the
     * caller makes to it show up in encode and toString.
     */
    private ArrayList myHostList;


    /**
     *  Constructor
     * @param aHostList list of resolved hosts
     */
    public HostListResolvAnswerPacket(int aSource,
                                      int aDestination,
                                      long aSessionID,
                                      int aSequenceID,
                                      ArrayList aHostList)
    {
        super(aSource, aDestination, aSessionID, aSequenceID);
        myHostList = aHostList;
    }


    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException
    {
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        anEncodeBuffer.beginConstruct(NXCoder.TAG_hostListResolvAns);

        for(int i = 0; i < myHostList.size(); i++) {
            Host theHost = (Host) myHostList.get(i);
            // A null entry ends encoding, so hosts after it are not sent; for example, [A, null,
            // B] encodes only A.
            if(theHost == null) break;
            anEncodeBuffer.beginConstruct(0);
            anEncodeBuffer.encodeUnsigned(0, theHost.getHostAddress().getHostId());
            // The address is sent as the bytes of its text form, converted with the platform
            // default charset, not as raw address bytes.
            anEncodeBuffer.encodeOctetString(1, (theHost.getInetAddress().getHostAddress()).getBytes());
            anEncodeBuffer.endConstruct();
        }
        anEncodeBuffer.endConstruct();
        finishNxServiceAndData(anEncodeBuffer);
        // Single packets pass false here, while PacketList encoding passes true.
        return anEncoder.finishEncode(false);
    }

    /**
     * Process the packet depending on the received packet type
     */
    public boolean receiveAction(Connection aConnection)
    {
        try {
            // Only a client temporary connection can take this answer; any other connection type
            // throws ClassCastException, which is caught below.
            ClientTemporaryConnection tConnection = (ClientTemporaryConnection) aConnection;
            ArrayList hostlistToResolve = tConnection.getPanelListPending();
            for(int i = 0; i < myHostList.size(); i++) {
                //for every answer host resolve list
                Host theHostResolved = (Host) myHostList.get(i);
                for(int j = 0; j < hostlistToResolve.size(); j++) {
                    //find in request list for the resolvated ip address 
                    HostInfo theHostToResolve = (HostInfo)hostlistToResolve.get(j);
                    // Ids are compared as primitives. Every pending entry with a matching id is
                    // updated, and a pending host with no matching answer keeps its earlier
                    // address.
                    if(theHostResolved.getHostAddress().getHostId() == theHostToResolve.getHostAddress().getHostId()) {
                        // if host is in request list set ip address on hostInfo object
                        theHostToResolve.setInetAddress(theHostResolved.getInetAddress());
                    }
                }
            }

            // finish current host list request 
            tConnection.hostListAnswerProcessed();     
            
            // Reached only after hostListAnswerProcessed has run, which happens even when no ids
            // matched.
            return true;
        } catch (ClassCastException ex) {
            // A list entry of the wrong type also ends up here, possibly after some addresses have
            // already been set.
            return false;
        }
    }

    /**
     * Returns the transfered host list
     */
    public ArrayList getHostList()
    {
        return myHostList;
    }

    public String toString()
    {
        return new StringBuffer().append(super.toString()).append(", HostListSize:").append(myHostList.size()).toString();
    }
}
