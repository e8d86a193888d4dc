/*
 * Contract for supplying a tool access point address and an MTU-size flag.
 */
package com.siemens.fsp.f20.fu20.visualizer;

import java.net.InetAddress;

public interface IToolAccessPointAddressProvider
{
  InetAddress getToolAccessPointAddress();
  
  boolean isMtuSize();
}
