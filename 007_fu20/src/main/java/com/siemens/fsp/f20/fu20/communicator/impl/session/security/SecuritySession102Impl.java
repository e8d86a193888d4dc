package com.siemens.fsp.f20.fu20.communicator.impl.session.security;

import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;

import java.io.InputStream;

/**
 * SecuritySession102Impl implements the SecuritySession protocol version 102.
 */
public class SecuritySession102Impl extends SecuritySession101Impl
{
  /**
   * The security session protocol version.
   */
  public static final int SECURITY_SESSION_102_PROTOCOL_VERSION = 102;

  /**
   * Constructor of the SecuritySession102Impl class
   * 
   * @param comchannel
   *          The ComChannel that is used by the SecuritySession implementation for all requests
   */
  public SecuritySession102Impl(final ComChannelImpl comchannel)
  {
    // Inherits everything from version 101; only the identity download differs.
    super(comchannel);
  }

  /**
   * Installs a key- and security-certificate (PFX file) from a given InputStream
   * to the station.
   * 
   * @param inputstream
   *          The InputStream
   * @throws RequestException
   *           in case of a failing Request
   * @see com.siemens.fsp.f20.fu20.communicator.session.SecuritySession#downloadIdentity(java.io.InputStream)
   */
  @Override
  public void downloadIdentity(final InputStream inputstream)
      throws RequestException
  {
    // The only change from 101: the download uses Continue-IDs, while the install step stays the
    // same.
    downloadIdentityToStation(inputstream, false, true); // using Continue-IDs
    installIdentity();
  }

}
