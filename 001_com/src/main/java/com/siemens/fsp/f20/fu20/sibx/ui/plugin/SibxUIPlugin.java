package com.siemens.fsp.f20.fu20.sibx.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * The plugin for SIBX Export UI.
 */
public class SibxUIPlugin extends ToolBaseUIPlugin {
	public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.sibx.ui";

	// The shared instance
	private static SibxUIPlugin plugin;

	/**
	 * Constructor.
	 */
	public SibxUIPlugin() {
		super();
		// Each new instance replaces the shared one, so getDefault returns the most recently
		// constructed plugin.
		init(this);
	}

	private static void init(SibxUIPlugin sibxPlugin) {
		plugin = sibxPlugin;
	}

	/**
	 * Returns the shared instance of this plugin.
	 *
	 * @return the shared instance
	 */
	public static SibxUIPlugin getDefault() {
		// Null until the constructor has run.
		return plugin;
	}
}
