package com.siemens.fsp.f20.fu20.sibx.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The plug-in runtime class of the SIBX plug-in.
 */
public class SibxPlugin extends ToolBasePlugin {

	//-----------------------------------------------------------------------------
	/** @return the single instance of this plug-in runtime class. */
	public static SibxPlugin getDefault() {
		// Returns null until a SibxPlugin instance has been constructed or init has been called.
		return plugin;
	}

	//-----------------------------------------------------------------------------
	/**
	 * Sets the single instance of this plug-in runtime class.
	 *
	 * @param obj the single instance of this plug-in runtime class
	 */
	public static void init(SibxPlugin obj) {
		// A later call replaces the earlier instance, so the last plugin constructed or passed in
		// wins.
		SibxPlugin.plugin = obj;
	}

	//-----------------------------------------------------------------------------
	/**
	 * Create a new instance of SibxPlugin and call init with this instance.
	 */
	public SibxPlugin() {
		init(this);
	}

	/**
	 * Static holder shared by getDefault and init, and written by the constructor.
	 */
	private static SibxPlugin plugin;
}
