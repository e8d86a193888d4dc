package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Extension to the SWT-Wizard-Dialog.
 * It sets localized texts to the buttons. (see: {@link LicenseManagerWizardDialog#createButtonsForButtonBar(Composite)}
 * After all buttons have the same width (see: {@link LicenseManagerWizardDialog#showPage(IWizardPage)}
 */
public class LicenseManagerWizardDialog extends WizardDialog {
	
	/**
	 * Constructor
	 *
	 * @param parentShell parent shell of the dialog or <code>null</code> if none
	 * @param newWizard wizard displayed in the dialog
	 */
	public LicenseManagerWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
		create();
		
		updateWindowTitle();	
		addPageChangedListener(new LicenseWizardPageChangedListener(getWizard()));
	}

	/**
	 * Creates the shell contents and auto-adjusts the layout of the child components.
	 * 
	 * @see org.eclipse.jface.window.Window#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control result = super.createContents(parent);
		parent.layout(true, true);
		return result;
	}
    
    /**
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        
        //get ok-cancel-back-next-buttons
        Button finishButton 	= getButton(IDialogConstants.FINISH_ID);
        Button cancelButton 	= getButton(IDialogConstants.CANCEL_ID);
        Button nextButton 		= getButton(IDialogConstants.NEXT_ID);
        Button previousButton 	= getButton(IDialogConstants.BACK_ID);
        // set localized button texts 	
        finishButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
        		LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_FINISHBUTTON));
        cancelButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
        		LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_CANCELBUTTON));
        nextButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
        		LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_NEXTBUTTON));
        previousButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
        		LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_PREVIOUSBUTTON));
        
        // all buttons must have the same width
        adjustButtonWidth(finishButton);
        adjustButtonWidth(cancelButton);
        adjustButtonWidth(nextButton);
        adjustButtonWidth(previousButton);
        // compute shell minimum size, after all the settings 
        Point newSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        getShell().setMinimumSize(newSize);
    }
    
    /**
	 * Manage the page changes of the wizard and adjust button-visibility, -commands and -size.
	 * On the result pages only the cancel button stays visible and closes the wizard.
	 */
    @Override
    public void showPage(IWizardPage page) {
    	
		super.showPage(page);
		
		Assert.isTrue(getWizard() instanceof LicenseManagerWizard, assertMessage);
		
		Button finishButton 	= getButton(IDialogConstants.FINISH_ID);
        Button cancelButton 	= getButton(IDialogConstants.CANCEL_ID);
        Button nextButton 		= getButton(IDialogConstants.NEXT_ID);
        Button previousButton 	= getButton(IDialogConstants.BACK_ID);
        
        boolean restartNeeded = ((LicenseManagerWizard)this.getWizard()).isRestartNeeded();
 
        if (page instanceof SuccessfulPage) {
        	previousButton.setVisible(false);
        	nextButton.setVisible(false);
        	finishButton.setVisible(false);

        	if (restartNeeded) {
        		cancelButton.setText(CoreUIPlugin.getDefault().
        				getResourceString(GlobalResourceKeys.BUTTON_RESTART_TOOL_RESOURCE_KEY));
        		cancelButton.setFocus();
        	}
        	else {
        		cancelButton.setText(LicenseManagmentUIPlugin.getDefault().
        				getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_OKBUTTON));
        	}
        	
        	((SuccessfulPage)page).refresh();
        }
        else if (page instanceof ErrorPage) {
        	previousButton.setVisible(false);
        	nextButton.setVisible(false);
        	finishButton.setVisible(false);
        	cancelButton.setText(LicenseManagmentUIPlugin.getDefault().
        			getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_OKBUTTON));
        }
        
        // adjust all buttons after changing the text
        adjustButtonWidth(finishButton);
        adjustButtonWidth(cancelButton);
        adjustButtonWidth(nextButton);
        adjustButtonWidth(previousButton);
        // compute shell minimum size, after all the settings 
        Point newSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        getShell().setMinimumSize(newSize);
        updateSize();
	}
    
    /*
     * Adjusts the width of the wizards buttons.
     */
    private void adjustButtonWidth(Button button) {
    	Object layoutData = button.getLayoutData();
		if (layoutData instanceof GridData) {
        	GridData gd = (GridData) layoutData;
        	gd.widthHint = Math.max(convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH), 
        			button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        }
    }

    /**
     * Handles the shell close event.<br>
     * Additionally if a restart of the tool is needed and the user cancels the wizard.<br>
     * Show information message about the necessary restart.
     * 
     * @see org.eclipse.jface.wizard.WizardDialog#handleShellCloseEvent()
     */
    @Override
    protected void handleShellCloseEvent() {
    	
    	if (((LicenseManagerWizard)this.getWizard()).isRestartNeeded()) {
        	UserInteractionDialog.
        		openInformation(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_RESTARTTOOL_DIALOGMESSAGE));
		}
    	super.handleShellCloseEvent();
	}
    
    /*
     * Restores a stored string by xor-ing it with a repeating five value key.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 52;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

	// diagnostic message
	private static final String assertMessage = decode("");
}
