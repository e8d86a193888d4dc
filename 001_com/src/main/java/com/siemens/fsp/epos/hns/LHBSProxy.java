package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.GHBSChangeMode;
import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;

/**  This class is responsible for controlling and maintaining the connection of a single LHBS for a given consumer
 to a host. This class is controlled by the LHBSManager Class and serves the Entry requests from th LHBS class.
 It maintains two LHBSProxyCache's (one for previous and one for following entries) which are responsible for
 receiving data, deliver it etc.
*/
class LHBSProxy extends LHBS {

    private static final int INIT = 0;
    private static final int CONNECTED = 1;
    private static final int DISCONNECTED = 2;
    private static final int WAIT_FOR_CACHE_PARAMS = 3;

    private MessageHandler myMessageHandler;

    private EposObjectId myGHBSProxyID;

    private int mySkipCounterNext;
    private int mySkipCounterPrevious;

    private boolean myFutureEntriesNotified;

    private int myCurrentState;

    private LHBSProxyCache myPreviousCache; 
    private LHBSProxyCache myNextCache;

    private HistoryEntryData myLastDeliveredEntryNext;

    private long myLastDateTimeNext;

    private HistoryBrowseServiceData myGHBSData;

    private boolean myReadyIsNotified;

    private int myLastReceivedEndDistance;

    LHBSProxy(int aConcernedHostID, HistoryBrowseServiceData aGHBSData,
	      MessageHandler aMessageHandler, LHBSManager aLHBSManager, EposObjectId aGHBS_ID) {

	super(aConcernedHostID, aLHBSManager);

	mySkipCounterNext = 0;
	mySkipCounterPrevious = 0;
	
	myLastReceivedEndDistance = 0;

	myLastDeliveredEntryNext = null;

	myFutureEntriesNotified = false;

	myReadyIsNotified = false;

	myCurrentState = INIT;

	myPreviousCache = null;
	myNextCache = null;

	myMessageHandler = aMessageHandler;

	// The ID must be obtained from the message handler before the caches are built, because both
	// caches are created with it.
	myGHBSProxyID = myMessageHandler.addLHBSProxy(this);

	myGHBSData = aGHBSData;

	myNextCache = new LHBSProxyCache(aLHBSManager.getDataBlockSize(), HistoryBrowseDirection.FORWARD,
					 this, myGHBSProxyID);

	myPreviousCache = new LHBSProxyCache(aLHBSManager.getDataBlockSize(), HistoryBrowseDirection.BACKWARD,
					     this, myGHBSProxyID);

	if (myLogger.isLoggable(Level.INFO)) {
	    myLogger.logp(Level.INFO, getClass().getName(), "constructor ", "StartPosition: " + myGHBSData.getStartPosition());
	    myLogger.logp(Level.INFO, getClass().getName(), "constructor ", "StartDateTime: " + myGHBSData.getStartDateTime());
	    myLogger.logp(Level.INFO, getClass().getName(), "constructor ", "StartingEndDistance: " + myGHBSData.getStartingEndDistance());
	    myLogger.logp(Level.INFO, getClass().getName(), "constructor ", "StartingDirection: " + myGHBSData.getStartingDirection().toString());
	}

	if (myLogger.isLoggable(Level.INFO))
	    myLogger.logp(Level.INFO, getClass().getName(), "constructor", "ID: " + myGHBSProxyID + " myCurrentState " + myCurrentState + " HO: " + myConcernedHostID + " aGHBS_ID: " + aGHBS_ID);
    }

    /**
       Starts the proxy, immediate molestation of the network
     */
    void start() {
	((LHBS)this).setGHBS_ID(myGHBSProxyID);
	HSPMessage theMessage = null;
	theMessage = new HSPHistoryBrowseServiceMessage(GHBSChangeMode.NEW, myConcernedHostID,
							myGHBSData, this.myGHBSProxyID);
	myMessageHandler.sendData(theMessage);
    }

    /**
       Cleans up the proxy
     */
    void dispose() {
	HSPMessage theMessage = null;
	if (myLogger.isLoggable(Level.INFO))
	    myLogger.logp(Level.INFO, getClass().getName(), "dispose", "ID: " + myGHBSProxyID);

	// The host is told to remove the service before the proxy unregisters from the handler,
	// because sending needs the handler that is cleared right after.
	theMessage = new HSPHistoryBrowseServiceMessage(GHBSChangeMode.REMOVED, myConcernedHostID,
							null, myGHBSProxyID);
	myMessageHandler.sendData(theMessage);

	myMessageHandler.removeLHBSProxy(myGHBSProxyID);
	myMessageHandler = null;
	myLHBSManager = null;

	myGHBSData = null;

	// The caches are disposed last; the proxy must not be used after this call, since the handler
	// and manager references are null.
	myNextCache.dispose();
	myPreviousCache.dispose();
	if (myLogger.isLoggable(Level.INFO))
	    myLogger.logp(Level.INFO, getClass().getName(), "dispose", "completed");
    }

