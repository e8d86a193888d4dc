package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.quickstep.logging.Level;

import java.security.SecureRandom;

/**
 * AP Connection on Homogenous SDL Network
 */
public class HomogenousSDLCAPConnection extends HomogenousSDLConnection {

    /**
     * Holds the connection to the standby router
     */
    private Connection myConnectionToStandbyRouter = null;

    /**
     * Constructs HomogenousSDLCAPConnection
     */
    public HomogenousSDLCAPConnection(ConnectionManager aConnectionManager,
                                   Host aRemoteHost, SecureRandom aSecureRandom) {
        super(aConnectionManager, aRemoteHost, aSecureRandom);
    }

    /**
     * Ignores a repeated state, so the strategy switch and the super call run only on a real
     * change.
     */
    public void setInternalConnectionState(Connection.ConnectionStateEnum aNewConnectionState, boolean aKeepSessionID) {
        if (myInternalConnectionState.equals(aNewConnectionState)) {
            return; // no change;
        }
        Connection.ConnectionStateEnum theNewConnectionState = aNewConnectionState;
        // Switch the send strategy of the main router connection when the standby router becomes
        // available or is no longer used.
        setStrategy(StrategyBase.StrategyEnum.NORMAL);
        // The standby strategy is chosen only when a standby router connection has been set;
        // without one a STANDBY_ROUTER_AVAILABLE state is just logged and still stored by the
        // super call.
        if (myConnectionToStandbyRouter != null) {
            if (theNewConnectionState.equals(Connection.ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE)) {
                switchToStandbyRouter();
            } else {
                // Compares with the old state, which is still stored here, so the switch back
                // happens only when leaving STANDBY_ROUTER_AVAILABLE; the super call must stay
                // after this check.
                if (myInternalConnectionState.equals(Connection.ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE)) {
                    switchFromStandbyRouter();
                }
            }
        } else {
            if (theNewConnectionState.equals(Connection.ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE)) {
                if (Connection.myLogger.isLoggable(Level.ERROR)) {
                    Connection.myLogger.logp(Level.ERROR, this.getClass().getName(), "setInternalConnectionState", "STANDBY_ROUTER_AVAILABLE: no standby router set" + myCompanionHostAddress.getHostId());
                }
            }
        }
        // Stores the state passed in, not the local copy.
        super.setInternalConnectionState(aNewConnectionState, aKeepSessionID);
    }

    private void switchFromStandbyRouter() {
        // back to the normal strategy for a main router
        if (myRemoteHost.isMainRouter()) {
            setStrategy(StrategyBase.StrategyEnum.NORMAL);
        }
    }

    private void switchToStandbyRouter() {
        // use the standby strategy for a main router
        if (myRemoteHost.isMainRouter()) {
            setStrategy(StrategyBase.StrategyEnum.STANDBY);
        }
    }

    /**
     * only applicable for PrimaryRouter !!
     */
    protected void setConnectionToStandbyRouter(Connection aStandbyRouter) {
        // Ignored unless the remote host is a main router, so for other hosts the standby
        // connection stays null.
        if (myRemoteHost.isMainRouter()) {
            myConnectionToStandbyRouter = aStandbyRouter;
        }
    }

}
