package com.siemens.fsp.f20.fu20.communicator.executors;

import com.siemens.fsp.f20.fu20.communicator.exceptions.CommunicatorException;
import com.siemens.fsp.f20.fu20.communicator.executors.factory.AbstractCommunicatorExecutorFactory;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for decoding results of the executors. The executors have the results packed in the result collection, in this class
 * util methods are provided to extract them.
 */
public final class CommunicatorUtils {
    /**
     * Logger
     */
    private static final Log logger = LogFactory.getLog(CommunicatorPlugin.getDefault(), CommunicatorUtils.class);

    /**
     * The ip address of the gap network.
     */
    public static final String GAP_PRIVATE_ADDRESS = "192.168.201.1"; //$NON-NLS-1$

    /**
     * Private constructor.
     */
    private CommunicatorUtils() {
        super();
    }

    /**
     * Checks, if the given access level is granted for any of the addresses
     *
     * @param hostAddressList list containing the all addresses of the panels to check
     * @param accessLevel     The access level to check
     * @return <code>true</code> if at least for one panel the given access level has been granted, <code>false</code> if not.
     */
    public static boolean checkAccessLevel(final List<HostAddress> hostAddressList, final String accessLevel) {
        boolean accessLevelForConfigChanges = false;
        // Uses the default site session, not one passed in by the caller.
        final Executor checkAccessLevelExecutor = AbstractCommunicatorExecutorFactory.getFactory().getCheckAccessLevel(
                CommunicatorPlugin.getDefault().getDefaultSiteSession(), hostAddressList, accessLevel);
        try {
            checkAccessLevelExecutor.perform();
            // The Boolean comes from the single element that CheckAccessLevel.getResult()
            // produces.
            accessLevelForConfigChanges = ExecutorUtils.getBooleanFromResult(checkAccessLevelExecutor);
        } catch (final ExecutorException e) {
            logger.error(".checkAccessLevel: ", e); //$NON-NLS-1$
            // An executor failure is treated the same as "no host has the level".
            accessLevelForConfigChanges = false;
        }
        return accessLevelForConfigChanges;
    }


    /**
     * Returns whether the given access level is connected wih the given HostAddress.
     *
     * @param siteSession               the site session
     * @param hostAddress               the host address
     * @param checkedForAccessLevelName the name of the access level to check for
     *
     * @return true if the given access level has been granted for the given host
     */
    public static boolean isAccessLevelForConfigChanges(final SiteSession siteSession, final HostAddress hostAddress,
                                                        final String checkedForAccessLevelName) {
        boolean status = false;

        try {
            // Placed inside the try, but an assertion failure is not a CommunicatorException, so
            // it is not caught here and reaches the caller.
            Assert.isNotNull(hostAddress);
            final ComChannel comChannel = siteSession.getComChannel(hostAddress);
            // A host without a channel counts as not granted, so the method can still return
            // false.
            if (comChannel == null) {
                logger.warn(new StringBuilder(".isAccessLevelForConfigChanges: There is no channel for host ") //$NON-NLS-1$
                        .append(hostAddress.getHostID()).toString());
                /*
				 * Ensure, that we return at any time - either true or false!
				 */
            } else {
                // try-with-resources closes the session after one read, so each call opens and
                // closes its own session.
                try (final FU20Session session = siteSession.getFU20Session(comChannel)) {
                    if (session == null) {
                        logger.warn(new StringBuilder(".isAccessLevelForConfigChanges: There is no session for host ") //$NON-NLS-1$
                                .append(hostAddress.getHostID()).toString());
                        /*
						 * Ensure, that we return at any time - either true or false!
						 */
                    } else {
                        final String accessLevelName = session.getAccesslevel();
                        // Needs an exact, case-sensitive name match; there is no ordering of
                        // levels, so a "higher" level does not satisfy the check. accessLevelName
                        // must not be null here.
                        if (accessLevelName.equals(checkedForAccessLevelName)) {
                            status = true;
                        } else {
                            logger.trace(new StringBuilder(".isAccessLevelForConfigChanges: Access level ") //$NON-NLS-1$
                                    .append(accessLevelName).append(" is not sufficient for host ") //$NON-NLS-1$
                                    .append(hostAddress.getHostID()).append(", ").append(checkedForAccessLevelName) //$NON-NLS-1$
                                    .append(" is needed.").toString()); //$NON-NLS-1$
                        }
                    }
                }
            }
        } catch (final CommunicatorException e) {
            // Communication errors also give false; they are not passed on to the caller.
            logger.error(".isAccessLevelForConfigChanges: ", e); //$NON-NLS-1$
        }
        return status;
    }


