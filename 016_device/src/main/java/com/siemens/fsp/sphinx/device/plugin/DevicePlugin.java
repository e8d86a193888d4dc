package com.siemens.fsp.sphinx.device.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.common.preferences.CommonPreferenceChangeListener;
import com.siemens.fsp.f20.fu20.common.utils.HeapStatistics;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class DevicePlugin extends ToolBasePlugin {

    /**
     * Singleton instance of the plugin
     */
    private static DevicePlugin plugin;

    /**
     * get single instance of this class
     *
     * @return single instance of this class
     */
    public static DevicePlugin getInstance() {
        return plugin;
    }

    /**
     * set single instance of this class
     *
     * @param devicePlugin single instance of this class
     */
    private static void init(DevicePlugin devicePlugin) {
        plugin = devicePlugin;
    }

    /**
     * The constructor
     */
    public DevicePlugin() {
        // The static field is set from the constructor, so getInstance returns the most recently
        // constructed instance, and it stays null until the framework creates the activator.
        init(this);
    }

    /**
     * listens on preference changes
     */
    private IEclipsePreferences.IPreferenceChangeListener _preferenceChangeListener = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // set up PreferenceChangeListener
        addPreferenceChangeListener(getPreferenceChangeListener());
    }

    /**
     * lazy init preference change listener
     */
    private IEclipsePreferences.IPreferenceChangeListener getPreferenceChangeListener() {
        if (_preferenceChangeListener == null) {
            _preferenceChangeListener = new CommonPreferenceChangeListener();
        }

        return _preferenceChangeListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        HeapStatistics.getInstance().cancel();
        // The instance is cleared before the listener is removed. Any getInstance caller during or
        // after stop sees null.
        init(null);
        // The same listener object that start registered must be passed here, which is why the
        // lazy getter is used rather than a new instance.
        removePreferenceChangeListener(getPreferenceChangeListener());
        // Dropping the reference means a later start creates and registers a fresh listener.
        setPreferenceChangeListener(null);
        super.stop(context);
    }

    /**
     * set preference change listener locally
     *
     * @param preferenceChangeListener preference change listener
     */
    private void setPreferenceChangeListener(IEclipsePreferences.IPreferenceChangeListener preferenceChangeListener) {
        this._preferenceChangeListener = preferenceChangeListener;
    }

    /**
     * load the resource bundle of this plugin
     */
    protected ResourceBundle loadResourceBundle() {
        // The DeviceResourceKeys interface calls getInstance in its constant initializers. It
        // therefore fails with a NullPointerException if it is first loaded while the plugin
        // instance is null.
        return ResourceBundle.getBundle("com.siemens.fsp.sphinx.device.plugin.DeviceResourceKeys");
    }
}
