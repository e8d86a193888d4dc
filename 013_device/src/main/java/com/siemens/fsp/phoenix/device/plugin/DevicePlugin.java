/*
 * Plugin activator that keeps a static reference to the most recently built instance. It adds a
 * lazily created preference listener when started. When stopped, it cancels heap statistics,
 * clears the static reference and removes the listener before the base class shuts down.
 */
package com.siemens.fsp.phoenix.device.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.common.preferences.CommonPreferenceChangeListener;
import com.siemens.fsp.f20.fu20.common.utils.HeapStatistics;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.framework.BundleContext;

public class DevicePlugin extends ToolBasePlugin
{
  private static DevicePlugin plugin = null;

  public static DevicePlugin getInstance()
  {
    return plugin;
  }

  private static void init(DevicePlugin singleton)
  {
    plugin = singleton;
  }

  public DevicePlugin()
  {
    super();
    // Each construction replaces the static reference, so getInstance returns the last instance
    // built.
    init(this);
  }

  private IEclipsePreferences.IPreferenceChangeListener _preferenceChangeListener = null;

  @Override
  public void start(BundleContext context) throws Exception
  {
    super.start(context);
    this.addPreferenceChangeListener(this.getPreferenceChangeListener());
  }

  private IEclipsePreferences.IPreferenceChangeListener getPreferenceChangeListener()
  {
    if (this._preferenceChangeListener == null)
    {
      // Created on first use and then reused, so start and stop refer to the same listener.
      this._preferenceChangeListener= new CommonPreferenceChangeListener();
    }

    return this._preferenceChangeListener;
  }

  @Override
  public void stop(BundleContext context) throws Exception
  {
    HeapStatistics.getInstance().cancel();
    // After stop, getInstance returns null.
    init(null);
    // The listener is removed before the field is cleared; in the other order the getter would
    // build a new listener and remove that one instead.
    this.removePreferenceChangeListener(this.getPreferenceChangeListener());
    this.setPreferenceChangeListener(null);
    super.stop(context);
  }

  private void setPreferenceChangeListener(IEclipsePreferences.IPreferenceChangeListener preferenceChangeListener)
  {
    this._preferenceChangeListener = preferenceChangeListener;
  }

  @Override
  protected ResourceBundle loadResourceBundle()
  {
    // Loads the message bundle by its fully qualified base name.
    return ResourceBundle.getBundle("com.siemens.fsp.sphinx.device.plugin.DeviceResourceKeys");
  }
}
