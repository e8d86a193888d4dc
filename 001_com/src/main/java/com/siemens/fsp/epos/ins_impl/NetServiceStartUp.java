/*
 * Builds and wires the network side of the incident service. init creates the packet service and
 * sets the global ISPMessage packet sizes from it. It then creates one NetServicePort per remote
 * host in a map keyed by HostAddress and hands that same map to the receive handler, the
 * subscriber and the subscription observer. start and stop bring the packet service up and down,
 * so init must run before either.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public final class NetServiceStartUp
{
	
		/**
		 * System ID and priority passed to NX.createPacketService in init.
		 */
		private int mySystemID = 1;
		private int myServicePriority = 2;
		private HostAddress myOwnHostID;
		/**
		 * Static, so every instance shares one packet service, which each init call replaces.
		 */
		private static PacketService myPacketService;		
	
		private NetServiceReceiveHandler myNetServiceReceiveHandler;
		private IncidentSubscriber myIncidentSubscriber;
		private IncidentPublisher myIncidentPublisher;
		private SubscriptionObserver mySubscriptionObserver;
		private static Logger myLogger = null;
		private SynchronizedScope myScope;
		
		NetServiceStartUp(SynchronizedScope aScope,
				          IncidentSubscriber anIncidentSubscriber,
						  IncidentPublisher anIncidentPublisher,
						  SubscriptionObserver aSubscriptionObserver )
		{
			myScope = aScope;
			myIncidentSubscriber  = anIncidentSubscriber;
			myIncidentPublisher = anIncidentPublisher;
			mySubscriptionObserver = aSubscriptionObserver;
			
			if ( myLogger == null )
			{
				myLogger = IncidentNetworkServices.getLogger();
			}

			if ( myLogger.isLoggable(Level.INFO) )
			{
					myLogger.logp(Level.INFO, getClass().getName(), "started", "");
			}
		}
		
		void init(ArrayList aListOfRemoteHosts, HostAddress anOwnHostID)
		{
			
			HashMap aNetServicePortMap  = null;
			
			myOwnHostID = anOwnHostID;
			myPacketService = NX.createPacketService(mySystemID, myServicePriority);
			// These sizes are set through static ISPMessage setters, so they apply to every
			// message encoded afterwards.
			ISPMessage.setSingleDataPacketSize(NX.getUserDataFragmentSize());
			ISPMessage.setMaxDataPacketSize(myPacketService.getMaxPacketDataSize());
			if ( myLogger.isLoggable(Level.DEBUG) )
			{
					myLogger.logp(Level.DEBUG, getClass().getName(), "init", "packet service created");
			}

			// The map is sized to the host count, and this single map object is handed to all four
			// users below.
			aNetServicePortMap = new HashMap(aListOfRemoteHosts.size());
			for ( int i = 0 ; i < aListOfRemoteHosts.size(); i++ )
			{			
				HostAddress hostAddress = (HostAddress) aListOfRemoteHosts.get(i);
				aNetServicePortMap.put(hostAddress, new NetServicePort(myPacketService, hostAddress, myOwnHostID, myScope, mySubscriptionObserver, myIncidentPublisher));
			}
			
			// The receive handler registers itself for data in its constructor, before the
			// subscriber and the observer receive the map and own host ID.
			myNetServiceReceiveHandler = new NetServiceReceiveHandler(myScope,
					                                  myPacketService,
					                                  myIncidentSubscriber,
					                                  myIncidentPublisher,
					                                  aNetServicePortMap);
			
			myIncidentSubscriber.setNetServicePortMap(aNetServicePortMap);
			myIncidentSubscriber.setOwnHostID(myOwnHostID);
			
			mySubscriptionObserver.setAllHostIDList(aListOfRemoteHosts);
			mySubscriptionObserver.setNetServicePortMap(aNetServicePortMap);
	
		}		
		
		void start()
		{
			myPacketService.startup();
		}
		
		void stop()
		{
			// Drops the handler reference before shutting the packet service down.
			myNetServiceReceiveHandler = null;
			myPacketService.shutdown();
		}
	
}
