/*
 * Waits for the peer's connection key after its confirmation was accepted. Entry sends a connect
 * confirmation and arms the WAITFORKEY_TIMEOUT timer. A key accepted by actConnectionKeyPacket is
 * answered with our own key and leads to the normal connected state, while a refused key falls
 * back to the connecting state. A timeout returns the connection to its disconnected state, and a
 * reject goes to actAuthorisationFailed.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionKeyPacket;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.quickstep.logging.Level;

class ConfirmState extends ConnectionState
{
    @Override
    public void enterState(Connection aConnection)
    {
        aConnection.sendConnectConf();
        aConnection.startTimer(Connection.WAITFORKEY_TIMEOUT);

        if (myLogger.isLoggable(Level.DEBUG))
            myLogger.logp(Level.DEBUG, getClass().getName(), "enterState", " HO : " + aConnection.getCompanionHostAddress().getHostId());
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        if (myLogger.isLoggable(Level.INFO))
            myLogger.logp(Level.INFO, getClass().getName(), "handleTimeout", " TimerID : " + aConnection.getTimer().getNumber() + Thread.currentThread() + aConnection);

        aConnection.changeState(aConnection.getDisconnectedState());
    }

    @Override
    public void handleConnectionKey(Connection aConnection, ConnectionKeyPacket aConnectionKeyPacket)
    {
        if (aConnection.actConnectionKeyPacket(aConnectionKeyPacket))
        {
            // Our key is sent before the state change, so it goes out ahead of anything
            // ConnectedStateNormal.enterState does, such as finishConnecting.
            aConnection.sendConnectKey();
            aConnection.changeState(ConnectionState.getConnectedStateNormal());
        }
        else
            aConnection.changeState(getConnectingState());
    }

    @Override
    public void handleReject2(Connection aConnection, AuthorisationInfo anAuthorisationInfo)
    {
        // Uses the inherited actAuthorisationFailed, which ConnectingState shares for its rejects.
        this.actAuthorisationFailed(aConnection, anAuthorisationInfo);
    }
}
