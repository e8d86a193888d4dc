package com.siemens.fsp.epos.nx;

import java.net.InetAddress;

/**
 * A configured NX host: its address, network type, routing role and broadcast addresses.
 */
public interface Host {

  /**
   * @return the NX host address.
   */
  public abstract HostAddress getHostAddress();

  /**
   * @return the IP address of the host.
   */
  public abstract InetAddress getInetAddress();

  /**
   * Set the IP address
   */
  public abstract void setInetAddress(InetAddress address);

  /**
   * Get the NX host type.
   */
  public abstract HostNetworkType getHostNetworkType();

  /**
   * Get the connection type.
   *
   * @return ACTIVE or PASSIVE
   */
  public abstract NX_ConnectionType getConnectionType();

  /**
   * Set the connection type.
   *
   * @param aConnType
   *          ACTIVE or PASSIVE
   */
  public void setConnectionType(NX_ConnectionType aConnType);

  /**
   * set broadcast address that is owned by own host
   *
   * @param aBroadCastAddress
   *          own broad cast IP-address
   */
  public abstract void setBroadCastSourceAddress(InetAddress aBroadCastAddress);

  /**
   * get broadcast address that is owned by own host
   *
   * @return own broad cast address
   */
  public abstract InetAddress getBroadCastSourceAddress();

  /**
   * get the secondary IP address (only for a SafeDLink host) of the remote host
   *
   * @return secondary IP address.
   */
  public abstract InetAddress getSecondaryInetaddress();

  /**
   * get the broadcast routing IP address for own and all remote hosts.
   * The broadcast IP address is used by the main router for all SafeDLinkCAP
   * to support real broadcasting(only for NXDevice).
   * The broadcast routing will be started by UDP first.
   * If this fails, some more retries will be done.
   * if this also fails, the standby broadcast routing
   * IP address will be used (if not 0), to transmit by UDP
   *
   * @return routing broadcast IP-address for own and also all remote hosts(usually 255.255.255.255).
   */
  public abstract InetAddress getBroadCastRoutingAddress();

  /**
   * get the standby broadcast routing IP address for all hosts.
   * The broadcast IP address is used by the main router for all SafeDLinkCAP
   * to support real broadcasting(only for NXDevice).
   * The broadcast routing will be started by UDP first.
   * If this fails, some more retries will be done.
   * if this also fails, the standby broadcast routing
   * IP address will be used (if not 0), to transmit by UDP
   *
   * @return standby broadcast routing address for all remote hosts
   *         (usually 255.255.255.255).
   */
  public abstract InetAddress getStandbyBroadCastRoutingAddress();

  /**
   * set the broadcast routing IP address for own and all remote hosts.
   * Only for NX devices.
   *
   * @param aBroadCastRoutingAddress
   *          routing broadcast IP-address for own and also all remote hosts
   */
  public abstract void setBroadCastRoutingAddress(InetAddress aBroadCastRoutingAddress);

  /**
   * set the standby broadcast routing IP address for all hosts.
   * The broadcast IP address is used by the main router for all SafeDLinkCAP
   * to support real broadcasting(only for NXDevice).
   * The broadcast routing will be started by UDP first.
   * If this fails, some more retries will be done.
   * if this also fails, the standby broadcast routing
   * IP address will be used (if not 0), to transmit by UDP
   *
   * @param aStandbyBroadcastRoutingAddress
   *          standby broadcast routing address for all remote hosts(usually 255.255.255.255).
   */
  public abstract void setStandbyBroadCastRoutingAddress(InetAddress aStandbyBroadcastRoutingAddress);

  /**
   * get the subnet id that current host concerns
   * @return the subnet id
   */
  public abstract String getSubnetId();

  /**
   * set the subnet id for the host
   * @param subnetID
   */
  public void setSubnetId(String subnetID);

  /**
   * returns if it is a main router
   * @return if it is a main router
   */
  public abstract boolean isMainRouter();

  /**
   * sets the host to be a main router
   */
  public void setIsMainRouter();

  /**
   * sets the host to be a standby router
   */
  public void setIsStandbyRouter();


  /**
   * returns if it is a standby router
   * @return if it is a standby router
   */
  public abstract boolean isStandbyRouter();
}
