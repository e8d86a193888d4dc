/*
 * Registers fixed built-in defaults for the serial link and for several assignment flags in the
 * ConfigurixPreferencesPlugin store; no file is read, so changing a default means editing these
 * calls.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Initializes default preferences for serial connection and assignment.
 */
public class AssignPreferenceInitializer extends AbstractPreferenceInitializer {

  @Override
  public void initializeDefaultPreferences() {
    BasePreferences preferences = getPreferences();
    // Together the serial defaults describe a 115200 baud link with 8 data bits, zero parity bits
    // and 1 stop bit, with the DTR and RTS lines off.
    preferences.setDefaultInteger("BAUDRATE", 115200);
    preferences.setDefaultInteger("PARITYBITS", 0);
    preferences.setDefaultInteger("DATABITS", 8);
    preferences.setDefaultInteger("STOPBITS", 1);
    preferences.setDefaultBoolean("DTR", false);
    preferences.setDefaultBoolean("RTS", false);
    // Only the automatic type selection flag starts enabled; the other assignment flags start
    // disabled.
    preferences.setDefaultBoolean("preferences.autoSelectionTypeSelectorAD.flag", true);
    preferences.setDefaultBoolean("displayingerrorsADtree.flag", false);
    preferences.setDefaultBoolean("linkCustomerTextAD", false);
    preferences.setDefaultBoolean("alwaysjumptonextassignable", false);
  }

  /**
   * Returns the plugin singleton, which is also a BasePreferences, so every default above goes
   * into that plugin's store.
   */
  private ConfigurixPreferencesPlugin getPreferences() {
    return ConfigurixPreferencesPlugin.getDefault();
  }

}
