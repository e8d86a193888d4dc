package com.siemens.fsp.f20.fu20.migration.ui.mapping;

import org.eclipse.jface.dialogs.IDialogConstants;

/**
 * Defines all valid action id.
 */
public interface MappingActionSelectorConstants {

	/** No migrate action available*/
	public static int NO_ACTION_ID = -1;
	
	/** Migrate action*/
	public static int MIGRATE_ID = 1025;
	
	/** Next action*/
	public static int NEXT_ID = 1026;
	
	/** Previous action*/
	public static int PREVIOUS_ID = 1027;
	
	/** Redo action*/
	public static int REDO_ID = 1028;
	
	/** Undo action*/
	public static int UNDO_ID = 1029;
	
	/** Show problems action*/
	public static int SHOW_PROBLEMS_ID = 1030;
	
	/** Show log action*/
	public static int SHOW_LOG_ID = 1031;
	
	/**
	 * Reuses the JFace dialog close id so the close button keeps the standard dialog meaning,
	 * while the custom ids above start at 1025 to stay clear of it.
	 */
	public static int CLOSE_ID = IDialogConstants.CLOSE_ID;
}
