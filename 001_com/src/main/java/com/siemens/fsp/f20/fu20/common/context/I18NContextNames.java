package com.siemens.fsp.f20.fu20.common.context;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizationManager;

import java.util.Locale;

/**
 * is the single storage place of static names like topContext and mediaContext which never change and can be used where
 * a CDM is not available e.g. in a JAX-B-Object
 */
public abstract class I18NContextNames {

    /**
     * getter for default locale
     * @return Original locale
     */
    public static Locale getDefaultLocale() {
        // Delegates on each call, so the locale follows whatever the localization manager
        // currently reports.
        return LocalizationManager.getDefaultLocale();
    }

    /**
     * getter for topContextName
     * @return topContextName
     */
    public static String getTopContextName() {
        // Read from the plugin settings on every call rather than cached, so this needs the common
        // plugin to be started.
        return CommonPlugin.getDefault().getSetting("common.context.name");
    }

    /**
     * getter for topMediaContextName
     * @return topMediaContextName
     */
    public static String getTopMediaContextName() {
        return CommonPlugin.getDefault().getSetting("common.mediacontext.name");
    }

}
