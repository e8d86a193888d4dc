package com.siemens.fsp.f20.fu20.models.streaming.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The main plug-in class.
 *
 */
public class StreamingPlugin extends ToolBasePlugin {

    // The plug-in instance
    private static StreamingPlugin plugin_;


    /**
     * Returns the shared instance.
     * 
     * @return the shared instance
     */
    public static StreamingPlugin getDefault() {
        // Stays null until the first StreamingPlugin is constructed; each later construction
        // replaces the shared instance.
        return plugin_;
    }


    private static void init( StreamingPlugin plugin ) {

        plugin_ = plugin;
    }


    /**
     * The constructor
     */
    public StreamingPlugin() {

        init( this );
    }

}
