/*
 * Supplies FwUpdateHandler with the dialog for updating main and additional CPUs, with no
 * connection step first.
 */
package com.siemens.fsp.f20.fu20.update.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.update.ui.dialogs.FwUpdateMainAndAdditionalCpusDialog;

import org.eclipse.jface.dialogs.Dialog;

/**
 * Executes a firmware update of main and additional cpus.
 */
public class FwUpdateMainAndAdditionalCpusHandler
    extends FwUpdateHandler {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Dialog createDialog() {
        // Never null, so the base handler always registers its context activator and opens this
        // dialog.
        return new FwUpdateMainAndAdditionalCpusDialog(
            CoreUIUtils.getWorkbenchWindowShell());
    }
}
