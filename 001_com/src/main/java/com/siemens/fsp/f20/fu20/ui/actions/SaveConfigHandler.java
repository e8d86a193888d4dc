/*
 * Saves the current model to its existing location without asking. doExecute only queues
 * BusyModelSaver on the display, and BusyModelSaver then runs ModelSaver, which calls
 * ModelHolder's saveModel, under a busy cursor.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

public class SaveConfigHandler
    extends BaseAbstractHandler
{
    private static final class BusyModelSaver
        implements Runnable
    {
        @Override
        public void run()
        {
            BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new ModelSaver());
        }
    }

    private static final class ModelSaver
        implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                ModelHolder.getInstance().saveModel();
            }
            catch (final ExecutorException executorException)
            {
                // The checked executor failure is wrapped, because Runnable.run cannot declare it.
                throw new RuntimeException(executorException);
            }
        }
    }

    public SaveConfigHandler()
    {
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected void doExecute(final ExecutionEvent event)
        throws ToolBaseException
    {
        // asyncExec returns at once, so the save runs later on the UI thread, and any exception
        // from it appears in the event loop rather than in doExecute.
        PlatformUI.getWorkbench().getDisplay().asyncExec(new BusyModelSaver());
    }
}
