package com.siemens.fsp.epos.nx;

import java.net.InetAddress;

public interface NetworkSpecifier
{
  /**
   * Get the Inet address
   * @return the InetAdress
   */
  public abstract InetAddress getIpAddress();

  /**
   * get the network mask
   * @return the network mask
   */
  public abstract InetAddress getNetmask();
}
