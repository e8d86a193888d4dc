package com.siemens.fsp.sphinx.authorization.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class AuthorizationPlugin extends ToolBasePlugin {
    /** Constructor for singleton ToolBasePlugin */
    public AuthorizationPlugin() {
        // Each new instance replaces the shared one, so getDefault returns the latest plugin
        // created, or null before any exists.
        init(this);
    }

    /** The singleton ToolBase plugin instance **/
    private static AuthorizationPlugin plugin;

    /**
     * Initalizes the singleton ToolBase plugin instance
     * 
     * @param newPlugin
     */
    private static void init(final AuthorizationPlugin newPlugin) {
        plugin = newPlugin;
    }

    /**
     * Retrieves the singleton ToolBase plugin instance
     * 
     * @return singleton ToolBasePlugin
     */
    public static AuthorizationPlugin getDefault() {
        return plugin;
    }
}
