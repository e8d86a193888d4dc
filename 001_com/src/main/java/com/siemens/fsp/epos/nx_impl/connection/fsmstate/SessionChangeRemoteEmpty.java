package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * This Finite State Machine (FSM) state is used while a change of the session
 * has been initiated by the remote side.
 * On each timeout the state is left as soon as the SendQueue is empty
 * (-> SessionChangeBothEmpty); otherwise the session change timeout interval
 * is handled by the Connection.
 */
public class SessionChangeRemoteEmpty extends ConnectedState {

    /**
     * Constructor.
     */
    SessionChangeRemoteEmpty () {
    }

   /**
     * Action to be executed at state entrance.
     * @param aConnection connection where action has to be executed.
    */
    public void enterState(Connection aConnection) {
        // The counter is set before the timer starts so the first timeout already sees a fresh
        // session change interval.
        aConnection.setSessionChangeTimeoutCounter();
        aConnection.startTimer(1);
        myLogger.logp(Level.DEBUG, this.getClass().getName(), "enterState", 
                                " HO : " +  aConnection.getCompanionHostAddress().getHostId());
    }

    /**
     * Action to be executed in the case of timeout expiration.
     * @param aConnection connection where action has to be executed.
     */
    public void handleTimeout(Connection aConnection) {
        // The inherited timeout handling runs first, before the queue is checked and the state may
        // change.
        super.handleTimeout(aConnection);
        // The state is left only once every queued packet has been sent; until then each timeout
        // falls through to the interval handling below.
        if (aConnection.isSendQueueEmpty()) {
            /*
             * all data are sent
             */
            aConnection.changeState(ConnectionState.getSessionChangeBothEmpty());
        } else {
            // With data still queued, the Connection decides how the session change timeout
            // interval goes on.
            aConnection.handleSessionChangeTimeoutInterval();
        }
    }
}
