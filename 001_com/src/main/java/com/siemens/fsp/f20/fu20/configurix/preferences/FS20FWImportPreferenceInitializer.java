/*
 * Extends the resources initializer from the perifix preferences package so that FS20_SW is the
 * directory name of its default import resource path and its defaults go to the
 * ConfigurixPreferencesPlugin store.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.perifix.preferences.PerifixResourcesPreferenceInitializer;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

public class FS20FWImportPreferenceInitializer extends PerifixResourcesPreferenceInitializer {
  
  /**
   * Directory name only, not a full path; getDefaultPathDirName hands it to the inherited
   * initializer.
   */
  private static final String DEFAULT_IMPORT_RESOURCE_PATH_DIR_NAME = "FS20_SW";
    
  /**
   * Returns plugin dependent directory name of the default import resource path  
   * 
   * @return the directory name
   */
  @Override
  protected String getDefaultPathDirName() {
    return DEFAULT_IMPORT_RESOURCE_PATH_DIR_NAME;
  }
  
  @Override
  protected BasePreferences getBasePreferences() {
    return ConfigurixPreferencesPlugin.getDefault();
  }

}
