/*
 * Shows the license table in a modal, resizable dialog that has a single OK button. The title is
 * either passed in or read from the plugin's resources, and it is applied when the shell is
 * configured. The dialog area is a one-column grid holding a LicenseInfoComposite that stretches
 * with the dialog. The settings section id is built once by a static initializer and returned to
 * BaseDialog.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * This class implements a dialog window to display current license information
 */
public class LicenseInfoDialog extends BaseDialog {

    /**
     * Stored by the constructor and read only in configureShell, which runs later when the shell
     * is created.
     */
    private String title;

    private static final String dialogSettingsSectionId;

    // Decodes the dialog settings section id
    static {
        char[] chars = "".toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 5) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 79;
                    break;
            }
            chars[pos] ^= key;
        }
        dialogSettingsSectionId = new String(chars).intern();
    }

    /**
     * Constructor of this class
     * 
     * @param parentShell
     *            The parent Shell containing this dialog
     */
    public LicenseInfoDialog(Shell parentShell) {
        // Delegates with the default shell title from the plugin's resource strings.
        this(parentShell, LicenseManagmentUIPlugin.getDefault().getResourceString(
                LicenseManagementUIResourceKeys.KEY_DEFAULT_SHELL_TITLE));
    }

    /**
     * Constructor of this class
     * 
     * @param parentShell
     *            The parent Shell containing this dialog
     * @param title
     *            The title to be displayed in the shell containing the dialog
     */
    public LicenseInfoDialog(Shell parentShell, String title) {
        super(parentShell);
        int style = 0;
        // The style is set before the shell exists; the border, modality, dialog trim and resize
        // flags together replace the initial 0.
        style = SWT.BORDER | SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE;
        setShellStyle(style);
        this.title = title;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // OK is the only button and is the default one, so pressing Enter closes the dialog.
        createButton(parent, IDialogConstants.OK_ID, LicenseManagmentUIPlugin.getDefault().getResourceString(
                GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY), true);

        // Runs only after the button bar has been filled, so changeSize sees the finished button
        // row.
        changeSize();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell newShell) {
        // The stored title is set on the new shell before the superclass configuration runs.
        newShell.setText(title);
        super.configureShell(newShell);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(true).applyTo(composite);
        // Fill alignment plus grab on both axes lets the area, and the table inside it, grow when
        // the dialog is resized.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(composite);

        LicenseInfoComposite licenseInfoComposite = new LicenseInfoComposite(composite, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(licenseInfoComposite);
        return composite;
    }

    /*
     * (non-Javadoc)
     * 
     * @see BaseDialog#getExtendedCycleViewHandlerId()
     */
    @Override
    protected String getExtendedCycleViewHandlerId() {
        // Returning null means no extended cycle view handler id is given to BaseDialog.
        return null;
    }

    @Override
    protected String getDialogSettingsSectionId() {
        return dialogSettingsSectionId;
    }
}
