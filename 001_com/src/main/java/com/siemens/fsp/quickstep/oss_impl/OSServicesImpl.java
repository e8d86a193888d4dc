package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.CloudService;
import com.siemens.fsp.quickstep.oss.MiscService;
import com.siemens.fsp.quickstep.oss.ModuleFwUpdater;
import com.siemens.fsp.quickstep.oss.NetworkService;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServiceHandler;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.oss.OSServicesConfig;
import com.siemens.fsp.quickstep.oss.RemoteFwUpdater;
import com.siemens.fsp.quickstep.oss.ShellService;
import com.siemens.fsp.quickstep.oss.TimeService;

/**
 * This OSServicesImpl class provides many of the services
 * like managementMode, arp, time service etc. In testMode
 * null implementations of the service handlers are used.
 *
 */
public final class OSServicesImpl extends OSServices {

    private static final int FACTOR_1000 = 1000;
    
    /**
     * The dependency on Logging is resolved at class load time; a missing Logging class fails
     * initialisation of this class.
     */
    private static final Class[] DEPENDENCIES = { 
    	(OSServicesImpl.loggingClass == null) ? (OSServicesImpl.loggingClass = OSServicesImpl.loadClass("com.siemens.fsp.quickstep.logging.Logging")) : OSServicesImpl.loggingClass 
    };
    
    private static Logger log = null;
    
    private static boolean testMode = false;
    
    private static OSServicesConfig currentConfig = null;

    private static NetworkService networkService = null;
    
    private static OSServiceHandler managementService = null;

    private static OSServiceHandler arpService = null;

    private static OSServiceHandler bacstacService = null;

    private static OSServiceHandler cerloopService = null;

    private static OSServiceHandler cloudService = null;

    private static RemoteFwUpdater remoteFwUpdater = null;

    private static ModuleFwUpdater moduleFwUpdater = null;

    private static TimeServiceImpl timeService = null;

    private static MiscServiceImpl miscService = null;

    private static PipedShellHandler pipedShellHandler = null;

    protected static final int SHELL_TIMEOUT = 20;

    static Class loggingClass;

    static Class osServicesClass;
   
    public static boolean getTestMode() {
	return testMode;
    }

    /** 
     * This meothod is to be called to return all classes that this quicklet depends on.
     * Here, quicklet OSServicesImpl depends on Logging.
     * 
     * @return Class - Class       
     */	
    public Class[] dependsOn() {
	return OSServicesImpl.DEPENDENCIES;
    }
   
    /** 
     * This meothod is called by quicklet for initializing service handler.
     * Initiates Service Handlers based on serviceName,cofiguration,defaultStarted incoming parameters
     * 
     * @param serviceName - String
     * @param configuration - Configuration
     * @param defaultStarted - String
     * @return OSServiceHandler - return type       
     */	
    private OSServiceHandler initServiceHandler(String serviceName, Configuration configuration, String defaultStarted)
	throws QuickletException {
	String methodName = "initServiceHandler";
	/**
	 * Service handler script for each supported service is created here.
	 */
	String scriptLocation = configuration.getParameter(serviceName);
	String configFile = configuration.getParameter(serviceName+"_configFile");
	String isStartedStr= configuration.getParameter(serviceName+"_isStarted");
	// The default applies only when no "<name>_isStarted" parameter exists; any value not starting
	// with "1" means stopped.
	boolean isStarted = defaultStarted.startsWith("1");
	if (isStartedStr != null) {
	    isStarted = isStartedStr.startsWith("1");
	}
	
	log.logp(Level.DEBUG, getClass().getName(), methodName, 
		 "initializing service: "+serviceName);
	
	// testMode, do nothing... even no error will be returned 
	if (testMode) {
	    // In test mode no script is required and the configured isStarted flag is ignored in
	    // favour of the default.
	    return (new NullServiceHandler(serviceName, defaultStarted.startsWith("1")));
	}
	
	if (scriptLocation == null) {
	    log.logp(Level.ERROR, getClass().getName(), methodName, 
		     "failed to read parameter: "+ serviceName);
	    // A missing script parameter is logged but not fatal; the service gets a handler that does
	    // nothing.
	    return (new NullServiceHandler(serviceName, defaultStarted.startsWith("1")));
	}
	/**
	 * "cloud" service handler is created here to specify the configFile and pathName
	 */
	if (serviceName == "cloud") {
	    return (new CloudServiceHandler(serviceName, scriptLocation, configFile, isStarted));
	}
	else {
	    return (new ServiceScriptHandler(serviceName, scriptLocation, configFile, isStarted));
	}
    }
    
