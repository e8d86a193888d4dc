/*
 * Lets an SDL-based homogenous connection accept proxy services announced by the remote host: any
 * service ID with the proxy service bit set is accepted, and creating the proxy service is handed
 * to the inherited doCreateNewProxyService.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;

import java.security.SecureRandom;

/**
 *<p>Adapter Verbindung zum CAP Bus Master </p>
 * 
 */

public class HomogenousCAPSDLConnection extends HomogenousSDLConnection {
  
  public HomogenousCAPSDLConnection(ConnectionManager aConnectionManager, Host aRemoteHost, SecureRandom aSecureRandom) {
    super(aConnectionManager, aRemoteHost, aSecureRandom);
  }

  public boolean checkNewProxyID(int aServiceID){
    boolean theResult;
    // Unlike the ETH-based CAP variants, the double router connection bit is not checked, so an ID
    // carrying both bits still yields true.
    if((aServiceID & ProxyService.PROXY_SERVICE_BIT) != 0 ){
      theResult = true;
    } else{
      theResult = false;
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
