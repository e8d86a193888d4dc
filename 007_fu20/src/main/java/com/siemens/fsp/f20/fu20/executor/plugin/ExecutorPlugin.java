package com.siemens.fsp.f20.fu20.executor.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * Plugin class.
 */
public class ExecutorPlugin extends ToolBasePlugin {

    /**
     * The instance of this class.
     */
    private static ExecutorPlugin _plugin;

    /**
     * Returns the shared instance. This Plugin controls its life cycle.
     * It must not be destroyed by the client.
     * 
     * @return the shared instance
     */
    public static ExecutorPlugin getDefault() {
        return _plugin;
    }

    /**
     * Sets the one instance.
     * @param pluginInstance The instance.
     */
    private static void init(ExecutorPlugin pluginInstance) {
        _plugin = pluginInstance;
    }

    /**
     * Constructor.
     */
    public ExecutorPlugin() {
        super();
        // The shared instance is registered as soon as the framework constructs the plug-in, so
        // getDefault is usable even before start completes.
        init(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // The shared instance is cleared before the base class stops, so later lookups through
        // getDefault see null rather than a stopped plug-in.
        init(null);
        super.stop(context);
    }

    /**
     * {@inheritDoc}
     */
    protected ResourceBundle loadResourceBundle() {
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.executor.ExecutorPluginResources");
    }


}
