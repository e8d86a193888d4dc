package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;

/**This class represents the local proxy of a global history browse service
 * requested by a remote host.
 * It fetches blocks of history entries from the local history browse service
 * manager and sends them, together with the current cache parameters, to the
 * requesting host via the message handler.
 */

class GHBSManagerProxy
		extends GHBSManager
{
	//
	// data members
	//
	/** initial state, before the cache parameters have been requested
	 */
	private static final int INIT = 0;
	/** future entries allowed flag in hbc
	 */
	private static final int FUTURE_ENTRIES_ALLOWED = 1;
    
	/** future entries not allowed flag in hbc
	 */	
	private static final int FUTURE_ENTRIES_NOT_ALLOWED = 2;
	
	
	//
	// data members
	//
	
	/** instance of the MessageHandler
	 */	
    private MessageHandler myMessageHandler;
    
	/**host addresses of the source history server*/
    private int myProxyHostID;
    
	/**object Id of this proxy*/
    private EposObjectId myGHBSProxyID;

	/** The current state*/
	private int myCurrentState;
    
	//
	// methods
	//
	
	/**Constructor
	 * @param aConcernedHostIDList				array of hosts ids concerned by the original subscription
	 * @param aSourceHostID  					requesting host address
	 * @param aGHBSData 						GHBS data (networkId, historyPath, dataBlockSize, maxAge)
	 * @param aMessageHandler 					message handler
	 * @param aGHBSProxyID						Object id of this proxy
	 */	
	GHBSManagerProxy(int[] aConcernedHostIDList,
					int aSourceHostID,
					HistoryBrowseServiceData aGHBSData,
					MessageHandler aMessageHandler,
					EposObjectId aGHBSProxyID) 
	{
		// The base class is constructed with the proxy id as its own object id, so remote messages
		// addressed to this proxy id reach this manager.
		super(aGHBSProxyID,aGHBSData);
		//assign GHBSProxyID
		myGHBSProxyID = aGHBSProxyID;
		//assign static logger reference
		myLogger = HistoryNetworkServices.getLogger();	
		//assign message handler
		myMessageHandler = aMessageHandler;
		//assign myProxyHostID
		myProxyHostID = aSourceHostID;
		//assign logger
		myLogger = HistoryNetworkServices.getLogger();
		// The state is set to INIT before super.start, so any callback that start triggers finds
		// INIT and is rejected until notifyCacheParameters has run.
		myCurrentState = INIT;
		//start the manager for the concerned hosts
		super.start(aConcernedHostIDList, aGHBSData,myMessageHandler); 
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
						this.getClass().getName(),
						"constructor",
						"ID=" +myGHBSProxyID
						+ ", SourceHO=" + myProxyHostID
						+", DataBlockSize=" + aGHBSData.getDataBlockSize());
		}
	}//end of constructor


	/**This method is called when the remote host requests a new block
	 * @param aDirection				forward or backwards direction
	 * @param aSkipCounter				skip counter
	 */		
	void handleGetBlock(HistoryBrowseDirection aDirection, int aSkipCounter)
	{
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
					this.getClass().getName(),
					"handleGetBlock",
					"ID: " + myGHBSProxyID + " SourceHO: " + myProxyHostID);
		}
		// The state machine is INIT, then FUTURE_ENTRIES_ALLOWED after the cache parameters, then
		// it toggles between ALLOWED and NOT_ALLOWED. A block request always returns the proxy to
		// ALLOWED.
		switch (myCurrentState)
		{
		// A request in INIT is only logged. No block is fetched, so the remote host gets no answer
		// to it.
		case INIT: //no block may be requested before the cache parameters
			if (myLogger.isLoggable(Level.ERROR))
			{
				myLogger.logp(Level.ERROR,
					this.getClass().getName(),
					"handleGetBlock",
					"ID: " + myGHBSProxyID
																		+ " myCurrentState "
																		+ myCurrentState
																		+ " unexpected call of method");
			}
			break;
		case FUTURE_ENTRIES_ALLOWED: //state in which future entries are allowed
			//set skipCounter
			if (aDirection == HistoryBrowseDirection.FORWARD)
			{
				// The skip counter is set before getBlock, so the fetch that follows applies it in
				// the requested direction.
				myLHBSManager.setSkipCounterNext(aSkipCounter);
			}
			else
			{
				myLHBSManager.setSkipCounterPrevious(aSkipCounter);
			}
			//get the block
			myLHBSManager.getBlock(aDirection);
			break;
		case FUTURE_ENTRIES_NOT_ALLOWED: //state switch into future entries allowed
			// The explicit request from the remote host re-enables future entries, so the next
			// notifyFutureEntries fetches again instead of being ignored.
			myCurrentState = FUTURE_ENTRIES_ALLOWED;
			//set skipCounter
			if (aDirection == HistoryBrowseDirection.FORWARD)
			{
				myLHBSManager.setSkipCounterNext(aSkipCounter);
			}
			else
			{
				myLHBSManager.setSkipCounterPrevious(aSkipCounter);
			}
			//get the block
			myLHBSManager.getBlock(aDirection);
			break;
		default: //undefined state
			if (myLogger.isLoggable(Level.ERROR))
			{
				myLogger.logp(Level.ERROR,
					this.getClass().getName(),
					"handleGetBlock",
					"ID: " + myGHBSProxyID
																		+ " myCurrentState "
																		+ myCurrentState
																		+ " state not defined");
			}
			break;
		}//end of switch
	}//end of method handleGetBlock

	/** This method sends the given history entries to the remote host
	 * @param  historyEntryDataList			list comprising HistoryEntryData objects
	 * @param  aDirection					direction of the block
	 */	
	void notifyNewData(ArrayList historyEntryDataList, HistoryBrowseDirection aDirection)
	{
		// In INIT no cache parameters have been sent yet, so data is dropped and only logged.
		if (myCurrentState != INIT)
		{
			//make copy of HistoryEntryData list for local usage
			ArrayList workingHistoryEntryDataList = new ArrayList(historyEntryDataList);
			int theHistoryEntryCount;
			// The end distance is reduced by the list size so that it counts the entries remaining
			// beyond this block. For example, a current end distance of 50 and a list size of 20
			// send 30.
			int theEndDistance;
		
			//get the HistoryEntryCount 
			theHistoryEntryCount = myLHBSManager.getCurrentHistoryEntryCount();
	
			//get the EndDistance
			theEndDistance = myLHBSManager.getCurrentEndDistance() - myLHBSManager.getListSize();

			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO,
							this.getClass().getName(),
							"notifyNewData",
							"Size of HistoryEntryData list to send=" + historyEntryDataList.size() + " items"
							+ ", maxPacketDataSize=" + NetServiceConditionHandler.getMaxPacketDataSize() + " bytes");
			}
			
			HSPHistoryEntriesMessageSender theHistoryEntriesMessageSender;
			
			//create the sender
			theHistoryEntriesMessageSender = new HSPHistoryEntriesMessageSender(myMessageHandler);
			try
			{
				// sendData may split the list across several packets, as the logged maximum packet
				// size suggests. An EncodeDataException means nothing was sent and the remote host
				// is not told.
				theHistoryEntriesMessageSender.sendData(myProxyHostID, myGHBSProxyID, aDirection, theHistoryEntryCount, theEndDistance, workingHistoryEntryDataList);
				
				if (myLogger.isLoggable(Level.INFO))
				{
					myLogger.logp(Level.INFO,
							this.getClass().getName(),
							"notifyNewData",
							"ID: " + myGHBSProxyID
							+ " Num sent "
							+ historyEntryDataList.size()+ " Direction sent "
							+ aDirection
							+ " completed");
				}

			}
			catch(EncodeDataException e)
			{
				// This is logged unconditionally, unlike the other messages, so encoding failures
				// are always recorded.
				myLogger.logp(Level.ERROR,
						this.getClass().getName(),
						"notifyNewData",
						"Encoding procedure was unsuccessful, no data has been sent, "+
						"EncodeDataException = "+e );
			}

		}//end if
		else
		{
			if (myLogger.isLoggable(Level.ERROR))
			{
				myLogger.logp(Level.ERROR,
					this.getClass().getName(),
					"notifyNewData",
					"ID: " + myGHBSProxyID
																		+ " myCurrentState "
																		+ myCurrentState
																		+ " unexpected call of method");
			}
		}
	}//end of method notifyNewData()

	/**This method is called when the client of the local host manager should
	 * receive future entries
	 */
	void notifyFutureEntries() 
	{
		switch (myCurrentState)
		{
		case INIT: //not expected before the cache parameters
			if (myLogger.isLoggable(Level.ERROR))
			{
				myLogger.logp(Level.ERROR,
					this.getClass().getName(),
					"notifyFutureEntries",
					"ID: " + myGHBSProxyID
																		+ " myCurrentState "
																		+ myCurrentState
																		+ " unexpected call of method");
			}
			break;
		// Only the first future-entries notification after a block request triggers a forward
		// fetch. Later ones are ignored until handleGetBlock re-enables them, which limits
		// unsolicited pushes to one block per request.
		case FUTURE_ENTRIES_ALLOWED: //state switch into future entries not allowed
			myCurrentState = FUTURE_ENTRIES_NOT_ALLOWED;
			myLHBSManager.getBlock(HistoryBrowseDirection.FORWARD);
			break;
		case FUTURE_ENTRIES_NOT_ALLOWED: //state in which future entries are not allowed
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO,
							this.getClass().getName(),
							"notifyFutureEntries",
							"ID: " + myGHBSProxyID
							+ " future entries ignored");
			}
			break;
		default: //undefined state
			if (myLogger.isLoggable(Level.ERROR))
			{
				myLogger.logp(Level.ERROR,
					this.getClass().getName(),
					"notifyFutureEntries",
					"ID: " + myGHBSProxyID
																		+ " myCurrentState "
																		+ myCurrentState
																		+ " state not defined");
			}
			break;
		}//end of switch
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
						this.getClass().getName(),
						"notifyFutureEntries",
						"ID: " + myGHBSProxyID
						+ " myCurrentState "
						+ myCurrentState);
		}
	}//end of method notifyFutureEntries

	/**This method sends the current cache parameters to the remote host
	 */	
	void notifyCacheParameters()
	{
		// This is the only place that leaves INIT. Calling it again keeps the current state but
		// still resends the parameters.
		if (myCurrentState == INIT)
		{
			myCurrentState = FUTURE_ENTRIES_ALLOWED;
		}
		int theEndDistance ;
		int theHistoryEntryCount ;
		//get the EndDistance
		theEndDistance = myLHBSManager.getCurrentEndDistance();
	
		//get the HistoryEntryCount 
		theHistoryEntryCount = myLHBSManager.getCurrentHistoryEntryCount();

		//prepare and send the cache parameters message to the remote host
		HSPCacheParametersMessage theMessage = null;
		theMessage = new HSPCacheParametersMessage(myProxyHostID, 
										myGHBSProxyID,
										theHistoryEntryCount,
										theEndDistance);
		myMessageHandler.sendData(theMessage);
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
					this.getClass().getName(),
					"handleCacheParameters",
					"ID: " + myGHBSProxyID
					+ " myCurrentState "
					+ myCurrentState
					+ " EC "
					+ theHistoryEntryCount
					+ " ED "
					+ theEndDistance
					);
		}
	}//end of method notifyCacheParameters()
	
	/** This method returns the host Id of the remote client host*/
	int getHostID()
	{
		return myProxyHostID;
	}

	/**This method disposes of the local history browse service manager
	 * and releases the message handler
	 */
	void dispose()
	{
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
							this.getClass().getName(),"dispose","ID: "+myGHBSProxyID);
		}

		//dispose of the local history browse service manager
		myLHBSManager.dispose();
		// The references are cleared after disposal. Any later call that uses myLHBSManager or
		// myMessageHandler will throw a NullPointerException, so dispose must be the last call.
		myLHBSManager = null;
		myMessageHandler = null;

		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
							this.getClass().getName(),"dispose", "completed");
		}
	}
	public EposObjectId getGHBSProxyID() {
		return myGHBSProxyID;
	}


	
}//end of class GHBSManagerProxy
