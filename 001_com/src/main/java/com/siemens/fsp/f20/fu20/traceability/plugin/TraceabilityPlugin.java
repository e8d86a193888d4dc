/*
 * Activator for the traceability bundle; it keeps its running instance in a static field for
 * getDefault and names the resource bundle its base class loads.
 */
package com.siemens.fsp.f20.fu20.traceability.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 * 
 * 
 */
public class TraceabilityPlugin extends ToolBasePlugin {
	public static final String NUMBER_OF_UNDELETED_TRACE_FILES = "NUMBER";

	/**
	 * Singleton
	 */
	private static TraceabilityPlugin _plugin;

	public static TraceabilityPlugin getDefault() {
		return _plugin;
	}

	private static void init(TraceabilityPlugin pluginInstance) {
		_plugin = pluginInstance;
	}

	/**
	 * The constructor
	 */
	public TraceabilityPlugin() {
		// Registers this instance as soon as the framework constructs it, so getDefault works from
		// then on.
		init(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the base stop, so later getDefault calls return null.
		init(null);
		super.stop(context);
	}

	@Override
	protected ResourceBundle loadResourceBundle() {
		return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.traceability.TraceabilityPluginResources");
	}
}
