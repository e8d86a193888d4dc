/*
 * Answers a connection attempt the peer opened. Entry sends a connect confirmation and arms a
 * timer of 128. A repeated request or a key from the peer gets another confirmation without a
 * state change. When the peer's confirmation is accepted the connection moves to key exchange. A
 * timeout sends it to its disconnected state, and a reject goes to actAuthorisationFailed.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionConfirmationPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionKeyPacket;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.quickstep.logging.Level;

public class ConnectingState extends ConnectionState
{
    ConnectingState()
    {
    }

    @Override
    public void enterState(Connection aConnection)
    {
        aConnection.sendConnectConf();
        // This state waits 128, against 30 in ActiveDisconnectedState, before falling back to the
        // disconnected state.
        aConnection.startTimer(128);

        if (myLogger.isLoggable(Level.DEBUG))
            myLogger.logp(Level.DEBUG, getClass().getName(), "enterState", " HO : " + aConnection.getCompanionHostAddress().getHostId());
    }

    @Override
    public void handleConnectionConfirmation(Connection aConnection, ConnectionConfirmationPacket aConnectionConfirmationPacket)
    {
        // A refused confirmation leaves the state and its timer unchanged, so the timeout still
        // applies.
        boolean theAccepted = this.actConnectionConfirmationPacket(aConnection, aConnectionConfirmationPacket);

        if (theAccepted)
            aConnection.changeState(getKeyExchangeState());
    }

    @Override
    public void handleConnectionKey(Connection aConnection, ConnectionKeyPacket aConnectionKeyPacket)
    {
        // A key is not processed in this state; the peer is sent the confirmation again instead.
        aConnection.sendConnectConf();
    }

    @Override
    public void handleConnectionRequest(Connection aConnection)
    {
        // The timer is not restarted here, so the 128 window still counts from entry however many
        // requests arrive.
        aConnection.sendConnectConf();
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        if (myLogger.isLoggable(Level.INFO))
            myLogger.logp(Level.INFO, getClass().getName(), "handleTimeout", " TimerID : " + aConnection.getTimer().getNumber() + Thread.currentThread() + aConnection);

        aConnection.changeState(aConnection.getDisconnectedState());
    }

    @Override
    public void handleReject2(Connection aConnection, AuthorisationInfo anAuthorisationInfo)
    {
        this.actAuthorisationFailed(aConnection, anAuthorisationInfo);
    }
}
