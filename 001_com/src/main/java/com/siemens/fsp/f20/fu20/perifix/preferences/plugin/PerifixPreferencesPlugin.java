/*
 * Keeps a static reference to the plugin instance, set when it is constructed, and offers two COM
 * port getters that read its preference store.
 */
package com.siemens.fsp.f20.fu20.perifix.preferences.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class PerifixPreferencesPlugin extends ToolBasePlugin {

	private static PerifixPreferencesPlugin plugin;

	public static PerifixPreferencesPlugin getDefault() {
		return plugin;
	}

	private static void init(PerifixPreferencesPlugin plugin) {
		PerifixPreferencesPlugin.plugin = plugin;
	}
	
	public static String getDirectComPort() {
		// Returns an empty string while no plugin exists, and otherwise passes an empty fallback
		// to getString.
		return (plugin != null) ? plugin.getString (PerifixPreferenceKeys.PREFERENCES_PERIUPDATE_DIRECT_COM_PORT, "") : "";
	}

	public static String getUpdateBoxComPort() {
		return (plugin != null) ? plugin.getString (PerifixPreferenceKeys.PREFERENCES_PERIUPDATE_FDUZ_COM_PORT, "") : "";
	}

	/**
	 * Each construction replaces the static reference, so getDefault is null before this runs and
	 * the newest instance after.
	 */
	public PerifixPreferencesPlugin() {
		init(this);
	}
}
