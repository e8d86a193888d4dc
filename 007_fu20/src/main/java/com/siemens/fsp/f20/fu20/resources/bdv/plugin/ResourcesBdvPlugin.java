/*
 * Plugin whose constructor stores the instance in a static field so getDefault can return it, and
 * which names the resource bundle its base class loads.
 */
package com.siemens.fsp.f20.fu20.resources.bdv.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

public class ResourcesBdvPlugin extends ToolBasePlugin {

	private static ResourcesBdvPlugin plugin;

	/**
	 * Returns null until a constructor has run; if several instances are built, the last one
	 * constructed wins.
	 */
	public static ResourcesBdvPlugin getDefault() {
		return plugin;
	}

	private static void init(ResourcesBdvPlugin plugin) {
		ResourcesBdvPlugin.plugin = plugin;
	}

	public ResourcesBdvPlugin() {
		super();
		init(this);
	}

	@Override
	protected ResourceBundle loadResourceBundle() {
		return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.resources.bdv.ResourceBDVPluginResources");
	}

}
