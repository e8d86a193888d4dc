package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.Subnet;

import java.net.InetAddress;
import java.security.SecureRandom;

/**
 * Connection for Homogenous SDL Network
 */
public class HomogenousSDLConnection extends PermanentConnection {

    /**
     * Constructs HomogenousSDLConnection
     */
    public HomogenousSDLConnection(ConnectionManager aConnectionManager, Host aRemoteHost, SecureRandom aSecureRandom) {
        super(aConnectionManager, aRemoteHost, aSecureRandom);
        // set the routing handler for the remote host depending on its router role
        InetAddress theRemoteHost = null;
        Subnet theRemoteSubnet = null;
        InetAddress theMainRouterInetAddress = null;
        InetAddress theStandbyRouterInetAddress = null;
        boolean isDefaultRoute = false; //differentiates connection to router from connection to host behind router
                                        //in case of ping ret
        // get mainrouter and standby router of remote subnet
        theRemoteSubnet = myConnectionManager.getConfigurationAssignment().getSubnet(myRemoteHost.getSubnetId());

        // Without a subnet for the remote host no routing handler is set at all.
        if (theRemoteSubnet != null) {
            // main remote router
            Host theMainRouter = theRemoteSubnet.getMainRouter();
            // standby remote router
            Host theStandbyRouter = theRemoteSubnet.getStandbyRouter();
            // For a main router, main and standby keep their own roles, and only this case sets
            // the default route flag.
            if (myRemoteHost.isMainRouter()) {
                // remote host is main router
                theRemoteHost = myRemoteHost.getInetAddress();
                // main router of remote main router
                // standby of remote main router
                if (theMainRouter != null) {
                    theMainRouterInetAddress = theMainRouter.getInetAddress();
                }
                if (theStandbyRouter != null) {
                    theStandbyRouterInetAddress = theStandbyRouter.getInetAddress();
                }
                isDefaultRoute = true;
            } else if (myRemoteHost.isStandbyRouter()) {
                // remote host is standby router
                theRemoteHost = myRemoteHost.getInetAddress();
                // main router of remote standby router
                // standby of remote standby router
                if (theStandbyRouter != null) {
                    // For a standby router the roles are swapped: the standby is treated as main
                    // and the main as standby.
                    theMainRouterInetAddress = theStandbyRouter.getInetAddress();
                }
                if (theMainRouter != null) {
                    theStandbyRouterInetAddress = theMainRouter.getInetAddress();
                }
                // no default route
                theRemoteSubnet = null;
            } else {
                // remote host is normal host
                // me or primary or standby are routing for me:
                // direct routes to mainrouter, standbyrouter and me
                if (theMainRouter != null && theMainRouter.getHostAddress().equals(myConnectionManager.getOwnAddress())) {
                    // this host is main router of his subnet
                    theMainRouterInetAddress = myRemoteHost.getInetAddress();
                    if (theStandbyRouter != null) {
                        theStandbyRouterInetAddress = theStandbyRouter.getInetAddress();
                    }
                } else if (theStandbyRouter != null && theStandbyRouter.getHostAddress().equals(myConnectionManager.getOwnAddress())) {
                    // this host is standby router of his subnet
                    theMainRouterInetAddress = myRemoteHost.getInetAddress();
                    if (theMainRouter != null) {
                        theStandbyRouterInetAddress = theMainRouter.getInetAddress();
                    }
                }
                theRemoteHost = myRemoteHost.getInetAddress();
                // set default route too - for Ping/Ret
                theMainRouterInetAddress = myRemoteHost.getInetAddress();
                theRemoteSubnet = null;
            }
            setRoutingHandler(new RoutingHandler(theRemoteHost, theRemoteSubnet,
                                     theMainRouterInetAddress, theStandbyRouterInetAddress,
                                     null, null,
                                     isDefaultRoute));
        }
    }

}
