package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import java.util.ResourceBundle;

/**
 * This is the UI activator. It provides a method to 
 * read resource strings.
 * 
 */
public class UIPlugin extends ToolBaseUIPlugin {
	/**
	 * Set by the constructor, so getDefault returns null until the framework has created the
	 * plug-in.
	 */
	private static UIPlugin _plugin = null;

	/**
	 * returns the singleton
	 * @return the singleton
	 */
	public static UIPlugin getDefault() {
		return _plugin;
	}

	private static void setInstance(UIPlugin instance) {
		_plugin = instance;
	}
	
	/** The plug-in ID */
	public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.ui";
	
	/**
	 * The constructor.
	 */
	public UIPlugin() {
		setInstance(this);
	}

	@Override
	protected ResourceBundle loadResourceBundle() {
		// The bundle base name must match the resource file packaged with the plug-in, or
		// getBundle throws MissingResourceException.
		return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.ui.UiPluginResources");
	}
}
