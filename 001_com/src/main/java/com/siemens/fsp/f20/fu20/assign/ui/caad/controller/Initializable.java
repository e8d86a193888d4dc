package com.siemens.fsp.f20.fu20.assign.ui.caad.controller;

import org.eclipse.jface.viewers.ISelection;

/**
 * The CAAD UI uses different selections for the activation. If it is activated by opening
 * the context menu, then the selection must be received via {@link Initializable}.
 *
 *
 */
public interface Initializable {

    /**
     * Sets the given selection to initialize the UI.
     *
     * @param selection Selection used for initalizing the UI. This could be a {@link ConfigElement}.
     */
    public void setInput(ISelection selection);
}
