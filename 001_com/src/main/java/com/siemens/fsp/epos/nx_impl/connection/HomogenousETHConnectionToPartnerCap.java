package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;

import java.security.SecureRandom;

/**
 * Unterklasse zur speziellen Behandlung, falls sich der Remote Knoten ein PartnerCAP ist.
 * Hier müssen die Proxy-Services gesperrt werden, falls die Verbindung in CONNECTED ist.
 *
 */

public class HomogenousETHConnectionToPartnerCap extends HomogenousETHConnection {

  public HomogenousETHConnectionToPartnerCap(ConnectionManager aConnectionManager, Host aRemoteHost, SecureRandom aSecureRandom) {
    super(aConnectionManager, aRemoteHost, aSecureRandom);

  }

  /**
   * Setzt den internen Zustand der Verbindung neu. (Connected/Disconnected u.s.w.)
   * Falls ein Wechsel stattfindet, werden alle Listener benachrichtigt
   * 
   * @param aNewConnectionState neuer Konkreter Zustand
   * @param aKeepSessionID
   */

  public void setInternalConnectionState(ConnectionStateEnum aNewConnectionState, boolean aKeepSessionID) {
    // Proxy services are switched only on a real state change and only toward the main router.
    // CONNECTED stops them and any other state starts them.
    if (myInternalConnectionState != aNewConnectionState) {
      // nur MainRouter spricht mit dem PartnerCAP
      if (myRemoteHost.isMainRouter()) {
        if (ConnectionStateEnum.CONNECTED.equals(aNewConnectionState)) {
          myConnectionManager.stopProxyServices();
        } else {
          myConnectionManager.startProxyServices();
        }
      }
    }
    super.setInternalConnectionState(aNewConnectionState, aKeepSessionID);
  }

}
