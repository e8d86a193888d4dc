package com.siemens.fsp.f20.fu20.ui.listeners;

/**
 * Listener used for passing the event when closing the dialog
 * 
 * 
 */
public interface DialogCloseListener {
    /**
     * Called when the dialog is closed.
     */
    void closed();
}
