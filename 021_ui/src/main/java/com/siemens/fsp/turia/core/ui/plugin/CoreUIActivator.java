package com.siemens.fsp.turia.core.ui.plugin;

import com.siemens.fsp.turia.core.ui.plugins.TuriaUIPlugin;

import org.eclipse.swt.graphics.Image;

/**
 * Activator of the core UI bundle.
 */
public class CoreUIActivator extends TuriaUIPlugin {

    public static final String PLUGIN_ID = "com.siemens.fsp.turia.core.ui";

    private static CoreUIActivator plugin;

    public CoreUIActivator() {
        // getDefault returns the most recently constructed instance, and null before any exists.
        init(this);
    }

    private static void init(final CoreUIActivator aPlugin) {
        plugin = aPlugin;
    }

    /**
     * @return the singleton instance.
     */
    public static CoreUIActivator getDefault() {
        return plugin;
    }

    /**
     * Retrieves the registered image from the media context for the given resource id
     * @param fullkey String
     * @return Image, or null without a media context or key
     */
    public Image getResourceImage(final String fullkey) {
        Image image = null;
        // Without a media context or with a null key this returns null and creates no key.
        if ((getMediaContext() != null) && (fullkey != null)) {
            image = getMediaContext().getImage(getMediaContext().createKey(fullkey));
        }
        return image;
    }
}
