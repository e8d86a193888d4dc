/*
 * Gives initializers static access to the plugin through getDefault.
 */
package com.siemens.fsp.phoenix.preferences.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class PhoenixPreferencesPlugin extends ToolBasePlugin {

    /**
     * Holds the most recently constructed instance, or null before any instance is constructed.
     */
    private static PhoenixPreferencesPlugin plugin;

    public static PhoenixPreferencesPlugin getDefault() {
        return plugin;
    }
    
    private static void init(PhoenixPreferencesPlugin pluginInstance) {
        plugin = pluginInstance;
    }
    
    public PhoenixPreferencesPlugin() {
        init(this);
    }
    
}
