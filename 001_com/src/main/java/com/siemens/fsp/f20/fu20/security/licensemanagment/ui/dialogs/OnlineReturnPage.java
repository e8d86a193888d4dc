/*
 * Supplies the return variant of the online credential page. Unlike the renew and retrieve pages,
 * it also reads a table title from the resources, which goes to OnlinePage for the license info
 * area. performAction asserts that the operation is an LRCUninstallOperation, runs it through the
 * manager from LicenseManagerFactory and returns that Status unchanged.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20LicenseManager;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCUninstallOperation;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManager;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

import org.eclipse.core.runtime.Assert;

/**
 * Online page that runs an {@link LRCUninstallOperation} through the license manager.
 */
public class OnlineReturnPage extends OnlinePage {
  public static final String NAME = decode("");
  /**
   * Assertion messages, with index 1 for the operation type check and index 0 for the manager type
   * check.
   */
  private static final String[] STRINGS = { decode(""), decode("") };
  private static final String title = LicenseManagmentUIPlugin.getDefault().getResourceString(
      LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETURNPAGE_TITLE);
  private static final String description = LicenseManagmentUIPlugin.getDefault().getResourceString(
      LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETURNPAGE_DESCRIPTION);
  /**
   * This is the only one of the three online pages whose table title is not null.
   */
  private static final String tableTitle = LicenseManagmentUIPlugin.getDefault().getResourceString(
      LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETURNPAGE_TABLETITLE);
  private static final String groupMessage = LicenseManagmentUIPlugin.getDefault().getResourceString(
      LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETURNPAGE_GROUP_MESSAGE);

  /**
   * Decodes a string constant stored in obfuscated form.
   */
  private static String decode(String encoded) {
    // Each character is XORed with the key chosen by index % 5, so the five keys repeat in order,
    // and the string is interned before it is returned.
    char[] chars = encoded.toCharArray();
    for (int index = 0; index < chars.length; index++) {
      int key;
      switch (index % 5) {
        case 0:
          key = 36;
          break;
        case 1:
          key = 86;
          break;
        case 2:
          key = 31;
          break;
        case 3:
          key = 99;
          break;
        default:
          key = 80;
          break;
      }
      chars[index] = (char) (chars[index] ^ key);
    }
    return new String(chars).intern();
  }

  public OnlineReturnPage() {
    super(NAME, title, description, tableTitle, groupMessage);
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.OnlinePage#performAction()
   */
  @Override
  protected Status performAction() throws Exception {
    // The Eclipse Assert fails with AssertionFailedException unless the current operation is an
    // LRCUninstallOperation.
    Assert.isTrue(getOperation() instanceof LRCUninstallOperation, STRINGS[1]);

    LicenseManager mng = LicenseManagerFactory.getInstance();
    // The manager must pass this type check before the cast and execute call below.
    Assert.isTrue(mng instanceof com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseManager, STRINGS[0]);
    // This page does not touch canRememberCredentials, so the flag keeps the true value that
    // OnlinePage.execute sets before starting the work.
    return ((FU20LicenseManager) mng).execute(getOperation());
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicenseMainPage#getErrorDetailMessage()
   */
  @Override
  public String getErrorDetailMessage() {
    // Looked up from the plugin resources on each call rather than stored in a field.
    return LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ERRORPAGE_MESSAGE_RETURN);
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicenseMainPage#getSuccessMessage()
   */
  @Override
  public String getSuccessMessage() {
    return LicenseManagmentUIPlugin.getDefault().getResourceString(
        LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_DESCRIPTION_RETURN);
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicenseMainPage#getCancelMessage()
   */
  @Override
  public String getCancelMessage() {
    return LicenseManagmentUIPlugin.getDefault().getResourceString(
        LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_RETURN_CANCELLED);
  }
}
