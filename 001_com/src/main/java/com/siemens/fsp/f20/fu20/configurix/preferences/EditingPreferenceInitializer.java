/*
 * Registers fixed editing defaults in the ConfigurixPreferencesPlugin store: mouse-wheel blocking
 * on, a maximum proposals count taken from ConfigurixPreferenceKeys, and a string naming the
 * proposal filtration style.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferenceKeys;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Initializes preferences that characterize editing components.
 */
public class EditingPreferenceInitializer extends AbstractPreferenceInitializer {

  /**
   * Initializes default values.
   */
  public void initializeDefaultPreferences() {
    BasePreferences preferences = getPreferences();
    preferences.setDefaultBoolean("blockMouseWheel", true);
    preferences.setDefaultLong("maxProposalsCount", ConfigurixPreferenceKeys.DEFAULT_MAX_PROPOSALS_COUNT);
    // The style is a plain string default, so any other style name must be given as exactly this
    // kind of text.
    preferences.setDefaultString("proposalsFiltrationStyle", "containString");
  }

  private ConfigurixPreferencesPlugin getPreferences() {
    return ConfigurixPreferencesPlugin.getDefault();
  }
}
