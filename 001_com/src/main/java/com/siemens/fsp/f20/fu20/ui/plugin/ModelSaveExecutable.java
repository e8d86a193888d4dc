/*
 * Decides whether the application may exit while unsaved work exists. execute first ends any
 * editing still running in dialogs on the UI thread, then gathers dirty signals:
 * UIUtils.isSaveNeeded, plus, in element or panel template edit mode, the current BDV's tool
 * metadata and converter tables. If any of them is dirty, a yes/no/cancel question is asked.
 * Result 2 saves and closes the model, result 1 refuses exit, and any other answer lets the exit
 * go ahead without saving. The return value is true when exit is permitted.
 */
package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.AdvisorExecutable;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;

/**
 * Asks the user whether unsaved changes should be saved before the application exits.
 */
public final class ModelSaveExecutable implements AdvisorExecutable {

	/** The logger instance */
	private static final Log logger = LogFactory.getLog(UIPlugin.getDefault(), ModelSaveExecutable.class);

    /**
     * Executes some logic.
     * 
     * @return <code>true</code> if the execution was successful, <code>false</code> otherwise.
     */
    public boolean execute() {

        boolean returnValue = true;

        // This runs before the dirty checks, so editing still open in dialogs is ended before the
        // save state is read.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
            public void run() {
                // end editing in dialogs if still running
                ForceEndOfEditingEffect.forceEndOfEditing();
            }
        });

        boolean isSaveTmdNeeded = false;
        boolean isSaveConverterTableNeeded = false;

        ModelHolder modelHolder = ModelHolder.getInstance();
        ItemMode currentItemMode = modelHolder.getItemMode();
		// Tool metadata and converter tables are only checked in these two template modes; in
		// every other mode, UIUtils.isSaveNeeded alone decides.
		if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(currentItemMode) || ItemMode.PANEL_TEMPLATE_EDIT_MODE.equals(currentItemMode)) {
            BDV currentBdv = modelHolder.getCurrentBDV();
            if (currentBdv != null) {
                isSaveTmdNeeded = currentBdv.getToolMetadata().isDirty();
                isSaveConverterTableNeeded = checkConverterTables(currentBdv);
            }
        }
        
        if (UIUtils.isSaveNeeded() || isSaveTmdNeeded || isSaveConverterTableNeeded) {
            // ask if the user really want to close
            int result = UserInteractionDialog.questionYesNoCancel(
                    CoreUIPlugin.getDefault().getResourceString(
                            CoreUIResourceKeys.TITLE_MESSAGE_DIALOG_SAVE_CONFIRMATION_RESOURCE_KEY), CoreUIPlugin
                            .getDefault().getResourceString(
                                    CoreUIResourceKeys.TEXT_MESSAGE_DIALOG_SAVE_CONFIRMATION_RESOURCE_KEY), false,
                    false);

            // 2: save and close, 1: abort exiting
            if (result == 2) {
                try {

                    // just save the model
                    modelHolder.saveModel();
                    // The model is closed only after saveModel succeeds. If either call throws
                    // ExecutorException, the handler service reports it and exit is refused.
                    modelHolder.closeModel(true, false, true, true, true);
                } catch (ExecutorException e) {
                    ExceptionHandlerService.getInstance().handleException(e);
                    returnValue = false;
                }
            } else if (result == 1) {
                // don't want to exit
                returnValue = false;
            }
        }

        return returnValue;
    }
    /**
     * Returns true as soon as any converter table root is dirty, and false for an empty identifier
     * collection. Null roots and DefectBDVException are logged and skipped, so an unreadable table
     * never counts as dirty.
     */
    private boolean checkConverterTables(final BDV bdv) {
    	boolean result = false;
		
    	Collection<String> identifiers = bdv.getConverterTableIdentifiers();
    	for (String identifier : identifiers) {
    		try {
    			ConverterRoot root = bdv.getConverterTable(identifier);
    			if (root == null) {
    				logger.error(new StringBuilder(".checkConverterTables: root for ")
                        .append("converter table \"").append(identifier).append("\" is null.")
                        .toString());
    				continue;
    			} 
    			if (root.isDirty()) {
    				result = true;
    				// The first dirty table is enough: with tables A, B and C where B is dirty, C
    				// is never read.
    				break;
    			}
    		} catch (DefectBDVException e) {
    			logger.error(".checkConverterTables: exception during reading converter table from a BDV.", e);
			}
		}
		
		return result;
	}
}
