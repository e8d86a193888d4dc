/*
 * Each construction stores the new instance statically, so getDefault returns the latest one, or
 * null before any exists.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class AudioLibraryPlugin extends ToolBasePlugin {

	private static AudioLibraryPlugin _plugin;

	public static AudioLibraryPlugin getDefault() {

		return _plugin;
	}

	private static void init(AudioLibraryPlugin plugin) {

		_plugin = plugin;
	}

	public AudioLibraryPlugin() {

		init(this);
	}
}
