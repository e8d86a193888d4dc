/*
 * Sets the string default for MAX_TFTP_READ_BLOCK_SIZE. initializeDefaultPreferences reads the
 * bundle's defaults.properties through getPropertiesFromFile. It stores a non-empty file value
 * after an int parse, or 1024 when no usable value exists.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Initializes default preferences for updates.
 */
public class UpdatePreferenceInitializer extends AbstractPreferenceInitializer {
  /**
   * Logger bound to the plugin; used only to warn when the defaults file cannot be read.
   */
  private static final Log LOGGER = LogFactory.getLog(ConfigurixPreferencesPlugin.getDefault(), UpdatePreferenceInitializer.class);

  /**
   * Reads default values from defaults.properties file from plugin root.
   * 
   * @return default properties
   */
  private Properties getPropertiesFromFile() {
    URL defaultValuesURL = ConfigurixPreferencesPlugin.getDefault().getBundle().getEntry("defaults.properties");
    URL defaultValuesFileURL = null;
    Properties defaultValues = null;
    // When the entry is absent, null is returned and the caller uses 1024.
    if (defaultValuesURL != null) {
      try {
        defaultValuesFileURL = FileLocator.resolve(defaultValuesURL);
        // Created after resolving but before opening, so a failed resolve returns null, while a
        // failed open or load returns an empty or partly filled Properties.
        defaultValues = new Properties();
        URLConnection fConn = defaultValuesFileURL.openConnection();
        fConn.setDefaultUseCaches(false);
        try (InputStream is = fConn.getInputStream()) {
          defaultValues.load(is);
        }
      } catch (IOException e) {
        // Failures are only logged; the caller then uses 1024 for a key it cannot read.
        LOGGER.warn(".getPropertiesFromFile: ", e);
      }
    }
    return defaultValues;
  }

  /**
   * Initializes default values.
   */
  public final void initializeDefaultPreferences() {
    Properties properties = getPropertiesFromFile();
    // The file value is used only if present and non-empty. The int round trip normalizes it, so
    // "02048" is stored as "2048"; non-numeric text throws NumberFormatException out of this
    // method.
    if ((properties != null) && (properties.getProperty("MAX_TFTP_READ_BLOCK_SIZE") != null)
        && (!properties.getProperty("MAX_TFTP_READ_BLOCK_SIZE").equals(""))) {
      int maxTftpReadBlockSize = Integer.parseInt(properties.getProperty("MAX_TFTP_READ_BLOCK_SIZE", "1024"));
      ConfigurixPreferencesPlugin.getDefault().setDefaultString("MAX_TFTP_READ_BLOCK_SIZE", Integer.toString(maxTftpReadBlockSize));
    } else {
      // Reached for a missing or unreadable file, or when the key is absent or empty.
      ConfigurixPreferencesPlugin.getDefault().setDefaultString("MAX_TFTP_READ_BLOCK_SIZE", "1024");
    }
  }

}
