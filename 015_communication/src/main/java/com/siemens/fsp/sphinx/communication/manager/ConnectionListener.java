package com.siemens.fsp.sphinx.communication.manager;

/**
 * <p>{@link ConnectionListener} interface defines the methods to be implemented
 * by all the classes that are interested in the connection type changes 
 */
public interface ConnectionListener
{
	/**
	 * Method is called when the connection type is changed.
	 * 
	 * @param connectionType 
	 * 			new connection type
	 */
	void connectionTypeChanged(ConnectionType connectionType);
}
