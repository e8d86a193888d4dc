package com.siemens.fsp.f20.fu20.externals.ui.resources.handlers;

import com.siemens.fsp.f20.fu20.externals.ui.plugin.ExternalsUIPlugin;
import com.siemens.fsp.f20.fu20.externals.ui.plugin.ExternalsUIResourceKeys;

import java.util.Collections;

/**
 * This handler handles the import of update packages without restricting
 * the resource types.
 */
public class AllImportResourceHandler extends ImportResourceHandler {

	/**
	 * The constructor.
	 */
	public AllImportResourceHandler() {
		// An empty list imposes no restriction on resource types during import.
		super(Collections.<String> emptyList());
	}

	/**
	 * Gets the caption for the Dialog
	 * 
	 * @return the caption for the Dialog
	 */
	@Override
	protected String getDialogTitle() {
		// The title is looked up fresh on each call through the plug-in's resource strings.
		return ExternalsUIPlugin.getDefault().getResourceString(ExternalsUIResourceKeys.IMPORT_UPDATEPACKAGE_DIALOG_TITLE);
	}
}
