/*
 * Shows a preference page with an LRC server URL field, kept in the instance-scope preference
 * store, and username and password text fields, kept in the user crypto store. init loads stored
 * credentials into the username and password fields before createFieldEditors builds the widgets
 * and copies the values in. performOk writes the trimmed text back, or removes both entries when
 * either is blank. The static counter, raised in the constructor while
 * IdentityServicesUIPlugin.restartPending is set, changes how init loads credentials and stops
 * saveCredentials from writing; createFieldEditors flips restartPending whenever counter is
 * nonzero.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.security.identityservices.ui.plugin.IdentityServicesUIPlugin;
import com.siemens.fsp.f20.fu20.security.identityservices.ui.plugin.SecurityIdentityServiceUIResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * A <code>FieldEditorPreferencePageWithRestartButton</code> for the LRC server URL and its authentication credentials.
 * 
 */
public class LRCServerPreferencePage extends FieldEditorPreferencePageWithRestartButton implements IWorkbenchPreferencePage {

    /**
     * Built at class initialization from whatever IdentityServicesUIPlugin.getDefault returns at
     * that moment, which is null unless the plugin has already started.
     */
    private static final Log               log          = LogFactory.getLog(IdentityServicesUIPlugin.getDefault(),
                                                                LRCServerPreferencePage.class);
    private static final String            errorMessage = decode("");
    /**
     * Index 0 and 1 are the crypto store keys for the password and username, index 2 is the
     * message logged when init fails, and index 3 is the preference key of the URL field editor.
     */
    private static final String[]          cryptoKeys   = {
            decode(""),
            decode(""),
            decode(""),
            decode("") };

    /**
     * Filled by init and copied into the text fields by createFieldEditors; they stay empty when
     * init loads nothing.
     */
    private String                         username     = "";
    private String                         password     = "";

    private Text                           usernameText;
    private Text                           passwordText;
    /**
     * Each constructor that runs while a restart is pending increments this shared value. While it
     * is nonzero, init skips the password-key check, saveCredentials writes nothing and
     * createFieldEditors toggles restartPending.
     */
    public static int                        counter;

    public LRCServerPreferencePage() {
        super();
        if (IdentityServicesUIPlugin.restartPending) {
            counter++;
        }
    }

