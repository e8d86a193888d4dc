/*
 * Base PathProvider that fixes its package directory at construction. The path must be non-null
 * and name an existing directory, checked with Eclipse Assert, and getPackageDirectory returns
 * that same File on every call.
 */
package com.siemens.fsp.f20.fu20.externals.resources.providers;

import com.siemens.fsp.f20.fu20.externals.resources.core.providers.PathProvider;

import java.io.File;

import org.eclipse.core.runtime.Assert;

public abstract class AbstractPathProvider implements PathProvider {

	private final File _updateDirectory;

	/**
	 * @param updateDirectoryPath path of an existing directory
	 */
	protected AbstractPathProvider(final String updateDirectoryPath) {
		Assert.isNotNull(updateDirectoryPath, "updateDirectoryPath must not be null");

		_updateDirectory = new File(updateDirectoryPath);
		// Assert.isLegal throws when the path is missing or names a plain file, so no subclass
		// instance exists with a bad directory.
		Assert.isLegal(_updateDirectory.isDirectory(), "updateDirectoryPath must denote an existing directory");
	}

	@Override
	public File getPackageDirectory() {
		return _updateDirectory;
	}
}
