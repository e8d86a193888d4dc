package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;

/**
 * GHBSManager handles the communication with the LHBS participating in a GHBS.
 * It is extended by subclasses to handle the internal data management.
 */
abstract class GHBSManager {
	protected static Logger myLogger = HistoryNetworkServices.getLogger();
	
	/** GHBS ID. */
	private EposObjectId myGHBS_ID;
    
  /** Max number of entries per request. */
  protected final int DATABLOCK_SIZE;
    
	/**
	 * Constructs a new GHBSManager.
	 * 
	 * @param aGHBS_ID  GHBS id
	 * @param aGHBSData data that specify the global history browse service
	 */
	GHBSManager(EposObjectId aGHBS_ID, HistoryBrowseServiceData aGHBSData) {
		myGHBS_ID = aGHBS_ID;
		
	  // A null aGHBSData falls back to the server default block size; the value is fixed for the
	  // lifetime of the manager.
	  DATABLOCK_SIZE = (aGHBSData == null) ?
	      HistoryServer.DEFAULT_DATA_BLOCK_SIZE :
	      aGHBSData.getDataBlockSize();
	}

	/** LHBSManager that administrates the LHBS participating in the GHBS. */
	protected LHBSManager myLHBSManager;
	
	/**
	 * Starts the retrieval according to the specification contained in aGHBSData.
	 * 
	 * @param aConcernedHostIDList array containing the IDs of the hosts participating in the global history browse service
	 * @param aGHBSData            data specifying the global history browse service
	 * @param aMessageHandler      instance of MessageHandler to be used for reading old history
	 */
	void start(int[] aConcernedHostIDList, HistoryBrowseServiceData aGHBSData, MessageHandler aMessageHandler) {
		
		// Passes this manager to the LHBSManager, which calls back notifyCacheParameters,
		// notifyNewData and notifyFutureEntries, so subclass fields must be set before start is
		// called.
		myLHBSManager = new LHBSManager(aConcernedHostIDList, aGHBSData, aMessageHandler, this, myGHBS_ID);
		myLHBSManager.start();    
	}
	
	/**
	 * Handles notify about cache parameter.
	 */
	abstract void notifyCacheParameters();
	
	/**
	 * Handles notify about a new block of history entry data.
	 * 
	 * @param aHistoryEntryDataList new block of history entry data
	 * @param aDirection            direction of insertion of aHistoryEntryDataList (BACKWARD or FORWARD)
	 */
	abstract void notifyNewData(ArrayList aHistoryEntryDataList, HistoryBrowseDirection aDirection);
	
	/**
	 * Disposes the GHBSManager.
	 */
	abstract void dispose();
	
	/** 
	 * Handles asynchronous get block request.
	 */
	void handleGetBlock(HistoryBrowseDirection aDirection, int aSkipCounter) {
		// Only subclasses that expect asynchronous get block requests override this; reaching the
		// base version is logged as an error.
		if (myLogger.isLoggable(Level.ERROR)) {
			myLogger.logp(Level.ERROR, getClass().getName(), "handleGetBlock", "ID=" + myGHBS_ID +
			    ", Direction=" + aDirection + ", SkipCounter=" + aSkipCounter + ", unexpected call of method");
		}
	}
	
	/**
	 * Handles notify of history entry counter.
	 */
	abstract void notifyFutureEntries();
	
	/**
	 * @return data block size for this GHBS
	 */
	public int getDataBlockSize() {
	  return DATABLOCK_SIZE;
	}
	
}
