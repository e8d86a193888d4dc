package com.siemens.fsp.f20.fu20.common.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import org.osgi.framework.BundleContext;

/**
 * The activator of the common UI plug-in: texts and images of the common dialogs, views and effects.
 */
public class CommonUIPlugin extends ToolBaseUIPlugin
{
    /** The plug-in id. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.common.ui"; //$NON-NLS-1$

    private static CommonUIPlugin _plugin;

    /**
     * The constructor for bundle activation; registers the shared instance.
     */
    public CommonUIPlugin()
    {
        super();
        // Set in the constructor, so getDefault works as soon as the bundle has created the
        // activator.
        init(this);
    }

    private static void init(final CommonUIPlugin instance)
    {
        _plugin = instance;
    }

    @Override
    public void stop(final BundleContext context) throws Exception
    {
        // Cleared before the stop, so callers from then on get null.
        init(null);
        super.stop(context);
    }

    /**
     * @return the shared instance; null before activation and after stop
     */
    public static CommonUIPlugin getDefault()
    {
        return _plugin;
    }
}