    /**
       Adds the passed history entry to the beginning of the previous cache.
       @param aHistoryEntryData		HistoryEntryData to be added
     */
    void addToPrevious(HistoryEntryData aHistoryEntryData) {
	// The cache returns the updated skip counter, which later requests send to the host.
	mySkipCounterPrevious = myPreviousCache.addToBeginning(aHistoryEntryData, mySkipCounterPrevious );
    }

    /**
       Adds the passed history entry to the beginning of the next cache.
       @param aHistoryEntryData		HistoryEntryData to be added
     */
    void addToNext(HistoryEntryData aHistoryEntryData) {
	mySkipCounterNext = myNextCache.addToBeginning(aHistoryEntryData, mySkipCounterNext );
    }

    /**
       Checks if the Proxy cache holds enough data.
     */
    void areYouReady(HistoryBrowseDirection aDirection) {

	if (aDirection == HistoryBrowseDirection.FORWARD)
	    myNextCache.areYouReady();
	else
	    myPreviousCache.areYouReady();

	// The ready flag is set through notifyIsReady, presumably from the cache during areYouReady,
	// and is consumed once here so the manager is told only once per request.
	if (myReadyIsNotified) {
	    myReadyIsNotified = false;
	    myLHBSManager.notifyProxyIsReady();
	}
    }

    /**  Retrieves the next entry - delegates it to the LHBSProxyCache
     */
    HistoryEntryData getNextEntry() {

	HistoryEntryData theEntry = null;

	theEntry = myNextCache.getEntry();

	// Null results are not recorded, so the remembered entry is always the last one actually
	// handed out and serves as the resume point after a reconnect.
	if (theEntry != null)
	    myLastDeliveredEntryNext = theEntry;
	
	return theEntry;
    }

    /**  Retrieves the previous entry - delegates it to the LHBSProxyCache
    */
    HistoryEntryData getPreviousEntry() {

	HistoryEntryData theEntry = null;        

	theEntry = myPreviousCache.getEntry();
    
	return theEntry;
    }

    /** 
	Returns the current date from the Next cache 
     */
    HistoryEntryData getNextDate() {
	return myNextCache.getDate();
    }

    /** 
	Returns the current date from the Previous cache 
     */
    HistoryEntryData getPreviousDate() {
	return myPreviousCache.getDate();
    }

    /**  
	 Sends a data block request to the corresponding host in the indicated direction,
	 provided the proxy is connected.
     */
    void requestEntries(HistoryBrowseDirection aDirection) {

	// In any other state the request is silently dropped; reconnection requests forward data
	// itself once parameters arrive.
	if (myCurrentState == CONNECTED) {

	    if (aDirection == HistoryBrowseDirection.FORWARD) {
		HSPGetBlockMessage theMessage = null;
		theMessage = new HSPGetBlockMessage(myConcernedHostID, myGHBSProxyID,
						    HistoryBrowseDirection.FORWARD, mySkipCounterNext);
		myMessageHandler.sendData(theMessage);
		
		if (myLogger.isLoggable(Level.INFO))
		    myLogger.logp(Level.INFO, getClass().getName(), "requestEntries", "ID: " + myGHBSProxyID +
				  " myCurrentState " + myCurrentState + " HO: " + myConcernedHostID + " aDirection " + aDirection + " mySkipCounterNext : " + mySkipCounterNext);
	    }
	    else {
		HSPGetBlockMessage theMessage = null;
		theMessage = new HSPGetBlockMessage(myConcernedHostID, myGHBSProxyID,
						    HistoryBrowseDirection.BACKWARD, mySkipCounterPrevious);
		myMessageHandler.sendData(theMessage);

		if (myLogger.isLoggable(Level.INFO))
		    myLogger.logp(Level.INFO, getClass().getName(), "requestEntries", "ID: " + myGHBSProxyID +
				  " myCurrentState " + myCurrentState + " HO: " + myConcernedHostID + " aDirection " + aDirection + " mySkipCounterPrevious : " + mySkipCounterPrevious);
	    }

	}
    
    }

