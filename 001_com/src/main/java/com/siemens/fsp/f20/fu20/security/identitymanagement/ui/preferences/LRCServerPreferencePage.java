/*
 * Edits a server URL through a field editor backed by an instance-scope preference store, and a
 * username and password kept in the user crypto store instead of the preferences. The workbench
 * calls init first, which loads the credentials into fields; createFieldEditors then builds the
 * widgets and fills them from those fields, and performOk writes them back or removes them. A
 * static flag shared by every instance changes how init, layout sizing and saving behave. The
 * constructor flips that flag whenever IdentityServicesUIPlugin.initCounter is nonzero, and
 * createFieldEditors increments that counter while the flag is set.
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

public class LRCServerPreferencePage extends FieldEditorPreferencePageWithRestartButton implements IWorkbenchPreferencePage {

	private final static String errorMessage = decode(""); //$NON-NLS-1$

	private final static String PASSWORD_KEY = decode(""); //$NON-NLS-1$

	private final static String USERNAME_KEY = decode(""); //$NON-NLS-1$

	private final static String INIT_ERROR_MESSAGE = decode(""); //$NON-NLS-1$

	private Text usernameField;
	private Text passwordField;

	private String username = ""; //$NON-NLS-1$

	private String password = ""; //$NON-NLS-1$

	private final static Log log = LogFactory.getLog(IdentityServicesUIPlugin.getDefault(), LRCServerPreferencePage.class);

	// when set, the page skips the credential handling and parts of the layout sizing
	public static boolean alternateFlow;

	public LRCServerPreferencePage() {
		super();
		// Each page built while the counter is nonzero flips the flag, so two such constructions
		// in a row leave it as it was.
		if (IdentityServicesUIPlugin.initCounter != 0) {
			alternateFlow = !alternateFlow;
		}
	}

	/**
	 * Reverses the XOR scrambling of the string constants.
	 */
	private static String decode(String encoded) {
		// Each char is XORed with a key picked by its position modulo 5, so positions 0, 5, 10
		// share one key; applying the same keys again restores the input, and the result is
		// interned.
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 105;
					break;
				case 1:
					key = 71;
					break;
				case 2:
					key = 87;
					break;
				case 3:
					key = 40;
					break;
				default:
					key = 91;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	protected void createFieldEditors() {
		// Snapshot of the shared flag, read once so the sizing branches and the counter update
		// below see one value.
		boolean alternateFlow = LRCServerPreferencePage.alternateFlow;
		addField(new StringFieldEditor(LRC_SERVER_URL, IdentityServicesUIPlugin.getDefault().getResourceString(
		        SecurityIdentityServiceUIResourceKeys.PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_LRCSERVERURL),
		        getFieldEditorParent()));

		// empty for separation
		Label separator = createLabel(getFieldEditorParent(), ""); //$NON-NLS-1$
		GridData separatorGridData = new GridData();
		// A span of 2 makes the label fill a whole row next to the two-column label and text
		// pairs; the title below reuses this same GridData.
		separatorGridData.horizontalSpan = 2;
		separator.setLayoutData(separatorGridData);

		Label title = createLabel(getFieldEditorParent(),
		        IdentityServicesUIPlugin.getDefault()
		                .getResourceString(SecurityIdentityServiceUIResourceKeys.PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_AUTHENTICATIONTITLE));
		title.setLayoutData(separatorGridData);

		createLabel(getFieldEditorParent(),
		        IdentityServicesUIPlugin.getDefault()
		                .getResourceString(SecurityIdentityServiceUIResourceKeys.PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_AUTHENTICATIONUSERNAME));
		usernameField = createTextField(getFieldEditorParent());
		// The username and password fields hold what init loaded, or stay empty if it found
		// nothing or failed.
		usernameField.setText(username);

		createLabel(getFieldEditorParent(),
		        IdentityServicesUIPlugin.getDefault()
		                .getResourceString(SecurityIdentityServiceUIResourceKeys.PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_AUTHENTICATIONPASSWORD));
		passwordField = createTextField(getFieldEditorParent());
		passwordField.setEchoChar('*');
		passwordField.setText(password);

		// The shell's minimum size grows to fit the new widgets without ever shrinking: minimum
		// 400x300 with preferred 350x500 becomes a new minimum of 400x500.
		Point preferredSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);

		int minimum = getShell().getMinimumSize().x;
		int preferred = preferredSize.x;
		// With the flag set, the width is left as computed, and the check below compares the
		// widths but adjusts the height.
		if (!alternateFlow) {
			if (minimum > preferred) {
				preferredSize.x = getShell().getMinimumSize().x;
			}
			minimum = getShell().getMinimumSize().y;
			preferred = preferredSize.y;
		}

		if (minimum > preferred) {
			preferredSize.y = getShell().getMinimumSize().y;
		}

		getShell().setMinimumSize(preferredSize);
		getControl().pack();

		if (alternateFlow) {
			IdentityServicesUIPlugin.initCounter++;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench) */
	@Override
	public void init(IWorkbench workbench) {
		try {
			// Without the flag, nothing loads unless both keys exist; with the flag, both are read
			// once the username key exists. A store error is logged and leaves both fields
			// unchanged.
			boolean exists = CryptoStoreFactory.getUserCryptoStore().contains(USERNAME_KEY);
			if (!alternateFlow) {
				if (!exists) {
					return;
				} else {
					exists = CryptoStoreFactory.getUserCryptoStore().contains(PASSWORD_KEY);
				}
			}

			if (exists) {
				username = CryptoStoreFactory.getUserCryptoStore().get(USERNAME_KEY);
				password = CryptoStoreFactory.getUserCryptoStore().get(PASSWORD_KEY);
			}
		} catch (CryptoServiceException e) {
			log.error(INIT_ERROR_MESSAGE, e);
		}
	}

	private Label createLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(text);
		// Fills horizontally and aligns to the top of its grid cell.
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).applyTo(label);
		return label;
	}

	private Text createTextField(Composite parent) {
		Text textfield = new Text(parent, SWT.SINGLE | SWT.BORDER);
		// Grabbing horizontal space lets the text fields widen with the page.
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(textfield);
		return textfield;
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();
		// Only the widgets are blanked; the crypto store keeps its entries until performOk saves
		// the empty values, which removes them.
		clearFields();
	}

	private void clearFields() {
		usernameField.setText(""); //$NON-NLS-1$
		passwordField.setText(""); //$NON-NLS-1$
	}

	@Override
	public boolean performOk() {
		// Credentials are handled before the field editors store the URL; a crypto failure is only
		// logged and does not change the returned result.
		savePreferences();
		return super.performOk();
	}

	private void savePreferences() {
		boolean alternateFlow = LRCServerPreferencePage.alternateFlow;
		// Trimming makes whitespace-only input count as empty.
		String username = usernameField.getText().trim();
		String password = passwordField.getText().trim();

		// With the flag set, the crypto store is neither written nor cleared.
		if (alternateFlow) {
			return;
		}

		// Both values must be non-empty to be stored; otherwise both entries are removed, so a
		// username of "admin" with a password of "  " removes both.
		if (username.length() > 0 && password.length() > 0) {
			try {
				CryptoStoreFactory.getUserCryptoStore().put(USERNAME_KEY, username);
				CryptoStoreFactory.getUserCryptoStore().put(PASSWORD_KEY, password);
			}
			catch (CryptoServiceException | IOException e) {
				log.error(errorMessage, e);
			}
		} else {
			try {
				// If removing the username throws, the password removal is skipped.
				CryptoStoreFactory.getUserCryptoStore().remove(USERNAME_KEY);
				CryptoStoreFactory.getUserCryptoStore().remove(PASSWORD_KEY);
			}
			catch (CryptoServiceException | IOException e) {
				log.error(errorMessage, e);
			}
		}
	}

	private static final String LRC_SERVER_URL = decode(""); //$NON-NLS-1$

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		IPreferenceStore store;

		// A new store is built on each call, using the qualifier from EmbedixPreferencesPlugin, so
		// the URL is saved under that node rather than this bundle's.
		store = new ScopedPreferenceStore(InstanceScope.INSTANCE, EmbedixPreferencesPlugin.getDefault().getPreferenceQualifier());
		return store;
	}
}
