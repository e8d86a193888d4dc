/*
 * Common behaviour of an established connection, which subclasses such as ConnectedStateNormal
 * extend. Data requests, service-availability packets and acknowledgements pass straight to the
 * matching act methods on Connection. A timer of 1 is re-armed on every timeout and drives
 * periodic routing, retransmission and heartbeat checks, and a heartbeat timeout drops the
 * connection to its disconnected state. A new connection request from the peer goes back through
 * the startup state. A disconnect request is confirmed and followed by the closing-server state.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.AcknowledgePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.logging.Level;

public abstract class ConnectedState extends ConnectionState
{
    @Override
    public void handleConfirmedDataRequest(Connection aConnection, ServiceReceiveDataPacket aServiceReceiveDataPacket)
    {
        aConnection.actConfirmedDataRequest(aServiceReceiveDataPacket);
    }

    @Override
    public void handleConnectionRequest(Connection aConnection)
    {
        // The connection is not torn down here; ConnectionStartupState decides when to send a new
        // connect request.
        aConnection.changeState(getConnectionStartupState());

        if (myLogger.isLoggable(Level.INFO))
            myLogger.logp(Level.INFO, getClass().getName(), "handleCoRequest", "" + aConnection);
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        // The timer is re-armed first, so the tick keeps going whatever the checks below find.
        aConnection.startTimer(1);
        aConnection.checkRoutingTimeout();
        aConnection.checkForRetransmission();

        // Heartbeat is checked last, so routing and retransmission checks still run on the tick
        // that detects a heartbeat timeout.
        if (aConnection.checkHeartbeatTimeout())
            aConnection.changeState(aConnection.getDisconnectedState());
    }

    /**
     * Entry does nothing at this level; ConnectedStateNormal sets the state and starts the tick in
     * its own enterState.
     */
    @Override
    public void enterState(Connection aConnection)
    {
    }

    @Override
    public void handleServiceAvailablePacket(Connection aConnection, ServiceAvailablePacket aServiceAvailablePacket)
    {
        // Only request packets are logged, and only at DEBUG; every packet is handled the same
        // way.
        if (Connection.getLogger().isLoggable(Level.DEBUG) && aServiceAvailablePacket.isRequest())
            Connection.getLogger().logp(Level.DEBUG, aConnection.getClass().getName(), "handleServiceAvailablePacket", " SV: " + ProxyService.serviceToString(aServiceAvailablePacket.getServiceID()) + " HO: " + aConnection.getCompanionHostAddress().getHostId() + " ServiceAvailable: " + aServiceAvailablePacket.isAvailable());

        aConnection.actServiceAvailablePacket(aServiceAvailablePacket);
    }

    @Override
    public void handleAcknowledge(Connection aConnection, AcknowledgePacket anAcknowledgePacket)
    {
        aConnection.actAcknowledge(anAcknowledgePacket);
    }

    @Override
    public void handleDisconnectRequest(Connection aConnection)
    {
        // The confirmation is sent before the change, and ClosingServerState.enterState then sends
        // another one and arms the timer that destroys the connection.
        aConnection.sendDisconnectConf();
        aConnection.changeState(getClosingServerState());
    }
}
