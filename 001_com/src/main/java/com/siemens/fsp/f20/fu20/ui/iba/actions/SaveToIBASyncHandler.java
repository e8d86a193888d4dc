package com.siemens.fsp.f20.fu20.ui.iba.actions;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.StructuredSiteNameUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;

/**
 * It copies the configuration data to the selected sync folder structure
 * 
 */
public class SaveToIBASyncHandler extends BaseAbstractHandler {

    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws BaseException {
        // The site must already be loaded; the assertion fails fast otherwise, before any problem
        // check or dialog.
        final Site site = ModelHolder.getInstance().getSite();
        Assert.isNotNull(site, "Site has to be loaded");
        final ConfigElement rootElement = site.getRootElement();

        // Syncing is refused while the configuration has any error-severity problem, so only
        // error-free data reaches the sync folder.
        if (PresentationProblemManager.getInstance().hasAnyProblem(rootElement, Severity.ERROR)) {
            UserInteractionDialog.openError(UIPlugin.getDefault().getResourceString(
                    UIResourceKeys.IBA_SYNC_CONFIGURATION_WITH_ERROR_MESSAGE));
        } else {
            // The manual action passes askUser as false, so no overwrite confirmation is requested
            // here, unlike the shutdown hook.
            syncToIBA(site, false, StructuredSiteNameUtils.isStructuredSiteNameEnabled(rootElement));
        }

    }

    /**
     * Performs prechecks and then syncs the item to IBA
     * 
     * @param item
     *            the item to sync
     * @param askUser
     *            - true if the user should be asked before overwriting existing folder
     * @param isStructuredSiteNameEnabled
     *            is option for structured site name enabled?
     */
    private void syncToIBA(final BaseItem item, final boolean askUser, final boolean isStructuredSiteNameEnabled) {
        try {
            // With unsaved changes the user must confirm before syncing; cancelling ends the
            // action silently with nothing synced.
            if (item.isSaveNeeded()) {
                final boolean result = UserInteractionDialog.questionOkCancel(
                        UIPlugin.getDefault().getResourceString(UIResourceKeys.IBA_SYNC_SAVE_BEFORE_COPY_TITLE),
                        UIPlugin.getDefault().getResourceString(UIResourceKeys.IBA_SYNC_SAVE_BEFORE_COPY_MESSAGE));
                if (result) {
                    runSync(item, askUser, isStructuredSiteNameEnabled);
                }
            } else {
                runSync(item, askUser, isStructuredSiteNameEnabled);
            }
        } catch (final ExecutorException executorException) {
            // Executor failures are reported through the exception handler rather than thrown, so
            // the command itself completes normally.
            ExceptionHandlerService.getInstance().handleException(executorException, executorException.getMessage());
        }
    }

    /**
     * Runs the sync without prechecks
     * 
     * @param item
     *            the item to sync
     * @param askUser
     *            - true if the user should be asked before overwriting existing folder
     * @param isStructuredSiteNameEnabled
     *            is option for structured site name enabled?
     * @throws ExecutorException
     *             if anything cannot be performed
     */
    private void runSync(final BaseItem item, final boolean askUser, final boolean isStructuredSiteNameEnabled)
            throws ExecutorException {
        final Executor executor = AbstractCommandsExecutorFactory.getFactory().getSaveToIBASyncFolder(item, askUser,
                isStructuredSiteNameEnabled, null);
        // The executor runs synchronously under a progress monitor; the information dialog below
        // opens only after it returns without an exception.
        UIUtils.syncPerformMonitoredExecutor(executor);

        UserInteractionDialog.openInformation(UIPlugin.getDefault()
                .getResourceString(UIResourceKeys.IBA_SYNC_HANDLER_INFO));
    }
}
