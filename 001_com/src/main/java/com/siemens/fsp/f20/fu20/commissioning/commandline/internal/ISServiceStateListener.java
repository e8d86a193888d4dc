/*
 * Service state listener that the command-line processors pass to each executor they create. It
 * keeps no state and only writes debug log lines for station and site state and progress.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline.internal;

import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class ISServiceStateListener extends ServiceStateListener {

    private static final Log LOGGER = LogFactory.getLog(ISServiceStateListener.class);

    private static final String SPACE_SEPARATOR = " ";

    public ISServiceStateListener() {
        super();
    }

    @Override
    public void stationState(final HostAddress hostAdr, final ServiceState serviceState,
            final ToolBaseException reason) {
        // Logs the host address, a space and the state, then a space and the reason only when a
        // reason is given. hostAdr must be non-null because its address is read unconditionally.
        LOGGER.debug(new StringBuilder().append(".stationState: ").append(hostAdr.getInetAddress()).append(SPACE_SEPARATOR)
                .append(serviceState).append(reason == null ? "" : new StringBuilder(SPACE_SEPARATOR).append(reason).toString()).toString());
    }

    @Override
    public void stationProgress(final HostAddress hostAdr, final int progressValue) {
        // A progress value of 40 is logged as the address followed by " 40%".
        LOGGER.debug(new StringBuilder().append(".stationProgress: ").append(hostAdr.getInetAddress()).append(SPACE_SEPARATOR)
                .append(progressValue).append("%").toString());
    }

    @Override
    public void siteProgress(final int progress) {
        // The site-wide progress is logged as a bare number with a percent sign, such as "75%".
        LOGGER.debug(new StringBuilder().append(".siteProgress: ").append(progress).append("%").toString());
    }

    @Override
    public void siteState(final ServiceState serviceState) {
        LOGGER.debug(new StringBuilder().append(".siteState: ").append(serviceState).toString());
    }
}
