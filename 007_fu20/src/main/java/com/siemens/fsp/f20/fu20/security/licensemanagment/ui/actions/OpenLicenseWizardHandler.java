/*
 * Opens the license manager wizard in a modal dialog over the workbench window shell and acts on
 * the code the dialog returns. The static wizardMode is read once at the start of each run and
 * picks the follow-up. In mode 0, a return code of 1 restarts the workbench if the wizard reports
 * that a restart is needed. In any other mode, the shared LicenseManagmentUIPlugin.invertFlag is
 * toggled instead, and ErrorPage reads that flag when it builds its controls.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicenseManagerWizard;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicenseManagerWizardDialog;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.PlatformUI;

/**
 * Action for opening the license wizard.
 *
 */
public class OpenLicenseWizardHandler extends BaseAbstractHandler
{
	/**
	 * Mutable mode shared by all handler instances; 0 selects the restart path and any other value
	 * selects the flag toggle.
	 */
	public static int wizardMode = 0;
	
    @Override
    protected void doExecute(final ExecutionEvent event)
    {
    	// Copied before the dialog opens, so a change to wizardMode while the modal dialog is open
    	// does not change which branch runs afterwards.
    	int localMode = wizardMode;
    	LicenseManagerWizard wizard = new LicenseManagerWizard();
        int result = new LicenseManagerWizardDialog(CoreUIUtils.getWorkbenchWindowShell(),
                                                    wizard).open();
        if(localMode == 0)
        {
        	// a dialog result of 1 leads to a workbench restart if the wizard requires it
        	if(result == 1)
        	{
        		result = wizard.isRestartNeeded() ? 1 :
        								0;
        		if (result != 0)
        		{
        			PlatformUI.getWorkbench().restart();
        		}
        	}
        }
        // This if has no braces, so the whole if/else below belongs to the non-zero mode; two runs
        // in that mode return the flag to its starting value.
        if(localMode != 0)
        if(LicenseManagmentUIPlugin.invertFlag == false)
        	LicenseManagmentUIPlugin.invertFlag = true;
        else
        	LicenseManagmentUIPlugin.invertFlag = false;
        
    }
}
