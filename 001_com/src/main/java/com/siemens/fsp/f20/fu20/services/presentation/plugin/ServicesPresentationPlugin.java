package com.siemens.fsp.f20.fu20.services.presentation.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * The activator of the presentation services plug-in; gives its resource strings and images.
 */
public class ServicesPresentationPlugin extends ToolBaseUIPlugin
{
    /** The plug-in ID */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.services.presentation"; //$NON-NLS-1$

    /**
     * Set by the constructor, so getDefault returns null until the framework has created the plug-in.
     */
    private static ServicesPresentationPlugin _plugin = null;

    /**
     * Creates the plug-in and registers it as the default instance.
     */
    public ServicesPresentationPlugin()
    {
        super();
        // Registering in the constructor makes getDefault usable as soon as the framework creates
        // the plug-in; the keys in PresentationResourceKeys are built through it.
        setInstance(this);
    }

    private static void setInstance(final ServicesPresentationPlugin plugin)
    {
        _plugin = plugin;
    }

    /**
     * @return the single instance
     */
    public static ServicesPresentationPlugin getDefault()
    {
        return _plugin;
    }
}
