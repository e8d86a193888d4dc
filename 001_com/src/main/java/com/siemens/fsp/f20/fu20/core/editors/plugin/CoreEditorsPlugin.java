package com.siemens.fsp.f20.fu20.core.editors.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import org.osgi.framework.BundleContext;

/**
 * The activator of the core editors plug-in (the tree model and the texts of the metadata editors).
 */
public class CoreEditorsPlugin extends ToolBaseUIPlugin
{
    /** The plug-in id. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.core.editors"; //$NON-NLS-1$

    private static CoreEditorsPlugin _plugin;

    /**
     * The constructor for bundle activation; registers the shared instance.
     */
    public CoreEditorsPlugin()
    {
        super();
        // The platform constructs the activator, which makes it the shared instance.
        init(this);
    }

    private static void init(final CoreEditorsPlugin instance)
    {
        _plugin = instance;
    }

    @Override
    public void stop(final BundleContext context) throws Exception
    {
        // The instance is cleared before super.stop, so getDefault already returns null while the
        // bundle is stopping.
        init(null);
        super.stop(context);
    }

    /**
     * @return the shared instance; null before activation and after stop
     */
    public static CoreEditorsPlugin getDefault()
    {
        return _plugin;
    }
}
