package com.siemens.fsp.f20.fu20.migration.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * This is the activator class controlling the plug-in life cycle for bundle com.siemens.fsp.f20.fu20.migration.ui.
 */
public class MigrationUIPlugin extends ToolBaseUIPlugin {

    // Fields ------------------------------------------------------------------------------------

    // The plug-in singleton
    private static MigrationUIPlugin _plugin;

    // Constructors ------------------------------------------------------------------------------

    /**
     * Constructor.
     */
    public MigrationUIPlugin() {
        super();
        // Publishes this instance as the value returned by getDefault(); until the constructor has
        // run, getDefault() returns null, so the static keys in MigrationUIResourceKeys must not
        // be loaded before then.
        init(this);
    }

    // Getters and Setters -----------------------------------------------------------------------

    /**
     * Returns the plug-in activator instance.
     */
    public static MigrationUIPlugin getDefault() {
        // May be null if called before the activator is constructed; a later construction replaces
        // the stored instance.
        return _plugin;
    }

    // Methods -----------------------------------------------------------------------------------

    /**
     * Sets the plug-in activator instance (singleton).
     */
    private static void init(MigrationUIPlugin pluginInstance) {
        _plugin = pluginInstance;
    }
}
