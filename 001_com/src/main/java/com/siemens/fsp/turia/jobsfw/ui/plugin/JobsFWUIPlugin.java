package com.siemens.fsp.turia.jobsfw.ui.plugin;

import com.siemens.fsp.turia.core.ui.plugins.TuriaUIPlugin;

import org.eclipse.swt.graphics.Image;
import org.osgi.framework.BundleContext;

/**
 * This class controls all aspects of the JobsFW UI application's lifecycle.
 */
public class JobsFWUIPlugin extends TuriaUIPlugin {

    /** The Plugin instance. */
    private static JobsFWUIPlugin plugin;

    /**
     * Creates an instance of the plugin.
     */
    public JobsFWUIPlugin() {
        super();
    }

    /**
     * Returns the shared instance.
     * @return Plugin The Plugin instance.
     */
    public static JobsFWUIPlugin getDefault() {
        return plugin;
    }

    /**
     * Initializes the plugin
     * @param aPlugin JobsFWUIPlugin
     */
    private static void init(final JobsFWUIPlugin aPlugin) {
        // The static field is only set here, called from start(), so getDefault() returns null
        // before activation and the resource key constants cannot be initialized until then.
        plugin = aPlugin;
    }

    /**
     * This method is called upon plug-in activation.
     * @param context OSGI Bundlecontext
     * @see com.siemens.fsp.turia.core.ui.plugins.TuriaUIPlugin
     * #start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(final BundleContext context) throws Exception {
        super.start(context);
        // The shared instance is published only after the superclass start has finished, so
        // callers never see a plugin whose media and i18n contexts are not set up.
        init(this);
    }

    /**
     * Retrieves the registered image from the media context for the given resource id
     * @param fullkey String
     * @return Image
     */
    public Image getResourceImage(final String fullkey) {

        Image image = null;
        // Returns null rather than failing when either the media context is not yet available or
        // no key is given.
        if ((getMediaContext() != null) && (fullkey != null)) {
            image = getMediaContext().getImage(getMediaContext().createKey(fullkey));
        }
        return image;
    }

}
