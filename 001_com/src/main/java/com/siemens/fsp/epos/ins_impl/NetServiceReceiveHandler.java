/*
 * Receives batches of packets from the packet service and passes each decoded message to the
 * subscriber or the publisher. The constructor wraps this handler in a
 * NetServiceDataAvailableNotification and registers it with the packet service, which then calls
 * handleReceiveData with the packets. Each batch is handled inside one incident server write
 * transaction, and a finally block commits it. Packets are only dispatched when their sending host
 * is a key in the port map shared with the startup code. LIST messages are unpacked, and each
 * entry is routed in turn.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public final class NetServiceReceiveHandler
{

	private IncidentSubscriber myIncidentSubscriber;
	private IncidentPublisher myIncidentPublisher;
	private NetServiceDataAvailableNotification myDataAvailableNotification;
	/**
	 * Maps each configured remote HostAddress to its NetServicePort; only the keys are read here,
	 * to reject packets from unknown hosts.
	 */
	private HashMap myNetServicePortMap;
	
	/**
	 * Shared by all instances and set from IncidentNetworkServices by the first constructor that
	 * finds it null.
	 */
	private static Logger myLogger = null;
	
	NetServiceReceiveHandler(SynchronizedScope aScope, 
			                 PacketService aPacketService, 
		                     IncidentSubscriber anIncidentSubscriber,
							 IncidentPublisher anIncidentPublisher,
		                     HashMap aNetServicePortMap)
	{
		if ( myLogger == null )
		{
			myLogger = IncidentNetworkServices.getLogger();
		}  

		myIncidentSubscriber = anIncidentSubscriber;
		myIncidentPublisher = anIncidentPublisher;
		myNetServicePortMap = aNetServicePortMap;
		
		// All fields are assigned before the notification is created and registered, so
		// handleReceiveData finds them set as soon as data is delivered.
		myDataAvailableNotification = new NetServiceDataAvailableNotification(aScope, this, aPacketService);

		aPacketService.registerDataAvailable(myDataAvailableNotification);
		if ( myLogger.isLoggable(Level.DEBUG) )
		{
			myLogger.logp(Level.DEBUG, getClass().getName(), "NetServiceReceiveHandler", "registered for data");
		}


		if ( myLogger.isLoggable(Level.INFO) )
		{
			myLogger.logp(Level.INFO, getClass().getName(), "started", "");
		}
	}

	/**
	 * Decodes each packet into one reused ISPMessage, checks the sender, then routes by type:
	 * SUBSCRIPTION goes to handleFilter, INCIDENT to replicateIncident, REMOVEUNRELIABLE to
	 * removeUnreliableIncidents, and LIST gets the same routing for each entry; any other type is
	 * logged as an error.
	 */
	void handleReceiveData(PacketData[] allData)
	{
		byte[] data = null;
		ISPMessageType messageType = null;
		ISPMessage message = new ISPMessage();
		byte[] listEntry = null;
		if ( myLogger.isLoggable(Level.DEBUG) )
		{
			myLogger.logp(Level.DEBUG, getClass().getName(), "handleReceiveData","num packetData"+allData.length);
		}
		// Opened once for the whole batch; the finally block commits it even if a handler throws,
		// so all updates from the batch land in one transaction.
		IncidentServer.beginWriteTransaction();
		try
		{
		for ( int i =0; i  < allData.length; i++ )
		{
			data = allData[i].getData();			
			
			if ( myLogger.isLoggable(Level.TRACE) )
			{						
					// This trace dump uses Integer.toHexString directly, so negative bytes print
					// sign-extended, e.g. -1 as ffffffff, unlike the two-digit form from
					// getHexDump.
					StringBuffer theBuf = new StringBuffer ("");
					if ( data.length ==0 )
					{
						myLogger.logp(Level.TRACE, getClass().getName(), "handleReceiveData", "length: "+data.length );
					}
					for (int k = 0; k < data.length; k++ )
					{
							theBuf.append(Integer.toHexString(data[k]));
							theBuf.append(",");
								
					}
					
					myLogger.logp(Level.TRACE, getClass().getName(), "handleReceiveData", "length: "+data.length );
					myLogger.logp(Level.TRACE, getClass().getName(), "handleReceiveData", "message: "+theBuf.toString());
			}
					
			// A decode failure is logged rather than thrown, so the remaining steps and the rest
			// of the batch still run.
			try
			{	
				message.initDecoding(data);
			}
			catch (DecodeDataException e)
			{
				myLogger.logp(Level.ERROR, getClass().getName(), "handleReceiveData","DecodeDataException:"+e.getMessage(),e);
			}
			messageType = message.getMessageType();
			
			HostAddress hostAddress = allData[i].getHostAddress();
			
			// A packet from a host with no configured port is logged with a hex dump and otherwise
			// ignored.
			if ( !myNetServicePortMap.containsKey(hostAddress) )
			{
				myLogger.logp(Level.WARN, getClass().getName(), "handleReceiveData", "Packet received from unknown remote host:"+hostAddress.getHostId()+", messageType:"+messageType+", Hex:"+getHexDump(data));
			}
			else
			{
				if ( myLogger.isLoggable(Level.INFO) )
				{
					myLogger.logp(Level.INFO, getClass().getName(), "handleReceiveData", "message type:"+messageType+" from HO: "+hostAddress.getHostId());
				}
						
				if ( messageType== ISPMessageType.SUBSCRIPTION )
				{
					ISPSubscriptionMessage subscriptionMessage = message.getISPSubsription();
					myIncidentSubscriber.handleFilter(subscriptionMessage, hostAddress);
				}
				else if ( messageType== ISPMessageType.INCIDENT )
				{
					ISPIncidentMessage incidentMessage = message.getISPIncident();
					myIncidentPublisher.replicateIncident(incidentMessage, hostAddress);	
				}
				else if ( messageType== ISPMessageType.REMOVEUNRELIABLE )
				{
					ISPRemoveUnreliableMessage removeUnreliableMessage = message.getISPRemoveUnreliable();
					myIncidentPublisher.removeUnreliableIncidents(removeUnreliableMessage);
					// Only a top-level REMOVEUNRELIABLE signals thread supervision; the same
					// message inside a LIST does not.
					Kernel.getThreadSupervision().signal();
				}
				else if ( messageType== ISPMessageType.LIST )
				{
					ISPListMessage listMessage = message.getISPList();
					// The list body is decoded here before getListOfMessages is read; each entry
					// is a byte array holding one encoded message.
					listMessage.decode();
					
					ArrayList messageList = listMessage.getListOfMessages();
					if ( myLogger.isLoggable(Level.INFO) )
					{
						myLogger.logp(Level.INFO, getClass().getName(), "handleReceiveData","messageList length:"+messageList.size());
					}
					for ( int j =0; j < messageList.size(); j++ )
					{
						listEntry = (byte[]) messageList.get(j);
						// Each entry gets a fresh ISPMessage, and later packets in the batch then
						// reuse the one created for the last entry.
						message = new ISPMessage();
						try
						{
							message.initDecoding(listEntry);
						}
						catch (DecodeDataException e)
						{
							myLogger.logp(Level.ERROR, getClass().getName(), "handleReceiveData","DecodeDataException:"+e.getMessage(),e);
						}                
						messageType = message.getMessageType();
						if ( myLogger.isLoggable(Level.DEBUG) )
						{
							myLogger.logp(Level.DEBUG, getClass().getName(), "handleReceiveData","message type in list:"+messageType);
						}
						// Entries are routed with the LIST packet's host address; a LIST nested
						// inside a list falls to the error branch and is not unpacked.
						if ( messageType== ISPMessageType.INCIDENT )
						{
							ISPIncidentMessage incidentMessage = message.getISPIncident();
							myIncidentPublisher.replicateIncident(incidentMessage, hostAddress);														
						}
						else if ( messageType== ISPMessageType.SUBSCRIPTION )
						{
							ISPSubscriptionMessage subscriptionMessage = message.getISPSubsription();
							myIncidentSubscriber.handleFilter(subscriptionMessage, hostAddress);
						}
						else if ( messageType== ISPMessageType.REMOVEUNRELIABLE )
						{
							ISPRemoveUnreliableMessage removeUnreliableMessage = message.getISPRemoveUnreliable();
							myIncidentPublisher.removeUnreliableIncidents(removeUnreliableMessage);				
						}
						else
						{
							myLogger.logp(Level.ERROR, getClass().getName(), "handleReceiveData","message type in list not defined:"+messageType);
						}
					}
					if ( myLogger.isLoggable(Level.INFO) )
					{
						myLogger.logp(Level.INFO, getClass().getName(), "handleReceiveData","list finished");
					}
				}
				else
				{
					myLogger.logp(Level.ERROR, getClass().getName(), "handleReceiveData", "message type not defined:"+messageType);
				}
			}
		}		
		if ( myLogger.isLoggable(Level.INFO) )
		{
			myLogger.logp(Level.INFO, getClass().getName(), "handleReceiveData","finished");
		}
		}
		finally
		{
			IncidentServer.commitTransaction();
		}
	}
	
	/**
	 * Formats each byte as a space and two upper-case hex digits. toHexString sign-extends
	 * negatives, so only the last two digits are kept: -128 gives FFFFFF80 and then " 80", while
	 * 10 gives A and is padded to " 0A".
	 */
	private String getHexDump(byte[] data)
	{
		StringBuffer dataDump = new StringBuffer();
		
		String s;
		for (int index = 0; index < data.length; index ++)
		{
			s = Integer.toHexString(data[index]).toUpperCase();
			dataDump.append(" "+(s.length()>1?s.substring(s.length()-2,s.length()):"0"+s));
		}
		return dataDump.toString();
	}
}
