/*
 * Wraps one local history browse service from HistoryServer so that it can be browsed entry by
 * entry and date by date in either direction, for one concerned host of a global browse session.
 * The constructor narrows the session's filters to that host, builds three notification objects
 * and opens the service. After that, start() publishes the first cache parameters to the
 * LHBSManager. The entry and date methods all move one shared cursor and keep two consumed
 * counters and two skip counters in step with it, so that a date lookup or a change of direction
 * puts the cursor back on the first entry no client has used yet.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs.LocalHistoryBrowseService;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Local representative of a HistoryBrowseService.
 */
class LHBSLocal extends LHBS
{
	
	/** local history browse service */
	private LocalHistoryBrowseService myLHBS;
	/**
	 * Each notification object is built with this instance and handed to the service at
	 * construction; dispose() disposes all three and sets them to null.
	 */
	private LHBSDataAvailableNotification myDataAvailableNotification = null;
	private LHBSEntryCountChangedNotification myEntryCountChangedNotification = null;
	private LHBSEndDistanceChangedNotification myEndDistanceChangedNotification = null;
	/**
	 * Number of HistoryEntries consumed with GetNextEntry calls, reduced by the
	 * skipped HistoryEntries on each GetNextDate call.
	 */
	private int myNumNext = 0;
	/** 
	 * Number of HistoryEntries consumed with GetPreviousEntry calls, reduced by the
	 * skipped HistoryEntries on each GetPreviousDate call.
	 */
	private int myNumPrevious = 0;
	/**
	 * Number of HistoryEntries added for forward browsing that have to be skipped
	 * by GetNextDate, as they have no logical value with respect to the
	 * GetNextEntry calls.
	 */
	private int mySkipCounterNext = 0;
	/** Same as mySkipCounterNext but for backward browsing */
	private int mySkipCounterPrevious = 0;
	/**
	 * Mirrors the direction last set on the service cursor. getNextDate and getPreviousDate
	 * compare against it to decide whether a direction switch needs the full repositioning;
	 * getNextEntry and getPreviousEntry neither read nor change it.
	 */
	private HistoryBrowseDirection myCurrentDirection;
	
