/*
 * Asks the server side to resolve a list of Integer host ids to IP addresses, and answers that
 * request when it arrives. encode writes each id inside the service header from NXPacket. On a
 * server temporary connection, receiveAction looks up each id through the connection manager and
 * builds a RemoteHostImpl for it. It then passes the collected hosts to sendHostListResolvAnswer.
 */
package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx_impl.RemoteHostImpl;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.temporary.ServerTemporaryConnection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * Represents a HostListResolvRequest packet
 * <p> Nothing here is thread safe !
 *     Be carefull, if two threads are using the same object
 *     at the same time
 */


public class HostListResolvRequestPacket extends NXPacket
{

    /**
     * Returns the stored list itself, so callers see and can change the ids the packet will
     * encode.
     */
    public  ArrayList getHostIdList() {
        return myHostIdList;
    }

    /**
     * Entries must be Integer objects; encode and receiveAction cast each one, and any other type
     * throws ClassCastException.
     */
    private ArrayList myHostIdList;


    /**
     *  Constructor
     * @param aHostIdList list of Integer host ids
     */
    public HostListResolvRequestPacket(int aSource,
                                       int aDestination,
                                       long aSessionID,
                                       int aSequenceID,
                                       ArrayList aHostIdList)
    {
        super(aSource, aDestination, aSessionID, aSequenceID);
        myHostIdList = aHostIdList;
    }


    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException
    {
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        anEncodeBuffer.beginConstruct(NXCoder.TAG_hostListResolvReq);
        for(int i = 0; i < myHostIdList.size(); i++) {
            anEncodeBuffer.beginConstruct(0);
            // Each id goes in its own construct 0 as unsigned field 0; for example, ids [3, 7]
            // give two constructs in list order.
            Integer theHostID = (Integer) myHostIdList.get(i);
            anEncodeBuffer.encodeUnsigned(0, theHostID.longValue());
            anEncodeBuffer.endConstruct();
        }
        anEncodeBuffer.endConstruct();
        finishNxServiceAndData(anEncodeBuffer);
        return anEncoder.finishEncode(false);
    }

    /**
     * Process the packet depending on the received packet type
     */
    public boolean receiveAction(Connection aConnection)
    {
        try {
            // The cast comes first, so a non-server connection returns false before any lookup is
            // made.
            ServerTemporaryConnection tConnection = (ServerTemporaryConnection) aConnection;
            // 16 is only the starting capacity; the list grows to hold one host per requested id.
            ArrayList myHostListResolved = new ArrayList(16);
            for (int i = 0; i < myHostIdList.size(); i++) {
                Integer theHostID = (Integer) myHostIdList.get(i);
                // The lookup result is used as returned, so every requested id gets an answer
                // entry, in request order.
                InetAddress theInetAddress = aConnection.getConnectionManager().getIPofRemoteHost(theHostID);
                Host  theHost = new RemoteHostImpl(new HostAddress(theHostID.intValue()), theInetAddress);
                myHostListResolved.add(theHost);
            }
            // The answer is sent once, as a single list, after every id has been looked up.
            tConnection.sendHostListResolvAnswer(myHostListResolved);
            return true;
        } catch (ClassCastException ex) {
            return false;
        }

    }

    public String toString()
    {
        return new StringBuffer().append(super.toString()).append(", HostIdListSize:").append(myHostIdList.size()).toString();
    }

}
