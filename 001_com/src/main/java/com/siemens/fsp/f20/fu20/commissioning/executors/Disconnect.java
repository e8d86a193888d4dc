/*
 * Closes the default site session held by the communicator plugin as a guarded executor step.
 * perform() looks the session up and disconnects it unless it is absent or its state is -1. Any
 * runtime failure is logged and then handed to the shared executor utilities.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 *
 * Disconnects the default site session.
 *
 */
public class Disconnect extends AuthorizedExecutor {

    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
            Disconnect.class);

    private static final String DISCONNECT_GUARD_ID = "Disconnect";

    @Override
    public final void perform() throws ExecutorException {
        try {
            final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
            // With no default session, or one whose state is -1, perform() does nothing and
            // returns normally.
            if (siteSession != null && siteSession.getState() != -1) {
                siteSession.disconnect();
            }

        } catch (final RuntimeException runtimeException) {
            // Only runtime exceptions are caught here; each is logged with its stack trace before
            // being passed to CoreExecutorUtils.processRuntimeException.
            LOGGER.warn(".perform: ", runtimeException);
            CoreExecutorUtils.processRuntimeException(runtimeException);
        }
    }

    /**
     * Every instance identifies itself with the same constant guard ID.
     */
    protected final String getDefaultIdentification() {
        return DISCONNECT_GUARD_ID;
    }
}
