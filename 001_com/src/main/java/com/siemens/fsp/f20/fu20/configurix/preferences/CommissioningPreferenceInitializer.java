/*
 * Sets string defaults for how many stations are prepared in parallel and for the optimal number
 * of active station services. initializeDefaultPreferences reads the bundle's defaults.properties
 * through getProperties. For each key it stores the file value after an int parse, or the built-in
 * 12 or 8 when no usable value exists.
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
 * Initializes preferences that characterize commissioning.
 */
public class CommissioningPreferenceInitializer extends AbstractPreferenceInitializer {
  /**
   * Logger bound to the plugin; used only to warn when the defaults file cannot be read.
   */
  private static final Log logger = LogFactory.getLog(ConfigurixPreferencesPlugin.getDefault(), CommissioningPreferenceInitializer.class);

  /**
   * Initializes proper preference values with default values from the
   * defaults.properties file, falling back to built-in defaults.
   */
  public final void initializeDefaultPreferences() {
    // A null URL here, meaning the entry is not in the bundle, makes getProperties return null and
    // both keys fall back.
    URL defaultValuesURL = ConfigurixPreferencesPlugin.getDefault().getBundle().getEntry("defaults.properties");
    // Read default properties.
    Properties properties = getProperties(defaultValuesURL);
    // The file value is used only when the file was read and the key is present and non-empty. The
    // int round trip normalizes it, so "016" is stored as "16"; non-numeric text such as "abc"
    // throws NumberFormatException out of this method.
    if ((properties != null) && (properties.getProperty("PREPARE_STATIONS_IN_PARALLEL") != null)
        && (!properties.getProperty("PREPARE_STATIONS_IN_PARALLEL").equals(""))) {
      // Number of stations to be prepared in parallel.
      int numberOfStationsToPrepareInParallel = Integer.parseInt(properties.getProperty("PREPARE_STATIONS_IN_PARALLEL",
          "12"));

      // Store values
      ConfigurixPreferencesPlugin.getDefault().setDefaultString("PREPARE_STATIONS_IN_PARALLEL",
          Integer.toString(numberOfStationsToPrepareInParallel));
    } else {
      // Reached when the file is missing or unreadable, or when the key is absent or empty.
      ConfigurixPreferencesPlugin.getDefault().setDefaultString("PREPARE_STATIONS_IN_PARALLEL",
          "12");
    }
    // Same rule as above: a file value of "08" is stored as "8", and an absent or empty value
    // falls through to "8".
    if ((properties != null) && (properties.getProperty("OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES") != null)
        && (!properties.getProperty("OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES").equals(""))) {
      // Optimal number of active station services.
      int optimalNrOfActiveStationServices = Integer.parseInt(properties.getProperty(
          "OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES",
          "8"));

      // Store values
      ConfigurixPreferencesPlugin.getDefault().setDefaultString("OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES",
          Integer.toString(optimalNrOfActiveStationServices));
    } else {
      ConfigurixPreferencesPlugin.getDefault().setDefaultString("OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES",
          "8");
    }
  }

  /**
   * Resolves the bundle URL to one that can be opened and loads it as a properties file. Returns
   * null when url is null or when resolving or opening the stream fails. A failure during load
   * leaves a Properties object that is only partly filled.
   */
  private Properties getProperties(URL url) {
    Properties properties = null;
    if (url != null) {
      try {
        URL fileUrl = FileLocator.resolve(url);
        URLConnection fConn = fileUrl.openConnection();
        // setDefaultUseCaches changes the default useCaches value for URLConnection objects
        // created after this call, not the flag of this connection only.
        fConn.setDefaultUseCaches(false);
        try (InputStream is = fConn.getInputStream()) {
          // Created only after the stream opens, so a failed open leaves properties null.
          properties = new Properties();
          properties.load(is);
        }
      } catch (IOException e) {
        // Read failures are only logged, so initialization goes on and each key falls back to its
        // built-in value.
        logger.warn(".getPropertiesFromFile: ", e);
      }
    }
    return properties;
  }

}
