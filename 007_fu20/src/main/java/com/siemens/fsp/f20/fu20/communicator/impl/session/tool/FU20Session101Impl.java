package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

/**
 * FU20Session101Impl implements the FU20Session protocol version 101.
 * 
 * Changes to protocol version 100:
 *  - access level protection (getAccessLevel)
 */
public class FU20Session101Impl extends FU20Session100Impl
{
  /**
   * The protocol version
   */
  public static final int FU_20_SESSION_101_PROTOCOL_VERSION = 101;

  /**
   * Constructor of the FU20Session101Impl class
   * 
   * @param comchannel
   *          The ComChannel that is used by the FU20Session implementation for all requests
   */
  public FU20Session101Impl(final ComChannelImpl comchannel)
  {
    // Only the access-level query differs from version 100.
    super(comchannel);
  }

  /*
   * Get the access level the user has
   */
  @Override
  public String getAccesslevel() throws RequestException
  {
    // Request ID 34 replaces the fixed LEVEL3 answer of version 100, and uses the 30-second
    // small-data timeout.
    final Request request =
        RequestFactoryImpl.getInstance().getStringRequest(getComChannel(), ToolFunctionSet.GET_ACCESSLEVEL,
            REQUEST_SMALL_DATA_TIMEOUT);
    request.executeSync();
    return (String) request.getResult();
  }

}
