/*
 * Offers file installation as the only operation of this provider, wrapping a new
 * FileInstallOperation in an OperationInfo on each call to getOperations.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import java.util.ArrayList;
import java.util.List;

/**
 * LicenseProvider offering the operation to install identity files into the identity
 * management.
 */
public class FileLicenseProvider implements LicenseProvider {

  private static final String ID = "";

  private static final String INSTALL_OPERATION_ID = "";

  public static String getID() {
    return ID;
  }

  @Override
  public List<OperationInfo> getOperations() {
    // Each call builds a new list and operation, so file names set on one result are not seen by
    // the next.
    List<OperationInfo> supportedOperations = new ArrayList<OperationInfo>(2);
    supportedOperations.add(new OperationInfo(new FileInstallOperation(), true,
        INSTALL_OPERATION_ID));
    return supportedOperations;
  }

  @Override
  public boolean isReady() {
    return true;
  }
}
