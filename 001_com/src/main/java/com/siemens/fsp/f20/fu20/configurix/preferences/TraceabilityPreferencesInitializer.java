/*
 * Sets defaults for trace uploading and for the directories of trace reports and their cache. The
 * two upload flags come from the bundle's defaults.properties through the inherited
 * getDefaultValues and are false unless set to "true". prepareTraceReportsLocation builds both
 * directory paths and creates missing directories on disk, so this initializer changes the file
 * system.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.URL;
import java.util.Properties;

/**
 * Initializes default preferences for trace upload and trace report locations.
 */
public class TraceabilityPreferencesInitializer extends FileBasedPreferencesInitializer {

  /**
   * Used only for debug messages about the trace report directories.
   */
  private static final Log LOGGER = LogFactory.getLog(ConfigurixPreferencesPlugin.getDefault(),
      TraceabilityPreferencesInitializer.class);

  /**
   * Initializes default values.
   */
  @Override
  public void initializeDefaultPreferences() {
    // For each flag, a null Properties or any value other than "true" (letter case ignored) gives
    // false.
    Properties properties = getDefaultValues();

    // always try upload at startup?
    boolean alwaysTryUploadAtStartup = (properties != null)
        && Boolean.parseBoolean(properties.getProperty("ALWAYS_TRY_UPLOAD_AT_STARTUP"));

    // background upload?
    boolean enableBackgroundTraceUpload = (properties != null)
        && Boolean.parseBoolean(properties.getProperty("ENABLE_BACKGROUND_TRACE_UPLOAD"));

    // Apply values.
    BasePreferences preferences = getBasePreferences();
    preferences.setDefaultBoolean("ALWAYS_TRY_UPLOAD_AT_STARTUP", alwaysTryUploadAtStartup);
    preferences.setDefaultBoolean("ENABLE_BACKGROUND_TRACE_UPLOAD", enableBackgroundTraceUpload);

    // Both directories are resolved and, if missing, created every time the defaults are
    // initialized.
    preferences.setDefaultString("traceReportsLocation", prepareTraceReportsLocation("tracereports/"));
    preferences.setDefaultString("traceReportsCacheLocation", prepareTraceReportsLocation("tracereportscache/"));
  }

  @Override
  protected BasePreferences getBasePreferences() {
    return ConfigurixPreferencesPlugin.getDefault();
  }

  @Override
  protected URL getDefaultPreferencesURL() {
    return ConfigurixPreferencesPlugin.getDefault().getBundle().getEntry("defaults.properties");
  }

  /**
   * Puts partLocation under the shared technical root when that root is non-empty, otherwise under
   * the SiteManager storage location. For example, root "/data" with "tracereports/" gives
   * "/data/tracereports", because File drops the trailing separator. Missing directories are
   * created together with their parents. If mkdirs fails, nothing is logged and the path is still
   * returned.
   */
  private String prepareTraceReportsLocation(String partLocation) {
    File traceReportsLocationAsFile = null;
    String technicalRootPath = CommonUtils.getSharedTechnicalRootPath();
    // An empty root string is treated like null and leads to the storage location.
    if ((technicalRootPath != null) && (technicalRootPath.length() > 0)) {
      traceReportsLocationAsFile = new File(technicalRootPath, partLocation);
    } else {
      traceReportsLocationAsFile = new File(SiteManager.getDefault().getStorageLocation(), partLocation);
    }
    // If for any reason the directory is missing, create it.
    if (!traceReportsLocationAsFile.exists()) {
      // Creation is logged only when mkdirs succeeds, and only for the two part names used by
      // initializeDefaultPreferences.
      if (traceReportsLocationAsFile.mkdirs()) {
        if (partLocation.equals("tracereports/")) {
          LOGGER.debug(".prepareTraceReportsLocation: Created location for trace reports "
              + traceReportsLocationAsFile.getAbsolutePath());
        } else if (partLocation.equals("tracereportscache/")) {
          LOGGER.debug(".prepareTraceReportsLocation: Created location for trace reports cache "
              + traceReportsLocationAsFile.getAbsolutePath());
        }
      }
    }
    // The returned string keeps the path as it was built, while the log messages show its absolute
    // form.
    String traceReportsLocationAsString = traceReportsLocationAsFile.toString();
    if (partLocation.equals("tracereports/")) {
      LOGGER.debug(".prepareTraceReportsLocation: Trace reports location set to " + traceReportsLocationAsFile.getAbsolutePath());
    } else if (partLocation.equals("tracereportscache/")) {
      LOGGER.debug(".prepareTraceReportsLocation: Trace reports cache location set to " + traceReportsLocationAsFile.getAbsolutePath());
    }
    return traceReportsLocationAsString;
  }
}
