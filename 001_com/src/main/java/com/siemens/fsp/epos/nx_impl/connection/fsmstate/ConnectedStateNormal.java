/*
 * Steady connected state. Entry records CONNECTED, resets the authorisation-fail and connect-retry
 * counters, starts a tick of 1 and calls finishConnecting. On top of the inherited checks, each
 * tick tests whether the session lifetime has run out; if it has, it generates a new
 * Diffie-Hellman key pair and starts a session change of its own. A session change request from
 * the peer stores the peer's public key and generates a local pair. In both cases the next state
 * depends on whether the send queue is empty.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeConfPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeReqPacket;
import com.siemens.fsp.quickstep.logging.Level;

public class ConnectedStateNormal extends ConnectedState
{
    ConnectedStateNormal()
    {
    }

    @Override
    public void enterState(Connection aConnection)
    {
        // Coming from STANDBY_ROUTER_AVAILABLE, the state is first set to DISCONNECTED with the
        // flag true before CONNECTED is set with it false; other previous states skip that step.
        if (Connection.ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE.equals(aConnection.getInternalConnectionState()))
            aConnection.setInternalConnectionState(Connection.ConnectionStateEnum.DISCONNECTED, true);

        aConnection.resetAuthorisationFailCount();
        aConnection.resetRetryConnectRequestCounter();
        aConnection.setInternalConnectionState(Connection.ConnectionStateEnum.CONNECTED, false);
        aConnection.startTimer(1);

        myLogger.logp(Level.DEBUG, getClass().getName(), "enterState", " HO : " + aConnection.getCompanionHostAddress().getHostId());
        aConnection.finishConnecting();
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        // The base-class tick re-arms the timer and runs the routing, retransmission and heartbeat
        // checks before the session lifetime test.
        super.handleTimeout(aConnection);

        if (aConnection.isSessionLifeTimeExpired())
        {
            aConnection.generateDiffieHellmanKeyPair();

            // Example: an expired lifetime with two packets queued leads to
            // SessionChangeOwnFilled, and with none queued to SessionChangeOwnEmpty.
            if (aConnection.isSendQueueEmpty())
                aConnection.changeState(getSessionChangeOwnEmpty());
            else
                aConnection.changeState(getSessionChangeOwnFilled());
        }
    }

    @Override
    public void handleSessionChangeReq(Connection aConnection, SessionChangeReqPacket aSessionChangeReqPacket)
    {
        // The peer's key is stored before our pair is generated, so both halves are in place when
        // the session change state starts.
        aConnection.setCompanionPublicKey(aSessionChangeReqPacket.getPublicKey());
        aConnection.generateDiffieHellmanKeyPair();

        if (aConnection.isSendQueueEmpty())
            aConnection.changeState(getSessionChangeBothEmpty());
        else
            aConnection.changeState(getSessionChangeRemoteEmpty());
    }

    @Override
    public void handleSessionChangeConf(Connection aConnection, SessionChangeConfPacket aSessionChangeConfPacket)
    {
        // A confirmation arriving in the normal state is not applied; Connection only checks
        // whether its own confirmation must be sent again.
        aConnection.checkRetransmitSessionChangeConf();
    }
}
