package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.GlobalHistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryBrowseCache;
import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;

/**
 * GHBSManagerLocal establishes the cache from the LHBSs participating in the
 * distributed history browse service. Therefore an initial block of history
 * entries is requested.
 * <P>
 * After the initial block of history entry data has been received, the participating LHBS are then
 * requested to deliver more history entries depending on the read position in the HistoryBrowseCache 
 * and the requested block size.
 */
class GHBSManagerLocal extends GHBSManager {
    
	/** State: before establishing the cache. */
    private static final int INIT = 0;
    
    /** State: waiting for answer. */
    private static final int PENDING_GET_BLOCK = 1;    
    
    /** State: waiting for an external event. */
    private static final int WAIT_FOR_EXTERNAL_EVENT = 2;
    
    
    /** Backward in HBC. */
    private static final int BACKWARD = 0;    
    
    /** Middle of HBC. */
    private static final int MIDDLE = 1;
    
    /** Forward in HBC. */
    private static final int FORWARD = 2; 
    
	/** Max number of entries to be used on HBC side. */
    private final int MAX_SIZE_HBC = 3*DATABLOCK_SIZE;
    
    /** MotionNotification for the HistoryBrowseCache. */
    private HBCMotionNotification myHBCMotionNotification;
    
    /** The cache where the history entries are stored. */
    private HistoryBrowseCache myHBC;
    
	/** GHBS ID. */
	private EposObjectId myGHBS_ID;
	
	/** The number of entries available on LHBSManager side at the current time. */
	protected int myCurrentEndDistance;
	
	/** The number of entries that all hosts can provide at the current time. */
	protected int myCurrentHistoryEntryCount;
	
	/** The current state. */
	protected int myCurrentState;
	
    /** The start direction for retrieval. */
    private HistoryBrowseDirection myStartingDirection;
    
    /** The current position. */
    private int myCurrentPosition;
	
    /** Flag to indicate if HBC has been established. */
    private boolean myHBCIsEstablished;
      
