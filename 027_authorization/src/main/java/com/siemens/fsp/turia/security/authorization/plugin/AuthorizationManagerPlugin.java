package com.siemens.fsp.turia.security.authorization.plugin;

import com.siemens.fsp.turia.core.plugins.TuriaPlugin;

/**
 * The plugin of the authorization manager. The singleton instance is provided by
 * {@link #getDefault()}; its key and text factories localize the authorization exceptions.
 */
public class AuthorizationManagerPlugin extends TuriaPlugin {

    public static final String PLUGIN_ID = "com.siemens.fsp.turia.security.authorization";

    /**
     * Null until the first instance is created; each new instance replaces the previous one.
     */
    private static AuthorizationManagerPlugin _plugin;

    /**
     * Constructor - registers this instance as the singleton instance.
     */
    public AuthorizationManagerPlugin() {
        // The last instance constructed wins, so a second plug-in object silently takes over
        // getDefault.
        init(this);
    }

    private static void init(AuthorizationManagerPlugin pluginInstance) {
        _plugin = pluginInstance;
    }

    /**
     * @return the singleton instance
     */
    public static AuthorizationManagerPlugin getDefault() {
        // Null if no instance has been constructed yet.
        return _plugin;
    }
}
