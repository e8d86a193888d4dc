/*
 * Buffers decoded history entries for one browse direction. It also runs a state machine that
 * decides when to ask the LHBSProxy for more entries and when to tell it the cache is ready. The
 * proxy first calls areYouReady, which triggers requestEntries. The reply comes back through
 * addToEnd, which decodes each serialized entry, appends it, and moves to READY or END_OF_DATA
 * depending on how many arrived. getEntry hands out entries from the front and asks for more once
 * the list drops below CACHE_SIZE, while addToBeginning inserts entries at the front so they are
 * served next. Whenever a trimming call sees more than twice CACHE_SIZE entries, the list is cut
 * back to CACHE_SIZE from the tail, and the adding methods return the dropped count added to the
 * caller's skip counter.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache of history entries used by the local history browsing server proxy (LHBSProxy).
 * If the cache overflows, the discarded entries are counted in a skip counter.
 */
final class LHBSProxyCache {
    
    /**
     * State codes held in myCurrentState; every public-facing method switches on it and logs an
     * error for any value outside these seven.
     */
    private static final int INIT                            = 0;  
    private static final int NOT_READY                       = 1;        
    private static final int READY                           = 2;        
    private static final int PENDING_REQUEST                 = 3;        
    private static final int END_OF_DATA                     = 4;        
    /**
     * Entered only through notifyUnableToSupplyEntries, from every state.
     */
    private static final int WAIT_FOR_RESUPPLY_OF_ENTRIES    = 5;
    /**
     * Entered only from END_OF_DATA during forward browsing, through
     * notifyWaitStateConditionCancelled.
     */
    private static final int WAIT_STATE_CONDITION_CANCELLED  = 6;      
    
    private Logger myLogger;
    /**
     * Raw list of HistoryEntryData; index 0 is the next entry getEntry hands out, addToEnd appends
     * at the tail, and trimming removes from the tail.
     */
    private List myList;
    private HistoryBrowseDirection myDirection;
    private EposObjectId myGHBSProxyID; 
    /**
     * Set to null by dispose; afterwards any path that calls requestEntries or a notify method on
     * it throws NullPointerException.
     */
    private LHBSProxy myLHBS;
    private int myCurrentState;
    
    /**
     * Is the list's preferred size in normal state 
     */
    private final int CACHE_SIZE;
    
    /**
     * Starts in INIT with an empty list; cacheSize serves both as the list's initial capacity and
     * as the threshold for every ready and trimming decision, and a negative value makes the
     * ArrayList constructor throw IllegalArgumentException.
     */
    LHBSProxyCache(final int cacheSize, final HistoryBrowseDirection aDirection, final LHBSProxy aLHBS, final EposObjectId aGHBSProxyID) {
        CACHE_SIZE = cacheSize;
        myList = new ArrayList(CACHE_SIZE);
        myDirection = aDirection;
        myGHBSProxyID = aGHBSProxyID;
        myLHBS = aLHBS;        
        myLogger = HistoryNetworkServices.getLogger();
        myCurrentState = INIT;
    }
    
