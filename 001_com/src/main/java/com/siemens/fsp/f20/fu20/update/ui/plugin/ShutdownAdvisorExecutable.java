/*
 * Decides whether the application may shut down while the panel content downloader reports
 * background work. When the downloader's background work count is positive, the user gets a yes/no
 * warning unless AuthorizationUtils.isOmittingWarningRequestsInEM() is true, in which case the
 * skip is logged. Returning true lets the shutdown go on and false stops it.
 */
package com.siemens.fsp.f20.fu20.update.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.AdvisorExecutable;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class ShutdownAdvisorExecutable implements AdvisorExecutable {

    private static final Log LOGGER = LogFactory.getLog(UpdateUiPlugin.getDefault(), ShutdownAdvisorExecutable.class);

    /**
     * {@inheritDoc}
     *
     * @see com.siemens.fsp.f20.fu20.core.ui.plugin.AdvisorExecutable#execute()
     */
    public boolean execute() {

        // Defaults to allowing shutdown, so the result stays true when there is no background work
        // or when the warning is skipped.
        boolean result = true;

        // get the number of running workers
        if (PanelContentDownloaderPlugin.getDefault().getBackgroundWorkCount() > 0) {
            if (!AuthorizationUtils.isOmittingWarningRequestsInEM()) {

                int dialogResult = UserInteractionDialog.warningYesNo(
                    CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.DEFAULT_CONFIRMATION_DIALOG_TITLE),
                    UpdateUiPlugin.getDefault().getResourceString(UpdateUiResourceKeys.EXIT_CONFIRMATION));

                // only a dialog result of 2 confirms the shutdown
                if (dialogResult != 2) {
                    // Any dialog value other than 2 stops the shutdown, not only an explicit "no".
                    result = false;
                }
            } else {
                // When the warning is skipped, shutdown goes ahead without asking, even with work
                // still running.
                LOGGER.info(".execute: Omit shutdown warning request.");
            }
        }

        return result;
    }

}
