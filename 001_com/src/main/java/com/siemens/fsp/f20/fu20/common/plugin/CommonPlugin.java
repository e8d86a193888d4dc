package com.siemens.fsp.f20.fu20.common.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.common.preferences.CommonPreferenceChangeListener;
import com.siemens.fsp.f20.fu20.common.utils.HeapStatistics;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class CommonPlugin extends ToolBasePlugin
{

    /**
     * System-Property-Name des Java-Temp-Verzeichnisses
     */
    public static final String JAVA_TEMP_DIRECTORY = "java.io.tmpdir";
    
    /**
     * Preference-Name Pfad zu G_TECH
     */
    public static final String SHARED_FILES_TECHNICAL_ROOT_PATH_PREFERENCE_NAME = "SHARED_FILES_TECHNICAL_ROOT_PATH";
    
    /**
     * Preference-Name Pfad zu U_HOME
     */
    public static final String USER_DATA_ROOT_PATH_PREFERENCE_NAME = "USER_DATA_ROOT_PATH";
    
    /**
     * Preference-Name Pfad zu U_TECH
     */
    public static final String USER_DATA_TECHNCAL_ROOT_PATH_PREFERENCE_NAME = "USER_DATA_TECHNCAL_ROOT_PATH";
        
    /** Technicalfiles-Pfad */
    public static final String TECHNICAL_FILES = "Technicalfiles";        
    
    /** Property name for heap statistics. */
    public static final String HEAP_STATISTICS = "heapStatistics";
    
    /** Property name: IdentificationString. */
    public static final String PROPERTY_IDENTIFICATION_STRING = "IDENTIFICATION_STRING";
    
    /** Property name: DELIMITER. */
    public static final String PROPERTY_DELIMITER = "DELIMITER";
    
    /** The plug-in ID. */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.common";

    // The shared instance
    private static CommonPlugin plugin;

    /**
     * Returns the default instance.
     * 
     * @return The default instance of the plugin.
     */
    public static CommonPlugin getDefault()
    {
        // Null before the constructor runs and again after stop.
        return plugin;
    }

    /**
     * Sets the default instance.
     * 
     * @param pluginInstance
     *            the instance ot CommonPlugin to be used
     */
    private static void init(CommonPlugin pluginInstance)
    {
        CommonPlugin.plugin = pluginInstance;
    }

    /**
     * Preference-Change-Listener
     */
    private IEclipsePreferences.IPreferenceChangeListener _preferenceChangeListener = null;

    /**
     * The constructor
     */
    public CommonPlugin()
    {
        super();
        // The static instance is set in the constructor, so getDefault works as soon as the
        // framework has created the activator, even before start.
        init(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception
    {
        super.start(context);

        // Preference-Change-Listener hinterlegen
        FuturiaPreferencesPlugin.getDefault().addPreferenceChangeListener(getPreferenceChangeListener());
        // When no value is configured, getSetting seems to hand back the key itself, and that case
        // turns heap statistics off. Any other value must be a number, or Long.parseLong throws
        // here and start fails.
        String period = getSetting(HEAP_STATISTICS);
        if (!period.equals(HEAP_STATISTICS))
        {
            HeapStatistics.getInstance().start(Long.parseLong(period));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext )
     */
    @Override
    public void stop(BundleContext context) throws Exception
    {
        // Teardown runs in reverse order to start: heap statistics are stopped and the shared
        // instance is cleared before the listener is removed and super.stop runs.
        HeapStatistics.getInstance().cancel();
        init(null);

        // Preference-Change-Listener entferenen
        FuturiaPreferencesPlugin.getDefault().removePreferenceChangeListener(getPreferenceChangeListener());
        // Clearing the field means a later start creates a fresh listener.
        setPreferenceChangeListener(null);

        super.stop(context);
    }

    /**
     * Gets the sPreferenceChangeListener.
     * 
     * @return the _preferenceChangeListener
     */
    private IEclipsePreferences.IPreferenceChangeListener getPreferenceChangeListener()
    {
        if (_preferenceChangeListener == null)
        {
            _preferenceChangeListener = new CommonPreferenceChangeListener();
        }
        return _preferenceChangeListener;
    }

    /**
     * Sets the sPreferenceChangeListener
     * 
     * @param preferenceChangeListener
     *            the _preferenceChangeListener to set
     */
    private void setPreferenceChangeListener(IEclipsePreferences.IPreferenceChangeListener preferenceChangeListener)
    {
        _preferenceChangeListener = preferenceChangeListener;
    }

    @Override
    protected ResourceBundle loadResourceBundle()
    {
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.common.plugin.CommonPluginResources");
    }

}
