/*
 * Acts as the bundle's plug-in class. It publishes its single instance through a static field set
 * in the constructor, offers strings from an optional resource bundle, and implements
 * BasePreferences on top of Eclipse preferences. Reads go through the platform preferences service
 * for this bundle's symbolic name, while setX writes to the instance scope node and setDefaultX to
 * the default scope node. Both nodes are fetched lazily on first use, and each gets its own
 * DefaultPreferenceChangeListener. stop detaches those listeners and clears the fields, so a later
 * call fetches the node and registers a listener again.
 */
package com.siemens.fsp.turia.common.plugin;

import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.common.preferences.DefaultPreferenceChangeListener;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.framework.BundleContext;

public class CommonPlugin extends Plugin implements BasePreferences {

  public final static String PLUGIN_ID = "com.siemens.fsp.turia.common";

  // The shared instance.
  private static CommonPlugin _plugin;

  // Resource bundle.
  private ResourceBundle _resourceBundle;

  /** The preferences for the instance scope */
  private IEclipsePreferences _preferences = null;

  /** The listener for changes in the instance scope preferences */
  private IEclipsePreferences.IPreferenceChangeListener _preferenceChangeListener = null;

  /** The preferences for the default scope */
  private IEclipsePreferences _defaultPreferences = null;

  /** The listener for changes in the default scope preferences */
  private IEclipsePreferences.IPreferenceChangeListener _defaultPreferenceChangeListener = null;

  /**
   * The constructor.
   */
  public CommonPlugin() {
    super();
    // Publishes this object as the shared instance returned by getDefault; a second construction
    // would replace it.
    setPlugin(this);
    try {
      _resourceBundle = ResourceBundle.getBundle("com.siemens.fsp.turia.common.CommonPluginResources");
    } catch (final MissingResourceException ex) {
      // A null bundle is allowed, and getResourceString then returns each key unchanged.
      _resourceBundle = null;
    }
  }

  /**
   * Set the plugin variable
   * 
   * @param thePlugin
   */
  private static void setPlugin(final CommonPlugin thePlugin) {
    _plugin = thePlugin;
  }

  @Override
  public void stop(final BundleContext context) throws Exception {
    // Listeners are removed before super.stop, and only for nodes that were actually fetched;
    // clearing the fields lets getPreferences and getDefaultPreferences start over on a later
    // call.
    if (_preferences != null) {
      _preferences.removePreferenceChangeListener(_preferenceChangeListener);
      _preferenceChangeListener = null;
      _preferences = null;
    }
    if (_defaultPreferences != null) {
      _defaultPreferences.removePreferenceChangeListener(_defaultPreferenceChangeListener);
      _defaultPreferenceChangeListener = null;
      _defaultPreferences = null;
    }
    super.stop(context);
  }

  /**
   * Returns the shared instance.
   * 
   * @return CommonPlugin
   */
  public static CommonPlugin getDefault() {
    return _plugin;
  }

  /**
   * Returns the qualifier of the plugin preferences.
   * 
   * @return the symbolic name of the bundle
   */
  public String getPreferenceQualifier() {
    return getBundle().getSymbolicName();
  }

  /**
   * Returns the string from the resource string file. If the string cannot be found the key is returned.
   * 
   * @param key
   *          the string identifier
   * @return the corresponding string
   */
  public static String getResourceString(final String key) {
    // Requires the shared instance to exist; otherwise getDefault returns null and this line
    // throws NullPointerException.
    final ResourceBundle bundle = CommonPlugin.getDefault().getResourceBundle();
    try {
      // Falls back to the key itself: with no bundle, or when getString throws
      // MissingResourceException for an absent entry, getResourceString("title") returns "title".
      return bundle != null ? bundle.getString(key) : key;
    } catch (final MissingResourceException e) {
      return key;
    }
  }

  /**
   * Returns the plugin's resource bundle
   * 
   * @return resourceBundle the resource bundle
   */
  public ResourceBundle getResourceBundle() {
    return _resourceBundle;
  }

  /**
   * Retrieves the instance scope preferences of the plugin. This allows to store own preferences.
   * 
   * @return the preference store of the plugin
   */
  private IEclipsePreferences getPreferences() {
    if (_preferences == null) {
      // Nodes are keyed by the bundle's symbolic name, the same qualifier the getters pass to the
      // preferences service.
      _preferences = InstanceScope.INSTANCE.getNode(getPreferenceQualifier());
      _preferenceChangeListener = new DefaultPreferenceChangeListener();
      // The null check makes this run once per fetched node, so exactly one
      // DefaultPreferenceChangeListener is attached until stop clears the field.
      _preferences.addPreferenceChangeListener(_preferenceChangeListener);
    }
    return _preferences;
  }