    /**
     * This meothod is called by quicklet loader
     * to initialise the Quicklet after all resources are allocated
     * Includes :- 
     * 1)TestMode reading
     * 2)KeyStore File Reading
     * 3)service Handlers Initializing
     * 4)Timer Service initializing
     * 5)NetworkService Instantiating
     * 6)misc service Instanting
     * 7)RemoteFwUpdater Instantiating
     * 8)moduleFwUpdater Instantiating
     * we also throw QuickletException if not able to read configuration or any other error 
     */	
    public void initQuicklet() 
	throws QuickletException {
	
	final String methodName  = "initQuicklet";
	String keyStoreFile = null;
	String isCloudCommunicationEnabledStr = null;
	boolean isCloudCommunicationEnabled = false; 

	// Variable for configuration
	Configuration configuration = QuickSTEP.getConfiguration(osServicesClass == null ? (osServicesClass = OSServicesImpl.loadClass("com.siemens.fsp.quickstep.oss.OSServices")) : osServicesClass);
	
	// Variable for logger
	log = Logging.getLogger((osServicesClass == null ? (osServicesClass = OSServicesImpl.loadClass("com.siemens.fsp.quickstep.oss.OSServices")) : osServicesClass).getName());
	
	/*
	 * Check for testmode - the turn testMode a little bit early...
	 */
	if (configuration != null) {
	    // Test mode is read before the shell handler is created so the handler setup runs under
	    // the right mode.
	    testMode = "true".equalsIgnoreCase(configuration.getParameter("TestMode"));
	}
	pipedShellHandler = PipedShellHandler.getInstance();
	
	log.logp(Level.DEBUG, getClass().getName(), methodName, 
		 "pipedShellHandler created");
	
	    if (configuration != null)
	    {
		testMode = "true".equalsIgnoreCase(configuration.getParameter("TestMode"));
		keyStoreFile = configuration.getParameter("KeyStoreFile");
		managementService = initServiceHandler("management", configuration, "0");
		arpService = initServiceHandler("arp", configuration, "1");
		bacstacService = initServiceHandler("bacstac", configuration, "0");
		cerloopService = initServiceHandler("cerloop", configuration, "0");
		try {
		    // A missing or non-numeric RTCSyncInterval throws here and the time service falls back
		    // to its own default interval.
		    long syncInterval = Long.parseLong(configuration.getParameter("RTCSyncInterval"));
		    // Converts seconds to milliseconds, e.g. 3600 becomes 3600000.
		    syncInterval *= FACTOR_1000;
		    boolean enableSetTime = true;

		    enableSetTime = readParamEnableSetTime(configuration, enableSetTime);

		    timeService = new TimeServiceImpl(syncInterval, enableSetTime);
		} catch (Exception exc) {
		    if (!testMode) {
			log.logp(Level.WARN, getClass().getName(), methodName, 
				 "no valid RTCSyncInterval defined => using default");
		    }
		    boolean enableSetTime = true;
		    
		    enableSetTime = readParamEnableSetTime(configuration, enableSetTime);
		    timeService = new TimeServiceImpl(enableSetTime);
		}
		networkService = new NetworkServiceImpl();
		miscService = new MiscServiceImpl(keyStoreFile);
		remoteFwUpdater = new RemoteFwUpdaterImpl(
		    initServiceHandler("remotefwupdater", configuration, "0"));
		moduleFwUpdater = new ModuleFwUpdaterImpl(
		    initServiceHandler("modulefwupdater", configuration, "0"));
		try {
		    // Each file path falls back to its /etc default when the parameter is missing.
		    currentConfig = 
			new OSServicesConfigImpl(configuration.getParameter("OSServicesConfigFile", "/etc/osservices.conf"),
						 configuration.getParameter("udhcpdBaseConfigFile", "/etc/udhcpd-base.conf"),
						 configuration.getParameter("udhcpdConfigFile", "/etc/udhcpd.conf"),
						 configuration.getParameter("dnsConfigFile", "/etc/resolv.conf"));
					   
		    isCloudCommunicationEnabledStr= currentConfig.getProperty("is_cloud_communication_enabled");
		    log.logp(Level.DEBUG, getClass().getName(), methodName, " isCloudCommunicationEnabledStr: " + isCloudCommunicationEnabledStr);
		    if (isCloudCommunicationEnabledStr != null) {
				// Cloud communication is enabled by any value starting with "1"; a missing
				// property leaves it disabled and no cloud handler is built.
				isCloudCommunicationEnabled = isCloudCommunicationEnabledStr.startsWith("1");
		    }
		    
		    if (isCloudCommunicationEnabled) {
			log.logp(Level.DEBUG, getClass().getName(), methodName, " initializing cloud service... ");
			cloudService = initServiceHandler("cloud", configuration, "0");
		    }
		} catch (QuickletException e) {
		    // Outside test mode a missing or unreadable OS services config aborts initialisation;
		    // in test mode it is only logged.
		    if (!testMode) {
			throw e;
		    } else {
			log.logp(Level.WARN, getClass().getName(), methodName, 
				 "no config in testmode, " + e.getMessage());
		    }
		}
	    } 
	    else{
		log.logp(Level.WARN, getClass().getName(), methodName, 
			 "failed to read configuration!");
		throw new QuickletException("failed to read configuration");
	    }
	    // The factory is registered last, so getters only become reachable after all handlers
	    // exist.
	    OSServices.setFactory(this);
	
    }

