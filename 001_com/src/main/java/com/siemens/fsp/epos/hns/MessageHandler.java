/*
 * Decodes history-network messages from remote hosts and routes each one, by message type and
 * proxy id, to the matching GHBS manager proxy or LHBS proxy, and sends outgoing messages through
 * a NetServiceSendHandler. Two maps keyed by proxy id hold the shared state: one for GHBS manager
 * proxies, which serve browse services opened by remote hosts, and one for LHBSProxyData wrappers
 * around LHBS proxies, which also buffer multi-part entry transfers. Proxy ids are built from the
 * own host id and a counter. Host state changes go through notifyServiceConditionChanges, and
 * forceEventServiceConditionChanged replays the current state of every remote host.
 * setNetServiceSendHandler must be called before sendData.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.GHBSChangeMode;
import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class handles in/outgoing messages for the history network service
 * 
 */
class MessageHandler {

    /** the error logger instance */
    private static Logger myLogger = null;

    /** In order to send messages via net service the HostNetServices provides
         a NetServiceSendHandler*/
    private NetServiceSendHandler myNetServiceSendHandler;

    /** GHBSManagerProxy map, keyed by proxy id */
    private Map myGHBSManagerProxyMap = new HashMap ();
    
    /** LHBSProxyData map, keyed by proxy id */
    private Map mapLHBSProxyData = new HashMap ();
 
    /** host id of ownhost */
    private int myOwnHostID;

    /** sequence number for creating LHBSProxys IDs */
    private int myProxySequenceNumber = 0;

    /** list of all netservice clients */
    private ArrayList myListOfRemoteHosts;

    /** host conditions, used to look up the actual state of a host */
    private HashMap myHostConditionMap;
    
