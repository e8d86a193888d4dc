/*
 * Keeps the latest constructed plugin in a static field so getDefault can hand it out, and loads
 * the plugin's resource bundle by its fixed base name.
 */
package com.siemens.fsp.f20.fu20.converter.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import java.util.ResourceBundle;

public class ConverterUIPlugin extends ToolBaseUIPlugin {
	// The shared instance
	private static ConverterUIPlugin _plugin;

	/**
	 * Returns the shared instance
	 */
	public static ConverterUIPlugin getDefault() {
		// Null until the constructor has run once.
		return _plugin;
	}

	private static void init(ConverterUIPlugin plugin) {
		ConverterUIPlugin._plugin = plugin;
	}

	public ConverterUIPlugin() {
		init(this);
	}

	protected ResourceBundle loadResourceBundle() {
	    return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.converter.ui.ConverterUIPluginResources");
	}
}
