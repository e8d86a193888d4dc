/*
 * Manages a remote visualizer session for the widget server. It keeps the current enable
 * permission, checks observe and full-access requests against that permission and a PIN, and
 * switches observe and access on and off through one shared VisStateImpl. Access is tied to a host
 * id and turns on a slave handler in the hardware service, which also receives forwarded key and
 * mouse input. Disconnecting turns access off before observe, then resets the state. synch replays
 * the LED, buzzer and locale state to watchers as RPC containers, then starts a SynchVisWidgets
 * run; synchFinished or synchStop clears the synch flag.
 */
package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.BmgDevice;
import com.ibm.ive.bmg.BmgDeviceListener;
import com.ibm.ive.bmg.BmgSignal;
import com.siemens.fsp.epos.ll.LayoutParserLibrary;
import com.siemens.fsp.epos.tl.LicenseOptions;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.EnBuzzerState;
import com.siemens.fsp.epos.ws.EnBuzzerVolume;
import com.siemens.fsp.epos.ws.EnPermission;
import com.siemens.fsp.epos.ws.VisState;
import com.siemens.fsp.epos.ws.Visualizer;
import com.siemens.fsp.epos.ws.WidgetServerConfigurator;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.devices.Led;
import com.siemens.fsp.epos.ws.uial.HardwareService;
import com.siemens.fsp.epos.ws.uial.WidgetServerUIAbstractionLayer;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Topic;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

final class VisualizerImpl implements Visualizer {

	WidgetsImpl ws;
	private VisStateImpl visState;
  	/**
  	 * Maps a permission's toString() to the PIN last given for it; a new put for the same
  	 * permission replaces the old PIN.
  	 */
  	private HashMap pins = null;
  	private SynchVisWidgets synchronizer;
  	/**
  	 * Starts as NO_VIS_ALLOWED, so both permission checks fail until setEnableState grants more.
  	 */
  	private EnPermission permission = EnPermission.NO_VIS_ALLOWED;
  	/**
  	 * While true, setEnableState keeps the stored permission when it is asked for NO_VIS_ALLOWED.
  	 */
  	private boolean permanentEnabled = false;
  	/**
  	 * Looked up once per instance, when the object is built, from the UI abstraction layer.
  	 */
  	private HardwareService hardwareService = WidgetServerUIAbstractionLayer.getWidgetServerUIAbstractionLayer().getHardwareService();
  	  	
  	/**
  	 * Class objects for the RPC parameter types, filled lazily through classForName on the first
  	 * synch and shared by all instances.
  	 */
  	static Class classEnLEDColor;
  	static Class classEnLEDState;
  	static Class classEnBuzzerState;
  	static Class classEnBuzzerVolume;
  	static Class classLocale;
  
	public VisualizerImpl(WidgetsImpl ws) {
		super();
		
		this.ws = ws;
		
		pins = new HashMap(30);
		visState = new VisStateImpl(this.ws);
		synchronizer = null;
		
		// The virtual "AUX" device is created and registered only when running in the Eclipse
		// environment.
		if (LayoutParserLibrary.isEnvironmentEclipse()) {
			MainboardVirtualDevice mainboardVirtualDevice = new MainboardVirtualDevice();
			mainboardVirtualDevice.register();
		}
	}

	public VisState getVisState() {
		return visState;
	}

	public void setPermissions(EnPermission permission, String pin) {
	
		// For the permission whose int code is 1, PINs stored under the observe and access
		// permission keys are removed before that permission's own PIN is stored.
		if (permission.toInt() == 1) {
			if (pins.containsKey(EnPermission.VIS_OBSERVE_ALLOWED.toString())) {
				pins.remove(EnPermission.VIS_OBSERVE_ALLOWED.toString());
			}
			if (pins.containsKey(EnPermission.VIS_ACCESS_ALLOWED.toString())) {
				pins.remove(EnPermission.VIS_ACCESS_ALLOWED.toString());
			}
			
		}
		pins.put(permission.toString(), pin);
		
	}
	
	public void setPermanentEnableState(boolean permanentEnabled) {
	
		this.permanentEnabled = permanentEnabled;
	}

	/**
	 * The visState handling below tests the argument, not the stored field, so a NO_VIS_ALLOWED
	 * call still asks a connected visualizer to disconnect even while permanentEnabled keeps the
	 * old permission.
	 */
	public void setEnableState(EnPermission permission) {
		
		if (!permanentEnabled) {
			this.permission = permission;
		}
		// while permanently enabled, only enabling permissions are taken over
		else if (permanentEnabled && permission != EnPermission.NO_VIS_ALLOWED) {
			this.permission = permission;
		}

		// without permission, ask a connected visualizer to disconnect
		if (permission == EnPermission.NO_VIS_ALLOWED) {
			if (visState.connected()) {
				visState.requestDisconnect();
			}
		}
		else { // otherwise just reset visState
			// Any enabling permission resets visState to disconnected, whether or not a visualizer
			// was connected.
			visState.setDisconnected();
		}
	}

