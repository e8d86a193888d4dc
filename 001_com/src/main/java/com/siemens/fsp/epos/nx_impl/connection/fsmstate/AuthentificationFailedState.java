/*
 * Holds a connection whose authorisation failed. Entry marks it AUTHORIZATION_FAILED and arms a
 * timer of 60, and when that timer fires the connection is handed to its disconnected state, so a
 * new attempt waits for that period.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.quickstep.logging.Level;

class AuthentificationFailedState extends ConnectionState
{
    @Override
    public void enterState(Connection aConnection)
    {
        aConnection.setInternalConnectionState(Connection.ConnectionStateEnum.AUTHORIZATION_FAILED, false);
        aConnection.startTimer(60);

        if (myLogger.isLoggable(Level.DEBUG))
            myLogger.logp(Level.DEBUG, getClass().getName(), "enterState", " HO : " + aConnection.getCompanionHostAddress().getHostId());
    }

    @Override
    public void handleTimeout(Connection aConnection)
    {
        // This log call has no isLoggable guard, so the message string is built on every timeout.
        myLogger.logp(Level.DEBUG, getClass().getName(), "handleTimeout", " TimerID : " + aConnection.getTimer().getNumber() + Thread.currentThread() + " HO : " + aConnection.getCompanionHostAddress().getHostId());

        aConnection.changeState(aConnection.getDisconnectedState());
    }
}
