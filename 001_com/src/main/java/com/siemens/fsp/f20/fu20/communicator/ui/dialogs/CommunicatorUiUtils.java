package com.siemens.fsp.f20.fu20.communicator.ui.dialogs;

import com.siemens.fsp.f20.fu20.communicator.executors.AccessLevelBackgroundWork;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.executors.factory.AbstractCommunicatorExecutorFactory;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.communicator.ui.plugin.CommunicatorUIPlugin;
import com.siemens.fsp.f20.fu20.communicator.ui.plugin.CommunicatorUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.jobsfw.background.BackgroundService;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * This class provides static utility methods to access
 * Communicator.
 *
 *
 */
public final class CommunicatorUiUtils {

    /** The logger to use. */
    private static final Log logger = LogFactory.getLog(CommunicatorUIPlugin.getDefault(), CommunicatorUiUtils.class);

    /** Private Constructor. */
    private CommunicatorUiUtils() {
    }

    /**
     * Check the access level of every host address of the given list. If one of these hosts has a lower access level than LEVEL3, the user
     * will be asked to set the access level for this host to LEVEL3.
     *
     * @param hostAddresses
     *            the list of hosts to check
     * @return true, if user has asked to set all host to LEVEL3 AND after that all hosts access level is greater or equals LEVEL3, otherwise
     *         false.
     * @throws ExecutorException
     */
    public static boolean checkAccessLevel(final List<HostAddress> hostAddresses) throws ExecutorException {
        boolean returnValue = false;

        // When every host already reaches LEVEL3, no dialog is shown and the user is not asked.
        if (checkAccessLevel(hostAddresses, EnumName.AccessLevel.LEVEL3.name())) {
            returnValue = true;
        } else {

            returnValue = askUserToSetAccessLevel3(hostAddresses);
        }

        return returnValue;
    }

    /**
     * Checks whether the access level of each host is LEVEL 3 or higher.
     *
     * @param hostAddresses
     * @param accessLevel
     * @return true: if all hosts are of access level LEVEL 3 or higher, otherwise false.
     * @throws ExecutorException
     */
    private static boolean checkAccessLevel(final List<HostAddress> hostAddresses, String accessLevel) throws ExecutorException {
        boolean returnValue = false;

        Executor checkAccessLevelExecutor =
            AbstractCommunicatorExecutorFactory.getFactory().getCheckAccessLevel(CommunicatorPlugin.getDefault().getDefaultSiteSession(),
                hostAddresses, accessLevel);

        // This runs synchronously, so the result read on the next step is already final.
        CoreUIUtils.syncPerformMonitoredExecutor(checkAccessLevelExecutor, true);

        returnValue = ExecutorUtils.getBooleanFromResult(checkAccessLevelExecutor);

        return returnValue;
    }

    /**
     * Ask the user to set the access level from the host if the current access level is less than LEVEL3.
     *
     * @param hostAddresses
     * @return true, if user has asked to set all host to LEVEL3 AND after that all hosts access level is greater or equals LEVEL3, otherwise
     *         false.
     */
    private static boolean askUserToSetAccessLevel3(final List<HostAddress> hostAddresses) {
        boolean returnValue = false;

        // we will show an information dialog while we set the access level

        String messageResourceKey;

        // use different message resources, depending on the number of stations to be set to level 3
        if (hostAddresses.size() <= 1) {
            messageResourceKey = CommunicatorUIResourceKeys.SET_STATION_TO_ACCESS_LEVEL;
        } else {
            messageResourceKey = CommunicatorUIResourceKeys.SET_ANY_STATION_TO_ACCESS_LEVEL;
        }

        // starting the work, which will set the access level:
        BaseBackgroundWork backgroundWork =
            new AccessLevelBackgroundWork(CommunicatorPlugin.getDefault().getDefaultSiteSession(), hostAddresses,
                EnumName.AccessLevel.LEVEL3.name());
        returnValue =
            startAnimatedProgressInformation(CommunicatorUIResourceKeys.SET_ACCESS_LEVEL_DIALOG_TITLE, messageResourceKey, backgroundWork);
        if (!returnValue) {
            return false;
        }

        return true;
    }

    /**
     * Starts an animated information dialog and the provided {@link BaseBackgroundWork} handling.
     *
     * @param titleResourceKey
     *            key of the resource describing the dialog title
     * @param messageResourceKey
     *            key of the resource describing the dialog message
     * @param backgroundWork
     *            the background work that will be started in the background
     * @return the result of the dialog action that was performed by the user
     */
    private static boolean startAnimatedProgressInformation(final String titleResourceKey, final String messageResourceKey,
        final BaseBackgroundWork backgroundWork) {
        final AnimatedProgressMessageDialog dialog =
            new AnimatedProgressMessageDialog(CommunicatorUIPlugin.getDefault().getResourceString(titleResourceKey), CommunicatorUIPlugin
                .getDefault().getResourceString(messageResourceKey));
        // The listener must be registered before the work is started, or a fast work could finish
        // before any listener exists and the dialog would never close by itself.
        backgroundWork.addFinishListener(new WorkFinishListener() {
            @Override
            public void workFinished(final Work work) {
                // The finish callback can run on a background thread; the close is posted to the
                // UI thread because SWT widgets may only be touched there.
                Display.getDefault().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        dialog.close();
                    }
                });
            }
        });
        // The work starts before open() because open() blocks until the dialog closes, so starting
        // it afterwards would never let it run while the dialog is shown.
        BackgroundService.getInstance().start(backgroundWork);
        // open() blocks here because the constructor sets block-on-open, so this returns only
        // after the dialog closes, either by the user's Cancel or by the finish listener's close.
        if (dialog.open() == Window.CANCEL) {
            // Cancelling the dialog only requests cancellation of the work; the method returns
            // false at once without waiting for the work to stop.
            backgroundWork.cancel();
            return false;
        }
        final IStatus status = backgroundWork.getStatus();
        if (!status.isOK()) {
            // The error handler is called only when the status carries an exception or a non-empty
            // message, so a failed status with neither returns false without any report.
            if ((status.getException() != null) || ((status.getMessage() != null) && !status.getMessage().isEmpty())) {
                ExceptionHandlerService.getInstance().handleException(status.getException(), status.getMessage());
            }
            return false;
        }
        return true;
    }

    /**
     * Get the HostAddress instance.
     *
     * @param accessStationAdr
     *            the InetAddress instance of the station to access
     * @param hostId
     *            the host id
     * @return the HostAddress instance or null if an exception occurred
     */
    public static HostAddress getHostAddress(final InetAddress accessStationAdr, final int hostId) {
        HostAddress hostAddress = null;
        final Executor executor = AbstractCommunicatorExecutorFactory.getFactory().getHostAddress(accessStationAdr, hostId);
        try {
            CoreUIUtils.syncPerformMonitoredExecutor(executor, true);
            hostAddress = CommunicatorUtils.getHostAddressFromResult(executor);
        } catch (final ExecutorException exception) {
            // A failed lookup is only logged, and the method returns null, so callers must handle
            // a null host address.
            logger.warn(".getHostAddress: ", exception);
        }
        return hostAddress;
    }
    
    /**
     * Calls SiteSession abortGetAllHosts.
     */
    public static void abortGetAllHosts() {
        final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        // This uses the default site session at call time and assumes the plugin provides one.
        siteSession.abortGetAllHosts();
    }

    
}
