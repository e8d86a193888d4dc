package com.siemens.fsp.f20.fu20.global.resources.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * This class controls all aspects of providing support for global resource bundle for
 * common buttons, labels, etc. that might be used in dialogs.
 */
public class GlobalResourcesPlugin extends ToolBasePlugin {

	/** Key prefix for the global resource. */
	private static final String GLOBAL_KEY_PREFIX = "global:";

    /** The shared instance. */
    private static GlobalResourcesPlugin _plugin = null;

    /**
     * Returns the shared instance.
     * 
     * @return the shared instance
     */
    public static GlobalResourcesPlugin getDefault() {
        // Stays null before construction and after stop, so GlobalResourceKeys must not be loaded
        // outside that window or its initializers throw a NullPointerException.
        return _plugin;
    }

    /**
     * Sets the shared instance.
     * 
     * @param plugin			The new plugin instance
     */
    private static void setPlugin(final GlobalResourcesPlugin plugin) {
    	_plugin = plugin;
    }

    /**
     * Initialize Global Resources Plugin. Sets the plugin.
     * 
     * @param plugin			The new plugin instance
     */
    private static void init(final GlobalResourcesPlugin plugin) {
       setPlugin(plugin);
    }

    /**
     * The constructor.
     */
    public GlobalResourcesPlugin() {
        // Each new instance replaces the shared one; the last constructed plugin wins.
        init(this);
    }

	/**
	 * Returns full key for given resource key.
	 * 
	 * @param resourceKey		The current resource key
	 * @return the full key
	 */
	public String getFullKey(final String resourceKey) {
		// Example: "button.ok" becomes "global:button.ok"; a null key yields "global:null".
		return new StringBuilder(GLOBAL_KEY_PREFIX).append(resourceKey).toString();
	}
    
    /**
     * This method is called upon plug-in deactivation.
     * 
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(final BundleContext context)
            throws Exception {
        // The shared instance is cleared before the base class stops, so getDefault() returns null
        // from here on.
        setPlugin(null);
        super.stop(context);
    }

    /**
     * Loads and returns the Resource Control instance for the plugin.
     * 
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin#loadResourceBundle()
     */
    protected ResourceBundle loadResourceBundle() {
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.global.resources.GlobalPluginResources");
    }
}
