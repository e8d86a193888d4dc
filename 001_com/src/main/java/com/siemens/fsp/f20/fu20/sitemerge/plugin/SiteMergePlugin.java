package com.siemens.fsp.f20.fu20.sitemerge.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * The main plugin class to have the extension point and
 * to hold the resource files from where the translations are retrieved.
 * 
 * 
 */
public class SiteMergePlugin extends ToolBasePlugin {

    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.sitemerge";

    /**
     * Returns the plugin instance of this class.
     * 
     * @return the instance
     */
    public static SiteMergePlugin getDefault() {
        // Returns null when no plugin instance exists or after stop has been called.
        return _plugin;
    }

    /**
     * Constructor.
     * 
     */
    public SiteMergePlugin() {
        super();
        // Registers this instance as the static default so that static lookups such as the
        // resource key constants can reach it.
        setPlugin( this );
    }

    /**
     * Resets the plugin instance.
     * 
     * @param context
     *            the bundle context
     */
    @Override
    public void stop( BundleContext context ) throws Exception {
        // The static reference is cleared before the superclass stops.
        setPlugin( null );
        super.stop(context);
    }

    /**
     * @see com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin#loadResourceBundle()
     */
    @Override
    protected ResourceBundle loadResourceBundle() {
        // The bundle base name must match the resources file packaged with the plugin.
        return ResourceBundle.getBundle( "com.siemens.fsp.f20.fu20.sitemerge.SiteMergePluginResources" );
    }

    /**
     * Sets the plugin instance.
     * 
     * @param plugin
     *            the instance
     */
    private static void setPlugin(SiteMergePlugin plugin) {
        _plugin = plugin;
    }
    
    /** The plugin instance */
    private static SiteMergePlugin _plugin; // NOPMD
}
