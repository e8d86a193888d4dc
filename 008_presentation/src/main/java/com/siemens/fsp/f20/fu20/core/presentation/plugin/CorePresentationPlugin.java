package com.siemens.fsp.f20.fu20.core.presentation.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * Class with plug-in initialization for the core presentation plug-in.
 */

public class CorePresentationPlugin extends ToolBasePlugin {

    /**
     * Holds whichever instance was constructed last; null until the framework creates the plug-in.
     */
    private static CorePresentationPlugin _plugin;

    public static CorePresentationPlugin getDefault() {
        return _plugin;
    }

    private static void init(CorePresentationPlugin plugin) {
        _plugin = plugin;
    }

    /**
     * Creates the core presentation plugin and registers it as the default instance.
     */
    public CorePresentationPlugin() {
        // Registers during construction so getDefault works as soon as the instance exists.
        init(this);
    }

}
