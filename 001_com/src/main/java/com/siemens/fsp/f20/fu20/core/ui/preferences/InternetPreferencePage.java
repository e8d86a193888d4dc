/*
 * A preference page for editing proxy settings (on/off, host, port, hosts that bypass the proxy,
 * optional user name and password) and an MTU size. createContents builds a two-column grid of
 * widgets, then initializeValues fills it from the Futuria preferences, the user crypto store and
 * JVM system properties, in that order of precedence. Checkbox listeners keep field enablement in
 * step: the proxy box governs host, port, bypass list and the authentication box, which in turn
 * governs the credential fields. performOk calls storeValues, which writes preferences and
 * credentials back only when something differs from what is stored, while the MTU size is written
 * every time. performDefaults resets the widgets without touching any store.
 */
package com.siemens.fsp.f20.fu20.core.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.InternetPreferences;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Allow to set some Internet (proxy) settings.
 * 
 */
public class InternetPreferencePage extends FieldEditorPreferencePageWithRestartButton implements
        IWorkbenchPreferencePage {

    /**
     * The grid has two columns, a label on the left and its field on the right; the spans of 2 are
     * for widgets that take a whole row.
     */
    private static final int PARENT_COL_NUM = 2;
    private static final int LABEL_HORRIZONTAL_SPAN = 2;
    private static final int NAME_CHECKBOX_HORRIZONTAL_SPAN = 2;
    private static final int PROXY_CHECKBOX_HORIZONTAL_SPAN = 2;
    private static final int DEFAULT_SPAN = 1;
    /**
     * Shared by both catch blocks in storeValues, so reads and writes of the crypto store log the
     * same message.
     */
    private static final String STORE_VALUES_ERROR_WITH_CRYPTO_STORE = ".storeValues: error with crypto store.";
    /**
     * Bypass list used when neither the preferences nor the system properties give one, and again
     * by restore defaults.
     */
    private static final String LOCALHOST = "localhost"; //$NON-NLS-1$
    // Property Name
    private static final String PROXY_SET = "proxySet"; //$NON-NLS-1$
    /**
     * Standard JVM proxy system property keys; initializeValues only reads them, as a fallback
     * when the preferences hold nothing, and nothing here writes them back.
     */
    private static final String HTTP_PROXY_PASSWORD = "http.proxyPassword"; //$NON-NLS-1$
    private static final String HTTP_PROXY_USER_NAME = "http.proxyUserName"; //$NON-NLS-1$
    private static final String HTTP_NON_PROXY_HOSTS = "http.nonProxyHosts"; //$NON-NLS-1$
    private static final String PROXY_PORT = "proxyPort"; //$NON-NLS-1$
    private static final String PROXY_HOST = "proxyHost"; //$NON-NLS-1$
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$
    /**
     * Gates the credential fields: when false, asking to enable them keeps them disabled, sets
     * explanatory tooltips and queues a warning dialog instead.
     */
    private boolean _isStoreAvailable = true;
    /**
     * The widget fields stay null until createContents runs.
     */
    private Button _proxyCheckBox;
    private Text _hostnameTextField;
    private Text _portTextField;
    private Button _nameCheckBox;
    private Text _userNameTextField;
    private Text _passwordTextField;
    private NonProxyHostsComposite _hostsList;
    private Label _userNameLabel;
    private Label _passwordLabel;
    private Label _mtuSizeLabel;
    private Spinner _mtuSizeSpinner;
    /**
     * Logger for this class
     */
    private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), InternetPreferencePage.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        // Each widget goes through the null-checking helper before super.dispose, so disposing a
        // page whose contents were never created does not throw.
        dispose(_proxyCheckBox);
        dispose(_hostnameTextField);
        dispose(_portTextField);
        dispose(_nameCheckBox);
        dispose(_userNameTextField);
        dispose(_passwordTextField);
        dispose(_hostsList);
        dispose(_userNameLabel);
        dispose(_passwordLabel);
        dispose(_mtuSizeLabel);
        dispose(_mtuSizeSpinner);
        super.dispose();
    }

    /**
     * Dispose a given Widget
     * 
     * @param widget
     *            widget which is to disposed
     */
    private static void dispose(final Widget widget) {
        if (widget != null) {
            widget.dispose();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Control createContents(final Composite superparent) {
        // An inner composite carries the page's own grid layout, so the layout of superparent is
        // left alone.
        final Composite parent = new Composite(superparent, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(PARENT_COL_NUM).applyTo(parent);
        /*
         * Proxy checkBox.
         */
        _proxyCheckBox =
                createCheckBox(parent, CoreUIPlugin.getDefault().getResourceString(
                        CoreUIResourceKeys.PREFERENCES_INTERNET_PREFERENCE_PAGE_ELEMENT_PROXY_CHECKBOX_TITLE));
        // Spanning both columns gives the checkbox a row of its own.
        GridDataFactory.swtDefaults().span(PROXY_CHECKBOX_HORIZONTAL_SPAN, DEFAULT_SPAN).applyTo(_proxyCheckBox);
        _proxyCheckBox.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent evt) {
                // Toggling the proxy box also clears the authentication box and disables the
                // credential fields whatever the new state. So after re-enabling the proxy the
                // user has to tick authentication again, while the typed credentials stay in their
                // disabled fields.
                final boolean selected = _proxyCheckBox.getSelection();
                _hostnameTextField.setEnabled(selected);
                _portTextField.setEnabled(selected);
                _hostsList.setEnabled(selected);
                _nameCheckBox.setEnabled(selected);
                _nameCheckBox.setSelection(false);
                setProxyUserPasswordEnablement(false);
            }
        });

        /*
         * Hostname textField.
         */
        createLabel(parent, CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.PREFERENCES_INTERNET_PREFERENCE_PAGE_HOSTNAME_LABEL_TEXT));
        // The label fills column one and the text field column two, which makes one grid row.
        _hostnameTextField = createTextField(parent);

        /*
         * Port textField.
         */
        createLabel(parent, CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.PREFERENCES_INTERNET_PREFERENCE_PAGE_PORT_LABEL_TEXT));
        _portTextField = createTextField(parent);

        /*
         * Non Proxy Hosts.
         */
        createLabel(parent, CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.PREFERENCES_INTERNET_PREFERENCE_PAGE_NONPROXY_HOSTNAME_LABEL_TEXT));
        // Grabbing extra space in both directions lets the bypass list grow with the page.
        _hostsList = new NonProxyHostsComposite(parent, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_hostsList);

        // An empty label across both columns acts as a vertical gap before the authentication
        // section.
        final Label spacerLabel = createLabel(parent, EMPTY_STRING);
        GridDataFactory.swtDefaults().span(LABEL_HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(spacerLabel);

        /*
         * Name checkBox Username TextData.
         */
        _nameCheckBox =
                createCheckBox(parent, CoreUIPlugin.getDefault().getResourceString(
                        CoreUIResourceKeys.PREFERENCES_INTERNET_PREFERENCE_PAGE_NAME_CHECKBOX_TITLE));
        GridDataFactory.swtDefaults().span(NAME_CHECKBOX_HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(_nameCheckBox);
        _nameCheckBox.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent evt) {
                final boolean selected = _nameCheckBox.getSelection();
                // The listener only drives enablement; nothing is stored until performOk.
                setProxyUserPasswordEnablement(selected);
            }
        });
        _userNameLabel = createLabel(parent, CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.PREFERENCES_INTERNET_PREFERENCE_USERNAME_TEXTFIELD_TEXT));
        _userNameTextField = createTextField(parent);

        /*
         * Password Textfield.
         */

        _passwordLabel = createLabel(parent, CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.PREFERENCES_INTERNET_PREFERENCE_PASSWORD_TEXTFIELD_TEXT));
        _passwordTextField = createTextField(parent);
        // Masks the typed password on screen.
        _passwordTextField.setEchoChar('*');

        /*
         * MTU size.
         */

        createMTUSizeContents(parent);

        // set defaults/stored values
        initializeValues();

        // The dialog font is applied after every widget exists, so it reaches all children of
        // superparent.
        Dialog.applyDialogFont(superparent);

        // The inner composite is returned as the page content.
        return parent;
    }

    /**
     * @param parent
     *            a Composite
     */
    private void createMTUSizeContents(final Composite parent) {
        // empty spacer lines
        createLabel(parent, EMPTY_STRING);
        // With the call above and the two below, four empty labels fill two whole rows of the
        // two-column grid before the MTU row.
        createLabel(parent, EMPTY_STRING);
        createLabel(parent, EMPTY_STRING);
        createLabel(parent, EMPTY_STRING);
        _mtuSizeLabel =
                createLabel(parent, CoreUIPlugin.getDefault().getResourceString(
                        CoreUIResourceKeys.PREFERENCES_INTERNET_PREFERENCE_MTU_SIZE_LABEL_TEXT));

        // Bounds and value are set later by initializeMTUSpinner, which both initializeValues and
        // initializeDefaults call.
        _mtuSizeSpinner = new Spinner(parent, SWT.BORDER);
        _mtuSizeSpinner.setIncrement(1);
        // The label and the spinner share one tooltip.
        final String mtuToolTipText =
                CoreUIPlugin.getDefault().getResourceString("preferences.internetpreferencepage.tooltipmtusize"); //$NON-NLS-1$
        _mtuSizeLabel.setToolTipText(mtuToolTipText);
        _mtuSizeSpinner.setToolTipText(mtuToolTipText);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_mtuSizeSpinner);
        // Unlike the proxy fields, the spinner is enabled regardless of the proxy checkbox.
        _mtuSizeSpinner.setEnabled(true);
    }

    private Text createTextField(final Composite parent) {
        // A single-line bordered field that fills its column horizontally but not vertically.
        final Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(text);
        return text;
    }

    /**
     * Creates a label
     */
    private Label createLabel(final Composite parent, final String text) {
        final Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        // Top alignment keeps the label at the top of its row when the neighbouring widget is
        // taller, such as the bypass list.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).applyTo(label);
        return label;
    }

    /**
     * Creates a checkbox
     */
    private Button createCheckBox(final Composite parent, final String text) {
        final Button button = new Button(parent, SWT.CHECK);
        button.setText(text);
        return button;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void performDefaults() {
        // The superclass resets its own state first, then this page resets its own widgets;
        // neither store is written until OK.
        super.performDefaults();
        initializeDefaults();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performOk() {
        // store the value in the properties
        storeValues();
        // Always returns true, so the page closes even when storeValues could only log a crypto
        // store error.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(final IWorkbench workbench) {
        // no implementation here
    }

    private void initializeDefaults() {
        // Clears every text field and both checkboxes, and disables all proxy fields, as if no
        // proxy had been configured.
        _hostnameTextField.setText(EMPTY_STRING);
        _portTextField.setText(EMPTY_STRING);
        _userNameTextField.setText(EMPTY_STRING);
        _passwordTextField.setText(EMPTY_STRING);

        _hostsList.setList(LOCALHOST);
        _proxyCheckBox.setSelection(false);
        _nameCheckBox.setSelection(false);

        _hostnameTextField.setEnabled(false);
        _portTextField.setEnabled(false);
        _nameCheckBox.setEnabled(false);

        setProxyUserPasswordEnablement(false);

        _hostsList.setEnabled(false);
        // The default MTU comes from the MTU_SIZE_DEFAULT preference, or from the fallback
        // constant when that cannot be read.
        final int mtuSize = getPreferenceValue("MTU_SIZE_DEFAULT", InternetPreferences.FALLBACK_MTU_SIZE_DEFAULT); //$NON-NLS-1$
        initializeMTUSpinner(mtuSize);
    }

    /**
     * Initialized the MTU spinner with a MTU value and some limitations.
     * @param mtuSize
     *            MTU size to set the MTU spinner
     */
    private void initializeMTUSpinner(final int mtuSize) {
        // The limits are read again on each call, so the spinner always reflects the current
        // configured range.
        final int mtuSizeMinimum = getPreferenceValue("MTU_SIZE_MINIMUM", InternetPreferences.FALLBACK_MTU_SIZE_MINIMUM); //$NON-NLS-1$
        final int mtuSizeMaximum = getPreferenceValue("MTU_SIZE_MAXIMUM", InternetPreferences.FALLBACK_MTU_SIZE_MAXIMUM); //$NON-NLS-1$

        // Assert.isTrue throws when the value lies outside the limits, so an MTU outside the
        // configured range stops initialization here rather than being clamped.
        Assert.isTrue(mtuSize >= mtuSizeMinimum && mtuSize <= mtuSizeMaximum);

        // the order matters: the spinner only accepts a minimum
        // not above its current maximum and vice versa, so the
        // bounds are set in an order that keeps them consistent
        if (mtuSizeMinimum <= _mtuSizeSpinner.getMaximum()) {
            // Example: current maximum 1500, new range 500..1400; 500 <= 1500, so the minimum goes
            // first and the maximum second.
            _mtuSizeSpinner.setMinimum(mtuSizeMinimum);
            _mtuSizeSpinner.setMaximum(mtuSizeMaximum);
        } else {
            // Example: a fresh SWT spinner has range 0..100 and the new range is 576..1500; 576 >
            // 100, so the maximum is raised to 1500 before the minimum moves to 576.
            _mtuSizeSpinner.setMaximum(mtuSizeMaximum);
            _mtuSizeSpinner.setMinimum(mtuSizeMinimum);
        }

        // The selection is set last, after both bounds, so it is not clamped to the old range.
        _mtuSizeSpinner.setSelection(mtuSize);
    }

    /**
     * Tries to get the preference value for an integer <code>preference</code> and logs
     * a warning message in case it cannot be obtained, returning the <code>defaultValue</code> instead.
     * @param preference
     *            a String containing the preference name
     * @param defaultValue
     *            an int as default value to be used in case no value can be obtained
     * @return the value of the preference or the <code>defaultValue</code>
     */
    private int getPreferenceValue(final String preference, final int defaultValue) {
        int value;

        // -1 is the marker for a missing value, so a stored value of -1 is also replaced by the
        // default. Example: MTU_SIZE_MAXIMUM absent gives -1, a warning is logged and the fallback
        // maximum is returned.
        value = FuturiaPreferencesPlugin.getDefault().getInteger(preference, -1);

        if (value == -1) {
            LOGGER.warn(new StringBuilder(".getPreferenceValue: Can't read ").append(preference) //$NON-NLS-1$
                    .append(" from preferences - using default ").append(defaultValue).toString()); //$NON-NLS-1$
            value = defaultValue;
        }
        return value;
    }

    private void initializeValues() {
        // For each setting, stored preferences win, then JVM system properties, then built-in
        // defaults.
        final Properties sysProps = System.getProperties();
        String host = EMPTY_STRING;
        String port = EMPTY_STRING;
        String nonProxyHosts = LOCALHOST;

        // A null default tells an absent preference apart from one stored as empty; both are
        // treated as missing below.
        final String storeHost = FuturiaPreferencesPlugin.getDefault().getString("preferenceHostname", null); //$NON-NLS-1$
        final String storePort = FuturiaPreferencesPlugin.getDefault().getString("preferencePort", null); //$NON-NLS-1$
        final String storeNonProxy = FuturiaPreferencesPlugin.getDefault().getString("preferenceNonProxyHosts", null); //$NON-NLS-1$
        final boolean storePreferenceProxyChecked = FuturiaPreferencesPlugin.getDefault().getBoolean("preferenceProxychecked", false); //$NON-NLS-1$
        final boolean storePreferenceNameChecked = FuturiaPreferencesPlugin.getDefault().getBoolean("preferenceAuthenticationchecked", false); //$NON-NLS-1$
        String storeUserName = EMPTY_STRING;
        String storePassword = EMPTY_STRING;
        // get values from crypto store
        try {
            // If the crypto store throws, the exception is logged and the credentials stay empty;
            // if only the password read fails, the user name already read is kept.
            if (CryptoStoreFactory.getUserCryptoStore().contains("proxyUsername")) {
                storeUserName = CryptoStoreFactory.getUserCryptoStore().get("proxyUsername");
            } else {
                storeUserName = EMPTY_STRING;
            }
            if (CryptoStoreFactory.getUserCryptoStore().contains("proxyPassword")) {
                storePassword = CryptoStoreFactory.getUserCryptoStore().get("proxyPassword");
            } else {
                storePassword = EMPTY_STRING;
            }
        } catch (final CryptoServiceException exception) {
            LOGGER.error(".initializeValues: error with crypto store.", exception); //$NON-NLS-1$
        }

        // Host and port are taken as a pair: if either is missing from the preferences, both come
        // from the system properties, and only when both are set there; otherwise both fields stay
        // empty.
        if (!EMPTY_STRING.equals(storeHost) && !EMPTY_STRING.equals(storePort) && storeHost != null && storePort != null) {
            host = storeHost;
            port = storePort;
        } else if (sysProps.containsKey(PROXY_HOST) && sysProps.containsKey(PROXY_PORT)
                && sysProps.get(PROXY_HOST) != null && sysProps.get(PROXY_PORT) != null) {
            host = (String) sysProps.get(PROXY_HOST);
            port = (String) sysProps.get(PROXY_PORT);
        }
        _hostnameTextField.setText(host);
        _portTextField.setText(port);

        // The bypass list is the stored list if non-empty, otherwise the system property,
        // otherwise localhost.
        if (storeNonProxy != null && !EMPTY_STRING.equals(storeNonProxy)) {
            nonProxyHosts = storeNonProxy;
        } else if (sysProps.containsKey(HTTP_NON_PROXY_HOSTS) && sysProps.get(HTTP_NON_PROXY_HOSTS) != null) {
            nonProxyHosts = (String) sysProps.get(HTTP_NON_PROXY_HOSTS);
        }
        _hostsList.setList(nonProxyHosts);

        String userName = EMPTY_STRING;
        String password = EMPTY_STRING;
        // The authentication box starts from the stored flag and is forced on when the credentials
        // come from system properties.
        boolean httpProxySet = storePreferenceNameChecked;
        // Stored credentials are used only as a pair with both parts non-empty; a stored user name
        // without a password falls through to the system properties.
        if (!EMPTY_STRING.equals(storeUserName) && !EMPTY_STRING.equals(storePassword) && storeUserName != null
                && storePassword != null) {
            userName = storeUserName;
            password = storePassword;

        } else if (sysProps.containsKey(HTTP_PROXY_USER_NAME) && sysProps.containsKey(HTTP_PROXY_PASSWORD)
                && sysProps.get(HTTP_PROXY_USER_NAME) != null && sysProps.get(HTTP_PROXY_PASSWORD) != null) {
            userName = (String) sysProps.get(HTTP_PROXY_USER_NAME);
            password = (String) sysProps.get(HTTP_PROXY_PASSWORD);
            httpProxySet = true;
        }
        _userNameTextField.setText(userName);
        _passwordTextField.setText(password);

        // The proxy checkBox state comes from the system property if it is set,
        // otherwise from the FuturiaPreferencesPlugin.
        final boolean proxyChecked = sysProps.containsKey(PROXY_SET) ? Boolean.parseBoolean((String) sysProps
                .get(PROXY_SET)) : storePreferenceProxyChecked;
        final boolean nameChecked = httpProxySet;
        _proxyCheckBox.setSelection(proxyChecked);
        _nameCheckBox.setSelection(nameChecked);

        // Host, port, authentication box and bypass list follow the proxy box, while the
        // credential fields follow the authentication flag on their own.
        _hostnameTextField.setEnabled(proxyChecked);
        _portTextField.setEnabled(proxyChecked);
        _nameCheckBox.setEnabled(proxyChecked);

        setProxyUserPasswordEnablement(nameChecked);
        _hostsList.setEnabled(proxyChecked);

        // The initial MTU comes from InternetPreferences rather than from the MTU_SIZE_DEFAULT
        // preference used by restore defaults.
        final int mtuSize = InternetPreferences.getMtuSize();
        initializeMTUSpinner(mtuSize);
    }

    /**
     * Enables the username and password fields if requested and the credential store is available. If the store is
     * not available but the fields are requested, tooltips are set on the labels and a warning dialog is shown.
     * @param enabled
     *            if set username and password are enabled, otherwise disabled
     */
    private void setProxyUserPasswordEnablement(final boolean enabled) {
         // The fields are enabled only when both requested and the store is available.
         _userNameTextField.setEnabled(enabled && _isStoreAvailable);
         _passwordTextField.setEnabled(enabled && _isStoreAvailable);
        // When disabling, or when the store is available, the tooltips are cleared and no dialog
        // appears; only a request to enable while the store is unavailable reaches the warning
        // branch.
        if (_isStoreAvailable || !enabled) {
            _userNameLabel.setToolTipText(EMPTY_STRING);
            _passwordLabel.setToolTipText(EMPTY_STRING);
        } else {
            _userNameLabel.setToolTipText(CoreUIPlugin.getDefault().getResourceString(
                    "preferences.internetpreferencepage.tooltipunavaiblelicenseusername")); //$NON-NLS-1$
            _passwordLabel.setToolTipText(CoreUIPlugin.getDefault().getResourceString(
                    "preferences.internetpreferencepage.tooltipunavaiblelicensepassword")); //$NON-NLS-1$
            // open warning dialog only if the credential store isn't available,
            // asynchronously on the workbench display
            CoreUIPlugin.getDefault().getWorkbench().getDisplay().asyncExec(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the UI thread, so the enablement call returns before the
                    // dialog shows.
                    UserInteractionDialog.openWarning(CoreUIPlugin.getDefault().getResourceString(
                            "preferences.internetpreferencepage.warningunavailablelicense")); //$NON-NLS-1$
                }
            });
        }
    }

    /**
     * If the proxy values were changed, save them in FuturiaPreferences and CryptoStore.
     */
    private void storeValues() {
        // Reads the credentials currently in the crypto store so the fields can be compared
        // against them; on failure they count as empty.
        String userName = EMPTY_STRING;
        String password = EMPTY_STRING;

        try {
            if (CryptoStoreFactory.getUserCryptoStore().contains("proxyUsername")) {
                userName = CryptoStoreFactory.getUserCryptoStore().get("proxyUsername");
            } else {
                userName = EMPTY_STRING;
            }
            if (CryptoStoreFactory.getUserCryptoStore().contains("proxyPassword")) {
                password = CryptoStoreFactory.getUserCryptoStore().get("proxyPassword");
            } else {
                password = EMPTY_STRING;
            }
        } catch (final CryptoServiceException exception) {
            LOGGER.error(STORE_VALUES_ERROR_WITH_CRYPTO_STORE, exception);
        }
        // With a null default, an absent stored list never equals the widget's list, so the first
        // OK always saves.
        final String oldHostsList = FuturiaPreferencesPlugin.getDefault().getString("preferenceNonProxyHosts", null); //$NON-NLS-1$
        final String newHostsList = _hostsList.getList();
        // Any single difference, whether a checkbox, host, port, either credential or the bypass
        // list, makes the whole group get rewritten.
        final boolean isProxyPropertiesUpdated =
                _proxyCheckBox.getSelection() != FuturiaPreferencesPlugin.getDefault().getBoolean(
                        "preferenceProxychecked", false) || !_hostnameTextField.getText().equals( //$NON-NLS-1$
                        FuturiaPreferencesPlugin.getDefault().getString("preferenceHostname", EMPTY_STRING)) //$NON-NLS-1$
                        || !_portTextField.getText().equals(
                                FuturiaPreferencesPlugin.getDefault().getString("preferencePort", EMPTY_STRING)) //$NON-NLS-1$
                        || _nameCheckBox.getSelection() != FuturiaPreferencesPlugin.getDefault().getBoolean(
                                "preferenceAuthenticationchecked", false) || !_userNameTextField.getText().equals(userName) //$NON-NLS-1$
                        || !_passwordTextField.getText().equals(password) || !newHostsList.equals(oldHostsList);

        // Example: only the port changed, 8080 to 3128; the flag is true, so all five preference
        // values are written again, including the unchanged ones.
        if (isProxyPropertiesUpdated) {
            FuturiaPreferencesPlugin.getDefault().setString("preferenceHostname", _hostnameTextField.getText()); //$NON-NLS-1$
            FuturiaPreferencesPlugin.getDefault().setString("preferencePort", _portTextField.getText()); //$NON-NLS-1$
            FuturiaPreferencesPlugin.getDefault().setBoolean("preferenceProxychecked", _proxyCheckBox.getSelection()); //$NON-NLS-1$
            FuturiaPreferencesPlugin.getDefault().setBoolean("preferenceAuthenticationchecked", //$NON-NLS-1$
                    _nameCheckBox.getSelection());
            FuturiaPreferencesPlugin.getDefault().setString("preferenceNonProxyHosts", newHostsList); //$NON-NLS-1$
            // Credentials go to the crypto store only when authentication is ticked; when it is
            // unticked, the existing store entries are left as they are.
            if (_nameCheckBox.getSelection()) {
                try {
                    // The user name is written before the password; if either put throws, the
                    // error is logged and the method goes on to the MTU write.
                    CryptoStoreFactory.getUserCryptoStore().put("proxyUsername", _userNameTextField.getText()); //$NON-NLS-1$
                    CryptoStoreFactory.getUserCryptoStore().put("proxyPassword", _passwordTextField.getText()); //$NON-NLS-1$
                } catch (final CryptoServiceException | IOException exception) {
                    LOGGER.error(STORE_VALUES_ERROR_WITH_CRYPTO_STORE, exception);
                }
            }
        }
        // The MTU is written on every OK, outside the change check, so this write happens even
        // when no proxy value changed.
        FuturiaPreferencesPlugin.getDefault().setInteger("MTU_SIZE", _mtuSizeSpinner.getSelection()); //$NON-NLS-1$
    }
}
