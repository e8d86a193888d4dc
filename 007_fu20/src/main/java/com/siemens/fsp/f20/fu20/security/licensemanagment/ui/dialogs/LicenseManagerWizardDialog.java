/*
 * Wraps the license manager wizard in a dialog that relabels the finish, cancel, next and back
 * buttons with localized texts, widens the buttons to fit those texts and keeps the shell's
 * minimum size in step with them. The constructor builds the dialog right away and registers a
 * page change listener created from the wizard. When the success or error page is shown, back,
 * next and finish are hidden, and cancel becomes the only closing button. Closing the shell after
 * the wizard has asked for a restart first shows an information message.
 */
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
 * Wizard dialog for the license manager wizard with localized button labels.
 */
public class LicenseManagerWizardDialog extends WizardDialog
{
	/** Assertion message used when the wizard is no LicenseManagerWizard */
	private static final String WIZARD_TYPE_ASSERT_MESSAGE = decode("");

	/**
	 * Decodes a string constant with a rotating XOR key
	 */
	private static String decode(String encoded)
	{
		// Each character is XORed with one of five keys picked by its index modulo 5, so the key
		// sequence repeats every five characters. For example, index 7 uses the key of case 2,
		// since 7 % 5 = 2. Interning lets equal results share one instance.
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++)
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 118;
					break;
				case 1:
					key = 68;
					break;
				case 2:
					key = 90;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 92;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Constructor, creates a new instance of this object with the given parent
	 * shell and a wizard instance
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param newWizard
	 *            the wizard instance
	 */
	public LicenseManagerWizardDialog(Shell parentShell, IWizard newWizard)
	{
		super(parentShell, newWizard);
		// create() builds the shell, the button bar and the wizard's pages now. This lets the
		// title update and the listener below work on pages that already exist, because the
		// listener looks up the welcome page in its constructor.
		super.create();
		updateWindowTitle();
		addPageChangedListener(new LicenseWizardPageChangedListener(getWizard()));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.wizard.WizardDialog#createButtonsForButtonBar(org.eclipse
	 * .swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// The base class creates the buttons, so getButton only returns them after this call.
		super.createButtonsForButtonBar(parent);

		Button finishButton = getButton(IDialogConstants.FINISH_ID);
		Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
		Button nextButton = getButton(IDialogConstants.NEXT_ID);
		Button backButton = getButton(IDialogConstants.BACK_ID);

		finishButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
				LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_FINISHBUTTON));
		cancelButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
				LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_CANCELBUTTON));
		nextButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
				LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_NEXTBUTTON));
		backButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
				LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_PREVIOUSBUTTON));

		// localized labels may be longer, therefore calculate the width
		setButtonWidth(finishButton);
		// Each width hint is recomputed because a localized label may be longer than the standard
		// button width.
		setButtonWidth(cancelButton);
		setButtonWidth(nextButton);
		setButtonWidth(backButton);

		// calculate a minimum size according to the modifications
		Point minSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// The minimum size follows the preferred size after the buttons were widened, so the
		// dialog cannot be shrunk until buttons are cut off.
		getShell().setMinimumSize(minSize);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.wizard.WizardDialog#createContents(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	protected Control createContents(Composite parent)
	{
		Control result = super.createContents(parent);
		// Lays out the parent and all of its descendants again, so the width hints set while the
		// buttons were created take effect.
		parent.layout(true, true);
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.WizardDialog#showPage(org.eclipse.jface.wizard
	 * .IWizardPage)
	 */
	@Override
	public void showPage(IWizardPage page)
	{
		// The base class switches the page first, and the button changes below are applied after
		// that.
		super.showPage(page);
		Assert.isTrue(getWizard() instanceof LicenseManagerWizard, WIZARD_TYPE_ASSERT_MESSAGE);

		Button finishButton = getButton(IDialogConstants.FINISH_ID);
		Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
		Button nextButton = getButton(IDialogConstants.NEXT_ID);
		Button backButton = getButton(IDialogConstants.BACK_ID);

		boolean isRestartNeeded = ((LicenseManagerWizard) getWizard()).isRestartNeeded();

		if (page instanceof SuccessfulPage)
		{
			backButton.setVisible(false);
			nextButton.setVisible(false);
			finishButton.setVisible(false);
			// The cancel button keeps its cancel id, so pressing it closes the dialog through the
			// normal cancel path whatever its label says.
			Button okButton = cancelButton;

			if (isRestartNeeded)
			{
				okButton.setText(CoreUIPlugin.getDefault().getResourceString(
						GlobalResourceKeys.BUTTON_RESTART_TOOL_RESOURCE_KEY));
				// With a restart pending, the button is labelled for restarting the tool and gets
				// the focus.
				okButton.setFocus();
			}
			else
			{
				okButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
						LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_OKBUTTON));
			}

			((SuccessfulPage) page).refresh();
		}
		else if (page instanceof ErrorPage)
		{
			backButton.setVisible(false);
			nextButton.setVisible(false);
			finishButton.setVisible(false);

			cancelButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
					LicenseManagementUIResourceKeys.KEY_WIZARD_DIALOG_OKBUTTON));
		}

		// Labels may have changed above, so widths, minimum size and shell size are computed
		// again; updateSize makes the shell larger if the new minimum needs it.
		setButtonWidth(finishButton);
		setButtonWidth(cancelButton);
		setButtonWidth(nextButton);
		setButtonWidth(backButton);

		// calculate a minimum size according to the modifications
		Point minSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		getShell().setMinimumSize(minSize);
		updateSize();
	}

	/**
	 * Adapt width of given button according to default width and with of the
	 * display content
	 * 
	 * @param button
	 *            the button to adapt
	 */
	private void setButtonWidth(Button button)
	{
		Object layoutData = button.getLayoutData();
		if (layoutData instanceof GridData)
		{
			GridData d = (GridData) layoutData;
			// The hint is the larger of the standard button width, converted from dialog units,
			// and the button's preferred width. For example, if the standard width converts to 75
			// pixels and the label needs 90, the hint becomes 90. Layout data that is not GridData
			// is left unchanged.
			d.widthHint = Math.max(convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH), button.computeSize(
					SWT.DEFAULT, SWT.DEFAULT, true).x);
		}
	}

	@Override
	protected void handleShellCloseEvent()
	{
		// The wizard is cast to LicenseManagerWizard here, and the restart notice is shown before
		// the base class closes the shell.
		if (((LicenseManagerWizard) getWizard()).isRestartNeeded())
		{
			UserInteractionDialog.openInformation(CoreUIPlugin.getDefault().getResourceString(
					CoreUIResourceKeys.KEY_RESTARTTOOL_DIALOGMESSAGE));
		}

		super.handleShellCloseEvent();
	}

}
