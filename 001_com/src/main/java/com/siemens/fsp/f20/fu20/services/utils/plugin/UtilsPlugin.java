package com.siemens.fsp.f20.fu20.services.utils.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator of the utility services plug-in.
 */
public class UtilsPlugin extends ToolBasePlugin
{
    /** The plug-in ID */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.services.utils"; //$NON-NLS-1$

    /**
     * Set by the constructor, so getDefault returns null until the framework has created the plug-in.
     */
    private static UtilsPlugin _plugin = null;

    /**
     * Creates the plug-in and registers it as the default instance.
     */
    public UtilsPlugin()
    {
        super();
        // Registered from the constructor, so getDefault is non-null once the framework
        // instantiates the activator. A second instance would replace the first.
        setInstance(this);
    }

    private static void setInstance(final UtilsPlugin plugin)
    {
        _plugin = plugin;
    }

    /**
     * @return the single instance
     */
    public static UtilsPlugin getDefault()
    {
        return _plugin;
    }
}
