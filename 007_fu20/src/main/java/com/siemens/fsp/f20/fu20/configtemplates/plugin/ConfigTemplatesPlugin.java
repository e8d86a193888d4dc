package com.siemens.fsp.f20.fu20.configtemplates.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The singleton plug-in class of the config templates plug-in.
 * 
 */
public class ConfigTemplatesPlugin extends ToolBasePlugin {

	/**
	 * The single instance of this class
	 */
	private static ConfigTemplatesPlugin _plugin = null;

	/**
	 * Get the singleton instance of the plug-in
	 * 
	 * @return the single instance of {@link ConfigTemplatesPlugin}
	 */
	public static ConfigTemplatesPlugin getDefault() {
		return _plugin;
	}

	/**
	 * Set the _plugin attribute to the given value.
	 * 
	 * @param pluginInstance
	 *            the new value for {@link #_plugin}; may be null
	 */
	private static void init(final ConfigTemplatesPlugin pluginInstance) {
		// Every construction overwrites the shared instance, so getDefault returns the most
		// recently constructed plug-in, or null before any has been constructed.
		_plugin = pluginInstance;
	}

	/**
	 * Create a new instance of this class
	 */
	public ConfigTemplatesPlugin() {
		super();
		// The static field is set from the constructor, so getDefault works only once the plug-in
		// object exists.
		init(this);
	}

}
