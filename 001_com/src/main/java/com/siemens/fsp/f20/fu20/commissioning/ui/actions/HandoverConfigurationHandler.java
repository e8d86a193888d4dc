/*
 * Starts handover of the site currently held by the model holder as a monitored background
 * executor and reports the outcome in an information dialog. The post-work runnable receives the
 * final status: an OK status shows the localized success message, an INFO status shows its own
 * message, and any other status shows nothing here. Failures to obtain the executor are passed to
 * the exception handler service.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;

/**
 * Handler class for the "Handover configuration" command.
 * 
 */
public class HandoverConfigurationHandler extends BaseAbstractHandler {

    /**
     * Constructor.
     */
    public HandoverConfigurationHandler() {
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected final void doExecute(ExecutionEvent event) {

        PostWorkRunnable handoverWorkFinisher = new PostWorkRunnable() {

            public void run(IStatus status) {

                if (status.isOK()) {
                    // handover was successful in background job -> show success message
                    String successMessage = CommissioningUIPlugin.getDefault().getResourceString(
                            CommissioningUIResourceKeys.HANDOVER_CONFIGURATION_SUCCESS_MESSAGE);
                    UserInteractionDialog.openInformation(successMessage);

                } else if (status.matches(IStatus.INFO)) {
                    // show status (info) message
                    UserInteractionDialog.openInformation(status.getMessage());
                }

            }
        };

        try {
            Site site = ModelHolder.getInstance().getSite();

            // Without a loaded site the Eclipse assertion throws an AssertionFailedException
            // before any executor is requested.
            Assert.isNotNull(site, "no site loaded");
            Executor handoverExecutor = AbstractCommissioningExecutorFactory.getFactory().getTryHandoverConfiguration(site);

            // The call only schedules the work; results reach the user through
            // handoverWorkFinisher.
            UIUtils.asyncPerformMonitoredExecutor(handoverExecutor, handoverWorkFinisher, false, false);
        } catch (ToolBaseException exception) {
            // Any ToolBaseException raised while getting or scheduling the executor goes to the
            // shared handler instead of propagating out of doExecute.
            ExceptionHandlerService.getInstance().handleException(exception);
        }
    }

}
