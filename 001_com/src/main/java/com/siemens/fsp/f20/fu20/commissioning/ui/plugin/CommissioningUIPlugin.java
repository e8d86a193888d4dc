package com.siemens.fsp.f20.fu20.commissioning.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * The Commissioning UI Plugin
 */
public class CommissioningUIPlugin extends ToolBaseUIPlugin{

    /**
     * Static singleton; it is null before construction and after stop.
     */
    private static CommissioningUIPlugin _plugin;

    public CommissioningUIPlugin() {
        super();
        // "safe instantiation" of the singleton via a static helper
        init(this);
    }

    // sets the singleton instance, used in the constructor and on stop
    private static void init(final CommissioningUIPlugin commissioningPlugin) {
    	// Also called with null from stop, so a caller of getDefault must allow for null.
    	_plugin = commissioningPlugin;
    }

    /**
     * Returns null when the plugin is not constructed or has been stopped.
     */
    public static CommissioningUIPlugin getDefault() {
        return _plugin;
    }

    /**
     * Loads the ResourceBundle which can be used to access string resources.
     */
    protected final ResourceBundle loadResourceBundle() {
        // The bundle name must match the resources file on the classpath, or getBundle throws
        // MissingResourceException.
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.commissioning.ui.CommissioningUiPluginResources");
    }

    @Override
    public final void start(final BundleContext context) throws Exception {
        super.start(context);
    }

    /**
     * The singleton is cleared before the superclass stop, so getDefault already returns null
     * while that stop runs.
     */
    @Override
    public final void stop(final BundleContext context) throws Exception {
        // for a safe reset of static variable
    	init(null);
        super.stop(context);
    }
}
