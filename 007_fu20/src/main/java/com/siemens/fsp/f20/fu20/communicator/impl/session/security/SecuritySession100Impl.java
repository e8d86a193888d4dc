package com.siemens.fsp.f20.fu20.communicator.impl.session.security;

import com.siemens.fsp.epos.tcs.function.SecurityFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ConnectionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.NullRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.io.InputStream;

/**
 * SecuritySession100Impl implements the SecuritySession protocol variant 100.
 */
public class SecuritySession100Impl extends DefaultSecuritySessionImpl {
  /**
   * The security session protocol version.
   */
  public static final int SECURITY_SESSION_100_PROTOCOL_VERSION = 100;

  /**
   * Polling time when waiting for the completion of a request in (milliseconds)
   */
  protected static final int SLEEP_TIMEOUT = 50;

  /**
   * Constructor of the SecuritySession100Impl class
   * 
   * @param comchannel
   *          The ComChannel that is used by the SecuritySession implementation for all requests
   */
  public SecuritySession100Impl(final ComChannelImpl comchannel) {
    super(comchannel);
  }

  /**
   * Returns the project ID
   * 
   * @return the projecID
   * @throws RequestException
   *           in case of a failing Request
   * @see com.siemens.fsp.f20.fu20.communicator.session.SecuritySession#getProjectID()
   */
  @Override
  public String getProjectID() throws RequestException {
    // Request ID 1001 reads the project ID synchronously; the cast assumes the string request
    // yields a String result.
    final Request request = RequestFactoryImpl
        .getInstance()
        .getStringRequest(getComChannel(),
            1001);
    request.executeSync();
    return (String) request.getResult();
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
      throws RequestException {
    // Continue-IDs are off here; version 102 overrides this to turn them on. The install step runs
    // only if the download returned without throwing.
    downloadIdentityToStation(inputstream, false, false);
    installIdentity();
  }

  /**
   * Sends the key file to the station.
   * 
   * @param inputstream
   *          The InputStream
   * @param sendAndWaitForAck
   *          isSendAndWaitForAckRequest
   * @param useContinueID
   *          using continue id
   * @throws RequestException
   *           in case of a failing Request
   */
  protected void downloadIdentityToStation(final InputStream inputstream,
      final boolean sendAndWaitForAck, final boolean useContinueID)
    throws RequestException {
    Request request;
    // Request ID 1002 streams the key file; the null argument means no metadata stream is sent.
    request = RequestFactoryImpl.getInstance().getStreamSendRequest(
        getComChannel(), SecurityFunctionSet.DOWNLOAD_IDENTITY,
        sendAndWaitForAck, useContinueID, inputstream, null);
    request.executeSync();
  }

  /**
   * Installs a identity file received from the tool to the station.
   *
   * @throws RequestException
   *           in case of a failing Request
   */
  protected void installIdentity() throws RequestException {
    // Request ID 1003 carries no payload and triggers installation on the station.
    final Request request = RequestFactoryImpl.getInstance().getNullRequest(
        getComChannel(), SecurityFunctionSet.INSTALL_IDENTITY);
    try {
      request.executeSync();
    } catch (final ConnectionException e) {
      // not an error if the request could be sent
      if (((NullRequest) request).isSent()) {
        // A connection failure after the install request has gone out is treated as success, since
        // the station may drop the link while installing.
        return;
      }
      // The request was never sent, so the failure is real and is passed on.
      throw e;
    }
  }

  /**
   * Returns the security protocol version
   * 
   * @return the security session protocol version
   * @throws RequestException
   *           in case of a failing Request
   * @see DefaultSecuritySessionImpl#getProtocolVersion()
   */
  @Override
  public int getProtocolVersion() throws RequestException {
    // Request ID 1000 returns the version as an Integer; unboxing throws if the result is null.
    final Request request = RequestFactoryImpl
        .getInstance()
        .getIntegerRequest(getComChannel(),
            SecurityFunctionSet.GET_SECURITY_PROTOCOL_VERSION);
    request.executeSync();
    return (Integer) request.getResult();
  }
}
