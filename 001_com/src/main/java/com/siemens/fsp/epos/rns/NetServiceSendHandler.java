/*
 * Sends requests, responses, config-change indications and subscription start/stop packets to
 * remote hosts through a packet service, keeping one FIFO queue per configured host for packets
 * the service cannot take yet. sendOrQueueExpirable, notifyDataStoreConfigurationChanged and
 * sendSubscriptionToHost build packets and pass them to sendOrQueue. sendOrQueue sends directly
 * only while that host's queue is empty and otherwise appends. notifyPacketServiceIsReadyForSend
 * drains a host's queue until the service is full again, and notifyPacketServiceIsNotReadyForSend
 * discards it. Two tasks registered with the remote config supervision switch the local
 * subscription on or off for every host. setNetServiceConditionChangedHandler must be called
 * before any sending method, since each one asks that handler whether a host is ready.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketHandle.PacketState;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class NetServiceSendHandler {
    
    /**
     * Turns an Expirable into one or more HostSendPackets for a given host and codec tag.
     */
    private final RNS_Codec myRNS_Codec;
    private final SynchronizedScope scope;
    private final PacketService myPacketService;
    /**
     * Maps each HostAddress given to the constructor to its ArrayList of pending HostSendPackets.
     * The keys are fixed after construction, and a host missing from the map is logged as unknown.
     * Lookups go through HashMap, so they depend on HostAddress equals and hashCode, because
     * callers build new HostAddress objects.
     */
    private final HashMap myListOfHostSendQueues;
    /**
     * Hosts that were sent a cacheable response since the last config change; each gets a
     * config-change indication on the next change, after which the set is emptied.
     */
    private final HashSet myListOfHostsWithCachedResponses;
    /**
     * Remote hosts that asked this host for config-change indications; a host is also removed when
     * its packet service becomes not ready.
     */
    private final HashSet configChangedObservers;

    /**
     * Hosts that were last sent a subscription start while ready; it lets a reconnecting host
     * receive the matching start or a pending stop.
     */
    private final HashSet subscribedConfigChangeHosts;
    private final static boolean CONFIG_CHANGE_SUBSCRIPTION_ACTIVATED = true;
    private final static boolean CONFIG_CHANGE_SUBSCRIPTION_DEACTIVATED =
                                 false;
    /**
     * Whether the local host currently wants config-change indications; sendSubscriptionToHost
     * reads it to choose between start and stop packets.
     */
    private boolean configChangeSubscriptionActive = false;
    private NetServiceConditionChangedHandler
                            myNetServiceConditionChangedHandler;
    /**
     * Kept as fields so that destroy can unregister exactly the instances registered in the
     * constructor.
     */
    private LocalHostConfigChangeNotificationTask
                                            configChangeNotificationActivated;
    private LocalHostConfigChangeNotificationTask
                                          configChangeNotificationDeactivated;
                                                        /**
                                                         * Size histogram of directly sent packets, in bytes
                                                         * of packet data. Packets that are queued and later
                                                         * drained are never counted here or in myMaxLength.
                                                         */
                                                        int myLength1000 = 0;
                                                              int myLength801_1000 = 0;
                                                                int myLength601_800 = 0;
                                                                int myLength401_600 = 0;
                                                              int myLength201_400 = 0;
                                                              int myLength101_200 = 0;
                                                                int myLength0_100 = 0;
                                                                int myMaxLength = 0;
                                    /**
                                     * Counts packets appended to a queue, whether because the
                                     * queue already held packets or because the service reported a
                                     * full send queue.
                                     */
                                    int myMustQueue = 0;
                                    /**
                                     * Counts direct sends that the service accepted as QUEUED or
                                     * ACKNOWLEDGED.
                                     */
                                    int myCouldSend = 0;
                                    int myConfigIndCount = 0;
                                    /**
                                     * Codec tag 2 counts as a request; every other tag counts as a
                                     * response.
                                     */
                                    int myRequestCount=0;
                                    int myResponseCount=0;
    
    
    
    
    /**
     * Creates an empty queue for each host ID, with an initial capacity of 20 and no limit. A
     * later handler construction overwrites the static inspector reference set here.
     */
    NetServiceSendHandler(final int[]
                          aHostIDList,
                          final RNS_Codec
                          aRNS_Codec,
                          final PacketService
                          aPacketService,
                          final SynchronizedScope
                          scope ) {
        // Stores this instance in a static field of RNS_InspectorTask, so the most recently
        // constructed handler is the one held there.
        RNS_InspectorTask.mySendHandler = this;

        myRNS_Codec = aRNS_Codec;
        this.scope = scope;
        myListOfHostSendQueues = new HashMap(aHostIDList.length);
        myListOfHostsWithCachedResponses = new HashSet();
        configChangedObservers = new HashSet();
        subscribedConfigChangeHosts = new HashSet();
        for ( int i = 0; i < aHostIDList.length; i++ ) {
            myListOfHostSendQueues.put( new HostAddress( aHostIDList[i] ),
                                        new ArrayList( 20 ) );
        } 
        myPacketService = aPacketService;
        // Both tasks run in this handler's scope; one turns the local subscription on and the
        // other turns it off.
        configChangeNotificationActivated =
                              new LocalHostConfigChangeNotificationTask(this,
                                      CONFIG_CHANGE_SUBSCRIPTION_ACTIVATED);
        configChangeNotificationDeactivated
                       = new LocalHostConfigChangeNotificationTask(this,
                                      CONFIG_CHANGE_SUBSCRIPTION_DEACTIVATED);
        // Hands both tasks to the remote config supervision; destroy unregisters the same pair.
        RequestServer.getRemoteConfigSupervision().
                      registerSubscriptionWatchStates(
                                  configChangeNotificationActivated,
                                  configChangeNotificationDeactivated);

        
    }
    
    
    
    /**
     * Sends directly only when the host's queue is empty, because pending packets must leave first
     * and a direct send would overtake them. A packet refused with SENDQUEUE_FULL waits in the
     * queue for notifyPacketServiceIsReadyForSend. Any state other than QUEUED, ACKNOWLEDGED or
     * SENDQUEUE_FULL is logged as an error, and the packet is neither queued nor retried.
     */
    private void sendOrQueue(HostSendPacket
                             aHostSendPacket,
                             final ArrayList
                             aHostSendQueue) {
        if (aHostSendQueue.isEmpty()) {
        	PacketData thePacketData=aHostSendPacket.getPacketData();
            final int theLength = thePacketData.getData().length;
            // packet size statistics
            if (myMaxLength < theLength) {
                myMaxLength = theLength;
            }
            if (theLength > 600) {
                if (theLength > 1000) {
                    myLength1000++;
                } else {
                    if (theLength > 800) {
                        myLength801_1000++;
                    } else {
                        myLength601_800++;
                    }
                }
            } else {
                if (theLength > 200) {
                    if (theLength > 400) {
                        myLength401_600++;
                    } else {
                        myLength201_400++;
                    }
                } else {
                    if (theLength > 100) {
                        myLength101_200++;
                    } else {
                        myLength0_100++;
                    }
                }
            }
            
            
            PacketHandle thePacketHandle =
            myPacketService.send( thePacketData );
            // The state is read right after send, so it reflects only whether the service took the
            // packet at that moment.
            final PacketState thePacketState =
                              thePacketHandle.getCurrentState();
            // The level check avoids building the log string when debug logging is off.
            if (RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG )) {
                final String theLogText =
                                new StringBuffer().append( "HostSendPacket : " )
                                .append( aHostSendPacket )
                                .append( " ; state : " )
                                .append( thePacketState )
                                .toString();
                RequestNetworkServices.LOGGER.logp( Level.DEBUG,
                                                    getClass().getName(),
                                                    "sendOrQueue",
                                                    theLogText );
            }
            if (thePacketState
                == PacketState.SENDQUEUE_FULL) {
                // The packet becomes the queue head, so every later packet for this host also
                // queues behind it until the queue is drained.
                aHostSendQueue.add( aHostSendPacket );
                myMustQueue++;
                                                                                                    }
            else {
                if (   thePacketState
                    != PacketState.QUEUED
                   && thePacketState
                      != PacketState.ACKNOWLEDGED) {
                    final String theLogText =
                                    new StringBuffer().append( "HostSendPacket : " )
                                    .append( aHostSendPacket )
                                    .append( " ; state : " )
                                    .append( thePacketState )
                                    .toString();
                    RequestNetworkServices.LOGGER.logp( Level.ERROR,
                                                        getClass().getName(),
                                                        "sendOrQueue",
                                                        theLogText );
                                                                                                    }
                else {
                    myCouldSend++;
                                                                                                    }
                                                        }
        } else {
            // Appending keeps send order: the packet leaves only after every packet ahead of it.
            aHostSendQueue.add( aHostSendPacket );
            myMustQueue++;
            if (RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG )) {
                final String theLogText =
                                new StringBuffer().append( "must queue HostSendPacket : " )
                                                                      .append( aHostSendPacket )
                                                                      .append( " queue size : " )
                                                                      .append( aHostSendQueue.size() )
                                                                      .toString();
                RequestNetworkServices.LOGGER.logp( Level.DEBUG,
                                                    getClass().getName(),
                                                    "sendOrQueue",
                                                    theLogText );
            }
                                    }
        }

    
    /**
     * Returns false when the handler does not report the host as ready (null counts as not ready)
     * or the host has no queue. Returns true once the packets reach sendOrQueue, even if they were
     * queued or refused there. A missing condition handler throws a NullPointerException here.
     */
    boolean sendOrQueueExpirable( final Expirable
                                  anExpirable,
                                  final HostAddress
                                  aHostAddress,
                                  final int
                                  aCodecTag ) {
        if (Boolean.TRUE.equals(  
                              myNetServiceConditionChangedHandler
                .getServiceIsReadyForSend( aHostAddress ) )) {
            final ArrayList theHostSendQueue =
                            (ArrayList)myListOfHostSendQueues.get(aHostAddress);
            if (theHostSendQueue==null) {
                final String theLogText =
                                new StringBuffer()
                                .append( "myRevision :  HO : " )
                                .append( aHostAddress.getHostId() )
                                .append( " is unknown" ).toString();
                RequestNetworkServices.LOGGER.logp( Level.ERROR,
                                                    getClass().getName(),
                                                    "sendOrQueueExpirable",
                                                    theLogText );
                return false;
            }
            if (aCodecTag==2) {
                myRequestCount++;
            }
            else {
                myResponseCount++;
            }
            // The codec may split one Expirable into several packets.
            final HostSendPacket[]
                  theHostSendPackets =
              myRNS_Codec.createRequestPackets( anExpirable,
                                                aHostAddress,
                                                aCodecTag );
            // Packets go in array order through the same queue. Once one of them is queued, all
            // later ones queue too, because the queue is no longer empty.
            for (int i =0; i < theHostSendPackets.length; i++ ) {
                sendOrQueue( theHostSendPackets[i],
                             theHostSendQueue);
            }
            return true;
        } 
        return false;
    }

    /**
     * Sends the response back to the host that created the request, using codec tag 3, so it
     * counts as a response.
     */
    void sendHostResponse(final WorkResponse
                          aWorkResponse) {

        
        final Request theResponse = aWorkResponse.getRequest();
        
        final HostAddress theHostAddress =
                          new HostAddress(theResponse
                                          .getCreatingHostId());
        if (sendOrQueueExpirable( aWorkResponse,
                            theHostAddress,
                            3)) {
            // Marks the host so that the next notifyDataStoreConfigurationChanged sends it a
            // config-change indication.
            if (theResponse.isCashable()) {
                myListOfHostsWithCachedResponses.add(theHostAddress);
                
            }
        }
        else {
            
            // A response for a host that is not ready is dropped here; only this error log records
            // it.
            RequestNetworkServices.LOGGER
            .logp( Level.ERROR,
                    getClass()
                    .getName(),
                    "sendHostResponse",
                    new StringBuffer()
                    .append("Service is not ready for send to HO : ")
                    .append(theHostAddress.getHostId()
                            )
                            .append("; RQID : ")
                            .append(theResponse.getRequestId())
                            .toString());
            
        }

        }

    
    /**
     * Called when a host's packet service can take packets again. It drains that host's queue from
     * the head, then resends the subscription state when needed.
     */
    void notifyPacketServiceIsReadyForSend(final HostAddress aHostAddress) {

        final ArrayList theHostSendQueue =
                        (ArrayList)myListOfHostSendQueues.get(
                                                     aHostAddress);
        if (theHostSendQueue==null) {
            RequestNetworkServices.LOGGER
            .logp( Level.ERROR, getClass().getName(),
                   "notifyPacketServiceIsReadyForSend",
                   new StringBuffer()
                   .append("myRevision :  HO : ")
                   .append(aHostAddress.getHostId())
                   .append(" is unknown")
                   .toString());
            return;
        }
        if (RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG )) {
            RequestNetworkServices.LOGGER
            .logp( Level.DEBUG, getClass().getName(),
                   "notifyPacketServiceIsReadyForSend",
                   new StringBuffer()          .append("check send to HO : ")
                   .append(aHostAddress.getHostId())
                   .append(" ; queue size : ")
                   .append(theHostSendQueue.size())
                   .toString());
        }
        while (!theHostSendQueue.isEmpty()) {
            final HostSendPacket
                  theHostSendPacket =
                  (HostSendPacket)theHostSendQueue
                  .get(0);
            // An expired packet is removed without being sent, and draining continues with the
            // next one.
            if (theHostSendPacket.isExpired()) {
                RequestNetworkServices.LOGGER
                .logp( Level.ERROR,
                       getClass().getName(),
                       "notifyPacketServiceIsReadyForSend",
                       new StringBuffer()
                       .append("HostSendPacket is expired ")
                       .append(theHostSendPacket)
                       .toString());
                theHostSendQueue.remove(0);
            } else {
                final PacketHandle thePacketHandle =
                    myPacketService.send( theHostSendPacket.getPacketData() );
                final PacketState thePacketState =
                                  thePacketHandle.getCurrentState();
                if (RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG )) {
                    RequestNetworkServices.LOGGER
                    .logp( Level.DEBUG, getClass().getName(),
                            "notifyPacketServiceIsReadyForSend",
                            new StringBuffer()
                            .append("HostSendPacket : ")
                            .append(theHostSendPacket)
                            .append(" ; state : ")
                            .append(thePacketState)
                            .append(" ; queue size : ")
                            .append(theHostSendQueue.size())
                            .toString());
                }
                if (thePacketState
                    == PacketState.SENDQUEUE_FULL) {
                    // The refused packet stays at the head, so the next ready notification retries
                    // it first and order is kept.
                    break;
                } else {
                    // Any state other than SENDQUEUE_FULL removes the packet. An unexpected state
                    // is only logged, and the packet is not retried.
                    theHostSendQueue.remove(0);
                    if (   thePacketState
                        != PacketState.QUEUED
                       && thePacketState
                          != PacketState.ACKNOWLEDGED) {
                        RequestNetworkServices.LOGGER
                        .logp( Level.ERROR,
                               getClass().getName(),
                               "notifyPacketServiceIsReadyForSend",
                               new StringBuffer()
                               .append("HostSendPacket : ")
                               .append(theHostSendPacket)
                               .append(" ; state : ")
                               .append(thePacketState)
                               .append(" ; queue size : ")
                               .append(theHostSendQueue.size())
                               .toString());
                    } 
                }
            }             
        }            
        // While the subscription is active, the host gets a start. If the subscription is inactive
        // but the host is still recorded as subscribed, it gets a stop and the record is removed.
        // This also runs when draining stopped early, in which case the subscription packet is
        // appended behind the remaining packets.
        if (   configChangeSubscriptionActive
                || subscribedConfigChangeHosts.contains(aHostAddress)) {
            sendSubscriptionToHost(aHostAddress);
        }

    }
    
    
    /**
     * Discards every pending packet for the host and drops it from the config-change observers.
     * The cached-response set and subscribedConfigChangeHosts are left unchanged.
     */
    void notifyPacketServiceIsNotReadyForSend(final HostAddress
                                              aHostAddress) {
        final ArrayList theHostSendQueue = (ArrayList)
                     myListOfHostSendQueues
                     .get(aHostAddress);
        if (theHostSendQueue!=null) { 
            theHostSendQueue.clear();
            unsubscribeRemoteHostConfigChangeNotification(aHostAddress);
        } else {
            RequestNetworkServices.LOGGER
            .logp( Level.ERROR,
                   getClass()
                   .getName(),
                   "notifyPacketServiceIsNotReadyForSend",
                   new StringBuffer()
                   .append("myRevision :  HO : ")
                   .append(aHostAddress.getHostId())
                   .append(" is unknown")
                   .toString());
        }
    }




    /**
     * Must be set before any method that checks whether a host is ready for send.
     */
    void setNetServiceConditionChangedHandler(final NetServiceConditionChangedHandler
                                              aNetServiceConditionChangedHandler) {

        myNetServiceConditionChangedHandler = aNetServiceConditionChangedHandler;
    }
  
    /**
     * Sends a config-change indication to each host that is either a config-change observer or a
     * cached-response host.
     */
    void notifyDataStoreConfigurationChanged() {
        
        if (RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG )) {
            RequestNetworkServices.LOGGER
            .logp( Level.DEBUG, getClass().getName(),
                   "notifyDataStoreConfigurationChanged",
                   new StringBuffer().append("HostsWithCachedResponses count: ")
                   .append(this.myListOfHostsWithCachedResponses.size())
                   .append("Hosts subscribed to configChanges count: ")
                   .append(configChangedObservers.size())
                   .toString());
        }
        
        myConfigIndCount++;
        // Merging into one set means a host in both sets gets one indication. For example,
        // observers {A, B} and cached {B, C} give three indications, to A, B and C.
        final HashSet notifiedHosts= new HashSet(); 
        notifiedHosts.addAll(configChangedObservers);
        notifiedHosts.addAll(myListOfHostsWithCachedResponses);
        for (Iterator iterator = notifiedHosts.iterator(); iterator.hasNext();) {        	

            final HostAddress theHostAddress =
                 (HostAddress)iterator.next();
            if (Boolean.TRUE.equals(myNetServiceConditionChangedHandler
                                    .getServiceIsReadyForSend(theHostAddress))) {
                final ArrayList theHostSendQueue =
                             (ArrayList)myListOfHostSendQueues.get(theHostAddress);
                if (theHostSendQueue==null) {
                    final String theLogText =
                                    new StringBuffer()
                                    .append( "myRevision :  HO : " )
                                    .append( theHostAddress.getHostId() )
                                    .append( " is unknown" )
                                    .toString();
                    RequestNetworkServices.LOGGER
                    .logp( Level.ERROR,
                           getClass().getName(),
                           "notifyDataStoreConfigurationChanged",
                           theLogText );
                    continue;
                }
                HostSendPacket cin=new HostConfigChangeInd(theHostAddress);
                sendOrQueue( cin,
						        theHostSendQueue );
            } else {
            	// A host that is not ready gets no indication, and nothing is kept to resend it
            	// later.
            	if(RequestNetworkServices.LOGGER.isLoggable(
                                                 Level.INFO )) {
            		RequestNetworkServices.LOGGER
                     .logp( Level.INFO,
                            getClass().getName(),
                            "notifyDataStoreConfigurationChanged",
                            new StringBuffer()
                            .append("Service is not ready for send ConfigChangeInd to HO : ")
                            .append(theHostAddress.getHostId())
                            .toString());
            	}
            }
        }
                                   
        // Cleared whether or not each indication was sent, queued or skipped; observers stay
        // registered until they unsubscribe or become not ready.
        myListOfHostsWithCachedResponses.clear();

                                                           
    }

    /**
     * Set semantics make a repeated subscribe a no-op, and an unsubscribe of an absent host also
     * does nothing.
     */
    void subscribeRemoteHostConfigChangeNotification(final HostAddress
                                                     hostAddress) {

        configChangedObservers.add(hostAddress);
    }
    
    
    void unsubscribeRemoteHostConfigChangeNotification(final HostAddress
                                                       hostAddress) {
        configChangedObservers
        .remove(hostAddress);
    }
    
    
    private void subscribeLocalHostConfigChangeNotification() {
        //Local Host need configChange Indications from all remote hosts.
        configChangeSubscriptionActive=true;
        handleLocalSubscription();
    }

    private void unsubscribeLocalHostConfigChangeNotification() {
        //Local Host does not need configChange Indications from any remote host.
        configChangeSubscriptionActive=false;
        handleLocalSubscription();
    }
    
    /**
     * Covers every configured host, not only subscribed ones. A host that is not ready is skipped
     * now and gets its packet from notifyPacketServiceIsReadyForSend when it becomes ready.
     */
    private void handleLocalSubscription() {
        @SuppressWarnings( "unchecked" )
        final Set allHosts = myListOfHostSendQueues.keySet();
        for (Iterator iterator = allHosts.iterator(); iterator.hasNext();) {
            final HostAddress hostAddress =
                    (HostAddress)iterator.next();
            sendSubscriptionToHost(hostAddress);
        }        
        
    }
    
    /**
     * Sends a start or a stop depending on configChangeSubscriptionActive, and updates
     * subscribedConfigChangeHosts only when the host is ready, so a host that is not ready keeps
     * its earlier entry.
     */
    private void sendSubscriptionToHost(final HostAddress
                                        hostAddress) {
        if (Boolean.TRUE.equals(myNetServiceConditionChangedHandler
                .getServiceIsReadyForSend(
                        hostAddress))) {
            final ArrayList hostSendQueue =
                     (ArrayList) myListOfHostSendQueues
                                    .get(hostAddress);
            HostSendPacket hostSendPacket;
            if (configChangeSubscriptionActive) {
                hostSendPacket = new HostConfigChangeSubscriptionStart(hostAddress);
                subscribedConfigChangeHosts.add(hostAddress);
            }
            else { 
                 hostSendPacket = new HostConfigChangeSubscriptionStop(hostAddress);
                 subscribedConfigChangeHosts.remove(hostAddress);
            }
            sendOrQueue(hostSendPacket,hostSendQueue);
        }
        else {
            if (RequestNetworkServices.LOGGER.isLoggable(
                                              Level.INFO )) {
                RequestNetworkServices.LOGGER
                .logp( Level.INFO,
                       getClass().getName(),
                       "subscribeLocalHostConfigChangeNotification",
                       new StringBuffer()
                       .append("Service is not ready for send handleLocalSubscription to HO : ")
                       .append(hostAddress.getHostId())
                       .toString());
            }
        }
                
    }

    /**
     * Only unregisters the two subscription tasks; queues and sets stay as they are.
     */
    void destroy() {
        RequestServer.getRemoteConfigSupervision().
                unregisterSubscriptionWatchStates(
                                             configChangeNotificationActivated,
                                             configChangeNotificationDeactivated);
    }

    /**
     * Task that turns the handler's local config-change subscription on or off in the handler's
     * scope.
     */
    private static final class
                               LocalHostConfigChangeNotificationTask extends
                                                                    Task {

        private final boolean subscriptionActivated;
        private final NetServiceSendHandler handler;

        private LocalHostConfigChangeNotificationTask(
                                                      final NetServiceSendHandler
                                                      handler,
                                                      final boolean
                                                      subscriptionActivated) {
            super (handler.scope)  ;
            this.handler = handler;
            this.subscriptionActivated = subscriptionActivated;
        }

                
       /**
        * Dispatches on the flag fixed at construction, so each instance only ever subscribes or
        * only ever unsubscribes.
        */
       public void run() {
            if (subscriptionActivated) {
                handler.subscribeLocalHostConfigChangeNotification();
            } else {
                handler.unsubscribeLocalHostConfigChangeNotification();
            }
        }
                               
    } 

}