    /**
       Adds the data received in the passed ArrayList to the cache.
       @param aSourceHostID	the hostID from which the data was received
       @param historyEntriesList	ArrayList containing the received sequence of <code>HistoryEntryData</code> objects.
       @param message	the received message; its direction determines whether the entries go to the next or previous list
     */
    void handleHistoryEntries(int aSourceHostID, ArrayList historyEntriesList, HSPHistoryEntriesMessage message) {

	if (myLogger.isLoggable(Level.INFO))
	    myLogger.logp(Level.INFO, getClass().getName(), "handleHistoryEntries ", "ID: " + myGHBSProxyID + " myCurrentState " + myCurrentState + " Num received: " + message.getHistoryEntriesList().size() + " Direction received " + message.getDirection());

	myCurrentHistoryEntryCount = message.getHistoryEntryCount();
	myLastReceivedEndDistance =  message.getEndDistance();
	
	if (message.getDirection() == HistoryBrowseDirection.FORWARD) {

	    // The skip counter is reset before each received block and recomputed by the cache, so it
	    // covers the current block only.
	    mySkipCounterNext = 0;
	    mySkipCounterNext = myNextCache.addToEnd(historyEntriesList, aSourceHostID, mySkipCounterNext);
	}
	else {
	    mySkipCounterPrevious = 0;
	    mySkipCounterPrevious = myPreviousCache.addToEnd(historyEntriesList, aSourceHostID, mySkipCounterPrevious);
	}

	// A future-entries notification takes priority over readiness; if both flags are set, only the
	// future one is reported and the ready flag stays set for a later call.
	if (myFutureEntriesNotified) {
	    myFutureEntriesNotified = false;
	    myLHBSManager.notifyFutureEntries();
	}
	else
	    if (myReadyIsNotified) {
		myReadyIsNotified = false;
		myLHBSManager.notifyProxyIsReady();
	    }
    }

    void notifyIsReady() {
	myReadyIsNotified = true;
    }

    void notifyFutureEntries() {
	if (myLogger.isLoggable(Level.INFO))
	    myLogger.logp(Level.INFO, getClass().getName(), "notifyFutureEntries ", "ID: " + myGHBSProxyID + " myCurrentState " + myCurrentState );
	myFutureEntriesNotified = true;
    }

    /**
       Is called from LHBSManager to determine an action to any certain situation of network service conditions
       @param aNewState the new service state
     */
    void notifyServiceConditionChanges( NetServiceHostState aNewState ) {

	HSPHistoryBrowseServiceMessage theMessage = null;

	if ( myLogger.isLoggable(Level.INFO))
	    myLogger.logp(Level.INFO, getClass().getName(), "notifyServiceConditionChanges ", "ID: " + myGHBSProxyID + " myCurrentState " + myCurrentState + " aNewState " + aNewState);

	// States move INIT to CONNECTED or DISCONNECTED, CONNECTED to DISCONNECTED, DISCONNECTED to
	// WAIT_FOR_CACHE_PARAMS, and WAIT_FOR_CACHE_PARAMS back to CONNECTED only through
	// handleCacheParameters.
	switch ( myCurrentState ) {
	     
	case INIT:
	    if ( aNewState == NetServiceHostState.DISCONNECTED ) {
		myCurrentState = DISCONNECTED;
		myNextCache.notifyUnableToSupplyEntries();
		myPreviousCache.notifyUnableToSupplyEntries();
		// Cache parameters are reported at once because no parameters will arrive from a host that
		// could not be reached.
		myLHBSManager.notifyCacheParameters();
	    }
	    else
		myCurrentState = CONNECTED;
	    break;

	case CONNECTED:
	    if ( aNewState == NetServiceHostState.DISCONNECTED ) {
		myCurrentState = DISCONNECTED;
		myNextCache.notifyUnableToSupplyEntries();
		myPreviousCache.notifyUnableToSupplyEntries();
		// A consumer waiting for readiness is released here, since no more data will arrive over
		// this connection.
		if (myReadyIsNotified) {
		    myReadyIsNotified = false;
		    myLHBSManager.notifyProxyIsReady();
		}
	    }
	    break;

	case DISCONNECTED:
	    if ( aNewState == NetServiceHostState.CONNECTED ) {
		myCurrentState = WAIT_FOR_CACHE_PARAMS;

		// Reached only when something was buffered or delivered forward, which is also the
		// precondition of fetchLastDateTimeNext; otherwise the original start parameters are sent
		// again unchanged.
		if (myLastDeliveredEntryNext != null
		    || myNextCache.getSize() != 0) {
		    
		    // On reconnect the forward position resumes just after the newest entry already held
		    // or delivered, so the host sends nothing the consumer has already seen; the +1 skips
		    // that exact timestamp.
		    myLastDateTimeNext = fetchLastDateTimeNext();
		    myGHBSData.setStartPosition(HistoryStartPosition.DATETIME);
		    myGHBSData.setStartDateTime(myLastDateTimeNext + 1);
		    myGHBSData.setStartingDirection(HistoryBrowseDirection.FORWARD);
		}
		    
		theMessage = new HSPHistoryBrowseServiceMessage(GHBSChangeMode.NEW, myConcernedHostID,
								myGHBSData, myGHBSProxyID);
		myMessageHandler.sendData(theMessage);
	    }
	    break;

	case WAIT_FOR_CACHE_PARAMS:
	    if (aNewState == NetServiceHostState.DISCONNECTED)
		myCurrentState = DISCONNECTED;
	    break;

	default:
	    if ( myLogger.isLoggable(Level.ERROR))
		myLogger.logp(Level.ERROR, getClass().getName(), "notifyServiceConditionChanges", "ID: " + myGHBSProxyID + " myCurrentState " + myCurrentState + " state not defined");
	    break;

	}

	if ( myLogger.isLoggable(Level.DEBUG))
	    myLogger.logp(Level.DEBUG, getClass().getName(), "notifyServiceConditionChanges ", "ID: " + myGHBSProxyID + " myCurrentState " + myCurrentState);
    }