    private boolean readParamEnableSetTime(Configuration configuration, boolean enableSetTime) {
		try {
		    if (configuration.getParameter("enableSetTime") != null) {
			// Boolean.valueOf yields false for any text other than "true" ignoring case, so an
			// unexpected value disables setting the time.
			enableSetTime = Boolean.valueOf(configuration.getParameter("enableSetTime")).booleanValue();
		    }
		} catch (Exception e) {
		    // check was not succesful, take default
		    enableSetTime = true;
		}
		return enableSetTime;
	}
    /**
     * This meothod is called by quicklet loader
     * to start the Quicklet after all resources are allocated
     */	
    public void startQuicklet()
	throws QuickletException {
	//, care about start/stop configuration here
	//don't care about resources here, this is
	//typically done in constructor

	if (timeService != null) {
	    // Time sync runs whenever a time service exists, independent of cloud settings.
	    timeService.startSync(); 
	}

	// cloud...
	if ( cloudService != null) {
	    // Configure and start failures are logged and swallowed so a broken cloud setup never
	    // prevents the quicklet from starting.
	    final String methodName = "startQuicklet";
	    
	    // configure the system..
	    try {
		    // Configure is attempted before start; start still runs even if configure failed.
		    cloudService.configure(null);
	    }
		catch (OSServiceException exception ) {
			log.logp(Level.ERROR, getClass().getName(), methodName, 
				"'configure' of cloud service failed!\n", exception);
		}
		catch (Throwable  thr) {
			log.logp(Level.ERROR, getClass().getName(), methodName,
				"Unable to configure cloud communication succesfully!", thr);
		}

		// start configuration here ..
		try {
			cloudService.start();
		}
		catch (OSServiceException exception ) {
			log.logp(Level.ERROR, getClass().getName(), methodName, 
				"'start' of cloud service failed!\n", exception);
		}
		catch (Throwable  thr) {
			log.logp(Level.ERROR, getClass().getName(), methodName,
				"Unable to start cloud communication succesfully!", thr);
		}
	}
    }

