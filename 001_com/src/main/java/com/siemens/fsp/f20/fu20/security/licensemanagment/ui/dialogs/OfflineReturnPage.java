/*
 * Wizard page for the offline return of licenses. It shows only a centered message in a one-column
 * group and is always complete. Its execute method runs a ReturnLicensesRunnable under a busy
 * cursor. The success flag and the action status are cleared before the run and read after it.
 * Together with LicenseMainPage.controlFlag, they decide whether a restart is needed and what
 * execute returns. Title, description, table title and messages all come from the plugin's
 * resource strings.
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
 * Page of the license wizard for the offline return of licenses.
 */
public class OfflineReturnPage extends LicenseMainPage {

    /**
     * Page name passed to the superclass constructor; it is set once by the static initializer
     * below.
     */
    public static final String NAME;

    // Decodes the page name.
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The XOR key cycles through five values by position: index 6 gives 6 % 5 = 1, so key
            // 115.
            switch (i % 5) {
            case 0:
                key = 108;
                break;
            case 1:
                key = 115;
                break;
            case 2:
                key = 124;
                break;
            case 3:
                key = 97;
                break;
            default:
                key = 54;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        NAME = new String(chars).intern();
    }

    /**
     * Initializes the page.
     */
    public OfflineReturnPage() {
        super(OfflineReturnPage.NAME);

        setTitle(LicenseManagmentUIPlugin.getDefault()
        	.getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_OFFLINERETURNPAGE_TITLE));
        setDescription(LicenseManagmentUIPlugin.getDefault().getResourceString(
        	LicenseManagementUIResourceKeys.KEY_WIZARD_OFFLINERETURNPAGE_DESCRIPTION));
        setTableTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(
        	LicenseManagementUIResourceKeys.KEY_WIZARD_OFFLINERETURNPAGE_TABLETITLE));

        // The page is marked complete from the start, and the override of isPageComplete below
        // returns true regardless of this flag.
        setPageComplete(true);
    }

    @Override
    public void createControl(Composite parent, Group clientArea) {

        GridLayoutFactory groupLayout = GridLayoutFactory.swtDefaults();

        // A single column holds only the message label, which grabs the spare width and is
        // centered in it.
        groupLayout.numColumns(1).equalWidth(true).margins(20, 20).applyTo(clientArea);

        clientArea.setText("");

        Label warningLabel = new Label(clientArea, SWT.NONE);
        warningLabel.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_OFFLINERETURNPAGE_GROUP_MESSAGE));
        GridDataFactory warningLabelDataFactory = GridDataFactory.swtDefaults();
        warningLabelDataFactory.align(SWT.CENTER, SWT.CENTER).grab(true, false).applyTo(warningLabel);
    }

    /**
     * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
     */
    public IWizardPage getNextPage() {
        // A null next page means the wizard offers no page after this one.
        return null;
    }

    @Override
    public boolean isPageComplete() {
        return true;
    }

    @Override
    public String getErrorDetailMessage() {
        return LicenseManagmentUIPlugin.getDefault()
        	.getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ERRORPAGE_MESSAGE_RETURN);
    }

    @Override
    public boolean execute(LicenseManagerWizard wizard) {
        boolean controlFlag = LicenseMainPage.controlFlag;

        // The success flag and status are cleared first, so a result from an earlier execute is
        // not reported again.
        setActionSuccessful(false);

        setActionStatus(null);

        // showWhile runs the runnable on the calling thread with a busy cursor, so the success
        // check below sees the outcome of this run.
        BusyIndicator.showWhile(getShell().getDisplay(), new ReturnLicensesRunnable(this, wizard));

        // A restart is flagged only after a successful return, and then only if controlFlag is set
        // or the action status asks for one.
        setRestartNeeded(isActionSuccessful() && (controlFlag || getActionStatus().isRestartNeeded()));

        return isActionSuccessful();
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

}
