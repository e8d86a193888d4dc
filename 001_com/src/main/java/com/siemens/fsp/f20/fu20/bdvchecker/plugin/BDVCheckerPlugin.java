package com.siemens.fsp.f20.fu20.bdvchecker.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator class of the BDV checker plug-in; its id is the bundle's symbolic name.
 */
public class BDVCheckerPlugin extends ToolBasePlugin {

    /** The plug-in identifier. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.bdvchecker";

    /** Shared instance, set when the platform constructs the plug-in. */
    private static BDVCheckerPlugin plugin;

    /** Creates the plug-in and registers it as the shared instance. */
    public BDVCheckerPlugin() {
        super();
        // Registers the instance after the parent constructor has run; a later construction
        // replaces it.
        init(this);
    }

    /** @return the shared instance, null until the plug-in has been constructed */
    public static BDVCheckerPlugin getDefault() {
        // Null until the constructor has run.
        return plugin;
    }

    private static void init(final BDVCheckerPlugin instance) {
        // The only place the shared field is written.
        plugin = instance;
    }
}
