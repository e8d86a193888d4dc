package com.siemens.fsp.f20.fu20.periupdate.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator class controls the plug-in life cycle.
 */
public class PeriUpdatePlugin extends ToolBasePlugin {
	
	/** The plug-in identifier. */
	public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.periupdate";
	
	/** Shared instance. */
	private static PeriUpdatePlugin plugin;
		
	/** 
	 * Creates the plug-in and registers it as the shared instance.
	 */
	public PeriUpdatePlugin() {
		// The shared instance is set here, so getDefault() returns null until this constructor has
		// run.
		super();
		init(this);
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return Returns shared instance.
	 */
	public static PeriUpdatePlugin getDefault() {
		// PeriUpdateResourceKeys calls this while its constants are initialized, so the plug-in
		// must be constructed before that interface is first used.
		return plugin;
	}

	/**
	 * Stores the shared instance.
	 * 
	 * @param periUpdatePlugin The PeriUpdatePlugin instance.
	 */
	private static void init(PeriUpdatePlugin periUpdatePlugin) {
		plugin = periUpdatePlugin;
	}
}
