package com.siemens.fsp.f20.fu20.futuria.preferences.plugin;

/**
 * These key strings are stored in preference storage and the defaults file, so renaming one
 * orphans any values already saved.
 */
public interface FuturiaPreferenceKeys {

	// Defaults file
	public static final String PREFERENCE_DEFAULTS_FILE = "defaults.properties";

	// preference keys
	public static final String PREFERENCE_HELP_PATH = "HELP_PATH";

	/**
	 * This is a directory name relative to the shared root, not a preference key.
	 */
	public static final String DEFAULT_HELP_PATH_DIR_NAME = "help";

	public static final String PREFERENCE_SHARED_FILES_ROOT_PATH = "SHARED_FILES_ROOT_PATH";

	// General Preference Page General Group
	public static final String PREFERENCE_GENERAL_RECENT_OPEN_CONFIG_SIZE = "PREFERENCE_RECENT_OPEN_CONFIG_SIZE";

	// preference Initializer element values
	public static final int DEFAULT_RECENT_OPEN_CONFIG_SIZE = 9;

	// initializer element key values
	public static final String PREFERENCE_GENERAL_OPEN_LAST_EDITED_CONFIGURATION = "preferences.openlasteditedconfiguriation.flag";

	/**
	 * A configuration is not reopened at startup unless the defaults file or the user turns this
	 * on.
	 */
	public static final boolean DEFAULT_OPEN_LAST_EDITED_CONFIGURATION = false;

	// General Options Additional Documents field key values
	public static final String PREFERENCE_GENERAL_ADDITIONAL_DOCS_PATH = "ADDITIONAL_DOCUMENTS_PATH";

	// General Options Selectable Language field key values
	public static final String PREFERENCE_GENERAL_AVAILABLE_TOOL_LANGUAGES = "AVAILABLE_TOOL_LANGUAGES";
	/**
	 * This is used when the defaults file gives no language list or preferred language.
	 */
	public static final String FALLBACK_LOCALE = "en";

	// General field key values
	public static final String PREFERENCE_GENERAL_PREFERRED_TOOL_LANGUAGE = "PREFERRED_TOOL_LANGUAGE";

	// General preference Internet group
	public static final String PREFERENCE_INTERNET_AUTHENTICATION_CHECKED = "preferenceAuthenticationchecked";
	public static final String PREFERENCE_INTERNET_HOSTNAME = "preferenceHostname";
	public static final String PREFERENCE_INTERNET_NON_PROXY_HOSTS = "preferenceNonProxyHosts";
	public static final String PREFERENCE_INTERNET_PORT = "preferencePort";
	public static final String PREFERENCE_INTERNET_PROXYCHECKED = "preferenceProxychecked";
	public static final String PREFERENCE_SKIP_PRESHUTDOWN_HOOKS = "SKIP_PRESHUTDOWN_HOOKS";

	// general preference
	public static final String RECENT_OPEN_CONFIG_ITEMS = "preferences.toolpreferenceinitializer.recentopenconfig.items";

	// Media Management Version Handling Algorithm group

	public static final String ID_ALGORITHM_VERSIONS = "idAlgorithmVersions";

}
