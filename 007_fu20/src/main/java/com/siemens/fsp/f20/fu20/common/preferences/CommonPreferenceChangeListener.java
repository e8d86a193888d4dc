/*
 * Switches the tool's locale when the PREFERRED_TOOL_LANGUAGE preference changes and ignores every
 * other key. The new language comes from the event when it carries one; otherwise it is read back
 * from the stored preference. A failed switch is only logged as an error.
 */
package com.siemens.fsp.f20.fu20.common.preferences;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;

/**
 * Listener to listen to changes on preferences related to common plugin
 */
public class CommonPreferenceChangeListener implements IEclipsePreferences.IPreferenceChangeListener {

  /** Logger for this class */
  private static final Log logger = LogFactory.getLog(CommonPlugin.getDefault(), CommonPreferenceChangeListener.class);

  /**
   * @see org.eclipse.core.runtime.preferences.IEclipsePreferences.IPreferenceChangeListener#preferenceChange(org.eclipse.core.runtime.preferences.IEclipsePreferences.PreferenceChangeEvent)
   */
  @Override
  public void preferenceChange(IEclipsePreferences.PreferenceChangeEvent event) {

    if ("PREFERRED_TOOL_LANGUAGE".equals(event.getKey())) {
      String newValue = null;
      if (event.getNewValue() != null) {
        newValue = event.getNewValue().toString();
      }
      // no new value in the event, read the stored preference
      else {
        // The stored value is read with a null default, so newValue can still be null here and is
        // passed on unchanged.
        newValue = FuturiaPreferencesPlugin.getDefault().getString("PREFERRED_TOOL_LANGUAGE", null);
      }

      // changeToolLocale reports failure by returning false; the event is not retried.
      if (!CommonUtils.changeToolLocale(newValue)) {
        logger.error(".propertyChange: cannot change tool language");
      }

    }
  }
}
