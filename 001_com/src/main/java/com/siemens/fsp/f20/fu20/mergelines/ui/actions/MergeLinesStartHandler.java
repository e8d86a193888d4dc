/*
 * Starts the merge-lines use case for exactly one selected ConfigElement from the active
 * perspective's tree. It builds a MergeLinesWorkflow, a non-blocking MappingDialog and a
 * MergeLinesMappingProviderImpl that ties the workflow to that dialog. It then hands the workflow
 * its site, module, error handler and provider, and only after all of these setters does it call
 * start. The provider is built from the workflow before the workflow receives it, so the workflow
 * and its provider refer to each other.
 */
package com.siemens.fsp.f20.fu20.mergelines.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.utils.RefreshPresentationRunnable;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.mergelines.MergeLinesWorkflow;
import com.siemens.fsp.f20.fu20.mergelines.log.MergeLinesLoggerStrategy;
import com.siemens.fsp.f20.fu20.mergelines.ui.adapters.MergeLinesActionLableProvider;
import com.siemens.fsp.f20.fu20.mergelines.ui.mapping.impl.MergeLinesMappingProviderImpl;
import com.siemens.fsp.f20.fu20.mergelines.ui.plugin.MergeLinesUIResourceKeys;
import com.siemens.fsp.f20.fu20.migration.ui.dialogs.MappingDialog;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.workflow.BaseErrorHandler;
import com.siemens.fsp.f20.fu20.migration.workflow.MappingProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;

/** This class represent and activation of a Merge Lines use case. */
public class MergeLinesStartHandler extends BaseAbstractHandler {

    /** The Constant MERGE_LINE_DIALOG_COMPONENTS. */
    public static final Collection<MappingDialogViewComponents> MERGE_LINE_DIALOG_COMPONENTS = Collections
            .unmodifiableList(new ArrayList<>(Arrays.asList(
                    MappingDialogViewComponents.TEXT_INFO_AREA, MappingDialogViewComponents.PROBLEM_INFO_AREA,
                    MappingDialogViewComponents.FUNCTION_BAR)));

    /** The dialog title. */
    private static final String DIALOG_TITLE = MergeLinesUIResourceKeys.MERGE_LINE_DIALOG_TITLE.getResourceString();

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org.
     * eclipse.core.commands.ExecutionEvent)
     */
    @Override
    protected void doExecute(ExecutionEvent event) throws BaseException {
        // The selection is read from the tree of the active perspective, not from the execution
        // event.
        final List<?> mySelection = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
        // An empty selection, a selection of two or more elements, or one that is not a
        // ConfigElement ends the command quietly, with no dialog and no message.
        if (mySelection.size() != 1 || !(mySelection.get(0) instanceof ConfigElement)) {
            return;
        }

        // create workflow
        final MergeLinesWorkflow workflow = new MergeLinesWorkflow();
        // The logger strategy is set before the workflow is started, so any logging during start
        // goes through the merge-lines strategy.
        workflow.setLoggerStrategy(new MergeLinesLoggerStrategy());
        final MappingDialog dialog = new MappingDialog(CoreUIUtils.getWorkbenchWindowShell(),
                new MergeLinesActionLableProvider());
        // Blocking is switched off so that opening the dialog does not hold up the code that opens
        // it.
        dialog.setBlockOnOpen(false);

        // The refresh runnable fills the finisher slot and the log-presenter slot gets null, so
        // this use case passes no log presenter. The dialog shows only the text-info area, the
        // problem-info area and the function bar.
        final MappingProvider provider = new MergeLinesMappingProviderImpl(workflow, dialog, MERGE_LINE_DIALOG_COMPONENTS, DIALOG_TITLE,
                new RefreshPresentationRunnable(true), null);

        // set site and selected line
        workflow.setCurrentSite(ModelHolder.getInstance().getSite());
        // This cast cannot fail, because the guard above has already checked that the single
        // element is a ConfigElement.
        workflow.setModule((ConfigElement) mySelection.get(0));
        workflow.setErrorHandler(new BaseErrorHandler());
        workflow.setMappingProvider(provider);
        // Start comes last, after the site, module, error handler and provider have all been set.
        workflow.start();
    }
}
