/*
 * Plugin activator that holds one static instance: the constructor publishes it and stop clears it
 * before the base class stops. As a result, getDefault returns null before construction and after
 * stop. The other classes reach resources and the logger through this instance.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import org.osgi.framework.BundleContext;

public class LicenseManagmentUIPlugin extends ToolBaseUIPlugin {
	public static final String PLUGIN_ID = "".intern();
	private static LicenseManagmentUIPlugin instance = null;
	public static boolean			dialogFlag;

	 
	private static void setDefault(LicenseManagmentUIPlugin defaultInstance) {
		LicenseManagmentUIPlugin.instance = defaultInstance;
		
	}

	public static LicenseManagmentUIPlugin getDefault() {
		return instance;
	}

	private static void initDefault(LicenseManagmentUIPlugin defaultInstance)
	{
		LicenseManagmentUIPlugin.instance = defaultInstance;
	}
	/**
	 * The constructor
	 */
	public LicenseManagmentUIPlugin() {
		initDefault( this );
	}

	@Override
	public void start( BundleContext context ) throws Exception {
		super.start( context );
	}

	@Override
	public void stop( BundleContext context ) throws Exception {
		// Cleared first so that getDefault stops handing out the plugin while the base class shuts
		// down.
		setDefault( null );
		super.stop( context );
	}	
}