	/**
	 * Constructs a new GHBSManager.
	 * 
	 * @param aConcernedHostIDList array with IDs of the hosts participating in the GHBS
	 * @param aGHBSData            data specifying the global history browse service
	 * @param aMessageHandler      instance of MessageHandler to exchange messages with peer GHBS managers
	 * @param aGHBS                GHBS instance to get the HBC from
	 * @param aGHBS_ID             GHBS RTO id
	 */
	GHBSManagerLocal(int[] aConcernedHostIDList, HistoryBrowseServiceData aGHBSData, MessageHandler aMessageHandler, GlobalHistoryBrowseService aGHBS, EposObjectId aGHBS_ID) {
		super(aGHBS_ID, aGHBSData);
   		myLogger = HistoryNetworkServices.getLogger();
		myGHBS_ID = aGHBS_ID;
		 // get the HistoryBrowseCache from the GHBS
        myHBC = aGHBS.getHistoryBrowseCache();
        myCurrentEndDistance = 0;
        myCurrentHistoryEntryCount = 0;
        myCurrentState = INIT;
        myCurrentPosition = MIDDLE;
        myHBC.setEndDistance(myCurrentEndDistance);
        myHBC.setHistoryEntryCount(myCurrentHistoryEntryCount);
        myHBCIsEstablished = false;   
        // aGHBSData is dereferenced here without a null check, although the base constructor
        // accepts null.
        myStartingDirection = aGHBSData.getStartingDirection();
        // All fields must be initialised before super.start, because the LHBSManager may call back
        // into this object from start.
        myHBCMotionNotification = new HBCMotionNotification(this);
        super.start(aConcernedHostIDList, aGHBSData, aMessageHandler);
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "constructor", "ID=" + myGHBS_ID +
			    ", OwnHO=" + aMessageHandler.getOwnHostID() + ", DataBlockSize=" + DATABLOCK_SIZE);
		}
	}
	
        
    /**
     * Forwards the received history entry data to the Global History Browse Cache. The
     * new entries are inserted at the appropriate side of the cache. 
     * If the number of entries in the cache exceeds MAX_SIZE_HBC,  
     * entries are removed from the cache and passed back to the LHBSManager.
     *
     * @param aHistoryEntryDataList new block of history entry data
     * @param aDirection            direction of insertion of aHistoryEntryDataList (BACKWARD or FORWARD)
     */
    void notifyNewData(ArrayList aHistoryEntryDataList, HistoryBrowseDirection aDirection) {
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "notifyNewData", "ID: " + myGHBS_ID +
			   " myCurrentState " + myCurrentState + " begin numEntriesHBC " + myHBC.getCacheEntryCount() + " CRI : " + myHBC.getCacheReadIndex() +
			   "  aDirection : " + aDirection + " new entries : " + aHistoryEntryDataList.size());
		}			
    	// INIT waits for notifyCacheParameters; PENDING_GET_BLOCK waits for the block answer;
    	// WAIT_FOR_EXTERNAL_EVENT waits for reader motion or new entries.
    	switch (myCurrentState) {
    		case INIT:
    			if (myLogger.isLoggable(Level.ERROR)) {
				    myLogger.logp(Level.ERROR, getClass().getName(), "notifyNewData", "ID: " + myGHBS_ID +
								  " myCurrentState " + myCurrentState + "aDirection: " + aDirection + " unexpected call of method");
    			}
    			break;
    		case PENDING_GET_BLOCK:
    			// The answer to the pending request arrived, so motion notifications are turned
    			// back on before the entries are inserted.
    			myCurrentState = WAIT_FOR_EXTERNAL_EVENT;
    			myHBC.reactivateMotionNotification();
    			addEntriesToHBC(aHistoryEntryDataList, aDirection);
            adaptHBCSize(aDirection);
			myCurrentHistoryEntryCount = myLHBSManager.getCurrentHistoryEntryCount();
			// Entries still queued in the LHBSManager list are not yet reachable, so they are
			// subtracted from the end distance.
			myCurrentEndDistance = getCurrentEndDistance() - myLHBSManager.getListSize();
			setHBCParameters();
			break;
		    
    		case WAIT_FOR_EXTERNAL_EVENT:  		
					// Unsolicited data in this state is inserted and trimmed the same way, without
					// a state change.
					addEntriesToHBC(aHistoryEntryDataList, aDirection);
					adaptHBCSize(aDirection);
					myCurrentHistoryEntryCount = myLHBSManager.getCurrentHistoryEntryCount();
					myCurrentEndDistance = getCurrentEndDistance() - myLHBSManager.getListSize();
					setHBCParameters();
					break;
			
			    default:
				    if (myLogger.isLoggable(Level.ERROR)) {
					    myLogger.logp(Level.ERROR, getClass().getName(), "notifyNewData", "ID: " + myGHBS_ID +
							    " myCurrentState " + myCurrentState + " state not defined");
				    }
    	}    	
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "notifyNewData", "ID: " + myGHBS_ID +
			    " myCurrentState " + myCurrentState + " end   numEntriesHBC " + myHBC.getCacheEntryCount() + " CRI : " + myHBC.getCacheReadIndex()); 
		}
    }
    
    
    /**
     * Removes entries at the appropriate side of the cache to keep the cache size
     * within limits.
     * 
     * @param aDirection direction in which the new entries were inserted
     */
    private void adaptHBCSize(HistoryBrowseDirection aDirection) {
        HistoryEntryData theRemovedEntry = null;  
        
        // The cache is capped at MAX_SIZE_HBC, three data blocks; for example, a block size of 100
        // gives 300 entries, and 340 entries means 40 are removed.
        if (myHBC.getCacheEntryCount() > MAX_SIZE_HBC) {
            int theNumEntriesToRemove = myHBC.getCacheEntryCount() - MAX_SIZE_HBC; 
            
            if (aDirection == HistoryBrowseDirection.FORWARD) {
                for (int i = 0; i< theNumEntriesToRemove; i++) {
                    // After a forward insert, old entries are dropped at the beginning while the
                    // reader is more than one block plus one from the start; otherwise the newest
                    // entries go back to the LHBSManager from the end.
                    if (myHBC.getCacheReadIndex() > DATABLOCK_SIZE+1) {
                        theRemovedEntry = (HistoryEntryData) myHBC.removeAtBeginning();
                        myLHBSManager.passThroughPrevious(theRemovedEntry);
                    }
                    else {
                        theRemovedEntry = (HistoryEntryData) myHBC.removeAtEnd();
                        myLHBSManager.passThroughNext(theRemovedEntry);
                        if (myLogger.isLoggable(Level.TRACE)) {
                            myLogger.logp(Level.TRACE, getClass().getName(), "adaptHBCSize", "ID: " + myGHBS_ID +
                                " myCurrentState " + myCurrentState + " direction received " + aDirection +
                                " numEntriesHBC " + myHBC.getCacheEntryCount()  + " removed entry " + 
                                theRemovedEntry.getDateTime());
                        }                        
                    }                 
                }
            } 
            
            else {
                for (int i = 0; i< theNumEntriesToRemove; i++) {
                    // After a backward insert, entries are dropped at the end while the read index
                    // is within the first two blocks, so the region around the reader is kept.
                    if (myHBC.getCacheReadIndex() <= MAX_SIZE_HBC-DATABLOCK_SIZE) {
                        theRemovedEntry = (HistoryEntryData) myHBC.removeAtEnd();
                        myLHBSManager.passThroughNext(theRemovedEntry);
                    }
                    else {
                        theRemovedEntry = (HistoryEntryData) myHBC.removeAtBeginning();
                        myLHBSManager.passThroughPrevious(theRemovedEntry);
                    }
                    if (myLogger.isLoggable(Level.TRACE)) {
                        myLogger.logp(Level.TRACE, getClass().getName(), "adaptHBCSize", 
                            "ID: " + myGHBS_ID + " myCurrentState " + myCurrentState + " direction received " + aDirection +
                            " numEntriesHBC " + myHBC.getCacheEntryCount() + " removed entry " + theRemovedEntry.getDateTime());
                    }
                }
            }
			if (myLogger.isLoggable(Level.INFO)) {
				myLogger.logp(Level.INFO, getClass().getName(), "adaptHBCSize", "ID: " + myGHBS_ID +
				  " myCurrentState " + myCurrentState + " numEntriesHBC " + myHBC.getCacheEntryCount() + " CRI " + myHBC.getCacheReadIndex() + " numRemoved " + theNumEntriesToRemove);
			}
        }
    }
    
    /**
     * Determines the new position (BACKWARD, MIDDLE, FORWARD) in the cache.
     * Depending on the changes of the cache read index and on the cache size 
     * the value of the current position is adapted and a new block is requested if needed.
     */
    void handleMotionChanges() {
    	HistoryBrowseDirection theDirection = null;
    	switch (myCurrentState) {
    		case INIT:
    			myHBC.reactivateMotionNotification();
			    if (myLogger.isLoggable(Level.ERROR)) {
				    myLogger.logp(Level.ERROR, getClass().getName(), "handleMotionChanges", "ID: " + myGHBS_ID +
						    " myCurrentState " + myCurrentState + " unexpected call of method");
			    }

				break;
    		case PENDING_GET_BLOCK:
    			myCurrentEndDistance = getCurrentEndDistance();
			    setHBCParameters();
			    myHBC.reactivateMotionNotification();
    			break;
		     
    		case WAIT_FOR_EXTERNAL_EVENT:
			    myCurrentEndDistance = getCurrentEndDistance();
			    setHBCParameters();
			    
			    int theReadIndex = myHBC.getCacheReadIndex();
			    int theTrend = getTrendOfReadDirection(theReadIndex);
			    if (theTrend != myCurrentPosition) {
			        if (theTrend == FORWARD) {
			            theDirection = HistoryBrowseDirection.FORWARD;
			            if (myLogger.isLoggable(Level.INFO)) {
			            	myLogger.logp(Level.INFO, getClass().getName(), "handleMotionChanges", "ID: " + myGHBS_ID + " request FORWARD " + "CRI " + theReadIndex);
			            }
			        }
			        if (theTrend == BACKWARD) {
			            theDirection = HistoryBrowseDirection.BACKWARD;
			            if (myLogger.isLoggable(Level.INFO)) {
			            	myLogger.logp(Level.INFO, getClass().getName(), "handleMotionChanges", "ID: " + myGHBS_ID + " request BACKWARD " + "CRI " + theReadIndex);
			            }
			        }
			    }
			    // The position is updated even when no request is made, so a request is sent only
			    // when the reader moves into a different third of the cache.
			    myCurrentPosition = theTrend;
			    
			    if (theDirection != null) {
			    	// The state changes before getBlock, because the answer may arrive through
			    	// notifyNewData during that call.
			    	myCurrentState = PENDING_GET_BLOCK;
			    	myHBC.reactivateMotionNotification();
			    	myLHBSManager.getBlock(theDirection);
			    }
			    else {
			    	myHBC.reactivateMotionNotification();
			    }
			    break;
			
    		default:
    			myHBC.reactivateMotionNotification();
    			if (myLogger.isLoggable(Level.ERROR)) {
				    myLogger.logp(Level.ERROR, getClass().getName(), "handleMotionChanges", "ID: " + myGHBS_ID +
						    " myCurrentState " + myCurrentState + " state not defined");
			    }
   			
    	}
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "handleMotionChanges", "ID: " + myGHBS_ID +
			   " end myCurrentState " + myCurrentState + " current Pos " + myCurrentPosition  + " ED " + myCurrentEndDistance 
			   + " numEntriesHBC " + myHBC.getCacheEntryCount() + " CRI " + myHBC.getCacheReadIndex());
		}
    }
    
    /**
     * Determines the position (BACKWARD, MIDDLE, FORWARD) of the cache read index aCacheReadIndex in the cache.
     * 
     * @param aCacheReadIndex cache read index
     * @return position of aCacheReadIndex in the cache
     */
    private int getTrendOfReadDirection(int aCacheReadIndex) {
        int theCacheEntryCount = myHBC.getCacheEntryCount();
        int theCacheReadIndex = aCacheReadIndex;
        
        // A cache with less than one block always counts as FORWARD, so more data is requested.
        if (theCacheEntryCount < DATABLOCK_SIZE) {
            return FORWARD;
        }
        // Until the cache is established with a forward start, a read index in the lower half of
        // the first block gives MIDDLE, so no backward fetch starts right after the initial load.
        if (!myHBCIsEstablished) {
          if (myStartingDirection == HistoryBrowseDirection.FORWARD) {
                if (theCacheReadIndex <= DATABLOCK_SIZE) {
                    if (theCacheReadIndex >= theCacheEntryCount/2) {
                        myHBCIsEstablished = true;                        
                    }
                    else {
                        return MIDDLE;
                    }
                }
                myHBCIsEstablished = true;              
            }
            else {
                myHBCIsEstablished = true;
            }
        }
        // Thirds of the current count; with 300 entries, an index up to 100 is BACKWARD and above
        // 200 is FORWARD.
        if (theCacheReadIndex <= theCacheEntryCount/3) {
            return BACKWARD;
        }
        else if (theCacheReadIndex > 2*theCacheEntryCount/3 ) {
            return FORWARD;
        }
        else {
            return MIDDLE;
        }        
    }


    /**
     * Handles notify of history entry counter.
     */
    void notifyFutureEntries() {
    	switch (myCurrentState) {
    		case INIT:
			    if (myLogger.isLoggable(Level.ERROR)) {
				    myLogger.logp(Level.ERROR, getClass().getName(), "notifyFutureEntries", "ID: " + myGHBS_ID +
						    " myCurrentState " + myCurrentState + " unexpected call of method");
			    }
				break;
     		case PENDING_GET_BLOCK:
     			myCurrentHistoryEntryCount = myLHBSManager.getCurrentHistoryEntryCount();
     			// The queued list size is not subtracted here, unlike in the
     			// WAIT_FOR_EXTERNAL_EVENT case below.
     			myCurrentEndDistance = getCurrentEndDistance();
			    setHBCParameters();
			    if (myLogger.isLoggable(Level.INFO)) {
				    myLogger.logp(Level.INFO, getClass().getName(), "notifyFutureEntries", "ID: " + myGHBS_ID +
						    " myCurrentState " + myCurrentState + " ignored");
			    }
    			break;
    		 
     		case WAIT_FOR_EXTERNAL_EVENT:
				    myCurrentHistoryEntryCount = myLHBSManager.getCurrentHistoryEntryCount();
				    myCurrentEndDistance = getCurrentEndDistance() - myLHBSManager.getListSize();
				    setHBCParameters();   
				    
				    int theTrend = getTrendOfReadDirection(myHBC.getCacheReadIndex());
				    // Only a forward trend triggers a fetch here, since new future entries can
				    // only lie ahead of the reader.
				    if (theTrend == FORWARD) {
				    	myCurrentState = PENDING_GET_BLOCK;
				    	myLHBSManager.getBlock(HistoryBrowseDirection.FORWARD);
				    }
				    break;
			
     		default:
			    if (myLogger.isLoggable(Level.ERROR)) {
				    myLogger.logp(Level.ERROR, getClass().getName(), "notifyFutureEntries", "ID: " + myGHBS_ID +
						    " myCurrentState " + myCurrentState + " state not defined");
			    }
    	}
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "notifyFutureEntries", "ID: " + myGHBS_ID +
			   " myCurrentState " + myCurrentState + " numEntriesHBC " + myHBC.getCacheEntryCount() + " CRI : " + myHBC.getCacheReadIndex());
		}
    }
    
        
    /**
     * Adds the received history entry data to the cache.
     * 
     * @param aHistoryEntryDataList new block of history entry data
     * @param aDirection            direction of insertion of aHistoryEntryDataList (BACKWARD or FORWARD)
     */
    private void addEntriesToHBC(ArrayList aHistoryEntryDataList, HistoryBrowseDirection aDirection) {
        HistoryEntryData theHistoryEntryData = null;
        if (aDirection == HistoryBrowseDirection.FORWARD) {
            for (int i=0; i< aHistoryEntryDataList.size(); i++) {
                theHistoryEntryData = (HistoryEntryData) aHistoryEntryDataList.get(i);
                myHBC.insertAtEnd(theHistoryEntryData.getHistoryEntry(), theHistoryEntryData);
                // Any insert resets the position to MIDDLE, so the next motion change into an
                // outer third triggers a new request.
                myCurrentPosition = MIDDLE;
            }
        }
        else {
           for (int i=0; i< aHistoryEntryDataList.size(); i++) {
                theHistoryEntryData = (HistoryEntryData) aHistoryEntryDataList.get(i);
                myHBC.insertAtBeginning(theHistoryEntryData.getHistoryEntry(), theHistoryEntryData);
                myCurrentPosition = MIDDLE;
            } 
        }
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "addEntriesToHBC", "ID: " + myGHBS_ID +
			   " myCurrentState " + myCurrentState + " direction received " + aDirection + " current Pos " + myCurrentPosition
			   + " numEntriesHBC " + myHBC.getCacheEntryCount() + " CRI : " + myHBC.getCacheReadIndex());
		}
    }
    
    
    /**
     * Sets the history entry count and end distance parameters of the
     * history browse cache to the values specified by the LHBSs.
     */	
	private void setHBCParameters() {
		boolean theEODAtEnd = false;
		boolean theEODAtBeginning = false;
		// Zero entries mark end of data at both sides; a negative count is clamped to zero and
		// treated the same way.
		if (myCurrentHistoryEntryCount == 0) {
			theEODAtBeginning = true;
			theEODAtEnd = true;
		}
		else if (myCurrentHistoryEntryCount < 0) {
			if (myLogger.isLoggable(Level.WARN)) {
		  	myLogger.logp(Level.WARN, getClass().getName(), "setHBCParameters", "ID: " + myGHBS_ID +
							  " myCurrentHistoryEntryCount is negative: " + myCurrentHistoryEntryCount);
			}
			theEODAtBeginning = true;
			theEODAtEnd = true;
			myCurrentHistoryEntryCount = 0;
		}
		else if (myCurrentEndDistance == 0) {
			theEODAtBeginning = false;		
			theEODAtEnd = true;
		}
		else if (myCurrentHistoryEntryCount != myCurrentEndDistance) {
			theEODAtBeginning = false;
			theEODAtEnd = false;
		}
		else {
			theEODAtBeginning = true;
			theEODAtEnd = false;
		}
		myHBC.setHistoryEntryCount(myCurrentHistoryEntryCount);
		myHBC.setEndDistance(myCurrentEndDistance);
		myHBC.setEODAtBeginning(theEODAtBeginning);
		myHBC.setEODAtEnd(theEODAtEnd);
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, getClass().getName(), "setHBCParameters", "ID: " + myGHBS_ID +
					" EC " + myCurrentHistoryEntryCount + 
					" ED " + myCurrentEndDistance + 
					" EOD " + myHBC.getEODStatus() +
					" WFD " + myHBC.getWFDStatus() +
					" CRI " + myHBC.getCacheReadIndex() +
					" EODB " + theEODAtBeginning +
					" EODE " + theEODAtEnd);
	    }
	}
	

     
	/**
	 * Handles notify about cache parameter.
	 */
	void notifyCacheParameters() {
		myCurrentHistoryEntryCount = myLHBSManager.getCurrentHistoryEntryCount();
		myCurrentEndDistance = getCurrentEndDistance();
		setHBCParameters();
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "notifyCacheParameters", "ID: " + myGHBS_ID +
			    " myCurrentState " + myCurrentState + " EC " + myCurrentHistoryEntryCount +
			    "  ED " + myCurrentEndDistance);
		}
		// The first parameter notification leaves INIT: motion notifications are attached and the
		// initial block is requested. An empty history is always requested forward.
		if (myCurrentState == INIT) {
		    myCurrentState = PENDING_GET_BLOCK;
		    myHBC.setMotionNotification(myHBCMotionNotification);
		    if (myCurrentHistoryEntryCount == 0) {
		        myLHBSManager.getBlock(HistoryBrowseDirection.FORWARD);
		    }
		    else {
		        myLHBSManager.getBlock(myStartingDirection);
		    }
		}
	}

	/**
	 * @return the current history entry count
	 */
	int getCurrentHistoryEntryCount() {
		return myCurrentHistoryEntryCount;
	}
	
	/**
	 * @return the current end distance
	 */
	int getCurrentEndDistance() {
		// Entries ahead of the reader, that is those not yet read from the cache plus those the
		// LHBSManager still holds. For example, 50 held, a count of 300 and a read index of 120
		// give 230.
		return myLHBSManager.getCurrentEndDistance() + myHBC.getCacheEntryCount() - myHBC.getCacheReadIndex();
	}
	
    /**
	 * Disposes the manager and its associated LHBSManager.
	 */
	void dispose() {
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "dispose", "ID: " + myGHBS_ID);
		}
		// Fields are set to null after disposal, so any later callback into this object fails.
		myLHBSManager.dispose();
		myLHBSManager = null;
		myHBCMotionNotification.dispose();
		myHBCMotionNotification = null;
		myHBC = null;
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "dispose", "completed");
		}				
	}


}