    public void stopQuicklet() 
	throws QuickletException {
	//, care about start/stop configuration here
	
	if (timeService != null) {
	    timeService.stopSync();
	    
	}
    }
    /**
     * This meothod is called by quicklet loader
     * when operated from another quicklet
     * Clear Factory
     */ 
    public void destroyQuicklet() {
	//, care about resources here, typically close...
	//TBD - close all resources allocated if any!
	OSServices.clearFactory();
	if (pipedShellHandler != null) {
	    log.logp(Level.DEBUG, getClass().getName(), "destroyQuicklet", 
		     "going to deinstantiate pipedShellHandler...");
	    // The shell handler instance is closed before the reference is dropped so a later
	    // initQuicklet gets a fresh one.
	    pipedShellHandler.closeInstance();
	    pipedShellHandler = null;
	    log.logp(Level.DEBUG, getClass().getName(), "destroyQuicklet", 
		     "pipedShellHandler - instance closed");
	}
	networkService = null;
	managementService = null;
	arpService = null;
	timeService = null;
	bacstacService = null;
	cloudService = null;
	miscService = null;
	remoteFwUpdater = null;
	moduleFwUpdater = null;
	// After this, any handler call that logs through log will fail until initQuicklet runs again.
	log = null;
	currentConfig = null;
    }
    /**
     * This metod is called to return singleton Object of NetworkService 
     *
     * @return networkService.       
     */
    protected NetworkService doGetNetworkService() {
	return networkService;
    }
    /**
     * This metod is called to return singleton Object of ManagementModeService 
     *
     * @return managementService.       
     */
    protected OSServiceHandler doGetManagementModeService() {
	return managementService;
    }
    
    /**
     * This metod is called to return singleton Object of ArpService 
     *
     * @return arpService.       
     */
    protected OSServiceHandler doGetArpService() {
	return arpService;
    }
    
    /**
     * This metod is called to return singleton Object of RemoteFirmwareUpdaterService 
     *
     * @return remoteFwUpdater.       
     */
    protected RemoteFwUpdater doGetRemoteFwUpdater() {
	return remoteFwUpdater;
    }

    /**
     * This metod is called to return singleton Object of ModuleFirmwareUpdaterService 
     *
     * @return moduleFwUpdater.       
     */
    protected ModuleFwUpdater doGetModuleFwUpdater() {
	return moduleFwUpdater;
    }


    protected OSServicesConfig doGetOSServicesConfig() {
	return currentConfig;
    }
    /**
     * This metod is called to return singleton Object of TimeService 
     *
     * @return TimeService.       
     */
    protected TimeService doGetTimeService() {
	return timeService;
    }
	/**
     * This metod is called to return singleton Object of MiscService 
     *
     * @return MiscService.       
     */
    protected MiscService doGetMiscService() {
	return miscService;
    }
	/**
     * This metod is called to return singleton Object of BACstacService 
     *
     * @return BACstacService.       
     */
    protected OSServiceHandler doGetBACstacService() {
	return bacstacService;
    }

    /**
     * This metod is called to return singleton Object of CerloopService 
     *
     * @return CerloopService.       
     */
    protected OSServiceHandler doGetCerloopService() {
	return cerloopService;
    }
    /**
     * This metod is called to return singleton Object of CloudService 
     *
     * @return CloudService.       
     */
    protected CloudService doGetCloudService() {
    // The cast holds because the cloud handler is only ever built as CloudServiceHandler; it is
    // null when cloud communication was disabled.
    return (CloudService)cloudService;
    }
    
    /**
     * This metod is called to return a new ShellService instance
     *
     * @return ShellService.       
     */
    protected ShellService doGetShellService() {
	// in testMode a null shell service is returned
	if (testMode) {
	    return new NullShellServiceImpl();
	}
	return new ShellServiceImpl();
    }
    /**
     * Loads the class with the given name, used for the dependencies
     * and the configuration lookup of this quicklet.
     * 
     */	
    static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    
}
