/*
 * Sets the boolean default for automatic backup of the embedded configuration from the same-named
 * entry in the bundle's defaults.properties. The inherited getDefaultValues supplies the file
 * values, and the overrides name the store and the file URL.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;

import java.net.URL;
import java.util.Properties;

/**
 * Initializes the commissioning UI preference for automatic backup of the embedded configuration.
 */
public class CommissioningUIPreferenceInitializer extends FileBasedPreferencesInitializer {

  /**
   * Initializes default preference value.
   */
  @Override
  public final void initializeDefaultPreferences() {
    // Only the text "true", in any letter case, enables the backup. A null Properties, a missing
    // key or any other text gives false, for example "yes".
    Properties properties = getDefaultValues();
    // automatic backup enabled?
    boolean stationAutoBackupEnabled = (properties != null) && Boolean.parseBoolean(properties.getProperty("AUTOMATIC_BACKUP_EMBEDDED_CONFIGURATION"));

    ConfigurixPreferencesPlugin.getDefault().setDefaultBoolean("AUTOMATIC_BACKUP_EMBEDDED_CONFIGURATION", stationAutoBackupEnabled);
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
