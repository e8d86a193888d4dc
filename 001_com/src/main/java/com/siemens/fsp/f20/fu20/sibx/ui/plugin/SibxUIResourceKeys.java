/*
 * Holds the resource keys for the SIBX export UI. Each constant is computed once, when this
 * interface is first initialized, by passing a short key to the shared plugin's getFullKey.
 */
package com.siemens.fsp.f20.fu20.sibx.ui.plugin;

/**
 * Resource keys
 */
public interface SibxUIResourceKeys {
	/**
	 * All constants here are initialized together on first access. The SibxUIPlugin constructor
	 * must therefore have run beforehand, because getDefault returns null until it sets the shared
	 * instance.
	 */
	public static final String SIBX_EXPORT_DESCRIPTION = SibxUIPlugin.getDefault().getFullKey(
			"actions.sibxExportHandler.description");
	public static final String CSIBX_EXPORT_TEXT = SibxUIPlugin.getDefault().getFullKey(
			"actions.sibxExportHandler.text");
	public static final String SIBX_EXPORT_TOOLTIP = SibxUIPlugin.getDefault().getFullKey(
			"actions.sibxExportHandler.tooltiptext");
	public static final String SIBX_EXPORT_DIALOG_TITLE = SibxUIPlugin.getDefault().getFullKey(
			"sibxExportDialogTitle");
	public static final String ADDRESS_COLUMN_TEXT = SibxUIPlugin.getDefault().getFullKey(
			"addressColumnText");
	public static final String CUST_TEXT_COLUMN_TEXT = SibxUIPlugin.getDefault().getFullKey(
			"custTextColumnText");

	public static final String FILE_NAME_LABEL = SibxUIPlugin.getDefault().getFullKey(
			"filenameLabelText");

	// dialog
	public static final String SITE_INCONSISTENT = SibxUIPlugin.getDefault().getFullKey(
			"siteinconsistent");
	public static final String FILE_EXISTS = SibxUIPlugin.getDefault().getFullKey(
			"fileExists");

}
