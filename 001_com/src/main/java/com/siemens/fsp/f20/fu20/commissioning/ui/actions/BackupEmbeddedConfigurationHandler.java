/*
 * Supplies the dialog for the backup embedded configuration command: the inherited doExecute calls
 * createUploadDownloadDialog, applies any event parameters to the dialog and then opens it.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.BackupEmbeddedConfigurationDialog;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

/**
 * Handler class for the "Backup embedded configuration" command.  
 * 
 */
public class BackupEmbeddedConfigurationHandler extends UpDownloadHandler {

    /**
     * Constructor.
     */
    public BackupEmbeddedConfigurationHandler() {
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected final void createUploadDownloadDialog() {
        // A fresh dialog, parented on the workbench window shell, is created and held on each
        // execution.
        setUploadDownloadDialog(new BackupEmbeddedConfigurationDialog(CoreUIUtils.getWorkbenchWindowShell()));
    }

}
