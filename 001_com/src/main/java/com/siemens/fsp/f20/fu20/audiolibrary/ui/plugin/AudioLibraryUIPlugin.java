package com.siemens.fsp.f20.fu20.audiolibrary.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * Plugin class for the audio library UI.
 */
public class AudioLibraryUIPlugin extends ToolBaseUIPlugin
{
    /** The plug-in instance, set when the platform constructs the plugin */
    private static AudioLibraryUIPlugin plugin;

    public AudioLibraryUIPlugin()
    {
        // Each construction replaces the shared instance, so the last constructed plugin is the
        // one returned.
        setPlugin(this);
    }

    private static void setPlugin(final AudioLibraryUIPlugin instance)
    {
        plugin = instance;
    }

    /**
     * @return the shared instance, null until the plugin is constructed
     */
    public static AudioLibraryUIPlugin getDefault()
    {
        // Callers must handle null before the platform has constructed the plugin.
        return plugin;
    }
}
