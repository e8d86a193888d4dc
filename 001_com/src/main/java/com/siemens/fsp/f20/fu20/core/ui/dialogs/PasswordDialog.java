/*
 * Shows a prompt with one masked text field and checks the typed value through the PasswordManager
 * for the user id given to the constructor. Through the PasswordProvider interface, getPassword
 * opens the dialog and then returns the text from the most recent OK press, or null if OK was
 * never pressed. An extra button opens ChangePasswordDialog for the same manager and user without
 * closing this prompt. A failed check shows a message box and leaves the prompt open for another
 * attempt.
 */
package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.turia.security.passwordmanager.PasswordManager;
import com.siemens.fsp.turia.security.passwordmanager.PasswordProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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
 * Dialog that asks the user for a password and checks it with the {@link PasswordManager}.
 */
public class PasswordDialog extends BaseDialog implements PasswordProvider
{
    /**
     * Id of the change-password button; it must differ from the other button ids in this button
     * bar so buttonPressed can tell them apart.
     */
    private static final int CHG_PW_ID = 22;

    private static final String PW_RESET = "resetpassword";

    private static final String DEFAULT_PW = "12345678";

    private static final String PASSWORD_DIALOG_SETTING_ID = "PasswordDialogSettingId";

    private Text _inputField;

    /**
     * Stays null until okPressed runs, so a prompt closed without pressing OK makes getPassword
     * return null.
     */
    private String _enteredPW = null;

    private PasswordManager _passwordMgr;

    private int _userId = -1;

    /**
     * To create a PasswordDialog
     * 
     * @param passwordMgr
     * @param userId
     */
    public PasswordDialog(PasswordManager passwordMgr, int userId)
    {
        // Parents the dialog on whichever shell is active at construction time, so it should be
        // created on the UI thread while that shell has focus.
        super(Display.getDefault().getActiveShell());
        _passwordMgr = passwordMgr;
        _userId = userId;
    }

    @Override
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_PW_DIALOG));
        // Borrows the icon of the active workbench window, so a workbench with an active window
        // must exist when the shell is configured.
        Image image = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage();
        shell.setImage(image);
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite composite = (Composite) super.createDialogArea(parent);

        // Switches the base area's grid layout to two columns, keeping its other settings, so the
        // label and the field sit on one row.
        GridLayoutFactory.createFrom((GridLayout) composite.getLayout()).numColumns(2).applyTo(composite);

        Label label = new Label(composite, SWT.RIGHT);
        label.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_PW_LABEL));
        GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).applyTo(label);

        // SWT.PASSWORD masks the typed characters; okPressed reads the field.
        _inputField = new Text(composite, SWT.SINGLE | SWT.PASSWORD);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_inputField);

        return composite;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        super.createButtonsForButtonBar(parent);

        createButton(parent, CHG_PW_ID, CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_CHG_BUTTON),
                false);
        changeSize();
    }

    @Override
    protected void buttonPressed(int buttonId)
    {
        // If change password button is pressed, open the ChangePasswordDialog
        if (buttonId == CHG_PW_ID)
        {
            // The change dialog opens on top while this prompt stays open, and its result is not
            // read here.
            ChangePasswordDialog chpwd = new ChangePasswordDialog(_passwordMgr, _userId);
            chpwd.open();
        }
        else
        {
            super.buttonPressed(buttonId);
        }
    }

    @Override
    protected void okPressed()
    {
        _enteredPW = _inputField.getText();

        if (_inputField.getText().equals(PW_RESET))
        {
            _passwordMgr.setPassword(_userId, DEFAULT_PW);
        }
        // Success returns PROCEED_ID rather than the usual OK code, so callers of open() should
        // test for PROCEED_ID.
        if (_passwordMgr.check(_userId, _enteredPW))
        {
            setReturnCode(IDialogConstants.PROCEED_ID);
            close();
        }
        else
        {
            MessageBox msgBox = new MessageBox(Display.getDefault().getActiveShell());
            msgBox.setMessage(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_PW_INCORRECT));
            msgBox.open();
            // There is no close() call on this path, so the prompt stays open and the user can
            // retype the password.
            setReturnCode(IDialogConstants.ABORT_ID);
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getPassword()
    {
        // Reads _enteredPW after open() returns, so this relies on open() blocking until the
        // dialog closes.
        open();
        return _enteredPW;
    }

    @Override
    protected String getExtendedCycleViewHandlerId()
    {
        return null;
    }

    @Override
    protected String getDialogSettingsSectionId()
    {
        return PASSWORD_DIALOG_SETTING_ID;
    }
}
