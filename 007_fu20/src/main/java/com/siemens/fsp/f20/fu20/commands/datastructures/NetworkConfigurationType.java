package com.siemens.fsp.f20.fu20.commands.datastructures;

/**
 * This enum represents the network configuration types.
 * 
 */
public enum NetworkConfigurationType {

	/**
	 * The network configuration types.
	 */
	CAP_CONFIGURATION, ETHERNET_CONFIGURATION, SAFE_DLINK_CONFIGURATION, STANDALONE_CONFIGURATION
}
