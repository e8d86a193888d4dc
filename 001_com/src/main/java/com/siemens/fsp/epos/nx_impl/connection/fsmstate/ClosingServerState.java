/*
 * Answers a close started by the peer. Entry sends a disconnect confirmation and arms a timer of
 * 10, and the connection is destroyed when that timer fires. This leaves a window of 10 in which
 * the confirmation can go out before the connection is gone.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.quickstep.logging.Level;

class ClosingServerState extends ConnectionState
{
    @Override
    public void enterState(Connection aConnection)
    {
        aConnection.startTimer(10);
        aConnection.sendDisconnectConf();

        if (myLogger.isLoggable(Level.DEBUG))
            myLogger.logp(Level.DEBUG, getClass().getName(), "enterState", " HO : " + aConnection.getCompanionHostAddress().getHostId());
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        aConnection.destroy();
    }
}
