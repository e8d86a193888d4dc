package com.siemens.fsp.sphinx.communication.manager;

/**
 * <p>
 * {@link ConnectionType} is an enumeration to indicate the active connection type of the Sphinx Tool.
 * </p>
 * 
 * @see ConnectionManager
 */
public enum ConnectionType
{
	NETWORK_A,
	NETWORK_B,
	FDUD,
	/**
	 * NONE is the starting value held by ConnectionManager.
	 */
	NONE;
}
