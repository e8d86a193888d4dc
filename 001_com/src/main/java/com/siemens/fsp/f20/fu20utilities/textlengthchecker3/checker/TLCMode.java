package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker;

/**
 * Represents the mode in which the TLC3 is currently operating.
 *
 */
public enum TLCMode {
    /**
     * The mode names are case-sensitive enum constants.
     */
    ViewPane,
    TextType;
}
