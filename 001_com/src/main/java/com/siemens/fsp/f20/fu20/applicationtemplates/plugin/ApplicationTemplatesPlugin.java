package com.siemens.fsp.f20.fu20.applicationtemplates.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

public class ApplicationTemplatesPlugin extends ToolBasePlugin {

	/** Instance. */
	private static ApplicationTemplatesPlugin _plugin = null;

	/** Default constructor. */
	public ApplicationTemplatesPlugin() {
		// The constructor sets the static instance, so getDefault returns null until the platform
		// has created this plugin; a second construction replaces the first.
		init(this);
	}

	/**
	 * Initialize instance.
	 * 
	 * @param plugin the plugin instance
	 */
	private static void init(ApplicationTemplatesPlugin plugin) {
		_plugin = plugin;
	}

	/**
	 * Get default instance.
	 * @return default instance
	 */
	public static ApplicationTemplatesPlugin getDefault() {
		return _plugin;
	}

  @Override
	protected ResourceBundle loadResourceBundle() {
		// The bundle name points into the configappendix package, so the keys looked up here must
		// exist in that bundle.
		return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.configappendix.ConfigappendixPluginResources");
	}
}
