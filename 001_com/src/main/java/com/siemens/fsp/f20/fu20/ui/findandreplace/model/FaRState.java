package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

/**
 * Enum for FaR model behavior.
 *
 */
public enum FaRState {
    /**
     * Only NOT_INITIALIZED changes builder behaviour, forcing a fresh default model; the other
     * values return the cached model.
     */
    NOT_INITIALIZED,
    DEFAULT,
    FIND_ALL,
    FIND_NEXT,
    FIND_ONE,
    REPLACE_ALL,
    REPLACE_ONE
}
