/*
 * Keeps the most recently constructed plug-in instance in a static field so getDefault can return
 * it; getDefault returns null before any instance is built.
 */
package com.siemens.fsp.sphinx.devicemodel.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * This is the deviceModel plug-in. 
 * 
 */
public class DeviceModelPlugin extends ToolBasePlugin {

    public static final String PLUGIN_ID = "com.siemens.fsp.sphinx.devicemodel";

    private static DeviceModelPlugin plugin;

    public DeviceModelPlugin() {
        super();

        init(this);
    }

    private static void init(DeviceModelPlugin instance) {
        plugin = instance;
    }

    public static DeviceModelPlugin getDefault() {
        return plugin;
    }
}
