package com.siemens.fsp.f20.fu20.core.executor.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * The Class CoreExecutorPlugin.
 *
 */
public class CoreExecutorPlugin extends ToolBasePlugin {
    
    /** The plugin. */
    private static CoreExecutorPlugin plugin;

    /**
     * Returns the shared instance.
     * 
     * @return the shared instance
     */
    public static CoreExecutorPlugin getDefault() {
        // Null before construction and after stop, so callers must handle a missing plugin.
        return plugin;
    }

    /**
     * Sets the initial CoreExecutorPlugin.
     *
     * @param pluginParameter
     *            the initial plugin.
     */
    private static void init(CoreExecutorPlugin pluginParameter) {
        plugin = pluginParameter;
    }

    /**
     * The constructor.
     */
    public CoreExecutorPlugin() {
        // Each construction replaces the shared instance, so the most recently built plugin wins.
        init(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext
     * )
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // The shared reference is cleared before the superclass stops, so getDefault returns null
        // while shutdown is still running.
        CoreExecutorPlugin.init(null);
        super.stop(context);
    }

    /**
     * Load resource bundle.
     *
     * @return the resource bundle
     */
    protected ResourceBundle loadResourceBundle() {
        // Throws MissingResourceException if the named bundle is not on the classpath.
        return ResourceBundle
                .getBundle("com.siemens.fsp.f20.fu20.core.executor.CoreExecutorPluginResources");
    }
}
