package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.List;

/**
 * FU20Session100Impl implements the FU20Session protocol version 100.
 */
public class FU20Session100Impl extends DefaultFU20SessionImpl
{
  /**
   * The fu20 session protocol version.
   */
  public static final int PROTOCOL_VERSION = 100;

  /**
   * The timeout for activating a BDV (milliseconds).
   */
  protected static final int ACTIVATE_BDV_REQUEST_TIMEOUT = 300000;

  /**
   * Polling time when waiting for the completion of a request (milliseconds)
   */
  protected static final int REQUEST_FINISH_POLLING_TIME = 50;

  /**
   * Default request timeout for 'quick' data transmission
   */
  protected static final int REQUEST_SMALL_DATA_TIMEOUT = 30000;

  /**
   * Timeout for large data transmission (receive bdv / configdata / process data)
   */
  protected static final int DATA_TRANSMISSION_REQUEST_TIMEOUT = 180000;

  /**
   * Constructor of the FU20Session100Impl class
   * 
   * @param comchannel The ComChannel that is used by the FU20Session implementation for all requests
   */
  public FU20Session100Impl(final ComChannelImpl comchannel)
  {
    // Timeouts below are in milliseconds: 300000 is 5 minutes, 180000 is 3 minutes and 30000 is 30
    // seconds.
    super(comchannel);
  }

  /**
   * Request to receive config data from the panel
   * 
   * @param out config data will be received by this OutputStream
   * @param metadata metadata will be received by this OutputStream
   * @return the request (could also be already completed, if synchron)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveConfigdata(java.io.OutputStream,
   *      java.io.InputStream)
   */
  @Override
  public Request receiveConfigdata(final OutputStream out,
                                   final InputStream metadata)
  {
    // Request ID 21; the request is returned unexecuted, and the caller runs it.
    return RequestFactoryImpl.getInstance().getStreamReceiveRequest(
        getComChannel(), ToolFunctionSet.CONFIG_UPLOAD, out, metadata,
        DATA_TRANSMISSION_REQUEST_TIMEOUT);
  }

  /**
   * Request to send config data to the panel
   * 
   * @param in configuration data will be send by this InputStream
   * @param metadata metadata will be send by this InputStream
   * @return the Request (could also be already completed, if synchron)
   * @throws RequestException in case of a failing Request
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#sendConfigdata(java.io.InputStream, java.io.InputStream)
   */
  @Override
  public Request sendConfigdata(final InputStream in, final InputStream metadata) throws RequestException
  {
    // Request ID 20, with no acknowledgement wait and no Continue-IDs.
    return RequestFactoryImpl.getInstance().getStreamSendRequest(
        getComChannel(), ToolFunctionSet.CONFIG_DOWNLOAD,
        false, false, in, metadata, DATA_TRANSMISSION_REQUEST_TIMEOUT);
  }

  /**
   * Request to reset the panel in shutdown.
   * 
   * @param delayTime delay time in seconds, after that the panel shall restart
   * @param shutdownReason The type of the shutdown (Restart, System or Solo)
   * @return the Request (could also be already completed, if synchron)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#resetPanel(int, FU20Session.ShutdownReason)
   */
  @Override
  public Request resetPanel(final int delayTime, final FU20Session.ShutdownReason shutdownReason)
  {
    // Delay and reason are ignored in this version; only request ID 30 is sent, with no payload.
    return RequestFactoryImpl.getInstance().getNullRequest(getComChannel(), ToolFunctionSet.RESET_PANEL);
  }

  /**
   * select the candidate version to be the current version
   *
   * @return true if candidate version is selected successfully
   * @throws RequestException in case of a failing Request (protocol messaging error)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#selectCandidateVersion()
   */
  @Override
  public boolean selectCandidateVersion() throws RequestException
  {
    // Runs synchronously; unboxing the Boolean result throws if the result is null.
    final Request request = RequestFactoryImpl.getInstance().getSelectCandidateRequest(getComChannel());
    request.executeSync();
    return (Boolean) request.getResult();
  }

  /**
   * Gets a timestamp of the last process and configdata change in the panel
   * 
   * @return the timestamp value
   * @throws RequestException in case of a failing Request (protocol messaging error)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getConfigChangePanel()
   */
  @Override
  public long getConfigChangePanel() throws RequestException
  {
    // Request ID 26; unboxing throws if the result is null.
    final Request request =
        RequestFactoryImpl.getInstance()
            .getLongRequest(getComChannel(), ToolFunctionSet.GET_CONFIG_CHANGE_PANEL);
    request.executeSync();
    return (Long) request.getResult();
  }

