package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.resources.plugin.ResourcePlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class TestInterfacePlugin extends ToolBasePlugin
{

    // The shared instance.
    private static TestInterfacePlugin plugin;

    /**
     * @return the shared instance
     */
    public static TestInterfacePlugin getDefault()
    {
        // Null until the framework constructs the plugin. The static loggers in this package call
        // this method at class-load time.
        return plugin;
    }

    /**
     * Initialize the current instance.
     * 
     * @param pPluginInstance
     *            to set.
     */
    private static void init(TestInterfacePlugin pPluginInstance)
    {
        // The most recently constructed instance replaces any earlier one.
        plugin = pPluginInstance;
    }

    /**
     * Constructor.
     */
    public TestInterfacePlugin()
    {
        // Initialize the current instance.
        init( this );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void start(BundleContext pContext) throws Exception
    {
        // Start of the current plugin (Bundle)
        super.start( pContext );

        // Initialise the Resource Plugin
        ResourcePlugin.getDefault();
    }

    /**
     * @return the resource bundle of this plugin.
     */
    protected ResourceBundle loadResourceBundle()
    {
        // Properties bundle base name. If the bundle is absent, getBundle throws
        // MissingResourceException.
        return ResourceBundle.getBundle( "com.siemens.fsp.f20.fu20.services.test.iface.TestInterfacePluginResources" );
    }
}
