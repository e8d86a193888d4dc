/*
 * Plugin class that records each constructed instance in a static field, so getDefault returns the
 * most recently created one, or null before any construction.
 */
package com.siemens.fsp.f20.fu20.security.identityservices.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class IdentityServicesPlugin extends ToolBasePlugin {
	
	public final static String PREFERENCE_DEFAULTS_FILE = "";
	public final static String PLUGIN_ID = "";
	private static IdentityServicesPlugin instance = null;

	private static void setDefault(IdentityServicesPlugin instance2) {
		instance = instance2;
		
	}

	public IdentityServicesPlugin() {
		super();
		setDefault(this);
	}

	public static IdentityServicesPlugin getDefault() {
		return instance;
	}

}
