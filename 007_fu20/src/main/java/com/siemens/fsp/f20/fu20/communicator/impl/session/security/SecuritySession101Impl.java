package com.siemens.fsp.f20.fu20.communicator.impl.session.security;

import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

/**
 * SecuritySession101Impl implements the SecuritySession protocol version 101.
 */
public class SecuritySession101Impl extends SecuritySession100Impl
{
  /**
   * The security session protocol version.
   */
  public static final int SECURITY_SESSION_101_PROTOCOL_VERSION = 101;

  /**
   * Constructor of the SecuritySession101Impl class
   * 
   * @param comchannel
   *          The ComChannel that is used by the SecuritySession implementation for all requests
   */
  public SecuritySession101Impl(final ComChannelImpl comchannel)
  {
    // Inherits project ID, identity download and version query from version 100 unchanged.
    super(comchannel);
  }

  /**
   * Returns the sales channel
   * 
   * @return the salesChannel
   * @throws RequestException
   *           in case of a failing Request
   * @see com.siemens.fsp.f20.fu20.communicator.session.SecuritySession#getSalesChannel()
   */
  @Override
  public String getSalesChannel() throws RequestException
  {
    // Request ID 1004 is new in version 101; version 100 still throws ProtocolVersionException for
    // it.
    final Request request = RequestFactoryImpl.getInstance().getStringRequest(
        getComChannel(), 1004);
    request.executeSync();
    return (String) request.getResult();
  }

}
