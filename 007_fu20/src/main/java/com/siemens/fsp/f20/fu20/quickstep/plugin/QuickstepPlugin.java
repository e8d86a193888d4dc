package com.siemens.fsp.f20.fu20.quickstep.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class QuickstepPlugin extends ToolBasePlugin {

	// The plugin instance
	private static QuickstepPlugin defaultInstance;

	public static boolean enabled = false; 

	/**
	 * Each construction replaces the default instance, so the most recently created plugin wins.
	 */
	public QuickstepPlugin() {
		super();
		setDefault(this);
	}

	/**
	 * Gets the default instance of this plugin.
	 * 
	 * @return the default instance
	 */
	public static QuickstepPlugin getDefault() {
		// Returns null until a QuickstepPlugin has been constructed.
		return defaultInstance;
	}

	/**
	 * Sets the default instance.
	 * 
	 * @param newDefault
	 *            new default
	 */
	private static void setDefault(final QuickstepPlugin newDefault) {
		defaultInstance = newDefault;
	}

}
