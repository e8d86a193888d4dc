/*
 * Session-change step in which this side has no pending send data and has sent its request (step
 * 1). If the companion's request comes next, its public key is stored and BothEmpty sends the
 * confirmation. If the companion's confirmation comes instead, this state creates the session ID,
 * sends its own confirmation and derives the session key in one go.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeConfPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeReqPacket;
import com.siemens.fsp.quickstep.logging.Level;

public class SessionChangeOwnEmpty extends ConnectedState {

  SessionChangeOwnEmpty() {
  }

  public void enterState(Connection aConnection) {
    aConnection.setSessionChangeTimeoutCounter();
    aConnection.startTimer(1);

    ConnectionState.myLogger.logp(Level.DEBUG, this.getClass().getName(),
                                  "enterState",
                                  " HO : " + aConnection.getCompanionHostAddress().getHostId());

    // Sent from enterState, so retransmitControlMessage repeats it and restarts the timeout
    // counter.
    aConnection.sendSessionChangeReq(); //step 1

  }

  public void handleSessionChangeReq(Connection aConnection,
                                     SessionChangeReqPacket
                                     aSessionChangeReqPacket) {
    // Only stores the key; the session ID, confirmation and session key follow in
    // SessionChangeBothEmpty.enterState and its confirmation handler.
    aConnection.setCompanionPublicKey(aSessionChangeReqPacket.getPublicKey()); //step 1.5
    aConnection.changeState(getSessionChangeBothEmpty());
  }

  public void handleTimeout(Connection aConnection) {
    super.handleTimeout(aConnection);
    aConnection.handleSessionChangeTimeoutInterval();
  }

  public void retransmitControlMessage(Connection aConnection) {
    if (myLogger.isLoggable(Level.INFO)) {
      myLogger.logp(Level.INFO, this.getClass().getName(),
                    "retransmitControlMessage", "" + aConnection);
    }
    enterState(aConnection);
  }

  public void handleSessionChangeConf(Connection aConnection,
                                      SessionChangeConfPacket
                                      aSessionChangeConfPacket) {

    aConnection.generateNewSessionID();
    // Sends its own confirmation before deriving the key from the companion's, then returns to
    // normal and notifies the client queues, in the same order as BothEmpty.
    aConnection.sendSessionChangeConf(); // step 2
    aConnection.generateSessionKey(aSessionChangeConfPacket.getPublicKey()); //step 3

    aConnection.changeState(getConnectedStateNormal());

    aConnection.notifyClientQueuesAreReady();
  }
}