    /**
     * adds the given value at the beginning of the list
     * @param aHistoryEntryData the value that shall be added
     * @param aSkipCounter the skip counter is number of entries that have been skipped because the cache was overflowing
     * @return the skip counter, increased by the number of entries discarded from the end of the list
     */
    int addToBeginning(HistoryEntryData aHistoryEntryData, int aSkipCounter) {
        if (myLogger.isLoggable(Level.DEBUG)) myLogger.logp(Level.DEBUG,getClass().getName(), "addToBeginning",
                "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myDirection: " +myDirection+" myList.size: "+myList.size()+" aSkipCounter "+aSkipCounter);
        // Only INIT, READY and the end states with a full list run the trim; in NOT_READY and
        // PENDING_REQUEST the entry is only inserted, so the list can exceed twice CACHE_SIZE
        // until the next trimming call.
        switch (myCurrentState) {
            // An entry pushed in before areYouReady makes the cache READY at once, without any
            // requestEntries call.
            case INIT:
                myList.add(0, aHistoryEntryData);
                myCurrentState = READY;
                aSkipCounter = adaptListSize(aSkipCounter);
                break;
            case NOT_READY:
                myList.add(0, aHistoryEntryData);
                break;
            case READY:
                myList.add(0, aHistoryEntryData);
                aSkipCounter = adaptListSize(aSkipCounter);
                break;
            case PENDING_REQUEST:
                myList.add(0, aHistoryEntryData);
                break;
            case END_OF_DATA:
            case WAIT_FOR_RESUPPLY_OF_ENTRIES:
            case WAIT_STATE_CONDITION_CANCELLED:
                myList.add(0, aHistoryEntryData);
                // Example with CACHE_SIZE 10: 9 entries in END_OF_DATA become 10 after the insert,
                // so the state returns to READY; with 8 entries the state stays unchanged.
                if (myList.size() >= CACHE_SIZE) {
                    myCurrentState = READY;
                    aSkipCounter = adaptListSize(aSkipCounter);
                }
                break;
            default:
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "addToBeginning",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" state mot defined");
        }
        if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO,getClass().getName(), "addToBeginning",
                "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myDirection: " +myDirection+" myList.size: "+myList.size()+" aSkipCounter "+aSkipCounter);
        return aSkipCounter;
    } 

    /** 
     * adds the given list of values at the end
     * @param aHistoryEntryList the list of values that shall be added
     * @return the skip counter, increased by the number of entries skipped or discarded from the end of the list
     */
    int addToEnd(ArrayList aHistoryEntryList, int aSourceHostID, int aSkipCounter) {

        // aSourceHostID is stored in every HistoryEntryData built from this batch; the returned
        // counter grows only in READY or through trimming.
        switch (myCurrentState) {
        case INIT:
            if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "addToEnd",
                    "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +"myDirection: " +myDirection+" unexpected call of method");
            break;
        case NOT_READY:  // loading data into cache
            addValidHistoryEntryDataToList(aHistoryEntryList, aSourceHostID);
            // The decision uses the number received, including entries that fail to decode, not
            // the list size; a batch smaller than CACHE_SIZE is treated as end of data.
            if (aHistoryEntryList.size() >= CACHE_SIZE) {
                myCurrentState = READY;
                aSkipCounter = adaptListSize(aSkipCounter);
            }
            else {
                myCurrentState = END_OF_DATA;
            }
            // Runs in both branches, answering the areYouReady call that set NOT_READY.
            myLHBS.notifyIsReady();
            break;
        case READY:
            // In READY the batch is not stored; every received entry is added to the skip counter,
            // e.g. 5 received with a counter of 2 returns 7.
            aSkipCounter = aSkipCounter + aHistoryEntryList.size();
            break;
        // Same decision as NOT_READY but without notifyIsReady here; areYouReady notifies directly
        // in READY and END_OF_DATA.
        case PENDING_REQUEST:
            addValidHistoryEntryDataToList(aHistoryEntryList, aSourceHostID);            
            if (aHistoryEntryList.size() >= CACHE_SIZE) {
                myCurrentState = READY;
                aSkipCounter = adaptListSize(aSkipCounter);
            }
            else {
                myCurrentState = END_OF_DATA;
            }
            break;
        case END_OF_DATA:
        case WAIT_FOR_RESUPPLY_OF_ENTRIES:
        case WAIT_STATE_CONDITION_CANCELLED:
            // Only forward browsing accepts entries in the end states; backward batches are logged
            // and dropped without touching the skip counter.
            if (myDirection == HistoryBrowseDirection.FORWARD) {
                addValidHistoryEntryDataToList(aHistoryEntryList, aSourceHostID);
                // Fires when the batch held any entries, even if none of them decoded.
                if (aHistoryEntryList.size() > 0) {
                    myLHBS.notifyFutureEntries();
                }
                if (myList.size() >= CACHE_SIZE) { // list filled with entries
                    myCurrentState = READY;
                    aSkipCounter = adaptListSize(aSkipCounter);
                }
                else {    
                    // the remote server may have new entries, so request them
                    myCurrentState = PENDING_REQUEST;
                    myLHBS.requestEntries(myDirection);
                }
            }
            else {
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "addToEnd",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +"myDirection: " +myDirection+" unexpected call of method");
            }
            break;
            default:
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "addToEnd",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState+" state mot defined");           
        }
        if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO,getClass().getName(), "addToEnd",
                "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myDirection: " +myDirection+" myList.size: "+myList.size()+" Num received "+aHistoryEntryList.size()+" aSkipCounter "+aSkipCounter);
        return aSkipCounter;
    }

    /**
     * returns the first entry (without removing it) 
     * @return the first entry
     */
    HistoryEntryData getDate() {
        // Peeks at the front entry without removing it; returns null in INIT and NOT_READY and
        // whenever the list is empty, which is logged as an error only in READY and
        // PENDING_REQUEST.
        HistoryEntryData theReturnValue = null;               
        if (myLogger.isLoggable(Level.DEBUG)) myLogger.logp(Level.DEBUG,getClass().getName(), "getDate",
                    "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myDirection: " +myDirection+" myList.size: "+myList.size());
        switch (myCurrentState) {
            case INIT:
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "getDate",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +"myDirection: " +myDirection+" unexpected call of method");
                break;     
            case NOT_READY: // cache NOT ready
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "getDate",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +"myDirection: " +myDirection+" unexpected call of method");
                break;
            case READY:         
                if (myList.size()>0) {
                    theReturnValue = (HistoryEntryData) myList.get(0);
                }
                else {                                                      
                    myLogger.logp(Level.ERROR,getClass().getName(), "getDate",
                            "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myList.size() "+myList.size()+" not expected");
                }
                break;
            case PENDING_REQUEST:                                            
                if (myList.size()>0) {
                    theReturnValue = (HistoryEntryData) myList.get(0);
                }
                else {
                    myLogger.logp(Level.ERROR,getClass().getName(), "getDate",
                            "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myList.size() "+myList.size()+" not expected");
                }
                break;
            case END_OF_DATA:
            case WAIT_FOR_RESUPPLY_OF_ENTRIES:
            case WAIT_STATE_CONDITION_CANCELLED:
                if (myList.size()>0) {
                    theReturnValue = (HistoryEntryData) myList.get(0);
                }               
                break;
            default:
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "getDate",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" state not defined");           
        }
        return theReturnValue;
    }

    /**
     * Removes and returns the front entry, or null wherever getDate would return null. Only READY
     * sends a new request, once fewer than CACHE_SIZE remain after the removal. For example, with
     * CACHE_SIZE 10 and 10 entries, one removal leaves 9, so requestEntries is called and the
     * state becomes PENDING_REQUEST, where later removals send no further request.
     */
    HistoryEntryData getEntry() {
        HistoryEntryData theReturnValue = null;
       switch (myCurrentState) {
    
            case INIT:
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "getEntry",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +"myDirection: " +myDirection+" unexpected call of method");
                break;     
            case NOT_READY: // cache NOT ready
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "getEntry",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +"myDirection: " +myDirection+" unexpected call of method");
                break;
            case READY:      
                if (myList.size()>0) {
                    theReturnValue = (HistoryEntryData) myList.remove(0);
                }
                else {    
                    myLogger.logp(Level.ERROR,getClass().getName(), "getEntry",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myList.size() "+myList.size()+" not expected");
                }
                if (myList.size() < CACHE_SIZE) { // below the cache limit, send request for more data
                    myLHBS.requestEntries(myDirection);
                    myCurrentState = PENDING_REQUEST;
                }
                break;
            case PENDING_REQUEST:
                if (myList.size()>0) {
                    theReturnValue = (HistoryEntryData) myList.remove(0);
                }
                else {
                    myLogger.logp(Level.ERROR,getClass().getName(), "getEntry",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myList.size() "+myList.size()+" not expected");
                }
                break;
            // In the end states an empty list yields null with no error and no new request.
            case END_OF_DATA:
            case WAIT_FOR_RESUPPLY_OF_ENTRIES:
            case WAIT_STATE_CONDITION_CANCELLED:
                if (myList.size()>0) {
                    theReturnValue = (HistoryEntryData) myList.remove(0);
                }                                   
                break;
           default:
                    if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "getEntry",
                            "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" state mot defined");           
        }
        if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO,getClass().getName(), "getEntry",
        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myDirection: " +myDirection+" myList.size: "+myList.size());
        if (myLogger.isLoggable(Level.DEBUG) && theReturnValue != null) myLogger.logp(Level.DEBUG,getClass().getName(), "getEntry",
            "ID: "+myGHBSProxyID+ " time stamp "+theReturnValue.getDateTime());
        return theReturnValue;
    }

    /**
     * Notifies the LHBSProxy when the cache is ready,
     * requesting entries first where needed.
     */
    void areYouReady() {
        if (myLogger.isLoggable(Level.DEBUG)) myLogger.logp(Level.DEBUG,getClass().getName(), "areYouReady",
                "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myDirection: " +myDirection+" myList.size: "+myList.size());
        switch (myCurrentState) {

            // The first call starts loading; readiness is reported when the reply reaches addToEnd
            // in NOT_READY.
            case INIT:
                myLHBS.requestEntries(myDirection);
                myCurrentState = NOT_READY;
                break;

            // A request is already outstanding, so repeated calls send no duplicate request.
            case NOT_READY:
                break;

            case READY:
                myLHBS.notifyIsReady();
                break;

            case PENDING_REQUEST:
                // Every path into PENDING_REQUEST follows a requestEntries call, so an empty list
                // only falls back to NOT_READY and waits for that reply instead of asking again.
                if (myList.size() > 0) {
                    myLHBS.notifyIsReady();
                } else {
                    myCurrentState = NOT_READY;
                }
                break;

            case END_OF_DATA:
                myLHBS.notifyIsReady();
                break;
            case WAIT_FOR_RESUPPLY_OF_ENTRIES:
                myLHBS.notifyIsReady();
                break;
            case WAIT_STATE_CONDITION_CANCELLED:
                // Forward browsing asks for newer entries; entries already held can be served
                // meanwhile, otherwise the reply arriving in NOT_READY triggers the notification.
                if (myDirection == HistoryBrowseDirection.FORWARD) {
                    myLHBS.requestEntries(myDirection);
                    if (myList.size() > 0) {
                        myLHBS.notifyIsReady();
                        myCurrentState = PENDING_REQUEST;
                    } else {
                        myCurrentState = NOT_READY;
                    }
                }
                else {
                    // backward browsing
                    myLHBS.notifyIsReady();                    
                }
                break;
            default:
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "areYouReady",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" state not defined");           
        }
    }
    
    /**
     * Decodes each serialized byte[] only far enough to read its date-time, then appends bytes,
     * time and host id as a HistoryEntryData. Entries that throw DecodeDataException are logged
     * and skipped, and the rest keep their order.
     */
    private void addValidHistoryEntryDataToList(ArrayList aHistoryEntryList, int aSourceHostID) {
        byte[] theHistoryEntry = null;
        long theDateTime = 0;
        DecodeByteBuffer theDecoder = null;
        for (int i=0; i < aHistoryEntryList.size(); i++) {
            theHistoryEntry = (byte[]) aHistoryEntryList.get(i);
            theDecoder = Codec.createDecodeByteBuffer(theHistoryEntry);
            try {
                theDateTime = HistoryServer.getDateTimeFromSerializedEntry(theDecoder);
                myList.add(new HistoryEntryData(theHistoryEntry, theDateTime, aSourceHostID));
            }
            catch (DecodeDataException e) {
                myLogger.logp(Level.ERROR,getClass().getName(), "handleHistoryEntries",
                        "DecodeDataException:not expected, because HE is still discarded in remote host");
            }  
        }
        // For backward browsing this runs on every call, even for an empty or fully undecodable
        // batch.
        if (myDirection == HistoryBrowseDirection.BACKWARD) {
            myLHBS.notifyWaitStateConditionCancelled();
        }
    }

    /**
     * Trims only past twice CACHE_SIZE, then back to CACHE_SIZE, removing from the tail so the
     * entries served next survive. For example, with CACHE_SIZE 10, 21 entries lose 11, leaving 10
     * and adding 11 to the counter, while 20 entries stay untouched.
     */
    private int adaptListSize(int aSkipCounter) {
        if (myList.size() > (CACHE_SIZE * 2)) { // reduce the list to CACHE_SIZE entries and count the removed ones in the skip counter
            int theNumEntriesToRemove = myList.size() - CACHE_SIZE ;
            for (int i = 0; i < theNumEntriesToRemove; i++) {
                // Removing the last index each time means ArrayList shifts no elements.
                myList.remove(myList.size() -1);
                aSkipCounter++;
            }
            if (myLogger.isLoggable(Level.DEBUG)) myLogger.logp(Level.DEBUG,getClass().getName(), "adaptListSize",
                    "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" myDirection: " +myDirection+" myList.size: "+myList.size()+" aSkipCounter "+aSkipCounter);
        }
        return aSkipCounter;
    }
    
    int getSize() {
        return myList.size();
    }

    /**
     * @return the last entry
     */
    HistoryEntryData getLastEntry() {
        // Precondition: the cache must not be empty; on an empty list the index is -1 and
        // ArrayList.get throws IndexOutOfBoundsException.
        return (HistoryEntryData) myList.get(myList.size()-1);
    }

    
    /**
     * Every state ends in WAIT_FOR_RESUPPLY_OF_ENTRIES and the list is kept, so getEntry can still
     * drain it. Only NOT_READY also calls notifyIsReady, because an areYouReady there is still
     * unanswered.
     */
    void notifyUnableToSupplyEntries() {
        switch (myCurrentState) {
            case INIT:    
            case READY:      
                myCurrentState = WAIT_FOR_RESUPPLY_OF_ENTRIES;
                break;
            case NOT_READY:
                myCurrentState = WAIT_FOR_RESUPPLY_OF_ENTRIES;               
                myLHBS.notifyIsReady();
                break;
            case PENDING_REQUEST:
                myCurrentState = WAIT_FOR_RESUPPLY_OF_ENTRIES;
                break;
            case END_OF_DATA:
                myCurrentState = WAIT_FOR_RESUPPLY_OF_ENTRIES;
                break;
            case WAIT_FOR_RESUPPLY_OF_ENTRIES:
                break;              
            case WAIT_STATE_CONDITION_CANCELLED:
                myCurrentState = WAIT_FOR_RESUPPLY_OF_ENTRIES;
                break;
           default:
                if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR,getClass().getName(), "notifyUnableToSupplyEntries",
                        "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState +" state not defined");           
        }
        
        if (myLogger.isLoggable(Level.DEBUG)) myLogger.logp(Level.DEBUG,getClass().getName(), "notifyUnableToSupplyEntries",
                "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState);
    }
    
    /**
     * Only drops the proxy reference; list and state stay as they are.
     */
    void dispose() {
        if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO,getClass().getName(), "dispose",
            "start");
        myLHBS = null;
        if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO,getClass().getName(), "dispose",
                "completed");
    }
    
    /**
     * Only forward browsing in END_OF_DATA changes state, so the next areYouReady requests newer
     * entries; in backward browsing the cache reports this condition to the proxy itself, from
     * addValidHistoryEntryDataToList.
     */
    void notifyWaitStateConditionCancelled() {
        if (myDirection ==HistoryBrowseDirection.FORWARD) {
            if (myCurrentState ==  END_OF_DATA) {
                myCurrentState = WAIT_STATE_CONDITION_CANCELLED; 
            }
        }
        if (myLogger.isLoggable(Level.DEBUG)) myLogger.logp(Level.DEBUG,getClass().getName(), "notifyWaitStateConditionCancelled",
                "ID: "+myGHBSProxyID+ " myCurrentState "+myCurrentState+" myDirection: " +myDirection);
    }

}
