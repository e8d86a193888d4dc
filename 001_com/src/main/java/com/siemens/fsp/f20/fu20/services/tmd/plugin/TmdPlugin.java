package com.siemens.fsp.f20.fu20.services.tmd.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator of the tool metadata services plug-in; gives the texts of the tool metadata.
 */
public class TmdPlugin extends ToolBasePlugin
{
    /** The plug-in ID */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.services.tmd"; //-NLS-1$

    /**
     * Set by the constructor, so getDefault returns null until the framework has created the plug-in.
     */
    private static TmdPlugin _plugin = null;

    /**
     * Creates the plug-in and registers it as the default instance.
     */
    public TmdPlugin()
    {
        super();
        // The instance is registered when it is constructed, so getDefault works from then on. A
        // later instance replaces the earlier one.
        setInstance(this);
    }

    private static void setInstance(final TmdPlugin plugin)
    {
        _plugin = plugin;
    }

    /**
     * @return the single instance
     */
    public static TmdPlugin getDefault()
    {
        return _plugin;
    }
}
