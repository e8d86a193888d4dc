package com.siemens.fsp.f20.fu20.externals.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * Externals plug-in controller class.
 * 
 * 
 */
public class ExternalsPlugin extends ToolBasePlugin {

    // --- Attributes --------------------------------------------------------------------------------------------------

    private static ExternalsPlugin _plugin;

    // --- Helpers -----------------------------------------------------------------------------------------------------

    /**
     * Returns the shared plug-in instance.
     * 
     * @return the plug-in instance.
     */
    public static ExternalsPlugin getDefault() {
        // Returns null until the constructor has run. A later construction replaces the stored
        // instance.
        return _plugin;
    }

    /**
     * Initializes the plug-in singleton instance.
     * 
     * @param plugin
     *            the plug-in instance to set.
     */
    private static void init(final ExternalsPlugin plugin) {
        _plugin = plugin;
    }

    // --- Construction ------------------------------------------------------------------------------------------------

    /**
     * Class constructor.
     */
    public ExternalsPlugin() {
        super();
        // Registers this instance as the shared one. ExternalsResourceKeys and
        // ResourceDescriptorProvider read getDefault() in static initializers, so the plug-in must
        // be constructed before those classes load.
        init(this);
    }
}
