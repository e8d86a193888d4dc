package com.siemens.fsp.f20.fu20.perifix.resources.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * Plugin class for the peripheral firmware resources UI.
 */
public class PerifixResourcesUIPlugin extends ToolBaseUIPlugin
{
    /** The plug-in instance, set when the platform constructs the plugin */
    private static PerifixResourcesUIPlugin plugin;

    /**
     * Each construction replaces the shared instance, so getDefault returns the last instance
     * constructed.
     */
    public PerifixResourcesUIPlugin()
    {
        setPlugin(this);
    }

    private static void setPlugin(final PerifixResourcesUIPlugin instance)
    {
        plugin = instance;
    }

    /**
     * @return the shared instance, null until the plugin is constructed
     */
    public static PerifixResourcesUIPlugin getDefault()
    {
        return plugin;
    }
}
