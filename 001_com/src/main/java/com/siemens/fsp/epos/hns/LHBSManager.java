/*
 * Merges history entries held by one browse service per host into blocks of up to the data block
 * size and hands each block to a GHBSManager. The constructor builds one LHBS per concerned host:
 * a local one for this host's own ID and a proxy for every other ID. A state machine orders the
 * calls. It moves from INIT to READY once every LHBS has reported cache parameters, and then
 * getBlock starts rounds of areYouReady requests. Each round ends when all LHBS have answered
 * through notifyProxyIsReady, and then the oldest (forward) or newest (backward) pending entry is
 * taken. myNotifyCount is shared by the startup count and the per-round count.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;

public class LHBSManager {

    /**
     * Static, so every instance shares one logger, and each constructor reassigns it from
     * HistoryNetworkServices.
     */
    private static Logger myLogger = null;

    /**
     * State values held in myCurrentState; any other value reaches the default branches, which
     * only log an error.
     */
    private static final int INIT = 0;
    private static final int READY = 1;
    private static final int PENDING_GET_BLOCK = 2;
    private static final int WAIT_FOR_EXTERNAL_EVENT = 3;

    private int myOwnHostID;

    /**
     * Holds one entry per element of the concerned host ID list, in the same order, so ties
     * between equal dates go to the lower index.
     */
    private LHBS[] myLHBSArray;

    private GHBSManager myGHBSManager;

    /**
     * Counts notifyCacheParameters calls while in INIT and notifyProxyIsReady calls during a block
     * round; initiateReadingOfHistoryEntry resets it to zero for each round.
     */
    private int myNotifyCount;

    /**
     * Collects the entries of the block being built; it is cleared once the block is handed to the
     * GHBSManager and at the start of every getBlock.
     */
    private ArrayList myEntryList;
    /**
     * Set by getBlock and kept for the whole block, so every round of the block browses in the
     * same direction.
     */
    private HistoryBrowseDirection myCurrentDirection;

    /**
     * Both counts are recomputed by their getters and kept only so the cache parameter log lines
     * can show the last values.
     */
    private int myCurrentHistoryEntryCount;
    private int myCurrentEndDistance;
    private EposObjectId myGHBS_ID;

    private int myCurrentState;

    /**
     * Must be called with a GHBSManager that already answers getDataBlockSize, because the entry
     * list is sized from it here.
     */
    LHBSManager(int[] aConcernedHostIDList,
                HistoryBrowseServiceData aGHBSData,
                MessageHandler aMessageHandler,
                GHBSManager aGHBSManager,
                EposObjectId aGHBS_ID) {
        int theHostID = 0;

        //Set object Id.
        myGHBS_ID = aGHBS_ID;

        //Get Logger
        myLogger = HistoryNetworkServices.getLogger();


        //Store GHBSManager
        myGHBSManager = aGHBSManager;

        //Retrieve Own HostID
        myOwnHostID = aMessageHandler.getOwnHostID();

        //Create array for the local and proxy history browse services
        myLHBSArray = new LHBS[aConcernedHostIDList.length];

        //Initialize counter
        myNotifyCount = 0;

        myCurrentHistoryEntryCount = 0;
        myCurrentEndDistance = 0;
        myCurrentState = INIT;

        // The block size is only the initial capacity; the real limit on a block is the size check
        // in notifyProxyIsReady.
        myEntryList = new ArrayList(myGHBSManager.getDataBlockSize());

        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "constructor",
                          "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myLHBSArray.length : " + myLHBSArray.length);
        }

        for (int i = 0; i < aConcernedHostIDList.length; i++) {
            theHostID = aConcernedHostIDList[i];

            if (myLogger.isLoggable(Level.INFO)) {
                myLogger.logp(Level.INFO,
                              this.getClass().getName(),
                              "constructor",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " create LHBS for HO: " +
                              theHostID);
            }

            // The own host gets an LHBSLocal without the message handler, and every other host
            // gets an LHBSProxy that is given the handler.
            if (theHostID == myOwnHostID) {
                myLHBSArray[i] = new LHBSLocal(theHostID,
                                               aGHBSData,
                                               this,
                                               myGHBS_ID);
            } else {
                myLHBSArray[i] = new LHBSProxy(theHostID,
                                               aGHBSData,
                                               aMessageHandler,
                                               this,
                                               myGHBS_ID);
            }
        }

        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "constructor",
                          "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " completed Own HO: " +
                          myOwnHostID);
        }

    }

    /**
     * Starts every LHBS in array order; the state stays INIT until each of them has called back
     * notifyCacheParameters.
     */
    void start() {
        for (int i = 0; i < myLHBSArray.length; i++) {
            myLHBSArray[i].start();
        }
    }

    /**
     * Callback from each LHBS after areYouReady; selection runs only when the last LHBS of the
     * round has answered, and in any state but PENDING_GET_BLOCK the call is only logged as an
     * error.
     */
    void notifyProxyIsReady() {
        HistoryEntryData theTemporaryEntry = null;
        HistoryEntryData theEntry = null;
        long theTemporaryDate = 0;
        long theDate = 0;
        LHBS theLHBS = null;
        int theLHBS_IsEmptyCounter = 0;

        switch (myCurrentState) {
        case INIT:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "notifyProxyIsReady",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " +
                              myCurrentDirection +
                              " unexpected call of method");
            }
            break;
        case READY:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "notifyProxyIsReady",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " +
                              myCurrentDirection +
                              " unexpected call of method");
            }
            break;
        case PENDING_GET_BLOCK:
            myNotifyCount++;
            // With three LHBS, the first two calls only raise the count to 1 and 2, and the third
            // reaches 3 and runs the selection.
            if (myNotifyCount == (myLHBSArray.length)) {
                if (myCurrentDirection == HistoryBrowseDirection.FORWARD) {
                    // Starting from Long.MAX_VALUE, the smallest next date wins, and the strict
                    // less-than keeps the first LHBS on a tie. For example, dates 500, 300 and 300
                    // at indexes 0 to 2 select index 1.
                    theDate = Long.MAX_VALUE;
                    for (int i = 0; i < myLHBSArray.length; i++) {
                        theTemporaryEntry = myLHBSArray[i].getNextDate();
                        if (theTemporaryEntry != null) {
                            theTemporaryDate = theTemporaryEntry.getDateTime();
                            if (theTemporaryDate < theDate) {
                                theDate = theTemporaryDate;
                                theLHBS = myLHBSArray[i];
                            }
                        } else {
                            // Every LHBS with no next entry is counted, and when all of them are
                            // empty the block is closed even if it is short.
                            theLHBS_IsEmptyCounter++;
                        }
                    }

                    // Only the winning LHBS is asked to give up its entry, so each round adds at
                    // most one entry to the block.
                    if (theLHBS != null) {
                        theEntry = theLHBS.getNextEntry();
                        if (theEntry != null) {
                            myEntryList.add(theEntry);
                        }
                    }

                    // Another round runs while the block is below the data block size and at least
                    // one LHBS still has data. With size 3, three rounds that each add an entry
                    // end the block.
                    if ((myEntryList.size() < myGHBSManager.getDataBlockSize()) &&
                        (theLHBS_IsEmptyCounter < (myLHBSArray.length))) {
                        initiateReadingOfHistoryEntry();
                    } else {
                        // The state changes before notifyNewData, so calls made back into this
                        // manager during the hand-off see WAIT_FOR_EXTERNAL_EVENT.
                        myCurrentState = WAIT_FOR_EXTERNAL_EVENT;
                        myGHBSManager.notifyNewData(myEntryList,
                                                    myCurrentDirection);
                        // The clear comes after the hand-off, so the next getBlock starts with an
                        // empty list and getCurrentEndDistance no longer counts the delivered
                        // entries.
                        myEntryList.clear();
                    }

                } //endif FORWARD
                else {
                    // The mirror of the forward branch: the largest previous date wins, the first
                    // LHBS keeps a tie, and getPreviousEntry takes the entry.
                    theDate = 0;
                    for (int i = 0; i < myLHBSArray.length; i++) {
                        theTemporaryEntry = myLHBSArray[i].getPreviousDate();
                        if (theTemporaryEntry != null) {
                            theTemporaryDate = theTemporaryEntry.getDateTime();
                            if (theTemporaryDate > theDate) {
                                theDate = theTemporaryDate;
                                theLHBS = myLHBSArray[i];
                            }
                        } else {
                            theLHBS_IsEmptyCounter++;
                        }
                    }

                    if (theLHBS != null) {
                        theEntry = theLHBS.getPreviousEntry();
                        if (theEntry != null) {
                            myEntryList.add(theEntry);
                        }
                    }

                    if ((myEntryList.size() < myGHBSManager.getDataBlockSize()) &&
                        (theLHBS_IsEmptyCounter < (myLHBSArray.length))) {
                        initiateReadingOfHistoryEntry();
                    } else {
                        myCurrentState = WAIT_FOR_EXTERNAL_EVENT;
                        myGHBSManager.notifyNewData(myEntryList,
                                                    myCurrentDirection);
                        myEntryList.clear();
                    }

                } //endelse BACKWARD
            }
            break;
        case WAIT_FOR_EXTERNAL_EVENT:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "notifyProxyIsReady",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " +
                              myCurrentDirection +
                              " unexpected call of method");
            }
            break;
        default:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "notifyProxyIsReady",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              " state mot defined");
            }
            break;
        }

        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG,
                          this.getClass().getName(),
                          "notifyProxyIsReady",
                          "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                          " myCurrentDirection : " +
                          myCurrentDirection +
                          " myNotifyCount " + myNotifyCount);
        }
    }

    /**
     * Starts one round by resetting the answer count and asking every LHBS whether it is ready in
     * the current direction; each answer comes back through notifyProxyIsReady.
     */
    private void initiateReadingOfHistoryEntry() {
        // The reset must come before the requests, since an LHBS may answer before the loop ends.
        myNotifyCount = 0;
        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG,
                          this.getClass().getName(),
                          "initiateReadingOfHistoryEntry",
                          "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                          " myCurrentDirection : " +
                          myCurrentDirection);
        }
        for (int i = 0; i < myLHBSArray.length; i++) {
            myLHBSArray[i].areYouReady(myCurrentDirection);
        }
    }

    /**
     * Only in WAIT_FOR_EXTERNAL_EVENT is the entry passed to the first LHBS whose host ID matches
     * the entry's host ID; with no match it is dropped silently, and in other states it is logged
     * and dropped.
     */
    void passThroughPrevious(HistoryEntryData aHistoryEntryData) {
        if (myCurrentState == WAIT_FOR_EXTERNAL_EVENT) {
            for (int i = 0; i < myLHBSArray.length; i++) {
                if (myLHBSArray[i].getHostID() ==
                    aHistoryEntryData.getHostID()) {
                    myLHBSArray[i].addToPrevious(aHistoryEntryData);
                    return;
                }
            }
        } else {
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "passThroughPrevious",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " +
                              myCurrentDirection +
                              " unexpected call of method");
            }
        }
        return;
    }


    /**
     * Same routing as passThroughPrevious, but it adds to the LHBS's next side.
     */
    void passThroughNext(HistoryEntryData aHistoryEntryData) {
        if (myCurrentState == WAIT_FOR_EXTERNAL_EVENT) {
            for (int i = 0; i < myLHBSArray.length; i++) {
                if (myLHBSArray[i].getHostID() ==
                    aHistoryEntryData.getHostID()) {
                    myLHBSArray[i].addToNext(aHistoryEntryData);
                    return;
                }
            }
        } else {
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "passThroughNext",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " +
                              myCurrentDirection +
                              " unexpected call of method");
            }
        }
        return;
    }

    /**
     * Gives the same skip counter to every LHBS, whatever the state.
     */
    void setSkipCounterNext(int aSkipCounter) {
        for (int i = 0; i < myLHBSArray.length; i++) {
            myLHBSArray[i].setSkipCounterNext(aSkipCounter);
        }
    }

    void setSkipCounterPrevious(int aSkipCounter) {
        for (int i = 0; i < myLHBSArray.length; i++) {
            myLHBSArray[i].setSkipCounterPrevious(aSkipCounter);
        }
    }

    /**
     * Valid only in READY or WAIT_FOR_EXTERNAL_EVENT, which both behave the same. In INIT or
     * PENDING_GET_BLOCK the request is logged and dropped, not queued, so a second getBlock during
     * a block has no effect.
     */
    void getBlock(HistoryBrowseDirection aDirection) {

        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "getBlock",
                          "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                          "aDirection: " + aDirection);
        }

        switch (myCurrentState) {
        case INIT:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "getBlock",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " +
                              myCurrentDirection +
                              " unexpected call of method");
            }
            break;
        case READY:
            // The direction is stored and the list cleared before the first round starts, because
            // the answers may come back inside initiateReadingOfHistoryEntry.
            myCurrentState = PENDING_GET_BLOCK;
            myCurrentDirection = aDirection;
            myEntryList.clear();
            initiateReadingOfHistoryEntry();
            break;

        case PENDING_GET_BLOCK:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "getBlock",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " +
                              myCurrentDirection +
                              " unexpected call of method");
            }
            break;

        case WAIT_FOR_EXTERNAL_EVENT:
            myCurrentState = PENDING_GET_BLOCK;
            myCurrentDirection = aDirection;
            myEntryList.clear();
            initiateReadingOfHistoryEntry();
            break;
        default:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "getBlock",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              " state mot defined");
            }
            break;
        }
    }


    /**
     * During INIT the calls are counted, and the GHBSManager is told once, after the last LHBS
     * reports. In any later state each call is forwarded at once.
     */
    void notifyCacheParameters() {
        if (myCurrentState == INIT) {
            myNotifyCount++;
            // With two LHBS, the first call leaves the count at 1 in INIT, and the second makes it
            // 2, sets READY and notifies the GHBSManager.
            if (myNotifyCount == (myLHBSArray.length)) {
                myCurrentState = READY;
                myGHBSManager.notifyCacheParameters();
            }
            if (myLogger.isLoggable(Level.INFO)) {
                myLogger.logp(Level.INFO,
                              this.getClass().getName(),
                              "notifyCacheParameters",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              " EC : " +
                              myCurrentHistoryEntryCount +
                              " ED : " +
                              myCurrentEndDistance +
                              " num notified " + myNotifyCount);
            }

        } else {
            // After startup, each change reported by any single LHBS reaches the GHBSManager with
            // no counting.
            myGHBSManager.notifyCacheParameters();
            if (myLogger.isLoggable(Level.INFO)) {
                myLogger.logp(Level.INFO,
                              this.getClass().getName(),
                              "notifyCacheParameters",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              " EC : " +
                              myCurrentHistoryEntryCount +
                              " ED : " +
                              myCurrentEndDistance);
            }
        }
    }

    /**
     * Forwarded to the GHBSManager only while waiting between blocks. During PENDING_GET_BLOCK it
     * is only logged at INFO, and in INIT or READY it is logged as an error.
     */
    void notifyFutureEntries() {
        switch (myCurrentState) {
        case INIT:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "notifyFutureEntries",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " +
                              myCurrentDirection +
                              " unexpected call of method");
            }
            break;
        case READY:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "notifyFutureEntries",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " +
                              myCurrentDirection +
                              " unexpected call of method");
            }
            break;
        case PENDING_GET_BLOCK:
            if (myLogger.isLoggable(Level.INFO)) {
                myLogger.logp(Level.INFO,
                              this.getClass().getName(),
                              "notifyFutureEntries",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              "myCurrentDirection: " + myCurrentDirection +
                              " NOTHING TO DO");
            }
            break;
        // At this point no block is being assembled, so the GHBSManager can react to the new
        // entries itself.
        case WAIT_FOR_EXTERNAL_EVENT:
            myGHBSManager.notifyFutureEntries();
            break;
        default:
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "notifyFutureEntries",
                              "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                              " state mot defined");
            }
            break;
        }

        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "notifyFutureEntries",
                          "ID: " + myGHBS_ID + " HO : " + myOwnHostID + " myCurrentState " + myCurrentState +
                          " myCurrentDirection : " +
                          myCurrentDirection);
        }
    }

    /**
     * A fresh sum over every LHBS on each call; with counts 4 and 7 the result is 11.
     */
    int getCurrentHistoryEntryCount() {
        myCurrentHistoryEntryCount = 0;
        for (int i = 0; i < myLHBSArray.length; i++) {
            myCurrentHistoryEntryCount +=
                    myLHBSArray[i].getCurrentHistoryEntryCount();
        }
        return myCurrentHistoryEntryCount;
    }

    /**
     * The LHBS distances are summed, and the entries already collected for the unfinished block
     * are added. With distances 4 and 6 and two collected entries, the result is 12.
     */
    int getCurrentEndDistance() {
        myCurrentEndDistance = 0;
        for (int i = 0; i < myLHBSArray.length; i++) {
            myCurrentEndDistance += myLHBSArray[i].getCurrentEndDistance();
        }
        // Between blocks the list is empty, so this adds zero except while a block is being built.
        myCurrentEndDistance += myEntryList.size();
        return myCurrentEndDistance;
    }

    /**
     * Disposes every LHBS and clears its slot, then drops the GHBSManager. Any later call that
     * reaches myGHBSManager, such as getDataBlockSize, throws a NullPointerException.
     */
    void dispose() {
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "dispose",
                          "ID: " + myGHBS_ID + " HO : " + myOwnHostID);
        }

        for (int i = 0; i < myLHBSArray.length; i++) {
            myLHBSArray[i].dispose();
            myLHBSArray[i] = null;
        }

        myGHBSManager = null;
        
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,
                          this.getClass().getName(),
                          "dispose",
                          "completed");
        }
    }

    /**
     * Reports how many entries the block being built holds; it is zero right after a hand-off or a
     * getBlock.
     */
    int getListSize() {
        return myEntryList.size();
    }

    /**
     * Delegates to the GHBSManager, so the value is read on each call rather than taken at
     * construction.
     */
    public int getDataBlockSize() {
        return myGHBSManager.getDataBlockSize();
    }

}
