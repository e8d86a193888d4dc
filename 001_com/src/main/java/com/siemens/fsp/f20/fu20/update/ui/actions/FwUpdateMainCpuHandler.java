package com.siemens.fsp.f20.fu20.update.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.update.ui.dialogs.FwUpdateMainCpuDialog;

import org.eclipse.jface.dialogs.Dialog;

/**
 * Executes a firmware update of ONLY the main cpu.
 */
public class FwUpdateMainCpuHandler
    extends FwUpdateHandler {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Dialog createDialog() {
        // Returned unopened; the base class opens it after the authorization check.
        return new FwUpdateMainCpuDialog(CoreUIUtils.getWorkbenchWindowShell());
    }
}
