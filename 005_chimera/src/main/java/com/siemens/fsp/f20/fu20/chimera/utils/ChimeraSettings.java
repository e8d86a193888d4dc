/*
 * Reads the stored startup mode, or "PCI" if none is stored, and the providers compare it against
 * DEFAULT_STARTUP_MODE.
 */
package com.siemens.fsp.f20.fu20.chimera.utils;

import com.siemens.fsp.f20.fu20.chimera.plugin.ChimeraPlugin;

public abstract class ChimeraSettings {
	public static final String DEFAULT_STARTUP_MODE = "PCI";

	public static String getToolStartupMode() {
		return ChimeraPlugin.getDefault().getString("tool.startup.mode", DEFAULT_STARTUP_MODE);
	}
}
