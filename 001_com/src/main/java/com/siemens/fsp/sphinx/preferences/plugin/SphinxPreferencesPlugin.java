/*
 * Plugin class whose constructor stores each new instance in a static field, so getDefault hands
 * that instance to both initializers.
 */
package com.siemens.fsp.sphinx.preferences.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class SphinxPreferencesPlugin extends ToolBasePlugin {

	public static final String PLUGIN_ID = "com.siemens.fsp.sphinx.preferences.plugin";;

	private static SphinxPreferencesPlugin plugin;

	public SphinxPreferencesPlugin() {
		super();
		init(this);
	}
	
    private static void init(final SphinxPreferencesPlugin plugin) {
    	SphinxPreferencesPlugin.plugin = plugin;
	}
	/**
	 * Returns null until the constructor has run; each later construction replaces the stored
	 * instance.
	 */
	public static SphinxPreferencesPlugin getDefault() {
        return plugin;
    }
}
