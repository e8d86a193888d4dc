/*
 * Activator of the core bundle; it keeps the latest instance created in a static field so
 * getDefault can return it.
 */
package com.siemens.fsp.turia.core.plugin;

import com.siemens.fsp.turia.core.plugins.TuriaPlugin;

/**
 * Activator of the core bundle.
 */
public class CoreActivator extends TuriaPlugin {

    public static final String PLUGIN_ID = "com.siemens.fsp.turia.core";

    private static CoreActivator plugin;

    public CoreActivator() {
        // Each new instance replaces the stored one, so getDefault returns null until the first
        // instance exists.
        init(this);
    }

    private static void init(CoreActivator plugin) {
        CoreActivator.plugin = plugin;
    }

    /**
     * @return the singleton instance.
     */
    public static CoreActivator getDefault() {
        return plugin;
    }
}
