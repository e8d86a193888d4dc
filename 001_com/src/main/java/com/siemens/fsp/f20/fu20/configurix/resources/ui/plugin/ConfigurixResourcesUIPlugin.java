package com.siemens.fsp.f20.fu20.configurix.resources.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * Activator of the UI of the configurix resources (preference pages and their texts).
 */
public class ConfigurixResourcesUIPlugin extends ToolBaseUIPlugin
{
    /** The plug-in ID. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.configurix.resources.ui";

    /** The shared instance, set when the platform creates the plug-in. */
    private static ConfigurixResourcesUIPlugin _plugin;

    public ConfigurixResourcesUIPlugin()
    {
        // The platform creates the activator, so the constructor registers it. Nothing here resets
        // it to null on stop.
        init(this);
    }

    private static void init(final ConfigurixResourcesUIPlugin plugin)
    {
        _plugin = plugin;
    }

    /**
     * @return the shared instance, <code>null</code> before the plug-in was created
     */
    public static ConfigurixResourcesUIPlugin getDefault()
    {
        return _plugin;
    }
}
