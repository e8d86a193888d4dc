package com.siemens.fsp.f20.fu20.periupdate.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * Plugin class for the peripheral update UI.
 */
public class PeriUpdateUIPlugin extends ToolBaseUIPlugin
{
    /** The plug-in instance, set when the platform constructs the plugin */
    private static PeriUpdateUIPlugin plugin;

    /**
     * Each construction replaces the shared instance, so getDefault returns the last one
     * constructed.
     */
    public PeriUpdateUIPlugin()
    {
        setPlugin(this);
    }

    private static void setPlugin(final PeriUpdateUIPlugin instance)
    {
        plugin = instance;
    }

    /**
     * @return the shared instance, null until the plugin is constructed
     */
    public static PeriUpdateUIPlugin getDefault()
    {
        return plugin;
    }
}
