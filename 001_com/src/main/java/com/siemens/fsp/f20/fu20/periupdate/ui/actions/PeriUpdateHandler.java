/*
 * Opens the peripheral update wizard in a modal dialog on the workbench window shell, and disposes
 * the wizard once the dialog has closed.
 */
package com.siemens.fsp.f20.fu20.periupdate.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.periupdate.ui.wizards.UpdateWizard;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Trigger the Peripheral Update process
 */
public class PeriUpdateHandler extends BaseAbstractHandler
{

    @Override
    protected void doExecute(ExecutionEvent event) throws ToolBaseException
    {
        final UpdateWizard updateWizard = new UpdateWizard();

        WizardDialog wizardDialog = new WizardDialog(CoreUIUtils.getWorkbenchWindowShell(), updateWizard)
        {
            // Each refresh also resizes the shell to fit the page now shown. It then tells
            // page-change listeners which page is current, even when the page has not changed.
            @Override
            protected void update()
            {
                updateWindowTitle();
                updateTitleBar();
                updateButtons();

                BaseDialog.optimizeSize(getShell());

                firePageChanged(new PageChangedEvent(this, getCurrentPage()));
            }
        };

        wizardDialog.open();

        // Runs only after open() returns, because the dialog blocks until it closes.
        updateWizard.dispose();
    }

}
