/*
 * Builds the configuration values fed to ConfigurationAssignment. It makes subnets from ID and
 * address strings, network specifiers from an address and mask, remote hosts or CAPs with routing
 * addresses, and route devices from router subnet and port strings.
 */
package com.siemens.fsp.epos.nx;

import java.net.InetAddress;

public interface ConfigurationElementFactory {

  public abstract Subnet createSubnet(String subnetID, String subnetIPAddress);

  public abstract NetworkSpecifier createNetworkSpecifier(InetAddress hostIPAddress, InetAddress subnetMask);

  public abstract Host createRemoteHost(HostAddress hostAddress, InetAddress routingAddress, HostNetworkType hostNetworkType);

  public abstract Host createRemoteCap(HostAddress hostAddress, InetAddress routingAddress, InetAddress routingCAPSubnetAddress);

  public abstract RouteDevice createRouteDevice(String mainRouterSubnetId, String mainRouterSitePort, String standbyRouterSitePort);
}
