/*
 * Step in which this side sends its connection key and waits for the companion's key under a
 * WAITFORKEY_TIMEOUT timer. A key the connection accepts moves it to the normal connected state,
 * and a certificate confirmation that passes the check moves it to the confirm state. A timeout
 * falls back to the disconnected state. Unlike the base class, this state processes confirmed data
 * packets instead of dropping them.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionConfirmationPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionKeyPacket;
import com.siemens.fsp.quickstep.logging.Level;

public class KeyExchangeState extends ConnectionState {

  KeyExchangeState() {
  }

  /**
  * Sets the Connection to the KeyExchangeState.
  * @param aConnection a Connection
  */
  public void enterState(Connection aConnection) {

    aConnection.sendConnectKey();
    // A single timer for the whole exchange; handleTimeout does not restart it and falls back to
    // disconnected instead.
    aConnection.startTimer(Connection.WAITFORKEY_TIMEOUT);

    if (myLogger.isLoggable(Level.DEBUG)) {
      myLogger.logp(Level.DEBUG, getClass().getName(), "enterState",
                    " HO : " + aConnection.getCompanionHostAddress().getHostId());
    }
  }

  public void handleConfirmedDataRequest(Connection aConnection,
                                         ServiceReceiveDataPacket
                                         aServiceReceiveDataPacket) {
    // Passes the packet to the connection instead of dropping it as the base class does.
    aConnection.actConfirmedDataRequest(aServiceReceiveDataPacket);
  }

  /**
  * Falls back to the disconnected state.
  * @param aConnection a Connection
  */
  public void handleTimeout(Connection aConnection) {

    if (myLogger.isLoggable(Level.INFO)) {
      myLogger.logp(Level.INFO, getClass().getName(), "handleTimeout",
                    " TimerID : " + aConnection.getTimer().getNumber() +
                    Thread.currentThread() + aConnection);
    }

    aConnection.changeState(aConnection.getDisconnectedState());
  }

  public void handleConnectionKey(Connection aConnection,
                                  ConnectionKeyPacket aConnectionKeyPacket) {

    // A key that actConnectionKeyPacket rejects leaves the state unchanged, so the running timer
    // can still expire.
    if (aConnection.actConnectionKeyPacket(aConnectionKeyPacket)) {
      aConnection.changeState(getConnectedStateNormal());
    }
  }

  public void handleConnectionConfirmation(Connection aConnection,
      ConnectionConfirmationPacket aConnectionConfirmationPacket) {

    // Unlike DisconnectedState, there is no wait-for-heartbeat check here; on rejection
    // actAuthorisationFailed has already changed the state.
    boolean theAccepted = actConnectionConfirmationPacket(aConnection,
        aConnectionConfirmationPacket);
    if (theAccepted) {
      aConnection.changeState(getConfirmState());
    }
  }
}

//end KeyExchangeState
