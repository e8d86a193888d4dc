/*
 * Asks the user for a station address in a connect dialog, then hands that station over in a
 * monitored background executor and reports the result. The address and the MTU-size choice read
 * back from the dialog are passed to the executor factory, and a null address ends the command
 * without scheduling anything. The post-work runnable shows the localized success message for an
 * OK status and the status message for an INFO status.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.ConnectDialog;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.net.InetAddress;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Handler class for the "Handover station" command.
 * 
 */
public class HandoverStationHandler extends BaseAbstractHandler {

    /**
     * Constructor.
     */
    public HandoverStationHandler() {
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected final void doExecute(ExecutionEvent event) {

        // Expects an active workbench window, whose shell becomes the parent of the connect
        // dialog.
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        ConnectDialog connectDialog = new ConnectDialog(shell);
        connectDialog.open();

        InetAddress stationIpAddress = connectDialog.getToolAccessPointAdr();

        // No address means there is nothing to hand over, so no executor is requested and no
        // message is shown.
        if (stationIpAddress == null) {
            return;
        }

        PostWorkRunnable handoverWorkFinisher = new PostWorkRunnable() {

            // Any status other than OK or INFO, such as an error, is not reported by this
            // runnable.
            public void run(IStatus status) {

                if (status.isOK()) {
                    // handover was successful in background job -> show success message
                    String successMessage = CommissioningUIPlugin.getDefault().getResourceString(
                            CommissioningUIResourceKeys.HANDOVER_STATION_SUCCESS_MESSAGE);
                    UserInteractionDialog.openInformation(successMessage);

                } else if (status.matches(IStatus.INFO)) {
                    // show status (info) message
                    UserInteractionDialog.openInformation(status.getMessage());
                }

            }
        };

        try {
            // The MTU-size flag is read from the same dialog instance as the address.
            Executor handoverExecutor = AbstractCommissioningExecutorFactory.getFactory().getTryHandoverStation(
                    stationIpAddress, connectDialog.isMTUSize());

            UIUtils.asyncPerformMonitoredExecutor(handoverExecutor, handoverWorkFinisher, false, false);
        } catch (ToolBaseException exception) {
            // Factory or scheduling failures go to the shared exception handler, and the command
            // itself does not rethrow.
            ExceptionHandlerService.getInstance().handleException(exception);
        }
    }

}
