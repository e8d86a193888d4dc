package com.siemens.fsp.f20.fu20.bdvgenerator.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator class of the BDV generator plug-in; its id is the bundle's symbolic name.
 */
public class BDVGeneratorPlugin extends ToolBasePlugin {

    /** The plug-in identifier. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.bdvgenerator";

    /** Shared instance, set when the platform constructs the plug-in. */
    private static BDVGeneratorPlugin plugin;

    /** Creates the plug-in and registers it as the shared instance. */
    public BDVGeneratorPlugin() {
        super();
        // Registers the instance after the parent constructor has run; a later construction
        // replaces it.
        init(this);
    }

    /** @return the shared instance, null until the plug-in has been constructed */
    public static BDVGeneratorPlugin getDefault() {
        // Null until the constructor has run.
        return plugin;
    }

    private static void init(final BDVGeneratorPlugin instance) {
        // The only place the shared field is written.
        plugin = instance;
    }
}
