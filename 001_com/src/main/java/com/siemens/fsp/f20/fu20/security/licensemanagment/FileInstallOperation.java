/*
 * Installs identity files as an Operation. The caller sets the file names, then execute passes
 * them to IdentityManager.installIdentities and returns that status both as the result and inside
 * a LicenseManagerInstallEvent.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.licensemanagment.events.LicenseManagerInstallEvent;

import org.eclipse.core.runtime.Assert;

public class FileInstallOperation implements Operation {
  private String[] fileNames;

  private final static String NULL_FILE_NAMES_MESSAGE = "";

  public void setFileNames(String[] names) {
    this.fileNames = names;
  }

  /**
   * @see Operation#execute()
   */
  @Override
  public OperationResult execute() throws Exception {
    // setFileNames must be called with a non-null array first, or Assert throws an
    // AssertionFailedException.
    Assert.isNotNull(this.fileNames, NULL_FILE_NAMES_MESSAGE);
    Status status = IdentityManager.getInstance().installIdentities(this.fileNames);

    return new OperationResult(status, new LicenseManagerInstallEvent(status));
  }

  /**
   * @see Operation#isReady()
   */
  @Override
  public boolean isReady() throws Exception {
    // Always ready, because the file names are only checked inside execute.
    return true;
  }
}
