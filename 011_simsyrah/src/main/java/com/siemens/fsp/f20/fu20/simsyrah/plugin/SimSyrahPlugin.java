package com.siemens.fsp.f20.fu20.simsyrah.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import org.osgi.framework.BundleContext;

public class SimSyrahPlugin extends ToolBasePlugin {

	// The shared instance
	private static SimSyrahPlugin _plugin;
	
	private static void init(SimSyrahPlugin plugin) {
		_plugin = plugin;
	}
	
	/**
	 * The constructor
	 */
	public SimSyrahPlugin() {
		init(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault already returns null while shutdown continues.
		init(null);
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static SimSyrahPlugin getDefault() {
		// Null before construction and after stop.
		return _plugin;
	}

}
