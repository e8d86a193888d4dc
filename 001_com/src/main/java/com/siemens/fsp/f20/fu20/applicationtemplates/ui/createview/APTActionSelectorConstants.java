package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview;

import org.eclipse.jface.dialogs.IDialogConstants;

/**
 * Defines the action constants used by the create application template view.
 * 
 */
public abstract class APTActionSelectorConstants {

    // internal actionIDs used for this view
    public static final int NO_ACTION_ID = -1;
    /**
     * Reuses the JFace cancel button id so a standard dialog cancel maps to this action.
     */
    public static final int CANCEL_ID = IDialogConstants.CANCEL_ID;
    /**
     * The ids below follow in sequence from this base, for example ADD_ELEMENT_ID is 1026 and
     * FORCE_CLOSE_VIEW_ID is 1029; they must stay distinct from CANCEL_ID and NO_ACTION_ID.
     */
    public static final int CREATE_APT_ELEMENT_ID = 1025;

    public static final int ADD_ELEMENT_ID = CREATE_APT_ELEMENT_ID + 1;
    public static final int REMOVE_ELEMENT_ID = ADD_ELEMENT_ID + 1;
    public static final int ELEMENT_SELECTION_CHANGED_ID = REMOVE_ELEMENT_ID + 1;

    /**
     * A new id goes after this one, so the earlier values stay unchanged.
     */
    public static final int FORCE_CLOSE_VIEW_ID = ELEMENT_SELECTION_CHANGED_ID + 1;
}
