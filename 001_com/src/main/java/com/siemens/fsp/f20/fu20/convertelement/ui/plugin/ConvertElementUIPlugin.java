package com.siemens.fsp.f20.fu20.convertelement.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * Implements the bundle activator for the convertElement plug-in.
 * 
 */
public class ConvertElementUIPlugin extends ToolBaseUIPlugin {

    /**
     * constant for the plugin id.
     */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.convertelement.ui";

    /**
     * Stays null until the framework constructs this plug-in, so getDefault() and the resource key
     * constants must not be used before activation.
     */
    private static ConvertElementUIPlugin _plugin;

    private static void setInstance(final ConvertElementUIPlugin instance) {
        _plugin = instance;
    }

    /**
     * Constructs the convertelement UI plug-in.
     */
    public ConvertElementUIPlugin() {
        super();

        // save plug-in handle to public static access member
        setInstance(this);
    }

    /**
     * Returns the convertelement UI plug-in.
     * 
     * @return The plug-in instance.
     */
    public static ConvertElementUIPlugin getDefault() {
        // Returns the most recently constructed instance, or null if none has been constructed
        // yet.
        return _plugin;
    }
}
