/*
 * Builds the routing handler of a homogenous Ethernet connection in its constructor, picking
 * remote, main router, standby router, partner router and secondary addresses from the remote
 * host's role in its configured subnet. If the subnet is not found in the configuration
 * assignment, no routing handler is set here. The subnet itself is passed on only when the remote
 * host is the main router and not the remote partner router; every other case sets it to null.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostNetworkType;
import com.siemens.fsp.epos.nx.Subnet;

import java.net.InetAddress;
import java.security.SecureRandom;

/**
 * <p>which knows the ethernet SubNet and the Adapter SubNet </p>
 * 
 */

public class HomogenousETHConnection extends PermanentConnection {

  public HomogenousETHConnection(ConnectionManager aConnectionManager, Host aRemoteHost, SecureRandom aSecureRandom) {
    super(aConnectionManager, aRemoteHost, aSecureRandom);
    InetAddress theRemoteHost = null;
    Subnet theRemoteSubnet = null;

    InetAddress theMainRouterInetAddress = null;
    InetAddress theStandbyRouterInetAddress = null;
    InetAddress thePartnerRouterInetAddress = null;

    InetAddress theSecondaryIPAddress = null;

    theRemoteSubnet = myConnectionManager.getConfigurationAssignment().getSubnet(myRemoteHost.getSubnetId());

    if (theRemoteSubnet != null) {
      theRemoteHost = myRemoteHost.getInetAddress();

      Host theMainRouter = theRemoteSubnet.getMainRouter();
      Host theStandbyRouter = theRemoteSubnet.getStandbyRouter();
      Host thePartnerRouter = myConnectionManager.getPartnerRouter();
      if (myRemoteHost.isMainRouter()) {
        if (theMainRouter != null) {
          theMainRouterInetAddress = theMainRouter.getInetAddress();
        }
        if (theStandbyRouter != null) {
          theStandbyRouterInetAddress = theStandbyRouter.getInetAddress();
        }
        if (thePartnerRouter != null) {
          // falls der Partner router konfiguriert ist, wird seine sekundaere IP verwendet
          thePartnerRouterInetAddress = thePartnerRouter.getSecondaryInetaddress();
        }
      } else if (myRemoteHost.isStandbyRouter()) {
        // For a standby router remote host the roles are swapped: the standby router's address
        // fills the main router slot and the main router's address the standby slot.
        if (theStandbyRouter != null) {
          theMainRouterInetAddress = theStandbyRouter.getInetAddress();
        }
        if (theMainRouter != null) {
          theStandbyRouterInetAddress = theMainRouter.getInetAddress();
        }
        if (thePartnerRouter != null) {
          // falls der Partner router konfiguriert ist, wird seine sekundaere IP verwendet
          thePartnerRouterInetAddress = thePartnerRouter.getSecondaryInetaddress();
        }
        theRemoteSubnet = null;
      } else {
        theMainRouterInetAddress = myRemoteHost.getInetAddress();
        if (myOwnHostNetworkType.equals(HostNetworkType.CAP)) { // the client is a CAP client
          if (thePartnerRouter != null) {
            // falls der Partner router konfiguriert ist, wird seine sekundaere IP verwendet
            thePartnerRouterInetAddress = thePartnerRouter.getSecondaryInetaddress();
          }
          // For a CAP client the partner router's secondary address also serves as standby router
          // address; it stays null if no partner router is configured.
          theStandbyRouterInetAddress = thePartnerRouterInetAddress;
          theRemoteHost = myRemoteHost.getInetAddress();
        }
				theRemoteSubnet = null; //kein Broadcast von Endknoten ins lokale Subnet
      }

      // A remote partner router overrides the role-based choice: its primary address becomes main
      // router, its secondary address serves as standby and secondary IP, while the partner router
      // address chosen above is kept.
      if (isRemotePartnerRouter()) {
        theMainRouterInetAddress = myRemoteHost.getInetAddress();
        theStandbyRouterInetAddress = myRemoteHost.getSecondaryInetaddress();
        theSecondaryIPAddress = myRemoteHost.getSecondaryInetaddress();
				theRemoteSubnet = null; //kein Broadcast von Partnerknoten ins lokale Subnet
      }
      setRoutingHandler(
          new RoutingHandler(
              theRemoteHost,
              theRemoteSubnet,
              theMainRouterInetAddress,
              theStandbyRouterInetAddress,
              thePartnerRouterInetAddress,
              theSecondaryIPAddress,
              false));
    }
  }

}
