package com.siemens.fsp.f20.fu20.externals.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

public class ExternalsUIPlugin extends ToolBaseUIPlugin
{

    /** The plug-in ID. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.externals.ui";
    
    /** The shared instance */
    private static ExternalsUIPlugin _plugin;
    
    /**
     * The constructor of the plugin
     */
    public ExternalsUIPlugin() {
    	// The shared instance is set on construction, so getDefault returns null until the
    	// platform has created this plug-in.
    	init(this);
    }

    private static void init(ExternalsUIPlugin plugin)
    {
        ExternalsUIPlugin._plugin = plugin;
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static ExternalsUIPlugin getDefault()
    {
        return _plugin;
    }

}
