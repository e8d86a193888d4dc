package com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * The application template plugin
 */
public class ApplicationTemplatesUIPlugin extends ToolBaseUIPlugin {

    /** The static plugin instance */
    private static ApplicationTemplatesUIPlugin _plugin = null;

    /** The plugin id */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.applicationtemplates.ui";

    /**
     * @return the one instance of this plugin.
     */
    public static ApplicationTemplatesUIPlugin getDefault() {
        // Returns null until the framework has constructed this plugin, so callers made earlier
        // get no instance.
        return _plugin;
    }

    /**
     * Private setter for the static plugin instance.
     * 
     * @param instance - the only instance of this class.
     */
    private static void setInstance(ApplicationTemplatesUIPlugin instance) {
        // Each construction overwrites the static field, so the most recently created instance is
        // the one returned.
        _plugin = instance;
    }

    /**
     * {@link ApplicationTemplatesUIPlugin}. Enforces a singleton pattern.
     */
    public ApplicationTemplatesUIPlugin() {
        // set the static instance
        setInstance(this);
    }
}
