/*
 * Supplies the shared firmware-update flow with a dialog for additional CPUs, after a connect
 * dialog has chosen the tool access point and target host. FwUpdateHandler.doExecute calls
 * createDialog after its authorization check and opens whatever comes back, while a null return
 * aborts before the update context activator is registered.
 */
package com.siemens.fsp.f20.fu20.update.ui.actions;

import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.ConnectDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.update.ui.dialogs.FwUpdateAdditionalCpusDialog;

import java.net.InetAddress;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Executes a firmware update of additional cpus.
 */
public class FwUpdateAdditionalCpusHandler
    extends FwUpdateHandler {
    /**
     * {@inheritDoc}
     */
    @Override
    protected Dialog createDialog() {
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        ConnectDialog connectDialog = new ConnectDialog(shell, true, AuthorizationUtils.isInEngineeringMode());
        connectDialog.open();
        InetAddress toolAccessPointAdr = connectDialog.getToolAccessPointAdr();
        int targetHostId = connectDialog.getTargetHostID();
        // A null address, as read back from the connect dialog, yields null and so aborts the
        // update; the target host ID read above is used only when an address is present.
        if (toolAccessPointAdr == null) {
            return null;
        }
        return new FwUpdateAdditionalCpusDialog(CoreUIUtils.getWorkbenchWindowShell(), toolAccessPointAdr, targetHostId);
    }
}
