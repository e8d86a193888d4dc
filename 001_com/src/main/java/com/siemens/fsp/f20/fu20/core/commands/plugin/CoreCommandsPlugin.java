package com.siemens.fsp.f20.fu20.core.commands.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

/**
 * Activator for the CoreCommands plug-in.<br>
 */
public class CoreCommandsPlugin
        extends
            ToolBasePlugin
{
    // --------------------------------------------------------------------------
    // Static fields for the plug-in.

    /**
     * The static plug-in instance.
     */
    private static CoreCommandsPlugin _plugin;

    // --------------------------------------------------------------------------
    // Static methods for the plug-in.

    /**
     * Returns the shared instance.
     */
    public static CoreCommandsPlugin getDefault()
    {
        // Null until the framework has constructed the plug-in, so callers must not use it
        // earlier.
        return _plugin;
    }

    /**
     * Initializes the static plug-in instance.
     *
     * @param instance
     *            The plug-in instance.
     */
    private static void init(CoreCommandsPlugin instance)
    {
        _plugin = instance;
    }

    // --------------------------------------------------------------------------
    // Constructors.

    /**
     * Constructor.<br>
     */
    public CoreCommandsPlugin()
    {
        // Each constructed instance replaces the shared one, so the last instance created wins.
        init(this);
    }

    // --------------------------------------------------------------------------
    // Methods.

    /**
     * Loads the resource bundle of this plug-in.
     */
    protected ResourceBundle loadResourceBundle()
    {
        // The name must match a bundle on the plug-in's class path, or getBundle throws
        // MissingResourceException.
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.core.commands.CoreCommandsPluginResources"); //$NON-NLS-1$
    }
}