  /**
   * Retrieves the default scope preferences of the plugin.
   * 
   * @return the default preference store of the plugin
   */
  private IEclipsePreferences getDefaultPreferences() {
    // Same one-time fetch and listener registration as getPreferences, for the default scope.
    if (_defaultPreferences == null) {
      _defaultPreferences = DefaultScope.INSTANCE.getNode(getPreferenceQualifier());
      _defaultPreferenceChangeListener = new DefaultPreferenceChangeListener();
      _defaultPreferences.addPreferenceChangeListener(_defaultPreferenceChangeListener);
    }
    return _defaultPreferences;
  }

  @Override
  public void addPreferenceChangeListener(final IEclipsePreferences.IPreferenceChangeListener listener) {
    // Listeners go on the instance scope node only; values written with setDefaultX change the
    // default scope node and are not reported here.
    getPreferences().addPreferenceChangeListener(listener);
  }

  @Override
  public void removePreferenceChangeListener(final IEclipsePreferences.IPreferenceChangeListener listener) {
    getPreferences().removePreferenceChangeListener(listener);
  }

  @Override
  public String getString(final String prefKey, final String _defValue) {
    // A null scope array makes the service search its default lookup order, so an instance-scope
    // value wins over one put by setDefaultString, and _defValue is returned only when no scope
    // has the key.
    return Platform.getPreferencesService().getString(getPreferenceQualifier(), prefKey, _defValue, null);
  }

  @Override
  public boolean getBoolean(final String prefKey, final boolean _defValue) {
    return Platform.getPreferencesService().getBoolean(getPreferenceQualifier(), prefKey, _defValue, null);
  }

  @Override
  public double getDouble(final String prefKey, final double _defValue) {
    return Platform.getPreferencesService().getDouble(getPreferenceQualifier(), prefKey, _defValue, null);
  }

  @Override
  public float getFloat(final String prefKey, final float _defValue) {
    return Platform.getPreferencesService().getFloat(getPreferenceQualifier(), prefKey, _defValue, null);
  }

  @Override
  public int getInteger(final String prefKey, final int _defValue) {
    return Platform.getPreferencesService().getInt(getPreferenceQualifier(), prefKey, _defValue, null);
  }

  @Override
  public long getLong(final String prefKey, final long _defValue) {
    return Platform.getPreferencesService().getLong(getPreferenceQualifier(), prefKey, _defValue, null);
  }

  @Override
  public void setBoolean(final String prefKey, final boolean value) {
    // Writes only change the in-memory instance node; nothing here calls flush.
    getPreferences().putBoolean(prefKey, value);
  }

  @Override
  public void setDouble(final String prefKey, final double value) {
    getPreferences().putDouble(prefKey, value);
  }

  @Override
  public void setFloat(final String prefKey, final float value) {
    getPreferences().putFloat(prefKey, value);
  }

  @Override
  public void setInteger(final String prefKey, final int value) {
    getPreferences().putInt(prefKey, value);
  }

  @Override
  public void setLong(final String prefKey, final long value) {
    getPreferences().putLong(prefKey, value);
  }

  @Override
  public void setString(final String prefKey, final String value) {
    // The underlying put throws NullPointerException for a null key or value, unlike the typed
    // setters, whose values are primitives.
    getPreferences().put(prefKey, value);
  }

  @Override
  public void setDefaultBoolean(final String prefKey, final boolean value) {
    // Default-scope values are what the getters see when no earlier scope in the lookup order has
    // an entry for the key.
    getDefaultPreferences().putBoolean(prefKey, value);
  }

  @Override
  public void setDefaultDouble(final String prefKey, final double value) {
    getDefaultPreferences().putDouble(prefKey, value);
  }

  @Override
  public void setDefaultFloat(final String prefKey, final float value) {
    getDefaultPreferences().putFloat(prefKey, value);
  }

  @Override
  public void setDefaultInteger(final String prefKey, final int value) {
    getDefaultPreferences().putInt(prefKey, value);
  }

  @Override
  public void setDefaultLong(final String prefKey, final long value) {
    getDefaultPreferences().putLong(prefKey, value);
  }

  @Override
  public void setDefaultString(final String prefKey, final String value) {
    getDefaultPreferences().put(prefKey, value);
  }

}
