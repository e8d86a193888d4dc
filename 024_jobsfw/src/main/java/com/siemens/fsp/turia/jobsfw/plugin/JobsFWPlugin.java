package com.siemens.fsp.turia.jobsfw.plugin;

import com.siemens.fsp.turia.core.plugins.TuriaPlugin;

import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class JobsFWPlugin extends TuriaPlugin
{

    // The shared instance

    private static JobsFWPlugin _plugin;

    /**
     * Returns the shared instance
     * 
     * @return The shared instance.
     */
    public static JobsFWPlugin getDefault()
    {
        // Null until start() runs; static loggers created with getDefault() before activation
        // receive null.
        return _plugin;
    }

    /**
     * Initialises the plug-in from a given instance.
     * 
     * @param pluginInstance The one and only instance of the plugin.
     */
    private static void init( final JobsFWPlugin pluginInstance )
    {
        _plugin = pluginInstance;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start( final BundleContext context ) throws Exception
    {
        super.start( context );
        // Publishes the instance only after the superclass start succeeds, so getDefault() never
        // returns a half-started plug-in.
        init( this );
    }

}
