/*
 * Cuts the selected tree elements to the clipboard. Selected config elements are taken as they
 * are, and each selected type-group node contributes its direct config-element children. A private
 * runnable is then run under BusyIndicator.showWhile on the workbench display. That runnable
 * starts a move-to-clipboard executor for ModelHolder's base item, with an empty post-work
 * runnable. An empty selection does nothing.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/***
 * Handler for moving element to clipboard (cut).
 */

public class CutToClipboardHandler extends BaseAbstractHandler {
    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
        final List<?> selectedElements = UIUtils.getSelectedElements(true);
        // An empty selection ends here, so no executor is created.
        if (!selectedElements.isEmpty()) {
            //Convert selected tree elements to internal EOMs.
            final List<ConfigElement> elementsToMove = new ArrayList<ConfigElement>(selectedElements.size());
            for (final Object element : selectedElements) {
                if (element instanceof ConfigElement) {
                    elementsToMove.add((ConfigElement) element);
                }else if (element instanceof TypeGroupElement) {
                    final List<?> children = PresentationModelTraversar.getInstance().getChildren(element);
                    for (final Object object : children) {
                        if (object instanceof ConfigElement) {
                            elementsToMove.add((ConfigElement) object);
                        }
                    }
                }
            }

            // BusyIndicator needs a display, so the workbench display is used.
            final Display display = PlatformUI.getWorkbench().getDisplay();

            // showWhile runs the runnable on the calling thread while the busy cursor is shown.
            BusyIndicator.showWhile(display, new MoveToClipboardRunnable(elementsToMove));
        }
    }

    // ------------------------------ inner classes
    // ------------------------------
    private static final class MoveToClipboardRunnable implements Runnable {
        /**
         * The list is the one built in doExecute, kept without a copy.
         */
        private final List<ConfigElement> _elements;

        private MoveToClipboardRunnable(final List<ConfigElement> elements) {
            _elements = elements;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void run() {
            try {
                // The base item is read from ModelHolder when run executes, not when the runnable
                // is constructed.
                UIUtils.asyncPerformMonitoredExecutor(AbstractCommandsExecutorFactory.getFactory().getMoveToClipboard(
                    ModelHolder.getInstance().getBaseItem(), _elements), CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, false);
            } catch (final ExecutorException executorException) {
                // run cannot throw checked exceptions, so the ExecutorException is wrapped
                // unchecked.
                throw new RuntimeException(executorException);
            }
        }

    }

}
