/*
 * Keeps a per-host connection state in step with the condition reports of the packet service, and
 * reacts when those reports change. The constructor registers a change notification with the
 * packet service, stores its collaborators and the host-condition map, and runs one full
 * synchronisation so each known host starts with the service's current state. On each later
 * change, handleServiceConditionChanged compares the stored host state with the new service state.
 * A connected host with a free send buffer gets its queued messages resent through the send
 * handler. A lost connection clears the host's queue, cancels its pending packets and notifies the
 * message handler, and a newly connected host is marked connected and reported.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.HashMap;

final class NetServiceConditionHandler {

    /**
     * Static, so it is shared by all instances and is reassigned from HistoryNetworkServices each
     * time an instance is constructed.
     */
    private static Logger myLogger;
    /**
     * Static and shared. It stays at the int default 0 until the first constructor finishes, then
     * holds the value of the most recently constructed instance's packet service, unless
     * setMaxPacketDataSize overwrites it.
     */
    private static int maxPacketDataSize; 

    private PacketService myPacketService;
    /**
     * Keyed by HostAddress with NetServiceHostCondition values. This class only reads entries and
     * changes their state; it never adds or removes keys, so hosts missing from the map are only
     * logged.
     */
    private HashMap myHostConditionMap;
    private NetServiceConditionChangeNotification
        netServiceConditionChangedNotification;
    private NetServiceSendHandler netServiceSendHandler;
    private MessageHandler myMessageHandler;

    /**
     * The initial synchronisation at the end depends on myPacketService and myHostConditionMap, so
     * it must stay after their assignment.
     */
    NetServiceConditionHandler(PacketService packetService,
            NetServiceSendHandler netServiceSendHandler,
            HashMap hostConditionMap, MessageHandler aMessageHandler) {
        myLogger = HistoryNetworkServices.getLogger();
        netServiceConditionChangedNotification =
            new NetServiceConditionChangeNotification(this);
        packetService.registerServiceConditionChanged(
                netServiceConditionChangedNotification);
        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, this.getClass().getName(),
                    "NetServiceConditionHandler", "registered for changes");
        }
        myPacketService = packetService;
        myMessageHandler = aMessageHandler;
        this.netServiceSendHandler = netServiceSendHandler;
        myHostConditionMap = hostConditionMap;
        updateNetServiceHostCondition();
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO, this.getClass().getName(),
                "started", "");
        }
        maxPacketDataSize = packetService.getMaxPacketDataSize();
    }

    /**
     * Uses the full condition list (getServiceCondition), not just the changes, and overwrites
     * each known host's state. CONNECTED maps to CONNECTED, and every other service state maps to
     * DISCONNECTED. It neither touches queues nor notifies the message handler.
     */
    void updateNetServiceHostCondition() {
        PacketServiceCondition [] theServiceConditions = null;
        PacketServiceCondition theServiceCondition = null;
        PacketServiceCondition.PacketServiceState theServiceConditionState = null;
        NetServiceHostCondition theNetServiceHostCondition = null;
        HostAddress theServiceConditionHost = null;
        theServiceConditions =
            myPacketService.getServiceCondition();
        for (int i = 0; i < theServiceConditions.length; i ++) {
            theServiceCondition = theServiceConditions[i];
            theServiceConditionState = theServiceCondition.getState();
            theServiceConditionHost = theServiceCondition.getHost();
            // HashMap lookup, so a reported host only matches if its HostAddress equals a map key
            // under equals/hashCode.
            if (myHostConditionMap.containsKey(theServiceConditionHost)) {
                //entry found in HashMap
                theNetServiceHostCondition =
                    (NetServiceHostCondition)myHostConditionMap.get(
                            theServiceConditionHost);
                if (theServiceConditionState ==
                    PacketServiceCondition.PacketServiceState.CONNECTED) {
                    theNetServiceHostCondition.setState(
                        NetServiceHostState.CONNECTED);
                } else {
                    theNetServiceHostCondition.setState(
                        NetServiceHostState.DISCONNECTED);
                }
                if (myLogger.isLoggable(Level.DEBUG)) {
                    myLogger.logp(Level.DEBUG, this.getClass().getName(),
                        "updateNetServiceHostCondition",
                        "currentCondition: " +
                        theNetServiceHostCondition.getHost().getHostId() +
                        " " + theNetServiceHostCondition.getState());
                }

            } else { //no entry found for host in HashMap
                // An unknown host is logged at ERROR and skipped, and the loop carries on with the
                // remaining conditions.
                myLogger.logp(Level.ERROR, this.getClass().getName(),
                    "updateNetServiceHostCondition", "no map entry for " +
                    "the passed hostID:" +
                    theServiceConditionHost.getHostId());
            }
        }
    }
    
    /**
     * Handles only the conditions returned by getServiceConditionChanges. With stored CONNECTED
     * and reported CONNECTED, it flushes the queue, but only if the send buffer is free. With
     * stored CONNECTED and any other report, it disconnects. With stored DISCONNECTED and reported
     * CONNECTED, it connects and notifies. With stored DISCONNECTED and any other report, it does
     * nothing.
     */
    void handleServiceConditionChanged() {
        PacketServiceCondition [] theServiceConditions = null;
        PacketServiceCondition theServiceCondition = null;
        PacketServiceCondition.PacketServiceState theServiceConditionState = null;
        NetServiceHostCondition theNetServiceHostCondition = null;
        HostAddress theServiceConditionHost = null;
        theServiceConditions =
            myPacketService.getServiceConditionChanges();
        for (int i = 0; i < theServiceConditions.length; i ++) {
            theServiceCondition = theServiceConditions[i];
            theServiceConditionState = theServiceCondition.getState();
            theServiceConditionHost = theServiceCondition.getHost();
            //here the HostAddress of the recieved theServiceCondition is
            // checked against the myHostConditionMap to find the
            // NetServiceHostCondition for the host and to get the state from
            // this object
            if (myHostConditionMap.containsKey(theServiceConditionHost)) {
                //entry found in HashMap 
                theNetServiceHostCondition =
                    (NetServiceHostCondition)myHostConditionMap.get(
                            theServiceConditionHost);
                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp(Level.INFO, this.getClass().getName(),
                        "handleServiceConditionChanged",
                                     "Service state from NX: " +
                        theServiceConditionState.toString() +
                        " host: " + theServiceConditionHost.getHostId());
                    myLogger.logp(Level.INFO, this.getClass().getName(),
                        "handleServiceConditionChanged", "Service state HNS: "
                        + theNetServiceHostCondition.getState().toString());
                }    
                if (theNetServiceHostCondition != null) {
                    // Example: stored CONNECTED and reported CONNECTED with isSendBufferFree false
                    // leaves everything unchanged, and the same report with a free buffer leads to
                    // sendQueued for that host.
                    if (theNetServiceHostCondition.getState() ==
                                NetServiceHostState.CONNECTED) {
                        if (theServiceConditionState ==
                                PacketServiceCondition.PacketServiceState.CONNECTED) { 
                            // No state change happens here; a free send buffer is the cue to
                            // resend messages that sendData queued after a SENDQUEUE_FULL result.
                            if (theServiceCondition.isSendBufferFree()) {
                                if (myLogger.isLoggable(Level.INFO) &&
                                    theServiceConditionHost != null) {
                                        myLogger.logp(Level.INFO,
                                            this.getClass().getName(),
                                            "handleServiceConditionChanged",
                                            "IS_SEND_BUFFER_FREE,  host: " +
                                            theServiceConditionHost.
                                                            getHostId());
                                }
                                netServiceSendHandler.
                                handleServiceConditionIsBufferFree(
                                        theServiceCondition);
                            }
                        } else {
                            // connection lost: drop queued and pending
                            // packets and notify the message handler
                            theNetServiceHostCondition.setState(
                               NetServiceHostState.DISCONNECTED);
                            if (myLogger.isLoggable(Level.INFO)) {
                                myLogger.logp(Level.INFO,
                                   this.getClass().getName(),
                                   "handleServiceConditionChanged",
                                   "Service new state HNS: " +
                                   theNetServiceHostCondition.getState().toString());
                            }
                            // Clearing the queue discards messages that were never handed to the
                            // packet service; they are not resent after a reconnect.
                            theNetServiceHostCondition.getQueuedPackets().clear();
                            netServiceSendHandler.removePendingPackets(
                                    theNetServiceHostCondition.getHost());

                            // Called after setState, so the message handler receives DISCONNECTED
                            // together with the host id.
                            myMessageHandler.notifyServiceConditionChanges(
                            theNetServiceHostCondition.getState(),
                            theNetServiceHostCondition.getHost().getHostId());
                        }
                    } else if (theServiceConditionState ==
                               PacketServiceCondition.PacketServiceState.CONNECTED) { 
                        // A disconnected host reporting CONNECTED is switched back and announced;
                        // the state is set first so the notification carries CONNECTED.
                        theNetServiceHostCondition.setState(
                        NetServiceHostState.CONNECTED);
                        if (myLogger.isLoggable(Level.INFO)) {
                            myLogger.logp(Level.INFO,
                                this.getClass().getName(),
                                "handleServiceConditionChanged",
                                "Service new state HNS: " +
                                theNetServiceHostCondition.getState().
                                toString());
                        }

                        myMessageHandler.notifyServiceConditionChanges(
                                theNetServiceHostCondition.getState(),
                                theNetServiceHostCondition.getHost().getHostId());
                    }
                }
            } else { //no entry found for host in HashMap
                // As in updateNetServiceHostCondition, an unknown host is logged and skipped
                // without stopping the loop.
                myLogger.logp(Level.ERROR, this.getClass().getName(),
                    "handleServiceConditionChanged", "no map entry for the" +
                    " passed hostID:" + theServiceConditionHost.getHostId());
            }
        }
    }

    /**
     * Returns the static value captured from the latest constructed packet service, or the last
     * value given to setMaxPacketDataSize.
     */
    public static int getMaxPacketDataSize() {
        return maxPacketDataSize;
    }

    public static void setMaxPacketDataSize(int newMaxPacketDataSize) {
        maxPacketDataSize = newMaxPacketDataSize;
    }

}
