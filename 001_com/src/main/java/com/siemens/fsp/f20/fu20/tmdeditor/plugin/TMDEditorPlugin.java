package com.siemens.fsp.f20.fu20.tmdeditor.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * TMD Editor default plugin activator class.
 */
public class TMDEditorPlugin extends ToolBasePlugin {
	
	private static TMDEditorPlugin plugin;
	

	/**
	 * Getter of this TMD Editor default plugin instance.
	 * @return the plugin instance
	 */
	public static TMDEditorPlugin getDefault() {
		return plugin;
	}

	
	/**
	 * The last constructed instance replaces any earlier one; getDefault returns null before the
	 * first construction.
	 */
	private static void setInstance(TMDEditorPlugin plugin) {
		TMDEditorPlugin.plugin = plugin;
	}

	
	public TMDEditorPlugin() {
		setInstance(this);
	}

}
