/*
 * Extends the Ethernet homogenous connection with standby router handling: a standby router
 * connection can be registered only while the remote host is the main router, and state changes
 * into or out of STANDBY_ROUTER_AVAILABLE switch the send strategy between STANDBY and NORMAL.
 * Without a registered standby router, a requested STANDBY_ROUTER_AVAILABLE state is turned into
 * DISCONNECTED and logged as an error.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.quickstep.logging.Level;

import java.security.SecureRandom;

/**
 * <p> which knows the ethernet SubNet and the Adapter SubNet </p>
 *
 */

public class HomogenousETHCAPConnection extends HomogenousETHConnection {
	/**
	 * Stays null unless setConnectionToStandbyRouter runs on a connection whose remote host is the
	 * main router; while null, STANDBY_ROUTER_AVAILABLE falls back to DISCONNECTED.
	 */
	private Connection myStandbyRouter = null;

  public HomogenousETHCAPConnection(
      ConnectionManager aConnectionManager,
      Host aRemoteHost,
      SecureRandom aSecureRandom) {
		super(aConnectionManager, aRemoteHost, aSecureRandom);
	}
	
	/**
	 * Setzt den internen Zustand der Verbindung neu. (Connected/Disconnected u.s.w.)
	 * Falls ein Wechsel stattfindet, werden alle Listener benachrichtigt
	 * @param aNewConnectionState neuer Konkreter Zustand
	 * @param aKeepSessionID
	 */
	public void setInternalConnectionState(ConnectionStateEnum aNewConnectionState, boolean aKeepSessionID){
		
		if(myInternalConnectionState.equals(aNewConnectionState)) {
			return;
		} 
		ConnectionStateEnum theNewConnectionState = aNewConnectionState;
	
		// The strategy is reset to NORMAL first, so within this method only the
		// switchToStandbyRouter path can leave it at STANDBY.
		setStrategy(StrategyBase.StrategyEnum.NORMAL);
		if (this.myStandbyRouter != null){
			if (theNewConnectionState.equals(ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE)) {
				switchToStandbyRouter();
			} else if (myInternalConnectionState.equals(ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE)) {
				switchFromStandbyRouter();
			}
		} else if (theNewConnectionState.equals(ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE)) {
			theNewConnectionState = ConnectionStateEnum.DISCONNECTED;
			if (myLogger.isLoggable(Level.ERROR)){
				myLogger.logp(Level.ERROR, this.getClass().getName(),"setInternalConnectionState","STANDBY_ROUTER_AVAILABLE: no standby router set" + this.myCompanionHostAddress.getHostId());
			}					
		}
		super.setInternalConnectionState(theNewConnectionState,aKeepSessionID);
	}

	private void switchFromStandbyRouter() {
		if (this.myRemoteHost.isMainRouter()) {
			setStrategy(StrategyBase.StrategyEnum.NORMAL);
		}
	}

	private void switchToStandbyRouter() {
		if (this.myRemoteHost.isMainRouter()) {
			setStrategy(StrategyBase.StrategyEnum.STANDBY);
		}
	}

	protected void setConnectionToStandbyRouter(Connection aStandbyRouter){
		if (this.myRemoteHost.isMainRouter()) {
			this.myStandbyRouter = aStandbyRouter;
		}
	}

}
