package com.siemens.fsp.f20.fu20.update.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.WorkerContextActivator;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.update.ui.dialogs.UpdateUiUtils;
import com.siemens.fsp.f20.fu20.update.ui.plugin.UpdateUiPlugin;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.Dialog;

/**
 * Base class for handlers of firmware updates.
 */
public abstract class FwUpdateHandler
    extends BaseAbstractHandler {

    private static final Log LOGGER = LogFactory.getLog(UpdateUiPlugin.getDefault(),
        FwUpdateHandler.class);

    /**
     * Context id activated by the worker context activator while background work runs.
     */
    public static final String IS_UPDATE_RUNNING_CONTEXT_ID = "isUpdateRunning";

    private WorkerContextActivator _updateContextActivator = null;

    /**
     * Gets a new dialog. (not opened)
     *
     * @return The dialog executing the update or <code>null</code> if operation shall be aborted.
     */
    protected abstract Dialog createDialog();

    /**
     * Disposes and deregisters context activator from plugin if set.
     */
    @Override
    public final void dispose() {
        deregisterUpdateContextActivator();
        super.dispose();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(ExecutionEvent event_) throws ToolBaseException {
        // Users who may omit warning requests in EM skip the password check entirely.
        if (!AuthorizationUtils.isOmittingWarningRequestsInEM()) {
            if (!UpdateUiUtils.vdsCheck()) {
                // Authorization failed (e.g. password is missing or wrong)
                return;
            }
        }
        else {
            // In case the omit warning-requests flag is set the vds check is skipped
            LOGGER.info(".doExecute: Omit authorization check for firmware update.");
        }

        // Subclasses return null to abort; in that case no context activator is registered.
        Dialog dialog = createDialog();
        if (dialog == null) {
            return;
        }

        // Register the update context activator before the dialog is opened
        registerUpdateContextActivator();
        // The activator must be listening before open(), because the dialog can start background
        // work that has to switch the context.
        dialog.open();
    }

    /**
     * Registers update context activator if not already done.
     */
    public void registerUpdateContextActivator() {
        // Guarded so repeated executions register only one listener; the activator stays
        // registered until dispose.
        if (_updateContextActivator == null) {
            _updateContextActivator = new WorkerContextActivator(IS_UPDATE_RUNNING_CONTEXT_ID);
            PanelContentDownloaderPlugin.getDefault()
                .addBackgroundWorkListener(_updateContextActivator);
        }
    }

    /**
     * Deregisters update context activator if registered.
     */
    public void deregisterUpdateContextActivator() {
        if (_updateContextActivator != null) {
            PanelContentDownloaderPlugin.getDefault()
                .removeBackgroundWorkListener(_updateContextActivator);
            // Clearing the field lets a later registerUpdateContextActivator register again.
            _updateContextActivator = null;
        }
    }
}
