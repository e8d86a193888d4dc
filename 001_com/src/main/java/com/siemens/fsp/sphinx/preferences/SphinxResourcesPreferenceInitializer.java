/*
 * Plugs Sphinx specifics into the inherited Perifix resources initializer: the key naming the
 * default path directory and the preference store the defaults go into, which is the plugin
 * singleton.
 */
package com.siemens.fsp.sphinx.preferences;

import com.siemens.fsp.f20.fu20.perifix.preferences.PerifixResourcesPreferenceInitializer;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesResourceKeys;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

public class SphinxResourcesPreferenceInitializer extends PerifixResourcesPreferenceInitializer {

   @Override
   protected String getDefaultPathDirName() {
      return SphinxPreferencesResourceKeys.DEFAULT_SPHINX_SW_PATH;
   }

   @Override
   protected BasePreferences getBasePreferences() {
      // Yields null if called before the plugin constructor has run, since only that constructor
      // sets the singleton.
      return SphinxPreferencesPlugin.getDefault();
   }
}
