/*
 * Session-change step that waits, one timer tick at a time, for the local send queue to drain
 * before asking for a new session. When a tick finds the queue empty it moves to
 * SessionChangeOwnEmpty, which sends the request. A companion request arriving first stores the
 * companion's key and moves to SessionChangeRemoteEmpty instead.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeReqPacket;
import com.siemens.fsp.quickstep.logging.Level;

public class SessionChangeOwnFilled extends ConnectedState {

  SessionChangeOwnFilled() {
  }

  public void enterState(Connection aConnection) {
    aConnection.setSessionChangeTimeoutCounter();
    aConnection.startTimer(1);

    ConnectionState.myLogger.logp(Level.DEBUG, this.getClass().getName(),
                                  "enterState",
                                  " HO : " + aConnection.getCompanionHostAddress().getHostId());
  }

  public void handleTimeout(Connection aConnection) {
    super.handleTimeout(aConnection);
    // Checked only on timer ticks, so the queue may stay empty for up to one tick before the
    // request goes out.
    if (aConnection.isSendQueueEmpty()) {
      aConnection.changeState(getSessionChangeOwnEmpty());
    }
    else {
      // While data is still queued, only the session-change timeout interval is handled.
      aConnection.handleSessionChangeTimeoutInterval();
    }
  }

  public void handleSessionChangeReq(Connection aConnection,
                                     SessionChangeReqPacket
                                     aSessionChangeReqPacket) {
    aConnection.setCompanionPublicKey(aSessionChangeReqPacket.getPublicKey());
    aConnection.changeState(getSessionChangeRemoteEmpty());
  }
}
