package com.siemens.fsp.f20.fu20.communicator.impl.session.security;

import com.siemens.fsp.epos.tcs.function.SecurityFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * SecuritySession103Impl implements the SecuritySession protocol variant 103.
 */
public class SecuritySession103Impl extends SecuritySession102Impl
{
  /**
   * The logger is created when the class loads, so the plugin default must already be available by
   * then.
   */
  private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(),
      SecuritySession103Impl.class);

  /**
   * The security session protocol version.
   */
  public static final int SECURITY_SESSION_103_PROTOCOL_VERSION = 103;

  /**
   * Default constructor of the SecuritySession103Impl class
   * 
   * @param comchannel
   *          The ComChannel that is used by the SecuritySession implementation for all requests
   */
  public SecuritySession103Impl(final ComChannelImpl comchannel)
  {
    // Only setMTU differs from version 102.
    super(comchannel);
  }

  /**
   * Sets a specific communication MTU.
   *
   * @param mtuSize requested MTU size
   *
   * @throws RequestException
   *           in case of a failing Request or if the MTU size is not supported by the channel
   * @throws ProtocolVersionException
   *           in case the request is not supported in this version of the protocol
   */
  @Override
  public void setMTU(final int mtuSize) throws RequestException, ProtocolVersionException
  {
    // The check avoids building the message string when debug logging is off.
    if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug(".setMTU: Setting MTU size to " + mtuSize + "...");
    }

    // The local channel is switched first; if it rejects the size, nothing is sent to the station.
    if (!getComChannel().setMTU(mtuSize))
    {
      // Here an unsupported size is a RequestException, while versions before 103 throw
      // ProtocolVersionException with the same key.
      throw new RequestException("An MTU value of " + mtuSize + " is not supported", CommunicatorResourceKeys.MTU_SIZE_NOT_SUPPORTED);
    }

    // Request ID 1005 sends the size as decimal text, for example 1400 as "1400", after the
    // channel has accepted it.
    final Request request =
        RequestFactoryImpl.getInstance().getStringSendRequest(
            getComChannel(), SecurityFunctionSet.SET_MTU, Integer.toString(mtuSize));
    request.executeSync();
  }
}
