package com.siemens.fsp.f20.fu20.migration.ui.dialogs;

/**
 * Constants to be used as keys for information to be displayed in the view.
 * 
 * 
 */
public interface MappingInfoKeys
{
	/**
	 * Identifier for the textual information.
	 */
	public static final String TEXT_INFO_KEY = "text"; //$NON-NLS-1$
}
