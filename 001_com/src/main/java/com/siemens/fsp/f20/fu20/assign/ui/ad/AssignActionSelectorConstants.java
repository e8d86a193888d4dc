package com.siemens.fsp.f20.fu20.assign.ui.ad;

/**
 * Defines the action ids used for the assign view.
 */
public interface AssignActionSelectorConstants {
    /**
     * Type selection changed.
     */
    int TYPE_SELECTOR_SELECTION_CHANGED_ACTION = 1025;

    /**
     * Assignment was executed.
     */
    int ASSIGN_ID = 1026;

    /**
     * Template selection changed.
     */
    int TEMPLATE_SELECTOR_SELECTION_CHANGED_ACTION = 1027;

    /**
     * Destination changed.
     */
    int DESTINATION_SELECTOR_SELECTION_CHANGED_ACTION = 1028;

    /**
     * Sub Destination changed.
     */
    int SUBDESTINATION_SELECTOR_SELECTION_CHANGED_ACTION = 1029;

    /**
     * Close Dialog.
     */
    int CLOSE_ID = 12;

    /**
     * autoselection changed action.
     */
    int AUTOMATIC_SELECTION_ID = 1032;

    /**
     * Destination Category changed.
     */
    int DESTINATION_CATEGORY_SELECTOR_SELECTION_CHANGED_ACTION = 1033;

    /**
     * Sub Destination Category changed.
     */
    int SUBDESTINATION_CATEGORY_SELECTOR_SELECTION_CHANGED_ACTION = 1034;

    /**
     * Primary SerialNumber changed.
     */
    int DESTINATION_SERIALNUMBER_SELECTOR_SELECTION_CHANGED_ACTION = 1035;

    /**
     * Secondary SerialNumber changed.
     */
    int SUBDESTINATION_SERIALNUMBER_SELECTOR_SELECTION_CHANGED_ACTION = 1036;

    /**
     * Primary SerialNumber Enablement changed.
     */
    int DESTINATION_SERIALNUMBER_ENABLEMENT_SELECTION_CHANGED_ACTION = 1037;

    /**
     * Secondary SerialNumber enablement changed.
     */
    int SUBDESTINATION_SERIALNUMBER_ENABLEMENT_SELECTION_CHANGED_ACTION = 1038;

    /**
     * Primary SerialNumber automatic selection changed.
     */
    int DESTINATION_SERIALNUMBER_AUTOMATIC_SELECTION_CHANGED_ACTION = 1039;

    /**
     * Secondary SerialNumber automatic selection changed.
     */
    int SUBDESTINATION_SERIALNUMBER_AUTOMATIC_SELECTION_CHANGED_ACTION = 1040;

    /**
     * Expand types.
     */
    int TYPE_SELECTOR_TREE_EXPAND_ACTION = 1041;

    /**
     * Next action id.
     */
    int NEXT_IN_DESTINATION_ID = 1042;

    /**
     * Next action id.
     */
    int NEXT_IN_SUBDESTINATION_ID = 1044;

    /**
     * Prev action id.
     */
    int PREVIOUS_IN_DESTINATION_ID = 1043;

    /**
     * Prev action id.
     */
    int PREVIOUS_IN_SUBDESTINATION_ID = 1045;

    /**
     * Communication warning on automatic serial number selection.
     */
    int DESTINATION_SERIALNUMBER_AUTOMATIC_SELECTION_COMMUNICATION_WARNING_ACTION = 1046;

    /**
     * Numberfield was clicked.
     */
    int SERIAL_NUMBER_NUMBER_FIELD_ID = 1048;

    /**
     * Dropdown Button was clicked.
     */
    int SERIAL_NUMBER_DROPDOWN_BUTTON_ID = 1047;
    /**
     * Dataview for destination was changed.
     */
    int DESTINATION_SELECTOR_TREE_BASE_STATE_ACTION = 1049;

    /**
     * Dataview for subdestination was changed.
     */
    int SUBDESTINATION_SELECTOR_TREE_BASE_STATE_ACTION = 1050;

    /**
     * Barcode port was available.
     */
    int BARCODE_READER_PORT_AVAILABLE_ACTION = 1052;

    /**
     * Barcode port not available.
     */
    int BARCODE_READER_PORT_NOT_AVAILABLE_ACTION = 1053;

    /**
     * Selected LCT changed.
     */
    int LCT_SELECTION_ID = 1054;

    /**
     * Datamatrix found no assignable elements.
     */
    int DATAMATRIX_NO_ASSIGNABLE_ELEMENTS_WARNING_ACTION = 1055;

    /**
     * When input device connected.
     */
    int EXTERNAL_INPUT_AVAILABLE_ACTION = 1056;

    /**
     * When input device no longer available.
     */
    int EXTERNAL_INPUT_UNAVAILABLE_ACTION = 1057;

    /**
     * Switch from datamatrix to assign dialog.
     */
    int DATA_MATRIX_DIALOG_SWITCH_TO_ASSIGN_DIALOG_ACTION = 1051;
}
