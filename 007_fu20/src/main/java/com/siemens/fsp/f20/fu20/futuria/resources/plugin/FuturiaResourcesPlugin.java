/*
 * Gives static access to the plugin instance: each constructor call records itself, and getDefault
 * returns the latest one.
 */
package com.siemens.fsp.f20.fu20.futuria.resources.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class FuturiaResourcesPlugin extends ToolBasePlugin {

	//
	// NON-API
	//

	public static FuturiaResourcesPlugin getDefault() {
		// Null until a constructor has run.
		return _plugin;
	}

	//
	// Private Methods
	//
	private static void init(FuturiaResourcesPlugin plugin) {
		_plugin = plugin;
	}

	//
	// Fields
	//

	private static FuturiaResourcesPlugin _plugin = null;

	public FuturiaResourcesPlugin() {
		super();
		init(this);
	}
}
