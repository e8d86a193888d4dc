package com.siemens.fsp.f20.fu20.core.editors.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

public class CoreEditorsUIPlugin extends ToolBaseUIPlugin {

	/**
	 * Property name for the input-file for the editor.
	 */
	public static final String PROPERTY_FILE_NAME = "FILE_NAME"; //$NON-NLS-1$

	/** represents String constant containing empty String. */
	public static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Delimiter String between viewId and secondary id to build up the id for
	 * the whole view part.
	 */
	public static final String VIEW_ID_DELIMITER = ":"; //$NON-NLS-1$
	public static final String SPACE_STRING = " "; //$NON-NLS-1$

	/**
	 * Set from the constructor, so it stays null until the platform has created the plug-in.
	 */
	private static CoreEditorsUIPlugin _plugin;

	/**
	 * Returns reference to this plug-in.
	 * 
	 * @return this plug-in.
	 */
	public static CoreEditorsUIPlugin getDefault() {
		return _plugin;
	}

	/**
	 * Setter for this plug-in.
	 * 
	 * @param plugin
	 *            instance of this plug-in.
	 */
	private static void init(CoreEditorsUIPlugin plugin) {
		_plugin = plugin;
	}

	/**
	 * Each new instance replaces the shared reference, so the last one constructed is the one
	 * returned by getDefault.
	 */
	public CoreEditorsUIPlugin() {
		super();
		init(this);
	}

}
