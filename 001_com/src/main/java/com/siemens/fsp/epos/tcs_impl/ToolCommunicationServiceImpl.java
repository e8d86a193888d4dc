/*
 * Sets up and holds the shared state of the tool communication service as a quicklet with a
 * lifecycle of init, start and stop. initQuicklet creates the loggers, a SHORT task scope, the net
 * service, the function manager, the session manager and a request publisher bound to that scope,
 * then reads optional ini parameters. Other classes reach all of this only through the static
 * getters, so each getter returns null or a default until initQuicklet has run. The send packet
 * data size is fetched lazily from the packet service and is overwritten whenever setMTU succeeds.
 */
package com.siemens.fsp.epos.tcs_impl;

import com.siemens.fsp.epos.tcs.ToolCommunicationService;
import com.siemens.fsp.epos.tcs_impl.function.ComFunctionManager;
import com.siemens.fsp.epos.tcs_impl.net.NetService;
import com.siemens.fsp.epos.tcs_impl.session.RequestPublisher;
import com.siemens.fsp.epos.tcs_impl.session.SessionManager;
import com.siemens.fsp.epos.tl.PanelTypeOption;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Tool Communication Service implementation class.
 * 
 *
 */
public final class ToolCommunicationServiceImpl extends ToolCommunicationService{

	// lazily loaded class references
	static Class loggingClassCache;
	static Class kernelClassCache;
	static Class codecClassCache;
	static Class nxClassCache;
	static Class historyServerClassCache;
	static Class dataStoreClassCache;
	static Class bdvServerClassCache;	
	/**
	 * Unlike the other caches, this one is not filled by DEPENDENCIES; the first initQuicklet
	 * expression that reads it loads it, and later expressions reuse the cached value.
	 */
	static Class toolCommunicationServiceClassCache;

    /**
     * Built during static initialization, after the cache fields above, which are still null at
     * that point, so each entry calls loadClass; a missing class makes initialization of this
     * class fail with NoClassDefFoundError.
     */
    private static final Class[] DEPENDENCIES = new Class[] {
            (loggingClassCache == null ? loggingClassCache = loadClass ("com.siemens.fsp.quickstep.logging.Logging"): loggingClassCache),
            (kernelClassCache == null ? kernelClassCache = loadClass ("com.siemens.fsp.quickstep.kernel.Kernel"): kernelClassCache),
            (codecClassCache == null ? codecClassCache = loadClass ("com.siemens.fsp.quickstep.codec.Codec"): codecClassCache),
            (nxClassCache == null ? nxClassCache = loadClass ("com.siemens.fsp.epos.nx.NX"): nxClassCache),
            (historyServerClassCache == null ? historyServerClassCache = loadClass ("com.siemens.fsp.epos.hs.HistoryServer"): historyServerClassCache),
            (dataStoreClassCache == null ? dataStoreClassCache = loadClass ("com.siemens.fsp.epos.ds.DataStore"): dataStoreClassCache),
            (bdvServerClassCache == null ? bdvServerClassCache = loadClass ("com.siemens.fsp.epos.bs.BDVServer"): bdvServerClassCache) };

    /**
     * Name of the task scope created in initQuicklet; ComFunction tasks are constructed on this
     * scope through getTCSScope.
     */
    private static final String TCS_SCOPE_NAME = "TCS_Scope";
    private static final String FW_UPDATE_CFG_FILE_PATH_PROPERTY_NAME = "FW_UPDATE_CFG_FILE_PATH";
    /**
     * Relative path, so it is resolved against the process working directory.
     */
    private static final String FW_UPDATE_CFG_FILE_PATH_DEFAULT_VALUE = "./tmp/fwUpdaterConfigFile.txt";
    private static final String LOG_FILES_PATH_PROPERTY_NAME = "LOG_FILES_PATH";
    private static final String LOG_FILES_PATH_DEFAULT_VALUE = "/opt/log/";
    private static final String INTEGRATION_MODE_PROPERTY_KEY = "FU20Integration";
    /**
     * Compared with equals, so only this exact, case-sensitive value switches simulation mode on.
     */
    private static final String SIMULATION_MODE = "Simulation";
    // test mode usage: add following line to ini file to block the first send attempts:
    // TEST_MODE = SendTestMode
    private static final String TEST_MODE_KEY = "TEST_MODE";
    private static final String SEND_TEST_MODE = "SendTestMode";

