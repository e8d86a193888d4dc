package com.siemens.fsp.f20.fu20.core.ui.plugin;

import org.eclipse.jface.action.IStatusLineManager;

/**
 * Interface for status line contributors
 * 
 */
public interface StatusLineContributor {

    /**
     * Method is called before the contribution is filled.  This allows contributions to know their
     * parents.
     * @param statusLine the statusline to contribute 
     */
    void setStatusLineManager(IStatusLineManager statusLine);

}
