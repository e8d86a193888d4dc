/*
 * Registers one long default, the maximum number of custom proposals, in the
 * ConfigurixPreferencesPlugin store; the value comes from a ConfigurixPreferenceKeys constant, not
 * from a file.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferenceKeys;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Initializes default preferences related to custom event text.
 */
public class CustomEventTextPreferenceInitializer extends AbstractPreferenceInitializer {

  /**
   * Initializes default values.
   */
  public void initializeDefaultPreferences() {
    BasePreferences preferences = getPreferences();
    // Stored as a long, so this key is set through the long setter rather than the string or
    // integer one.
    preferences.setDefaultLong("maxCustomProposalsCount", ConfigurixPreferenceKeys.DEFAULT_MAX_CUSTOM_PROPOSALS_COUNT);
  }

  private ConfigurixPreferencesPlugin getPreferences() {
    return ConfigurixPreferencesPlugin.getDefault();
  }

}
