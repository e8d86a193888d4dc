/*
 * Closes a connection from the local side. Entry marks it DISCONNECTED, arms a timer of 30 and
 * sends a disconnect request. Each timeout resends the request with a fresh timer until the
 * retries are used up, and then the connection is destroyed. A disconnect confirmation from the
 * peer destroys it at once.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.quickstep.logging.Level;

class ClosingClientState extends ConnectionState
{
    @Override
    public void enterState(Connection aConnection)
    {
        aConnection.setInternalConnectionState(Connection.ConnectionStateEnum.DISCONNECTED, false);
        aConnection.startTimer(30);
        aConnection.sendDisconnectReq();

        if (myLogger.isLoggable(Level.DEBUG))
            myLogger.logp(Level.DEBUG, getClass().getName(), "enterState", " HO : " + aConnection.getCompanionHostAddress().getHostId());
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        // Retry counting lives in Connection; this state only asks whether the limit has been
        // reached.
        if (aConnection.isDisconnectReqRetryCountExpired())
            aConnection.destroy();
        else
        {
            aConnection.startTimer(30);
            aConnection.sendDisconnectReq();
        }
    }

    @Override
    public void handleDisconnectConf(Connection aConnection)
    {
        aConnection.destroy();
    }
}
