package com.siemens.fsp.f20.fu20.commissioning.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

public class CommissioningPlugin extends ToolBasePlugin
{
    /**
     * This is set by the constructor and cleared in stop. It is null before the plugin is built
     * and after it is stopped.
     */
    private static CommissioningPlugin _plugin;
    
    /**
     * Returns the singleton instance of the Eclipse plugin.
     *
     * @return the singleton instance.
     */
    public static CommissioningPlugin getDefault()
    {
        return _plugin;
    }

    private static void init(CommissioningPlugin commPlugin)
    {
        _plugin = commPlugin;
    }

    /**
     * The constructor.
     */
    public CommissioningPlugin()
    {
        super();
        // Registering this as the default instance in the constructor, rather than in start, makes
        // getDefault usable as soon as the framework creates the plugin.
        init(this);
    }

    /**
     * Loads the resource bundle of this plugin.
     *
     * @return the resource bundle.
     */
    protected final ResourceBundle loadResourceBundle()
    {
        // The bundle is looked up by base name in the default locale, the usual behaviour of
        // ResourceBundle.
        return ResourceBundle.getBundle(
            "com.siemens.fsp.f20.fu20.commissioning.CommissioningPluginResources");
    }

    @Override
    public final void start(BundleContext context) throws Exception
    {
        super.start(context);
    }

    @Override
    public final void stop(BundleContext context) throws Exception
    {
        // The singleton is cleared before the superclass stops, so during shutdown getDefault
        // already returns null.
        init(null);
        super.stop(context);
    }
}
