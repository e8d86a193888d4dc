/*
 * Localization keys for the generate-properties and show-deleted-items functions. Each constant
 * stores a relative key string. getLocalizationKey expands it through the plugin's default
 * instance, and getLocalizationKeyPostfix returns it unchanged.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.plugin;

/**
 * Tool resource keys for the TMD Editor.
 *
 */
public enum TMDEditorResourceKeys {

	GENERATE_PROPERTIES_ERROR_OCCURRED("tmdeditor.generateProperties.erroroccurred"),
	GENERATE_PROPERTIES_SOURCE_MUST_BE_SPECIFIED("tmdeditor.generateProperties.sourceMustBeSpecified"),
	GENERATE_PROPERTIES_SOURCE_NOT_EXISTS("tmdeditor.generateProperties.sourceMustExists"),
	GENERATE_PROPERTIES_REPORT("tmdeditor.generateProperties.report"),
	SHOW_DELETED_ITEM_ERROR_OCCURRED("tmdeditor.showDeletedItems.erroroccurred"),
	SHOW_DELETED_ITEM_SOURCE_MUST_BE_SPECIFIED("tmdeditor.showDeletedItems.sourceMustBeSpecified"),
	SHOW_DELETED_ITEM_SOURCE_NOT_EXISTS("tmdeditor.showDeletedItems.sourceMustExists"),
	SHOW_DELETED_ITEM_MODE_MUST_BE_SPECIFIED("tmdeditor.showDeletedItems.modeMustBeSpecified"),
	SHOW_DELETED_ITEM_INVALID_MODE("tmdeditor.showDeletedItems.invalidMode"),
	SHOW_DELETED_ITEM_INPUT_MUST_BE_SPECIFIED("tmdeditor.showDeletedItems.inputMustBeSpecified"),
	SHOW_DELETED_ITEM_INPUT_NOT_EXISTS("tmdeditor.showDeletedItems.inputMustExists"),
	SHOW_DELETED_ITEM_REPORT_MUST_BE_SPECIFIED( "tmdeditor.showDeletedItems.reportMustBeSpecified"),
	SHOW_DELETED_ITEM_INVALID_CSV_FORMAT("tmdeditor.showDeletedItems.invalidCSVformat"),
	SHOW_DELETED_ITEM_DELETED_ELEMENTS("tmdeditor.showDeletedItems.deletedElements"),
	
	
	/**
	 * Column header keys for the dialog that lists deleted items.
	 */
	SHOW_DELETED_ITEMS_DIALOG_COLUMN_ID("tmdeditor.showDeletedItems.column.id"),
	SHOW_DELETED_ITEMS_DIALOG_COLUMN_NAME("tmdeditor.showDeletedItems.column.name"),
	SHOW_DELETED_ITEMS_DIALOG_COLUMN_ELEMENT_TYPE("tmdeditor.showDeletedItems.column.elemntType"),
	SHOW_DELETED_ITEMS_DIALOG_COLUMN_PROBLEM("tmdeditor.showDeletedItems.column.problem"),
	SHOW_DELETED_ITEMS_DIALOG_COLUMN_NEW_NAME("tmdeditor.showDeletedItems.column.newName"),
	SHOW_DELETED_ITEMS_DIALOG_COLUMN_ENTRY("tmdeditor.showDeletedItems.column.entry"),
	/**
	 * The lone semicolon closes the constant list after its trailing comma, as Java requires
	 * before the field and constructor.
	 */
	;

	/**
	 * The key is assigned once in the constructor and read only through getKey.
	 */
	private String _key;

	TMDEditorResourceKeys(final String key) {
		_key = key;
	}
	
	public String getLocalizationKey() {
		// getDefault returns the static instance set in the TMDEditorPlugin constructor. Until a
		// plugin has been constructed it is null, and this call throws NullPointerException.
		return TMDEditorPlugin.getDefault().getFullKey(getKey());
	}

	public String getLocalizationKeyPostfix() {
		return getKey();
	}

	private String getKey() {
		return _key;
	}
}
