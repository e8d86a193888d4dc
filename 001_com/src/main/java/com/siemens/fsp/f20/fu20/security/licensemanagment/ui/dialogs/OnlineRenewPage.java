/*
 * Supplies the renew variant of the online credential page. Its title, description and group
 * message are read from the plugin's resource strings once, when the class loads, and passed to
 * the OnlinePage constructor, which leaves the page incomplete until both credential fields hold
 * text. performAction checks that the current operation is an LRCRenewOperation, runs it through
 * the license manager from LicenseManagerFactory and returns the resulting Status.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCRenewOperation;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManager;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

import org.eclipse.core.runtime.Assert;

/**
 * Online page that runs an {@link LRCRenewOperation} through the license manager.
 */
public class OnlineRenewPage extends OnlinePage {
  public static final String NAME = decode("");
  /**
   * Assertion messages for performAction: index 0 goes with the operation type check and index 1
   * with the manager type check.
   */
  private static final String[] STRINGS = { decode(""), decode("") };
  private static final String title = LicenseManagmentUIPlugin.getDefault().getResourceString(
      LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERENEWPAGE_TITLE);
  private static final String description = LicenseManagmentUIPlugin.getDefault().getResourceString(
      LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERENEWPAGE_DESCRIPTION);
  /**
   * A null table title is passed unchanged to setTableTitle in OnlinePage.
   */
  private static final String tableTitle = null;
  private static final String groupMessage = LicenseManagmentUIPlugin.getDefault().getResourceString(
      LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETRIEVEPAGE_GROUP_MESSAGE);

  /**
   * Decodes a string constant stored in obfuscated form.
   */
  private static String decode(String encoded) {
    // Each character is XORed with one of five keys picked by its index modulo 5, so index 7 takes
    // the case 2 key, and the result is interned.
    char[] chars = encoded.toCharArray();
    for (int index = 0; index < chars.length; index++) {
      int key;
      switch (index % 5) {
        case 0:
          key = 67;
          break;
        case 1:
          key = 2;
          break;
        case 2:
          key = 12;
          break;
        case 3:
          key = 74;
          break;
        default:
          key = 73;
          break;
      }
      chars[index] = (char) (chars[index] ^ key);
    }
    return new String(chars).intern();
  }

  public OnlineRenewPage() {
    super(NAME, title, description, tableTitle, groupMessage);
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.OnlinePage#performAction()
   */
  @Override
  protected Status performAction() throws Exception {
    // Eclipse Assert throws AssertionFailedException when the check fails, so a page given any
    // other operation type stops before contacting the license manager.
    Assert.isTrue(getOperation() instanceof LRCRenewOperation, STRINGS[0]);

    LicenseManager mng = LicenseManagerFactory.getInstance();
    // This check guards the cast on the next line, turning a wrong manager type into an assertion
    // failure instead of a ClassCastException.
    Assert.isTrue(mng instanceof com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseManager, STRINGS[1]);
    Status status = ((com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseManager) mng).execute(getOperation());
    // This is reached only when execute returns without throwing.
    setCanRememberCredentials(true);
    return status;
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicenseMainPage#getErrorDetailMessage()
   */
  @Override
  public String getErrorDetailMessage() {
    // The message getters look up their resource strings on every call, unlike the title fields,
    // which are read only once.
    return LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ERRORPAGE_MESSAGE_RENEW);
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicenseMainPage#getSuccessMessage()
   */
  @Override
  public String getSuccessMessage() {
    return LicenseManagmentUIPlugin.getDefault().getResourceString(
        LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_DESCRIPTION_RENEW);
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicenseMainPage#getCancelMessage()
   */
  @Override
  public String getCancelMessage() {
    return LicenseManagmentUIPlugin.getDefault().getResourceString(
        LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_RENEW_CANCELLED);
  }
}
