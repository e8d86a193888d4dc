/*
 * Maps each audio-library message to a short key suffix and resolves it through the plugin
 * singleton: the plugin turns the suffix into a full key, and every text lookup passes that full
 * key back to the plugin.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.plugin;

import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.Map;

public enum AudioLibraryResourceKeys {
	
	LOG_MISSING_MESSAGE					("log.message.removed"),
	LOG_EXCHANGE_INFORMATION			("log.message.exchangeinformation"),
	
	INFORMATION_COMPARISON_IDENTICAL	("comparison.message.identical"),
	INFORMATION_COMPARISON_DIFFERENCES	("comparison.message.differences"),
	
	ERROR_DIFFERENT_TYPE				("error.different.type"),
	ERROR_DUPLICATE_NAMES				("error.duplicate.names"),
	
	SHOW_IMPORT_AUDIO_LIBRARY_LOG_DIALOG_TITLE_TEXT("dialogs.showaudiolibraryproblemsdialog.title");

	private final String _key;

	private AudioLibraryResourceKeys(String key) {

		_key = key;
	}

	/**
	 * Needs an AudioLibraryPlugin to have been constructed first, since getDefault is null before
	 * that.
	 */
	public String getLocalizationKey() {

		return AudioLibraryPlugin.getDefault().getFullKey(getKey());
	}

	/**
	 * Returns the bare suffix without the plugin's prefixing, e.g. log.message.removed for
	 * LOG_MISSING_MESSAGE.
	 */
	public String getLocalizationKeyPostfix() {

		return getKey();
	}

	public LocalizableText getLocalizableText(Map<String, ?> parameters) {

		return AudioLibraryPlugin.getDefault().createLocalizableText(getLocalizationKey(), parameters);
	}

	public String getResourceString() {

		return AudioLibraryPlugin.getDefault().getResourceString(getLocalizationKey());
	}

	public String getResourceString(Map<String, String> params) {

		return AudioLibraryPlugin.getDefault().getResourceString(getLocalizationKey(), params);
	}

	private String getKey() {

		return _key;
	}
}
