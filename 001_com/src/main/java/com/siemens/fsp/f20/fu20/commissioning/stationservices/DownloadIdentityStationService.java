/*
 * Sends the panel identity stored for a business channel id to the station through a security
 * session, then disconnects and reconnects the site session. All of it runs inside execute, in
 * this order: report DOWNLOADING_IDENTITY, download, close the security session, disconnect,
 * sleep, reconnect to the local connection address, report IDENTITY_DOWNLOADED. A missing id or
 * identity, or a download or connection error, ends in ABORTED instead.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SecuritySession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;

/**
 * <p>
 * <code>DownloadIdentity</code> - This service downloads the F20 panel idendity to the F20.
 */
public class DownloadIdentityStationService extends StationService {
    /**
     * Logger of this class
     */
    private static final Log logger = LogFactory.getLog(CommissioningPlugin.getDefault(),
        DownloadIdentityStationService.class);

    /**
     * Business channel id used to look up the panel identity; when it is null, execute aborts with
     * MISSING_IDENTITY.
     */
    private String _bcid = null;
    private HostAddress _hostAdr = null;

    /**
     * Pause passed to CommissioningUtils.sleep between the disconnect and the reconnect.
     */
    private static final int WAIT_UNTIL_RECONNECT = 10000;

    /**
     * Constructor of DownloadIdentity.
     *
     * @param hostAddress
     *        The host adress
     * @param bcId
     *        The business channel ID
     * @param listener
     *        The service listener
     */
    public DownloadIdentityStationService(final HostAddress hostAddress, final String bcId,
        final ServiceStateListener listener) {
        super(hostAddress, listener);

        _bcid = bcId;
        // The host address is also kept here because execute uses it to look up the communication
        // channel, and close clears it.
        _hostAdr = hostAddress;
    }

    /**
     * Clears all references
     *
     * @category AbstractService
     */
    @Override
    public void close() {
        super.close();
        _bcid = null;
        _hostAdr = null;
    }

    /**
     * Downloads the panel identity to the station and reconnects afterwards.
     *
     * @category Service
     */
    @Override
    public final void execute() {

        if (_bcid != null) {
            setStationServiceState(ServiceState.DOWNLOADING_IDENTITY);
            try {
                SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
                ComChannel channel = siteSession.getComChannel(_hostAdr);

                // try-with-resources closes the security session before the disconnect below, and
                // also on the early returns inside the block.
                try (SecuritySession securitySession = siteSession.getSecuritySession(channel)) {
                    byte[] identity = IdentityManager.getInstance().getPanelIdentity(_bcid);
                    if (identity != null) {
                        try (final ByteArrayInputStream identityInputStream = new ByteArrayInputStream(identity)) {
                            securitySession.downloadIdentity(identityInputStream);
                        } catch (ProtocolVersionException | RequestException exception) {
                            logger.error(".execute: Exception ", exception); //$NON-NLS-1$
                            setStationServiceState(ServiceState.ABORTED, (ToolBaseException) exception);
                            return;
                        }
                    } else {
                        logger.error(".execute: undefined identity"); //$NON-NLS-1$
                        setStationServiceState(
                            ServiceState.ABORTED, new CommissioningServiceException(CommissioningResourceKeys.MISSING_IDENTITY));
                        return;
                    }
                }

                // The reconnect target is read from the site session only after the pause, then
                // used for the new connection.
                siteSession.disconnect();
                CommissioningUtils.sleep(WAIT_UNTIL_RECONNECT);
                InetAddress localConnectionStationAddress = siteSession.getLocalConnectionInetAddress();
                siteSession.connect(localConnectionStationAddress);

                setStationServiceState(ServiceState.IDENTITY_DOWNLOADED);

            } catch (NotConnectedException notConnectedException) {
                logger.error(".execute: not connected exception", //$NON-NLS-1$
                    notConnectedException);
                setStationServiceState(ServiceState.ABORTED, notConnectedException);

            } catch (IOException ioexception) {
                logger.error(".execute: ioexception", ioexception); //$NON-NLS-1$
                setStationServiceState(
                    ServiceState.ABORTED, new CommissioningServiceException(
                        ioexception, CommissioningResourceKeys.ABORTED));
            }

        } else {
            // A missing business channel id is reported with the same MISSING_IDENTITY key as a
            // missing identity.
            logger.error(".execute: undefined business channel"); //$NON-NLS-1$
            setStationServiceState(
                ServiceState.ABORTED, new CommissioningServiceException(CommissioningResourceKeys.MISSING_IDENTITY));

        }
    }
}
