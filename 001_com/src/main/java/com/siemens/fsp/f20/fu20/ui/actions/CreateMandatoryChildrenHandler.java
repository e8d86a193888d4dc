/*
 * Creates the mandatory children of the selected config elements and reports any resulting
 * problems in a dialog. Selected config elements are collected as they are, and selected
 * type-group or group nodes are expanded into their direct config-element children. The collected
 * list goes to a create-mandatory-children executor built against the base item held by
 * ModelHolder. That executor runs asynchronously under a progress monitor. When it finishes, its
 * result is read as a list of model problems and shown in a non-blocking problems dialog, which is
 * skipped when the list is empty.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.sp.ListBasedController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

/***
 * Handler creating the mandatory children of the selected elements and showing the resulting problems.
 */
public class CreateMandatoryChildrenHandler extends BaseAbstractHandler {
    public CreateMandatoryChildrenHandler() {
        super();
    }

    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
        // The selection is collected before the executor is built, so an empty selection still
        // produces an executor, with an empty list.
        final List<ConfigElement> processedSelectedElements = getSelectedElements();
        try {
            final Executor executor = this.getExecutor(processedSelectedElements);
            // The anonymous post-work runnable captures the final executor so that run can read
            // its result after the work is done.
            UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
                @SuppressWarnings("synthetic-access")
                @Override
                public void run(final IStatus status) {
                    // The result is read whatever the status is, and is cast without a check to a
                    // list of problems. The dialog title comes from the common UI plugin's
                    // resource strings.
                    showProblemsDialog((List<ModelProblem>) executor.getResult(), CommonUIPlugin.getDefault()
                            .getResourceString(CommonUIResourceKeys.DIALOGS_SHOWMANDATORYCHILDRENPROBLEMSDIALOG_TITLE));
                }

                // No UI effects are attached here, unlike the delete handler, which stores a
                // select-and-expand effect.
                @Override
                public void runEffects(final IStatus status) {
                }

            }, true, false);
        } catch (final ExecutorException executorException) {
            // The checked ExecutorException is wrapped because doExecute declares only
            // ToolBaseException.
            throw new RuntimeException(executorException);
        }
    }

    /**
     * Opens a non-blocking problems dialog, unless there are no problems.
     */
    protected void showProblemsDialog(final List<ModelProblem> logProblems, final String title) {
        // A run without problems shows nothing, so the user sees no dialog on success.
        if (logProblems.isEmpty()) {
            return;
        }
        final ShowProblemsDialogNG dialog = new ShowProblemsDialogNG(CoreUIUtils.getWorkbenchWindowShell());
        // Opening without blocking lets the workbench stay usable while the dialog is up.
        dialog.setBlockOnOpen(false);
        // The controller binds the dialog to the problem list through a list-based model builder.
        // Its label provider renders elements with EOMElementLabelProvider and severities as
        // localized text.
        final ShowProblemsController controller =
            new ListBasedController(new ListBasedModelBuilder(new LabelTextProvider() {
                @Override
                public String getText(final Object object) {
                    return EOMElementLabelProvider.getInstance().getText(object);
                }

                @Override
                public String getSeverityText(final Severity severity) {
                    return CoreUIUtils.getI18NSeverity(severity);
                }

            }, title), dialog, logProblems, true);

        controller.open(false);
    }

    @SuppressWarnings("synthetic-access")
    protected Executor getExecutor(final List<ConfigElement> elementsToProcess) {
        // The executor works on whatever base item the ModelHolder singleton holds at call time.
        return AbstractCommandsExecutorFactory.getFactory().getCreateMandatoryChildren(
            ModelHolder.getInstance().getBaseItem(), elementsToProcess);
    }

    private List<ConfigElement> getSelectedElements() {
        // Elements appear in selection order, and the children of a group are inserted at the
        // group's position.
        final List<ConfigElement> processedSelectedElements = new LinkedList<ConfigElement>();
        final List<?> selectedElements = UIUtils.getSelectedElements(true);
        // Both paths return the same list, so an empty selection gives an empty list rather than
        // null.
        if (!selectedElements.isEmpty()) {

            for (final Object element : selectedElements) {
                processElement(element, processedSelectedElements);
            }
            return processedSelectedElements;
        }
        return processedSelectedElements;
    }

    /**
     * Adds the element itself, or the config element children of a group, to the given list.
     */
    private void processElement(final Object element, final List<ConfigElement> processedSelectedElements) {
        // Duplicates are not removed: selecting a group together with one of its children adds
        // that child twice.
        if (element instanceof ConfigElement) {
            processedSelectedElements.add((ConfigElement) element);
        } else
            if (element instanceof TypeGroupElement || element instanceof GroupElement) {
                // Only direct children are taken. Nested groups or other non-config children are
                // skipped, not descended into.
                final List<?> children = PresentationModelTraversar.getInstance().getChildren(element);
                for (final Object object : children) {
                    if (object instanceof ConfigElement) {
                        processedSelectedElements.add((ConfigElement) object);
                    }
                }
            }
    }
}
