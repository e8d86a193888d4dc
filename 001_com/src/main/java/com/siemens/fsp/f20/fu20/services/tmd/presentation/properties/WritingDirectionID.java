package com.siemens.fsp.f20.fu20.services.tmd.presentation.properties;

/**
 * The directions texts of a property are written in; the values of the tool metadata enumeration
 * {@code WritingDirection}.
 */
public enum WritingDirectionID
{
    /**
     * Also the default when a property has no feature.
     */
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT;
}
