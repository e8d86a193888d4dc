/*
 * Sets integer default preferences for the recent-configuration list size and for the default,
 * minimum and maximum MTU sizes in the plugin singleton's preference store.
 * initializeDefaultPreferences takes the properties returned by the inherited getDefaultValues,
 * warns when they are null, and hands each key with a hard-coded fallback to setPreferencesValue.
 * That helper prefers a non-empty property value and otherwise uses the fallback, then writes the
 * result with setDefaultInteger.
 */
package com.siemens.fsp.f20.fu20.futuria.preferences;

import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.InternetPreferences;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;
import java.util.Properties;

public class InternetPreferencesInitializer extends FileBasedPreferencesInitializer
{
  private static final Log logger = LogFactory.getLog(FuturiaPreferencesPlugin.getDefault() , InternetPreferencesInitializer.class);

  @Override
  protected BasePreferences getBasePreferences()
  {
    return FuturiaPreferencesPlugin.getDefault();
  }

  @Override
  protected URL getDefaultPreferencesURL()
  {
    return FuturiaPreferencesPlugin.getDefault().getBundle().getEntry("defaults.properties");
  }

  @Override
  public void initializeDefaultPreferences()
  {
    Properties properties = getDefaultValues();
    // A null Properties only logs a warning, so every key below still gets a default, from its
    // fallback, e.g. MTU_SIZE_MINIMUM becomes 1400.
    if (properties == null)
    {
      logger.warn(".initializeDefaultPreferences: Properties for " + getDefaultPreferencesURL() + " is null!");
    }
  
    setPreferencesValue(properties, "PREFERENCE_RECENT_OPEN_CONFIG_SIZE", 9);
    // Example: a property MTU_SIZE_DEFAULT=1460 gives a default of 1460, while a missing or empty
    // entry gives 1500.
    setPreferencesValue(properties, InternetPreferences.MTU_SIZE_DEFAULT, InternetPreferences.FALLBACK_MTU_SIZE_DEFAULT);
    setPreferencesValue(properties, InternetPreferences.MTU_SIZE_MINIMUM, InternetPreferences.FALLBACK_MTU_SIZE_MINIMUM);
    setPreferencesValue(properties, InternetPreferences.MTU_SIZE_MAXIMUM, InternetPreferences.FALLBACK_MTU_SIZE_MAXIMUM);
  }

  /**
   * Look up supplied properties for the given key and set the default preference value to
   * the value found. If supplied properties is null or has no value for the key, the given
   * default value is used.
   *
   * @param properties
   * @param key
   * @param defaultValue
   */
  private void setPreferencesValue(Properties properties, String key, int defaultValue)
  {
    int value = defaultValue;
    if (properties != null)
    {
      String propertyString = properties.getProperty(key);
      if (propertyString != null && !propertyString.isEmpty())
      {
        // A non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
        // caught here, so the keys after it receive no default.
        value = Integer.parseInt(propertyString);
      }
    }

    getBasePreferences().setDefaultInteger(key, value);
  }

}
