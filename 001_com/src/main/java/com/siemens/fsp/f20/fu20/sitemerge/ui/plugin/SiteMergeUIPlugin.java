package com.siemens.fsp.f20.fu20.sitemerge.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * The plug-in activator of the site merge user interface; holds the resource texts of the plug-in.
 */
public class SiteMergeUIPlugin extends ToolBaseUIPlugin
{
    /** The plug-in singleton, set by the constructor. */
    private static SiteMergeUIPlugin _plugin;

    /**
     * Constructor; registers this instance as the default.
     */
    public SiteMergeUIPlugin()
    {
        super();
        // Set from the constructor, so getDefault is non-null once the framework creates the
        // activator; nothing here clears it.
        init(this);
    }

    /**
     * @return the plug-in instance, or null before the activator is constructed
     */
    public static SiteMergeUIPlugin getDefault()
    {
        return _plugin;
    }

    private static void init(SiteMergeUIPlugin pluginInstance)
    {
        _plugin = pluginInstance;
    }
}
