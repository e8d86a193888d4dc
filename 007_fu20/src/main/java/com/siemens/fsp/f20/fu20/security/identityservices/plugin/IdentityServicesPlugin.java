package com.siemens.fsp.f20.fu20.security.identityservices.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator class controls the plug-in life cycle
 */
public class IdentityServicesPlugin extends ToolBasePlugin {

	/**
	 * Preference defaults file
	 */
	public static final String PREFERENCE_DEFAULTS_FILE = 
			"";
	
	/** 
	 * Plugin ID 
	 */
	public static final String PLUGIN_ID = 
			"";
	
	// An instance of this activator
	private static IdentityServicesPlugin instance;

    public static  int counter = 0;
	
	private static void setInstance(IdentityServicesPlugin instance) {
		IdentityServicesPlugin.instance = instance;
	}
	
	/**
	 * The constructor
	 */
	public IdentityServicesPlugin() 
	{
		super();
		setInstance(this);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static IdentityServicesPlugin getDefault() 
	{
		return instance;
	}
}
