package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog is used to request a username and a password from the user.
 */
public class PasswordLoginDialog extends BaseDialog
{

    private static final String PASSWORD_LOGIN_DIALOG_SETTING_ID = "PasswordLoginDialogSettingId";

    /**
     * Passed both to the sub title label and to the login composite, where it decides whether the
     * 'Remember password' check box exists.
     */
    private final int _style;

    /**
     * These defaults keep the getters from returning null when the dialog is cancelled or never
     * opened.
     */
    private String _username = PasswordLoginComposite.DEFAULT_TEXT;

    private String _password = PasswordLoginComposite.DEFAULT_TEXT;

    private boolean _rememberPassword = PasswordLoginComposite.DEFAULT_REMEMBER_PASSWORD;

    /**
     * Resolved at construction; setTitle only takes effect if it is called before open, because
     * the shell text is set in createDialogArea.
     */
    private String _title = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_PASSWORD_LOGIN_DIALOG_TITLE);
    
    /**
     * Read only in createDialogArea, so a sub title set after open is not shown.
     */
    private String _subTitle = null;

    private PasswordLoginComposite _passwordLoginComposite;

    /**
     * The listener to the textPassword modify events.
     */
    private final class PasswordLoginModifyListener implements ModifyListener
    {
        public void modifyText(ModifyEvent e)
        {
            // OK is enabled only when both fields contain a non-whitespace character; the stored
            // values are still returned untrimmed.
            boolean enable = _passwordLoginComposite.getTextPassword().getText().trim().length() != 0 && _passwordLoginComposite.getTextUsername().getText().trim().length() !=0;
            getButton(IDialogConstants.OK_ID).setEnabled(enable);
        }
    }

    /**
     * The constructor of PasswordLoginDialog.
     * <p>
     * 
     * @param parentShell
     *        The parent shell of this.
     */
    public PasswordLoginDialog(Shell parentShell, int style)
    {
        super(parentShell);
        _style = style;
        // Must be set before the shell is created, which is why it is done in the constructor.
        setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE);
    }

    @Override
    protected void buttonPressed(int buttonId)
    {
        // Values are copied only on OK and before super closes the dialog and disposes the
        // widgets; Cancel keeps the previously set values.
        if (buttonId == IDialogConstants.OK_ID && _passwordLoginComposite != null)
        {
            _username = _passwordLoginComposite.getUsernameText();
            _password = _passwordLoginComposite.getPasswordText();
            _rememberPassword = _passwordLoginComposite.isRememberPassword();
        }

        super.buttonPressed(buttonId);
    }

    @Override
    protected Control createButtonBar(Composite parent)
    {
        Control control = super.createButtonBar(parent);
        changeSize();
        return control;
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite composite = null;

        composite = new Composite(parent,SWT.NONE);
        applyDialogFont(composite);

        // Both margins use horizontal dialog units, 7 DLUs each.
        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).margins(convertHorizontalDLUsToPixels(7),
                convertHorizontalDLUsToPixels(7)).applyTo(composite);
        GridDataFactory.swtDefaults().align(SWT.FILL,SWT.CENTER).grab(true,false).applyTo(composite);

        // if a non empty sub title was set show it
        if (_subTitle != null && _subTitle.trim().length() > 0){
            
            // The label takes the same style bits that are passed to the login composite.
            Label subTitleLabel = new Label (composite, _style);
            GridDataFactory.swtDefaults().align(SWT.FILL,SWT.CENTER).grab(true,false).applyTo(subTitleLabel);
            subTitleLabel.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_RED));
            subTitleLabel.setText(_subTitle);
            subTitleLabel.setVisible(true);            
        }
          

        _passwordLoginComposite = new PasswordLoginComposite(composite,_style);
        GridDataFactory.swtDefaults().align(SWT.FILL,SWT.CENTER).grab(true,false).applyTo(_passwordLoginComposite);
        // Values set through the setters before open are stored in the fields and copied into the
        // widgets here.
        _passwordLoginComposite.setUsernameText(_username);
        _passwordLoginComposite.setPasswordText(_password);
        _passwordLoginComposite.setRememberPassword(_rememberPassword);
        // Each field gets its own listener, and each listener re-evaluates both fields.
        _passwordLoginComposite.getTextPassword().addModifyListener(new PasswordLoginModifyListener());
        _passwordLoginComposite.getTextUsername().addModifyListener(new PasswordLoginModifyListener());
        // set dialog title
        getShell().setText(_title);
        return composite;
    }

    /**
     * Returns the password from the password text field. Never null but maybe empty.
     * <p>
     * 
     * @return Current text of the password text field.
     */
    public String getPassword()
    {
        return _password;
    }

    /**
     * Returns the state of the 'Remember password' button.
     * 
     * @return true if the 'Remember password' button is checked, false otherwise.
     */
    public boolean isRememberPassword()
    {
        return _rememberPassword;
    }

    /**
     * Returns the username from the username text field. Never null but maybe empty.
     * <p>
     * 
     * @return Current text of the username text field.
     */
    public String getUsername()
    {
        return _username;
    }

    /**
     * Sets the username of the password login part.
     * 
     * @param username
     *        Text to be set.
     */
    public void setUsernameText(String username)
    {
        // Null is ignored and the previous value is kept, so getUsername never returns null.
        if (username != null)
        {
            _username = username;
            if (_passwordLoginComposite != null)
                _passwordLoginComposite.setUsernameText(username);
        }
    }

    /**
     * Sets the password of the password text field.
     * 
     * @param password
     *        Password to be set.
     */
    public void setPasswordText(String password)
    {
        // Null is ignored here too, so getPassword never returns null.
        if (password != null)
        {
            _password = password;
            if (_passwordLoginComposite != null)
                _passwordLoginComposite.setPasswordText(password);
        }
    }

    /**
     * Controls the selection state of the 'Remember password' button. This will have an effect only if the dialog
     * shows the 'Remember password' button.
     * 
     * @param rememberPassword
     *        If true, select 'Remember password' button, otherwise unselect it.
     */
    public void setRememberPassword(boolean rememberPassword)
    {
        _rememberPassword = rememberPassword;
        if (_passwordLoginComposite != null)
            _passwordLoginComposite.setRememberPassword(rememberPassword);
    }

    /**
     * Sets the title of the dialog. Default title is defined by the resource file.
     * 
     * @param shellTitle
     *        Title to be used.
     */
    public void setTitle(final String shellTitle)
    {
        _title = shellTitle;
    }

    /**
     * Sets the sub title of the dialog.
     * 
     * @param subTitle
     *            sub title to be used
     */
    public void setSubTitle(final String subTitle)
    {
        _subTitle = subTitle;
    }
    
    @Override
    protected String getExtendedCycleViewHandlerId()
    {
        return null;
    }

    @Override
    protected String getDialogSettingsSectionId()
    {
        return PASSWORD_LOGIN_DIALOG_SETTING_ID;
    }
}
