package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostNetworkType;
import com.siemens.fsp.epos.nx.Subnet;
import com.siemens.fsp.epos.nx_impl.connection.fsmstate.ConnectionStateChangeHandler;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.epos.nx_impl.service.ServiceConditionPort;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.epos.nx_impl.socket.SocketManager;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.PrintStream;
import java.net.InetAddress;
import java.security.SecureRandom;

/**
 * Connection to Host over Router
 */
public class RouterConnection extends PermanentConnection implements ConnectionStateChangeHandler {

    private Connection myConnectionViaMainRouter;

    private Connection myConnectionViaStandbyRouter;

    /**
     * Constructs RouterConnection
     */
    public RouterConnection(ConnectionManager aConnectionManager, Host aRemoteHost, SecureRandom aSecureRandom) {
        super(aConnectionManager, aRemoteHost, aSecureRandom);
        // set the routing handler with the routers of the relevant subnet
        Subnet theSubnet = null;
        InetAddress theRemoteHost = null;
        InetAddress theMainRouterInetAddress = null;
        InetAddress theStandbyRouterInetAddress = null;
        InetAddress thePartnerRouterInetAddress = null;
        Host thePartnerRouter = null;

        // A SAFEDLINKHOST routes through its own subnet's routers; other types use the remote
        // subnet's routers and the partner router.
        if (myOwnHostNetworkType == HostNetworkType.SAFEDLINKHOST) {
            // get mainrouter and standby router of own subnet
            theSubnet = myConnectionManager.getConfigurationAssignment().getSubnet(myConnectionManager.getOwnSubnetId());
        } else {
            // get mainrouter and standby router of remote subnet
            theSubnet = myConnectionManager.getConfigurationAssignment().getSubnet(myRemoteHost.getSubnetId());
            // partner router for that subnet
            thePartnerRouter = myConnectionManager.getPartnerRouter();
        }

        if (theSubnet != null) {
            // Only a CAP host gets a direct remote host route; otherwise it stays null.
            if (myOwnHostNetworkType.equals(HostNetworkType.CAP)) {
                theRemoteHost = myRemoteHost.getInetAddress();
            }

            // main router of the subnet
            Host theMainRouter = theSubnet.getMainRouter();
            // standby router of the subnet
            Host theStandbyRouter = theSubnet.getStandbyRouter();
            if (theMainRouter != null) {
                theMainRouterInetAddress = theMainRouter.getInetAddress();
            }
            if (theStandbyRouter != null) {
                theStandbyRouterInetAddress = theStandbyRouter.getInetAddress();
            }
            if (thePartnerRouter != null) {
                // secondary inetAddress of partnerRouter
                thePartnerRouterInetAddress = thePartnerRouter.getSecondaryInetaddress();
            }
        }
        setRoutingHandler(new RoutingHandler(theRemoteHost, null,
                                 theMainRouterInetAddress, theStandbyRouterInetAddress,
                                 thePartnerRouterInetAddress, null,
                                 false));
    }

    protected int getAdaptedServiceID(int aServiceID) {
        int theServiceID = aServiceID;

        // Extended-format ids are returned unchanged.
        if (!ProxyService.isExtendedFormat(theServiceID)) {
            // set router flag and companion host id into the router address bits
            int theMainRouterServiceId = ProxyService.PROXY_SERVICE_BIT;
            theMainRouterServiceId = theMainRouterServiceId | (getCompanionHostAddress().getHostId() << 5);
            theMainRouterServiceId = theServiceID & ~ProxyService.HOST_MASK | theMainRouterServiceId;
            if (theMainRouterServiceId != theServiceID) {
                theServiceID = theMainRouterServiceId;
            }
        }
        return theServiceID;
    }

    /**
     * Destroy a connection that is not needed any more to clear doubly referenced entries.
     */
    public void destroy() {
        super.destroy();
    }

    /**
     * returns ServiceID for the Connection, here the router ServiceID is returned.
     *
     * @return a ServiceID for the connection
     */
    public int getServiceID() {
        // get id of router
        return getAdaptedServiceID(ProxyService.DOUBLE_ROUTER_CONNECTION_ID);
    }

