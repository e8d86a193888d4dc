package com.siemens.fsp.f20.fu20.communicator.executors;

import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * {@linkplain BackgroundWork} which is checking for a certain access level to be granted on the panels
 * which are listed with their addresses.
 * <p>
 * The work is cancelable.
 *
 * @see BackgroundWork
 */
public class AccessLevelBackgroundWork extends BaseBackgroundWork {

    /**
     * Logger
     */
    private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(),
            AccessLevelBackgroundWork.class);

    /**
     * The site session
     */
    private final SiteSession _siteSession;

    /**
     * The address of the panels which should be checked for the given access level
     */
    private final List<HostAddress> _hostAddressList;

    /**
     * The access level which should be checked
     */
    private final String _accessLevelString;

    /**
     * Time to wait between two consecutive checks
     *
     * @see CommunicatorUtils#sleep(long)
     */
    private static final int WAIT_INTERVAL = 200;

    /**
     * Constructor
     *
     * @param siteSession     The site session
     * @param hostAddressList to check upon
     * @param accessLevel     to check
     */
    public AccessLevelBackgroundWork(final SiteSession siteSession, final List<HostAddress> hostAddressList,
                                     final String accessLevel) {
        super("AccessLevelBackgroundWork", AccessLevelBackgroundWork.class); //$NON-NLS-1$

        Assert.isNotNull(siteSession);
        Assert.isNotNull(hostAddressList);

        _siteSession = siteSession;
        _hostAddressList = hostAddressList;
        _accessLevelString = accessLevel;
    }

    @Override
    protected IStatus work() {
        try (DurationLogger durationLogger = new DurationLogger(LOGGER, ".work: Took ")) { //$NON-NLS-1$
            /*
             * Check immediately at the beginning, if the access level is already granted and
             * wait only, if some hosts are still wrong.
             */
            while (!checkAccessLevel()) {
                // Cancellation is only checked after a failed round, so a level granted on the
                // first pass still yields OK even if cancel was already requested.
                if (isCancelled()) {
                    // A cancelled checkAccessLevel also returns false, so this check is what tells
                    // a cancel apart from "not yet granted".
                    return Status.CANCEL_STATUS;
                } else {
                    // Polls every WAIT_INTERVAL ms (200 ms, so about five rounds per second) with
                    // no upper bound; only a grant or a cancel ends the loop. An interrupt during
                    // the sleep is restored, not raised, so it does not stop the loop either.
                    CommunicatorUtils.sleep(WAIT_INTERVAL);
                }
            }
        }

        // Reached only after at least one host reported the requested access level.
        return Status.OK_STATUS;
    }

    /**
     * Utility to iterate over the list of hosts and check, whether on one of them the given access level is granted.
     * The method is canceled at the beginning of each iteration, if the work is cancelled. In this case the return
     * value is <code>false</code>, but please check for cancellation to notice that, too.
     *
     * @return <code>true</code>, if on one of the hosts the access level is granted, <code>false</code> otherwise.
     */
    private final boolean checkAccessLevel() {
        // With an empty list this loop never runs and false is returned, so work() keeps polling
        // until it is cancelled.
        for (final HostAddress hostAddress : _hostAddressList) {
            // Checked before each host, because every host check opens a session and a long list
            // would otherwise delay the reaction to a cancel.
            if (isCancelled()) {
                LOGGER.trace(".checkAccessLevel: Work has been cancelled, stopping..."); //$NON-NLS-1$
                return false;
            }
            // The first host with the level ends the search; the other hosts are not asked.
            if (CommunicatorUtils.isAccessLevelForConfigChanges(_siteSession, hostAddress, _accessLevelString)) {
                LOGGER.debug(new StringBuilder(".checkAccessLevel: Access level has been granted from host ") //$NON-NLS-1$
                        .append(hostAddress.getHostID()).toString());
                return true;
            }
        }

        // Guarded so the message is only built when trace output is on, since this runs on every
        // polling round.
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".checkAccessLevel: None of ") //$NON-NLS-1$
                    .append(_hostAddressList.size()).append(" panels have access level ").append(_accessLevelString) //$NON-NLS-1$
                    .toString());
        }
        return false;
    }
}
