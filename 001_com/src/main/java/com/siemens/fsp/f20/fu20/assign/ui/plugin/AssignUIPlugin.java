package com.siemens.fsp.f20.fu20.assign.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * Each construction stores itself as the shared instance, so the last instance built is what
 * getDefault returns.
 */
public class AssignUIPlugin extends ToolBaseUIPlugin{

	/**
	 * Plugin-ID
	 */
	public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.assign.ui"; //$NON-NLS-1$
	
	/**
	 * Plugin-Instance
	 */
	private static AssignUIPlugin _plugin = null;
	
	/**
	 * Provide a static instance access
	 * 
	 * @return the static instance object
	 */
	public static AssignUIPlugin getDefault( ) {
		// Stays null until the constructor has run once, so callers that run before that
		// (including AssignUIResourceKeys) see null.
		return _plugin;
	}
	
	/**
	 * Singleton implementation for storing the
	 * instance reference in the this static attribute
	 * 
	 * @param instance
	 */
	private static void setInstance(AssignUIPlugin instance) {
		// Overwrites any earlier instance without a check, so a second construction replaces the
		// first.
		_plugin = instance;
	}
	
	/**
	 * The constructor
	 */
	public AssignUIPlugin() {
		// This must run before AssignUIResourceKeys is first touched, because its constants read
		// getDefault during initialization.
		setInstance(this);
	}
}
