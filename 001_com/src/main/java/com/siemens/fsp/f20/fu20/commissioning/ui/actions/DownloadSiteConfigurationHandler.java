/*
 * Supplies the dialog for the download site configuration command; the inherited doExecute creates
 * it, applies any event parameters and opens it.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.DownloadSiteConfigurationDialog;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

/**
 * Handler class for the "Download site configuration" command.  
 * 
 */
public class DownloadSiteConfigurationHandler extends UpDownloadHandler {

    /**
     * Constructor.
     */
    public DownloadSiteConfigurationHandler() {
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected final void createUploadDownloadDialog() {
        // A fresh dialog, parented on the workbench window shell, is created on each execution.
        setUploadDownloadDialog(new DownloadSiteConfigurationDialog(CoreUIUtils.getWorkbenchWindowShell()));
    }

}
