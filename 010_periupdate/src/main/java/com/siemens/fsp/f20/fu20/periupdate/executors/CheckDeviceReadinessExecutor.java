package com.siemens.fsp.f20.fu20.periupdate.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceFactory;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateErrorWrongHardware;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.WrongConfigurationException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * This executor performs a check of device readiness for an update process.
 */
class CheckDeviceReadinessExecutor extends AuthorizedExecutor {

    /** identifier for the updateExecutor **/
    private static final String GUARD_ID = "CheckDeviceReadinessExecutor";
    /** key for the message that device cannot be detected */
    private static final String KEY_DEVICE_IS_NOT_FOUND = PeriUpdatePlugin
            .getDefault().getFullKey(
                    "CheckDeviceReadinessExecutor.DeviceIsNotFound");
    /** key for the message that port cannot be detected */
    private static final String KEY_PORT_IS_NOT_CONFIGURED = PeriUpdatePlugin
            .getDefault().getFullKey(
                    "CheckDeviceReadinessExecutor.PortIsNotConfigured");
    /** Instance of logger. */
    private static Log logger = LogFactory.getLog(PeriUpdatePlugin
            .getDefault(), CheckDeviceReadinessExecutor.class);
    // ------------------------------------------------------------------------
    // private members
    /** device for which the update is performed. **/
    private PeripheralDevice device;
    /** flag is set when execution is cancelled so there is not necessary to continue detection */
    private boolean canContinue = true;
    /** The current phase of the device initialization. */
    private int initializationPhase;

    // ------------------------------------------------------------------------
    /**
     * Constructor.
     * 
     * @param aDevice the device to check for readiness
     * @param anInitializationPhase initialization phase of the device
     */
    CheckDeviceReadinessExecutor(final PeripheralDevice aDevice, final int anInitializationPhase) {
        // A null device is accepted here and only rejected when perform() runs.
        device = aDevice;
        initializationPhase = anInitializationPhase;
        // Cancelable so that a long port scan can be interrupted through doCancel().
        setCancelable(true);
    }

    /**
     * Synchronized with doCancel() so the scan loop sees the cancel flag set from another thread.
     */
    public synchronized boolean canPerform() throws ExecutorException {
        return canContinue;
    }

    @Override
    protected void doCancel() {
        // The flag is set before the device is released, so the scan loop stops instead of trying
        // the next port.
        synchronized(this) {
            canContinue = false;
        }
        // Releasing the device frees the port that a running initialization may hold.
        device.release();
        super.doCancel();
    }
    
    @Override
    public void perform() throws ExecutorException {
        if (device == null) {
            throw new ExecutorException(KEY_DEVICE_IS_NOT_FOUND);
        }
        // Phase 0 scans the available ports; every other phase uses a single port, with no scan.
        switch (initializationPhase) {
        case 0: {
            // automatic port detection mode
            String[] devicePorts = DeviceFactory.getInstance().getAvailableComPorts();
            detectDevicePort(devicePorts);
            break;
        }
        default: {
            // manual port configuration mode
            String preferredPort = device.getPreferredPort();
            // The configured port is checked for availability only when the device gives no
            // preferred port of its own; a device-supplied port is used as it is.
            if (preferredPort == null) {
                preferredPort = (device.getDeviceConnector() == PeripheralDevice.ConnectorType.SERIAL?
                                            PerifixPreferencesPlugin.getDirectComPort()
                                        :   PerifixPreferencesPlugin.getUpdateBoxComPort());
                if (!DeviceFactory.getInstance().isAvailableCOMPort(preferredPort)) {
                    throw new WrongConfigurationException(KEY_PORT_IS_NOT_CONFIGURED);
                }
            }
            
            logger.debug(new StringBuilder(".perform(): Configured port for MANUAL device update: '")
                                    .append(preferredPort)
                                    .append("'")
                                    .toString());

            try {
                // Any initialization failure on the single port is reported as device not found,
                // after the device is released.
                this.device.initialize(preferredPort, this.initializationPhase);
            } catch (PeriUpdateException e) {
                device.release();
                throw new ExecutorException(KEY_DEVICE_IS_NOT_FOUND);
            }
        }
        }
    }

    @Override
    protected String getDefaultIdentification() {
        return GUARD_ID;
    }

    // ------------------------------------------------------------------------
    // private methods
    /**
     * This private method detects the COM port with the connected device.
     * 
     * @see #perform()
     * @param comPorts a list of all available COM ports in the system
     */
    private void detectDevicePort(final String[] comPorts) throws ExecutorException {
    	// port configured for the connector type of the device
    	String preferredPort = (device.getDeviceConnector() == PeripheralDevice.ConnectorType.SERIAL ?
    						   	  	PerifixPreferencesPlugin.getDirectComPort() : PerifixPreferencesPlugin.getUpdateBoxComPort());
    	logger.debug(new StringBuilder(".detectPreferredPort(): Configured port for AUTOMATIC device update: '")
			                                        .append(preferredPort)
			                                        .append("'")
			                                        .toString());
    	// With no ports at all the loop is skipped and the configuration error at the end is
    	// thrown.
    	int len = comPorts.length;
    	// without a configured port every available port is tried, starting at the first one
    	int attempt = preferredPort.isEmpty() ? 0 : len;
    	int preferredPortIndex = len;
    	
    	if (len > 0) {
			int i=0;
			// Example: ports [COM1, COM2, COM3] with COM2 configured. COM1 is skipped, then COM2,
			// COM3 and COM1 are tried, and the loop stops on returning to index 1. If nothing is
			// configured, the scan starts at index 0 and wraps back to it.
			do {
				// break cycle in case of operation cancelation
				if (!this.canPerform()) {
					// A cancel ends the scan silently with no exception; the caller has to check
					// the cancel state.
					return;
				}
				
				// Ports before the configured one are skipped without being tried. If the
				// configured port is not in the list, i reaches len, the loop ends and the
				// configuration error follows.
				if (attempt == len) {
		    		if (preferredPort.equals(comPorts[i])) {
		    			attempt = i;
		    			preferredPortIndex = i;
					} else {
						i++;
						continue;
					}
		    	}
		    	logger.debug(new StringBuilder(".detectPreferredPort(): Trying to initalize AUTOMATIC device on: ")
		    										.append(comPorts[i])
		    										.toString());
		    	try {
		    		device.initialize(comPorts[i], this.initializationPhase);
		    		// The first port that initializes ends the scan.
		    		return;
				} catch (PeriUpdateErrorWrongHardware e) {
					// A wrong hardware type ends the scan at once, because other ports would not
					// give a different answer.
					device.release();
					throw new WrongConfigurationException(e);
		    	} catch (PeriUpdateException e) {
		    		device.release();
		    		// rethrow the exception if it was initialization on the preferred port.
		    		if (comPorts[i].equals(device.getPreferredPort())) {
		    			throw new ExecutorException(e);
		    		}
		    		// Modulo lets the scan wrap from the last port to the first, so ports before
		    		// the starting one are still tried.
		    		i = (i+1) % len;
		    	}
			} while (i != attempt);
    	}
    	// The configured port was present but every tried port failed, so the device is reported
    	// missing rather than the configuration being wrong.
    	if ((preferredPortIndex != len) && !preferredPort.isEmpty()) {
    		// the configured port is available but no device was found
    		throw new ExecutorException(KEY_DEVICE_IS_NOT_FOUND);
    	}
    	throw new WrongConfigurationException(KEY_PORT_IS_NOT_CONFIGURED);
    }
    
}
