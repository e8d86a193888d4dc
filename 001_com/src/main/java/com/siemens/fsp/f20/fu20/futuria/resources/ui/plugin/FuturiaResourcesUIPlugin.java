package com.siemens.fsp.f20.fu20.futuria.resources.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * Activator of the UI of the futuria resources (preference pages and their texts).
 */
public class FuturiaResourcesUIPlugin extends ToolBaseUIPlugin
{
    /** The plug-in ID. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.futuria.resources.ui";

    /** The shared instance, set when the platform creates the plug-in. */
    private static FuturiaResourcesUIPlugin _plugin;

    public FuturiaResourcesUIPlugin()
    {
        // The platform creates the activator, so the constructor registers it. Nothing here resets
        // it to null on stop.
        init(this);
    }

    private static void init(final FuturiaResourcesUIPlugin plugin)
    {
        _plugin = plugin;
    }

    /**
     * @return the shared instance, <code>null</code> before the plug-in was created
     */
    public static FuturiaResourcesUIPlugin getDefault()
    {
        return _plugin;
    }
}
