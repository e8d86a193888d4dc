package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Internal StartUp object of HNS
 */

// depends on NX
public final class NetServiceStartUp {
    /**
     * Static, so every construction overwrites the logger shared by all instances; init() and the
     * constructor read it without a null check.
     */
    private static Logger myLogger = null;
    /**
     * Passed to NX.createPacketService together with priority; both are fixed for every instance.
     */
    private int systemID = 3; // HNS system ID
    private int priority = 1; // NX priority used by HNS
    private int ownHostID;
    private int[] allHostIDList = null;
    private PacketService packetService;
    private NetServiceReceiveHandler netServiceReceiveHandler;
    private NetServiceSendHandler netServiceSendHandler;
    private NetServiceConditionHandler netServiceConditionHandler;
    private MessageHandler messageHandler;

    /**
     * Fetches the logger first, because init() logs through it and would fail with a
     * NullPointerException if it were still null.
     */
    NetServiceStartUp() {
        myLogger = HistoryNetworkServices.getLogger();
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO, this.getClass().getName(), "started", "");
        }
    }

    // creates the packet service, the host conditions and all handlers
    void init(final ArrayList aListOfRemoteHosts, final HostAddress anOwnHostID) {
        // Precondition: aListOfRemoteHosts holds only HostAddress elements, or the cast in the
        // loop throws ClassCastException; a null list or null own address throws
        // NullPointerException.
        ArrayList theListOfRemoteHosts = null;
        HashMap hostConditionMap = null;
        theListOfRemoteHosts = aListOfRemoteHosts;
        ownHostID = anOwnHostID.getHostId();

        // Copies the host ids so the condition map is keyed by freshly built HostAddress objects;
        // an empty list gives an empty array and an empty map.
        allHostIDList = new int[theListOfRemoteHosts.size()];
        for (int i = 0; i < theListOfRemoteHosts.size(); i++) {
            allHostIDList[i] = ((HostAddress) theListOfRemoteHosts.get(i)).getHostId();
        }

        // create and configure receive, send, and condition handler

        // create packetService that is needed by all the handlers
        packetService = NX.createPacketService(systemID, priority);

        // The guard skips building the log call when DEBUG is off.
        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, this.getClass().getName(), "init", "packet service created");
        }

        // create hostcondition
        hostConditionMap = new HashMap(allHostIDList.length);
        // Duplicate host ids collapse to one map entry, because the later put replaces the earlier
        // condition for an equal key.
        for (int i = 0; i < allHostIDList.length; i++) {
            HostAddress hostAddress = new HostAddress(allHostIDList[i]);
            hostConditionMap.put(hostAddress, new NetServiceHostCondition(hostAddress));
        }

        // create messagehandler
        messageHandler = new MessageHandler(ownHostID, aListOfRemoteHosts, hostConditionMap);

        // create receive handler
        netServiceReceiveHandler = new NetServiceReceiveHandler(packetService, messageHandler);

        // create send handler
        netServiceSendHandler = new NetServiceSendHandler(packetService, hostConditionMap);

        // create condition handler
        netServiceConditionHandler = new NetServiceConditionHandler(packetService, netServiceSendHandler, hostConditionMap,
                messageHandler);

        // set NetServiceSendHandler in MessageHandler
        messageHandler.setNetServiceSendHandler(netServiceSendHandler);
    }

    // start the packet service
    void start() {
        // Precondition: init() has run, otherwise packetService is null and this throws
        // NullPointerException.
        packetService.startup();
    }

    // release the handlers and shut down the packet service
    void stop() {
        // Handlers are dropped before the packet service shuts down; after stop(), both getters
        // return null until init() runs again.
        netServiceReceiveHandler = null;
        netServiceSendHandler = null;
        netServiceConditionHandler = null;
        messageHandler = null;
        packetService.shutdown();
    }

    NetServiceSendHandler getNetServiceSendHandler() {
        return netServiceSendHandler;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

}