  /**
   * Gets a timestamp of the last process and configdata change in the tool
   * 
   * @return the timestamp value
   * @throws RequestException in case of a failing Request (protocol messaging error)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getGlobalConfigChangeTool()
   */
  @Override
  public long getGlobalConfigChangeTool() throws RequestException
  {
    // Request ID 28.
    final Request request =
        RequestFactoryImpl.getInstance().getLongRequest(getComChannel(),
            ToolFunctionSet.GET_GLOBAL_CONFIG_CHANGE_TOOL);
    request.executeSync();
    return (Long) request.getResult();
  }

  /**
   * Gets a timestamp of the last process and configdata change in the tool
   * 
   * @return the timestamp value
   * @throws RequestException in case of a failing Request (protocol messaging error)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getPanelConfigChangeTool()
   */
  @Override
  public long getPanelConfigChangeTool() throws RequestException
  {
    // Request ID 27.
    final Request request =
        RequestFactoryImpl.getInstance().getLongRequest(getComChannel(),
            ToolFunctionSet.GET_PANEL_CONFIG_CHANGE_TOOL);
    request.executeSync();
    return (Long) request.getResult();
  }

  /**
   * Request to receive site event memory data from the panel
   * 
   * @param out site event memory data will be received by this OutputStream
   * @param metadata metadata will be received by this OutputStream
   * @return the Request (could also be already completed, if synchron)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveSiteEventMemory(java.io.OutputStream,
   *      java.io.InputStream)
   */
  @Override
  public Request receiveSiteEventMemory(final OutputStream out, final InputStream metadata)
  {
    // Request ID 32, with the long data-transmission timeout.
    return RequestFactoryImpl.getInstance().getStreamReceiveRequest(getComChannel(),
                                                                    ToolFunctionSet.SITE_HISTORY_UPLOAD,
                                                                    out, metadata, DATA_TRANSMISSION_REQUEST_TIMEOUT);
  }

  /**
   * Request to receive process and configdata from the panel
   * 
   * @param out configdata will be received by this OutputStream
   * @param metadata metadata will be received by this OutputStream
   * @return the Request (could also be already completed, if synchron)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveProcessAndConfigdata(java.io.OutputStream,
   *      java.io.InputStream)
   */
  @Override
  public Request receiveProcessAndConfigdata(final OutputStream out, final InputStream metadata)
  {
    // Request ID 31, with the long data-transmission timeout.
    return RequestFactoryImpl.getInstance().getStreamReceiveRequest(getComChannel(),
        ToolFunctionSet.DIAG_UPLOAD, out, metadata,
        DATA_TRANSMISSION_REQUEST_TIMEOUT);
  }

  /**
   * Request to receive a BDV from the panel
   * 
   * @param out The OutputStream to receive data
   * @param bdvname The name of the BDV to receive
   * @return the Request (could also be already completed, if synchron)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveBDV(OutputStream, String)
   */
  @Override
  public Request receiveBDV(final OutputStream out, final String bdvname)
  {
    // Request ID 41 sends the BDV name and then streams the data back; no metadata stream is used.
    return RequestFactoryImpl.getInstance().getStringSendStreamReceiveRequest(getComChannel(),
        ToolFunctionSet.BDV_UPLOAD, bdvname,
        out, null, DATA_TRANSMISSION_REQUEST_TIMEOUT);
  }

  /**
   * Request to send a BDV to the panel
   * 
   * @param in The InputStream that provides the data to send
   * @param bdvname The name of the BDV
   * @return the Request (could also be already completed, if synchron)
   * @throws RequestException In case of a failing Request
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#sendBDV(InputStream, String)
   */
  @Override
  public Request sendBDV(final InputStream in, final String bdvname) throws RequestException
  {
    // Request ID 40; the name is not transmitted in this version, only the stream.
    return RequestFactoryImpl.getInstance().getStreamSendRequest(getComChannel(),
        ToolFunctionSet.BDV_DOWNLOAD, false, false, in, null,
        DATA_TRANSMISSION_REQUEST_TIMEOUT);
  }

