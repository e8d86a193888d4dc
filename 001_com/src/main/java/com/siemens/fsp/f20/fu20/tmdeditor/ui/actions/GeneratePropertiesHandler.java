/*
 * Fetches the generate-properties executor from the editor's executor factory and starts it
 * asynchronously under a progress monitor.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.tmdeditor.executors.factory.AbstractTmdEditorExecutorFactory;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handler class for generate properties action.
 *
 */
public class GeneratePropertiesHandler extends BaseAbstractHandler {
    @Override
    protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
        Executor executor = AbstractTmdEditorExecutorFactory.getFactory().getGeneratePropetries();
        // Returns without waiting for the executor, and the empty post-work runnable means nothing
        // runs after it finishes.
        CoreUIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE,
                false);
    }
}
