package com.siemens.fsp.f20.fu20.common.context;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizationManager;

import java.util.Locale;

/**
 * This class handles the context name(s) used for internationalization.
 */
public abstract class I18NContextNames
{
    
    /**
     * Constructor.
     */
    private I18NContextNames()
    {
    }
    
    /**
     * @return the default locale.
     */
    public static Locale getDefaultLocale()
    {
        return LocalizationManager.getDefaultLocale();
    }
    
    /**
     * Gets the name of the default context.
     * Must be used as a first context name in any list of context names, as default context for FU20.
     * @return context name.
     */
    public static String getTopContextName()
    {
        // The value comes from the plugin settings under the key "common.context.name", so
        // changing the name means changing that setting, not this code.
        return CommonPlugin.getDefault().getSetting("common.context.name");
    }
    
    /**
     * Gets the name of the top media context.
     * @return media context name.
     */
    public static String getTopMediaContextName()
    {
        // Read from the plugin setting "common.mediacontext.name"; it is independent of the top
        // context name.
        return CommonPlugin.getDefault().getSetting("common.mediacontext.name");
    }

}
