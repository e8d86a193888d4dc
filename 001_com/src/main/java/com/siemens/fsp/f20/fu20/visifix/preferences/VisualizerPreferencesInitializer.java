/*
 * Registers the visualizer's preference defaults with the Eclipse preference framework, turning
 * autoconnect on by default through the shared preferences plugin instance.
 */
package com.siemens.fsp.f20.fu20.visifix.preferences;

import com.siemens.fsp.f20.fu20.visifix.preferences.plugin.VisifixPreferenceKeys;
import com.siemens.fsp.f20.fu20.visifix.preferences.plugin.VisifixPreferencesPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class VisualizerPreferencesInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {

		// getDefault() stays null until a VisifixPreferencesPlugin has been constructed, so that
		// construction must happen before this runs.
		VisifixPreferencesPlugin.getDefault().setDefaultBoolean(VisifixPreferenceKeys.PREFERENCES_VISUALIZER_AUTOCONNECT_ENABLED, true);
	}
}
