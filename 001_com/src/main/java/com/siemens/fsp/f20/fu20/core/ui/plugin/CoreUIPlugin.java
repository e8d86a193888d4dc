package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.<br>
 * <b>Note:</b> Each plugin (if not derived from {@link ToolBaseUIPlugin}) not
 * allowed to hold a reference to the <i>statically created</i> instance.
 * 
 * 
 */
public class CoreUIPlugin extends ToolBaseUIPlugin {

	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.core.ui"; //$NON-NLS-1$

	/**
	 * Default image resources path for perspective images. All images related to
	 * a perspective have to start with this path
	 */
	public static final String IMAGE_PERSPECTIVE_PREFIX = "global.resources.taskcard."; //$NON-NLS-1$

	/**
	 * The shared instance
	 */
	private static CoreUIPlugin _plugin;

	/**
	 * @param instance
	 *        the instance to share, or null to release the shared instance
	 */
	private static void init(CoreUIPlugin instance) {
		// Sets the shared instance, or clears it when null is passed.
		_plugin = instance;
	}

	/**
	 * The constructor for bundle activation
	 */
	public CoreUIPlugin() {
		super();
		// Registers this as the shared instance as soon as the bundle activator is built.
		init(this);
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault returns null from this point on.
		init(null);

		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static CoreUIPlugin getDefault() {
		// Null before activation and after stop.
		return _plugin;
	}

	/**
	 * Load the default resource bundle for the common UI.
	 * 
	 * @see ToolBaseUIPlugin#loadResourceBundle()
	 */
	@Override
	protected ResourceBundle loadResourceBundle() {
		// Fails with MissingResourceException when the bundle is not on the classpath.
		return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.core.ui.CoreUiPluginResources");
	}
}