    /**
       Last data picked out from the Next part of the cache (Last processed) or
       last from the one just deleted
     */
    private long fetchLastDateTimeNext() {
	long theReturnValue;

	// A buffered entry is newer than the last delivered one, so the cache's last entry wins when
	// present.
	if (myNextCache.getSize() > 0)
	    theReturnValue = myNextCache.getLastEntry().getDateTime();
	else
	    theReturnValue = myLastDeliveredEntryNext.getDateTime();
	// Cleared so that a later reconnect with an empty cache falls back to the original start data
	// instead of an outdated delivery.
	myLastDeliveredEntryNext = null;
	return theReturnValue;
    }

    void handleCacheParameters(int aHistoryEntryCount, int anEndDistance) {
	if (myLogger.isLoggable(Level.DEBUG))
	    myLogger.logp(Level.DEBUG, getClass().getName(), "handleCacheParameters",
			  "ID: " + myGHBSProxyID + " myCurrentState " + myCurrentState +
			  " passed EC " + aHistoryEntryCount + " passed ED " + anEndDistance);
	switch ( myCurrentState ) {

	case INIT:
	case CONNECTED:
	case DISCONNECTED:
	    // Outside the waiting state the parameters are only stored and passed on, without a state
	    // change.
	    myCurrentHistoryEntryCount = aHistoryEntryCount;
	    myLastReceivedEndDistance = anEndDistance;
	    myLHBSManager.notifyCacheParameters();
	    break;

	// Only after the host confirms the re-sent request are forward entries fetched again;
	// requestEntries sends nothing unless the state is CONNECTED, so the state is set first.
	case WAIT_FOR_CACHE_PARAMS:
	    myCurrentState = CONNECTED;
	    myCurrentHistoryEntryCount = aHistoryEntryCount;
	    myLastReceivedEndDistance = anEndDistance;
	    myLHBSManager.notifyCacheParameters();
	    requestEntries(HistoryBrowseDirection.FORWARD);
	    break;

	default:
	    if ( myLogger.isLoggable(Level.ERROR))
		myLogger.logp(Level.ERROR, getClass().getName(), "notifyServiceConditionChanges",
			      "ID: " + myGHBSProxyID + " myCurrentState " + myCurrentState + " state not defined");
	    break;

	}

	if (myLogger.isLoggable(Level.INFO))
	    myLogger.logp(Level.INFO, getClass().getName(), "handleCacheParameters",
			  "ID: " + myGHBSProxyID + " myCurrentState " + myCurrentState + " EC " +
			  myCurrentHistoryEntryCount + " ED " + myCurrentEndDistance);
    }

    int getCurrentEndDistance() {
	// The end distance is recalculated on every read because the cache size changes as entries are
	// taken.
	calculateEndDistance();
	return myCurrentEndDistance;
    }

    void calculateEndDistance(){
	// End distance is the host's last reported value plus entries still buffered and skipped in
	// the forward cache; e.g. a reported 10 with 4 cached and 2 skipped gives 16.
	myCurrentEndDistance = myLastReceivedEndDistance + myNextCache.getSize() + mySkipCounterNext;
	if (myLogger.isLoggable(Level.DEBUG))
	    myLogger.logp(Level.DEBUG, getClass().getName(), "calculateEndDistance",
			  "ID: " + myGHBSProxyID + " Last ED " + myLastReceivedEndDistance +
			  " myList.size " + myNextCache.getSize() + " SCN " + mySkipCounterNext + " ED " +
			  myCurrentEndDistance);
    }

    int getCurrentHistoryEntryCount() {
	return myCurrentHistoryEntryCount;
    }

    void notifyWaitStateConditionCancelled() {
	if (myLogger.isLoggable(Level.DEBUG))
	    myLogger.logp(Level.DEBUG, getClass().getName(), "notifyWaitStateConditionCancelled", "");
	myNextCache.notifyWaitStateConditionCancelled();
    }
}