    /**
     * gets the underlaying connection (local or partner), as long as it is not there, underlaying connection is
     * determined by this method.
     *
     * @return Connection
     */
    public Connection getUsedConnection() {
        // The main router connection is looked up once and then cached. Until it exists, this
        // connection itself is returned and the lookup is tried again on the next call.
        if (myConnectionViaMainRouter == null) {
            // C1. Choose partner router object for main router and other one if exists.
            myConnectionViaMainRouter = myConnectionManager.getRouterConnectionToNetwork(myCompanionSubnetId, false);
            if (myConnectionViaMainRouter == null) {
                // this should not happen: no connection to my main router
                if (Connection.myLogger.isLoggable(Level.ERROR)) {
                    Connection.myLogger.logp(Level.ERROR, this.getClass().getName(), "getUsedConnection", "no main router " + this);
                }
                return this;  // waiting for connections to be established
            } else {
                // state changes should be forwarded to proxy service.
                myConnectionViaMainRouter.subscribeForStateChange(this);
                // C2. Choose partner router object for standby router and other one if exists.
                myConnectionViaStandbyRouter = myConnectionManager.getRouterConnectionToNetwork(myCompanionSubnetId, true);
                // Both router connections are linked so the main router can switch to the standby
                // strategy.
                if (myConnectionViaStandbyRouter != null) {
                    myConnectionViaStandbyRouter.setConnectionToMainRouter(myConnectionViaMainRouter);
                    myConnectionViaMainRouter.setStandbyRouterAvailable(true);
                    myConnectionViaMainRouter.setConnectionToStandbyRouter(myConnectionViaStandbyRouter);
                } else {
                    myConnectionViaMainRouter.setStandbyRouterAvailable(false);
                } // if standby router is connected
            } // if main router is connected
        } // if no connection
        return myConnectionViaMainRouter;
    }

    /**
     * Callback for State Changes
     *
     * @param aNewConnectionState    the New State
     * @param anAuthorisationInfo    the Authorisation Information
     */
    public final void handleStateChange(Connection.ConnectionStateEnum aNewConnectionState, AuthorisationInfo anAuthorisationInfo) {
        // currently only notification from main router used
        if (Connection.myLogger.isLoggable(Level.INFO)) {
          Connection.myLogger.logp(Level.INFO, this.getClass().getName(), "notifyStateChange", " before: " +
                                 "connection to HO : " + myCompanionHostAddress.getHostId() + " : myInternalConnectionState: " + myInternalConnectionState + " UsedConnection InternalConnectionState: " + getUsedConnection().myInternalConnectionState);
        }
        // Fields are used without null checks. Callers must have resolved the main router
        // connection first, through getUsedConnection.
        if (isConnected()) {
            if (!myConnectionViaMainRouter.isConnected()) {
                // set State to proxy disconnected
                super.setInternalConnectionState(Connection.ConnectionStateEnum.PROXY_DISCONNECTED, false);
            } else {
                super.setInternalConnectionState(aNewConnectionState, false);
            }
        } else {
            // A PROXY_DISCONNECTED connection recovers only once the main router connection is
            // connected again; other disconnected states ignore the notification.
            if (myInternalConnectionState == Connection.ConnectionStateEnum.PROXY_DISCONNECTED) {
                if (myConnectionViaMainRouter.isConnected()) {
                    super.setInternalConnectionState(aNewConnectionState, false);
                }
            }
        }
        if (Connection.myLogger.isLoggable(Level.INFO)) {
          Connection.myLogger.logp(Level.INFO, this.getClass().getName(), "notifyStateChange", " after: " +
                                 "connection to HO : " + myCompanionHostAddress.getHostId() + " : myInternalConnectionState: " + myInternalConnectionState + " UsedConnection InternalConnectionState: " + getUsedConnection().myInternalConnectionState);
        }
    }

