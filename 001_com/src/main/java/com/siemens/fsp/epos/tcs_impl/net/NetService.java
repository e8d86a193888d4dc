package com.siemens.fsp.epos.tcs_impl.net;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * Networkservice from Tool Communication Service
 */
public final class NetService {

	private static final String TEST_MODE = "testmode";
	private static final String TEST_MODE_TRUE = "true";
    /** Service port for NX */
	private static final int    SERVICE_ID = 605;
	/** Service port for NX in test mode */
	private static final int    TESTMODE_SERVICE_ID = 5;
	/** Service priortity */
	private static final int    SERVICE_PRIORITY = 1;

    /** The used logger */
	private static Logger log = ToolCommunicationServiceImpl.getLogger();

	/** The active NX PacketService */
	private PacketService packetService = null;

	/** The receiver task */
	private ReceiverTask receiverTask = null;

	/** The state supervision task */
	private StateSupervisionTask stateSupervisionTask = null;

	/** Singleton instance */
	private static NetService instance = null;

	/**
	 * The instance is created lazily on first call without synchronization, so the first call must
	 * come from a single thread or two instances may be created.
	 */
	public static NetService instance() {
		if (instance == null) {
			instance = new NetService();
		}
		return instance;
	}

	/**
	 * Constructor
	 */
	private NetService() {
		// create receiver task
		receiverTask = new ReceiverTask();
		// create state supervision task
		stateSupervisionTask = new StateSupervisionTask();
	}

	/**
	 * Initialize the NetService and start receiving tool requests
	 */
    public void start() {

    	// The test-mode port is used only when the system property "testmode" is exactly "true";
    	// any other value, or no property, selects the normal service port.
    	if (System.getProperty(TEST_MODE) != null && System.getProperty(TEST_MODE).equals(TEST_MODE_TRUE)) {
    		if (log.isLoggable(Level.INFO)) {
    			log.logp(Level.INFO, getClass().getName(),
    					"start", "Starting TCS in test mode");
    		}
        	// start PacketService
        	packetService = NX.createPacketService(TESTMODE_SERVICE_ID, SERVICE_PRIORITY);
    	} else {
        	// start PacketService
        	packetService = NX.createPacketService(SERVICE_ID, SERVICE_PRIORITY);
    	}

    	// start listen to socket
    	packetService.startup();
    	// register data listener
    	packetService.registerDataAvailable(receiverTask);
    	if (log.isLoggable(Level.INFO)) {
    		log.logp(Level.INFO, getClass().getName(),
			            "start", "ReceiveTask registered");
    	}
    	// register state change listener
    	packetService.registerServiceConditionChanged(stateSupervisionTask);
    	if (log.isLoggable(Level.INFO)) {
    		log.logp(Level.INFO, getClass().getName(),
			            "start", "StateSupervisionTask registered");
    	}
	}

    /**
     * Stop the NetService
     */
    public void stop() {
    	// Calling stop before start is harmless because no packet service exists yet; after stop
    	// the old packet service is still returned by getPacketService.
    	if (packetService != null) {
    		packetService.shutdown();
    	}
    }

	/**
	 * Get the NX packet service
	 * @return PacketService
	 */
	public PacketService getPacketService() {
		// This is null until start has run, so the tasks and Session methods that call it must not
		// run earlier.
		return packetService;
	}

	/**
	 * Get the receiver task
	 * @return ReceiverTask
	 */
	public ReceiverTask getReceiverTask(){
		return receiverTask;
	}
}
