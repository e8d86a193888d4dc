package com.siemens.fsp.f20.fu20.updatepackage.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The main plugin class.
 */
public class UpdatepackagePlugin extends ToolBasePlugin {

    /**
     * Holds the most recently constructed instance; stays null until the constructor has run, so
     * getDefault() returns null before that.
     */
    private static UpdatepackagePlugin _plugin;

    private static void init(UpdatepackagePlugin plugin) {
        UpdatepackagePlugin._plugin = plugin;
    }

    /**
     * Constructs a new {@link UpdatepackagePlugin} and registers it as the default instance.
     */
    public UpdatepackagePlugin() {
        super();
        // Registration happens only after the superclass constructor completes, so the instance is
        // fully built when it becomes reachable through getDefault().
        init(this);
    }

    /**
     * Returns the default {@link UpdatepackagePlugin
     * UpdatepackagePlugin}.
     * 
     * @return The default {@link UpdatepackagePlugin
     *         UpdatepackagePlugin}
     */
    public static UpdatepackagePlugin getDefault() {
        return UpdatepackagePlugin._plugin;
    }

}
