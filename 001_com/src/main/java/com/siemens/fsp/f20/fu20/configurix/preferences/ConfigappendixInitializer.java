/*
 * Registers a default directory for config appendices under the CONFIGAPPENDIX_CDV_PATH key, with
 * the path that CommonUtils.getPath gives for the CDV resource type. The overrides give the
 * inherited FileBasedPreferencesInitializer its store and the bundle's defaults.properties entry.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;

import java.net.URL;

public class ConfigappendixInitializer extends FileBasedPreferencesInitializer {
  
  private static final String PREFERENCE_KEY = "CONFIGAPPENDIX_CDV_PATH";

  @Override
  public void initializeDefaultPreferences() {
    setDefaultDirectory(PREFERENCE_KEY, CommonUtils.getPath(ResourceTypes.CONFIGAPPENDIX_RESOURCE_TYPE));
  }

  @Override
  protected BasePreferences getBasePreferences() {
    return ConfigurixPreferencesPlugin.getDefault();
  }

  @Override
  protected URL getDefaultPreferencesURL() {
    return ConfigurixPreferencesPlugin.getDefault().getBundle().getEntry("defaults.properties");
  }

  @Override
  protected boolean directoryIsOptional() {
    // Optional exactly when the defaults file gives this key an empty value; any non-empty text
    // makes the directory required.
    return getDefaultValues().getProperty(PREFERENCE_KEY).isEmpty();
  }

}