	/**
	 * Creates local history browse service according to user's request in GHBS.
	 */
	LHBSLocal(int aConcernedHostID, HistoryBrowseServiceData aGHBSData, LHBSManager aLHBSManager, EposObjectId aGHBS_ID) {
		// Sets the host ID and manager through the superclass; every log line and the filter
		// reduction below depend on the host ID.
		super(aConcernedHostID, aLHBSManager);
		myGHBS_ID = aGHBS_ID;
		myDataAvailableNotification = new LHBSDataAvailableNotification(this);
		myEntryCountChangedNotification = new LHBSEntryCountChangedNotification(this);
		myEndDistanceChangedNotification = new LHBSEndDistanceChangedNotification(this);
		// The event category list is only filled in when INFO logging is enabled, because it is
		// used only for the log output.
		EventCategory[] theEventCategoryList = null;
		HistoryFilter thePrimaryFilter = null;
		HistoryFilter theSecondaryFilter = null;
		// The cursor starts in the session's starting direction, so the first date call switches
		// direction only if it asks for the other way.
		myCurrentDirection = aGHBSData.getStartingDirection();
		// Each filter is reduced to the concerned host, and only if it is present; a missing
		// filter stays null and is passed to the service as null.
		if (aGHBSData.getPrimaryFilter() != null) {
			thePrimaryFilter = aGHBSData.getPrimaryFilter().getReducedHistoryFilter(aConcernedHostID);
		}
		if (aGHBSData.getSecondaryFilter() != null) {
			theSecondaryFilter = aGHBSData.getSecondaryFilter().getReducedHistoryFilter(aConcernedHostID);
		}
		if (myLogger.isLoggable(Level.INFO)) {
			if (thePrimaryFilter == null) {
			    myLogger.logp(Level.INFO, getClass().getName(), "constructor",
			    		"ID: " + myGHBS_ID + " HO : " + myConcernedHostID
			    		+ " PrimaryFilter == null");
			}
			else {
				theEventCategoryList =  thePrimaryFilter.getEventCategoryList();
			}
			if (theEventCategoryList == null) {
			    myLogger.logp(Level.INFO, getClass().getName(), "constructor",
			    		"ID: " + myGHBS_ID + " HO : " + myConcernedHostID
			    		+ " PrimaryFilter theEventCategoryList == null");
			}
			else {
			    myLogger.logp(Level.INFO, getClass().getName(), "constructor",
			    		"ID: " + myGHBS_ID + " HO : " + myConcernedHostID
			    		+ " PrimaryFilter theEventCategoryList.length : " + theEventCategoryList.length);
			    for (int i = 0; i < theEventCategoryList.length; i++) {
				    myLogger.logp(Level.INFO, getClass().getName(), "constructor",
				    		"ID: " + myGHBS_ID + " HO : " + myConcernedHostID
				    		+ " theEventCategoryList[" + i + "] : " + theEventCategoryList[i]);
			    }
			}
		}
		if (myLogger.isLoggable(Level.INFO)) {
		    myLogger.logp(Level.INFO, getClass().getName(), "constructor ",
		    		"StartPosition: " + aGHBSData.getStartPosition());
		    myLogger.logp(Level.INFO, getClass().getName(), "constructor ",
		    		"StartDateTime: " + aGHBSData.getStartDateTime());
		    myLogger.logp(Level.INFO, getClass().getName(), "constructor ",
		    		"StartingEndDistance: " + aGHBSData.getStartingEndDistance());
		    myLogger.logp(Level.INFO, getClass().getName(), "constructor ",
		    		"StartingDirection: " + aGHBSData.getStartingDirection());
		}
		// Opens the service with the reduced filters, the start position, date time, end distance
		// and direction, plus the three notification objects built above; all later methods
		// require myLHBS to be non-null.
		myLHBS = HistoryServer.createLocalHistoryBrowseService(
				thePrimaryFilter, 
				theSecondaryFilter, 
				true, 
				aGHBSData.getStartPosition(), 
				aGHBSData.getStartDateTime(), 
				aGHBSData.getStartingEndDistance(), 
				myCurrentDirection, 
				myDataAvailableNotification, 
				myEndDistanceChangedNotification, 
				myEntryCountChangedNotification);
        if (myLogger.isLoggable(Level.DEBUG)) 
            myLogger.logp(Level.DEBUG, getClass().getName(), "constructor",
            		"ID: " + myGHBS_ID + " HO : " + myConcernedHostID
            		+ " HistoryEntryCount : " + myLHBS.getHistoryEntryCount() 
            		+ " EndDistance : " + myLHBS.getEndDistance());
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO, getClass().getName(), "constructor",
            		"ID: " + myGHBS_ID + " completed for HO: " + myConcernedHostID);
        }
	}
	
	/**
	 * Must run after construction and before the manager relies on the cached values: it stores
	 * the service's current end distance and entry count as the baseline that
	 * handleCacheParameters later compares against.
	 */
	void start() {
		super.setGHBS_ID(myGHBS_ID);
		myCurrentEndDistance = myLHBS.getEndDistance();
		myCurrentHistoryEntryCount = myLHBS.getHistoryEntryCount();
		if (myLogger.isLoggable(Level.INFO)) {
		    myLogger.logp(Level.INFO, getClass().getName(), "start", 
		    		"ID: "  + myGHBS_ID + " EC " + myCurrentHistoryEntryCount
		    		+ " ED " + myCurrentEndDistance);
		}
		// Always notifies here, with no change check, so that the manager receives an initial set
		// of values.
		myLHBSManager.notifyCacheParameters();
	}

	/**
	 * Replaces the forward skip count rather than adding to it; compare addToNext, which adds one.
	 */
	void setSkipCounterNext(int aSkipCounter) {
		mySkipCounterNext = aSkipCounter;
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "setSkipCounterNext", 
		    		"ID: " + myGHBS_ID + " at HO: " + myConcernedHostID + " SCN : "
		    		+ mySkipCounterNext);
	}

	void setSkipCounterPrevious(int aSkipCounter) {
		mySkipCounterPrevious = aSkipCounter;
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "setSkipCounterPrevious",
		    		"ID: " + myGHBS_ID + " at HO: " + myConcernedHostID + " SCP : "
		    		+ mySkipCounterPrevious);
	}

	/**
	 * Disposes the service first, then the three notifications, then drops the manager; no other
	 * method may run afterwards, because each one dereferences myLHBS or myLHBSManager.
	 */
	void dispose() {
		if (myLogger.isLoggable(Level.INFO)) 
		    myLogger.logp(Level.INFO, getClass().getName(), "dispose", 
		    	"ID: " + myGHBS_ID);
	    myLHBS.dispose();
	    myLHBS = null;
		myDataAvailableNotification.dispose();
		myDataAvailableNotification = null;
		myEndDistanceChangedNotification.dispose();
		myEndDistanceChangedNotification = null;
	    myEntryCountChangedNotification.dispose();
	    myEntryCountChangedNotification = null;
	    myLHBSManager = null;
		if (myLogger.isLoggable(Level.INFO)) 
		    myLogger.logp(Level.INFO, getClass().getName(), "dispose ", 
		    		"completed");
		
	}

	/**
	 * The status values are read only for logging; the single decision rests on the WFD status
	 * below.
	 */
	void handleFutureEntries() {
		if (myLogger.isLoggable(Level.INFO)) 
		    myLogger.logp(Level.INFO, getClass().getName(), "handleFutureEntries", 
		    		"ID: " + myGHBS_ID + " ED : " + myLHBS.getEndDistance()
		    		+ " WFD : " + myLHBS.getWFDStatus() + " EOD : " + myLHBS.getEODStatus()
		    		+ " CD : " + myCurrentDirection + " EC : " + myLHBS.getHistoryEntryCount());
		// The manager is told about future entries only while the service reports the WFD status
		// as true; otherwise this call has no effect.
		if (myLHBS.getWFDStatus()) {
		    myLHBSManager.notifyFutureEntries();
		}
	}

	 /**
	  * The entry argument is not used; the call only counts one more forward entry that
	  * getNextDate must rewind over, or that calculateEndDistance folds into myNumNext.
	  */
	 void addToNext(HistoryEntryData aHistoryEntryData) {
		 mySkipCounterNext++;
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "addToNext", 
		    		"ID: " + myGHBS_ID + " SCN : " + mySkipCounterNext);
	}

	void addToPrevious(HistoryEntryData aHistoryEntryData) {
		 mySkipCounterPrevious++;
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "addToPrevious", 
		    		"ID: " + myGHBS_ID + " SCP : " + mySkipCounterPrevious);
	}

	/**
	 * The direction is only logged; readiness is reported to the manager whatever direction is
	 * asked for.
	 */
	void areYouReady(HistoryBrowseDirection aDirection) {
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "areYouReady ", 
		    		"ID: " + myGHBS_ID + " aDirection: " + aDirection);
		myLHBSManager.notifyProxyIsReady();
	}
	/**
	 * 
	 * @return null if no more HistoryEntry is available
	 */
	HistoryEntryData getNextEntry() {
	    // Stays null when the service returns null, so null means no further entry in the cursor's
	    // current direction.
	    HistoryEntryData theHistoryEntryData = null;
		byte[] theHistoryEntry = null;
		long theDateTime = 0;
		DecodeByteBuffer theDecoder = null;
		boolean theNextIsValid;
		do {
			theNextIsValid = true;
			// Reads in whatever direction the cursor is set to; this method never changes the
			// direction.
			theHistoryEntry = myLHBS.readNextSerialized();
			if(theHistoryEntry != null) {
				theDecoder = Codec.createDecodeByteBuffer(theHistoryEntry); 
				try {
					theDateTime = HistoryServer.getDateTimeFromSerializedEntry(theDecoder);
					// Counted only after the date time decodes, so an entry that fails to decode
					// does not add to myNumNext.
					myNumNext++;
			        theHistoryEntryData = new HistoryEntryData(theHistoryEntry, theDateTime, myConcernedHostID);
				    if (myLogger.isLoggable(Level.INFO)) 
				        myLogger.logp(Level.INFO, getClass().getName(), "getNextEntry", 
				        		"ID: " + myGHBS_ID + " at HO: " + myConcernedHostID);
				    if (myLogger.isLoggable(Level.DEBUG)) 
				        myLogger.logp(Level.DEBUG, getClass().getName(), "getNextEntry", 
				        		"ID: " + myGHBS_ID + " time stamp " + theHistoryEntryData.getDateTime());
				} 
				catch (DecodeDataException e) {
			        myLogger.logp(Level.ERROR, getClass().getName(), "getNextEntry", 
			        		"DecodeDataException:not expected, because HE still discarded");
					// Marks the read as invalid so the loop reads the following entry; the failed
					// entry has already been consumed from the cursor.
					theNextIsValid = false;
				}
			}
			else {
				if (myLogger.isLoggable(Level.DEBUG)) 
				    myLogger.logp(Level.DEBUG, getClass().getName(), "getNextEntry", 
				    		"ID: " + myGHBS_ID + " HE = null");
			}
		} while (!theNextIsValid && theHistoryEntry != null);
        return theHistoryEntryData;
	}
	/**
	 * 
	 * @return null if no more HistoryEntry is available
	 */
	HistoryEntryData getPreviousEntry() {
	    // Same read loop as getNextEntry, but it adds to myNumPrevious; it also reads with
	    // readNextSerialized, so it follows the direction the cursor currently has.
	    HistoryEntryData theHistoryEntryData = null;
		byte[] theHistoryEntry = null;
		long theDateTime = 0;
		DecodeByteBuffer theDecoder = null;
		boolean theNextIsValid;
		do {
			theNextIsValid = true;
			theHistoryEntry = myLHBS.readNextSerialized();
			if(theHistoryEntry != null) {
				theDecoder = Codec.createDecodeByteBuffer(theHistoryEntry); 
				try {
					theDateTime = HistoryServer.getDateTimeFromSerializedEntry(theDecoder);
					// The backward consumed count is what getNextDate adds in when it repositions
					// after a switch from backward.
					myNumPrevious++;
			        theHistoryEntryData = new HistoryEntryData(theHistoryEntry, theDateTime, myConcernedHostID);
				    if (myLogger.isLoggable(Level.INFO)) 
				        myLogger.logp(Level.INFO, getClass().getName(), "getPreviousEntry", 
				        		"ID: " + myGHBS_ID + " at HO: " + myConcernedHostID);
				    if (myLogger.isLoggable(Level.DEBUG)) 
				        myLogger.logp(Level.DEBUG, getClass().getName(), "getPreviousEntry", 
				        		"ID: " + myGHBS_ID + " time stamp " + theHistoryEntryData.getDateTime());
				} 
				catch (DecodeDataException e) {
			        myLogger.logp(Level.ERROR, getClass().getName(), "getPreviousEntry", 
			        		"DecodeDataException:not expected, because HE still discarded");
					theNextIsValid = false;
				}
			}
			else {
				if (myLogger.isLoggable(Level.DEBUG)) 
				    myLogger.logp(Level.DEBUG, getClass().getName(), "getPreviousEntry", 
				    		"ID: " + myGHBS_ID + " HE = null");
			}
		} while (!theNextIsValid && theHistoryEntry != null);
        return theHistoryEntryData;
	}
	/**
	 * Browses in the HistoryServer to the next DateTime.
	 * @return null if no more date is found
	 */
	HistoryEntryData getNextDate() {
		byte[] theHistoryEntry = null;
		int theNextPreviousDelta = 0;
		long theDateTime = 0;
	    HistoryEntryData theReturnValue = null;
		DecodeByteBuffer theDecoder = null;
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "getNextDate", 
		    		"ID: " + myGHBS_ID + " at HO: " + myConcernedHostID 
		    		+ " ED : " + myLHBS.getEndDistance() + " WFD : " + myLHBS.getWFDStatus()
		    		+ " EOD : " + myLHBS.getEODStatus() + " CD : " + myCurrentDirection
		    		+ " NN " + myNumNext + " NP " + myNumPrevious  
		    		+ " SCN : " + mySkipCounterNext);
		// On a switch to forward, the skip entries are first taken off myNumNext, and then the
		// cursor skips the sum of both consumed counts in the new direction. Example: myNumNext 3,
		// mySkipCounterNext 1, myNumPrevious 4 gives myNumNext 2 and six forward skips.
		if (myCurrentDirection != HistoryBrowseDirection.FORWARD) {
			myLHBS.setDirection(HistoryBrowseDirection.FORWARD);
			myCurrentDirection = HistoryBrowseDirection.FORWARD;
			myNumNext -= mySkipCounterNext;
			mySkipCounterNext = 0;
			// Always zero or more when the counters have not gone negative; a non-positive sum
			// skips nothing.
			theNextPreviousDelta = myNumNext + myNumPrevious;
			while (theNextPreviousDelta > 0) {
				myLHBS.skipNext();
				theNextPreviousDelta--;
			}
		}
		else {
			// Already forward: the skipped entries are taken off the consumed count, and the
			// cursor is moved back over them one at a time. Example: myNumNext 5 with
			// mySkipCounterNext 2 leaves myNumNext 3, two backward skips, and a skip counter of 0.
			myNumNext -= mySkipCounterNext;
			if (mySkipCounterNext > 0) {
				myLHBS.setDirection(HistoryBrowseDirection.BACKWARD);
				while (mySkipCounterNext > 0) {
					myLHBS.skipNext();
					mySkipCounterNext--;
				}
				// The direction is restored so that the peek below reads forward;
				// myCurrentDirection was never changed in this branch.
				myLHBS.setDirection(HistoryBrowseDirection.FORWARD);
			}
		}
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "getNextDate", 
		    		"ID: " + myGHBS_ID + " at HO: " + myConcernedHostID 
		    		+ " ED : " + myLHBS.getEndDistance() + " WFD : " + myLHBS.getWFDStatus()
		    		+ " EOD : " + myLHBS.getEODStatus() + " CD : " + myCurrentDirection
		    		+ " NN " + myNumNext + " NP " + myNumPrevious 
		    		+ " SCN : " + mySkipCounterNext);
		boolean theNextIsValid;
		do {
			theNextIsValid = true;
		    // Peeks at the next entry: on success the cursor is stepped back, so the following
		    // getNextEntry returns this same entry.
		    theHistoryEntry = myLHBS.readNextSerialized();
		    if(theHistoryEntry != null) {
				theDecoder = Codec.createDecodeByteBuffer(theHistoryEntry); 
				try {
					theDateTime = HistoryServer.getDateTimeFromSerializedEntry(theDecoder);
				    HistoryEntryData theHistoryEntryData = new HistoryEntryData(theHistoryEntry, theDateTime, myConcernedHostID);
				    theReturnValue = theHistoryEntryData;
					// step back so the read entry stays unconsumed
					myLHBS.setDirection(HistoryBrowseDirection.BACKWARD);
					// Counters are left unchanged on purpose, because a peeked entry is not
					// counted as consumed.
					myLHBS.skipNext();
					myLHBS.setDirection(HistoryBrowseDirection.FORWARD);
				} catch (DecodeDataException e) {
			        myLogger.logp(Level.ERROR, getClass().getName(), "getNextDate", 
			        		"DecodeDataException:HE will be discarded");
					// A failed entry is not stepped back, so it stays consumed and the loop tries
					// the one after it; a null read ends the loop with a null result.
					theNextIsValid = false;
				}
		    }
		    else {
			    if (myLogger.isLoggable(Level.DEBUG)) 
				    myLogger.logp(Level.DEBUG, getClass().getName(), "getNextDate",
				    		"ID: " + myGHBS_ID + " HE = null");
		    }
		} while (!theNextIsValid && theHistoryEntry != null);
		return theReturnValue;
	}
	/**
	 * Browses in the HistoryServer to the previous DateTime.
	 * @return null if no more date is found
	 */
	HistoryEntryData getPreviousDate() {
		// Mirror image of getNextDate with FORWARD and BACKWARD swapped, using myNumPrevious and
		// mySkipCounterPrevious.
		byte[] theHistoryEntry = null;
		long theDateTime = 0;
		int theNextPreviousDelta = 0;
	    HistoryEntryData theReturnValue = null;
		DecodeByteBuffer theDecoder = null;
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "getPreviousDate", 
		    		"ID: " + myGHBS_ID + " at HO: " + myConcernedHostID
		    		+ " ED : " + myLHBS.getEndDistance() + " WFD : " + myLHBS.getWFDStatus()
		    		+ " EOD : " + myLHBS.getEODStatus() + " CD : " + myCurrentDirection
		    		+ " NN " + myNumNext + " NP " + myNumPrevious 
		    		+ " SCP : " + mySkipCounterPrevious);
		// On a switch to backward, the cursor skips myNumNext + myNumPrevious entries backward
		// after the backward skip entries are taken off. Example: myNumNext 2, myNumPrevious 5,
		// mySkipCounterPrevious 2 gives 2 + 3 = 5 backward skips.
		if (myCurrentDirection != HistoryBrowseDirection.BACKWARD) {
			myLHBS.setDirection(HistoryBrowseDirection.BACKWARD);
			myCurrentDirection = HistoryBrowseDirection.BACKWARD;
			myNumPrevious -= mySkipCounterPrevious;
			mySkipCounterPrevious = 0;
			theNextPreviousDelta = myNumNext + myNumPrevious;
			while (theNextPreviousDelta > 0) {
				myLHBS.skipNext();
				theNextPreviousDelta--;
			}
		}
		else {
			// Already backward: the cursor moves forward over the counted skip entries and then
			// turns back, leaving mySkipCounterPrevious at 0.
			myNumPrevious -= mySkipCounterPrevious;
			if (mySkipCounterPrevious > 0) {
				myLHBS.setDirection(HistoryBrowseDirection.FORWARD);
				while (mySkipCounterPrevious > 0) {
					myLHBS.skipNext();
					mySkipCounterPrevious--;
				}
				myLHBS.setDirection(HistoryBrowseDirection.BACKWARD);
			}
		}
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "getPreviousDate",
		    		"ID: " + myGHBS_ID + " at HO: " + myConcernedHostID
		    		+ " ED : " + myLHBS.getEndDistance() + " WFD : " + myLHBS.getWFDStatus()
		    		+ " EOD : " + myLHBS.getEODStatus() + " CD : " + myCurrentDirection
		    		+ " NN " + myNumNext + " NP " + myNumPrevious 
		    		+ " SCP : " + mySkipCounterPrevious);
		boolean theNextIsValid;
		do {
			theNextIsValid = true;
		    theHistoryEntry = myLHBS.readNextSerialized();
		    // On success the forward skip puts the cursor back, so the peeked entry is what
		    // getPreviousEntry returns next.
		    if(theHistoryEntry != null) {
				theDecoder = Codec.createDecodeByteBuffer(theHistoryEntry); 
				try {
					theDateTime = HistoryServer.getDateTimeFromSerializedEntry(theDecoder);
				    HistoryEntryData theHistoryEntryData = new HistoryEntryData(theHistoryEntry, theDateTime, myConcernedHostID);
				    theReturnValue = theHistoryEntryData;
					// step back so the read entry stays unconsumed
					myLHBS.setDirection(HistoryBrowseDirection.FORWARD);
					myLHBS.skipNext();
					myLHBS.setDirection(HistoryBrowseDirection.BACKWARD);
				} catch (DecodeDataException e) {
			        myLogger.logp(Level.ERROR, getClass().getName(), "getPreviousDate", 
			        		"DecodeDataException:HE will be discarded");
					theNextIsValid = false;
				}
		    }
		    else {
			    if (myLogger.isLoggable(Level.DEBUG)) 
				    myLogger.logp(Level.DEBUG, getClass().getName(), "getPreviousDate",
				    		"ID: " + myGHBS_ID + " HE = null");
		    }
		} while (!theNextIsValid && theHistoryEntry != null);
		return theReturnValue;
	}

	/**
	 * calculateEndDistance runs first and may fold the skip counters into the consumed counts
	 * before the new values are compared.
	 */
	void handleCacheParamChanges() {
		int theEndDistance = calculateEndDistance(myLHBS.getEndDistance());
		handleCacheParameters(myLHBS.getHistoryEntryCount(), theEndDistance);
	}

	void handleCacheParameters(int aHistoryEntryCount, int anEndDistance) {
		boolean theParamsAreChanged = false;
		if (myLogger.isLoggable(Level.DEBUG)) 
		    myLogger.logp(Level.DEBUG, getClass().getName(), "handleCacheParameters", 
		    		"ID: " + myGHBS_ID + " passed ED " + anEndDistance
		    		+ " passed EC " + aHistoryEntryCount);
		// The count is updated before the end distance check, because a count of zero changes how
		// that check behaves.
		if (aHistoryEntryCount != myCurrentHistoryEntryCount) {
			myCurrentHistoryEntryCount = aHistoryEntryCount;
			theParamsAreChanged = true;
		}
		// With no entries, the cached end distance is cleared before the comparison, so a passed
		// value of 0 then counts as unchanged. Example: count still 0, cached 3, passed 0 leaves
		// the value at 0 with no notification.
		if (myCurrentHistoryEntryCount == 0) {
			myCurrentEndDistance = 0;
		}
		// Any other difference, including a nonzero passed distance while the count is 0, replaces
		// the cached value and marks a change.
		if ((myCurrentEndDistance != anEndDistance)) {
			theParamsAreChanged = true;
			myCurrentEndDistance = anEndDistance;
		}
		if (myLogger.isLoggable(Level.INFO)) 
		    myLogger.logp(Level.INFO, getClass().getName(), "handleCacheParameters", 
		    		"ID: " + myGHBS_ID + " EC " + myCurrentHistoryEntryCount
		    		+ " ED " + myCurrentEndDistance);
		// The manager is notified only when the count or the end distance actually changed, so
		// repeated calls with the same values stay silent.
		if (theParamsAreChanged) {
		    myLHBSManager.notifyCacheParameters();
		}

	}
	
	/**
	 * 
	 * @param aNewEndDistance
	 * @return calculated end distance
	 */
	private int calculateEndDistance(int aNewEndDistance) {
		// calculate target distance for forward browsing
		int theReturnValue = aNewEndDistance;
		// While browsing forward, the service's end distance is used as it is and the counters are
		// left untouched.
		if (myCurrentDirection == HistoryBrowseDirection.FORWARD) {
			return theReturnValue;
		}
		// Not forward: each skip counter is folded into its consumed count and reset, which
		// changes the state that getNextDate and getPreviousDate use later.
		myNumNext -= mySkipCounterNext;
		mySkipCounterNext = 0;
		myNumPrevious -= mySkipCounterPrevious;
		mySkipCounterPrevious = 0;
		// entries already presented to next & previous client are taken off
		theReturnValue -= myNumNext + myNumPrevious;
		// Example: service distance 10, myNumNext 3 with skip 1, myNumPrevious 2 with skip 0 gives
		// 10 - (2 + 2) = 6.
		return theReturnValue;
	}

	/**
	 * Refreshes the cache from the service on every call, and has the same counter side effects as
	 * calculateEndDistance when the direction is not forward.
	 */
	int getCurrentEndDistance() {
		// calculate target distance for forward browsing
		myCurrentEndDistance = calculateEndDistance(myLHBS.getEndDistance());
		return myCurrentEndDistance;
	}

	/**
	 * Overwrites the cached count directly and does not notify the manager, unlike
	 * handleCacheParameters.
	 */
	int getCurrentHistoryEntryCount() {
		myCurrentHistoryEntryCount = myLHBS.getHistoryEntryCount();
		return myCurrentHistoryEntryCount;
	}

}
