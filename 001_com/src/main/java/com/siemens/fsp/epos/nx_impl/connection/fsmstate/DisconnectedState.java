/*
 * Idle state of a connection, paced by a counter and a one-unit timer. A connection attempt starts
 * only on a heartbeat, never on the first heartbeat after entering, and repeats no sooner than 30
 * timeouts after the last request. Confirmations and requests from the companion are ignored until
 * a heartbeat has cleared the wait flag.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionConfirmationPacket;
import com.siemens.fsp.quickstep.logging.Level;

public class DisconnectedState extends ConnectionState {

  DisconnectedState() {
  }

  /**
  * Sets the Connection to the DisconnectedState.
  * @param aConnection a Connection
  */
  public void enterState(Connection aConnection) {
    // DISCONNECTED is set first; STANDBY_ROUTER_AVAILABLE is set after it only when a standby
    // router is present.
    aConnection.setInternalConnectionState(Connection.ConnectionStateEnum.
                                           DISCONNECTED, false);
    if (aConnection.isStandbyRouterAvailable()) {
      aConnection.setInternalConnectionState(Connection.ConnectionStateEnum.
                                             STANDBY_ROUTER_AVAILABLE, false);
    }

    // A zero counter lets the first attempt go out without waiting. For example, enter, then
    // heartbeat 1 clears the wait flag, and heartbeat 2 sees counter 0, sends a request and sets
    // the counter to 30.
    aConnection.setTimerCounter(0);
    aConnection.startTimer(1);

    // Makes the first heartbeat after entering only clear this flag instead of connecting.
    aConnection.setWaitForHeartbeat(true);
  } //end enterState()

  /**
  * Sends a ConnectionRequest.
  * @param aConnection a Connection
  */
  protected void sendConnectRequest(Connection aConnection) {
    // Clears the list of connected control packets before a new request is sent.
    aConnection.clearListOfConnectedControlPacket();
    aConnection.sendConnectRequest();
    if (myLogger.isLoggable(Level.DEBUG)) {
      myLogger.logp(Level.DEBUG, getClass().getName(), "sendConnectRequest",
                    " HO : " + aConnection.getCompanionHostAddress().getHostId());
    }
  }

  public void handleConnectionConfirmation(Connection aConnection,
      ConnectionConfirmationPacket aConnectionConfirmationPacket) {

    // While still waiting for a heartbeat, the confirmation is dropped with no reply.
    if (!aConnection.isWaitForHeartbeat()) {
      boolean theAccepted = actConnectionConfirmationPacket(aConnection,
          aConnectionConfirmationPacket);
      if (theAccepted) {
        aConnection.changeState(getConfirmState());
      }
    }
  }

  public void handleConnectionRequest(Connection aConnection) {
    if (!aConnection.isWaitForHeartbeat()) {
      aConnection.changeState(getConnectingState());
    }
  }

  /**
  * Checks whether a connection attempt must be started or not and starts
  * the connection attempt by sending the connection request packet
  * if necessary.
  *
  */
  public void handleBCHeartBeat(Connection aConnection) {
    // Nothing happens, not even clearing the wait flag, when startConnecting returns false.
    if (aConnection.startConnecting()) {
      if (!aConnection.isWaitForHeartbeat()) {
        if (aConnection.getTimerCounter() <= 0) {
          sendConnectRequest(aConnection);
          // Blocks further requests until handleTimeout has counted this back down to 0, which
          // takes 30 timeouts.
          aConnection.setTimerCounter(30);
        }
      }
      else {
        aConnection.setWaitForHeartbeat(false);
      }
    }
  }

  public void handleTimeout(Connection aConnection) {
    // Stops at 0 so the counter never goes negative.
    if (aConnection.getTimerCounter() > 0) {
      aConnection.decreaseTimerCounter();
    }
    aConnection.checkRoutingTimeout();
    aConnection.checkForRetransmission();
    // The timer is restarted on every tick, so it keeps running for as long as the connection
    // stays here.
    aConnection.startTimer(1);
  }
}

//end class DisconnectedState
