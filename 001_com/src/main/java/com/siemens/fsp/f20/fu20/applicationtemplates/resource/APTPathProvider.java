/*
 * Supplies the directory where imported APT packages are kept, taken from the
 * APPLICATIONTEMPLATES_APT_PATH preference. If that path is missing, it is created on first
 * request. Null is returned when the preference is unset or the path cannot serve as a directory.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.resource;

import com.siemens.fsp.f20.fu20.applicationtemplates.plugin.ApplicationTemplatesPlugin;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.PathProvider;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

/** Represents the path provider for the APT resources. */
public class APTPathProvider implements PathProvider {
  /** Diagnostic. */
  private static final Log logger = LogFactory.getLog(ApplicationTemplatesPlugin.getDefault(), APTPathProvider.class);

  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.externals.resources.core.providers.PathProvider#getPackageDirectory()
   */
  public File getPackageDirectory() {
    // The null default makes an unset preference skip all directory handling.
    String aptPath = ConfigurixPreferencesPlugin.getDefault().getString("APPLICATIONTEMPLATES_APT_PATH", null);

    if (aptPath != null) {
      File target = new File(aptPath);

      if (!target.exists()) {
        // The mkdirs result is ignored; the isDirectory check below catches both a failed creation
        // and a path that exists as a plain file.
        target.mkdirs();
      }

      if (target.isDirectory()) {
        return target;
      } else {
        logger.error(String.format(".getPackageDirectory: Cannot create directory <%s>. No APT will be imported!", target.getName()));
      }
    }

    // Null tells the caller that no APT import location is available.
    return null;
  }
}
