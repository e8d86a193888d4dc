package com.siemens.fsp.f20.fu20.resources.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

/**
 * Activates the resources plugin and initializes the resource bundle.
 */
public class ResourcePlugin extends ToolBasePlugin {

    // -- Members ------------------------------------------------------------

    /**
     * Plug-in instance.
     */
    private static ResourcePlugin _plugin;

    // -- Public static methods ----------------------------------------------

    /**
     * @return the shared plug-in instance
     */
    public static ResourcePlugin getDefault() {
        return _plugin;
    }

    // -- Private static methods ---------------------------------------------

    /**
     * Sets the plugin instance.
     * 
     * @param pluginInstance
     *            the instance
     */
    private static void init(final ResourcePlugin pluginInstance) {
        // The static field holds the most recently constructed plug-in, so getDefault returns null
        // until the platform has created it.
        _plugin = pluginInstance;
    }

    // -- Constructors -------------------------------------------------------

    /**
     * Constructor.
     */
    public ResourcePlugin() {
        super();
        // The instance registers itself from the constructor, so the shared instance becomes
        // visible before any subclass construction has finished.
        init(this);
    }

    // -- Protected methods --------------------------------------------------

    /**
     * {@inheritDoc}
     */
    protected ResourceBundle loadResourceBundle() {

        // The bundle name must match the properties files on the plug-in classpath; if none is
        // found, getBundle throws MissingResourceException.
        return ResourceBundle
                .getBundle("com.siemens.fsp.f20.fu20.resources.ResourcePluginResources");

    }
}
