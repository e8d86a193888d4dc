package com.siemens.fsp.f20.fu20.models.common.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator class controls the plug-in life cycle.
 */
public class ModelsCommonPlugin extends ToolBasePlugin {
    // The shared instance
    private static ModelsCommonPlugin plugin;
    
    /**
     * The constructor.
     */
    public ModelsCommonPlugin() {
        super();
        
        // Every construction overwrites the shared instance, so getDefault returns the latest
        // plugin created by the platform.
        init (this);
    }
    
    /*
     * Singleton - as there is only one instance of this "Eclipse-plugin" in the system.
     */
    private static void init (final ModelsCommonPlugin defaultPlugin) {
        plugin = defaultPlugin;
    }
    
    /**
     * Returns the shared instance
     *
     * @return the plugin
     */
    public static ModelsCommonPlugin getDefault() {
        // Returns null until the platform has constructed the plugin.
        return plugin;
    }
}
