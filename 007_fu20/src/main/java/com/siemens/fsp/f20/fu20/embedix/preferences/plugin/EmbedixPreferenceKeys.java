package com.siemens.fsp.f20.fu20.embedix.preferences.plugin;

/**
 * Schlüssel der Preferences.
 */
public interface EmbedixPreferenceKeys {

    /**
     * Resource name resolved inside the plugin bundle by the file-based initializers.
     */
    String PREFERENCE_DEFAULTS_FILE = "defaults.properties";

    String PREFERENCE_ENGINEERING_MODE_CHECKED = "preferenceEngineeringModeChecked";

    /**
     * Faktor für die maximale Speichernutzung auf dieser Maschine.
     * Default: 0
     */
    String PREFERENCE_MAX_MEMORY_USAGE_FACTOR = "MAX_MEMORY_USAGE_FACTOR";

    /**
     * Beim Initialisieren werden bis zu diesem Limit Daten in den Speicher
     * eingelesen. Default: -1.
     */
    String PREFERENCE_INIT_LOAD_COUNT = "INIT_LOAD_COUNT";

    /**
     * Wieviele Dokumente verträgt das System maximal.
     * Default: -1.
     */
    String PREFERENCE_MAX_LOADED = "MAX_LOADED";

    /**
     * Id der DIRECTIVE in den Properties-Files zum Bestimmen des Site-Pfades
     */
    String PREFERENCE_SITE_PATH = "SITE_PATH";

    /**
     * Id der DIRECTIVE in den Properties-Files zum Bestimmen des
     * Vorlagendokumente-Pfades.
     */
    String PREFERENCE_BDV_PATH = "BDV_PATH";

    /**
     * Id der DIRECTIVE in den Properties-Files für die Sprache der neu zu
     * erstellenden BDVs.
     */
    String PREFERENCE_PREFERRED_BDV_LANGUAGE = "PREFERRED_BDV_LANGUAGE";

    /**
     * URL for the License Server of the LRC.
     */
    String PREFERENCE_LRC_SERVER_URL = "LRCServerUrl";

    /**
     * Default URL for the License Server of the LRC.
     */
    String DEFAULT_LRC_SERVER_URL = "https://license-server.example/lrc/service/LicenseManager";

    /**
     * The string value differs from the constant's name; stored preferences are keyed by the
     * string.
     */
    String PREFERENCE_DERIVE_CUSTOMER_TEXT = "inheritCustomerText";

    boolean DEFAULT_INHERIT_CUSTOMER_TEXT = false;

    String PREFERENCE_CONNECT_TO_IP_ADDRESS = "preferences.communicator.ui.connectToIPAddress";

    /**
     * Only a default, written to the default scope by CommunicatorUIPreferenceInitializer.
     */
    String DEFAULT_CONNECTION_IP_ADDRESS = "192.168.1.1";

    String PREFERENCE_OMIT_WARNING_REQUESTS_IN_ENGINEERING_MODE = "OMIT_WARNING_REQUESTS_IN_ENGINEERING_MODE";

    String PREFERENCE_AUTOMATIC_START_OF_ACTIONS_IN_ENGINEERING_MODE = "AUTOMATIC_START_OF_ACTIONS_IN_ENGINEERING_MODE";
    
    /**
     * Same string as the private PREFERENCE constant in IBASyncPathPreferencePageInitializer, so
     * both constants must stay equal.
     */
    String PREFERENCE_IBA_SYNC_ENV_VARIABLE = "IBA_SYNC_ENV_VARIABLE";
    
    /**
     * Duplicated as a literal in IBASyncPathPreferencePageInitializer; change both together.
     */
    String PREFERENCE_IBA_SYNC_ENV_VARIABLE_DEFAULT = "iBASyncfolder";
    
    String PREFERENCE_IBA_SYNC_ENV_PREFERENCE_ID = "IBASyncPathPreferencePage.id";

    String IBA_SYNC_TIMESTAMP_LOCATION = "iBA";
}
