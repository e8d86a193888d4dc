package com.siemens.fsp.f20.fu20.core.ui.plugin;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.ui.presentations.WorkbenchPresentationFactory;

public class UIPresentationFactory
        extends WorkbenchPresentationFactory {

    /**
     * Returns a status line manager without a static message label.
     *
     * @return the status line manager to use at runtime
     */
    @Override
    public IStatusLineManager createStatusLineManager() {
        // Passing false means no static message label is created, so setMessage and
        // setErrorMessage show nothing in this status line.
        return new UIStatusLineManager(false);
    }
}
