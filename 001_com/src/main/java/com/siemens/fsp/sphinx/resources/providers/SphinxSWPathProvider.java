package com.siemens.fsp.sphinx.resources.providers;

import com.siemens.fsp.f20.fu20.perifix.resources.providers.SWPathProvider;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

/**
 * This class extends {@link SWPathProvider}. The method
 * getBasePreferences is implemented to return the BasePreferences of the
 * preferences plugin instance.
 */
public class SphinxSWPathProvider extends SWPathProvider
{

	/**
	 * Path settings are read from the preferences plugin, so they are unavailable until that
	 * plugin has been created.
	 */
	@Override
	protected BasePreferences getBasePreferences()
	{
		return SphinxPreferencesPlugin.getDefault();
	}
}
