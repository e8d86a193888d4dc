package com.siemens.fsp.sphinx.communication.manager;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * ConnectionManager is a singleton class holding the current connection type of the tool. The connection type is set by
 * calling the method {@link ConnectionManager#setCurrentConnectionType(ConnectionType)}. When the connection type is
 * changed ConnectionManager notifies all of its listeners by calling the method
 * {@link ConnectionListener#connectionTypeChanged(ConnectionType)}. All the classes implementing ConnectionListener
 * interface should register themselves as a listener to ConnectionManager by calling
 * {@link ConnectionManager#addConnectionListener(ConnectionListener)} and unregister by calling
 * {@link ConnectionManager#removeConnectionListener(ConnectionListener)}.
 * </p>
 * 
 * @see ConnectionListener
 * @see ConnectionType
 */
public class ConnectionManager
{	
	// attributes
	private static ConnectionManager instance = new ConnectionManager();
	/**
	 * Copy-on-write allows listeners to add or remove themselves while being notified, without a
	 * ConcurrentModificationException.
	 */
	private Collection<ConnectionListener> listeners =  new CopyOnWriteArrayList<ConnectionListener>();
	/**
	 * Starts as NONE, so the first set to any other type always notifies.
	 */
	private ConnectionType connectionType = ConnectionType.NONE;

	// constructor
	
	private ConnectionManager()
	{
		//empty
	}
	
	// methods

	/**
	 * Adds connection listener to {@link ConnectionManager}
	 * 
	 * @param listener <b>{@link ConnectionListener}</b> to be added
	 */
	public void addConnectionListener(ConnectionListener listener)
	{
		// Duplicates are not filtered, so a listener added twice is notified twice per change.
		listeners.add(listener);
	}
	
	/**
	 * Removes connection listener from {@link ConnectionManager}
	 * 
	 * @param listener <b>{@link ConnectionListener}</b> to be removed
	 * @return true if it is removed, if the listener was not already there returns false
	 */
	public boolean removeConnectionListener(ConnectionListener listener)
	{
		// Removes only one occurrence of a listener that was added more than once.
		return listeners.remove(listener);
	}

	/**
	 * The connection type represents the active connection type of the tool
	 * 
	 * @return <b>{@link ConnectionType}</b> current {@link ConnectionType}
	 */
	public ConnectionType getCurrentConnectionType()
	{
		return connectionType;
	}

	/**
	 * When the {@link ConnectionType} is changed, connection type is set with the new value and listeners get notified.
	 * 
	 * @param connectionType
	 *            new {@link ConnectionType}
	 */
	public void setCurrentConnectionType(ConnectionType connectionType)
	{
		// A null argument throws NullPointerException here. Setting the same type again does not
		// notify anyone.
		if (!connectionType.equals(this.connectionType))
		{
			// The field is updated before listeners run, so listeners calling
			// getCurrentConnectionType see the new value.
			this.connectionType = connectionType;
			for (ConnectionListener listener : listeners)
			{
				// Listeners run on the caller's thread in order of registration, and an exception
				// stops the remaining notifications.
				listener.connectionTypeChanged(connectionType);
			}
		}
	}

	/**
	 * 
	 * @return the instance of the singleton class {@link ConnectionManager} 
	 */
	public static ConnectionManager getInstance()
	{
		return instance; 
	}
}
