/*
 * Records each constructed instance as the shared default that getDefault returns, and loads the
 * plugin's resource bundle by a fixed base name.
 */
package com.siemens.fsp.f20.fu20.converter.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

public class ConverterPlugin extends ToolBasePlugin {

	private static ConverterPlugin _plugin;

	/**
	 * Returns null until a constructor has run, and a later construction replaces the earlier
	 * instance.
	 */
	public static ConverterPlugin getDefault() {
		return _plugin;
	}

	private static void init(ConverterPlugin pluginInstance) {
		_plugin = pluginInstance;
	}

	public ConverterPlugin() {
		ConverterPlugin.init(this);
	}

	protected ResourceBundle loadResourceBundle() {
		return ResourceBundle
					.getBundle("com.siemens.fsp.f20.fu20.converter.ConverterPluginResources");
	}

	@Override
	public String getFullKey(String key) {
		return super.getFullKey(key);
	}
}
