/*
 * Imports an APT package by copying the source file, under its own name, into the given package
 * directory. Copy failures are reported as an ImportResourceException carrying the generic import
 * error key.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.resource;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.externals.plugin.ExternalsResourceKeys;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;
import java.io.IOException;

/** Represents APT processor which processes APT resources. */
public class APTProcessor implements Processor {

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor#importPackage(java.io.File,
   * java.io.File)
   */
  public void importPackage(File source, File packageDir) throws ImportResourceException {
    // -- 1) Copy package.
    File target = new File(packageDir, source.getName());

    try {
      FileUtils.copyFile(source, target);
    } catch (IOException e) {
      // The IOException is kept as the cause, so the reason the copy failed stays visible.
      throw new ImportResourceException(ExternalsResourceKeys.IMPORT_ERROR, e);
    }
  }
}
