package com.siemens.fsp.f20.fu20.audiolibrary.ui.plugin;

import java.util.Map;

/**
 * AudioLibraryUI plugin constant keys.
 */
public enum AudioLibraryUIResourceKeys {

	//ATTACH
	/**
	 * Audio Library Attach Wizard Page Descriptions.
	 */
	DIALOGS_ATTACHAUDIOLIBRARY_DIALOG_TITLE("dialogs.attachaudiolibrary.title"),
	/**
	 * Audio Library Attach Wizard Page Description
	 */
	DIALOGS_ATTACHAUDIOLIBRARY_IMPORT_MESSAGE("dialogs.attachaudiolibrary.import.message"),

	/**
	 * Button in Attach Dialog
	 */
	DIALOGS_ATTACHAUDIOLIBRARY_BUTTONS_IMPORT("dialogs.attachaudiolibrary.importbutton.text"),
	
	//EXCHANGE
	/**
	 * Audio Library Exchange Wizard Page Descriptions.
	 */
	DIALOGS_EXCHANGEAUDIOLIBRARY_DIALOG_TITLE("dialogs.exchangeaudiolibrary.title"),
	
	/**
	 * Audio Library Exchange Wizard Page Description
	 */
	DIALOGS_EXCHANGEAUDIOLIBRARY_IMPORT_MESSAGE("dialogs.exchangeaudiolibrary.import.message"),

	/**
	 * Button in Exchange Dialog
	 */
	DIALOGS_EXCHANGEAUDIOLIBRARY_BUTTONS_IMPORT("dialogs.exchangeaudiolibrary.importbutton.text"),
	
	/**
	 * If there are no compatible libraries. 
	 */
	DIALOGS_NO_COMPATIBLE_LIBRARIES_FOUND("dialogs.libraries.compatible.notfound"),

	/**
	 * Notification for no matching library found.
	 */
	NOTIFICATION_NO_MATCHING_LIBRARY_FOUND_TITLE("notification.library.matching.notfound.title"),

	/**
	 * Notification text for no matching library found.
	 */
	NOTIFICATION_NO_MATCHING_LIBRARY_FOUND_TEXT("notification.library.matching.notfound.text"),
	
	
	//TABLE
	
	/**
	 * Name column for table
	 */
	DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_NAME("dialogs.attachaudiolibrary.tableheader.name"),

	/**
	 * Time in column for table
	 */
	DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_TIME("dialogs.attachaudiolibrary.tableheader.time"),

	/**
	 * Factory Message column name
	 */
	DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_FACTORYMESSAGE("dialogs.attachaudiolibrary.tableheader.factorymessage"),

	/**
	 * Custom Message column name
	 */
	DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_CUSTOMMESSAGE("dialogs.attachaudiolibrary.tableheader.custommessage"),

	/**
	 * Details column name
	 */
	DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_DETAILS("dialogs.attachaudiolibrary.tableheader.details"),

	/**
	 * The terminating semicolon sits on its own line, so new keys can be added above it with a
	 * trailing comma without touching the previous entry.
	 */
	;
	//END TABLE
	
	/**
	 * The resource string key.
	 */
	private String _key;

	/**
	 * The enumeration constructor / sets the resource key.
	 * 
	 * @param key
	 *            the resource key
	 */
	private AudioLibraryUIResourceKeys(String key) {
		// The stored key is the bare suffix; the plugin prefix is added only when the localization
		// key is built, so resource files list suffixes.
		_key = key;
	}

	/**
	 * Returns the "real" localization key for this key.
	 * 
	 * @return the localization key with plugin name prefix appended
	 */
	public String getLocalizationKey() {
		// Every lookup goes through the plugin's default instance, so these calls need the plugin
		// to be active first.
		return AudioLibraryUIPlugin.getDefault().getFullKey(getKey());
	}

	/**
	 * Returns the key postfix (for creation of resource files).
	 * 
	 * @return the resource key postfix of resource key
	 */
	public String getLocalizationKeyPostfix() {
		// Returns the unprefixed key, e.g. "dialogs.attachaudiolibrary.title", for writing
		// resource file entries.
		return getKey();
	}

	/**
	 * Gets the resource string of the resource key.
	 * 
	 * @return The resource string of the resource key
	 */
	public String getResourceString() {
		// Looks up the full prefixed key, not the bare suffix, so the resource files must contain
		// entries under the prefixed name.
		return AudioLibraryUIPlugin.getDefault().getResourceString(getLocalizationKey());
	}

	/**
	 * Gets the resource string of the resource key with some placeholder replacements.
	 * 
	 * @return The resource string of the resource key
	 */
	public String getResourceString(final Map<String, String> params) {
		// Same lookup as the no-argument form, with the given map used for placeholder replacement
		// in the resolved string.
		return AudioLibraryUIPlugin.getDefault().getResourceString(getLocalizationKey(), params);
	}

	/**
	 * Returns the resource key.
	 * 
	 * @return the resource key of this enum
	 */
	private String getKey() {
		return _key;
	}
}
