/*
 * Contract for importing one resources package file into a target directory, with failures
 * reported through ImportResourceException.
 */
package com.siemens.fsp.f20.fu20.externals.resources.core.providers;

import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;

public interface Processor {
   void importPackage(File resourcesPackage, File targetDir) throws ImportResourceException;
}