  /**
   * Activates a given BDV
   * 
   * @param activatedBDV The name of the BDV to activate
   * @return The Request
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#activateBDV(java.lang.String)
   */
  @Override
  public Request activateBDV(final String activatedBDV)
  {
    // Request ID 44, with the 5-minute timeout for activation.
    final Request request = RequestFactoryImpl.getInstance().getStringSendRequest(getComChannel(),
                                                                  ToolFunctionSet.ACTIVATE_BDV,
                                                                  activatedBDV,
                                                                  ACTIVATE_BDV_REQUEST_TIMEOUT);
    // The inactivity timeout is raised as well, so a silent station during activation is not cut
    // off early.
    request.setInactivityTimeout(ACTIVATE_BDV_REQUEST_TIMEOUT);
    return request;
  }

  /**
   * Gets the name of the current active BDV
   * 
   * @return The name of the current active BDV
   * @throws RequestException in case of a failing request
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getBDVName()
   */
  @Override
  public String getBDVName() throws RequestException
  {
    // Request ID 42.
    final Request request = RequestFactoryImpl.getInstance().getStringRequest(getComChannel(),
        ToolFunctionSet.GET_INSTALLED_BDV);
    request.executeSync();
    final String bdvname = (String) request.getResult();
    // An empty answer means no BDV is active and becomes null; a null result would throw here.
    return (bdvname.isEmpty()) ? null : bdvname;
  }

  /**
   * Request ID 43 returns a comma-separated list, e.g. "a,b" gives {"a","b"}. An empty answer
   * gives an empty array rather than one empty name, and trailing empty entries are dropped by
   * split.
   */
  @Override
  public String[] getAvailableBDVNames() throws RequestException
  {
    final Request request = RequestFactoryImpl.getInstance().getStringRequest(getComChannel(),
                                                                              ToolFunctionSet.GET_AVAILABLE_BDVS);
    request.executeSync();
    final String namelist = (String) request.getResult();
    return (namelist.isEmpty()) ? new String[0] : namelist.split("[,]");
  }

  /**
   * sends a list of IP-Adresses, where the PUTs stays to update the FW and
   * schedules a process data update of the terminals
   * If empty, all current devices (IP-Adresses) in the stations will load a new firmware
   * 
   * @param toolPcIpAddresses List of internet (IP) addresses of the pcs
   * @return the Request
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#scheduleFWUpdate(java.util.List)
   */
  @Override
  public Request scheduleFWUpdate(final List<InetAddress> toolPcIpAddresses)
  {
    // The address list is ignored in this version; request ID 50 carries no payload.
    return RequestFactoryImpl.getInstance().getNullRequest(
        getComChannel(), ToolFunctionSet.SCHEDULE_FIRMWARE_UPDATE);
  }

  /**
   * get the type of the connected panel
   * 
   * @return The type of the panel as String
   * @throws RequestException In case of a failing Request (ConnectionException, ComTimeoutException)
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getPanelType()
   */
  @Override
  public String getPanelType() throws RequestException
  {
    // Request ID 33.
    final Request request = RequestFactoryImpl.getInstance().getStringRequest(getComChannel(),
        ToolFunctionSet.GET_PANEL_TYPE);
    request.executeSync();
    final String paneltype = (String) request.getResult();
    // An empty panel type is reported as null.
    return (paneltype.isEmpty()) ? null : paneltype;
  }

  /**
   * This protocol version has no request for the access level.
   * The method returns always AccessLevel LEVEL3.
   * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getAccesslevel()
   */
  @Override
  public String getAccesslevel() throws RequestException, ProtocolVersionException
  {
    // No station query is made; callers always get the LEVEL3 name.
    return EnumName.AccessLevel.LEVEL3.name();
  }

  /**
   * Requests the protocol version.
   * 
   * @return The protocol version
   * @throws RequestException Request failed.
   * @see DefaultFU20SessionImpl#getProtocolVersion()
   */
  @Override
  public int getProtocolVersion() throws RequestException
  {
    // Request ID 60; unboxing throws if the result is null.
    final Request request = RequestFactoryImpl.getInstance().getIntegerRequest(getComChannel(),
        ToolFunctionSet.GET_TOOL_PROTOCOL_VERSION);
    request.executeSync();
    return (Integer) request.getResult();
  }
}
