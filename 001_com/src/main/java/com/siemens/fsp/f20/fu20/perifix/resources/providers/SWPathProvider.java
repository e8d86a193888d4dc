package com.siemens.fsp.f20.fu20.perifix.resources.providers;

import com.siemens.fsp.f20.fu20.externals.resources.core.providers.PathProvider;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

import java.io.File;

public abstract class SWPathProvider implements PathProvider {

	/**
	 * Returns the configured import directory, or null if it is not set or not
	 * a directory.
	 */
	@Override
	public File getPackageDirectory() {
		File updateDirectory = null;
		// A missing preference yields null and no directory is returned.
		String updateDirectoryPath = getBasePreferences().getString("IMPORT_RESOURCE_PATH", null);

		if (updateDirectoryPath != null) {
			File directory = new File(updateDirectoryPath);

			// A path that does not exist or names a plain file is ignored in the same way as an
			// unset preference.
			if (directory.isDirectory()) {
				updateDirectory = directory;
			}
		}

		return updateDirectory;
	}

	protected abstract BasePreferences getBasePreferences();

}
