package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.ExecutorMonitor;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;

/**
 * Runs executors without a user interface (e.g. from the command line): the progress is not shown.
 */
public final class PresentationExecutionUtils
{
    /**
     * A single monitor instance is shared by every call of this class.
     */
    private static final ExecutorMonitor MONITOR = new ExecutorMonitor(true)
    {
        // progress hidden, labels as the executors give them
    };

    private PresentationExecutionUtils()
    {
        // utility class
    }

    /**
     * Runs the executor as monitored work and waits until it ends.
     *
     * @param executor the executor
     * @return the finished work
     * @throws ExecutorException if the executor failed
     */
    public static BaseMonitoredWork syncPerformMonitoredExecutor(final Executor executor) throws ExecutorException
    {
        // Blocks the calling thread until the executor ends. A failure of the executor reaches the
        // caller as an ExecutorException.
        return MONITOR.syncPerformMonitoredExecutor(executor);
    }
}
