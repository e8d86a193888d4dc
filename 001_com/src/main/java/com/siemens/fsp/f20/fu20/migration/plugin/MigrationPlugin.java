package com.siemens.fsp.f20.fu20.migration.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator class controls the plug-in life cycle
 */
public class MigrationPlugin extends ToolBasePlugin {
	
	private static MigrationPlugin _plugin;
	
	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static MigrationPlugin getDefault() {
		return _plugin;
	}
	
	private static void init(MigrationPlugin pluginInstance) {
		_plugin = pluginInstance;
	}

	/**
	 * The constructor
	 */
	public MigrationPlugin() {
		super();
		// The shared instance is set on every construction, so the last plugin created is the one
		// getDefault returns; before that it returns null.
		init(this);
	}
}
