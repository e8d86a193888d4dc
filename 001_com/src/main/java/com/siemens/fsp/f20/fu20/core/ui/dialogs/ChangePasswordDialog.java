/*
 * Shows a modal-style dialog with three masked fields (current, new and retyped password) and, on
 * OK, validates them through the supplied PasswordManager before storing the new password for one
 * user id. The manager and user id are fixed at construction; the text fields are created in
 * createDialogArea and read only in okPressed. The OK handler applies its checks in a fixed order,
 * shows exactly one message box with the outcome, and then closes the dialog on every path,
 * successful or not. Sizing, shell style and settings storage are inherited from BaseDialog.
 */
package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.turia.security.passwordmanager.PasswordManager;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for changing the password of a user
 */
public class ChangePasswordDialog extends BaseDialog {
    /**
     * Passed to the password manager's check as an alternative to the typed current password, so
     * either match lets the change proceed.
     */
    private static final String EMPTY_PASSWORD = "";
    /**
     * Old password
     */
    private Text _oldPassword = null;
    /**
     * New password
     */
    private Text _newPassword = null;
    /**
     * Retyped password
     */
    private Text _retypedPassword = null;
    // Password manager used to check and set the password
    private PasswordManager _passwordMgr = null;

    /**
     * the user id for whom the password shall be changed
     */
    private int _userId = -1;
    /**
     * Section name under which BaseDialog.getDialogBoundsSettings finds or creates this dialog's
     * stored settings.
     */
    private static final String CHANGE_PASSWORD_DIALOG_SETTING_ID = "ChangePasswordDialogSettingId";

    /**
     * Creates the dialog on the active shell
     *
     * @param pwMgr
     *            password manager used to check and set the password
     * @param userId
     *            the user id for whom the password shall be changed
     */
    public ChangePasswordDialog(final PasswordManager pwMgr, final int userId) {
        // The parent is whatever shell is active at construction time; the Shell-based BaseDialog
        // constructor also applies SHELL_TRIM and remembers this shell so open() can force it
        // active.
        super(Display.getDefault().getActiveShell());
        _passwordMgr = pwMgr;
        _userId = userId;
    }

    @Override
    protected void configureShell(final Shell shell) {
        super.configureShell(shell);
        shell.setText(CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.KEY_CHG_PW_DIALOG));
        // The dialog borrows the icon of the active workbench window's shell.
        shell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
    }

    @Override
    protected Control createDialogArea(final Composite parent) {
        Composite composite = (Composite)super.createDialogArea(parent);
        // Switching the inherited layout to two columns makes each label land left of the text
        // field created right after it.
        GridLayoutFactory.createFrom((GridLayout)composite.getLayout()).numColumns(2)
                .applyTo(composite);
        // Label for current password
        Label label = new Label(composite, SWT.RIGHT);
        label.setText(CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.KEY_PW_LABEL_CURRENT));
        // PASSWORD masks the typed characters and SINGLE keeps the field to one line.
        _oldPassword = new Text(composite, SWT.PASSWORD | SWT.SINGLE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false)
                .applyTo(_oldPassword);
        // Label for new password
        label = new Label(composite, SWT.RIGHT);
        label.setText(CoreUIPlugin.getDefault()
                .getResourceString(CoreUIResourceKeys.KEY_PW_LABEL_NEW));
        _newPassword = new Text(composite, SWT.PASSWORD | SWT.SINGLE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false)
                .applyTo(_newPassword);
        // Label for retyped password
        label = new Label(composite, SWT.RIGHT);
        label.setText(CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.KEY_PW_LABEL_RETYPE));
        _retypedPassword = new Text(composite, SWT.PASSWORD | SWT.SINGLE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false)
                .applyTo(_retypedPassword);
        return composite;
    }

    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        // Create an ok button
        createButton(parent, IDialogConstants.OK_ID, CoreUIPlugin.getDefault().getResourceString(
                GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY), true);
        // Create a cancel button
        createButton(
                parent,
                IDialogConstants.CANCEL_ID,
                CoreUIPlugin.getDefault().getResourceString(
                        GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);
        // Called after the buttons exist so the computed preferred size includes the button bar;
        // optimizeSize then moves and clamps the shell to fit the primary monitor's client area.
        changeSize();
    }

    @Override
    protected void okPressed() {
        MessageBox msgBox = new MessageBox(Display.getDefault().getActiveShell());
        String message;
        // Policy is checked first, so a new password that fails the policy reports the policy
        // message even when the current password is also wrong.
        if (_passwordMgr.isPasswordValidAgainstPolicy(_newPassword.getText())) {
            // check for empty password (disabled login is allowed too)
            if (_passwordMgr.check(_userId, EMPTY_PASSWORD)
                    || _passwordMgr.check(_userId, _oldPassword.getText())) {
                // Reached only after the current password was accepted; String.equals compares
                // exactly, so "Abc" and "abc" count as a mismatch.
                if (_retypedPassword.getText().equals(_newPassword.getText())) {
                    message = CoreUIPlugin.getDefault().getResourceString(
                            CoreUIResourceKeys.KEY_CHG_SUCC);
                    // The only place the password is stored, reached only when policy, current
                    // password and retype checks all pass.
                    _passwordMgr.setPassword(_userId, _newPassword.getText());
                } else {
                    message = CoreUIPlugin.getDefault().getResourceString(
                            CoreUIResourceKeys.KEY_RETYPE_MISMATCH);
                }
            } else {
                message = CoreUIPlugin.getDefault().getResourceString(
                        CoreUIResourceKeys.KEY_WRONG_PW);
            }
        } else {
            message = CoreUIPlugin.getDefault().getResourceString(
                    CoreUIResourceKeys.KEY_INVALID_AGAINST_POLICY_PW);
        }
        // show message to user
        msgBox.setMessage(message);
        // SWT MessageBox.open blocks until the user dismisses it, so close() below runs only
        // afterwards and ends the dialog whatever the outcome.
        msgBox.open();
        // close dialog
        close();
    }

    @Override
    protected String getExtendedCycleViewHandlerId() {
        // Returning null makes BaseDialog.configureShell skip registering the shell for cycling.
        return null;
    }

    @Override
    protected String getDialogSettingsSectionId() {
        return CHANGE_PASSWORD_DIALOG_SETTING_ID;
    }
}
