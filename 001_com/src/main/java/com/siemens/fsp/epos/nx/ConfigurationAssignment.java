/*
 * Setter-style interface that pushes the network configuration into NX. It covers the own host
 * address, remote hosts with gateways, network interfaces, subnets, routing devices, the DHCP
 * specifier, the certificate file, the connection type, the MTU size and the SafeDLink speed. The
 * Subnet and NetworkSpecifier values it takes match what ConfigurationElementFactory creates.
 * isSinglePanelSite is its only query, paired with setSinglePanelSite.
 */
package com.siemens.fsp.epos.nx;

import java.net.InetAddress;
import java.util.ArrayList;

public interface ConfigurationAssignment
{

  public abstract void addNXNetworkInterface(NetworkSpecifier networkSpecifier);

  public abstract void addRemoteHost(HostAddress host, InetAddress gateWayAddress, HostNetworkType hostNetworkType);

  public abstract void setOwnHostAddress(HostAddress hostAddress, HostNetworkType hostNetworkType);

  public abstract void setPfxFile(String panelIdentity, String password);

  public abstract void setIsPanelNX();

  public abstract void setCAP(HostAddress capAddress, NetworkSpecifier[] listOfAdapters);

  public abstract void setSubnets( Subnet[] subnets );

  public abstract void setOwnSubnetId(String ownSubnetId);

  /**
   * Raw list, so the signature does not fix the element type.
   */
  public abstract void setRemoteHostList(ArrayList RemoteHostList);

  public abstract void setRoutingDevices( ArrayList routingDevices );

  public abstract void setNetworkSpecifierDHCP(NetworkSpecifier dhcpServerSpecifier);

  public abstract void setConnectionType(NX_ConnectionType connectionType);

  public abstract void setSinglePanelSite(boolean isSinglePanelSite);

  public abstract boolean isSinglePanelSite();

  public abstract void setGlobalConfigChangeOnToolUtc( long changeOnToolUTC );

  public abstract void setSizeOfMTU(int sizeOfMTU);

  public void setSafeDLinkSpeed(boolean isMobileDownload);
}
