/*
 * Upgrades the lifecycle behaviour of the element type list after two user prompts: a yes/no
 * warning that the step cannot be undone, then a save confirmation if the base item has unsaved
 * changes. When the list's version is below the maximum, the update runs through the model
 * holder's editing domain, the model is saved and marked not dirty, and the open property view is
 * refreshed. Otherwise an error is logged and an information dialog is shown. Dialog answers are
 * translated into int codes that the checks compare against.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorUtils;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.perspectives.TMDEditorPropertyView;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.plugin.TMDEditorPluginUI;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.plugin.TMDEditorUIUtils;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Handler class for the "update life cycle behaviour" action.
 *
 */
public class UpdateLifecycleBehaviourHandler extends BaseAbstractHandler {

    /**
     * Versions at or above this value are not upgraded, so a list at version 1 is updated while
     * one at version 2 gets the information dialog.
     */
    private static final int MAXIMUM_LIFE_CYCLE_VERSION = 2;

    public static final Log LOGGER = LogFactory.getLog(TMDEditorPluginUI.getDefault(), UpdateLifecycleBehaviourHandler.class);

    /**
     * The order of the && matters: the save prompt appears only after the warning has yielded 64,
     * and translateAnswer produces 64 only for YES_ID.
     */
    @Override
    protected void doExecute(ExecutionEvent event) throws BaseException {
        // proceed only if the user accepted the non-undoable command (64) and the model is saved
        if (commandNotUndoable() == 64 && handleSave()) {
            TMDModelHolder tmdModelHolder = TMDModelHolder.getInstance();
            if (tmdModelHolder.getModel().getElementTypeList().getLifecycleBehaviorVersion() < MAXIMUM_LIFE_CYCLE_VERSION) {
                TMDEditorUtils.updateLifecycleBehaviour(tmdModelHolder.getDomain(),
                        tmdModelHolder.getModel().getElementTypeList());
                // The model is saved and its dirty flag is set to false right after the update.
                TMDEditorUIUtils.saveAndSetDirty(tmdModelHolder.getModel(), false);
                refreshPropertyView();
            } else {
                LOGGER.error(". Cannot convert from version " + MAXIMUM_LIFE_CYCLE_VERSION + " to version "
                        + MAXIMUM_LIFE_CYCLE_VERSION);
                UserInteractionDialog.openInformation(CommonUIPlugin.getDefault().getResourceString(
                        CommonUIResourceKeys.ERROR_UPDATE_LIFE_CYCLE_BEHAVIOR));
            }
        }
    }

    /**
     *
     * @return false if the user declined saving the modified model, true otherwise
     */
    private boolean handleSave() {
        // With no pending changes the save prompt is skipped and the update may proceed.
        if (ModelHolder.getInstance().getBaseItem().isSaveNeeded()) {
            CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
            // The callback is passed 128, and only a returned 64 runs the save configuration
            // executor. Any other answer returns false, and the update does not start.
            if (callback.saveConfirmation(128) == 64) {
                try {
                    AbstractCommandsExecutorFactory.getFactory()
                            .getSaveConfiguration(ModelHolder.getInstance().getBaseItem()).perform();
                } catch (ExecutorException e) {
                    UserInteractionDialog.openError(e);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    private static void refreshPropertyView() {
        IViewPart treeView = null;
        // No active window, or no matching view on the active page, means no refresh; only a view
        // found as a TMDEditorPropertyView is refreshed.
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window != null) {
            treeView = window.getActivePage().findView("FU20TMDEditorPropertyViewID");
            if (treeView instanceof TMDEditorPropertyView) {
                ((TMDEditorPropertyView) treeView).refresh();
            }
        }
    }

    private int commandNotUndoable() {
        String message = CommonUIPlugin.getDefault().getResourceString(
                CommonUIResourceKeys.KEY_HANDLERS_MESSAGEDIALOGCALLBACKHANDLER_COMMANDNOTUNDOABLE_TEXT);
        // The raw button id is translated into an int code, and doExecute proceeds only on 64, the
        // code for YES_ID.
        int result = UserInteractionDialog
                .warningYesNo(
                        CommonUIPlugin.getDefault().getResourceString(
                                CommonUIResourceKeys.KEY_HANDLERS_MESSAGEDIALOGCALLBACKHANDLER_COMMANDNOTUNDOABLE_TITLE),
                        message);
        return translateAnswer(result);
    }

    private int translateAnswer(int originalValue) {
        // Each of the six dialog ids maps to its own code; for example, NO_ID gives 128. An
        // unknown id is logged and returns 0, which doExecute treats like a refusal.
        int answer = 0;
        switch (originalValue) {
        case IDialogConstants.OK_ID:
            answer = 32;
            break;
        case IDialogConstants.CANCEL_ID:
            answer = 256;
            break;
        case IDialogConstants.YES_ID:
            answer = 64;
            break;
        case IDialogConstants.NO_ID:
            answer = 128;
            break;
        case IDialogConstants.YES_TO_ALL_ID:
            answer = 4096;
            break;
        case IDialogConstants.NO_TO_ALL_ID:
            answer = 16384;
            break;
        default:
            LOGGER.error(".translateAnswer: Unknown answer.");
        }
        return answer;

    }
}
