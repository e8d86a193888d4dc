/*
 * Runs as an AdvisorExecutable that copies the loaded site to the IBA sync folder when every
 * condition holds. A site and root element must be loaded, there must be no error-severity
 * problems, and the site must have a unique ID. The user must also be authorized, checkTimeStamp
 * must return false, and the site must have no unsaved changes. syncToIBA builds a factory
 * executor with askUser true, runs it under a monitor, and reads its first result as a Boolean. An
 * information dialog appears only when that result is true and checkTimeStamp then returns true.
 */
package com.siemens.fsp.f20.fu20.ui.iba.preshutdown;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.AdvisorExecutable;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.SaveToIBAService;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationIBABusinessUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.StructuredSiteNameUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.problem.Severity;

/**
 * Saves items to IBA
 * 
 */
public class SaveToIBAHook implements AdvisorExecutable {

    @Override
    public boolean execute() {
        final Site site = ModelHolder.getInstance().getSite();
        if (site != null) {
            final ConfigElement currentModel = site.getRootElement();
            if (currentModel != null) {
                if (!PresentationProblemManager.getInstance().hasAnyProblem(currentModel, Severity.ERROR)
                        && PresentationIBABusinessUtils.hasSiteUniqeID(currentModel)) {
                    // The sync goes ahead only when checkTimeStamp reports false for the site; the
                    // same check after the sync decides whether the success message is shown.
                    if (isIBAAuthorized() && !SaveToIBAService.getInstance().checkTimeStamp(site)) {
                        // A site with unsaved changes is skipped silently; no save prompt is
                        // offered here.
                        if (!site.isSaveNeeded()) {
                            syncToIBA(site, true, StructuredSiteNameUtils.isStructuredSiteNameEnabled(currentModel));
                        }
                    }
                }
            }
        }

        // true is returned on every path, whether the sync ran, was skipped or failed.
        return true;
    }

    /**
     * Saves an item to IBA
     * 
     * @param item
     *            - the item that should be saved
     * @param askUser
     *            - should the user be asked
     * @param structuredSiteName
     *            structered site name
     */
    private void syncToIBA(final BaseItem item, final boolean askUser, final boolean structuredSiteName) {
        try {
            // The last factory argument is passed as null.
            final Executor executor = AbstractCommandsExecutorFactory.getFactory().getSaveToIBASyncFolder(item,
                    askUser, structuredSiteName, null);
            UIUtils.syncPerformMonitoredExecutor(executor);
            // The message depends on both the executor's own Boolean result and the timestamp
            // check below.
            if (checkResult(executor)) {
                // execute only ever passes a Site, so this cast holds for the shown callers.
                if (SaveToIBAService.getInstance().checkTimeStamp((Site) item)) {
                    UserInteractionDialog.openInformation(UIPlugin.getDefault().getResourceString(
                            UIResourceKeys.IBA_SYNC_HANDLER_INFO));
                }
            }
        } catch (final ExecutorException executorException) {
            // Executor failures are reported through the exception handler and not rethrown, so
            // execute still returns true.
            ExceptionHandlerService.getInstance().handleException(executorException, executorException.getMessage());
        }
    }

    /**
     * Checks the result
     * 
     * @param executor
     *            - the sync to IBA executor
     * @return the result
     */
    private boolean checkResult(final Executor executor) {
        // Only the first element of the result collection is read; an empty collection throws
        // NoSuchElementException and a null element throws NullPointerException on unboxing.
        final Boolean result = (Boolean) executor.getResult().iterator().next();
        return result;
    }

    /**
     * Returns if user is authorized to execute IBA synchronization
     * 
     * @return -true if the user is authorized
     */
    protected boolean isIBAAuthorized() {
        // Authorization is looked up by this fixed action id string.
        return AuthorizationUtils.isActionAuthorized("IBASyncPathPreferencePage.id");
    }
}
