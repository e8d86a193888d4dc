package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums;

/**
 * How far elements of a type are created and deleted automatically only; the values of the tool metadata enumeration {@code ElementTypeAutomaticMode}.
 */
public enum SEElementTypeAutomaticMode
{
    /**
     * These hold no literal, so reordering the constants changes their ordinal() values.
     */
    FALSE,
    TRUE,
    DELETION_ALLOWED_ONLY,
    REPLACE_ALLOWED_ONLY,
    LOCKED,
    CREATE_LOCKED;
}
