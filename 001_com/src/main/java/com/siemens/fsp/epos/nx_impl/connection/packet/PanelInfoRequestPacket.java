/*
 * Sends an empty host list request and, when it arrives on the server side, has the connection
 * answer it through handlePanelInfoRequest.
 */
package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.temporary.ServerTemporaryConnection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
 * Requests information about the hosts of the communication partner.
 */

public class PanelInfoRequestPacket extends NXPacket
{

    /**
     *  Constructor
     */
    public PanelInfoRequestPacket(int aSource,
                                  int aDestination,
                                  long aSessionID,
                                  int aSequenceID)
    {
        super(aSource, aDestination, aSessionID, aSequenceID);
    }


    public DatagramPacket encode(Encoder anEncoder)
    throws EncodeDataException
    {
        EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);

        // The request carries no fields: TAG_hostListReq opens and closes at once, so only the tag
        // and the service header are sent.
        anEncodeBuffer.beginConstruct(NXCoder.TAG_hostListReq); // tag PanelInfoRequest
        anEncodeBuffer.endConstruct();

        finishNxServiceAndData(anEncodeBuffer);

        // return finished packet, do not transfer callback-data
        return anEncoder.finishEncode(false);
    }

    /**
     * Process the packet depending on the received packet type
     */
    public boolean receiveAction(Connection aConnection)
    {
        try {
            // A non-server connection throws ClassCastException here, and the method returns false
            // without handling the request.
            ServerTemporaryConnection tConnection = (ServerTemporaryConnection) aConnection;
            tConnection.handlePanelInfoRequest();
            return true;
        } catch (ClassCastException ex) {
            return false;
        }
    }
}
