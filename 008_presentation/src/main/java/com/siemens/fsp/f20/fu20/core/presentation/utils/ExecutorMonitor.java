package com.siemens.fsp.f20.fu20.core.presentation.utils;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.utils.BaseMonitoredExecutorWork;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import org.eclipse.core.runtime.IStatus;

/**
 * Abstract class that offers basic functionality for running executors.
 * It offers functionality for running executors in a synchronous/asynchronous way and also
 * for running executors that are nested in executors.
 */
public abstract class ExecutorMonitor {

    /**
     * The prefix that has to be used to localize the label of the executor. Executor labels start
     * with {@value #EXECUTORS_LABEL_PREFIX} and are followed by the name of the executor.
     */
    public static final String EXECUTORS_LABEL_PREFIX = "executors.label."; //$NON-NLS-1$

    /** The empty string. */
    public static final String EMPTY_STRING = ""; //$NON-NLS-1$

    private final boolean _isHidingProgress;

    /**
     * Run an instance of an executor asynchronously.
     * @param executor The executor to be run
     * @param workFinisher implementation of the {@link PostWorkRunnable}
     * @return the running executor as new {@link BaseMonitoredWork}
     */
    public BaseMonitoredWork asyncPerformMonitoredExecutor(
            final Executor executor,
            final PostWorkRunnable workFinisher) {
        final String executorLabel = getWorkName(executor);
        // The label serves as both the work name and the display text.
        final BaseMonitoredWork executorMonitoredWork = new BaseMonitoredExecutorWork(
                executorLabel,
                executorLabel,
                executor,
                isHidingProgress());
        executorMonitoredWork.addFinishListener(new WorkFinishListener() {
            @Override
            public void workFinished(final Work work) {
                // Reports only failures that carry an exception, before the caller's finisher
                // runs.
                if ((work.getStatus() != null) && (work.getStatus().getException() != null)) {
                    ExceptionHandlerService.getInstance().handleException(
                            work.getStatus().getException(),
                            work.getStatus().getMessage());
                }
                // Runs on every finish, whether success, cancel or failure, and may receive a null
                // status.
                workFinisher.run(work.getStatus());
            }
        });
        // Returns right after starting, so the caller gets a work that may still be running.
        JobService.startMonitoredWork(executorMonitoredWork);
        return executorMonitoredWork;
    }

    /**
     * Run a nested instance of an executor.
     * @param executor The executor to be run
     * @throws ExecutorException if an error occurred while the execution of the monitored executor
     */
    public void performNestedExecutorWork(final Executor executor) throws ExecutorException {
        // Runs inside the current monitored work, so no separate job or finish listener is added
        // here.
        BaseMonitoredExecutorWork.performMonitoredExecutor(executor);
    }

    /**
     * Run an instance of an executor synchronously.
     * @param executor The executor to be run
     * @return the finished executor as new {@link BaseMonitoredWork}
     * @throws ExecutorException if an error occurred while the execution of the monitored executor
     */
    public BaseMonitoredWork syncPerformMonitoredExecutor(final Executor executor)
            throws ExecutorException {
        final String executorLabel = getWorkName(executor);
        final BaseMonitoredWork executorMonitoredWork = new BaseMonitoredExecutorWork(
                executorLabel,
                executorLabel,
                executor,
                isHidingProgress());
        // Blocks the calling thread until the work ends or the thread is interrupted.
        CorePresentationUtils.startMonitoredWorkAndWait(executorMonitoredWork);
        final IStatus status = executorMonitoredWork.getStatus();
        // Rethrows a failure; cancel and OK return normally.
        checkWorkStatus(status);
        return executorMonitoredWork;
    }

    /**
     * Checks the status of an executor work, ignoring {@link IStatus#CANCEL} and
     * {@link IStatus#OK}.
     *
     * @param status the work status
     * @throws ExecutorException if there was an error in work execution
     */

    public static void checkWorkStatus(final IStatus status) throws ExecutorException {
        // Only non-OK, non-cancel statuses throw, so warnings and info statuses also throw here.
        if (!(status.isOK() || (IStatus.CANCEL == status.getSeverity()))) {
            if (status.getException() instanceof ExecutorException) {
                // Checked executor failures keep their type for the caller.
                throw (ExecutorException) status.getException();
            } else if (status.getException() instanceof RuntimeException) {
                throw (RuntimeException) status.getException();
            }
            // Cannot check anything more precise.
            throw new RuntimeException(status.getException());
        }
    }


    /**
     * Instantiates a new executor monitor.
     *
     * @param isHidingProgress whether progress of the executors
     * should be hidden or not
     */
    protected ExecutorMonitor(boolean isHidingProgress) {
        super();

        // Applied to every work this monitor creates.
        _isHidingProgress = isHidingProgress;
    }

    /**
     * Checks if is hiding progress.
     *
     * @return true, if is hiding progress
     */
    protected boolean isHidingProgress() {
        return _isHidingProgress;
    }

    /**
     * Gets the name of the work that this utility will run.
     *
     * @param executor The executor to get the work name for
     * @return the name of the work that this utility will run
     */
    protected String getWorkName(final Executor executor) {
        // Subclasses may override to change the label used for both work name and display text.
        return executor.getLabel();
    }

}
