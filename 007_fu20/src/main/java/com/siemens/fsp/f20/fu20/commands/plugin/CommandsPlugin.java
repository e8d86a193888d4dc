/*
 * Plugin class that stores its most recently constructed instance in a static field for getDefault
 * to return, and loads the commands message bundle.
 */
package com.siemens.fsp.f20.fu20.commands.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

public class CommandsPlugin extends ToolBasePlugin {
	
	private static CommandsPlugin _plugin;
	
	public static CommandsPlugin getDefault() {
		return _plugin;
	}
	
	private static void init(CommandsPlugin pluginInstance) {
		_plugin = pluginInstance;
	}
	
	public CommandsPlugin() {
		init(this);
	}
	

	@Override
	protected ResourceBundle loadResourceBundle() {
		// Prepare msg resources bundle
		ResourceBundle result = null;
		// ResourceBundle.getBundle throws MissingResourceException if no bundle with this base
		// name can be found.
		result = ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.commands.CommandsPluginResources");
		return result;
	}

}
