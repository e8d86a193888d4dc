/*
 * Tracks the visualizer connection with a connected flag, a synch flag and a mode of none, observe
 * or access. Each transition checks a precondition and, if it fails, logs at ERROR and throws
 * IllegalStateException; setDisconnected instead returns quietly. Observe is entered only from no
 * mode, and access only from observe, storing the requester's host ID. Some transitions record an
 * old and new EnStateEvent and publish them through StateWatchManager, and the access transitions
 * and disconnect also reset or refresh the widget server's buzzer.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.EnPermission;
import com.siemens.fsp.epos.ws.VisState;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.watches.EnStateEvent;
import com.siemens.fsp.epos.ws_impl.watches.StateWatchManager;
import com.siemens.fsp.quickstep.logging.Level;

public class VisStateImpl implements VisState {

	private final WidgetsImpl widgetServer;
	
	/* true: there is a network connection */
	private boolean connected;
	
	/* true: synchronization mode on */
	private boolean synchActive;

	/**
	 * Set to true only by disablePanelBuzzerWhenVisualizerIsActive and never cleared here. It
	 * decides whether entering and leaving access mode reset and refresh the buzzer.
	 */
	private boolean disablePanelBuzzerWhenVisualizerIsActive = false;

	/* No mode active */
	private static final int NO_MODE = 0;
	
	/* Observe mode */
	private static final int OBSERVE_MODE = 1;
	
	/* Access mode */
	private static final int ACCESS_MODE = 2;
	
	/* no active connection at this moment */
	private int activeMode = NO_MODE;
	
	/* old state */
	private EnStateEvent oldState;
	
	/* new state */
	private EnStateEvent newState;
	
	/* Host ID of the last Access requester (only valid if connected) */
	private int hostId;
	
	
	/** Constructor.
	 */
	protected VisStateImpl(WidgetsImpl widgetServer){
		this.widgetServer= widgetServer;
		connected= false;
		synchActive= false;
		activeMode = NO_MODE;
	}
	
	/**
	 * @see com.siemens.fsp.epos.ws.VisState#connected() 
	 */
	public boolean connected(){
		return this.connected;
	}
	
	/**
	 * @see com.siemens.fsp.epos.ws.VisState#accessActive()
	 */	
	public boolean accessActive(){
		return (this.activeMode == ACCESS_MODE);
	}
	
	/**
	 * @see com.siemens.fsp.epos.ws.VisState#accessActiveForHostId(int hostId)
	 */	
	public boolean accessActiveForHostId(final int hostId){
		// The host ID is checked before the mode. A matching ID still gives false unless access
		// mode is active.
		if(this.hostId != hostId) {		
			return false;
		}
		return (this.activeMode == ACCESS_MODE);
	}	
	
	/**
	 * @see com.siemens.fsp.epos.ws.VisState#observeActive()
	 */
	public boolean observeActive(){
		return (this.activeMode == OBSERVE_MODE);
	}
	
	/**
	 * Activate synchronization.
	 */	
	void setSynchActive(){
		/* LOG ENTERING */
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
		   Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
			"setSynchActive", "");
		}
		
		// Synch is allowed only with no mode active, and it also marks the state connected, so a
		// later setConnected will throw.
		if(this.activeMode != NO_MODE) {
			Widgets.VISUALIZER_LOGGER.logp(Level.ERROR, this.getClass().getName(),
				"setSynchActive", "No connection established or FullControl activated, no synch possible!");
			throw new IllegalStateException("Visualizer: setSynchActive(): No connection established or FullControl activated," +
					" no synch possible!");
		}

		this.synchActive = true;
		this.connected= true;
        
	}
	
	/**
	 * Deactivate synchronization.
	 */
	void setSynchInactive(){
		/* LOG ENTERING */
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
		   Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
			"setSynchInactive", "");
		}			
		
		// Ending synch leaves the connected flag unchanged.
		if (!(this.synchActive)) {
			Widgets.VISUALIZER_LOGGER.logp(Level.ERROR, this.getClass().getName(),
				"setSynchInactive", "No active synch to set inactive!");
			throw new IllegalStateException("Visualizer: setSynchInactive(): No active synch to set inactive!");
		}
		this.synchActive = false;
	}
	
	/**
	 * Activate observe-mode.
	 */
	void setObserveOn(){
		/* LOG ENTERING */
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
		   Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
			"setObserveOn", "");
		}

		// Does not require a prior setConnected, because it sets connected itself, but it refuses
		// while synch is active or any mode is on.
		if((this.activeMode != NO_MODE) || (this.synchActive)) {
			Widgets.VISUALIZER_LOGGER.logp(Level.ERROR, this.getClass().getName(),
				"setObserveOn", "No connection established or some other reason!");
			throw new IllegalStateException("Visualizer: setObserveOn(): No connection established or some other reason!");
		}

		// The old state is always reported as VIS_DISCONNECTED here.
		this.oldState= EnStateEvent.VIS_DISCONNECTED;
		this.activeMode = OBSERVE_MODE;
		this.newState= EnStateEvent.VIS_OBSERVE_ACTIVE;
		this.connected= true;
		// Clients hear of this only when the enable state is VIS_OBSERVE_ALLOWED; otherwise the
		// mode changes without notification.
		if(((VisualizerImpl)(this.widgetServer.getVisualizer())).
				getEnableState() == EnPermission.VIS_OBSERVE_ALLOWED) {
			this.notifyClients();
		}
	}
	
	/**
	 * Deactivate observe-mode.
	 */
	void setObserveOff(){
		/* LOG ENTERING */
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
		   Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
			"setObserveOff", "");
		}
	
		if(!observeActive()){
			Widgets.VISUALIZER_LOGGER.logp(Level.ERROR, this.getClass().getName(),
				"setObserveOff", "No active observe-mode to set inactive!");
			throw new IllegalStateException("Visualizer: setObserveOff(): No active observe-mode to set inactive!");
		}
		// Leaves connected set and sends no notification.
		this.activeMode = NO_MODE;
	}
	
	/**
	 * Activate connected state
	 */
	 void setConnected(){
		/* LOG ENTERING */
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
		   Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
			"setConnected", "");
		}
		
		// Throws if already connected or any mode is on, and clears synchActive on success.
		if ((this.connected) || (this.activeMode != NO_MODE)){
			Widgets.VISUALIZER_LOGGER.logp(Level.ERROR, this.getClass().getName(),
				"setConnected", "Connection is already established!");
			throw new IllegalStateException("Visualizer: setConnected(): Connection is already established!");
		}
		this.connected = true;
		this.synchActive= false;
	}
	 
	/**
	 * Request disconnection and notify registred clients if connected.
	 */
	 void requestDisconnect(){
		/* LOG ENTERING */
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
		   Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
			"requestDisconnect", "");
		}
		
		// Changes no flags; it only notifies. The old state comes from the visualizer's enable
		// state, not from activeMode, so VIS_ACCESS_ALLOWED reports VIS_ACCESS_ACTIVE even while
		// only observe is on.
		if(this.connected){
			if(((VisualizerImpl)(this.widgetServer.getVisualizer())).
					getEnableState() == EnPermission.VIS_ACCESS_ALLOWED) {
				this.oldState= EnStateEvent.VIS_ACCESS_ACTIVE;
			}else{
				this.oldState= EnStateEvent.VIS_OBSERVE_ACTIVE;
			}
			this.newState= EnStateEvent.VIS_REQUEST_DISCONNECT;
			this.notifyClients();
		}
	}
	 
	/**
	 * Deactivate connected state and notify registred clients. 
	 */	 
	 void setDisconnected(){
		/* LOG ENTERING */
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
		   Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
			"setDisconnected", "");
		}
		
		// Unlike the other transitions, a call while not connected returns without throwing.
		if (!(this.connected)) {
			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
				Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
					"setDisconnected", "No connection established!");
			}
			return;
		} // if
		
		if(((VisualizerImpl)(this.widgetServer.getVisualizer())).
                getEnableState() == EnPermission.VIS_ACCESS_ALLOWED) {
            this.oldState= EnStateEvent.VIS_ACCESS_ACTIVE;
        }else{
            this.oldState= EnStateEvent.VIS_OBSERVE_ACTIVE;
        }
		this.connected = false;
		this.activeMode = NO_MODE;
		this.newState= EnStateEvent.VIS_DISCONNECTED;
		this.notifyClients();
		
		// The buzzer refresh depends on the enable-derived old state, not on the buzzer flag.
		if(oldState == EnStateEvent.VIS_ACCESS_ACTIVE) {
			widgetServer.refreshBuzzer();
		}
	}
	
	/**
	 * Activate access-mode (observe-mode needed)
	 */
	void setAccessOn(final int hostId){
		/* LOG ENTERING */
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
		   Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
			"setAccessOn", "");
		}

		// Access can be entered only from observe mode, so setObserveOn must come first.
		if(this.activeMode != OBSERVE_MODE) {
			Widgets.VISUALIZER_LOGGER.logp(Level.ERROR, this.getClass().getName(),
				"setAccessOn", "No connection or access-mode is already on!");
			throw new IllegalStateException("Visualizer: setAccessOn(): No connection or access-mode is already on!");
		}

		// This notification is sent whatever the enable state, and again reports VIS_DISCONNECTED
		// as the old state.
		this.oldState= EnStateEvent.VIS_DISCONNECTED;
		this.activeMode = ACCESS_MODE;
		this.newState= EnStateEvent.VIS_ACCESS_ACTIVE;
		this.connected= true;
		this.hostId = hostId;
		this.notifyClients();
		if(disablePanelBuzzerWhenVisualizerIsActive) {
			widgetServer.resetBuzzer();
		}
		
	}
		
	/**
	 * Deactivate access-mode
	 */
	void setAccessOff(){
		/* LOG ENTERING */
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
		   Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
			"setFullControlOff", "");
		}

        if(this.activeMode != ACCESS_MODE) {
            Widgets.VISUALIZER_LOGGER.logp(Level.ERROR, this.getClass().getName(),
                "setFullControlOff", "No connection with full control is established!");
            throw new IllegalStateException("Visualizer: " +
                "setFullControlOff(): No connection with full control is established!");
        }
        // Drops back to observe mode and clears the host ID to 0, without notifying clients.
        this.activeMode = OBSERVE_MODE;
        this.hostId = 0;
        if(disablePanelBuzzerWhenVisualizerIsActive) {
            widgetServer.refreshBuzzer();
        }
	}
	
	/**
	 * Notify registred clients
	 */
	private void notifyClients(){
		StateWatchManager.getInstance().distributeEventChangeState(this.oldState, this.newState);
	}
	
	public void disablePanelBuzzerWhenVisualizerIsActive() {
		disablePanelBuzzerWhenVisualizerIsActive = true;
	}
	
	/**
	 * True only when the buzzer flag is set and access mode is active right now.
	 */
	public boolean disablePanelBuzzerWhenVisualizerIsAccessMode() {
		return disablePanelBuzzerWhenVisualizerIsActive && accessActive();
	}
	
}
