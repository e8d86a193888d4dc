package com.siemens.fsp.f20.fu20.audiolibrary.ui.base;

/**
 * <p>
 * Defines the possible message types/categories of a audio library.
 * </p>
 */
public enum AudioLibraryDetailsType {
    /**
     * ERROR is the only type the attach dialog marks with a red row and an error icon.
     */
    ERROR,
    COMPARISON,
    /**
     * EMPTY is used for details with an empty message when no comparison text applies.
     */
    EMPTY;
}
