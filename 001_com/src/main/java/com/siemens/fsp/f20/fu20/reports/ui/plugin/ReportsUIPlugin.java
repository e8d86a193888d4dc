package com.siemens.fsp.f20.fu20.reports.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import java.util.ResourceBundle;

/**
 * The activator class controls the plug-in life cycle.
 * 
 */
public class ReportsUIPlugin extends ToolBaseUIPlugin {

	private static final String PLUGIN_RESOURCES = "com.siemens.fsp.f20.fu20.reports.ui.ReportsUIPluginResources"; //$NON-NLS-1$

	// The shared instance
	private static ReportsUIPlugin plugin;
	
	@Override
	protected ResourceBundle loadResourceBundle() {
		return ResourceBundle.getBundle(PLUGIN_RESOURCES);
	}

	/**
	 * @return the shared instance
	 */
	public static ReportsUIPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Replaces the shared instance unconditionally; the last instance constructed or passed here
	 * is the one getDefault returns.
	 */
	public static void init(ReportsUIPlugin obj) {
		plugin = obj;
	}

	/**
	 * Constructor for ReportsUIPlugin; registers the shared instance.
	 */
	public ReportsUIPlugin() {
		super();
		// Registers this instance so getDefault is non-null once any plug-in instance exists.
		init(this);
	}

}