    /**
     * As STANDBY_ROUTER_AVAILABLE is no public state and needs to be mapped to public CONNECTED this method is overriden.
     *
     * @param aConnectionState received ConnectionState
     * @return CONNECTED, if new state was STANDBY_ROUTER_AVAILABLE, the super implementation otherwise.
     */
    protected Connection.ConnectionStateEnum filterHostState(Connection.ConnectionStateEnum aConnectionState) {
        // map state
        if (aConnectionState.equals(Connection.ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE)) {
            // STANDBY_ROUTER_AVAILABLE is internal, so callers see it as CONNECTED.
            return Connection.ConnectionStateEnum.CONNECTED;
        }
        return super.filterHostState(aConnectionState);
    }

    /**
     * Create a sendqueue specific for this ServiceID and remote host.
     * Returns RouterConnectionServiceSendQueue
     */
    protected ConnectionServiceSendQueue createConnectionServiceSendQueue(ConnectionSendQueue aConnectionSendQueue,
                                                                          int serviceID, ServiceConditionPort serviceConditionPort, ConnectionServiceReceiveQueue aConnectionServiceReceiveQueue) {
        return new RouterConnectionServiceSendQueue(this, aConnectionSendQueue, serviceID, serviceConditionPort, aConnectionServiceReceiveQueue);
    }

    /**
     * Sets the new state only if the connection via the main router is connected; keeps
     * STANDBY_ROUTER_AVAILABLE when the new state is CONNECTED.
     *
     * @param aNewConnectionState the new state
     * @param aKeepSessionID      true, if new state is not authorisation failed
     */
    public void setInternalConnectionState(Connection.ConnectionStateEnum aNewConnectionState, boolean aKeepSessionID) {
        Connection.ConnectionStateEnum theNewConnectionState = aNewConnectionState;
        if (theNewConnectionState.equals(Connection.ConnectionStateEnum.CONNECTED)) {
            // CONNECTED is held back as PROXY_DISCONNECTED until the main router connection is
            // connected. This is written directly, without going through the super call.
            if (!myConnectionViaMainRouter.isConnected()) {
                // don't set myself : the connection via the main router is not yet connected
                myInternalConnectionState = Connection.ConnectionStateEnum.PROXY_DISCONNECTED; //temporarily until state of partner is known
                if (Connection.myLogger.isLoggable(Level.DEBUG)) {
                    Connection.myLogger.logp(Level.DEBUG, this.getClass().getName(), "setInternalConnectionState", " only one connection is connected -> no change HO : " + myCompanionHostAddress.getHostId());
                }
                return;
            } else {
                // Keeps STANDBY_ROUTER_AVAILABLE, so a CONNECTED update does not hide the standby
                // path.
                if (myInternalConnectionState.equals(Connection.ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE)) {
                    theNewConnectionState = Connection.ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE;  // destination connecion is via its standby router
                }
            }
        }
        super.setInternalConnectionState(theNewConnectionState, aKeepSessionID);
    }

    /**
     * Starts the state machine for the creation of the connection.
     *
     * @return true if the used connection is connected, otherwise false
     */
    public boolean startConnecting() {
        // Starts nothing itself; it resolves the used connection and reports its state.
        return getUsedConnection().isConnected();
    }

    /**
     * Gets a short version of the diagnosis for this connection.
     *
     * @param anOutStreamBuffer the print stream
     */
    public void getLimitedDiagnosis(PrintStream anOutStreamBuffer) {
        anOutStreamBuffer.println("RouterConnection to host " + getCompanionHostAddress().getHostId());
    }

    /**
     * Sets the panel server socket for the remote host of the used connection and returns the socket.
     *
     * @param aSocketManager SocketManager set by caller to Connection
     * @return the socket of this connection
     */
    public NXSocket getSocket(SocketManager aSocketManager) {
        // The socket follows the host of the used connection, which is this connection until the
        // main router connection exists.
        setSocket(aSocketManager.getPanelServerSocket(getUsedConnection().myRemoteHost.getInetAddress()));
        return super.getSocket(aSocketManager);
    }

}
