package com.siemens.fsp.f20.fu20.assign.ui.ad.controller;

/**
 * Reasons for the state of the assign controller.
 */
public enum AssignControllerStateReason {
    /**
     * The assignment was done with a datamatrix code.
     */
    DATA_MATRIX,
    /**
     * Only information is shown.
     */
    INFO_ONLY,
    /**
     * The assignment could not be performed because no assignable elements were found.
     */
    NO_ASSIGNABLE_ELEMENTS,
    /**
     * The element should be assigned to only one reference.
     */
    SINGLE_ASSIGN,
    /**
     * The element should be assigned to two references.
     */
    DOUBLE_ASSIGN,
    /**
     * A new element should be created and assigned.
     */
    CREATE_ASSIGN,
    /**
     * Only types available.
     */
    ONLY_TYPES_AVAILABLE,
    /**
     * Selection includes multiple types.
     */
    INVALID_MULTI_TYPE
}
