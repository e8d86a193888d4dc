package com.siemens.fsp.f20.fu20.communicator.impl.session.security;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.DefaultSessionImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.session.SecuritySession;

import java.io.InputStream;

/**
 * Default SecuritySession implementation.
 * The request handling shall be implemented here, assuming that requests that are not
 * supported will throw a ProtocolVersionException.
 * Version-specific SecuritySession handling shall be derived from the highest default
 * security session implementation that supports the requested protocol version.
 */
public abstract class DefaultSecuritySessionImpl extends DefaultSessionImpl implements
    SecuritySession {

  /**
   * The security session default protocol version.
   */
  public static final int PROTOCOL_VERSION = 0;

  /**
   * Constructor of the DefaultSecuritySessionImpl class
   * 
   * @param comchannel
   *          The ComChannel that is used by the SecuritySession implementation for all requests
   */
  public DefaultSecuritySessionImpl(final ComChannelImpl comchannel) {
    // The channel is handed to the base session; every request of this class and its subclasses is
    // built on it.
    super(comchannel);
  }

  /**
   * Returns the project ID
   * 
   * @return the projectID
   * @throws RequestException
   *           in case of a failing Request
   * @throws ProtocolVersionException
   *           in case the request is not supported in this version of the protocol
   * @see com.siemens.fsp.f20.fu20.communicator.session.SecuritySession#getProjectID()
   */
  @Override
  public String getProjectID() throws RequestException, ProtocolVersionException {
    // Version-0 fallback: a subclass that does not override this reports the request as
    // unsupported instead of sending anything.
    throw getProtocolVersionException();
  }

  /**
   * Returns the Sales Channel
   * 
   * @return the salesChannel
   * @throws RequestException
   *           in case of a failing Request
   * @throws ProtocolVersionException
   *           in case the request is not supported in this version of the protocol
   * @see com.siemens.fsp.f20.fu20.communicator.session.SecuritySession#getSalesChannel()
   */
  @Override
  public String getSalesChannel() throws RequestException, ProtocolVersionException {
    // Sales channel is only answered from protocol version 101 on; earlier sessions reach this
    // throw.
    throw getProtocolVersionException();
  }

  /**
   * Installs a key- and security-certificate (PFX file) from a given InputStream
   * to the station.
   * 
   * @param inputstream
   *          The InputStream
   * @throws RequestException
   *           in case of a failing Request
   * @throws ProtocolVersionException
   *           in case the request is not supported in this version of the protocol
   * @see com.siemens.fsp.f20.fu20.communicator.session.SecuritySession#downloadIdentity(java.io.InputStream)
   */
  @Override
  public void downloadIdentity(final InputStream inputstream) throws RequestException, ProtocolVersionException {
    // Subclasses replace this with the download-then-install sequence; without an override no data
    // is read from the stream.
    throw getProtocolVersionException();
  }

  /**
   * Returns the security protocol version
   * 
   * @return the security session protocol version
   * @throws RequestException
   *           in case of a failing Request
   */
  public abstract int getProtocolVersion() throws RequestException;

  /*
   * Setting the MTU is not supported before security session version 103.
   * @see com.siemens.fsp.f20.fu20.communicator.session.Session#setMTU(int)
   */
  @Override
  public void setMTU(final int mtuSize) throws RequestException, ProtocolVersionException {
    // Only SecuritySession103Impl overrides this, so versions 100 to 102 always throw here with
    // the MTU resource key, and the channel MTU is left unchanged.
    throw new ProtocolVersionException(
        "This Request is not supported in this protocol version",
        CommunicatorResourceKeys.MTU_SIZE_NOT_SUPPORTED);
  }
}
