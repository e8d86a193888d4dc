package com.siemens.fsp.f20.fu20.csvimporter.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * The plug-in activator of the CSV import and export user interface; holds the resource texts of the plug-in.
 */
public class CSVImporterUIPlugin extends ToolBaseUIPlugin
{
    /** The plug-in singleton, set by the constructor. */
    private static CSVImporterUIPlugin _plugin;

    /**
     * Constructor; registers this instance as the default.
     */
    public CSVImporterUIPlugin()
    {
        super();
        // The platform constructs the activator. Since stop is not overridden, getDefault keeps
        // returning it after stop.
        init(this);
    }

    /**
     * @return the plug-in instance, or null before the activator is constructed
     */
    public static CSVImporterUIPlugin getDefault()
    {
        return _plugin;
    }

    private static void init(CSVImporterUIPlugin pluginInstance)
    {
        _plugin = pluginInstance;
    }
}
