/*
 * Opens the station initialization dialog through the inherited up/download flow.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.InitializeStationDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

/**
 * Handler class for the "Initialize stations" command.
 * 
 */
public class InitializeStationHandler extends UpDownloadHandler {

    @Override
    protected final void createUploadDownloadDialog() {
        // With no constructor here, the base receives null, so no pre-run effect is set, unlike
        // the sibling handlers.
        setUploadDownloadDialog(new InitializeStationDialog(CoreUIUtils.getWorkbenchWindowShell()));
    }

}
