package com.siemens.fsp.f20.fu20.core.ui.plugin;

import org.eclipse.jface.action.IStatusLineManager;

public class UIPresentationFactory {

    /**
     * Returns a status line manager without a static message label.
     *
     * @return the status line manager to use at runtime
     */
    public IStatusLineManager createStatusLineManager() {
        // Passing false means no static message label is created, so setMessage and
        // setErrorMessage show nothing in this status line.
        return new UIStatusLineManager(false);
    }
}
