package com.siemens.fsp.f20.fu20.update.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.WorkerListener;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.update.executors.Disconnect;
import com.siemens.fsp.f20.fu20.update.ui.plugin.UpdateUiPlugin;
import com.siemens.fsp.f20.fu20.update.ui.plugin.UpdateUiResourceKeys;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.HandlerEvent;
import org.eclipse.swt.widgets.Display;

/**
 * Handles disconnection of a running update. Enabled when at least one background work is going
 * on.
 */
public class DisconnectHandler
    extends BaseAbstractHandler
    implements WorkerListener {

    private static final Log LOGGER = LogFactory.getLog(UpdateUiPlugin.getDefault(),
        DisconnectHandler.class);

    private boolean _isEnabled = true;

    /**
     * Constructs a disconnect handler for firmware update function and register him to
     * PanelContentDownloader plugin as listener.
     */
    public DisconnectHandler() {
        super();
        // Registering in the constructor means every instance must be disposed, or the plugin
        // keeps a reference to it and keeps calling workerStateChanged.
        PanelContentDownloaderPlugin.getDefault().addBackgroundWorkListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void dispose() {
        // Deregisters before super.dispose() so no worker event can reach a handler that is
        // already disposed.
        PanelContentDownloaderPlugin.getDefault().removeBackgroundWorkListener(this);
        super.dispose();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(ExecutionEvent event_) throws ToolBaseException {
        // The count is re-checked here because the enabled state is updated asynchronously and may
        // still show true after the last worker stopped.
        if (PanelContentDownloaderPlugin.getDefault().getBackgroundWorkCount() == 0) {
            LOGGER.warn(".doExecute: No need to disconnect, no update is running.");
            return;
        }

        // 2 is the dialog result for a confirmed disconnect
        int ret = 2;
        // When warnings may be omitted, ret keeps its initial value 2, so the disconnect runs
        // without asking.
        if (!AuthorizationUtils.isOmittingWarningRequestsInEM()) {
            ret = UserInteractionDialog.warningYesNo(CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.DEFAULT_CONFIRMATION_DIALOG_TITLE),
                UpdateUiPlugin.getDefault()
                    .getResourceString(UpdateUiResourceKeys.DISCONNECT_CONFIRMATION));
        }
        else {
            // Users which are allowed to omit warning requests in EM are not asked
            // for confirmation
            LOGGER.info("doExecute: Omit disconnect warning request.");
        }

        // Any other dialog result, such as the user declining, leaves the running update
        // untouched.
        if (ret == 2) {
            LOGGER.warn(
                ".doExecute: User decided to disconnect while an update is running in background!");

            Disconnect disconnectExecutor = new Disconnect();
            // Runs asynchronously with an empty post-work runnable, so this method returns before
            // the disconnect has finished.
            UIUtils.asyncPerformMonitoredExecutor(disconnectExecutor,
                CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, false);
        }
    }

    /**
     * Fire handler change events.
     *
     * @param isEnabled_
     *            If set to true, the event indicates that the handler is enabled.
     */
    private void fireHandlerChanged(boolean isEnabled_) {
        // Only a real change of state fires an event, so repeated start or stop notifications do
        // not flood listeners.
        if (_isEnabled != isEnabled_) {
            // Fire the event only if enable state has changed
            _isEnabled = isEnabled_;
            fireHandlerChanged(new HandlerEvent(this, true, false));
        }
    }

    /**
     * Fire handler change events in UI-thread context.
     *
     * @param isEnabled_
     *            If set to true, the event indicates that the handler is enabled.
     */
    private void fireHandlerChangedInUiThread(final boolean isEnabled_) {
        // Worker events can arrive on background threads; the state change and the event are
        // posted to the UI thread so _isEnabled is only written there.
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                fireHandlerChanged(isEnabled_);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void workerStateChanged(WorkerState state_) {
        // WORKER_IS_BEING_STOPPED leaves the handler enabled until WORKER_HAS_STOPPED arrives, so
        // disconnect stays available while stopping.
        switch (state_) {
            case WORKER_HAS_STOPPED:
                fireHandlerChangedInUiThread(false);
                break;

            case WORKER_HAS_STARTED:
                fireHandlerChangedInUiThread(true);
                break;

            case WORKER_IS_BEING_STOPPED:
                // Nothing to do
                break;

            default:
                LOGGER.warn(new StringBuilder(".workerStateChanged: Unexpected state ")
                    .append(state_).toString());
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isEnabled() {
        // Starts as true, so the handler is enabled before the first worker event even if no work
        // is running.
        return _isEnabled;
    }
}
