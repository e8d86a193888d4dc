package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.CommunicatorException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SecuritySession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.DefaultItemListener;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Executor for connecting to a station.
 */
public class Connect extends AuthorizedExecutor {
  /**
   * Station Parameters
   */
  public enum StationParameters {
    /**
     * Business Channel ID
     */
    BUSINESS_CHANNEL_ID,
    /**
     * Project ID
     */
    PROJECT_ID;
  }

  // logging
  private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), Connect.class);

  private static final String CONNECT_GUARD_ID = "Connect";

  private static final String EMPTY_STRING = "";

  /**
   * Disconnects the panels when the item is closed.
   */
  public static class DisconnectPanels extends DefaultItemListener {

    /**
     * Disconnects from the panel.
     */
    @Override
    public final void itemClosed(BaseItem item) {
      try {
        Executor disconnect = AbstractCommissioningExecutorFactory.getFactory().getDisconnect();

        // When the disconnect executor cannot run, the panels stay connected and only an error is
        // logged.
        if (disconnect.canPerform()) {
          disconnect.perform();
        } else {
          LOGGER.error(".itemClosed: Cannot disconnect panels.");
        }
      } catch (ExecutorException e) {
        LOGGER.error(".itemClosed: Cannot disconnect panels.", e);
      }
    }
  }

  // the configuration item
  private BaseItem _item = null;

  // station parameters
  private Map<StationParameters, String> _stationParameters = null;

  // ip address
  private final InetAddress _accessStationIpAddress;

  /**
   * Reads the parameters of the station.
   * 
   * @param stationIpAddress
   *          - Station IP address
   * @return the station parameters
   * @throws CommunicatorException
   *           - {@link CommunicatorException}
   */
  @SneakyThrows
  public static final Map<StationParameters, String> readStationParameters(InetAddress stationIpAddress)
      throws CommunicatorException {
    Map<StationParameters, String> stationParameters = new HashMap<StationParameters, String>();

    // Both keys start as empty strings, so callers always get both entries even when no host
    // matches the station address.
    stationParameters.put(StationParameters.BUSINESS_CHANNEL_ID, EMPTY_STRING);
    stationParameters.put(StationParameters.PROJECT_ID, EMPTY_STRING);

    SiteSession siteSession = null;
    try {
      // This reuses the plugin's default site session and drops any connection it already holds.
      siteSession = getLocalSession(stationIpAddress);

      stationParameters.put(StationParameters.BUSINESS_CHANNEL_ID, siteSession.getStationBCID());

      for (HostAddress hostAdress : siteSession.getAllHosts()) {
        // Only the host whose address matches the station is asked for its project ID; null
        // entries are skipped.
        if (hostAdress != null && hostAdress.equalsIP(stationIpAddress)) {
          ComChannel channel = siteSession.getComChannel(hostAdress);
          // The security session is closed by try-with-resources before returning, and the site
          // session is then disconnected in the finally block.
          try (SecuritySession securitySession = siteSession.getSecuritySession(channel)) {

            stationParameters.put(StationParameters.PROJECT_ID, securitySession.getProjectID());

            return stationParameters;
          }
        }
      }

      // Reached when no host matched; the project ID stays empty.
      return stationParameters;

    } catch (CommunicatorException communicatorException) {
      // The exception is logged and rethrown unchanged, so the caller still sees the failure.
      LOGGER.warn(".getStationParameters: Exception occurred", communicatorException);
      throw communicatorException;
    } finally {
      if (siteSession != null) {
        siteSession.disconnect();
      }
    }

  }

  /**
   * Retrieves the local session for station communication
   * 
   * @param ip
   *          IP Address of the station
   * @return the SiteSession
   * @throws NotConnectedException
   *           if session connection fails
   */
  private static SiteSession getLocalSession(InetAddress ip) throws NotConnectedException {

    SiteSession session = CommunicatorPlugin.getDefault().getDefaultSiteSession();

    // Disconnect the last site session, if its state is still connected
    if (session.getState() != -1) {
      session.disconnect();
    }
    // Connect session to another site
    session.connect(ip);

    return session;
  }

  /**
   * Constructs a new instance of <code>Connect.java</code>.
   * 
   * @param stationIpAddress
   *          The IP address of the station
   */
  public Connect(InetAddress stationIpAddress) {
    super();
    _accessStationIpAddress = stationIpAddress;
  }

  /**
   * Connect to the station.
   */
  @Override
  public final void perform() throws ExecutorException {
    try {

      SiteSession siteSession = CommissioningUtils.getSiteSession();

      // Disconnect the last site session, if its state is still connected
      if (siteSession.getState() != -1) {
        siteSession.disconnect();
      }

      siteSession.connect(_accessStationIpAddress);

      /*
       * Disconnect when the item is closed.
       */
      if (_item != null) {
        _item.addItemListener(new DisconnectPanels());
      }

    } catch (ToolBaseException toolBaseException) {
      LOGGER.warn(".perform: ", toolBaseException);
      throw new ExecutorException(toolBaseException);
    } catch (RuntimeException runtimeException) {
      LOGGER.warn(".perform: ", runtimeException);
      // Runtime exceptions are handed to the core helper instead of being wrapped here.
      CoreExecutorUtils.processRuntimeException(runtimeException);
    }
  }

  /**
   * sets the value of the Configuration item
   * 
   * @param item
   *          the Configuration Item
   */
  public final void setItem(BaseItem item) {
    _item = item;
  }

  /**
   * Cancel.
   * 
   * @see com.siemens.fsp.f20.fu20.core.executor.Executor#cancel()
   */
  @Override
  protected void doCancel() {

    // A failure to get the session is only logged, so cancel never throws.
    try {
      SiteSession siteSession = CommissioningUtils.getSiteSession();

      // Disconnect the last site session, if its state is still connected
      if (siteSession.getState() != -1) {
        siteSession.disconnect();
      }
    } catch (CommissioningServiceException commissioningServiceException) {
      LOGGER.error(".doCancel: error duting the attempt to cancel connection", commissioningServiceException);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void collectAuthorizationData(Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> data)
      throws ToolBaseException {

    super.collectAuthorizationData(data);

    // Station parameters are read once and cached; later authorizations reuse them without
    // reconnecting.
    if (_stationParameters == null) {
      _stationParameters = readStationParameters(_accessStationIpAddress);
    }

    // The organization unit comes from the business channel ID, which is empty if reading it
    // produced no value.
    data.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
        BaseUtils.getOrganizationUnit(_stationParameters.get(StationParameters.BUSINESS_CHANNEL_ID)));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final String getDefaultIdentification() {
    return CONNECT_GUARD_ID;
  }

}
