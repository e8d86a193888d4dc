/*
 * Holds one host's NX address, IP address, CAP flag and CAP address, connection type and offline
 * flag, and is passed to ClientService.getClientPacketService. The constructor sets every field
 * once, and only the IP address can change afterwards, through setInetAddress. No argument is
 * checked, so any getter can return null.
 */
package com.siemens.fsp.epos.nx;

import java.net.InetAddress;

public class HostInfo {

  private HostAddress myHostAddress;

  private boolean myIsOffline;

  private InetAddress myInetAddress;

  /**
   * Stored as given whatever myIsCAP holds, since the class does not tie the two together.
   */
  private InetAddress myCAPInetAddress;

  private boolean myIsCAP;

  private NX_ConnectionType myConnectionType;

  public HostInfo( HostAddress aHostAddress,
                   InetAddress aInetAddress,
                   boolean aIsCAP,
                   InetAddress aCAPInetAddress,
                   NX_ConnectionType aConnectionType,
                   boolean isOffline )
  {

    myHostAddress = aHostAddress;
    myInetAddress = aInetAddress;
    myIsCAP = aIsCAP;
    myCAPInetAddress = aCAPInetAddress;
    myConnectionType = aConnectionType;
    myIsOffline = isOffline;
  }

  public HostAddress getHostAddress() {
    return myHostAddress;
  }

  public InetAddress getInetAddress() {
    return myInetAddress;
  }

  public boolean isCAP() {
    return myIsCAP;
  }

  public InetAddress getCAPInetAddress() {
    return myCAPInetAddress;
  }

  public NX_ConnectionType getConnectionType() {
    return myConnectionType;
  }

  public boolean getIsOffline() {
    return myIsOffline;
  }

  public void setInetAddress( InetAddress aInetAddress ) {
    myInetAddress = aInetAddress;
  }

  /**
   * Nested values use their own toString, so a HostAddress with id 5 appears as "Host ID: 5".
   */
  public String toString() {
    return "HostInfo [" + "HostAddress=" + myHostAddress + ", IsOffline=" + myIsOffline + ", InetAddress=" + myInetAddress + ", CAPInetAddress=" + myCAPInetAddress
           + ", IsCAP=" + myIsCAP + ", ConnectionType=" + myConnectionType + "]";
  }
}
