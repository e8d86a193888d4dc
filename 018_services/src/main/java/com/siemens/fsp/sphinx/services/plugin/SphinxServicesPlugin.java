package com.siemens.fsp.sphinx.services.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import org.osgi.framework.BundleContext;

/**
 *
 * The central plugin class.
 *
 * <p>
 * <b>Usage:</b><br>
 * <code>SphinxServicesPlugin.<i>THE_METHOD_YOU_NEED</i>()</code>
 * </p>
 *
 */
public class SphinxServicesPlugin extends ToolBasePlugin {

	private static SphinxServicesPlugin plugin;

	public static final String PLUGIN_ID = "com.siemens.fsp.sphinx.services";

	/**
	 * Constructor of {@link SphinxServicesPlugin}
	 */
	public SphinxServicesPlugin() {
		super();
		// Publishes this instance as the shared default as soon as the framework constructs it,
		// before start() runs.
		init(this);
	}

	/**
	 * Initializes the plugin with a plugin instance
	 *
	 * @param plugin the plugin instance {@link SphinxServicesPlugin} to set
	 *
	 */
	private static void init(SphinxServicesPlugin plugin)
	{
		SphinxServicesPlugin.plugin = plugin;
	}

	/**
	 * Gets defined plugin instance
	 *
	 * @return
	 *         SphinxServicesPlugin
	 */
	public static SphinxServicesPlugin getDefault() {
		return plugin;
	}

	/**
	 * Stops the {@link SphinxServicesPlugin}
	 *
	 * @param context
	 *            the context {@link BundleContext}
	 * @throws Exception
	 *             if stopping the plugin fails
	 *
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Clearing the shared instance before the superclass stops means getDefault() returns null
		// during and after shutdown.
		init(null);
		super.stop(context);
	}

	/**
	 * Starts the {@link SphinxServicesPlugin}, specified by BundleContext context
	 *
	 * @param context
	 *            the context {@link BundleContext}
	 * @throws Exception
	 *             if starting the plugin or processing the extension fails
	 *
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The base plugin must be started before the extensions are processed; a ToolBaseException
		// from processExtension() makes the bundle start fail.
		super.start(context);
		SphinxServicesExtensionProcessor.processExtension();
	}
}