    /**
     * Constructor for MessageHandler class
     * 
     * @param aOwnHostID the local HO
     * @param aListOfRemoteHosts  All remote HOs
     * @param aHostConditionMap contains actual condition for the hosts
     */
    MessageHandler (int aOwnHostID,
                    ArrayList aListOfRemoteHosts,
                    HashMap aHostConditionMap) {

        // myLogger is static, so every construction reassigns the one logger shared by all
        // instances.
        myLogger = HistoryNetworkServices.getLogger ();
        myOwnHostID = aOwnHostID;
        // The list and the map are stored by reference, so later changes their owner makes are
        // seen by forceEventServiceConditionChanged.
        myListOfRemoteHosts = aListOfRemoteHosts;
        myHostConditionMap = aHostConditionMap;
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "constructor",
                          "Own HO: " + myOwnHostID);
        }
    }

    /**
     * Constructor for MessageHandler class
     * 
     * @param aOwnHostID the local HO
     */
    MessageHandler (int aOwnHostID){

        // This constructor leaves the remote host list and the host condition map null, so
        // forceEventServiceConditionChanged notifies nothing and getListOfRemoteHosts returns null.
        myLogger = HistoryNetworkServices.getLogger(); 
        myOwnHostID = aOwnHostID;
    }

    /**
     * Method handleReceiveMessage
     * 
     * Receiving data will be dispatched so the according target will
     * be served with corresponding message data.
     * 
     * @param aData message data
     * @param aSourceHostID source host of incoming message data 
     */
    void handleReceiveMessage (byte [] aData,
                               HostAddress aSourceHostID) {
        HSPMessageType          theMessageType = null;
        HSPMessage              theMessage = new HSPMessage ();
        HSPHistoryBrowseServiceMessage theHBSMessage = null;
        HSPGetBlockMessage      theGetBlockMessage = null;
        HSPHistoryEntriesMessage historyEntriesMessage = null;
        HSPCacheParametersMessage theCacheParametersMessage = null;
        GHBSManager             theGHBSManager = null;
        EposObjectId            theProxyID = null;
        HistoryBrowseDirection  theDirection = null;
        LHBSProxy               theLHBS = null;
        int                     theSkipCounter = 0;  
        GHBSChangeMode          theGHBSChangeMode = null;
        // Branches set this flag when a proxy id is not in its map. It is reported once at the end
        // as a warning rather than an error, because the proxy may simply have been disposed
        // before the message arrived.
        boolean                 proxyNotAvailable = false;

        try {
            // initDecoding must run before getMessageType, because the type is read from the
            // decoded data.
            theMessage.initDecoding(aData);
        }
        catch (DecodeDataException e) {
            myLogger.logp(Level.ERROR,
                          this.getClass().getName(),
                          "handleReceiveMessage",
                          "DecodeDataException:" + e.getMessage(),
                          e);
        }
         theMessageType = theMessage.getMessageType();
         if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "handleReceiveMessage",
                          "message type=" + theMessageType + ", HO=" + aSourceHostID.getHostId());
        }
        // HISTORY_BROWSE_SERVICE messages open or close a browse service that a remote host runs
        // against this host's data. The GHBS manager proxy that serves it is kept locally.
        if (theMessageType == HSPMessageType.HISTORY_BROWSE_SERVICE) {            
            theHBSMessage = theMessage.getHSPHistoryBrowseService ();
            try {
                theHBSMessage.decode ();
                theProxyID  = theHBSMessage.getProxyID();               
                theGHBSChangeMode = theHBSMessage.getGHBSChangeMode ();
                // Only the NEW change mode creates a proxy. Every other mode disposes the proxy
                // with that id.
                if (theGHBSChangeMode == GHBSChangeMode.NEW) {
                    // The concerned host list has one entry, the own host, because the proxy
                    // serves the data held here to the remote requester.
                    int theConcernedHostIDList[] = new int[1];
                    theConcernedHostIDList[0] = getOwnHostID ();
                    // A proxy already registered under the same id is disposed first. Otherwise
                    // the put below would replace it in the map without calling dispose on it.
                    if (myGHBSManagerProxyMap.containsKey (theProxyID)) {
                        if (myLogger.isLoggable(Level.INFO)) {
                            myLogger.logp(Level.INFO,
                                          this.getClass().getName(),
                                          "handleReceiveMessage",
                                          "new service, but ProxyID still in list " + theProxyID);
                        }
                        disposeGHBSManagerProxy (theProxyID);
                    }
                    // The source host id is passed to the proxy. notifyServiceConditionChanges
                    // matches getHostID against a host that changed state, so this decides which
                    // host's disconnect disposes the proxy.
                    theGHBSManager = new GHBSManagerProxy
                        (theConcernedHostIDList, aSourceHostID.getHostId(),
                         theHBSMessage.getGHBSData(), this, theProxyID);

                    myGHBSManagerProxyMap.put (theProxyID, theGHBSManager);
                    // After registration, the current condition of every remote host is replayed.
                    // If the proxy's host is already disconnected, the proxy can be disposed again
                    // right away. This can throw UnexpectedHostException, which is not caught
                    // here.
                    forceEventServiceConditionChanged ();

                    if (myLogger.isLoggable(Level.INFO)) {
                        myLogger.logp(Level.INFO,
                                      this.getClass().getName(),
                                      "handleReceiveMessage",
                                      "ID: " + theProxyID + " new, message type:" + theMessageType);
                    }

                } else {
                    // For a non-NEW mode with an unknown id, disposeGHBSManagerProxy logs an error
                    // and does nothing else.
                    disposeGHBSManagerProxy (theProxyID);
                }
            }
            catch (DecodeDataException e) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "handleReceiveMessage",
                              "DecodeDataException:" + e.getMessage(),
                              e);
            }
        }
        else if (theMessageType == HSPMessageType.GET_BLOCK) {
            // GET_BLOCK asks an existing GHBS manager proxy for its next block, in the given
            // direction and with the given skip counter.
            theGetBlockMessage = theMessage.getHSPgetBlock ();
            try {
                theGetBlockMessage.decode ();
                theDirection = theGetBlockMessage.getDirection ();
                theProxyID = theGetBlockMessage.getProxyID ();
                theSkipCounter = theGetBlockMessage.getSkipCounter ();
                // A request for an unknown id is dropped and only flagged for the closing warning.
                if (myGHBSManagerProxyMap.containsKey (theProxyID)) {
                    theGHBSManager = (GHBSManager)
                        myGHBSManagerProxyMap.get (theProxyID);
                    theGHBSManager.handleGetBlock
                        (theDirection, theSkipCounter);
                } else {
                   proxyNotAvailable = true;
                }
            }
            catch (DecodeDataException e) {
                myLogger.logp (Level.ERROR,
                               this.getClass ().getName(),
                               "handleReceiveMessage",
                               "DecodeDataException:" + e.getMessage(),
                               e);
            }
        }
       
        else if (theMessageType == HSPMessageType.HISTORY_ENTRIES) {
            // HISTORY_ENTRIES carries answers for local LHBS proxies. It is looked up in
            // mapLHBSProxyData, not in the GHBS map.
            historyEntriesMessage = theMessage.getHSPHistoryEntries ();
            try {
                historyEntriesMessage.decode ();
                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp(Level.INFO,
                                  this.getClass().getName(),
                                  "handleReceiveMessage",
                                  "HISTORY_ENTRIES:ProxyId="+
                                  historyEntriesMessage.getProxyID()+
                                  ", MessageNumber="+
                                  historyEntriesMessage.getMessageNumber()+
                                  ", HistoryEntryListSize="+
                                  historyEntriesMessage.getHistoryEntryDataListSize()+
                                  ", ReceivedHistoryEntriesListSize="+
                                  historyEntriesMessage.getHistoryEntriesList().size());
                }
                // This branch reads the id into its own local, so theProxyID stays null here and
                // the closing warning shows null as the id.
                EposObjectId proxyId = historyEntriesMessage.getProxyID();
                if (mapLHBSProxyData.containsKey(proxyId)) {
                    LHBSProxyData dataLHBSProxy = (LHBSProxyData)mapLHBSProxyData.get(proxyId);
                    // A message number of 0 marks a transfer that fits in one message. Its entries
                    // go straight to the proxy, and the proxy's buffer is not touched.
                    boolean isSingleMessage = 
                        historyEntriesMessage.getMessageNumber() == 0;
                    if (isSingleMessage) {
                        theLHBS = dataLHBSProxy.getLHBSProxy();
                        theLHBS.handleHistoryEntries(aSourceHostID.getHostId(),
                                                     historyEntriesMessage.getHistoryEntriesList(),
                                                     historyEntriesMessage);
                    }
                    else {
                        // multi-part transfer: collect parts until the announced size is reached
                        ArrayList receivedHistoryEntriesList = dataLHBSProxy.getReceivedHistoryEntries();
                        // Parts are appended in arrival order to the buffer kept in LHBSProxyData
                        // for this proxy. Example: with an announced size of 5 and parts of 2, 2
                        // and 1 entries, the buffer grows to 2 and then 4 without delivery, and at
                        // 5 it is delivered and cleared.
                        receivedHistoryEntriesList.addAll(historyEntriesMessage.getHistoryEntriesList());
                        if (receivedHistoryEntriesList.size() == historyEntriesMessage.getHistoryEntryDataListSize()) {
                            theLHBS = dataLHBSProxy.getLHBSProxy();
                            theLHBS.handleHistoryEntries(aSourceHostID.getHostId(),
                                                         receivedHistoryEntriesList,
                                                         historyEntriesMessage);
                            // Clearing resets the buffer for the next transfer. The same list
                            // object was passed to handleHistoryEntries, so a handler that keeps
                            // the reference without copying it sees it emptied.
                            receivedHistoryEntriesList.clear();
                        }
                        else if (receivedHistoryEntriesList.size() > historyEntriesMessage.getHistoryEntryDataListSize()) {
                            myLogger.logp(Level.WARN,
                                          this.getClass().getName(),
                                          "handleReceiveMessage",
                                          "Number of received history entries is bigger than number stored in message. List of received history entries has been cleared. " +
                                          "Received history entries count= " + receivedHistoryEntriesList.size() +
                                          " Transfered history entries count= " + historyEntriesMessage.getHistoryEntryDataListSize());
                            // On overflow, for example a third part of 2 entries taking the size
                            // from 4 to 6 against an announced 5, every collected entry is dropped
                            // and nothing is delivered.
                            receivedHistoryEntriesList.clear();
                        }
                    }
                } else {
                    proxyNotAvailable = true;
                }
             }
            catch (DecodeDataException e) {
                myLogger.logp (Level.ERROR,
                               this.getClass ().getName(),
                               "handleReceiveMessage",
                               "DecodeDataException:" + e.getMessage(),
                               e);
            }
        }
        else if (theMessageType == HSPMessageType.CACHE_PARAMETERS) {
            // CACHE_PARAMETERS passes an entry count and an end distance from the remote host to
            // the LHBS proxy with that id.
            int theEndDistance = 0;
            int theHistoryEntryCount = 0;
            theCacheParametersMessage = theMessage.getHSPCacheParameters ();
            try {
                theCacheParametersMessage.decode ();
                theProxyID = theCacheParametersMessage.getProxyID();
                theHistoryEntryCount = theCacheParametersMessage.getHistoryEntryCount();
                theEndDistance = theCacheParametersMessage.getEndDistance();
                if (mapLHBSProxyData.containsKey(theProxyID)) {
                    LHBSProxyData dataLHBSProxy = (LHBSProxyData)mapLHBSProxyData.get(theProxyID);
                    theLHBS = dataLHBSProxy.getLHBSProxy();
                    theLHBS.handleCacheParameters(theHistoryEntryCount, theEndDistance);
                } else {
                   proxyNotAvailable = true;
                }
            }
            catch (DecodeDataException e) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "handleReceiveMessage",
                              "DecodeDataException:" + e.getMessage(),
                              e);
            }
        }
              
        else {
             // An unknown message type is only logged. No proxy is touched and the warning flag
             // stays false.
             myLogger.logp(Level.ERROR,
                           this.getClass().getName(),
                           "handleReceiveMessage",
                           "message type not defined:" + theMessageType);
        }       
        // This warning covers GET_BLOCK, HISTORY_ENTRIES and CACHE_PARAMETERS messages whose proxy
        // id was not found.
        if (proxyNotAvailable && myLogger.isLoggable(Level.WARN)) {
            myLogger.logp(Level.WARN,
                          this.getClass ().getName (),
                          "handleReceiveMessage",
                          "ID: " + theProxyID + " no more available" +
                          " theMessageType " + theMessageType +
                          " correct if correponding proxy was disposed before");    
         }
    }

    /**
     * Method sendData
     * 
     * Sending of data takes place. Sending is performed using the
     *  Network Service.
     * 
     * @param aMessage the HSP compatible message
     */
    void sendData (HSPMessage aMessage) {

        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "sendData",
                          "message type=" + aMessage.getMessageType().toString());
        }
        // setNetServiceSendHandler must have been called first. Until then the handler field is
        // null.
        myNetServiceSendHandler.sendData (aMessage);

    }

    /**
     * Method setNetServiceSendHandler
     * In order to send messages via net service the HostNetServices provides and
     * instance of NetServiceSendHandler
     * 
     * @param aNetServiceSendHandler The network service send handler
     */
    void setNetServiceSendHandler (NetServiceSendHandler aNetServiceSendHandler) {
        
        myNetServiceSendHandler = aNetServiceSendHandler;        
    }

    /**
     * Method getNextValidProxyID
     * The getNextValidProxyID method creates unique IDs for GHBSManagerProxies
     * and LHBSProxies
     *
     * @return EposObjectId  with value of next possible proxy id to use
     */

     EposObjectId getNextValidProxyID() {

        // The id pairs the own host id with the counter. The post-increment means the first id
        // uses 0 and the next uses 1. GHBS and LHBS ids share this one counter, which is an int
        // incremented without a bound check.
        return TypeLibrary.createEposObjectId (getOwnHostID(),
                                               myProxySequenceNumber++);
         
    }
     
     /**
      * Method addLHBSProxy
      * Add a LHBSProxy, wrapped in a LHBSProxyData, to the LHBSProxy map of
      * the client object.
      *
      * @param proxyLHBS  LHBSProxy which is added to the map
      * @return the proxy id assigned to the LHBSProxy
      */
     EposObjectId addLHBSProxy (LHBSProxy proxyLHBS) {
         
         // The returned id is the key under which HISTORY_ENTRIES and CACHE_PARAMETERS answers for
         // this proxy are later looked up.
         EposObjectId theProxyID = getNextValidProxyID ();
         // Each LHBSProxyData starts with its own buffer for the multi-part transfers handled in
         // handleReceiveMessage.
         mapLHBSProxyData.put (theProxyID, new LHBSProxyData (proxyLHBS));
         if (myLogger.isLoggable(Level.INFO)) {
        	 myLogger.logp(Level.INFO,
               		  this.getClass().getName(),
               		  "addLHBSProxy",
               		  "ID:" + theProxyID);

         }
         return theProxyID;
     }
     
     /**
      * Method getOwnHostID
      * Provides Host id for this server object
      *
      */
     
     int getOwnHostID() {
         
         return myOwnHostID;
         
     }
   

     /**
      * Method removeLHBSProxy
      * Remove a LHBSProxy from the LHBSProxy map of
      * the client object.
      *
      * @param aProxyID  ID of the LHBSProxy which is removed
      */
     void removeLHBSProxy (EposObjectId aProxyID) {
     
        LHBS theLHBS = null;
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "removeLHBSProxy",
                          "ID:" + aProxyID);
        }
        // Removing the wrapper also discards any partly received entries. Both an unknown id
        // (remove returns null) and a wrapper holding no proxy are logged as an error.
        LHBSProxyData dataLHBSProxy = 
            (LHBSProxyData)mapLHBSProxyData.remove(aProxyID);
        if (dataLHBSProxy != null) {
            theLHBS = dataLHBSProxy.getLHBSProxy();
        }
        if (theLHBS == null) {
            myLogger.logp(Level.ERROR,
                          this.getClass().getName(),
                          "removeLHBSProxy",
                          "ID: " + aProxyID + " not in list");
        }
    }

     /**
       * Method disposeGHBSManagerProxy
       * Remove a GHBSManagerProxy from the GHBSManagerProxy map
       * and dispose it.
       *
       * @param aProxyID  ID of the GHBSManagerProxy which is removed
       */
      void disposeGHBSManagerProxy (EposObjectId aProxyID) {

  
        GHBSManager theGHBSManager = null;
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                           this.getClass().getName(),
                           "disposeGHBSManagerProxy",
                           "ID:" + aProxyID);
        }
        // The proxy is taken out of the map before dispose, so the map no longer holds it while it
        // shuts down.
        theGHBSManager = (GHBSManager)
             myGHBSManagerProxyMap.remove (aProxyID);
        if (theGHBSManager != null) {
            theGHBSManager.dispose ();
            if (myLogger.isLoggable(Level.DEBUG)) {
                 myLogger.logp(Level.DEBUG,
                                this.getClass().getName(),
                                "disposeGHBSManagerProxy",
                                "ID: " + aProxyID);
            }
        }
        else {
            // This is reached by an unknown id, for example a non-NEW browse message for a proxy
            // that was already disposed after a disconnect.
            myLogger.logp(Level.ERROR,
                           this.getClass().getName(),
                           "disposeGHBSManagerProxy",
                           "ID: " + aProxyID + " not in list");
        }
    }

     /**
      * Method notifyServiceConditionChanges
      *
      *  On disconnect the GHBSManagerProxies of the concerned host are
      *  disposed and partially received history entries are dropped.
      *  The LHBSProxies of the concerned host are informed of the new state.
      *
      * @param aNewState the new state of the concerned host
      * @param aConcernedHostID the host whose state changed
      */
    void  notifyServiceConditionChanges (NetServiceHostState aNewState,
                                         int aConcernedHostID) {


        Collection theLHBSProxyDataCollection = null;
        Object [] theLHBSProxyDataArray = null;
        Collection theGHBSManagerProxyCollection = null;
        Object [] theGHBSManagerProxies = null;
        LHBSProxy theLHBSProxy = null;
        GHBSManagerProxy theGHBSManagerProxy = null;
        EposObjectId theProxyID = null;

        // The values are copied to an array first because disposeGHBSManagerProxy removes entries
        // from the map inside the loop. Iterating the live HashMap view while doing that would
        // fail with ConcurrentModificationException.
        if (!myGHBSManagerProxyMap.isEmpty ()) {
             theGHBSManagerProxyCollection = myGHBSManagerProxyMap.values ();
             theGHBSManagerProxies = theGHBSManagerProxyCollection.toArray ();
             if (theGHBSManagerProxies.length != 0) {
                 for (int i=0 ; i < theGHBSManagerProxies.length ; i++) {
                     // This cast holds because handleReceiveMessage puts only GHBSManagerProxy
                     // objects into this map.
                     theGHBSManagerProxy = (GHBSManagerProxy)
                                             theGHBSManagerProxies [i];
                     if (theGHBSManagerProxy.getHostID () == aConcernedHostID) {
                         theProxyID = theGHBSManagerProxy.getGHBSProxyID ();
                         // A CONNECTED state leaves GHBS manager proxies in place. Only
                         // DISCONNECTED disposes the proxies of the concerned host.
                         if (aNewState == NetServiceHostState.DISCONNECTED) {
                             disposeGHBSManagerProxy (theProxyID);
                         }
                     }
                 }
            }
        }

        if (!mapLHBSProxyData.isEmpty ()) {
            theLHBSProxyDataCollection = mapLHBSProxyData.values (); 
            // This is a snapshot for the same reason as the GHBS loop, which keeps the loop
            // independent of map changes made by the notified proxies.
            theLHBSProxyDataArray = theLHBSProxyDataCollection.toArray (); 
            if (theLHBSProxyDataArray.length != 0) {
                for (int i=0 ; i < theLHBSProxyDataArray.length ; i++) {
                    theLHBSProxy= ((LHBSProxyData)theLHBSProxyDataArray [i]).getLHBSProxy ();
                    // A disconnect clears the partial buffers only of LHBS proxies bound to the
                    // concerned host.
                    if (aNewState == NetServiceHostState.DISCONNECTED
                        && theLHBSProxy.getHostID () == aConcernedHostID) {
                        ((LHBSProxyData)theLHBSProxyDataArray [i]).getReceivedHistoryEntries().clear(); 
                    }
                    
                    // Every LHBS proxy bound to the concerned host is notified of both connect and
                    // disconnect. The buffer is cleared first, so a notified proxy never sees
                    // stale partial entries.
                    if (theLHBSProxy.getHostID () == aConcernedHostID) {
                        theLHBSProxy.notifyServiceConditionChanges (aNewState);       
                    }
                }
            }
        }
    }
     
     /**
      * Method forceEventServiceConditionChanged
      * 
      * Notifies the current condition of every remote host to the
      * registered proxies.
      *
      * @throws UnexpectedHostException if no condition is known for a remote host
      */
     void forceEventServiceConditionChanged () {

         HostAddress theHost = null;
         NetServiceHostState theState = null;
         NetServiceHostCondition theNetServiceHostCondition = null;
         String msg = null;
 
         if (myListOfRemoteHosts == null) {
             return;
         }
 
         for (int i = 0; i < myListOfRemoteHosts.size(); i++) {
 
             theHost = (HostAddress) myListOfRemoteHosts.get(i);
             // A missing condition ends the whole loop with an exception. Hosts earlier in the
             // list have already been notified and later hosts are not.
             if (!myHostConditionMap.containsKey(theHost)) {
                 msg = "Unable to find host condition for remote host: "
                     + theHost.getHostId();
                 myLogger.logp(Level.ERROR, this.getClass().getName(),
                     "forceEventServiceConditionChanged", msg);
 
                 throw new UnexpectedHostException(msg);
             }
 
             theNetServiceHostCondition =
                 (NetServiceHostCondition) myHostConditionMap.get(theHost);
             theState = theNetServiceHostCondition.getState();
             
             // Any state other than CONNECTED is reported as DISCONNECTED. Example: a host whose
             // condition holds some third state counts as a disconnect, and its GHBS manager
             // proxies are disposed.
             if (theState == NetServiceHostState.CONNECTED) {
                  notifyServiceConditionChanges (NetServiceHostState.CONNECTED,
                                                 theHost.getHostId());
             }
             else {
                 notifyServiceConditionChanges (NetServiceHostState.DISCONNECTED,
                                                theHost.getHostId());
             }
 
             if (myLogger.isLoggable(Level.INFO)) {
                 myLogger.logp(Level.INFO, this.getClass().getName(),
                     "forceEventServiceConditionChanged", "host " + theHost
                         + " state " + theState);
             }
         }
     }
    /**
     * Gets the listOfRemoteHosts attribute of the MessageHandler object
     *
     * @return   The listOfRemoteHosts value
     */
    ArrayList getListOfRemoteHosts() {
        // Returns the stored list itself, which is null when the single-argument constructor was
        // used.
        return myListOfRemoteHosts;
    }
   
}
