package com.siemens.fsp.f20.fu20.chimera.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import org.osgi.framework.BundleContext;

/**
 * The activator of the product plug-in; its preferences hold the tool startup mode.
 */
public class ChimeraPlugin extends ToolBasePlugin {

	private static ChimeraPlugin _plugin;

	private static void init(ChimeraPlugin plugin) {
		_plugin = plugin;
	}

	public ChimeraPlugin() {
		// The most recently constructed instance becomes the shared one.
		init(this);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault returns null during and after
		// shutdown.
		init(null);
		super.stop(context);
	}

	/**
	 * @return the shared instance, null before construction and after stop
	 */
	public static ChimeraPlugin getDefault() {
		return _plugin;
	}
}
