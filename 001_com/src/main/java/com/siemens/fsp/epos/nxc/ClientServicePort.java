/*
 * Declares a client port to one panel service, where callers register listeners for messages and
 * connection changes, send byte packets, read state, then disconnect.
 */
package com.siemens.fsp.epos.nxc;

import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;

public interface ClientServicePort
	{

	public void addMessageListener(MessageListener aMessageListener);
	public void addConnectionListener(ConnectionListener aListener);

	public PacketHandle send(byte[] aData) throws NXSendFailedException;

	public PanelInfo getPanelInfo();
	public ClientServiceState getServiceState();

	/**
	 * The shown implementation shuts down the packet service, then notifies connection listeners.
	 */
	public void disconnect();
	
	public PacketService getPacketService();
	
	};
