package com.siemens.fsp.f20.fu20.constraints.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The main plugin class for the constraints tool.
 */
public class ConstraintsPlugin extends ToolBasePlugin {

    // preference names
    public static final String PREFERENCES_IGNORE_CONSTRAINTS_IN_STATION_TEMPLATES 
    	= "preferenceIgnoreConstraintsInStationTemplates";
    
    /**
     * Static handle set by the constructor. It stays null until the plugin is instantiated, and a
     * later instance replaces an earlier one.
     */
    private static ConstraintsPlugin _plugin;

    /**
     * Returns the shared instance.
     * 
     * @return The plugin instance.
     */
    public static ConstraintsPlugin getDefault() {
        // Returns null before the plugin has been constructed; static initializers such as
        // ConstraintsResourceKeys depend on this being non-null.
        return _plugin;
    }

    /**
     * Sets the shared instance.
     */
    private static void setDefaultPlugin(final ConstraintsPlugin defaultPlugin) {
        _plugin = defaultPlugin;
    }

    /**
     * Creates an instance of the plugin.
     */
    public ConstraintsPlugin() {
        // Publishing this from the constructor makes the instance reachable before any subclass
        // constructor code has run.
        setDefaultPlugin(this);
    }

}
