/*
 * Keeps the most recently constructed CommunicationPlugin in a static field so other code can
 * reach it through getDefault.
 */
package com.siemens.fsp.sphinx.communication.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class CommunicationPlugin extends ToolBasePlugin
{   
    private static CommunicationPlugin plugin;
    
    public CommunicationPlugin()
    {
    	super();
    	init(this);
    }
    
    private static void init(CommunicationPlugin plugin)
    {
    	CommunicationPlugin.plugin = plugin;
    }    
    
    /**
     * Returns null until a plugin has been constructed.
     */
    public static CommunicationPlugin getDefault()
    {
        return plugin;
    }
}
