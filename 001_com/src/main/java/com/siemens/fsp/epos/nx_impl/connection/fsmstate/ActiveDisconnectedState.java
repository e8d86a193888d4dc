/*
 * Handles a connection that is disconnected and actively trying to connect. On entry it clears the
 * connected control packets, marks the connection DISCONNECTED, arms a timer of 30 and sends a
 * connect request. Each timeout counts the failure and runs the entry steps again, so the request
 * repeats once per timer period. An accepted confirmation moves to the confirm state. A connection
 * request from the peer moves to the connecting state instead.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionConfirmationPacket;
import com.siemens.fsp.quickstep.logging.Level;

public class ActiveDisconnectedState extends ConnectionState
{
    ActiveDisconnectedState() { }

    @Override
    public void enterState(Connection aConnection)
    {
        aConnection.clearListOfConnectedControlPacket();

        aConnection.setInternalConnectionState(Connection.ConnectionStateEnum.DISCONNECTED, false);

        // The timer is armed before the request goes out, and handleTimeout relies on it to retry.
        aConnection.startTimer(30);
        aConnection.sendConnectRequest();

        if (myLogger.isLoggable(Level.DEBUG))
            myLogger.logp(Level.DEBUG, getClass().getName(), "enterState", " HO : " + aConnection.getCompanionHostAddress().getHostId());
    }

    @Override
    public void handleConnectionConfirmation(Connection aConnection, ConnectionConfirmationPacket aConnectionConfirmationPacket)
    {
        // Only a confirmation accepted by actConnectionConfirmationPacket advances the state. A
        // refused one leaves this state and its running timer as they are.
        boolean theAccepted = this.actConnectionConfirmationPacket(aConnection, aConnectionConfirmationPacket);

        if (theAccepted)
            aConnection.changeState(getConfirmState());
    }

    @Override
    public void handleConnectionRequest(Connection aConnection)
    {
        aConnection.changeState(getConnectingState());
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        if (myLogger.isLoggable(Level.INFO))
            myLogger.logp(Level.INFO, getClass().getName(), "handleTimeout", " TimerID : " + aConnection.getTimer().getNumber() + Thread.currentThread() + " HO : " + aConnection.getCompanionHostAddress().getHostId());

        aConnection.actNotifyDisconnectedCount();
        // Re-entering instead of changing state repeats the clearing, the state update, the timer
        // and the request without a transition.
        this.enterState(aConnection);
    }
}
