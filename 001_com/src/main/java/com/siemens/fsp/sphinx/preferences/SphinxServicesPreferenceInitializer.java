/*
 * Sets the default values of the Sphinx service preferences in the plugin's preference store when
 * the platform asks this initializer for defaults.
 */
package com.siemens.fsp.sphinx.preferences;

import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesResourceKeys;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class SphinxServicesPreferenceInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		// Automatic device list retrieval defaults to on and ping transmit power to 5; both calls
		// need the plugin singleton to exist already.
		SphinxPreferencesPlugin.getDefault().setDefaultBoolean(
				SphinxPreferencesResourceKeys.AUTO_DEVICE_LIST_RETRIEVAL, true);
		SphinxPreferencesPlugin.getDefault().setDefaultInteger(
				SphinxPreferencesResourceKeys.PING_TX_POWER, 5);
	}

}
