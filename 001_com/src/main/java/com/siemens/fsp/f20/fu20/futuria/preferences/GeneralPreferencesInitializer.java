package com.siemens.fsp.f20.fu20.futuria.preferences;

import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.utils.FuturiaPreferencesUtils;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;

public class GeneralPreferencesInitializer extends FileBasedPreferencesInitializer
{
  private static final Log logger = LogFactory.getLog(FuturiaPreferencesPlugin.getDefault() , GeneralPreferencesInitializer.class);

  /**
   * {@inheritDoc}
   */
  public void initializeDefaultPreferences()
  {
    // default initialization for shared files root path, necessary for getPath() below
    final String technicalFallbackDirectory = Platform.getLocation().makeAbsolute().toOSString();
    // Must run before the additional documents default is built, since getPath reads
    // SHARED_FILES_ROOT_PATH from the store and would otherwise prepend a null root.
    setDefaultDirectory("SHARED_FILES_ROOT_PATH", technicalFallbackDirectory);
    setDefaultLocales();
    // TODO: revise default directory location
    setDefaultDirectory("ADDITIONAL_DOCUMENTS_PATH",FuturiaPreferencesUtils.getPath("Additional Documents"));
    BasePreferences preferences = getBasePreferences();
    preferences.setDefaultBoolean("preferences.openlasteditedconfiguriation.flag", false);
    
    Properties properties = getDefaultValues();
    // A missing defaults file is only logged; the null properties are passed on so each value
    // falls back to its hard-coded default.
    if (properties == null)
    {
      logger.warn(".initializeDefaultPreferences: Properties for " + getDefaultPreferencesURL() + " is null!");
    }
  
    // The bundled value wins when present and non-empty; a non-numeric value throws
    // NumberFormatException from Integer.parseInt.
    setPreferencesValue(properties, "PREFERENCE_RECENT_OPEN_CONFIG_SIZE", 9);    
  }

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
    // Starts from the caller's default, which is used when properties is null, the key is absent
    // or its value is empty.
    int value = defaultValue;
    if (properties != null)
    {
      String propertyString = properties.getProperty(key);
      if (propertyString != null && !propertyString.isEmpty())
      {
        value = Integer.parseInt(propertyString);
      }
    }

    getBasePreferences().setDefaultInteger(key, value);
  }

  /**
   * Both language defaults are stored without variant, so "en_US_WIN;de_DE" becomes "en_US;de_DE".
   */
  private void setDefaultLocales()
  {
    // get true default locales, not the new ones (preference store has always current default values)
    // TODO: extract whole locale handling from common preference store?
    String locales = getDefaultLanguage("AVAILABLE_TOOL_LANGUAGES", "en");
    // remove variant information
    locales = FuturiaPreferencesUtils.localesToStringWithoutVariant(locales.split(";"));
    // If every entry is dropped, the helper returns null and that null is stored as the default
    // string.
    getBasePreferences().setDefaultString("AVAILABLE_TOOL_LANGUAGES", locales);

    locales = getDefaultLanguage("PREFERRED_TOOL_LANGUAGE", "en");
    // remove variant information
    locales = FuturiaPreferencesUtils.localeToStringWithoutVariant(locales);
    getBasePreferences().setDefaultString("PREFERRED_TOOL_LANGUAGE", locales);
  }

  /**
   * Returns the bundled value for name, or fallBackLocale when the file or key is missing or the
   * value is empty.
   */
  private String getDefaultLanguage(String name, String fallBackLocale)
  {
    String locale = fallBackLocale;
    if (getDefaultValues() != null)
    {
      String locale2 = getDefaultValues().getProperty(name);
      if (locale2 != null && locale2.length() > 0)
      {
        locale = locale2;
      }
    }
    return locale;
  }

}
