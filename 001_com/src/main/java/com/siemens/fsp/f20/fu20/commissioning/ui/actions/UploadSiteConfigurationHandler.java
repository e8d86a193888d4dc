/*
 * Supplies the dialog for the upload site configuration command; the inherited doExecute creates
 * it, applies event parameters and opens it.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UploadSiteConfigurationDialog;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

/**
 * Handler class for the "Upload site configuration" command.
 * 
 */
public class UploadSiteConfigurationHandler extends UpDownloadHandler {

    /**
     * Constructor.
     */
    public UploadSiteConfigurationHandler() {
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected final void createUploadDownloadDialog() {
        // A new dialog on the workbench window shell is built on every execution.
        setUploadDownloadDialog(new UploadSiteConfigurationDialog(CoreUIUtils.getWorkbenchWindowShell()));
    }

}
