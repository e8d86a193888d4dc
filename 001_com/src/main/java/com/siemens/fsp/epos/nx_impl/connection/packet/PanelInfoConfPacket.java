/*
 * Sends the list of a partner's hosts together with the CAP's own host id and address, and on the
 * client decides how that list gets its IP addresses. The wire layout depends on the agreed
 * protocol version. Up to NX_PROTOCOL_V4 each host carries its address text, while later versions
 * carry an offline flag instead. On receipt, older versions pass the list straight to
 * setPanelInfo. Newer versions store it as pending and ask for addresses with a host list resolve
 * request, falling back to the bare list if that request cannot be sent.
 */
package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostInfo;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.temporary.ClientTemporaryConnection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.ArrayList;

public class PanelInfoConfPacket extends NXPacket
{

    /**
     * Holds HostInfo entries; on receipt, this same list object is passed to the connection.
     */
    private ArrayList myHostInfoList;
    // hack for supporting client centric panel
    private HostAddress myCAPhostAddress;
    /**
     * The two CAP fields are set only by the seven-argument constructor; the five-argument one
     * leaves them null.
     */
    private InetAddress myCAPinetAddress;


    /**
     *  Constructor
     * @param aHostInfoList list of host infos
     */
    public PanelInfoConfPacket(int aSource,
                               int aDestination,
                               long aSessionID,
                               int aSequenceID,
                               ArrayList aHostInfoList)
    {
        super(aSource, aDestination, aSessionID, aSequenceID);
        myHostInfoList = aHostInfoList;
    }

    public PanelInfoConfPacket(int aSource,
                               int aDestination,
                               long aSessionID,
                               int aSequenceID,
                               ArrayList aHostInfoList,
                               HostAddress aCAPhostAddress,
                               InetAddress aCAPinetAddress)
    {
        super(aSource, aDestination, aSessionID, aSequenceID);
        myHostInfoList = aHostInfoList;
        myCAPhostAddress = aCAPhostAddress;
        myCAPinetAddress = aCAPinetAddress;
    }


    public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException
    {
        // Without both CAP fields nothing is encoded and null is returned, so a packet from the
        // five-argument constructor yields no datagram.
        if (myCAPhostAddress == null ||
            myCAPinetAddress == null) {
                return null;
        }
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);
        anEncodeBuffer.beginConstruct(NXCoder.TAG_hostListConf);
        // Construct 0 describes the CAP itself: unsigned field 0 holds its host id and field 1
        // holds the text form of its address as bytes.
        anEncodeBuffer.beginConstruct(0);
        anEncodeBuffer.encodeUnsigned(0, myCAPhostAddress.getHostId());
        anEncodeBuffer.encodeOctetString(1, (myCAPinetAddress.getHostAddress()).getBytes());
        anEncodeBuffer.endConstruct();

        // Construct 1 holds one construct 0 per listed host.
        anEncodeBuffer.beginConstruct(1);
        // The version comes from the encoder, so the same packet encodes differently depending on
        // the agreed version.
        if(anEncoder.getAgreedProtocolVersion() <= NXCoder.NX_PROTOCOL_V4) {
            for(int i = 0; i < myHostInfoList.size(); i++) {
                HostInfo theHostInfo = (HostInfo) myHostInfoList.get(i);
                anEncodeBuffer.beginConstruct(0);
                anEncodeBuffer.encodeUnsigned(0, theHostInfo.getHostAddress().getHostId());
                anEncodeBuffer.encodeOctetString(1, (theHostInfo.getInetAddress().getHostAddress()).getBytes());
                // hack for the client proxy tunneling:
                // myConnectionType is available after the CAP set it. 
                anEncodeBuffer.beginConstruct(2);
                // The connection type travels as the tag number of an empty construct; for
                // example, toInt() returning 2 yields an empty construct tagged 2 inside field 2.
                anEncodeBuffer.beginConstruct(theHostInfo.getConnectionType().toInt());
                anEncodeBuffer.endConstruct();
                anEncodeBuffer.endConstruct();
                anEncodeBuffer.endConstruct();
            }
        } else {
            for(int i = 0; i < myHostInfoList.size(); i++) {
                HostInfo theHostInfo = (HostInfo) myHostInfoList.get(i);
                anEncodeBuffer.beginConstruct(0);
                anEncodeBuffer.encodeUnsigned(0, theHostInfo.getHostAddress().getHostId());
                // Newer versions send no address here; the receiver resolves addresses separately,
                // by host id.
                anEncodeBuffer.encodeBoolean(1, theHostInfo.getIsOffline());
                // hack for the client proxy tunneling:
                // myConnectionType is available after the CAP set it.
                anEncodeBuffer.beginConstruct(2);
                anEncodeBuffer.beginConstruct(theHostInfo.getConnectionType().toInt());
                anEncodeBuffer.endConstruct();
                anEncodeBuffer.endConstruct();
                anEncodeBuffer.endConstruct();
            }
        }
        // Closes construct 1; the next call closes the TAG_hostListConf construct, and only then
        // is the service header finished.
        anEncodeBuffer.endConstruct();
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
            // Only a client temporary connection accepts this packet; any other type returns false
            // through the caught ClassCastException.
            ClientTemporaryConnection tConnection = (ClientTemporaryConnection) aConnection;

            // Branches on the version agreed on the receiving connection, mirroring the split used
            // in encode.
            if(tConnection.getAgreedProtocolVersion() <=NXCoder.NX_PROTOCOL_V4)
               tConnection.setPanelInfo(myHostInfoList); // just pass the host list on

            else {
                // request real ip addresses from CAP
                tConnection.setPanelListPending(myHostInfoList);
                // setPanelListPending runs before the request so that the resolve answer finds the
                // list through getPanelListPending. If the request returns false, the unresolved
                // list goes to setPanelInfo at once.
                if(!tConnection.sendHostListResolvRequest())
                // if cap is unable to handle the resolv request fall back
                tConnection.setPanelInfo(myHostInfoList);

            }
            return true;
        } catch (ClassCastException ex) {
            return false;
        }
    }


    public ArrayList getHostList()
    {
        return myHostInfoList;
    }

    public String toString()
    {
        // CAP details are shown only when both CAP fields are set, the same condition under which
        // encode produces a datagram.
        if (myCAPhostAddress == null ||
            myCAPinetAddress == null) {
                return new StringBuffer().append(super.toString()).append(", HostInfoListSize:").append(myHostInfoList.size()).toString();
        }
        return new StringBuffer().append(super.toString()).append(", HostInfoListSize:").append(myHostInfoList.size()).
               append(", CAPHostID:").append(myCAPhostAddress.getHostId()).append(", CAPIP:").append(myCAPinetAddress.getHostAddress()).toString(); 
    }

}
