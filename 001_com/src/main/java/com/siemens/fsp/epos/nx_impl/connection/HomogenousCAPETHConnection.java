package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;

import java.security.SecureRandom;

/**
 *<p>Adapter Verbindung zum CAP Bus Master </p>
 *
 */

public class HomogenousCAPETHConnection extends HomogenousETHConnection {
	
	public HomogenousCAPETHConnection(ConnectionManager aConnectionManager, Host aRemoteHost, SecureRandom aSecureRandom) {
		super(aConnectionManager, aRemoteHost, aSecureRandom);
	}
	
	  /**
   	 * Inform the new proxy service about its existence
   	 * @param serviceAvailablePacket
   	 */
  protected boolean createNewProxyService(ServiceAvailablePacket serviceAvailablePacket) {
    return doCreateNewProxyService(serviceAvailablePacket);
  }

	/**
	 * check whether the passed serviceID represents an ID from a instantiated proxy service
	 * @param aServiceID
	 * @return true when new ID is a valid proxy service for CAP clients, else false
	 */
	public boolean checkNewProxyID(int aServiceID){
		boolean theResult=false;
		// Requires bit 0x8000 set and bit 0x10000 clear. IDs marked with 0x10000, like the double
		// router ones, are rejected.
		if((aServiceID & ProxyService.PROXY_SERVICE_BIT)!=0 && (aServiceID & ProxyService.DOUBLE_ROUTER_CONNECTION_ID)==0x00) {
			theResult=true;
		}
		return theResult;
	}
}