    /**
     * If the given {@link Executor} successfully ran and has a result from the type {@link HostAddress}, than this method
     * will return the host address identification, otherwise null will be returned.
     *
     * @param executor the {@link Executor} who should finished before calling this method
     * @return the {@link HostAddress} or null, if something went wrong with the executor
     */
    public static final HostAddress getHostAddressFromResult(final Executor executor) {
        HostAddress hostAddress = null;
        final Collection<?> result = executor.getResult();
        if (result != null && !result.isEmpty()) {
            // Only the first element is used. GetHostAddress returns a singleton that can hold
            // null, so null can come back even when the collection is not empty.
            hostAddress = (HostAddress) result.iterator().next();
        }
        return hostAddress;
    }


    /**
     * Gets the {@link HostAddress} that is determined by running the {@link GetHostAddress} executor.
     *
     * @param accessStationAdr The access station ip address
     * @param hostId           The host-id
     * @return The HostAddress or null, if something went wrong (like no access station with the specified address found.
     */
    public static HostAddress getHostAddress(final InetAddress accessStationAdr, final int hostId) {
        HostAddress hostAddress = null;
        final Executor getHostAddress = AbstractCommunicatorExecutorFactory.getFactory().getHostAddress(accessStationAdr,
                hostId);
        try {
            getHostAddress.perform();
            hostAddress = CommunicatorUtils.getHostAddressFromResult(getHostAddress);
        } catch (final ExecutorException e) {
            logger.warn(".getHostAddress: ", e); //$NON-NLS-1$
        }
        return hostAddress;
    }

    /**
     * Method to get the Simpelname and the hashCode of an Object
     *
     * @param object to get the name
     * @return nameOfObject with the hashCode (example: ComChannel@19bf765)
     */
    public static String getString(final Object object) {

        // getSimpleName() is empty for anonymous classes, so the full class name is used instead.
        String nameOfTheObject = object.getClass().getSimpleName();
        if (nameOfTheObject.isEmpty()) {
            nameOfTheObject = object.getClass().getName();
        }

        // The hash is written in hex, e.g. 0x19bf765 gives "ComChannel@19bf765".
        return nameOfTheObject + '@' + Integer.toHexString(object.hashCode());
    }

    /**
     * Gets the IP-Address of the GAP network
     *
     * @return InetAddress of GAP
     */
    public static InetAddress getGAPAddress() {
        InetAddress gapAddress;
        try {
            // A literal IP address is parsed without a DNS lookup, so the null branch below is
            // only reached if the constant is malformed.
            gapAddress = InetAddress.getByName(GAP_PRIVATE_ADDRESS);
        } catch (final UnknownHostException e) {
            logger.warn(".getGAPAddress: invalid GAP address", e); //$NON-NLS-1$
            gapAddress = null;
        }
        return gapAddress;
    }

    /**
     * Sleeps the current thread for the given time. If interrupted, the interrupt flag is restored.
     *
     * @param millis the time to wait in milliseconds
     */
    public static void sleep(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (final InterruptedException e) {
            logger.debug(".sleep", e); //$NON-NLS-1$
            // The interrupt flag is set again so callers can still see the interrupt; the sleep
            // itself ends early.
            Thread.currentThread().interrupt();
        }
    }

}
