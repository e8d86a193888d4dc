/*
 * Holds the plugin instance in a static field so the initializers can reach it through
 * getDefault(). That method returns null until a constructor has run. The constructor records each
 * new instance, so the most recently constructed one wins.
 */
package com.siemens.fsp.f20.fu20.embedix.preferences.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * Basisklasse Preferences.
 */
public class EmbedixPreferencesPlugin extends ToolBasePlugin {

	/** Plugin Instanz. */
	private static EmbedixPreferencesPlugin _plugin;

	/** statische Singleton Klasse. */
	public static EmbedixPreferencesPlugin getDefault() {
		return _plugin;
	}

	/** init. */
	private static void init(final EmbedixPreferencesPlugin pluginInstance) {
		_plugin = pluginInstance;
	}

	/** constructor. */
	public EmbedixPreferencesPlugin() {
		super();
		init(this);
	}

}
