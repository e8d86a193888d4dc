package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;

/**
 * This state closes the connection to a client: it marks the connection as
 * disconnected and destroys it.
 */
public class DisconnectingServerState extends ConnectionState {

  DisconnectingServerState() {}

  public void enterState(Connection aConnection) {

    aConnection.setInternalConnectionState(Connection.ConnectionStateEnum.DISCONNECTED,
                                           false);
    aConnection.destroy();
  }

  /**
   * No timer is started here, so nothing is expected to time out.
   */
  public void handleTimeout(Connection aConnection) {
    // do nothing
  }
}
