/*
 * Gives the inherited SWPathProvider logic the preferences of ConfigurixPreferencesPlugin:
 * getBasePreferences returns that plugin's shared default instance instead of a store of its own.
 */
package com.siemens.fsp.f20.fu20.configurix.resources.providers;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.perifix.resources.providers.SWPathProvider;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

/** @details FS20 specific implementation */
public class FS20SWPathProvider extends SWPathProvider
{

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.perifix.resources.providers.SWPathProvider#getBasePreferences()
     */
    @Override
    protected BasePreferences getBasePreferences()
    {

        return ConfigurixPreferencesPlugin.getDefault();
    }

}
