/*
 * Maps each merge-lines dialog and button text to a key postfix, while the full key and the
 * localized string come from the plugin singleton, so the plugin must be constructed before those
 * two methods are called.
 */
package com.siemens.fsp.f20.fu20.mergelines.ui.plugin;

@SuppressWarnings("nls")
public enum MergeLinesUIResourceKeys {

	BUTTON_MERGE_LINES_LABEL("button.merge.lines.text"),

	MERGE_LINE_DIALOG_INFO_TEXT_AREA_ANALOG_PLUS_DEVICE("dialogs.mergelinedialog.infotextarea.analogplusdevice"),
	MERGE_LINE_DIALOG_INFO_TEXT_AREA_INTERACTIVE_DEVICE("dialogs.mergelinedialog.infotextarea.interactivedevice"),
	MERGE_LINE_DIALOG_INFO_TEXT_AREA_INTERACTIVE_LINE("dialogs.mergelinedialog.infotextarea.interactiveline"),
	MERGE_LINE_DIALOG_INFO_TEXT_AREA_OTHER("dialogs.mergelinedialog.infotextarea.other"),
	MERGE_LINE_DIALOG_TITLE("dialogs.mergelinedialog.title"),

	;

	private MergeLinesUIResourceKeys(String key) {

		_key = key;
	}

	/**
	 * Expands the stored postfix into a full key through the plugin's getFullKey.
	 */
	public String getLocalizationKey() {

		return MergeLinesUIPlugin.getDefault().getFullKey(getKey());
	}

	public String getLocalizationKeyPostfix() {

		return getKey();
	}

	/**
	 * Looks up the expanded key, not the bare postfix, in the plugin's resources.
	 */
	public String getResourceString() {

		return MergeLinesUIPlugin.getDefault().getResourceString(getLocalizationKey());
	}

	private String getKey() {

		return _key;
	}

	private String _key;
}
