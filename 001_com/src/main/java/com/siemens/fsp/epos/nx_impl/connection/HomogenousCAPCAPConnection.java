package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;

import java.security.SecureRandom;

/**
 * <p>Adapter Verbindung zum CAP Bus Master </p>
 *
 */

public class HomogenousCAPCAPConnection extends HomogenousETHCAPConnection {

	public HomogenousCAPCAPConnection(
	    ConnectionManager connectionManager,
	    Host remoteHost,
	    SecureRandom secureRandom) {
		super(connectionManager, remoteHost, secureRandom);
	}

	/**
	 * check whether the passed serviceID represents an ID from a instantiated proxy service
	 * @param aServiceID
	 * @return true when new ID is a valid proxy service, else false
	 */
	public boolean checkNewProxyID(int aServiceID){
		boolean theResult=false;
		// is a LOG Bit set ?
		if((aServiceID & ProxyService.EXTENDED_FORMAT)!=0) {
			theResult=myRemoteHost.isMainRouter();
		} else if((aServiceID & ProxyService.PROXY_SERVICE_BIT)!=0 && (aServiceID & ProxyService.DOUBLE_ROUTER_CONNECTION_ID)==0x00) {
			theResult=true;
		}
		
		return theResult;
	}
	
	/**
	 * Inform the new proxy service about its existence
	 * @param serviceAvailablePacket
	 */
	protected boolean createNewProxyService(ServiceAvailablePacket serviceAvailablePacket) {
		return doCreateNewProxyService(serviceAvailablePacket);
	}



}
