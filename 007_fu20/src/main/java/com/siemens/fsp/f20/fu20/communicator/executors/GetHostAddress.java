package com.siemens.fsp.f20.fu20.communicator.executors;

import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;

import java.net.InetAddress;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.Assert;

/**
 * The GetHostAddress-{@link Executor} can be used to get the HostAddress from
 * an access station ip address or a host id for easier identification.
 * <p>
 * Calling {@link GetHostAddress#getResult()}
 * will return the HostAddress
 * <p>
 * The {@link Executor Executors} will return their result on calling {@link #getResult()}
 *
 * @see AuthorizedExecutor
 * @see Executor
 */
public class GetHostAddress extends AuthorizedExecutor {

    /**
     * The GuardId of the Executor
     */
    private static final String GET_HOST_ADDRESS_GUARD_ID = "GetHostAddress"; //$NON-NLS-1$
    /**
     * The host address to get the HostAddress for
     */
    private InetAddress _stationAddress = null;

    /**
     * The host id to get the HostAddress for, 0 if the station address is used
     */
    private int _hostId = 0;
    /**
     * The Interparam Host of the Station or the selected Panel
     */
    private HostAddress _hostAddress = null;

    /**
     * Constructor of the Executor
     * Defining a IP Address
     * <p>
     *
     * @param ipAddress The ipaddress of the host
     * @see SiteSession
     */
    public GetHostAddress(final InetAddress ipAddress) {
        // Leaves _hostId at 0, which perform() reads as "search by IP address".
        Assert.isTrue(ipAddress != null);
        _stationAddress = ipAddress;
    }


    /**
     * Constructor of the Executor
     * Defining s Host-ID
     * <p>
     *
     * @param hostID The id of the host
     */
    public GetHostAddress(final int hostID) {
        // 0 is not allowed because perform() treats a host id of 0 as "search by IP".
        Assert.isTrue(hostID != 0);
        _hostId = hostID;
    }

    /**
     * @throws ExecutorException if perform fails
     * @see com.siemens.fsp.f20.fu20.core.executor.Executor#perform()
     */
    @Override
    public void perform() throws ExecutorException {
        final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        HostAddress[] hostAddresses = null;
        try {
            // A missing connection is raised as an ExecutorException; an empty array simply leaves
            // the result as null.
            hostAddresses = siteSession.getAllHosts();
        } catch (final NotConnectedException e) {
            throw new ExecutorException(e);
        }

				for (final HostAddress aHostAddress : hostAddresses) {

					// The mode is chosen by _hostId: 0 means the IP constructor was used.
					if (_hostId == 0) {
						// Null entries in the host array are skipped. The first match wins if
						// several hosts match.
						if ((aHostAddress != null) && (aHostAddress.equalsIP(_stationAddress))) {
							_hostAddress = aHostAddress;
							break;
						}
					} else {
						if ((aHostAddress != null) && (aHostAddress.getHostID() == _hostId)) {
							_hostAddress = aHostAddress;
							break;
						}
					}

        }

    }

    /**
     * Gets the result {@link HostAddress} of the <code>GetHostAddress Executor</code>
     *
     * @return Collection containing the HostAddress, or null if none was found
     */
    @Override
    public final Collection<?> getResult() {
        // When nothing was found this is a singleton containing null, not null or an empty
        // collection; getHostAddressFromResult still returns null in that case.
        return Collections.singleton(_hostAddress);
    }


    /**
     * @see com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor#getDefaultIdentification()
     */
    @Override
    protected final String getDefaultIdentification() {
        return GET_HOST_ADDRESS_GUARD_ID;
    }
}
