/*
 * Session-change step entered once the companion's public key is known and no local send data is
 * waiting. It makes a new session ID and sends the confirmation (step 2), then waits for the
 * companion's confirmation. That confirmation's public key yields the session key (step 3), after
 * which the connection returns to normal and the client queues are notified.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeConfPacket;
import com.siemens.fsp.quickstep.logging.Level;

public class SessionChangeBothEmpty extends ConnectedState {

  SessionChangeBothEmpty() {
  }

  public void enterState(Connection aConnection) {
    aConnection.setSessionChangeTimeoutCounter();
    aConnection.startTimer(1);

    myLogger.logp(Level.DEBUG, getClass().getName(), "enterState",
                  " HO : " + aConnection.getCompanionHostAddress().getHostId());

    // The new session ID is created before the confirmation is sent.
    aConnection.generateNewSessionID();
    aConnection.sendSessionChangeConf(); //step 2

  }

  public void handleTimeout(Connection aConnection) {
    super.handleTimeout(aConnection);
    aConnection.handleSessionChangeTimeoutInterval();
  }

  public void retransmitControlMessage(Connection aConnection) {
    if (myLogger.isLoggable(Level.INFO)) {
      myLogger.logp(Level.INFO, getClass().getName(),
                    "retransmitControlMessage", "" + aConnection);
    }
    // Retransmitting reruns all of enterState, so each retry restarts the timeout counter and
    // sends a confirmation carrying a fresh session ID.
    enterState(aConnection);
  }

  public void handleSessionChangeConf(Connection aConnection,
                                      SessionChangeConfPacket
                                      aSessionChangeConfPacket) {

    aConnection.generateSessionKey(aSessionChangeConfPacket.getPublicKey()); //step 3

    // The state changes before the client queues are told they are ready.
    aConnection.changeState(getConnectedStateNormal());
    aConnection.notifyClientQueuesAreReady();
  }
}
