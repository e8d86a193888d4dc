package com.siemens.fsp.f20.fu20.ui.interfaces;

/**
 * Simple Enable interface
 * 
 * 
 */
public interface Enable {
    /**
     * Set the Enable state.
     * 
     * @param enable disable or enable the object
     */
    void setEnabled(boolean enable);

    /**
     * Check the Enable State.
     * 
     * @return True on Enabled, False on Disabled
     */
    boolean isEnabled();
}
