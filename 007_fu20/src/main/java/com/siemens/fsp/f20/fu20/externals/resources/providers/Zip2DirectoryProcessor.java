/*
 * Processor that imports a package by extracting the ZIP source into the target folder's absolute
 * path through FileUtils.
 */
package com.siemens.fsp.f20.fu20.externals.resources.providers;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.externals.plugin.ExternalsResourceKeys;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;
import java.io.IOException;

public class Zip2DirectoryProcessor implements Processor {

	@Override
	public void importPackage(final File source, final File targetFolder) throws ImportResourceException {
		// An IOException from extraction is rethrown as an ImportResourceException. It carries
		// IMPORT_ERROR as its message and the IOException as its cause.
		try {
			FileUtils.extractZIPFile2Dir(source, targetFolder.getAbsolutePath());
		} catch (final IOException ioe) {
			throw new ImportResourceException(ExternalsResourceKeys.IMPORT_ERROR, ioe);
		}
	}

}
