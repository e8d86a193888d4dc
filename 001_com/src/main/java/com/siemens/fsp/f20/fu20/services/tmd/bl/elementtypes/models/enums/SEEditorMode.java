package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums;

/**
 * The modes in which a property is edited; the values of the tool metadata enumeration {@code EditorMode}.
 */
public enum SEEditorMode
{
    HIDDEN,
    READ_ONLY,
    READ_WRITE;
}
