/*
 * Shows the problems of the one selected element in a problems dialog. Under a busy cursor, the
 * handler builds a ShowProblemsOfElementController from a fresh model builder, a dialog on the
 * workbench shell and the element returned by getSelectedElement, then opens it with true.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ShowProblemsModelBuilder;
import com.siemens.fsp.f20.fu20.ui.sp.ShowProblemsOfElementController;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

public class ShowProblemsHandler
    extends BaseAbstractHandler
{
    @Override
    protected void doExecute(final ExecutionEvent event)
        throws ToolBaseException
    {
        BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable()
        {
            @Override
            public void run()
            {
                final ShowProblemsController controller =
                    new ShowProblemsOfElementController(new ShowProblemsModelBuilder(), new ShowProblemsDialogNG(
                        CoreUIUtils.getWorkbenchWindowShell()), getSelectedElement());

                // The element can be null when zero or several elements are selected, and the
                // controller receives that null unchanged.
                controller.open(true);
            }
        });
    }

    /**
     * Helper method which determines which element is selected.
     * 
     * @return the selected element. The method returns <code>null</code> if not exactly one element is selected.
     */
    protected Object getSelectedElement()
    {
        Object selectedElement = null;

        final List<?> elements = UIUtils.getSelectedElements(true);

        // An empty selection, or one with two or more elements, keeps the null default.
        if (elements.size() == 1)
        {
            selectedElement = elements.get(0);
        }

        return selectedElement;
    }
}
