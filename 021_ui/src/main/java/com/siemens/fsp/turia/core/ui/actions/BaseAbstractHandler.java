package com.siemens.fsp.turia.core.ui.actions;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/** Base handler passing occurring exceptions to the exception handler service. */
public abstract class BaseAbstractHandler extends AbstractHandler {
    // - PRIVATE - FIELDS ----------------------------------------------------------------------------------------------

    private Runnable _preDoRun = null;

    // - CONSTRUCTOR ---------------------------------------------------------------------------------------------------

    /** Constructor. */
    public BaseAbstractHandler() { this(null); }

    /** Constructor.
     * @param preDoRun runnable execute before actual logic starts */
    public BaseAbstractHandler(Runnable preDoRun) { _preDoRun = preDoRun; }

    // - OVERRIDDEN METHODS --------------------------------------------------------------------------------------------

    /** Simple template method to execute.
     * Pay attention to implement this instead of {@link #execute(ExecutionEvent)}!
     * @param event   event
     * @throws BaseException with original exception
     */
    abstract protected void doExecute(ExecutionEvent event) throws BaseException;

    /** Executes the command.
     * @param event   event
     * @return       nothing
     * @throws ExecutionException with original exception
     */
    @Override
    final public Object execute(ExecutionEvent event) throws ExecutionException {
        // A failing pre-run step skips doExecute entirely; its exception goes to the same handler
        // service as one thrown by doExecute.
        try {
            if (_preDoRun != null) { _preDoRun.run(); }
            // RuntimeException and BaseException are handed to the exception handler service
            // instead of propagating, so callers of execute never see them as ExecutionException.
            doExecute(event);
        }
        //in order not handled exceptions case
        catch (RuntimeException | BaseException e) { ExceptionHandlerService.getInstance().handleException(e); }
        // Always null, whether doExecute succeeded or its exception was handled.
        return null;
    }
}
