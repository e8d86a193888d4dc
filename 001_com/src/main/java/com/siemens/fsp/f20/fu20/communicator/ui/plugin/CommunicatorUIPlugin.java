package com.siemens.fsp.f20.fu20.communicator.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * CommunicatorUIPlugin is the UI plug-in class of the communication component.
 * 
 */
public class CommunicatorUIPlugin extends ToolBaseUIPlugin {
    /** Shared plug-in instance. */
    private static CommunicatorUIPlugin _plugin;

    /**
     * (Default) Construct the <code>CommunicatorUIPlugin</code> instance.
     */
    public CommunicatorUIPlugin() {
        super();

        // Publishes this instance as the shared default, so getDefault() returns null until the
        // framework has constructed the plug-in; the resource key constants read it during class
        // initialization.
        init(this);
    }

    /**
     * @param communicatorUIPlugin
     *            The <code>CommunicatorUIPlugin</code> instance
     */
    private static void init(final CommunicatorUIPlugin communicatorUIPlugin) {
        _plugin = communicatorUIPlugin;
    }

    /**
     * Returns the shared default instance of this plug-in class.
     * 
     * @return the shared <code>Plugin</code> instance.
     */
    public static CommunicatorUIPlugin getDefault() {
        // Returns the most recently constructed instance, or null before any construction.
        return _plugin;
    }

}
