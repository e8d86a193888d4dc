package com.siemens.fsp.f20.fu20.update.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import java.util.ResourceBundle;

/**
 * Plugin class for the Update UI plugin.
 */
public class UpdateUiPlugin extends ToolBaseUIPlugin {

    /**
     * The plug-in instance
     */
    private static UpdateUiPlugin _plugin;

    /**
     * Constructor.
     */
    public UpdateUiPlugin() {

        // set the plugin instance
        setPlugin(this);
    }

    /**
     * Stores the plugin instance.
     * 
     * @param plugIn
     *            plugin instance
     */
    private static void setPlugin(UpdateUiPlugin plugIn) {

        // The static instance is set from the constructor, so getDefault returns null until the
        // plugin has been constructed.
        _plugin = plugIn;
    }

    /**
     * Returns the shared instance.
     * 
     * @return the global, single instance
     */
    public static UpdateUiPlugin getDefault() {

        // return the current plugin instance
        return _plugin;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin#loadResourceBundle()
     */
    @Override
    protected final ResourceBundle loadResourceBundle() {
        // Bundle base name is resolved against the classpath; a missing bundle makes
        // ResourceBundle.getBundle throw MissingResourceException.
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.update.ui.UpdateUiPluginResources");
    }

}
