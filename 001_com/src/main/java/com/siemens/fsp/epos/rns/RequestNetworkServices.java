/*
 * Quicklet that builds and wires the request network services. initQuicklet sets the static logger
 * and instance, then opens a packet service with service ID 2 and reads the host and delay
 * settings from a configuration manager. It then creates the codec, send handler, proxy requester,
 * condition handler, proxy service provider, receive handler and data-store handler, all sharing
 * one SHORT synchronized scope, and finally starts the packet service. stopQuicklet destroys only
 * the send handler; startQuicklet and destroyQuicklet do nothing.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Definition and initialization Quicklet.
 */
public final class RequestNetworkServices implements Quicklet {

    /**
     * Array of quicklets RequestNetworkServices depends on.
     */
    private static final Class[] myDependencies =
        new Class[]{ Logging.class,
                            Kernel.class,
                            com.siemens.fsp.quickstep.codec.Codec.class,
                            NX.class,
                            com.siemens.fsp.epos.rs.RequestServer.class,
                            com.siemens.fsp.epos.il.I18nLibrary.class,
                            com.siemens.fsp.epos.tl.TypeLibrary.class,
                            com.siemens.fsp.epos.ds.DataStore.class};

    /** ID of the RNS service in EPOS net */
    private static final int RNS_SERVICE_ID = 2;

    /** RNS instance */
    private static RequestNetworkServices myInstance;

    /** ProxyServiceProvider instance */
    private ProxyServiceProvider myProxyServiceProvider;
    
    /**
     * Assigned only in initQuicklet; stopQuicklet dereferences it, so calling stop before init
     * throws NullPointerException.
     */
    private NetServiceSendHandler theNetServiceSendHandler;

    /** logger for this class */
    static Logger LOGGER;


    /**
     * Package-private, and returns a fixed name.
     */
    String getQuickletName() {
        return "com.siemens.fsp.epos.RNS";
    }

    /**
     * Has no effect.
     * @param aRequestNetworkServices
     */
    protected static void setFactory(RequestNetworkServices aRequestNetworkServices) {
    }

    /**
     * Has no effect.
     */
    protected static void clearFactory () {
    }


    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#getSpecification()
     */
    public Class getSpecification() {
        return RequestNetworkServices.class;
    }
    

    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#dependsOn()
     */
    public Class[] dependsOn() {
        // Returns the shared static array itself, not a copy, so a caller that changes its
        // elements changes them for every later call.
        return myDependencies;
    }

    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#initQuicklet()
     */
    public void initQuicklet() throws QuickletException {
        // The logger and instance are assigned first; the debug check below and
        // testDataStoreConfigurationChanged both rely on them.
        LOGGER = Logging.getLogger(RequestNetworkServices.class.getName());
        myInstance = this;
        // A single scope is created here and passed to every component built below, so all of them
        // run under the same SHORT scope.
        final SynchronizedScope theScope = Kernel.getTaskScheduler().newScope("RequestNetworkServices",
            TaskType.SHORT);

        if (LOGGER.isLoggable(Level.DEBUG)) {
            LOGGER.logp(Level.DEBUG, getClass().getName(), "initQuicklet", "");
        }

        PacketService thePacketService = NX.createPacketService(RNS_SERVICE_ID, RNS_SERVICE_ID);

        RNS_ConfigurationManager theConfigurationManager = new RNS_ConfigurationManager();
        int theOwnHostID = theConfigurationManager.getOwnHostAddress().getHostId();
        int theShortExecutionDelay = theConfigurationManager.getShortExecutionDelay();
        int theLongExecutionDelay = theConfigurationManager.getLongExecutionDelay();
        int[] theHostIDList = theConfigurationManager.getHostIDList();
        // The packet service's maximum data size is handed to the codec, which is why the packet
        // service has to be created before the codec.
        int theMaxPacketDataSize = thePacketService.getMaxPacketDataSize();

        RNS_Codec theRNS_Codec = new RNS_Codec(theMaxPacketDataSize, theLongExecutionDelay,
                                                                        theShortExecutionDelay, theScope);
        // The send handler is built before the requester, condition handler and provider because
        // each of them takes it as a constructor argument.
        theNetServiceSendHandler = new NetServiceSendHandler(theHostIDList, theRNS_Codec, 
                                thePacketService, theScope);
        ProxyRequester theProxyRequester = new ProxyRequester(theOwnHostID, theLongExecutionDelay, 
                                                                                theShortExecutionDelay, theNetServiceSendHandler, theScope);
        NetServiceConditionChangedHandler theNetServiceConditionChangedHandler = 
            new NetServiceConditionChangedHandler(
                                                theNetServiceSendHandler, thePacketService, theHostIDList, theScope);
        myProxyServiceProvider = 
            new ProxyServiceProvider(theNetServiceConditionChangedHandler, 
                                                            theRNS_Codec, theNetServiceSendHandler,
                                                            theProxyRequester, 
                                                            theConfigurationManager, theScope);
                
        // The provider needs the requester in its constructor, so the requester gets the provider
        // afterwards through this setter; the two refer to each other.
        theProxyRequester.setProxyServiceProvider(myProxyServiceProvider);
        // These two handlers are not kept in any field; this class never refers to them again
        // after their constructors return.
        new NetServiceReceiveHandler(thePacketService, theProxyRequester, 
                                                                    myProxyServiceProvider, theRNS_Codec,
                                                                    theScope, theHostIDList);
        new DataStoreConfigurationChangedHandler(myProxyServiceProvider, theScope);
        // The packet service is started only after every handler above has been built.
        thePacketService.startup();
    }

    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#startQuicklet()
     */
    public void startQuicklet() throws QuickletException {
    }

    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#stopQuicklet()
     */
    public void stopQuicklet() throws QuickletException {
        theNetServiceSendHandler.destroy();
    }

    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#destroyQuicklet()
     */
    public void destroyQuicklet() throws QuickletException {
    }
    
    /**
     * integrationtest: simulate configchange indication from dataStore
     */
    public static void testDataStoreConfigurationChanged() {
        // Relies on initQuicklet having set LOGGER and myInstance; called earlier, it throws
        // NullPointerException.
        if (LOGGER.isLoggable(Level.WARN)) {
            LOGGER.logp(Level.WARN, myInstance.getClass().getName(), "testDataStoreConfigurationChanged", "this is only for integration test");
        }
        // Calls the provider directly, as if the data store had reported a configuration change.
        myInstance.myProxyServiceProvider.notifyDataStoreConfigurationChanged();
    }
}
