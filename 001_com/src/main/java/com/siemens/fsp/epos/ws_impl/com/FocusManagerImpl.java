package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.FocusManager;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * This class administrates the global focused dialog and whether it is down-poped.
 */
public final class FocusManagerImpl extends FocusManager {

    /** The focused Dialog **/
    private EventHandler focusedDialog = null;

    /** info if focused dialog is down-poped */
    private boolean isDownPoped = false;

    /*package*/ FocusManagerImpl() {
        super();

        // Registers itself as the global FocusManager; EventLoop creates one per loop, so a new
        // loop replaces the registered instance.
        FocusManager.setFactory(this);
    }

    /**
     * Sets the focused Dialog.
     * @param target is an event handler of a Dialog.
     */
    public void setFocusedDialog(EventHandler target) {
        // A null target is logged and ignored; the previous focused dialog and its down-poped flag
        // stay.
        if (target == null) {
            Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(),
                    "setFocusedDialog()", "DialogEventHandler is null");
        } else {
            this.focusedDialog = target;
            // A newly focused dialog always starts as not down-poped.
            this.isDownPoped = false;
        }
    }

    /**
     * Marks the focused Dialog as down-poped if target is the focused Dialog.
     * @param target is an event handler of a Dialog.
     */
    public void setFocusedDialogDownPoped(EventHandler target) {
        if (target == null) {
            Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(),
                    "setFocusedDialog()", "DialogEventHandler is null");
        } else {
            // Down-pop calls for any dialog that is not focused are ignored, so the flag only ever
            // describes the current dialog.
            if (target == this.focusedDialog) {
                this.isDownPoped = true;
            }
        }
    }

    public boolean isDownPoped() {
        return this.isDownPoped;
    }

    /**
     *Gets the focused Dialog.
     * @return EventHandler. the Event handler of the focused dialog
     */
    public EventHandler getFocusedDialog() {
        return this.focusedDialog;
    }
}
