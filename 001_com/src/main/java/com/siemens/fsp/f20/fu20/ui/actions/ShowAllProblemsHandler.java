/*
 * Opens a dialog listing the problems of the whole current model. The controller is built from a
 * model builder, which gets the current model and a label provider that supplies element labels
 * and localized severity names, and from a dialog on the workbench shell. While the dialog is
 * open, the controller is registered as a model listener, and it is removed once open returns,
 * even if open throws.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.ui.sp.ShowAllProblemsController;
import com.siemens.fsp.f20.fu20.ui.sp.ShowAllProblemsModelBuilder;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

public class ShowAllProblemsHandler
    extends BaseAbstractHandler
{

    /**
     * Guards against re-entry: while a dialog started by this handler is open, further executions
     * do nothing. The flag is cleared only after controller.open returns.
     */
    private boolean _isOpened = false;

    @Override
    protected void doExecute(final ExecutionEvent event)
        throws ToolBaseException
    {
        if (!_isOpened)
        {
            _isOpened = true;

            final ShowProblemsController controller =
                new ShowAllProblemsController(
                    new ShowAllProblemsModelBuilder(new LabelTextProvider()
                        {
                            @Override
                            public String getText(final Object element)
                            {
                                return EOMElementLabelProvider.getInstance().getText(element);
                            }

                            @Override
                            public String getSeverityText(final Severity severity)
                            {
                                return CoreUIUtils.getI18NSeverity(severity);
                            }
                        }, ModelHolder.getInstance().getModel()),
                    new ShowProblemsDialogNG(CoreUIUtils.getWorkbenchWindowShell()));

            try
            {
                // Registering before open lets the controller receive model changes while the
                // dialog is shown; the finally block guarantees that the listener is removed.
                ModelHolder.getInstance().addModelListener(controller);
                controller.open(false);
            }
            finally
            {
                ModelHolder.getInstance().removeModelListener(controller);
            }

            _isOpened = false;
        }
    }
}
