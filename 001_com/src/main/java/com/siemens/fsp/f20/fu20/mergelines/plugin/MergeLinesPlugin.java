/*
 * Exposes the last constructed plugin instance through a static accessor that the constructor
 * sets.
 */
package com.siemens.fsp.f20.fu20.mergelines.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class MergeLinesPlugin extends ToolBasePlugin
{
    private static MergeLinesPlugin _plugin;

    public static MergeLinesPlugin getDefault()
    {
        return _plugin;
    }

    private static void init(MergeLinesPlugin pluginInstance)
    {
        _plugin = pluginInstance;
    }

    public MergeLinesPlugin()
    {
        // Until any instance is constructed, getDefault() returns null.
        init(this);
    }
}
