package com.siemens.fsp.f20.fu20.visifix.preferences.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The visualizer preferences plugin class.
 */
public class VisifixPreferencesPlugin extends ToolBasePlugin {

	// Plugin instance
	private static VisifixPreferencesPlugin plugin;

	/**
	 * @return the default instance of this plugin
	 */
	public static VisifixPreferencesPlugin getDefault() {
		// Returns null until the constructor has run.
		return plugin;
	}

	/**
	 * Registers the given instance as the default plugin instance.
	 */
	private static void init(VisifixPreferencesPlugin thisPlugin) {
		// The latest constructed instance replaces any earlier one.
		plugin = thisPlugin;
	}

	/**
	 * Default constructor
	 */
	public VisifixPreferencesPlugin() {
		// The constructor registers this instance so getDefault can return it.
		init(this);
	}
}
