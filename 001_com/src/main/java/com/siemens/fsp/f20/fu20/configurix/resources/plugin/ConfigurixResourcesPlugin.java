package com.siemens.fsp.f20.fu20.configurix.resources.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The plug-in main activator class.
 */
public class ConfigurixResourcesPlugin extends ToolBasePlugin {

    private static ConfigurixResourcesPlugin _plugin;

    /**
     * Gets the default.
     * 
     * @return the default
     */
    public static ConfigurixResourcesPlugin getDefault() {

        // Returns null until the first instance has been constructed; the field is only set by the
        // constructor.
        return _plugin;
    }

    private static void init(final ConfigurixResourcesPlugin plugin) {

        _plugin = plugin;
    }

    /**
     * Instantiates a new configurix resources plugin.
     */
    public ConfigurixResourcesPlugin() {

        super();
        // Each new instance replaces the shared reference, so the last one constructed is what
        // getDefault() returns.
        init(this);
    }

}
