package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This composite contains a username and password text field.
 */
public class PasswordLoginComposite extends Composite
{

    /**
     * The username field, the password field and the check box share this 40 px indent so that
     * they line up in the second column.
     */
    private static final int HORRIZONTAL_INDENT = 40;

    private static final int DEFAULT_MIN = 0;

    private static final int MIN_WIDTH = 10;

    private static final int TEXT_PASSWORD_HORRIZONTAL_INDENT = 40;

    private static final int DEFAULT_INDENT = 0;

    private static final int TEXT_USERNAME_HORRIZONTAL_INDENT = 40;

    private static final int COLS_NUM = 2;

    private static final int VERTICAL_SPACING = 15;

    private static final int HORRIZONTAL_SPACING = 20;

    /**
     * Default value of text.
     */
    public static final String DEFAULT_TEXT = "";

    /**
     * Default value of rememberPassword
     */
    public static final boolean DEFAULT_REMEMBER_PASSWORD = false;

    private Text _textUsername;

    private Text _textPassword;

    private Button _checkbuttonRememberPassword;

    public PasswordLoginComposite(Composite parent, int style)
    {
        super(parent,style);
        // The same style value decides whether the 'Remember password' check box is created.
        initialize(style);
    }

    private void initialize(int style)
    {
        Label label = null;
        // Two columns, each label followed by its field; zero margins let the enclosing
        // composite's margins decide the outer spacing.
        GridLayoutFactory.swtDefaults().numColumns(COLS_NUM).equalWidth(false).spacing(HORRIZONTAL_SPACING,VERTICAL_SPACING).margins(0,0).applyTo(this);

        label = new Label(this,SWT.NONE);
        label.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.DIALOGS_USERNAME_LOGIN_TEXT));
        GridDataFactory.swtDefaults().align(SWT.LEFT,SWT.CENTER).applyTo(label);

        _textUsername = new Text(this,SWT.SINGLE | SWT.BORDER);
        GridDataFactory.swtDefaults().align(SWT.FILL,SWT.CENTER).grab(true,false).indent(TEXT_USERNAME_HORRIZONTAL_INDENT,DEFAULT_INDENT).applyTo(_textUsername);

        label = new Label(this,SWT.NONE);
        label.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.DIALOGS_PASSWORD_LOGIN_TEXT));
        GridDataFactory.swtDefaults().align(SWT.LEFT,SWT.CENTER).applyTo(label);

        _textPassword = new Text(this,SWT.PASSWORD | SWT.SINGLE | SWT.BORDER);
        // The minimum width of 10 keeps the password field from collapsing completely when the
        // shell is shrunk.
        GridDataFactory.swtDefaults().align(SWT.FILL,SWT.CENTER).grab(true,false).indent(TEXT_PASSWORD_HORRIZONTAL_INDENT,DEFAULT_INDENT).
                        minSize(MIN_WIDTH,DEFAULT_MIN).applyTo(_textPassword);

        // the 'Remember password' check box is only shown for style 8192
        if (style == 8192){
            // An invisible placeholder fills the first column so that the check box lands in the
            // second column, under the text fields.
            label = new Label(this,SWT.NONE);
            label.setVisible(false);
            // This field stays null for every other style, which is why each accessor for it
            // checks for null first.
            _checkbuttonRememberPassword = new Button(this,SWT.LEFT | SWT.CHECK);
            _checkbuttonRememberPassword.setText(CoreUIPlugin.getDefault().getResourceString(
                            "dialogs.passwordlogin.text.rememberpassword"));
            GridDataFactory.swtDefaults().align(SWT.LEFT,SWT.CENTER).indent(HORRIZONTAL_INDENT,DEFAULT_INDENT).applyTo(_checkbuttonRememberPassword);

        }
    }

    /**
     * This method is used to know the state of the checkbox 'Remember password'.
     * 
     * @return true if the check box is selected, false otherwise.
     */
    public boolean isRememberPassword()
    {
        // Without the check box this reports false, the same as DEFAULT_REMEMBER_PASSWORD.
        if (_checkbuttonRememberPassword != null)
            return _checkbuttonRememberPassword.getSelection();
        return false;
    }

    /**
     * Returns the actual text of the text field containing the entered password.
     * 
     * @return The current text of the text field containing the entered password. If the text field is null, return {@link #DEFAULT_TEXT}
     */
    public String getPasswordText()
    {
        if (_textPassword != null)
            return _textPassword.getText();
        return DEFAULT_TEXT;
    }

    /**
     * Returns the text field containing the username.
     * 
     * @return Text field containing the username. Null if not set.
     */
    public Text getTextUsername()
    {
        return _textUsername;
    }

    /**
     * Returns the text field containing the password.
     * 
     * @return Text field containing the password. Null if not set.
     */
    public Text getTextPassword()
    {
        return _textPassword;
    }

    /**
     * Returns the username.
     * 
     * @return the username text. If the text field is null, return {@link #DEFAULT_TEXT}
     */
    public String getUsernameText()
    {
        if (_textUsername != null)
            return _textUsername.getText();
        return DEFAULT_TEXT;
    }

    /**
     * Sets the username, if the username text field exists.
     * 
     * @param username
     *        This is the default username that can be set
     */
    public void setUsernameText(String username)
    {
        // A null username is passed straight to Text.setText, which rejects it;
        // PasswordLoginDialog filters out null before calling this.
        if (_textUsername != null)
            _textUsername.setText(username);
    }

    /**
     * Sets the username text field as the focused widget in the PasswordLoginDialog.
     */
    public void setUsernameFocus()
    {
        if (_textUsername != null)
        {
            _textUsername.setFocus();
            // Selecting the prefilled name means that typing replaces it instead of appending to
            // it.
            _textUsername.selectAll();
        }
    }

    /**
     * Sets the password of the text field containing the entered password, if the text field exists.
     * 
     * @param password
     *        text to be set in the text field.
     */
    public void setPasswordText(String password)
    {
        // As with the username, a null password is passed to Text.setText, which rejects it.
        if (_textPassword != null)
            _textPassword.setText(password);
    }

    /**
     * Controls the selection state of the 'Remember password' button.
     * 
     * @param rememberPassword
     *        if true, select 'Remember password' button, otherwise unselect it.
     */
    public void setRememberPassword(boolean rememberPassword)
    {
        if (_checkbuttonRememberPassword != null)
            _checkbuttonRememberPassword.setSelection(rememberPassword);
    }

    /**
     * Enables or disables the 'Remember password' button.
     * 
     * @param enabled
     *        enable 'Remember password' button if true, otherwise disable it.
     */
    public void enableRememberPassword(boolean enabled)
    {
        if (_checkbuttonRememberPassword != null)
            _checkbuttonRememberPassword.setEnabled(enabled);
    }

}
