package com.siemens.fsp.f20.fu20.assign.ui.ad;

/**
 * Enum for the components which could be shown in the assign view.
 */
public enum AssignViewComponents {

    /**
     * Show a datamatrix dialog.
     */
    DATA_MATRIX,
    /**
     * Show the assign dialog.
     */
    ASSIGN_DIALOG,
    /**
     * The FilterView.
     */
    TYPE_SELECTOR,
    /**
     * The Filterview for the destination selector.
     */
    DESTINATION_SELECTOR,
    /**
     * The Filterview for the sub destination selector.
     */
    SUB_DESTINATION_SELECTOR,
    /**
     * The Filterview for the template selector.
     */
    TEMPLATE_SELECTOR,
    /**
     * Show the info area.
     */
    INFO_AREA;

}
