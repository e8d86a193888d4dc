package com.siemens.fsp.f20.fu20.modelmanager.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import org.osgi.framework.BundleContext;

/**
 * Keeps a static reference to the most recently constructed instance, cleared again when the
 * bundle stops.
 */
public class ModelManagerPlugin extends ToolBasePlugin
{
    /**
     * The exact id identifying the model manager plugin within the plugin registry.
     */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.modelmanager"; 
    /**
     * The single instance of this plug-in runtime class.
     */
    private static ModelManagerPlugin     _plugin;

    /**
     * The constructor. Registers this instance as the singleton.
     */
    public ModelManagerPlugin()
    {
        super();
        init(this);
    }

    /**
     * This method is called when the plug-in is stopped.
     * @param context - the plug-in context
     * @throws Exception on failure
     **/
    @Override
    public void stop(final BundleContext context) throws Exception
    {
        // The static reference is cleared before the superclass stops, so getDefault() returns
        // null from then on.
        init(null);
        super.stop(context);
    }

    /**
     * This method returns the singleton instance of the plug-in runtime class.
     * @return the currently activated instance of the plug-in runtime class
     **/
    public static ModelManagerPlugin getDefault()
    {
        // Returns null before construction and after stop().
        return _plugin;
    }

    /**
     * Initialize the plugin.
     * 
     * @param pluginInstance the plugin
     */
    private static void init(final ModelManagerPlugin pluginInstance)
    {
        _plugin = pluginInstance;
    }
}
