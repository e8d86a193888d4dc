package com.siemens.fsp.f20.fu20.communicator.executors;

import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * The CheckAccessLevel-{@link Executor} can be used to check whether
 * at least one of a list of host addresses has the given access level.
 * <p>
 * Calling {@link CheckAccessLevel#getResult()}
 * will return if one is in the given access level or not
 * <p>
 * The {@link Executor Executors} will return their result on calling {@link #getResult()}
 *
 * @see AuthorizedExecutor
 * @see Executor
 */
public class CheckAccessLevel extends AuthorizedExecutor {
    /**
     * Logger
     */
    private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(), CheckAccessLevel.class);

    /**
     * The GuardId of the Executor
     */
    private static final String CHECK_ACCESS_LEVEL_GUARD_ID = "CheckAccessLevel"; //$NON-NLS-1$
    /**
     * The session to check the Accesslevel from
     */
    private final SiteSession _siteSession;
    /**
     * The list of host addresses which should be checked for the access level
     */
    private final List<HostAddress> _hostAddressList;


    /**
     * If one or more host have access, this member variable becomes true.
     */
    private boolean _accessLevelForConfigurationChanges = false;

    /**
     * The access level to check for
     */
    private final String _accessLevelString;

    /**
     * Constructor of the Executor
     *
     * @param siteSession     The site session it should work on
     * @param hostAddressList list of all hostAddresses which should be checked for access level, must not be null
     * @param accessLevel     to check
     * @see SiteSession
     */
    public CheckAccessLevel(final SiteSession siteSession, final List<HostAddress> hostAddressList,
                            final String accessLevel) {
        super();

        Assert.isNotNull(siteSession);
        Assert.isNotNull(hostAddressList);

        _siteSession = siteSession;
        _hostAddressList = hostAddressList;
        _accessLevelString = accessLevel;
    }

    /**
     * @see Executor#perform()
     */
    @Override
    public final void perform() {
        // Reset first, so a second perform() on the same instance does not keep a true from an
        // earlier run.
        _accessLevelForConfigurationChanges = false;
        for (final HostAddress hostAddress : _hostAddressList) {
            if (CommunicatorUtils.isAccessLevelForConfigChanges(_siteSession, hostAddress, _accessLevelString)) {
                /*
								 * The access level is ok (required level), no need to evaluate the other hosts!
								 */
                _accessLevelForConfigurationChanges = true;
                // One host with the level is enough; the other hosts are not asked.
                break;
            }
        }

        // An empty host list also lands here and is reported as "None of 0 panels".
        if (!_accessLevelForConfigurationChanges) {
            // Logged as a warning here, unlike the polling work which uses trace, because this is
            // a one-shot check whose false answer is final.
            LOGGER.warn(new StringBuilder(".perform: None of ").append(_hostAddressList.size()) //$NON-NLS-1$
                    .append(" panels has access level ").append(_accessLevelString).toString()); //$NON-NLS-1$
        }
    }

    /**
     * Gets the BooleanResult of the <code>CheckAccessLevel Executor</code>,
     * indicating if one or more of the hosts have the given access level to commit changes
     *
     * @return Collection<Boolean> containing the access level (true, false)
     */
    @Override
    public final Collection<?> getResult() {
        // Always one Boolean element; before perform() runs it holds false.
        return Collections.singleton(_accessLevelForConfigurationChanges);
    }


    /**
     * @see com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor#getDefaultIdentification()
     */
    @Override
    protected final String getDefaultIdentification() {
        return CHECK_ACCESS_LEVEL_GUARD_ID;
    }
}
