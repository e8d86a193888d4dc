package com.siemens.fsp.f20.fu20.csvimporter.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.File;

import org.eclipse.core.runtime.IStatus;

/**
 * Post work after a CSV import: shows the import log on success and discards a partially imported
 * model on failure or cancel.
 */
public class CSVImportPostWorkRunnable extends PostWorkRunnable {

    private final Executor _executor;
    
    /**
     * @param executor the executor whose result is post-processed
     */
    public CSVImportPostWorkRunnable(final Executor executor) {
        super();
        _executor = executor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run(final IStatus status) {
        if(status == null){
            // no post work at all
            return;
        }
        
        // An OK status alone does not open the log; the executor decides whether showing it is
        // required.
        if (status.isOK()) {
            // success: show the import log if required
            if(CoreUIUtils.isShowLogRequired(_executor)){
                // Post work may run off the UI thread, and the log dialog must be opened on it.
                CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The handler does not read the event, so null is passed.
                            new CSVShowLogHandler().doExecute(null);
                        } catch (final ToolBaseException exception) {
                            ExceptionHandlerService.getInstance().handleException(exception);
                        }
                    }
                });
            }
        } else {
            // some kind of failure: an exception occurred or the execution was cancelled
            if ((status.getException() != null) || (IStatus.CANCEL == status.getSeverity())) {
                // close the model without persisting it and load the site again
                final ModelHolder modelHolder = ModelHolder.getInstance();

                // The storage location must be read before closing the model, because the site is
                // taken from the model holder.
                final File siteFile = modelHolder.getSite().getInfo().getStorageLocation();
                // Closing without persisting discards changes the failed or cancelled import
                // already made to the model.
                modelHolder.closeModel(true, false, false, false, false);
                
                try {
                    // Reloading from disk restores the last saved state of the site.
                    modelHolder.loadSite(siteFile);
                } catch (final ExecutorException exception) {
                    // do not throw further if the site can not be loaded
                    ExceptionHandlerService.getInstance().handleException(exception);
                }
            }
        }
    }

}
