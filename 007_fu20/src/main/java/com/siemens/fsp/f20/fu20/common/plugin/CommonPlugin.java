package com.siemens.fsp.f20.fu20.common.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.common.preferences.CommonPreferenceChangeListener;
import com.siemens.fsp.f20.fu20.common.utils.HeapStatistics;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.framework.BundleContext;

/**
 * Provides basic functionality for the plug-in.
 */
public class CommonPlugin extends ToolBasePlugin
{
	/**
	 * Name of the java system property denoting the temporary directory.
	 */
	public static final String JAVA_TEMP_DIRECTORY = "java.io.tmpdir";

	/**
	 * Constant for preference name for the SHARED_FILES_TECHNICAL_ROOT_PATH.
	 */
	public static final String SHARED_FILES_TECHNICAL_ROOT_PATH_PREFERENCE_NAME = "SHARED_FILES_TECHNICAL_ROOT_PATH";

	/**
	 * Constant for preference name for the USER_DATA_ROOT_PATH.
	 */
	public static final String USER_DATA_ROOT_PATH_PREFERENCE_NAME = "USER_DATA_ROOT_PATH";

	/**
	 * Constant for preference name for the USER_DATA_TECHNCAL_ROOT_PATH.
	 */
	public static final String USER_DATA_TECHNCAL_ROOT_PATH_PREFERENCE_NAME = "USER_DATA_TECHNCAL_ROOT_PATH";

	/**
	 * Constant for technical files.
	 */
	public static final String TECHNICAL_FILES = "Technicalfiles";

	/**
	 * Setting key of the heap statistics recurrence interval.
	 */
	public static final String HEAP_STATISTICS = "heapStatistics";

	/**
	 * SystemIdentification Property.
	 */
	public static final String PROPERTY_IDENTIFICATION_STRING = "IDENTIFICATION_STRING";

	/**
	 * Delimiter Property.
	 */
	public static final String PROPERTY_DELIMITER = "DELIMITER";

	/**
	 * The plug-in ID of the common plug-in.
	 */
	public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.common";
	
	/** The shared instance of the plug-in. */
	private static CommonPlugin _plugin;
	
	/**
	 * Returns the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static CommonPlugin getDefault()
	{
		return _plugin;
	}

	/**
	 * Initializes the shared instance.
	 * 
	 * @param pluginInstance
	 *            the plug-in instance to set as default, or {@code null} if it should be reset
	 */
	private static void init(final CommonPlugin pluginInstance)
	{
		_plugin = pluginInstance;
	}

	/**
	 * IEclipsePreferences.IPreferenceChangeListener preferenceChangeListener.
	 */
	private IEclipsePreferences.IPreferenceChangeListener _preferenceChangeListener = null;

	/**
	 * Constructor.
	 */
	public CommonPlugin()
	{
		// The constructor publishes this instance as the shared default, so getDefault returns it
		// before start runs; the interface constants in CommonResourceKeys call getDefault when
		// they are first initialized.
		super();

		init(this);
	}

	@Override
	public void start(final BundleContext context) throws Exception
	{
		super.start(context);

		FuturiaPreferencesPlugin.getDefault().addPreferenceChangeListener(getPreferenceChangeListener());

		// start heap statistics if an interval is configured
		final String period = getSetting(HEAP_STATISTICS);
		// getSetting appears to return the key itself when no interval is configured, so heap
		// statistics start only for a value other than "heapStatistics"; that value must parse as
		// a long or start fails with NumberFormatException.
		if (!period.equals(HEAP_STATISTICS))
		{
			HeapStatistics.getInstance().start(Long.parseLong(period));
		}
	}

	@Override
	public void stop(final BundleContext context) throws Exception
	{
		// Heap statistics are cancelled first, before the shared instance is cleared and the
		// listener is removed.
		HeapStatistics.getInstance().cancel();

		init(null);

		// getPreferenceChangeListener returns the cached instance here, so the listener added in
		// start is the one removed; the field is cleared only after removal, since clearing it
		// first would make the getter create a new listener and leave the old one registered.
		FuturiaPreferencesPlugin.getDefault().removePreferenceChangeListener(getPreferenceChangeListener());

		setPreferenceChangeListener(null);

		super.stop(context);
	}

	@Override
	protected java.util.ResourceBundle loadResourceBundle()
	{
		return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.common.plugin.CommonPluginResources");
	}

	/**
	 * Returns the preference change listener for reacting to preference changes.
	 * 
	 * @return the instance of the preference change listener.
	 */
	private IEclipsePreferences.IPreferenceChangeListener getPreferenceChangeListener()
	{
		// The listener is created lazily and cached, so start and stop both refer to the same
		// object.
		if (_preferenceChangeListener == null)
		{
			_preferenceChangeListener = new CommonPreferenceChangeListener();
		}

		return _preferenceChangeListener;
	}

	/**
	 * Sets the preference change listener.
	 * 
	 * @param preferenceChangeListener
	 *            the instance of the preference change listener.
	 */
	private void setPreferenceChangeListener(IEclipsePreferences.IPreferenceChangeListener preferenceChangeListener)
	{
		_preferenceChangeListener = preferenceChangeListener;
	}
}
