/*
 * Initial state of a connection, which does nothing on entry and starts no timer. A timeout
 * reaching it is only logged.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.quickstep.logging.Level;

public class ConnectionInitState extends ConnectionState
{
    ConnectionInitState()
    {
    }

    @Override
    public void enterState(Connection aConnection)
    {
        // nothing - no timer is started here
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        // No state change follows, so a stray timeout leaves the connection in this state.
        if (myLogger.isLoggable(Level.INFO))
            myLogger.logp(Level.INFO, getClass().getName(), "handleTimeout", " TimerID : " + aConnection.getTimer().getNumber() + Thread.currentThread() + " HO : " + aConnection.getCompanionHostAddress().getHostId());
    }
}
