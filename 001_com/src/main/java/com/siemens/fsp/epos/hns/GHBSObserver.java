package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.GHBSChange;
import com.siemens.fsp.epos.hs.GHBSChangeMode;
import com.siemens.fsp.epos.hs.GHBSObserverPort;
import com.siemens.fsp.epos.hs.GlobalHistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**This class observes the GlobalHistoryBrowseService instances of the
 * HistoryServer.
 * It holds one GHBSManagerLocal instance per GlobalHistoryBrowseService,
 * created for the hosts that are declared to be concerned by it, and
 * disposes of it when the GlobalHistoryBrowseService is removed.
 */

public class GHBSObserver
{
	//
	// data members
	//
	
	/**logger of the GHBSObserver*/
	private static Logger myLogger;
	
	/**map holding the local history browse service managers per GlobalHistoryBrowseService
	 */
	private Map myGHBSList= new HashMap();
	
	/**the configuration manager*/
	private HNS_ConfigurationManager myConfigurationManager;

	/** The message handler */
	private MessageHandler myMessageHandler;
	
	/**The observer port*/	
	private GHBSObserverPort myObserverPort;
	
	//
	// methods
	//
	
	/**Constructor
	 * @param  aConfigurationManager 						configuration mgr
	 * @param  aMessageHandler                              message handler
	 */
	GHBSObserver(HNS_ConfigurationManager aConfigurationManager,
				 MessageHandler aMessageHandler) 
	{
		//assign static logger reference
		myLogger = HistoryNetworkServices.getLogger();
		
		// The logger is static but is reassigned by every constructor call, so all instances share
		// the most recent one.
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
						this.getClass().getName(),
						"constructor",
						"");
		}//end if
		
		//assign to myConfigurationManager
		myConfigurationManager = aConfigurationManager;
		
		//assign message handler
		myMessageHandler = aMessageHandler;
		//establish observer
		myObserverPort = HistoryServer.createGHBSObserverPort(new GHBSChangedNotification(this));
	}//end of constructor


	/** The method handles the GHBS changes as needed
	 */	
	void handleGHBSChanges()
	{
		GHBSChange[] theGHBSChanges = null;
		GHBSChangeMode theGHBSChangeMode = null;

		// Each call drains the pending changes from the port. They are applied in the order given,
		// so a NEW followed by a removal of the same service within one batch cancel each other
		// out.
		theGHBSChanges = myObserverPort.getChanges();
		
		for (int i=0; i< theGHBSChanges.length; i++)
		{
			GHBSChange theGHBSChange = theGHBSChanges[i];
			// get the GHBS from the GHBSChange item
			GlobalHistoryBrowseService theGHBS = theGHBSChange.getGHBS();
			theGHBSChangeMode = theGHBSChange.getChangeMode();
			
			if (theGHBSChangeMode == GHBSChangeMode.NEW)
			{
				//get the next valid proxy ID as GHBS_ID
				EposObjectId theGHBS_ID = myMessageHandler.getNextValidProxyID();
				GHBSManagerLocal theGHBSManagerLocal =
								new GHBSManagerLocal(
										getConcernedHostIds(theGHBS),
										new HistoryBrowseServiceData(theGHBS),
										myMessageHandler,
										theGHBS,
										theGHBS_ID); 
				// add a GHBSManagerLocal instance to the list
				myGHBSList.put(theGHBS, theGHBSManagerLocal);
				// This forces the message handler to re-evaluate the event service condition now
				// that a manager has been added.
				myMessageHandler.forceEventServiceConditionChanged();
			}
			else
			{
				// Every change that is not NEW is treated as a removal.
				GHBSManagerLocal theGHBSManagerLocal = (GHBSManagerLocal)myGHBSList.remove(theGHBS);
				if (theGHBSManagerLocal != null)
				{
					theGHBSManagerLocal.dispose();
					if (myLogger.isLoggable(Level.INFO))
					{
						myLogger.logp(Level.INFO,
								this.getClass().getName(),
								"handleGHBSChanges",
								"GHBS removed: " + theGHBS);
					}
				}
				else
				{
					if (myLogger.isLoggable(Level.ERROR))
					{
						myLogger.logp(Level.ERROR,
								this.getClass().getName(),
								"handleGHBSChanges",
								"GHBS to remove not in list " + theGHBS);
					}
				}
			}
		}
	}	
	
/**
 * This method returns a list of the host ids, which are declared 
 * to be concerned by this GHBS. 
 * @param  aGHBS The GlobalHistoryBrowseService instance to check
 * @return int[] 
 */
private int[] getConcernedHostIds(GlobalHistoryBrowseService aGHBS) {
	//create host list object
	ArrayList theRemoteHostList = null;
	
	// set theConcernedHostIDs to IDs of concerned hosts
	int[] theConcernedHostIDs = aGHBS.getConcernedHostIds();
	// A null list means only the own host is concerned, so the result has exactly one element.
	if (theConcernedHostIDs == null) // only own host has to be informed
	{
		//value null indicates a local GHBS with notification for own host 
		theConcernedHostIDs = new int[1];
		theConcernedHostIDs[0] =
			myConfigurationManager.getOwnHostAddress().getHostId();
	}
	else
	{ // check if notification for all hosts required  
		// An empty array means all hosts. The result holds the own host at index 0, followed by
		// the remote hosts in list order, for example 3 remote hosts give 4 ids.
		if (theConcernedHostIDs.length == 0) // include all hosts
		{
			// get all remote hosts
			theRemoteHostList =
				myConfigurationManager.getListOfRemoteHosts();
			// create new host ID list including own host ID and all remote host IDs
			theConcernedHostIDs =
				new int[theRemoteHostList.size() + 1];
			theConcernedHostIDs[0] =
				myConfigurationManager.getOwnHostAddress().getHostId();
			for (int i = 0; i
				< theRemoteHostList.size(); i++)
			{
				theConcernedHostIDs[i + 1] =
					((HostAddress)theRemoteHostList.get(i)).getHostId();
			}
		}
	}
	if (myLogger.isLoggable(Level.INFO))
	{
		for (int i=0; i<theConcernedHostIDs.length; i++)
		{
			myLogger.logp(Level.INFO,
						this.getClass().getName(),
						"getConcernedHostIds",
						"host "+theConcernedHostIDs[i]);
		}	
	}
	// A non-empty array from the service is returned as it is, without adding the own host.
	return theConcernedHostIDs;
}

}//end of class GHBSObserver
