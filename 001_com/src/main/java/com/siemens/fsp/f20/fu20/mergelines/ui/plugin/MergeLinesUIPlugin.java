/*
 * Keeps the last constructed plugin instance in a static field so other code can reach it through
 * getDefault.
 */
package com.siemens.fsp.f20.fu20.mergelines.ui.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class MergeLinesUIPlugin extends ToolBasePlugin {

	private static MergeLinesUIPlugin _plugin;

	/**
	 * Returns null until a constructor has run.
	 */
	public static MergeLinesUIPlugin getDefault() {

		return _plugin;
	}

	private static void init(MergeLinesUIPlugin pluginInstance) {

		_plugin = pluginInstance;
	}

	/**
	 * The constructor
	 */
	public MergeLinesUIPlugin() {

		init(this);
	}
}
