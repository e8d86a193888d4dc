package com.siemens.fsp.f20.fu20.models.configmetadata.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

/**
 * The ConfigMetadata model plugin.
 */
public class ConfigMetadataPlugin extends ToolBasePlugin {
	/**
	 * Holds the most recently constructed instance; null until the constructor has run, so
	 * getDefault() returns null before then.
	 */
	private static ConfigMetadataPlugin plugin;

	/**
	 * Default constructor. Registers this instance as the default plugin.
	 */
	public ConfigMetadataPlugin() {

		// Each new instance replaces the previous one as the default.
		init(this);
	}

	/**
	 * Singleton initialization
	 */
	private static void init(ConfigMetadataPlugin defaultPlugin) {
		plugin = defaultPlugin;
	}

	/** Getter of singleton. */
	public static ConfigMetadataPlugin getDefault() {
		return plugin;
	}

	/**
	 * Resource bundle to load.
	 * 
	 * @return the resource bundle.
	 */
	@Override
	protected ResourceBundle loadResourceBundle() {
		// Throws MissingResourceException if the bundle is absent from the classpath.
		return ResourceBundle
				.getBundle("com.siemens.fsp.f20.fu20.models.configmetadata.plugin.ConfigMetadataPluginResources");
	}

}
