package com.siemens.fsp.epos.nxc;

public interface ConnectionListener
	{
	
	/**
	 * Called when a lost connection to the panel has been restored.
	 */
	public void reconnected(); 
	/**
	 * call-back which indicates that the or a listener
	 * disconnected
	 * @param anException thrown exception as reason for the disconnect.
	 */
	public void disconnected(NXAuthorizationFailsException anException); 
	};
