/*
 * Tracks local subscription changes and pushes them to remote hosts. The constructor creates a
 * subscription observer port whose change task calls handleSubscriptionChanges with null. For each
 * chosen host, the total subscription filter is read, tagged with a new filter ID, stored on that
 * host's NetServicePort and sent, and the host's incidents are marked unreliable. The host list,
 * port map and publisher arrive through setters, which must be called before the first change is
 * handled.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.is.SubscriptionObserverPort;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.oss.OSServices;

import java.util.ArrayList;
import java.util.HashMap;

public class SubscriptionObserver
{
	
	private static Logger myLogger = null;
	private SubscriptionObserverPort myObserverPort;
	private ISPSubscriptionMessage mySubscriptionMessage = null;
	private ArrayList allHostIDList = null;
	private HashMap netServicePortMap;
	private IncidentPublisher myIncidentPublisher = null;
	
	SubscriptionObserver(SynchronizedScope aScope)
	{
		if ( myLogger == null )
		{
			myLogger = IncidentNetworkServices.getLogger();
		}  
		
		if ( myLogger.isLoggable(Level.INFO) )
		{
			myLogger.logp(Level.INFO, getClass().getName(), "started", "");
		}
		// Empty until setAllHostIDList replaces it, so a change handled earlier sends nothing.
		allHostIDList = new ArrayList();
		
		// The port is created and named inside its own write transaction.
		IncidentServer.beginWriteTransaction();
		myObserverPort = IncidentServer.createSubscriptionObserverPort(new SubscriptionChangeNotification(aScope, this));
		myObserverPort.setName("INS_ObserverPort");
		IncidentServer.commitTransaction();
	}
    
	
	private int createUniqueFilterID()
	{

		// The cast keeps only the low 32 bits of the millisecond time, so the ID can be negative.
		int theUniqueFilterID = (int) OSServices.getTimeService().getTimeInMillis();

		if ( myLogger.isLoggable(Level.INFO) )
		{
			myLogger.logp(Level.INFO, getClass().getName(), "createUniqueFilterID","ID "+theUniqueFilterID);
		}

		return theUniqueFilterID;
	}

	
	/**
	 * Runs the work in a write transaction that the finally block commits, also when an unknown
	 * host throws.
	 */
	void handleSubscriptionChanges(ArrayList aHostIDList)
	{
		IncidentServer.beginWriteTransaction();
		try
		{
			doHandleSubscriptionChanges(aHostIDList);
		}
		finally
		{
			IncidentServer.commitTransaction();
		}
	}
	
	void doHandleSubscriptionChanges(ArrayList aHostIDList)
	{
		IncidentFilter theTotalSubscriptionFilter = null;
		HostAddress theHostAddress = null;
		
		int theUniqueFilterID = -1;

		ArrayList theHostIDList;
		
		// Null selects the full configured host list, which is what SubscriptionChangeNotification
		// passes.
		if ( aHostIDList == null )
		{
			theHostIDList = allHostIDList;
		}
		else
		{
			theHostIDList = aHostIDList;
		}
		
		for ( int i =0; i < theHostIDList.size(); i++ )
		{
			theHostAddress = (HostAddress) theHostIDList.get(i);
			
			theTotalSubscriptionFilter = myObserverPort.getTotalSubscriptionFilter(theHostAddress.getHostId());
			
			theUniqueFilterID = createUniqueFilterID();
			
			if ( myLogger.isLoggable(Level.DEBUG) )
			{
					myLogger.logp(Level.DEBUG, getClass().getName(), "doHandleSubscriptionChanges","uniqueID "+theUniqueFilterID+" filter from IS"+theTotalSubscriptionFilter.toString());
			}
			
			// An unknown host ends the loop with UnexpectedHostException, and hosts earlier in the
			// list have already been sent their filter.
			if ( !netServicePortMap.containsKey(theHostAddress) )
			{
				String msg = "Configuration in NX differs from configuration in INS. Unknown remote host: "+theHostAddress.getHostId();
				myLogger.logp(Level.ERROR, getClass().getName(), "doHandleSubscriptionChanges", msg);
				throw new UnexpectedHostException(msg);
			}	
			else
			{						
				if ( myLogger.isLoggable(Level.DEBUG) )
				{
						myLogger.logp(Level.DEBUG, getClass().getName(), "doHandleSubscriptionChanges","of ID: "+theHostAddress.getHostId());
				}

				NetServicePort theNetServicePort = (NetServicePort) netServicePortMap.get(theHostAddress);	
				// The ID is stored on the port before the message is sent, so getUniqueFilterID
				// already returns it for this host.
				theNetServicePort.setUniqueFilterID(theUniqueFilterID);
				mySubscriptionMessage = new ISPSubscriptionMessage(theUniqueFilterID, theTotalSubscriptionFilter);
				theNetServicePort.notifyNewData(mySubscriptionMessage, false);
				
				// Once the new filter is queued, incidents for this host are marked unreliable
				// through the publisher.
				myIncidentPublisher.doSetIncidentsUnreliable(theHostAddress.getHostId());				
			}
		}
		if ( myLogger.isLoggable(Level.INFO) )
		{
			myLogger.logp(Level.INFO, getClass().getName(), "handleSubscriptionChanges","finished");
		}
	}	

	void setAllHostIDList(ArrayList allHostIDList)
	{
		// Keeps the given list object itself, so later changes to that list are seen here.
		this.allHostIDList = allHostIDList;
	}
	
	void setNetServicePortMap(HashMap netServicePortMap)
	{
		this.netServicePortMap = netServicePortMap;
	}

	void setIncidentPublisher(IncidentPublisher incidentPublisher)
	{
		this.myIncidentPublisher = incidentPublisher;
	}
	
	/**
	 * Returns the filter ID last stored on the host's port; for a host not in the map it throws
	 * instead of returning -1.
	 */
	int getUniqueFilterID(HostAddress aCorrespondingHost)
	{
		int theUniqueFilterID = -1;

		if ( netServicePortMap.containsKey(aCorrespondingHost) )
		{
			theUniqueFilterID = ((NetServicePort)netServicePortMap.get(aCorrespondingHost)).getUniqueFilterID();
		}
		else
		{
			String msg = "Configuration in NX differs from configuration in INS. Unknown remote host: "+aCorrespondingHost.getHostId();
			myLogger.logp(Level.ERROR, getClass().getName(), "getUniqueFilterID", msg);
			throw new UnexpectedHostException(msg);			
		}
		return theUniqueFilterID;
	}
}