    private static final String RE_SCHEDULE_DELAY_TIME_KEY = "RE_SCHEDULE_DELAY_TIME";
    private static final int DEFAULT_RE_SCHEDULE_DELAY_TIME = 100;



    /**
     * All static fields below stay at their initial values until initQuicklet assigns them, and
     * every instance shares them.
     */
    private static Logger log = null;
    private static Logger securityLogger = null;
    private static NetService netService = null;
    private static ComFunctionManager comFunctionManager = null;

    private static SessionManager sessionManager = null;

    private static SynchronizedScope tcsTaskScope = null;

    private static String fwUpdateCfgFilePath = null;
    private static String logFilesPath = null;

    private static boolean simulationMode = false;
    private static boolean sendTestMode = false;

    /**
     * ComFunction copies this value into its own static field when that class initializes, so a
     * value set after that point does not reach it.
     */
    private static int reScheduleDelayTime = DEFAULT_RE_SCHEDULE_DELAY_TIME;

    /**
     * Zero is the marker for not yet fetched; see getSendDataPacketSize.
     */
    private static int sendDataPacketSize = 0;

    private static final int NX_HEADER_SIZE = 100;
    private static final int MIN_DATA_SIZE = 100;

    private static RequestPublisher requestPublisher = null;

	/**
	 * Wraps the checked ClassNotFoundException in an Error so the helper can be used inside static
	 * field initializers, which cannot throw checked exceptions.
	 */
	static Class loadClass ( String className_ ) {
		try {
			return Class.forName ( className_ );
		} catch ( ClassNotFoundException cnfe ) {
			throw new NoClassDefFoundError ( cnfe.getMessage() ) ;
		}
	}

    /**
     * Returns the array of services that must be initialized in order for TCS to be properly
     * initalized.
     * 
     * @return dependencies the array of dependencies.
     */
    public Class[] dependsOn() {
        return DEPENDENCIES;
    }

