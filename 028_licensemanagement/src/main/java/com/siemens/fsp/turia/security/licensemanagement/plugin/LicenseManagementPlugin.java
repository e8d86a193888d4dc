package com.siemens.fsp.turia.security.licensemanagement.plugin;

import com.siemens.fsp.turia.core.plugins.TuriaPlugin;

/**
 * The plugin of the license management. The singleton instance is provided by
 * {@link #getDefault()}; its key and text factories localize the license problems and exceptions.
 */
public class LicenseManagementPlugin extends TuriaPlugin
{
    public static final String PLUGIN_ID = "com.siemens.fsp.turia.security.licensemanagement";

    /**
     * Null until the first instance is created; each new instance replaces the previous one.
     */
    private static LicenseManagementPlugin _plugin;

    /**
     * Constructor - registers this instance as the singleton instance.
     */
    public LicenseManagementPlugin()
    {
        // The last instance constructed wins, so tests create one before anything needs license
        // texts.
        init( this );
    }

    private static void init( LicenseManagementPlugin pluginInstance )
    {
        _plugin = pluginInstance;
    }

    /**
     * @return the singleton instance
     */
    public static LicenseManagementPlugin getDefault()
    {
        // Null if no instance has been constructed yet.
        return _plugin;
    }
}
