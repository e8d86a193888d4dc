/*
 * Supplies the package directory from the IMPORT_AUDIO_PATH preference, or null when that
 * preference is unset or names no existing directory.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.plugin;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.PathProvider;

import java.io.File;

public class AudioLibraryPathProvider implements PathProvider {

	@Override
	public File getPackageDirectory() {

		File audioRootDirectory = null;

		String audioDirectoryString = ConfigurixPreferencesPlugin.getDefault().getString(
				"IMPORT_AUDIO_PATH", null);

		if (audioDirectoryString != null) {

			File tempFolder = new File(audioDirectoryString);

			// isDirectory is false for a missing path or a plain file, so either case leaves the
			// result null.
			if (tempFolder.isDirectory()) {

				audioRootDirectory = tempFolder;
			}
		}

		return audioRootDirectory;
	}
}