    /**
     * Order matters: log must exist before the configuration branch logs, and tcsTaskScope must
     * exist before RequestPublisher receives it.
     */
    public void initQuicklet() throws QuickletException {

        log = Logging.getLogger((toolCommunicationServiceClassCache == null ? toolCommunicationServiceClassCache = loadClass ("com.siemens.fsp.epos.tcs.ToolCommunicationService"): toolCommunicationServiceClassCache).getName());
        securityLogger = Logging.getLogger((toolCommunicationServiceClassCache == null ? toolCommunicationServiceClassCache = loadClass ("com.siemens.fsp.epos.tcs.ToolCommunicationService"): toolCommunicationServiceClassCache).getPackage().getName() + ".SecuMsgLog");

        tcsTaskScope = Kernel.getTaskScheduler().newScope(TCS_SCOPE_NAME, TaskType.SHORT);
        netService = NetService.instance();
        comFunctionManager = ComFunctionManager.getInstance();

        sessionManager = new SessionManager();

        requestPublisher = new RequestPublisher(tcsTaskScope);


        // read data from ini file:
        Configuration config = QuickSTEP.getConfiguration((toolCommunicationServiceClassCache == null ? toolCommunicationServiceClassCache = loadClass ("com.siemens.fsp.epos.tcs.ToolCommunicationService"): toolCommunicationServiceClassCache));
        // Both file paths take their default values unless the ini file sets them. Without an ini
        // file, the modes stay false and the delay stays at its default.
        fwUpdateCfgFilePath = FW_UPDATE_CFG_FILE_PATH_DEFAULT_VALUE;
        logFilesPath = LOG_FILES_PATH_DEFAULT_VALUE;
        if (config != null) {
            // get file path data:
            String fwUpdateCfgFilePathProperty = config.getParameter(FW_UPDATE_CFG_FILE_PATH_PROPERTY_NAME);
            if (fwUpdateCfgFilePathProperty != null){
                fwUpdateCfgFilePath = fwUpdateCfgFilePathProperty;
            }

            String logFilesPathProperty = config.getParameter(LOG_FILES_PATH_PROPERTY_NAME);
            if (logFilesPathProperty != null){
                logFilesPath = logFilesPathProperty;
            }

            // get mode:
            String integrationMode = config.getParameter(INTEGRATION_MODE_PROPERTY_KEY);
            if(integrationMode != null){
                // Any other value leaves simulationMode unchanged, which is false unless set
                // earlier.
                if(integrationMode.equals(SIMULATION_MODE)){
                    simulationMode = true;
                    log.logp(Level.WARN, this.getClass().getName(), "initQuicklet", "Simulation mode active");
                }
            }

            String testMode = config.getParameter(TEST_MODE_KEY);
            if(testMode != null){
                if(testMode.equals(SEND_TEST_MODE)){
                    sendTestMode = true;
                    log.logp(Level.ERROR, this.getClass().getName(), "initQuicklet", "Send test mode active");
                }
            }

            String delayTime = config.getParameter(RE_SCHEDULE_DELAY_TIME_KEY);
            if(delayTime != null){
                // A non-numeric value such as "abc" makes parseInt throw NumberFormatException,
                // which leaves initQuicklet unchecked; the later ini parameters have all been read
                // by then, so only this delay is left at its default.
                reScheduleDelayTime = Integer.parseInt(delayTime);
                if (log.isLoggable(Level.INFO)) {
                    log.logp(Level.INFO, this.getClass().getName(), "initQuicklet", "re-schedule delay time = " + reScheduleDelayTime);
                }
            }
        }
        else {
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, this.getClass().getName(), "initQuicklet", "no ini file found");
            }
        }

    }

    public void startQuicklet() {
        // Relies on initQuicklet having set netService; called first, this line throws
        // NullPointerException.
        netService.start();
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, this.getClass().getName(), "start QUICKLET", "I am started");
        }
    }

    public void stopQuicklet() throws QuickletException {

        // The null checks let stop run even when initQuicklet never ran or failed before assigning
        // these fields.
        if (netService != null) {
            netService.stop();
        }

        if (log != null)
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, this.getClass().getName(), "stop QUICKLET", "I am on halt");
            }
    }

    public void destroyQuicklet() {
    }


    /**
     * Returns null before initQuicklet; ComFunction passes this scope to its Task constructor.
     */
    public static SynchronizedScope getTCSScope() {
        return tcsTaskScope;
    }

    public static boolean isSimulationMode() {
        return simulationMode;
    }

    public static boolean isSendTestMode() {
        return sendTestMode;
    }

    public static int getReScheduleDelayTime() {
        return reScheduleDelayTime;
    }

    public static String getFwUpdateCfgFilePath() {
        return fwUpdateCfgFilePath;
    }

    public static String getLogFilesPath() {
        return logFilesPath;
    }

    public static Logger getLogger() {
        return log;
    }

    public static Logger getSecurityLogger() {
        return securityLogger;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    public static RequestPublisher getRequestPublisher() {
        return requestPublisher;
    }


    public static int getSendDataPacketSize() {

        // If the packet service itself reports 0, the lookup is repeated on every call because 0
        // still looks uninitialized.
        if (sendDataPacketSize == 0) {
            // initialize:
            sendDataPacketSize = netService.getPacketService().getMaxPacketDataSize();
        }

        return sendDataPacketSize;
    }

    public static boolean setMTU(int mtu, int hostID) {

        boolean success = false;

        // Values of 500 or below are rejected without calling the packet service; setMTU(500, 1)
        // returns false, while setMTU(1500, 1) delegates to the packet service.
        if (mtu > 500) {

            // set the MTU for this host:
            success = netService.getPacketService().setMTU(mtu, hostID);

            if (success) {
                // take over the resulting send packet data size:
                sendDataPacketSize = netService.getPacketService().getSendPacketDataSize(hostID);
            }
        }

        return success;
    }

    /**
     * return the instance of comFunctionManager
     * 
     * @return comFunctionManager instance
     */
    public static ComFunctionManager getComFunctionManager() {
        return comFunctionManager;
    }

    /**
     * Replaces the manager returned by getComFunctionManager to every caller from then on.
     */
    public static void setComFunctionManager(ComFunctionManager comFktMgr) {
        comFunctionManager = comFktMgr;
    }

    public static NetService getNetService() {
        return netService;
    }

    /**
     * Returns whether this panel is a voice panel or not.
     * 
     * @return true if this is a voice panel, false otherwise.
     */
    public static final boolean isThisAVoicePanel() {

        // If no panel type option is returned, the toString call below throws
        // NullPointerException.
        PanelTypeOption panelType = TypeLibrary.getHardwareOptions().getPanelTypeOption();

        // Case-sensitive prefix test on the option's string form; a value such as "FVx" gives
        // true, "fvx" gives false.
        boolean isVoicePanel = panelType.toString().startsWith("FV");
        return isVoicePanel;
    }

}
