/*
 * Keeps the most recently constructed plugin in a static field, which the constructor sets and
 * getDefault returns.
 */
package com.siemens.fsp.f20.fu20.updatepackage.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class UpdatepackagePlugin extends ToolBasePlugin {

	private static UpdatepackagePlugin plugin;

	/**
	 * Returns null until a constructor has run; each later construction replaces the stored
	 * instance.
	 */
	public static UpdatepackagePlugin getDefault(){
		return plugin;
	}
	
	private static void init(UpdatepackagePlugin plugin){
		UpdatepackagePlugin.plugin = plugin;
	}
	
	public UpdatepackagePlugin() {
		super();
		init(this);
	}
}
