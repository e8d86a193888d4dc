package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 *  This is the abstract superclass of the local and remote
 *  local history browse servers (e.g. LHBSLocal).
 */
abstract class LHBS
{
	/** Logger for the traces of this instance */
	protected Logger myLogger = null;

	/** Reference to the LHBSManager **/
	protected LHBSManager myLHBSManager;

	/** the ID of the host this object is currently
	*  doing get next entry requests for
   	*  The id is set in the constructor and can
   	*  not be changed
   	*/
	protected int myConcernedHostID;

	/** ID of the GHBS this LHBS is assigned to
	 *  The id is set to an invalid value in the constructor
	 *  and can be reset by the setter method
	*/
	protected EposObjectId myGHBS_ID;

	/** number of history entries that are
	 *  currently contained in the cache
	 * 	this LHBS uses to store history entries
	 */
	protected int myCurrentHistoryEntryCount = 0;

	/** variable to keep track of current cache parameters */
	protected int myCurrentEndDistance = 0;

	/**
	 *  Construct a LHBS Object
	 */
	LHBS(int aConcernedHostID, LHBSManager aLHBSManager)
	{
		// Managers and host are fixed at construction, and the logger is the single shared
		// instance from HistoryNetworkServices.
		myLHBSManager = aLHBSManager;

		myLogger		= HistoryNetworkServices.getLogger();

		myConcernedHostID	= aConcernedHostID;

		/** this GHBS ID is invalid for the time being */
		myGHBS_ID = TypeLibrary.createEposObjectId(-1,-1);
	}


	/** Initiate the creation of this HBS
	 */
	abstract void start();

	/**
	 *  Get the next entry chronological from this HBS
	 */
	abstract HistoryEntryData getNextEntry();

	/**
	 *  find the next new entry from this LHBS connected to the concerned host
	 */
	abstract HistoryEntryData getNextDate();

	/**
	 *  Get the previous entry chronological from this HBS
	 */
	abstract HistoryEntryData getPreviousEntry();

	/**
	 * find the previous new entry from this LHBS connected to the concerned host
	 */
	abstract HistoryEntryData getPreviousDate();

	/**
	 *  allow this HBS to incorporate the given
	 *  item on the next side
	 */
	abstract void addToNext(HistoryEntryData aHistoryEntryData);

	/**
	 *  allow this HBS to incorporate the given
	 *  item on the previous side
	 */
	abstract void addToPrevious(HistoryEntryData aHistoryEntryData);


	/** handles the changed cache parameters (end distance, entryCount).
	 * @param aFutureEntryCount
	 * @param aFutureEndDistance
	 */
	abstract void handleCacheParameters(int aFutureEntryCount, int aFutureEndDistance);


	/**
	 *  Asks this LHBS whether it is ready to supply data
	 *  in the given browse direction.
	 */
	abstract void areYouReady(HistoryBrowseDirection aHistoryBrowseDirection);

	/** Returned the ID of the host this class is holding data for
	 *  @return int The id of this host
	 */
	int getHostID()
	{
		// The host id is never reassigned after construction.
		return myConcernedHostID;
	}

	/** sets the entry skip counter for the next entry.
	 *  This base implementation only logs an error, the call
	 *  is not expected here.
	 *  @param aSkipCounter the count of entries to skip if generating future data
	 */
	 void setSkipCounterNext(int aSkipCounter)
	 {
		 // Subclasses that support skipping override this; a call that reaches the base version
		 // only logs at ERROR and changes no state.
		 if(myLogger.isLoggable(Level.ERROR))
		 {
			 // Both skip setters log the method name "setSkipCounter", so the log alone does not
			 // tell next from previous.
			 myLogger.logp(Level.ERROR, getClass().getName(),"setSkipCounter","ID: "
					+ myGHBS_ID + " unexpected call of method");
		 }
	 }

	/** sets the entry skip counter for the previous entry.
	 *  This base implementation only logs an error, the call
	 *  is not expected here.
	 *  @param aSkipCounter the count of entries to skip if generating historic data
	 */
	 void setSkipCounterPrevious(int aSkipCounter)
	 {
		 // Same as the next-side setter: reaching here only logs and changes no state.
		 if(myLogger.isLoggable(Level.ERROR))
		 {
			 myLogger.logp(Level.ERROR, getClass().getName(),"setSkipCounter","ID: "
					+ myGHBS_ID + " unexpected call of method");
		 }
	 }

	/** dispose this LHBS
	 *  all references to datastuctures etc have to be freed
	 */
	abstract void dispose();

	/**
	 *  This is a setter  to change the value of
	 *  the associated ghbs id
	 */
	void setGHBS_ID(EposObjectId aGHBS_ID)
	{
		// No null check, so a null id is stored as given.
		myGHBS_ID = aGHBS_ID;
	}

	/**
	 *  Use this method for getting the current end distance
	 *  the LHBS has to support.
	 */
	abstract int getCurrentEndDistance();

	/**
	 *  Use this method for getting the current entry count
	 *  the LHBS has to support.
	 */
	abstract int getCurrentHistoryEntryCount();
}
