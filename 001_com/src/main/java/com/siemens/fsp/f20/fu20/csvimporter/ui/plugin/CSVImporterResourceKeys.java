package com.siemens.fsp.f20.fu20.csvimporter.ui.plugin;

/**
 * This class provides non-translatable constants reflecting the keys of
 * the resource bundles holding the localized text.
 *
 */
public interface CSVImporterResourceKeys {

	/**
	 * specified key for the browse button of the import/export dialogs.
	 */
	String KEY_BROWSE_BUTTON = CSVImporterUIPlugin.getDefault().getFullKey("csvimport.dialog.browsebutton"); //$NON-NLS-1$

	/**
	 * specified key for the label of the export dialog.
	 */
	String KEY_EXPORT_DIALOG_FILE_LABEL =     
	CSVImporterUIPlugin.getDefault().getFullKey("csvexport.dialog.filelabel"); //$NON-NLS-1$

	/**
	 * specified key for the title of the export dialog.
	 */
	String KEY_EXPORT_DIALOG_TITLE = 
	CSVImporterUIPlugin.getDefault().getFullKey("csvexport.dialog.title"); //$NON-NLS-1$

	/**
	 * specified key for the label of the import dialog.
	 */
	String KEY_IMPORT_DIALOG_FILE_LABEL = 
	CSVImporterUIPlugin.getDefault().getFullKey("csvimport.dialog.filelabel"); //$NON-NLS-1$

	/**
	 * specified key for the title of the import dialog.
	 */
	String KEY_IMPORT_DIALOG_TITLE = 
	CSVImporterUIPlugin.getDefault().getFullKey("csvimport.dialog.title"); //$NON-NLS-1$
}
