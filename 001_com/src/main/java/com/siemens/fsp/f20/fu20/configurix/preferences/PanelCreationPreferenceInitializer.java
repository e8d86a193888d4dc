/*
 * Sets the boolean default PREFER_SAFEDLINK for panel creation from the same-named entry in the
 * bundle's defaults.properties. The inherited getDefaultValues supplies the file values, and the
 * overrides name the store and the file URL.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;

import java.net.URL;
import java.util.Properties;

/**
 * Initializes preferences that characterize panel creation.
 */
public class PanelCreationPreferenceInitializer extends FileBasedPreferencesInitializer {

  /**
   * Initializes default preference value.
   */
  @Override
  public void initializeDefaultPreferences() {
    // A null Properties, a missing key or any text other than "true" (letter case ignored) leaves
    // the preference false.
    Properties properties = getDefaultValues();

    // Prefer SafeDLINK?
    boolean preferSafedlink = (properties != null) && Boolean.parseBoolean(properties.getProperty("PREFER_SAFEDLINK"));
    // Apply values.
    BasePreferences preferences = getBasePreferences();
    // Written through getBasePreferences, which is the same plugin store the other initializers in
    // this package use.
    preferences.setDefaultBoolean("PREFER_SAFEDLINK", preferSafedlink);
  }

  @Override
  protected BasePreferences getBasePreferences() {
    return ConfigurixPreferencesPlugin.getDefault();
  }

  @Override
  protected URL getDefaultPreferencesURL() {
    return ConfigurixPreferencesPlugin.getDefault().getBundle().getEntry("defaults.properties");
  }

}
