package com.siemens.fsp.f20.fu20.core.ui.utils;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.utils.BaseMonitoredExecutorWork;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.PlatformUI;

/**
 * Executes nested monitored executor work set.
 * 
 */
public class BaseBlockingMonitoredExecutorWork extends
        BaseMonitoredExecutorWork {

    /** Log for this class */
    protected static final Log LOGGER = LogFactory.getLog(
            CoreUIPlugin.getDefault(),
            BaseBlockingMonitoredExecutorWork.class);

    /**
     * @param name
     *            the monitored work name
     * @param label
     *            the monitored work description
     * @param ex
     *            the executor
     * @param isHidingProgress
     *            if the monitoring should be an overall one then silent
     *            progressMonitoring is active: children tasks should be only
     *            busy and not have their own progress monitor and progress
     *            label
     */
    protected BaseBlockingMonitoredExecutorWork(final String name,
            final String label, final Executor ex,
            final boolean isHidingProgress) {
        super(name, label, ex, isHidingProgress);
    }

    /*
     * (non-Javadoc) invoke the monitored executor and set the user status with
     * the status of monitor work progress
     */
    @Override
    protected IStatus work() {

        // Counted down once the executor work finishes, in the finally block; the UI thread waits
        // on it to decide whether a progress dialog is worth showing.
        final CountDownLatch doneSignal = new CountDownLatch(1);
        try {
            // Progress reporting is paused here and always resumed in the finally block, so the
            // pause cannot outlive this call even if the executor throws.
            if (isHidingProgress()) {
                // let the current job wizard operate without reporting the
                // progress elsewhere
                JobService.pauseProgressReporting();
            }
            // The dialog is opened asynchronously on the display thread so that this worker thread
            // is not blocked and continues straight into the executor run.
            PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

                @Override
                @SuppressWarnings("boxing")
                public void run() {

                    // Show a progress monitor if needed
                    if (doneSignal.getCount() > 0) {
                        // The forked runnable just waits up to the dialog delay for completion; if
                        // the work ends first the dialog closes almost at once, otherwise it stays
                        // up until the wait times out.
                        try {
                            PlatformUI
                                    .getWorkbench()
                                    .getActiveWorkbenchWindow() //
                                    .run(true, // fork = true
                                            false, // cancelable = false
                                            new IRunnableWithProgress() {
                                                @Override
                                                public void run(
                                                        final IProgressMonitor monitor)
                                                        throws InvocationTargetException,
                                                        InterruptedException {
                                                    // blocking call to
                                                    // delay
                                                    // progress monitoring in
                                                    // time
                                                    final boolean isDoneBeforeTimeout = doneSignal
                                                            .await(getProgressDialogDelay(),
                                                                    TimeUnit.MILLISECONDS);
                                                    if (LOGGER
                                                            .isTraceEnabled()) {
                                                        LOGGER.trace(".work: isDoneBeforeTimeout: <"
                                                                + isDoneBeforeTimeout
                                                                + ">");
                                                    }
                                                }
                                            });
                        } catch (final InvocationTargetException ite) {
                            // Failures while showing the dialog are recorded in the user status,
                            // which may overwrite or be overwritten by the executor's own status.
                            setUserStatus(ite);
                        } catch (final InterruptedException ie) {
                            setUserStatus(ie);
                        }
                    }
                }
            });

            // Runs the executor on the current thread; this is the blocking part of the work.
            performMonitoredExecutor(getExecutor());
        } catch (final ExecutorException exception) {
            setUserStatus(exception);
        } finally {
            if (isHidingProgress()) {
                // enable back reporting
                JobService.resumeProgressReporting();
            }
            // anyway stop the blocking call of work thread
            doneSignal.countDown();
        }
        // Reflects the last status set, from the executor or from the dialog runnable if it ran
        // first.
        return getUserStatus();
    }
}
