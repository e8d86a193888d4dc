/*
 * Ties a workbench context to a background worker's lifecycle. When told the worker has started,
 * it activates the context id given to the constructor through the workbench IContextService; when
 * told the worker has stopped, it deactivates that context again. The only state is the
 * IContextActivation handle that activation returns, which deactivation hands back to the service.
 * Both service calls run through CoreUIUtils.ensureExecOnUIThread. A second start before a stop,
 * or a stop with no active handle, only logs a warning.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.WorkerListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

public class WorkerContextActivator implements WorkerListener {

    private static final Log LOGGER = LogFactory.getLog(CommissioningUIPlugin.class);
    /**
     * Id of the context to switch; checked non-null and non-empty in the constructor and never
     * reassigned.
     */
    private final String _contextId;
    /**
     * Null means this instance holds no active context; non-null is the handle the service needs
     * for deactivation, since deactivation takes the handle and not the id.
     */
    private IContextActivation _contextActivation = null;

    public WorkerContextActivator(final String context) {
        super();
        Assert.isNotNull(context);
        Assert.isTrue(!context.isEmpty());

        _contextId = context;
    }

    private void activateContext() {
        if (_contextActivation != null) {
            LOGGER.warn(".activateContext: context " + _contextId + " is already active!");
        } else {
            CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                @Override
                public void run() {
                    final IContextService contextService;
                    contextService = PlatformUI.getWorkbench().getService(IContextService.class);
                    // Keeping the returned handle is what lets deactivateContext undo exactly this
                    // activation.
                    _contextActivation = contextService.activateContext(_contextId);
                    LOGGER.debug(".activateContext: Context " + _contextId + " has been activated.");
                }
            });
        }
    }

    private void deactivateContext() {
        if (_contextActivation == null) {
            LOGGER.warn(".deactivateContext: Context " + _contextId + " is not active!");
        } else {
            CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                @Override
                public void run() {
                    final IContextService contextService;
                    contextService = PlatformUI.getWorkbench().getService(IContextService.class);
                    contextService.deactivateContext(_contextActivation);
                    // Clearing the handle lets a later WORKER_HAS_STARTED activate again instead
                    // of hitting the warning branch.
                    _contextActivation = null;
                    LOGGER.debug(".deactivateContext: Context " + _contextId + " has been deactivated.");
                }
            });
        }
    }

    @Override
    public void workerStateChanged(final WorkerState state) {
        // Only the started and stopped states act; any other state is ignored.
        switch (state) {
        case WORKER_HAS_STARTED:
            activateContext();
            break;
        case WORKER_HAS_STOPPED:
            deactivateContext();
            break;
        default:
            break;
        }
    }

}
