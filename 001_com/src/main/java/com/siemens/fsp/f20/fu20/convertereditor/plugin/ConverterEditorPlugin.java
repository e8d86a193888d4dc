/*
 * Holds a static reference to the converter editor plugin instance, set by the constructor and
 * read back through getDefault.
 */
package com.siemens.fsp.f20.fu20.convertereditor.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * Plugin class for the converter editor.
 * 
 */
public class ConverterEditorPlugin extends ToolBaseUIPlugin {
	// core singleton
	private static ConverterEditorPlugin _plugin;

	/**
	 * Null until a constructor has run; each new instance replaces it.
	 */
	public static ConverterEditorPlugin getDefault() {
		return _plugin;
	}

	// //////// CONSTRUCTOR ///////////
	private static void setInstance(ConverterEditorPlugin instance) {
		_plugin = instance;
	}

	public ConverterEditorPlugin() {
		setInstance(this);
	}

}
