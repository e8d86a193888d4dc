/*
 * A command handler for undo whose enabled state follows the executor status of the editing
 * context. The constructor registers a status listener with UIEditingContextAdapter and seeds
 * _canUndo from the status it returns. Each later status event goes through changeUndoState, which
 * notifies listeners only when the flag flips, and isEnabled reports that flag. doExecute gets an
 * undo executor for the base item and runs it through UIUtils' monitored executor call, and
 * dispose removes the listener again.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.events.ExecutorStatusEvent;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatus;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatusListener;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.adapters.UIEditingContextAdapter;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.HandlerEvent;
import org.eclipse.core.runtime.IStatus;

public class UndoHandler
    extends BaseAbstractHandler
{
    /**
     * Cached undo availability, which the constructor overwrites with the current status before
     * any event arrives.
     */
    private boolean _canUndo = false;

    /**
     * Created as a field initializer, so it already exists when the constructor body registers it.
     * Field initializers run before the constructor body.
     */
    private final ExecutorStatusListener _commandExecutionListener = new ExecutorStatusListener()
                                                                   {
                                                                       @Override
                                                                       public void handleExecutorStatusEvent(
                                                                                                             final ExecutorStatusEvent event)
                                                                       {
                                                                           changeUndoState(event.getExecutorStatus()
                                                                               .canUndo());
                                                                       }
                                                                   };

    @Override
    protected void doExecute(final ExecutionEvent event)
        throws ToolBaseException
    {
        final Executor executor = AbstractCommandsExecutorFactory.getFactory().getUndo(
            ModelHolder.getInstance().getBaseItem());
        // The run callback is empty; the follow-up work is done in runEffects.
        UIUtils.asyncPerformMonitoredExecutor(
            executor,
            new PostWorkRunnable()
            {

                @Override
                public void run(final IStatus status)
                {
                }

                public void runEffects(final IStatus status){                                                                
                    // Effects run only after a successful undo; any other status runs none.
                    if (status.isOK())
                    {
                        // The executor context is taken from the executor's result and holds the
                        // effects to run.
                        final ExecutorContext ec = ExecutorUtils.getExecutorContextFromResult(executor);
                        EffectContainer.runEffects(ec);
                    }               
                }
            }, true, false);
    }

    public UndoHandler()
    {
        final ExecutorStatus executorStatus =
            UIEditingContextAdapter.getInstance().addExecutionListener(_commandExecutionListener);
        // Seeding from the returned status makes isEnabled correct before the first event, for
        // example true right away when undo is already possible.
        changeUndoState(executorStatus.canUndo());
    }

    protected final void changeUndoState(final boolean canDoUndo)
    {
        // Only a change notifies listeners: false to true fires an event, while true to true does
        // nothing.
        if (_canUndo != canDoUndo)
        {
            _canUndo = canDoUndo;
            // The event marks the enabled state as changed and the handled state as unchanged.
            fireHandlerChanged(new HandlerEvent(this, true, false));
        }
    }

    @Override
    public void dispose()
    {
        // Removing the listener stops the adapter from calling back into this disposed handler.
        UIEditingContextAdapter.getInstance().removeExecutionListener(_commandExecutionListener);

        super.dispose();
    }

    @Override
    public boolean isEnabled()
    {
        return _canUndo;
    }
}