	EnPermission getEnableState() {
	
		return permission;
	}
	
	/**
	 * Checks run in a fixed order: permission, then any existing connection, then PIN. The first
	 * failure appends exactly one error code to errorStr and returns false. Only NO_VIS_ALLOWED is
	 * rejected, so both observe and access permission allow observing. No state changes here; the
	 * caller turns observe on afterwards.
	 */
	public boolean checkObserveAllowed(String thePin, StringBuffer errorStr) {
	
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(), 
									"checkObserveAllowed", "" );
		}
	
		if (permission == EnPermission.NO_VIS_ALLOWED) {
				
			LicenseOptions lic = TypeLibrary.getLicenseOptions();

			// The error code tells a missing visualizer license apart from a license that is
			// present while permission is withheld.
			if (!lic.hasVisualizerLicense()) {
				errorStr.append("ERR_NO_IBUTTON");
			}
			else {
				errorStr.append("ERR_NO_PERMISSION");
			}

			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(), 
								"checkObserveAllowed", "NO: " + errorStr.toString() );
			}
			return false;
		}

		// Only one visualizer at a time: a request is refused while one is connected or has
		// access.
		if (visState.connected() || visState.accessActive()) {

			errorStr.append("ERR_ALREADYCONNECTED");
			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(), 
								"checkObserveAllowed", "NO: " + errorStr.toString() );
			}
			return false;

		}
		if (!ws.checkPin(thePin)) {
			errorStr.append("ERR_WRONG_PIN");
			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(), 
								"checkObserveAllowed", "NO: " + errorStr.toString() );
			}
			return false;
		}

		return true;
	}

	/**
	 * Unlike the observe check, a session that is only connected is not refused, so an observing
	 * visualizer can ask for full access. It needs exactly VIS_ACCESS_ALLOWED and a correct PIN.
	 * On success the PIN becomes the current access PIN in ws, which accessOff later resets to "".
	 */
	public boolean checkAccessAllowed(String thePin, StringBuffer errorStr) {

		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.INFO)) {
			Widgets.VISUALIZER_LOGGER.logp(Level.INFO, this.getClass().getName(), 
						"checkAccessAllowed", "");
		}

		if (visState.accessActive()) {
			
			errorStr.append("ERR_ALREADYFULLCONTROL");
			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), 
							"checkObserveAllowed", "NO: " + errorStr.toString());
			}
			return false;
		}
		if (permission != EnPermission.VIS_ACCESS_ALLOWED) {
			LicenseOptions lic = TypeLibrary.getLicenseOptions();
			if (!lic.hasVisualizerLicense()) {
				errorStr.append("ERR_NO_IBUTTON");
			}
			else {
				errorStr.append("ERR_NO_PERMISSION");
			}
			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(), 
							"checkObserveAllowed", "NO: " + errorStr.toString());
			}
			return false;
		}
		if (!ws.checkPin(thePin)) {
			errorStr.append("ERR_WRONG_PIN");
			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(), 
							"checkObserveAllowed", "NO: " + errorStr.toString());
			}
			return false;
		}

		ws.setCurrentVisualizerAccessPin(thePin);
		return true;
	}

	 /**
	  * Does nothing unless connected. Access is removed only if this host holds it. Observe is
	  * then turned off if it is still on, whichever host had it. If neither case matches, the
	  * state stays connected.
	  */
	 public void disconnect (int hostId) {
		
		if (!visState.connected()) {
			return;
		}
	
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), 
						"disconnect", "");
		}
		
		if (visState.accessActiveForHostId(hostId)) {

			// first: turn access off for hostId			
			accessOff(hostId);
			observeOff(hostId);

			visState.setDisconnected();
		}

		if (visState.observeActive()) {
			// first: turn observe off
			observeOff();

			visState.setDisconnected();
		}
			
	}
		
	/**
	 * Tears down the session for any host. The private accessOff passes -1 to the hardware service
	 * instead of a host id, and the state is always reset to disconnected at the end.
	 */
	public void disconnect () {
		
		if (!visState.connected()) {
			return;
		}

		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), "disconnect", "");
		}
		
		if (visState.accessActive()) {

			// first: turn access off			
			accessOff();
			observeOff();
		}
		
		if (visState.observeActive()) {
			// first: turn observe off
			observeOff();
		}

		visState.setDisconnected();
			
	}

	/**
	 * Does no permission check of its own; checkAccessAllowed must succeed first.
	 */
	public void accessOn(int hostId) {
		
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), 
						"accessOn", "");
		}

		visState.setAccessOn(hostId);
		hardwareService.activateSlaveHandler(hostId);	
	}
		
	public void sendKeyToBMG(int keycode) {
	
		// Type 1 covers every other keycode: 65 is sent as type 1, while 53 falls in the digit
		// range and is sent as type 3.
		int type = 1; 
		// digits '0'..'9' are sent as character events
		if (keycode >= 48 && keycode <= 57) {
			type = 3;
		}		
		hardwareService.sendKeyEvent(type, keycode);
	}
	
	public void sendMouseToBMG(int action,int mouseX,int mouseY) {
		// With the standard PMI, coordinates come in zoomed visualizer space and are divided by
		// the zoom factor, with the cast truncating: at zoom 1.5, x = 301 gives 200.67 and is sent
		// as 200. Other PMI types pass the coordinates through unchanged.
		if(TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.STANDARD_PMI)) {
			WidgetsImpl widgetServer = (WidgetsImpl) Widgets.getWidgetFactory();
			WidgetServerConfigurator wConf = widgetServer.getConfigurator();
			double zoomFactor = wConf.getVisualizerZoomFactor();
			mouseX = (int) (mouseX / zoomFactor);
			mouseY = (int) (mouseY / zoomFactor);
		}
		hardwareService.sendMouseEvent(action,mouseX,mouseY);	
	}

	public void accessOff(int hostId) {

		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), 
						"accessOff", "");
		}
		// The access PIN is cleared even when another host holds access; only the visState change
		// depends on the host id.
		ws.setCurrentVisualizerAccessPin("");
		
		if (visState.accessActiveForHostId(hostId)) {
		   visState.setAccessOff();
		}
		// The slave handler for hostId is turned off in every case, even when this host held no
		// access.
		hardwareService.deactivateSlaveHandler(hostId);

	} 
	/**
	 * Host-independent variant used by disconnect(): it clears access whoever holds it.
	 */
	private void accessOff() {
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), 
						"accessOff", "");
		}
		ws.setCurrentVisualizerAccessPin("");
		
		if (visState.accessActive()) {
		   visState.setAccessOff();
		}
		hardwareService.deactivateSlaveHandler(-1);

	} 

	public void observeOn(int hostId) {
		
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), 
						"observeOn", "");
		}	          
                // Every observeOn writes a successful-login record with the host id to the
                // security log; no check is made here.
                Widgets.SECURITY_LOGGER.logp(Level.INFO,this.getClass().getName(),
                        "observeOn",
                        Topic.AUTHENTICATION + ": " + "Operation=Login; Result=Success; Who=SintesoView" + "; HostId="
                                + hostId);
		
		visState.setObserveOn();
	}

	/**
	 * Turns observe off and logs the logout only while observe is active, so repeated calls log
	 * once. The record carries an empty host id.
	 */
	public void observeOff() {
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), 
						"observeOff", "");
		}	
		
		if (visState.observeActive()) {
			visState.setObserveOff();
			Widgets.SECURITY_LOGGER.logp(Level.INFO,this.getClass().getName(),
                    "observeOff",
                    Topic.AUTHENTICATION + ": " + "Operation=Logout; Result=Success; Who=SintesoView" + "; HostId=");
		}
	}
	/**
	 * Same as observeOff(), except that the host id is written into the logout record; it is not
	 * used to check which host is observing.
	 */
	public void observeOff(int hostId) {
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), 
						"observeOff", "");
		}	
		
		if (visState.observeActive()) {
			visState.setObserveOff();

	          Widgets.SECURITY_LOGGER.logp(Level.INFO,this.getClass().getName(),
	                    "observeOff",
	                    Topic.AUTHENTICATION + ": " + "Operation=Logout; Result=Success; Who=SintesoView" + "; HostId="+hostId);
	        }
	}

	/**
	 * synchronized, so two synch calls on the same instance run one after the other. The synch
	 * flag set here stays on until synchFinished or synchStop.
	 */
	public synchronized void synch() {
		
		VisualizerWatchManager visWManager;
	
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), "synch", "");
		}

		visState.setSynchActive();
		
		// local synchronization
		
		// get WatchManager instance
		visWManager = VisualizerWatchManager.getInstance();

		// create LED state
		Iterator iter = ws.leds.values().iterator();
		Led myLED = null;
		while (iter.hasNext()) {
			myLED = (Led) iter.next();
		
			RPCDataContainerImpl myData = new RPCDataContainerImpl();
			
			// Each container names the widgets class and method to replay, and its parameters by
			// 1-based index. Enum values are sent as their int codes, with the enum class as the
			// declared type.
			myData.setClassMethodNames(ws.widgetsImplClassName, "setXwLEDEx");
			myData.setParam(1, new Integer(myLED.getIdGeneric()), int.class);
			myData.setParam(2, new Integer(myLED.getColor().toInt()), 
				(classEnLEDColor == null ? 
					(classEnLEDColor = classForName("com.siemens.fsp.epos.ws.EnLEDColor")) :
					classEnLEDColor));
			myData.setParam( 3, new Integer(myLED.getLedState().toInt()), 
				(classEnLEDState == null ? 
					(classEnLEDState = classForName("com.siemens.fsp.epos.ws.EnLEDState")) :
					classEnLEDState));
			
			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
				StringBuffer message = new StringBuffer();
				message.append("Sending LED state in visualizer synchronization. LedID:");
				message.append(myLED.getIdGeneric());
				message.append("|Color:");
				message.append(myLED.getColor());
				message.append(":");
				message.append(myLED.getColor().toInt());
				message.append("|State:");
				message.append(myLED.getLedState());
				message.append(":");
				message.append(myLED.getLedState().toInt());
				
				Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), "synch", message.toString());
			}
			
			visWManager.distributeEventWidgetChange(myData);
		}
		
		
		// buzzer state
		EnBuzzerState state = ws.getXwBuzzerState();
		// The current volume is not read; NO_CHANGE is always sent, so only the buzzer state is
		// replayed.
		EnBuzzerVolume volume = EnBuzzerVolume.NO_CHANGE; 
		
		RPCDataContainerImpl myData = new RPCDataContainerImpl();
		
		myData.setClassMethodNames(ws.widgetsImplClassName, "setXwBuzzer");
		myData.setParam(1, new Integer(state.toInt()), 
			(classEnBuzzerState == null ? 
				(classEnBuzzerState = classForName("com.siemens.fsp.epos.ws.EnBuzzerState")) :
				classEnBuzzerState));
		myData.setParam( 2, new Integer(volume.toInt()), 
			(classEnBuzzerVolume == null ? 
				(classEnBuzzerVolume = classForName("com.siemens.fsp.epos.ws.EnBuzzerVolume")) :
				classEnBuzzerVolume));
		
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			StringBuffer message = new StringBuffer();
			message.append("Sending buzzer state in visualizer synchronization. State:");
			message.append(state);
			message.append(":");
			message.append(state.toInt());
			message.append("|Volume:");
			message.append(volume);
			message.append(":");
			message.append(volume.toInt());
			
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), "synch", message.toString());
		}
		
		visWManager.distributeEventWidgetChange(myData);

		// send locale
		Locale theLocale = ws.getLocale();
		RPCDataContainerImpl myData2 = new RPCDataContainerImpl();
		
		myData2.setClassMethodNames(ws.widgetsImplClassName, "setLocale");
		myData2.setParam( 1, theLocale,
					(classLocale == null ? 
					 (classLocale = classForName("java.util.Locale")) :
					classLocale));

		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			StringBuffer message = new StringBuffer();
			message.append("Sending locale in visualizer synchronization. Locale:");
			message.append(theLocale);
		
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), "synch", message.toString());
		}
		
		visWManager.distributeEventWidgetChange(myData2);

		// A new synchronizer is made on each synch and replaces the previous reference.
		synchronizer = new SynchVisWidgets(ws);
	
		synchronizer.runSynch();
	}

	public void synchFinished() {
		
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), 
						"synchFinished", "");
		}
		
		visState.setSynchInactive();
	}
	
	/**
	 * Unlike synchFinished, stopping also resets the session to disconnected.
	 */
	public void synchStop() {
		
		if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.VISUALIZER_LOGGER.logp( Level.DEBUG, this.getClass().getName(), "synchStop", "");
		}
		visState.setSynchInactive();
		visState.setDisconnected();
	}
	
	public void disablePanelBuzzerWhenVisualizerIsActive() { 
		visState.disablePanelBuzzerWhenVisualizerIsActive();
	}
	
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
	 * so the lazy type lookups in synch need no throws clause.
	 */
	static Class classForName(String className) {
	    try {
	        return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}
	/**
	 * Device named "AUX" that passes control data to its listeners and signals completion at once
	 * on run and stop.
	 */
	private static class MainboardVirtualDevice extends BmgDevice {

		public String control(BmgSignal signal, String controlData) {
			Iterator listenersIt = fListeners.iterator();
			while (listenersIt.hasNext()) 
			{
				BmgDeviceListener listener = (BmgDeviceListener)listenersIt.next();
			
				listener.control(controlData);
			
			}
			// Signalled only after every listener has received the control data; control always
			// returns null.
			signal.signal();
		
			return null;
		}
		
		public String getName() 
		{
			return "AUX";
		}

		public void run(BmgSignal signal) {
			signal.signal();
		}

		public void stop(BmgSignal signal) {
			signal.signal();
		}
	};

}
