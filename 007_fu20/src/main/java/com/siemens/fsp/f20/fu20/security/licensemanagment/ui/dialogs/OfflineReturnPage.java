/*
 * Offers an offline license return page that shows only a centred message and is always complete.
 * It has no following page. When execute is called, it clears the earlier outcome and runs
 * GetCompiledDataProcess under a busy cursor through ReturnRunnable, which stores the result via
 * setActionSuccessful. execute then reads that flag back to choose the return value and whether a
 * restart is needed.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * A page that performs the offline return of licenses.
 *
 */
public class OfflineReturnPage extends LicenseMainPage {

	// The name is stored masked and unmasked when the class is loaded.
	public static final String NAME = unmask(""); //$NON-NLS-1$

	public OfflineReturnPage() {
		super(NAME);
		setTitle(LicenseManagmentUIPlugin.getDefault()
				.getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_OFFLINERETURNPAGE_TITLE));
		setDescription(LicenseManagmentUIPlugin.getDefault()
				.getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_OFFLINERETURNPAGE_DESCRIPTION));
		setTableTitle(LicenseManagmentUIPlugin.getDefault()
				.getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_OFFLINERETURNPAGE_TABLETITLE));
		// Matches the isPageComplete override, which always returns true, so the wizard can finish
		// without user input.
		setPageComplete(true);
	}

	@Override
	public void createControl(Composite contentArea, Group mainGroup) {
		// Uses a single column holding one label, and clears the group's caption.
		GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(true).margins(20, 20).applyTo(mainGroup);
		mainGroup.setText("");
		Label labelLicensesList = new Label(mainGroup, SWT.NONE);
		labelLicensesList.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
				LicenseManagementUIResourceKeys.KEY_WIZARD_OFFLINERETURNPAGE_GROUP_MESSAGE));
		GridDataFactory.swtDefaults().align(SWT.CENTER, SWT.CENTER).grab(true, false).applyTo(labelLicensesList);
	}

	@Override
	public IWizardPage getNextPage() {

		return null;
	}

	@Override
	public boolean isPageComplete() {
		return true;
	}

	@Override
	public boolean execute(LicenseManagerWizard wizard) {
		// Resetting success and status first keeps a result from an earlier run from being
		// reported if the process does not set them.
		setActionSuccessful(false);
		setActionStatus(null);
		BusyIndicator.showWhile(getShell().getDisplay(), new ReturnRunnable(this, wizard));
		// Restart is taken from the action status only when the return succeeded; otherwise it is
		// cleared.
		setRestartNeeded(isActionSuccessful() ? getActionStatus().isRestartNeeded() : false);
		return isActionSuccessful();
	}

	/**
	 * run executes on the UI thread, because BusyIndicator.showWhile calls it synchronously, and
	 * writes its result into the outer page's action-success flag.
	 */
	private class ReturnRunnable implements Runnable {
		LicenseManagerWizard wizard;
		OfflineReturnPage offlineReturnPage;

		public ReturnRunnable(OfflineReturnPage offlineReturnPage, LicenseManagerWizard w) {
			this.offlineReturnPage = offlineReturnPage;
			wizard = w;
		}

		@Override
		public void run() {
			setActionSuccessful(GetCompiledDataProcess.get(wizard));
		}
	}

	@Override
	public String getErrorDetailMessage() {
		return LicenseManagmentUIPlugin.getDefault()
				.getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ERRORPAGE_MESSAGE_RETURN);
	}

	@Override
	public String getSuccessMessage() {
		return LicenseManagmentUIPlugin.getDefault()
				.getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_DESCRIPTION_RETURN);
	}

	@Override
	public String getCancelMessage() {
		return LicenseManagmentUIPlugin.getDefault()
				.getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_RETURN_CANCELLED);
	}

	/**
	 * Works like the unmask in OfflineRetrievePage but takes a String and cycles through its own
	 * five keys; index 6 gives 6 % 5 = 1 and so uses key 55.
	 */
	private static String unmask(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 110;
				break;
			case 1:
				key = 55;
				break;
			case 2:
				key = 43;
				break;
			case 3:
				key = 103;
				break;
			default:
				key = 113;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
