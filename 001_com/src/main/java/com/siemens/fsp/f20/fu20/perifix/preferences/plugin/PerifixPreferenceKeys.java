/*
 * Holds the preference keys, defaults file name and default directory name shared by the
 * initializers and the plugin accessors.
 */
package com.siemens.fsp.f20.fu20.perifix.preferences.plugin;

public interface PerifixPreferenceKeys {
	// preference key
	public final static String PREFERENCE_DEFAULTS_FILE = "defaults.properties";

	public final static String PREFERENCES_IMPORT_RESOURCE_PATH = "IMPORT_RESOURCE_PATH";
	public final static String DEFAULT_IMPORT_RESOURCE_PATH_DIR_NAME = "FS20_SW";

	/**
	 * The stored key text differs from the constant's name, so refer to it through the constant.
	 */
	public static final String PREFERENCES_PERIUPDATE_FDUZ_COM_PORT = "UPDATE_BOX_COM_PORT";
	public static final String PREFERENCES_PERIUPDATE_DIRECT_COM_PORT = "DIRECT_COM_PORT";	
}
