package com.siemens.fsp.f20.fu20.models.configdata.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator of the config data model plug-in.
 */
public class ConfigdataPlugin extends ToolBasePlugin
{
    // The shared instance
    private static ConfigdataPlugin plugin;

    public ConfigdataPlugin()
    {
        init(this);
    }

    private static void init(ConfigdataPlugin defaultPlugin)
    {
        // Every new instance replaces the shared one, so getDefault returns the instance created
        // last.
        plugin = defaultPlugin;
    }

    /**
     * @return the shared instance, <code>null</code> until the platform has created the plug-in
     */
    public static ConfigdataPlugin getDefault()
    {
        return plugin;
    }
}
