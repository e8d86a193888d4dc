package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.plugin.AdvisorExecutable;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitor;

/**
 * One can not exit the application during a transaction (consolidation).
 */
public class CloseDuringTransactionBlocker implements AdvisorExecutable {

    /**
     * Returns <code>true</code> if exiting the application is allowed at the moment, <code>false</code> otherwise.
     */
    public boolean execute() {
        // Exit is refused while a consolidation is running, and allowed again once it ends.
        return !PresentationConsMonitor.getInstance().isConsolidating();
    }
}
