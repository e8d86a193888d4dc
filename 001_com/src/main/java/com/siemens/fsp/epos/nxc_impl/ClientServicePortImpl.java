package com.siemens.fsp.epos.nxc_impl;

import com.siemens.fsp.epos.nx.ClientService;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostInfo;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nxc.ClientServicePort;
import com.siemens.fsp.epos.nxc.ClientServiceState;
import com.siemens.fsp.epos.nxc.ConnectionListener;
import com.siemens.fsp.epos.nxc.MessageListener;
import com.siemens.fsp.epos.nxc.NXSendFailedException;
import com.siemens.fsp.epos.nxc.NXServiceAlreadyExistsException;
import com.siemens.fsp.epos.nxc.NXServiceUnavailableException;
import com.siemens.fsp.epos.nxc.NXUnknownRemoteHostException;
import com.siemens.fsp.epos.nxc.PanelInfo;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * Implementation of an service.
 */
public class ClientServicePortImpl implements ClientServicePort
{
	/** The service of the SPOT-On NX-Layer. */
	private PacketService myPacketService;
	
	/** Dispatcher for message queueing */
	private NetServiceSendHandler myNetServiceSendHandler; 
	/** Dispatcher for message queueing */
	private NetServiceReceiveHandler myNetServiceReceiveHandler; 
	/** Dispatcher for message queueing */
	private NetServiceConditionChangedHandler myNetServiceConditionChangedHandler; 
	
	/** logging*/
	private Logger myLogger;
	
	/** Host address part of this service port. */
	private HostAddress myHostAddress;
	
	private PanelInfo myPanelInfo;
	
	/**
	 * Constructor, creates an ServicePort for the given panel with the given service id 
	 * 
	 * @param aNX_ClientService   The Service which was discovered by this one.
	 * @param aPanelInfo          The server panel infos.
	 * @param aServiceID          the NX clientside service id
	 * @param aLogger             the logger to use
	 */
	public ClientServicePortImpl(ClientService aNX_ClientService, PanelInfo aPanelInfo, 
									int aServiceID, Logger aLogger) 	
		throws NXServiceAlreadyExistsException, NXUnknownRemoteHostException, NXServiceUnavailableException
	{
		// set logger first
		myLogger = aLogger;
		
		// The logger is set before this line because the checks below log through it; a null
		// aPanelInfo fails here.
		myHostAddress = new HostAddress(aPanelInfo.getHostID());
		
		// logging
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, this.getClass().getName(), "constructor", "HO : " + myHostAddress.getHostId());
		}
		// Neither broadcast address nor the two flags are set for a client-side connection.
		HostInfo theHostInfo = new HostInfo(
				myHostAddress, 						// Panel-ID
				aPanelInfo.getInetAddress(),		// Panel-IP 
				false,
				aPanelInfo.getCAP_Address(),	// CA-Panel-IP
				null, // broad cast Address
				false);
		
		myPacketService = aNX_ClientService.getClientPacketService(theHostInfo, aServiceID);

		// A null service is the only sign of failure; which exception to throw depends on whether
		// that host is already connected.
		if (myPacketService == null)
			{
			if (aNX_ClientService.isConnectionEstablished(aPanelInfo.getHostID()))
				{
				// logging
				if (myLogger.isLoggable(Level.ERROR)) {
					myLogger.logp(Level.ERROR, this.getClass().getName(), "constructor", 
										"NXServiceAlreadyExistsException HO : " + myHostAddress.getHostId());
				}
				throw new NXServiceAlreadyExistsException();
				}
			else
				{
				// logging
				if (myLogger.isLoggable(Level.ERROR)) {
					myLogger.logp(Level.ERROR, this.getClass().getName(), "constructor", 
										"NXUnknownRemoteHostException HO : " + myHostAddress.getHostId());
				}
				throw new NXUnknownRemoteHostException();
				}
			}
		// The condition handler needs the send handler, and the send handler needs it back, so
		// both are created before the link is set.
		myNetServiceSendHandler = new NetServiceSendHandler(myLogger, myPacketService, myHostAddress);
		myNetServiceReceiveHandler = new NetServiceReceiveHandler(myLogger, myPacketService);
		myNetServiceConditionChangedHandler = new NetServiceConditionChangedHandler(myLogger, 
														myNetServiceSendHandler, myPacketService, myHostAddress);
		myNetServiceSendHandler.setNetServiceConditionChangedHandler(myNetServiceConditionChangedHandler);
		// Started only after all handlers are wired, so no event arrives before its handler
		// exists.
		myPacketService.startup();
		// Assigned last; if the constructor throws, no half-built port is returned.
		myPanelInfo = aPanelInfo;
	} 
    
	public void addMessageListener(MessageListener aMessageListener) {myNetServiceReceiveHandler.add(aMessageListener);}
	public void addConnectionListener(ConnectionListener aListener)	{myNetServiceConditionChangedHandler.add(aListener);}

	public PacketHandle send(byte[] aData) throws NXSendFailedException 
	{
		return myNetServiceSendHandler.send(aData);
	} 

	public PanelInfo getPanelInfo()
		{
		// logging
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, this.getClass().getName(), "getPanelInfo", "HO : " + myHostAddress.getHostId());
		}
		return myPanelInfo;
		}
	
	/** Gets the current service state */
	public ClientServiceState getServiceState()
		{
		// logging
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, this.getClass().getName(), "getServiceState", "HO : " + myHostAddress.getHostId());
		}
		return myNetServiceConditionChangedHandler.getServiceState();
		} 

	/** disconnects the client service port */
	public void disconnect()
		{
		// logging
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, this.getClass().getName(), "disconnect", "HO : " + myHostAddress.getHostId());
		}
		// Shut down before listeners are told, so they see a service that is already closed.
		myPacketService.shutdown();
		myNetServiceConditionChangedHandler.notifyDisconnect();
		}

	public PacketService getPacketService()
		{
		return myPacketService;
		}
	}
