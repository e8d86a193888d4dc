package com.siemens.fsp.f20.fu20.core.ui.dialogs;

/**
 * This is a simple interface which provide access to a management of a blinder and checks for
 * disposing state
 */
public interface BlindingManager
{
    /**
     * Activates the blinder. Sub-classes have to check if a blinder is used or not.
     */
    void startBlinder();

    /**
     * Deactivates the blinder. Sub-classes have to check if a blinder is used or not.
     */
    void finishBlinder();

    /**
     * Checks whether this object is disposed and any reference to widgets is invalid
     *
     * @return true if object is disposed
     */
    boolean isDisposed();
}
