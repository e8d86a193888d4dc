/*
 * Supplies the dialog for the initialize stations with BC command; the inherited doExecute creates
 * it, applies any event parameters and opens it.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.InitializeStationWithBCDialog;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

/**
 * Handler class for the "Initialize stations" command.
 * 
 */
public class InitializeStationWithBCHandler extends UpDownloadHandler {

    /**
     * Constructor.
     */
    public InitializeStationWithBCHandler() {
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected final void createUploadDownloadDialog() {
        // A new dialog on the workbench window shell is built on every execution.
        setUploadDownloadDialog(new InitializeStationWithBCDialog(CoreUIUtils.getWorkbenchWindowShell()));
    }

}
