/*
 * Callback interface notified with the new connection state and its AuthorisationInfo, which also
 * reports a service ID and writes a limited diagnosis to a stream.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;

import java.io.PrintStream;

public interface ConnectionStateChangeHandler {

  /**
   * Receives the new state together with the authorisation details that came with the change.
   */
  public void handleStateChange(Connection.ConnectionStateEnum
                                aNewConnectionState,
                                AuthorisationInfo anAuthorisationInfo);

  public int getServiceID();

  public void getLimitedDiagnosis(PrintStream out);
}
