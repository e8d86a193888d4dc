/*
 * Hands the primary panel identity over to the station at a given IP address, as an authorized
 * executor. perform runs handover and wraps any ToolBaseException in an ExecutorException.
 * handover reuses or re-establishes the shared site session, picks the host entry whose IP matches
 * the station, opens a security session on that host's channel and downloads the identity bytes,
 * optionally setting the preferred MTU first. collectAuthorizationData reads the station
 * parameters and caches them once they are non-null, then supplies the organization unit and
 * project ID used for authorization.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SecuritySession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.InternetPreferences;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Guard execution of the identity handover.
 */
public class HandoverStation extends AuthorizedExecutor {

  /**
   * The action identification of the guarded action component.
   */
  private static final String HANDOVER_STATION_GUARD_ID = "HandoverStation";

  /** The IP address of the station to hand over. */
  private final InetAddress _stationIpAddress;

  /** Shall we use specified MTU size? */
  private final boolean _isMtuSize;

  /**
   * Parameters of the intended station.
   */
  private Map<Connect.StationParameters, String> _stationParameters = null;

  /**
   * Create a HandoverStation.
   *
   * @param stationIpAddress
   *          station to hand over
   * @param isMtuSizeSet
   *          whether the preferred MTU size shall be set
   */
  public HandoverStation(final InetAddress stationIpAddress,
      final boolean isMtuSizeSet) {
    // Checked before assignment so a null address fails at construction rather than later, during
    // the handover.
    Assert.isNotNull(stationIpAddress, "stationIpAddress == null");
    _stationIpAddress = stationIpAddress;
    _isMtuSize = isMtuSizeSet;
  }

  @Override
  public final void perform() throws ExecutorException {
    try {
      handover();
    } catch (ToolBaseException e) {
      throw new ExecutorException(e);
    }
  }

  /**
   * Performs handover.
   *
   * @throws ToolBaseException Gets thrown if communication fails.
   */
  private void handover() throws ToolBaseException {

    SiteSession siteSession = CommissioningUtils.getSiteSession();

    // Reconnects when the session has no site address, is bound to another station, or reports
    // state -1; disconnecting first drops any existing connection before connecting to the
    // requested station.
    if (siteSession.getSiteIpAdr() == null
        || !siteSession.getSiteIpAdr().equals(_stationIpAddress)
        || siteSession.getState() == -1) {
      // we don't have a site connection to _stationIpAddress, connect first
      siteSession.disconnect();
      siteSession.connect(_stationIpAddress);
    }

    // get all hosts
    HostAddress[] hostAdrs = CommissioningUtils.getAllHosts(siteSession);
    HostAddress hostAdr = null;
    // The loop does not stop at the first match, so if several hosts share the IP the last one is
    // used; if none matches, hostAdr stays null when the channel is requested.
    for (int i = 0; i < hostAdrs.length; i++) {
      if ((hostAdrs[i] != null)
          && (hostAdrs[i].equalsIP(_stationIpAddress))) {
        hostAdr = hostAdrs[i];
      }
    }
    ComChannel channel = siteSession.getComChannel(hostAdr);

    byte[] identity = IdentityManager.getInstance()
        .getPrimaryPanelIdentity();
    // Try-with-resources closes the stream and then the security session, even when the download
    // throws; an IOException becomes a CommissioningServiceException with the connection error
    // key.
    try (SecuritySession securitySession = siteSession
        .getSecuritySession(channel);
        InputStream identityInputStream =
            new ByteArrayInputStream(identity)) {
      // The MTU is set before the download so the transfer uses the preferred size.
      if (_isMtuSize) {
        securitySession.setMTU(InternetPreferences.getMtuSize());
      }
      securitySession.downloadIdentity(identityInputStream);
    } catch (IOException e) {
      throw new CommissioningServiceException(e,
          CommissioningResourceKeys.CONNECTION_ERROR);
    }

    // Runs only when the download completed without an exception, so the site session is then left
    // disconnected.
    siteSession.disconnect();
  }

  @Override
  protected final void collectAuthorizationData(
      final Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
          throws ToolBaseException {
    super.collectAuthorizationData(authorizationData);
    Assert.isNotNull(_stationIpAddress, "stationIpAddress == null");
    // Cached in the field so repeated authorization checks do not query the station again.
    if (_stationParameters == null) {
      _stationParameters = Connect.readStationParameters(_stationIpAddress);
    }
    // The organization unit is derived from the station's business channel ID, mirroring how
    // site-based executors derive it from site info.
    authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
        BaseUtils.getOrganizationUnit(_stationParameters
            .get(Connect.StationParameters.BUSINESS_CHANNEL_ID)));

    authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.PROJECT_ID,
        _stationParameters.get(Connect.StationParameters.PROJECT_ID));
  }

  @Override
  protected final String getDefaultIdentification() {
    // This identifier names the guarded action for authorization.
    return HANDOVER_STATION_GUARD_ID;
  }
}
