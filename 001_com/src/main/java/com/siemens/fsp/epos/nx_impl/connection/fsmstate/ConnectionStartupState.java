/*
 * Startup phase built on DisconnectedState. Entry marks the connection STARTUP, sets a counter of
 * 60, starts a tick of 1 and waits for a heartbeat. Each tick runs the routing and retransmission
 * checks and counts down, and at zero the connection goes to its disconnected state. The first
 * heartbeat for which startConnecting returns true sends a connect request and raises the counter
 * to at least 30.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;

public class ConnectionStartupState extends DisconnectedState
{
    @Override
    public void enterState(Connection aConnection)
    {
        aConnection.setInternalConnectionState(Connection.ConnectionStateEnum.STARTUP, false);
        aConnection.setTimerCounter(60);
        aConnection.startTimer(1);
        aConnection.setWaitForHeartbeat(true);
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        aConnection.checkRoutingTimeout();
        aConnection.checkForRetransmission();

        // Example: from 60 the counter takes 60 decrements and one more tick at 0 before the
        // change, so 61 ticks in all.
        if (aConnection.getTimerCounter() > 0)
            aConnection.decreaseTimerCounter();
        else
            aConnection.changeState(aConnection.getDisconnectedState());

        aConnection.startTimer(1);
    }

    @Override
    public void handleBCHeartBeat(Connection aConnection)
    {
        // startConnecting is called first, so it runs on every heartbeat; clearing the wait flag
        // stops later heartbeats from sending another request.
        if (aConnection.startConnecting() && aConnection.isWaitForHeartbeat())
        {
            aConnection.setWaitForHeartbeat(false);
            sendConnectRequest(aConnection);

            // Example: a heartbeat with 12 left extends the wait to 30, while with 45 left the
            // counter stays at 45.
            if (aConnection.getTimerCounter() < 30)
                aConnection.setTimerCounter(30);
        }
    }
}
