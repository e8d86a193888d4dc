/*
 * Removes the audio library from the site held in ModelHolder by running the factory's remove
 * executor asynchronously with a monitor. Both completion callbacks are empty, so once the
 * executor finishes this handler shows nothing and reads no result.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.ui.actions;

import com.siemens.fsp.f20.fu20.audiolibrary.executors.factory.AbstractAudioLibraryExecutorFactory;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

/**
 * Handler for the {@linkplain RemoveAudioLibraryHandler} command. User can remove the existing audio library from the
 * selected site.
 */
public class RemoveAudioLibraryHandler extends BaseAbstractHandler {

    @Override
    protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
        // The site is read when the command runs.
        final BaseItem item = ModelHolder.getInstance().getBaseItem();
        // Unlike the import flow, there is no selection dialog; the executor acts on the item
        // alone.
        final Executor executor = AbstractAudioLibraryExecutorFactory.getFactory().getAudioLibraryRemove(item);
        // The two boolean flags match those used by the import handlers.
        UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {

            @Override
            public void runEffects(IStatus postExecuteStatus) {

            }

            @Override
            public void run(IStatus executionStatus) {
            }

        }, true, false);
    }
}
