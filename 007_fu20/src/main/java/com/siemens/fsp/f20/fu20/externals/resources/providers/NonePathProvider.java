/*
 * PathProvider without a package directory: getPackageDirectory returns null on every call.
 */
package com.siemens.fsp.f20.fu20.externals.resources.providers;

import com.siemens.fsp.f20.fu20.externals.resources.core.providers.PathProvider;

import java.io.File;

public class NonePathProvider implements PathProvider {

	/**
	 * Constructor
	 */
	public NonePathProvider() {
		;
	}

	@Override
	public File getPackageDirectory() {
		return null;
	}
}
