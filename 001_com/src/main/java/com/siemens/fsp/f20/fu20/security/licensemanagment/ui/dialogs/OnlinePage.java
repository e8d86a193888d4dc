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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;

/**
 * Abstract super class to handle online actions (which require credentials to connect to the license management server) with
 * the license manager and perform the basic logic for each of these pages. The following methods should be implemented by
 * each sub class of {@link OnlinePage} :
 * <ul>
 * <li>{@link #performAction()} : perform the needed action (return a status)</li>
 * <li>{@link #getErrorDetailMessage()} : return the error message</li>
 * <li>{@link #getSuccessMessage()} : return the success message</li>
 * <li>{@link #getCancelMessage()} : return the cancellation message</li>
 * </ul>
 * 
 * The following listeners are added in the corresponding methods :
 * <ul>
 * <li> Modify Listeners on Login and Password Text widgets : in {@link #createControl(Composite, Group)} page method</li>
 * <li> Link selection listener : in {@link #addAdviceLink(Group)} method</li>
 * </ul>
 */
public abstract class OnlinePage extends LicenseMainPage implements LicensePageManager {
  private static final String[] STRINGS = { decode(""), decode(""), decode(""), decode(""), decode("") };

  private static final Log log = LogFactory.getLog(LicenseManagmentUIPlugin.getDefault(), OnlinePage.class);

  public final static String EMPTY_STRING = ""; //$NON-NLS-1$

  private Text passwordField = null;
  private Text usernameField = null;

  private PasswordLoginComposite loginComposite;
  private CLabel infoLabel;
  private String infoText;
  private boolean rememberCredentials;

  /**
   * Decodes a string constant stored in obfuscated form.
   */
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int index = 0; index < chars.length; index++) {
      int key;
      switch (index % 5) {
        case 0:
          key = 38;
          break;
        case 1:
          key = 61;
          break;
        case 2:
          key = 96;
          break;
        case 3:
          key = 39;
          break;
        default:
          key = 10;
          break;
      }
      chars[index] = (char) (chars[index] ^ key);
    }
    return new String(chars).intern();
  }

  /**
   * Create the Online page.
   * 
   * @param pageName
   *          the name of the page per standard {@link IWizardPage}
   * @param title
   *          the title of the page per standard {@link IWizardPage}
   * @param description
   *          the description of the page per standard {@link IWizardPage}
   * @param tableTitle
   *          the title above the license info zone (when displayed)
   * @param info
   *          the basic info displayed just over the login field.
   */
  public OnlinePage(String pageName, String title, String description, String tableTitle, String info) {
    super(pageName);
    this.setTitle(title);
    this.setDescription(description);
    this.setTableTitle(tableTitle);
    infoText = info;

    setPageComplete(false);
  }

  /**
   * Common method to create the Group control of a online page
   * 
   * @param parent
   * @param group
   */
  @Override
  public void createControl(Composite parent, Group group) {
    group.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(STRINGS[1]));
    GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).spacing(5, 15).extendedMargins(0, 30, 0, 0)
        .margins(15, 15).applyTo(group);

    infoLabel = new CLabel(group, SWT.NONE);
    GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(infoLabel);
    Assert.isNotNull(infoText, STRINGS[0]);
    infoLabel.setText(infoText);

    this.loginComposite = new PasswordLoginComposite(group, 8192);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(loginComposite);
    usernameField = this.loginComposite.getTextUsername();
    usernameField.addModifyListener(new CredentialsModifyListener(this, null));
    passwordField = this.loginComposite.getTextPassword();
    passwordField.addModifyListener(new CredentialsModifyListener(this, null));

    addAdviceLink(group);

    loadSavedCredentials();
  }

  /**
   * Add the credentials advice link to the Group.
   */
  private void addAdviceLink(Group group) {
    Link adviceLink = new Link(group, SWT.NONE);
    adviceLink.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(
        LicenseManagementUIResourceKeys.CREDENTIALS_ADVICE_TEXT));
    adviceLink.addSelectionListener(new AdviceLinkSelectionListener(this));
  }

  private void loadSavedCredentials() {
    String username = EMPTY_STRING;

    // read the saved username from the user crypto store, if any
    try {
      if (CryptoStoreFactory.getUserCryptoStore().contains(STRINGS[2])) {
        username = CryptoStoreFactory.getUserCryptoStore().get(STRINGS[2]);
      }
    } catch (CryptoServiceException e) {
      log.error(STRINGS[4], e);
      return;
    }
    if (username == null) {
      username = EMPTY_STRING;
      loginComposite.setRememberPassword(false);
    }

    String password = EMPTY_STRING;

    // read the saved password from the user crypto store, if any
    try {
      if (CryptoStoreFactory.getUserCryptoStore().contains(STRINGS[3])) {
        password = CryptoStoreFactory.getUserCryptoStore().get(STRINGS[3]);
      }
    } catch (CryptoServiceException e) {
      log.error(STRINGS[4], e);
      return;
    }
    if (password == null) {
      password = EMPTY_STRING;
      loginComposite.setRememberPassword(false);
    }

    loginComposite.setUsernameText(username);
    loginComposite.setPasswordText(password);
  }

  @Override
  public boolean execute(LicenseManagerWizard wizard) {
    setActionSuccessful(false);
    setActionStatus(null);
    final String username = loginComposite.getUsernameText();
    final String password = loginComposite.getPasswordText();
    final Boolean rememberPassword = loginComposite.isRememberPassword();

    setCanRememberCredentials(true);
    CoreUIUtils.startBusyMonitoredWorkAndWait(new OnlineActionWork(this, getTitle(), getTitle(), username,
        password, wizard, rememberPassword));

    boolean result = isActionSuccessful();
    setRestartNeeded((result) ? getActionStatus().isRestartNeeded() : false);
    return isActionSuccessful();
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
   */
  public IWizardPage getNextPage() {
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
   */
  @Override
  public boolean isPageComplete() {
    return super.isPageComplete() || (passwordField.getText().length() > 0 && usernameField.getText().length() > 0);
  }

  /**
   * Perform the real action; this method should be called in an {@link IRunnableWithProgress}
   * 
   * @return the status of the action
   */
  protected abstract Status performAction() throws Exception;

  /**
   * Display the invalid credentials error in the info label, on the UI thread.
   */
  public void errorInvalidCredentials() {
    if (CoreUIUtils.isWidgetAvailable(infoLabel)) {
      CoreUIUtils.ensureExecOnUIThread(new InvalidCredentialsUpdater(this));
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicensePageManager#setPageDefaultFocus()
   */
  @Override
  public void setPageDefaultFocus() {
    this.loginComposite.setUsernameFocus();
  }

  /**
   * @return the rememberCredentials
   */
  protected boolean canRememberCredentials() {
    return this.rememberCredentials;
  }

  /**
   * @param rememberCredentials
   *          the rememberCredentials to set
   */
  protected void setCanRememberCredentials(boolean rememberCredentials) {
    this.rememberCredentials = rememberCredentials;
  }

  static Text getUsernameField(OnlinePage onlinepage) {
    return onlinepage.usernameField;
  }

  static Text getPasswordField(OnlinePage onlinepage) {
    return onlinepage.passwordField;
  }

  static Log getLog() {
    return log;
  }

  static CLabel getInfoLabel(OnlinePage onlinepage) {
    return onlinepage.infoLabel;
  }
}
