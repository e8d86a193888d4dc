package com.siemens.fsp.f20.fu20.csvimporter.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The plug-in activator of the CSV import and export; holds the resource texts of the plug-in.
 */
public class CSVImporterPlugin extends ToolBasePlugin
{
    /** The plug-in singleton, set by the constructor. */
    private static CSVImporterPlugin _plugin;

    /**
     * Constructor; registers this instance as the default.
     */
    public CSVImporterPlugin()
    {
        super();
        // The platform constructs the activator. Since stop is not overridden, getDefault keeps
        // returning it after stop.
        init(this);
    }

    /**
     * @return the plug-in instance, or null before the activator is constructed
     */
    public static CSVImporterPlugin getDefault()
    {
        return _plugin;
    }

    private static void init(CSVImporterPlugin pluginInstance)
    {
        _plugin = pluginInstance;
    }
}