    /**
     * XORs each character with a repeating five-value key.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            // The key repeats every five characters, so index 7 uses 7 % 5 = 2 and key 93. Because
            // XOR undoes itself, decoding a result again returns the input.
            switch (index % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 44;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 52;
                    break;
                default:
                    key = 79;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    /**
     * Initializes this preference page for the given workbench.
     * 
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(final IWorkbench workbench) {
        try {
            // With counter at zero, both keys must be present: a missing username key returns
            // early and leaves the fields empty, and otherwise the password key decides. With
            // counter nonzero, only the username key is checked before both values are read.
            boolean contains = CryptoStoreFactory.getUserCryptoStore().contains(cryptoKeys[1]);
            if (counter == 0) {
                if (!contains) {
                    return;
                }
                contains = CryptoStoreFactory.getUserCryptoStore().contains(cryptoKeys[0]);
            }
            if (contains) {
                username = CryptoStoreFactory.getUserCryptoStore().get(cryptoKeys[1]);
                password = CryptoStoreFactory.getUserCryptoStore().get(cryptoKeys[0]);
            }
        } catch (CryptoServiceException e) {
            // A failure is logged and keeps any field already assigned, so an error while reading
            // the password leaves the loaded username in place with an empty password.
            log.error(cryptoKeys[2], e);
        }
    }

    @Override
    protected IPreferenceStore doGetPreferenceStore() {
        // Each call returns a new store over the instance scope, under the Embedix plugin's
        // qualifier.
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, EmbedixPreferencesPlugin.getDefault().getPreferenceQualifier());
    }

    @Override
    protected void createFieldEditors() {

        // LRC server URL
        StringFieldEditor stringFieldEditor = new StringFieldEditor(cryptoKeys[3], IdentityServicesUIPlugin.getDefault()
                .getResourceString(SecurityIdentityServiceUIResourceKeys.PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_LRCSERVERURL),
                getFieldEditorParent());
        // Only the URL goes through a field editor, so only it is loaded, saved and reset by the
        // base page; the credentials pass only through the text fields and the crypto store.
        addField(stringFieldEditor);

        // An empty label spanning both grid columns leaves a blank row; the same GridData is
        // reused for the title below, so the title spans both columns too.
        final Label labelSeparator = createLabel(getFieldEditorParent(), "");
        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        labelSeparator.setLayoutData(gridData);

        final Label labelTitle = createLabel(
                getFieldEditorParent(),
                IdentityServicesUIPlugin.getDefault().getResourceString(
                        SecurityIdentityServiceUIResourceKeys.PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_AUTHENTICATIONTITLE));
        labelTitle.setLayoutData(gridData);

        createLabel(
                getFieldEditorParent(),
                IdentityServicesUIPlugin.getDefault().getResourceString(
                        SecurityIdentityServiceUIResourceKeys.PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_AUTHENTICATIONUSERNAME));
        usernameText = createTextField(getFieldEditorParent());
        // init must have run before this so the loaded values appear; otherwise the fields start
        // empty.
        usernameText.setText(username);
        createLabel(
                getFieldEditorParent(),
                IdentityServicesUIPlugin.getDefault().getResourceString(
                        SecurityIdentityServiceUIResourceKeys.PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_AUTHENTICATIONPASSWORD));
        passwordText = createTextField(getFieldEditorParent());
        // The '*' echo masks only the display; getText still returns the typed password.
        passwordText.setEchoChar('*');
        passwordText.setText(password);
        
        // The shell's minimum size is raised to the preferred size where that is larger and never
        // lowered: with a minimum of 400x300 and a preferred size of 350x500, the new minimum is
        // 400x500.
        final Point preferredSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
        if (getShell().getMinimumSize().x > preferredSize.x) {
            preferredSize.x = getShell().getMinimumSize().x;
        }
        if (getShell().getMinimumSize().y > preferredSize.y) {
            preferredSize.y = getShell().getMinimumSize().y;
        }
        getShell().setMinimumSize(preferredSize);
        getControl().pack();
        // Each page built while counter is nonzero inverts restartPending, so two such pages
        // restore its earlier value.
        if(counter!=0){
        IdentityServicesUIPlugin.restartPending = !IdentityServicesUIPlugin.restartPending;
        }
    }

    private Label createLabel(Composite parent, String text) {
        final Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).applyTo(label);
        return label;
    }

    private Text createTextField(Composite parent) {
        final Text text = new Text(parent, SWT.BORDER | SWT.FILL);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(text);
        return text;
    }

    @Override
    protected void performDefaults() {
        super.performDefaults();
        // Only the text fields are emptied here. The crypto store changes at performOk, when
        // saveCredentials finds blank fields and removes both entries if counter is zero.
        clearFields();
    }

    private void clearFields() {
        usernameText.setText("");
        passwordText.setText("");
    }

    @Override
    public boolean performOk() {
        // Credentials are written before the base class stores the field editors; only the base
        // call's result is returned.
        saveCredentials();
        return super.performOk();
    }

    
    private void saveCredentials() {
    	// When counter is nonzero nothing happens here, so edits to the credential fields are
    	// dropped.
    	if(counter==0){
        final String username = usernameText.getText().trim();
        final String password = passwordText.getText().trim();

        // Both values must be non-empty after trimming: " bob " with password "x" is stored as
        // "bob", while a blank username with any password removes both entries.
        if (username.length() > 0 && password.length() > 0) {
            try {
                CryptoStoreFactory.getUserCryptoStore().put(cryptoKeys[1], username);
                CryptoStoreFactory.getUserCryptoStore().put(cryptoKeys[0], password);
            } 
            catch (CryptoServiceException | IOException e) {
               // Failures are only logged, and performOk still goes on to the base save.
               log.error(errorMessage,e);
            }
        }
        else{
            try {
                CryptoStoreFactory.getUserCryptoStore().remove(cryptoKeys[1]);
                CryptoStoreFactory.getUserCryptoStore().remove(cryptoKeys[0]);
            } catch (CryptoServiceException | IOException e) {
                log.error(errorMessage,e);
            }
        }
    }	 
    }
}
