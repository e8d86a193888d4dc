package com.siemens.fsp.f20.fu20.bdvgenerator.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * The activator class of the BDV generator UI plug-in; its id is the bundle's symbolic name.
 */
public class BDVGeneratorUIPlugin extends ToolBaseUIPlugin {

    /** The plug-in identifier. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.bdvgenerator.ui";

    /** Shared instance, set when the platform constructs the plug-in. */
    private static BDVGeneratorUIPlugin plugin;

    /** Creates the plug-in and registers it as the shared instance. */
    public BDVGeneratorUIPlugin() {
        super();
        // Registers the instance after the parent constructor has run; a later construction
        // replaces it.
        init(this);
    }

    /** @return the shared instance, null until the plug-in has been constructed */
    public static BDVGeneratorUIPlugin getDefault() {
        // Null until the constructor has run.
        return plugin;
    }

    private static void init(final BDVGeneratorUIPlugin instance) {
        // The only place the shared field is written.
        plugin = instance;
    }
}
