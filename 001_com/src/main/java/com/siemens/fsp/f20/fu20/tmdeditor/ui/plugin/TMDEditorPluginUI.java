package com.siemens.fsp.f20.fu20.tmdeditor.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * Activator Class for TMD Editor UI Plugin
 */
public class TMDEditorPluginUI extends ToolBaseUIPlugin
{
    /**
     * Singleton
     */
    private static TMDEditorPluginUI plugin;

    /**
     *  Singleton Getter
     */
    public static TMDEditorPluginUI getDefault()
    {
        // Null until the plugin's constructor has run.
        return plugin;
    }
    
    
    /**
     * Singleton Setter
     */
    private static void setInstance(TMDEditorPluginUI instance)
    {
        plugin = instance;
    }

    /**
     * Initialize singleton instance
     */
    public TMDEditorPluginUI() 
    {
        // Each new instance replaces the static singleton, so the last one constructed wins.
        setInstance(this);
    }
}
