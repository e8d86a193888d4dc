package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.PasswordLoginComposite;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;

public abstract class OnlinePage extends LicenseMainPage implements LicensePageManager {
    
    // string constants stored in masked form, decoded on class load
    private static final String[] STRINGS = { decode(""), decode(""), decode(""), decode(""), decode("") };
    
    // logger of this plugin
    private static final Log log = LogFactory.getLog(LicenseManagmentUIPlugin.getDefault(), OnlinePage.class);
    
    /**
     * An empty string.
     */
    public static final String EMPTY_STRING = ""; //$NON-NLS-1$
    
    // the password field
    private Text passwordField = null;
    
    // the username field
    private Text usernameField = null;
 
    // shared composite to hold the login fields and group
    private PasswordLoginComposite loginComposite;
 
    // label to display an information text
    private CLabel infoLabel;
    // the text to be displayed in the info label field
    private String infoText;
    
    private boolean rememberAllowed;
    
    /**
     * Decodes a masked string constant.
     */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 120;
                    break;
                case 1:
                    mask = 23;
                    break;
                case 2:
                    mask = 27;
                    break;
                case 3:
                    mask = 97;
                    break;
                default:
                    mask = 11;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        return new String(chars).intern();
    }
    
    /**
     * Create the wizard page with the given name, title and description.
     * 
     * @param name
     *            A unique string identifying the wizard page; may not be null.
     * @param aTitle
     *            a string containing the title for the wizard page; may not be
     *            <code>null</code>.
     * @param aDescription
     *            a string containing the description for the wizard page; maybe
     *            <code>null</code>.
     * @param trainingsCount
     *            the title of the table
     * @param text 
     *            the text shown in the information label
     */
    public OnlinePage(final String name, final String aTitle, final String aDescription, final String trainingsCount,
            final String text) {
        super(name);
        setTitle(aTitle);
        setDescription(aDescription);
        setTableTitle(trainingsCount);
        infoText = text;
        // not complete till something entered
        setPageComplete(false);
    }
    
    @Override
    public void createControl(final Composite parent, final Group group) {
    	
        group.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(STRINGS[1]));
        
        final GridLayout layout = GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).spacing(5, 15)
                .extendedMargins(0, 30, 0, 0).margins(15, 15).create();
        group.setLayout(layout);
        
        // infomation message
        infoLabel = new CLabel(group, SWT.NONE);
        final GridData infoGridData = GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).create();
        infoLabel.setLayoutData(infoGridData);
        Assert.isNotNull(infoText, STRINGS[0]);
        infoLabel.setText(infoText);
        
        // grid layout
        loginComposite = new PasswordLoginComposite(group, 8192);
        final GridData data = GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).create();
        loginComposite.setLayoutData(data);
        
        // add the usernamefield listener
        usernameField = loginComposite.getTextUsername();
        usernameField.addModifyListener(new CredentialsModifyListener());
        
        // add the password listener
        passwordField = loginComposite.getTextPassword();
        passwordField.addModifyListener(new CredentialsModifyListener());
        
        addCredentialsLink(group);
        
        loadSavedCredentials();
        
    }

    /**
     * Adds the advice-to-create-turia-credentials link.
     * 
     * @param group
     *            the group
     */
    private void addCredentialsLink(final Group group) {
        final Link credentialsLink = new Link(group, SWT.NONE);
        credentialsLink.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
                LicenseManagementUIResourceKeys.CREDENTIALS_ADVICE_TEXT));
        credentialsLink.addSelectionListener(new AdviceSelectionListener());
    }
    
    /**
     * Loads saved credentials from the cryptostore to the corresponding store fields.
     */
    private void loadSavedCredentials() {
        String username = EMPTY_STRING;
        String password = EMPTY_STRING;
        
        try {
            username = CryptoStoreFactory.getUserCryptoStore().contains(STRINGS[4]) ? CryptoStoreFactory
                    .getUserCryptoStore().get(STRINGS[4]) : EMPTY_STRING;
            if (username == null) {
                username = EMPTY_STRING;
                loginComposite.setRememberPassword(false);
            }
        } catch (final CryptoServiceException e) {
            log.error(STRINGS[2], e);
            return;
        }
        try {
            password = CryptoStoreFactory.getUserCryptoStore().contains(STRINGS[3]) ? CryptoStoreFactory
                    .getUserCryptoStore().get(STRINGS[3]) : EMPTY_STRING;
            if (password == null) {
                password = EMPTY_STRING;
                loginComposite.setRememberPassword(false);
            }
        } catch (final CryptoServiceException e) {
            log.error(STRINGS[2], e);
            return;
        }
        loginComposite.setUsernameText(username);
        loginComposite.setPasswordText(password);
    }
    
    /**
     * Performs the license action with the user name and password provided by the UI and records whether a restart
     * of the application is required.
     * 
     * @param wizard
     *            the license manager wizard
     * @return whether the action was successful
     */
    @Override
    public boolean execute(final LicenseManagerWizard wizard) {
        setActionSuccessful(false);
        setActionStatus(null);
        
        final String username = loginComposite.getUsernameText();
        final String password = loginComposite.getPasswordText();
        final Boolean rememberCredentials = loginComposite.isRememberPassword();
        
        setCanRememberCredentials(true);
        
        CoreUIUtils.startBusyMonitoredWorkAndWait(new LicenseExecutionWork(this, getTitle(), getTitle(), username,
                password, wizard, rememberCredentials));
        
        setRestartNeeded(isActionSuccessful() && getActionStatus().isRestartNeeded() ? true : false);
        return isActionSuccessful();
    }
    
    @Override
    public IWizardPage getNextPage() {
        // Let the operation set the next page.
        return null;
    }
    /**
     * Tests if the current workflow page is complete. We consider it complete
     * if both the passwordField and usernameField contains text.
     * 
     * @return <code>true</code> if the page is complete.
     */
    @Override
    public boolean isPageComplete() {
    	
        boolean complete = super.isPageComplete();
        if (!complete) {
            complete = passwordField.getText().length() > 0 && usernameField.getText().length() > 0;
        }
        return complete;
    }
    
    protected abstract Status performAction() throws Exception;
    
    public void errorInvalidCredentials() {
    	
        if (CoreUIUtils.isWidgetAvailable(infoLabel)) {
            CoreUIUtils.ensureExecOnUIThread(new InvalidCredentialsHandler());
        }

    }
    
    /**
     * Listens for changes in credential fields and tests if the page is
     * complete.
     * 
     */
    private class CredentialsModifyListener implements ModifyListener {
        /**
         * Notifies that the text has been modified.
         * 
         * @param anEvent
         *            the SWT modifyEvent.
         */
        public void modifyText(final ModifyEvent anEvent) {
            setPageComplete(isPageComplete());
        }
    }
    
    /**
     * Handles the invalid credentials error.
     * 
     */
    class InvalidCredentialsHandler implements Runnable {
        /**
         * {@inheritDoc}
         * 
         * @see java.lang.Runnable#run()
         */
        public void run() {
            infoLabel.setImage(infoLabel.getDisplay().getSystemImage(SWT.ICON_ERROR));
            final String label = LicenseManagmentUIPlugin.getDefault().getResourceString(
                    "Wizard.OnlinePage.authenticationError"); //$NON-NLS-1$
            infoLabel.setText(label);
        }
    }
    
    /**
     * Implements a SelectionListener for the "have no turia credentials" link.
     * 
     */
    class AdviceSelectionListener implements SelectionListener {

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
         */
        public void widgetDefaultSelected(final SelectionEvent anEvent) {
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
         */
        public void widgetSelected(final SelectionEvent anEvent) {
        }
    }

    @Override
    public void setPageDefaultFocus() {
        loginComposite.setUsernameFocus();
    }

    protected boolean canRememberCredentials() {
        return rememberAllowed;
    }

    protected void setCanRememberCredentials(final boolean rememberCredentials) {
        this.rememberAllowed = rememberCredentials;
    }
}
