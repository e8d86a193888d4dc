package com.siemens.fsp.f20.fu20.assign.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The activator of the assign business bundle; the last instance built is the shared one.
 */
public class AssignPlugin extends ToolBasePlugin
{
    /** Plugin-ID. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.assign"; //$NON-NLS-1$

    private static AssignPlugin _plugin = null;

    /**
     * The constructor.
     */
    public AssignPlugin()
    {
        // Each construction replaces the shared instance. AssignResourceKeys reads getDefault when
        // it is first loaded, so it must not load before this has run.
        setInstance(this);
    }

    private static void setInstance(final AssignPlugin instance)
    {
        _plugin = instance;
    }

    /**
     * @return the shared instance, <code>null</code> until the platform has created the plugin
     */
    public static AssignPlugin getDefault()
    {
        return _plugin;
    }
}
