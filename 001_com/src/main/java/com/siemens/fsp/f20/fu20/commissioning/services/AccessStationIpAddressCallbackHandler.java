package com.siemens.fsp.f20.fu20.commissioning.services;

import java.net.InetAddress;

/**
 * Callback interface used in the Commissioning.
 * Used to get access station IP address. 
 */
public interface AccessStationIpAddressCallbackHandler {
   
	/**
     * Returns the currently selected access station IP address.
     * @return the access station IP address currently set by the user.
     */
    InetAddress getAccessStationIpAddress();
    
    /**
     * Returns the Ethernet interface MTU size check checkbox flag.
     * @return true if Ethernet interface MTU size check is to be performed.
     */
    boolean isMTUSize();
    
}
