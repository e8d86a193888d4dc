package com.siemens.fsp.f20.fu20.applicationtemplates.resource;

import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;

/** Represents the validator for APT resources. */
public class APTValidator implements Validator {
  /** Defines the extension separator. */
  private static final String EXTENSION_SEPARATOR = ".";

  /*
   * (non-Javadoc)
   * @see
   * com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator#isValid(java.io.File,
   * com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor)
   */
  public boolean isValid(File resourcePackage, ResourceDescriptor resourceDescriptor) throws ImportResourceException {
    // -- 1) Check validity of resource name.
    String baseName = getBaseName(resourcePackage);
    // The imported package lives in a directory named after the file's base name, e.g. "x.apt"
    // maps to "<packageDir>/x".
    File target = new File(resourceDescriptor.getPathProvider().getPackageDirectory(), baseName);

    // -- 1.1) Diagnostic - not allowed to select the imported package.
    if (resourcePackage.getParentFile().equals(target)) {
      // Selecting the APT from inside its own imported directory is rejected, so a package cannot
      // be imported over itself.
      return false;
    }

    // -- 2) Check validity of the APT data itself, without BDV compatibility check.
    return APTManager.validate(resourcePackage, null);
  }

  /**
   * Obtain basename from given (external) resource file.
   *
   * @param file the file to obtain basename from
   *
   * @return the (external resource) basename - never <code>null</code>
   */
  private String getBaseName(File file) {
    final String name = file.getName();
    int extensionIndex = name.lastIndexOf(EXTENSION_SEPARATOR);

    // Only the last extension is cut off, e.g. "a.b.apt" gives "a.b"; a name without a dot is
    // returned unchanged.
    return (extensionIndex == -1) ? name : name.substring(0, extensionIndex);
  }
}
