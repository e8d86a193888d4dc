package com.siemens.fsp.turia.datastore.impl;

import com.siemens.fsp.f20.fu20.core.executor.LightweightExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.datastore.plugin.DataStorePlugin;
import com.siemens.fsp.turia.datastore.plugin.DataStoreResourceKeys;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.Status;

/**
 * This is the base class for all  datastore executors.
 * 
 * 
 */
public abstract class DataStoreExecutor extends LightweightExecutor {

    private static final Log logger = 
    		LogFactory.getLog(DataStorePlugin.getDefault(), DataStoreExecutor.class);
    
    /**
     * Performs the function.
     * 
     * @throws ExecutorException if the execution has been failed
     * @throws IOException on IO error 
     * @throws BaseException by any error
     */
    protected abstract void doPerform () throws ExecutorException, IOException, BaseException;

    /**
     * This is the common parts of importer and exporter executors. 
     * This part will be the same for importer and exporter executors.
     * Then forwards the handling (covered by doPerform) to the import/export specific part.
     * 
     * @throws ExecutorException if anything wrong occurs
     */
    public void perform () throws ExecutorException {

        if (logger.isTraceEnabled()) {
            logger.trace(".perform: Start");
        }

        // Get the current worker
        final BaseMonitoredWork currentWork = JobService.getCurrentWork();
        // Without a current work, doPerform is never run and perform returns silently, so the
        // executor only does anything inside a monitored job.
        if (currentWork != null) {
            // At first: set the status
            currentWork.setUserStatus(Status.OK_STATUS);
            // We want ONE ticks
            JobService.wantTicks(1);
            // Start the SubWork with one tick
            JobService.startSubWork(1);
            
            // Only BaseException and IOException are turned into an error status here; an
            // ExecutorException, such as one thrown when no exporter is found, propagates to the
            // caller after finishSubWork.
            try {
            	doPerform();
            }
            catch (BaseException e) {
            	// The exception itself is not passed on: the handler receives whatever exception
            	// and message the work status now holds, as set by setErrorStatus.
            	setErrorStatus(DataStoreResourceKeys.ERROR_INVALID_KEY);
                ExceptionHandlerService.getInstance().handleException(currentWork.getStatus().getException(), currentWork.getStatus().getMessage());
            }
            catch (IOException e) {
            	// IO failures get their own message key, which separates them from the generic
            	// invalid-key status above.
            	setErrorStatus(DataStoreResourceKeys.ERROR_IO_FILE_KEY);
                ExceptionHandlerService.getInstance().handleException(currentWork.getStatus().getException(), currentWork.getStatus().getMessage());
            }
            finally {
                // End the SubWork.
                JobService.finishSubWork();
	            if (logger.isTraceEnabled()) {
	                logger.trace(".perform: Finished.");
	            }
            }

        }

    }

    /**
     * Sets the error status.
     * 
     * @param resourceKey the key of status message
     */
    protected void setErrorStatus (Key resourceKey) {
        // This assumes a current work; called outside a job, getCurrentWork is dereferenced
        // without a null check.
        JobService.getCurrentWork().setUserStatus(new Status(Status.ERROR, 
                DataStorePlugin.getDefault().getBundle().getSymbolicName(), 
                getLocalizedString(resourceKey)));
    }
    
    /**
     * Gets the translated message for a resource key.
     * 
     * @param resourceKey the key of status message
     * @return string
     */
    protected String getLocalizedString (Key resourceKey) {
        return DataStorePlugin.getDefault().getI18NTextFactory()
                .createResolvable(resourceKey)
                .toDefaultLanguage();
    }
    
    /**
     * Executors always return an empty collection.
     * 
     * @return the empty collection
     */
    public Collection< ? > getResult () {
        // Results go through the work status and the data store, so callers never get data back
        // from this method.
        return Collections.emptyList();
    }

}
