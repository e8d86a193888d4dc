package com.siemens.fsp.phoenix.communication.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * Activator of the JSON communication plugin; its keys and texts serve the JSON translators.
 */
public class CommunicationPlugin extends ToolBasePlugin
{
    public static final String PLUGIN_ID = "com.siemens.fsp.phoenix.communication";

    private static CommunicationPlugin plugin;

    public CommunicationPlugin()
    {
        super();
        // The platform creates the activator. Each construction overwrites the static instance, so
        // getDefault returns the last one created.
        init(this);
    }

    private static void init(final CommunicationPlugin instance)
    {
        plugin = instance;
    }

    /**
     * @return the plugin, or null before the platform created it
     */
    public static CommunicationPlugin getDefault()
    {
        return plugin;
    }
}
