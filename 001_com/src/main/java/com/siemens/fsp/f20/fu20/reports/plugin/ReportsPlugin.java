package com.siemens.fsp.f20.fu20.reports.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

/**
 * The Class ReportsPlugin.
 */
public class ReportsPlugin extends ToolBasePlugin {

    /** The shared instance. */
    private static ReportsPlugin _plugin = null;

    /**
     * Instantiates a new reports plugin
     */
    public ReportsPlugin() {
       // Publishes this instance as the shared one; a later construction replaces it.
       setInstance(this);
    }

    /** Constant resource bundle name */
    private static final String BUNDLE_NAME = "com.siemens.fsp.f20.fu20.reports.plugin.ReportsPluginResources";

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin#loadResourceBundle()
     */
    @Override
    protected ResourceBundle loadResourceBundle() {
        return ResourceBundle.getBundle(BUNDLE_NAME);
    }

    /**
     * Returns the shared instance.
     *
     * @return the default
     */
    public static ReportsPlugin getDefault() {
        // Returns null until a ReportsPlugin has been constructed; static initialisation of
        // ReportsResourceKeys calls this and fails if the plugin does not exist yet.
        return _plugin;
    }
    
    /**
     * Sets the instance of the plug-in
     *
     * @param obj
     *            instance
     */
    private static void setInstance(ReportsPlugin obj) {
        _plugin = obj;
    }
    
}
