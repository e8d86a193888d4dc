package com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.PanelContentDownloaderUtils;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.WorkerListener;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.jobsfw.background.BackgroundService;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class used to access plug-in settings.
 */
public class PanelContentDownloaderPlugin extends ToolBasePlugin implements WorkFinishListener {
    /**
     * Set by the constructor, so getDefault returns null until the framework has created the
     * plugin instance.
     */
    private static PanelContentDownloaderPlugin plugin;

    private static final Log logger = LogFactory.getLog(PanelContentDownloaderPlugin.class);

    // Collection of Work's started by the tool
    private static List<Work> workers = new ArrayList<Work>();

    // Collection of listeners interested to know when the worker itself is stopped or started
    private static LinkedList<WorkerListener> workerListeners = new LinkedList<WorkerListener>();

    /**
     * Milliseconds passed to waitForBackgroundWorkFamily, so stopBackgroundWorks blocks for at
     * most 5000 ms, i.e. 5 s.
     */
    private static final int WAIT_FOR_WORKERS_TO_FINISH = 5000;

    /**
     * Constructor.
     */
    public PanelContentDownloaderPlugin() {
        // The last constructed instance wins; resource key classes and loggers in other classes
        // read it through getDefault.
        setPlugin(this);
    }

    private static void setPlugin(PanelContentDownloaderPlugin plugIn) {
        plugin = plugIn;
    }

    /**
     * Returns the singleton instance of this activator class.
     *
     * @return The singleton instance.
     */
    public static PanelContentDownloaderPlugin getDefault() {
        return plugin;
    }

    /**
     * Starts a worker in the background.
     *
     * @param worker
     *            the worker to be started in the background
     */
    public synchronized void startBackgroundWork(BaseBackgroundWork worker) {
        // The listener is registered before the worker is started so a worker that finishes at
        // once still reaches workFinished.
        worker.addFinishListener(this);
        // Added before start so the count already includes this worker if it finishes on another
        // thread before start returns.
        workers.add(worker);

        // Start the worker
        BackgroundService.getInstance().start(worker);
        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".startWorker: ").
                    append(PanelContentDownloaderUtils.getString(worker)).append(" has been started...").toString());
        }

        // Only the transition from no workers to one worker notifies; later starts while others
        // run stay silent.
        if (workers.size() == 1) {
            // Notify the workerListeners that the worker has started
            this.notifyWorkerListeners(WorkerListener.WorkerState.WORKER_HAS_STARTED);
        }
    }

    /**
     * This method is called as soon as a worker has finished its work.
     *
     * @param finishedWork
     *            the worker that signaled the finish.
     */
    @Override
    public synchronized void workFinished(Work finishedWork) {
        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".workFinished: ")
                    .append(PanelContentDownloaderUtils.getString(finishedWork)).toString());
        }

        // A worker not in the list is only logged; the remaining checks still run for it.
        if (workers.remove(finishedWork) == false) {
            logger.warn(new StringBuilder(".workFinished: Unknown worker ").append(finishedWork.getName()).append(" (")
                    .append(PanelContentDownloaderUtils.getString(finishedWork)).append(")").toString());
        }

        // Fires once the last worker is gone, before any failure handling below cancels or
        // reports.
        if (workers.size() == 0) {
            // Notify the workerListeners that the workers have stopped
            this.notifyWorkerListeners(WorkerListener.WorkerState.WORKER_HAS_STOPPED);
        }

        IStatus status = finishedWork.getStatus();
        // An OK or cancelled status needs nothing more; an exception in the status cancels the
        // rest and reports that exception.
        if (!status.isOK()) {
            Throwable throwable = status.getException();
            // A non-OK status without exception and not CANCEL is treated as an abort: the rest
            // are cancelled and the ABORTED key is reported.
            if (throwable != null) {
                // stop remaining workers (if any)
                cancelBackgroundWorks_internal();
                // show exception as dialog and log it
                ExceptionHandlerService.getInstance().handleException(throwable);
            } else if (status.getSeverity() != IStatus.CANCEL) {
                // Warn about a not normal shutdown of the worker...
                logger.warn(new StringBuilder(".workFinished: Worker ").append(finishedWork.getName())
                        .append(" returned status with severity ").append(status.getSeverity()).append(" and message ")
                        .append(status.getMessage()).toString());
                // stop remaining workers (if any)
                cancelBackgroundWorks_internal();
                // show exception as dialog and log it
                ExceptionHandlerService.getInstance().handleException(null,
                        PanelContentDownloaderResourceKeys.ABORTED);
            }
        }
    }

    /**
     * Returns the number of workers started and not finished.
     *
     * @return The number of workers being processed
     */
    public synchronized int getBackgroundWorkCount() {
        return workers.size();
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Reads the list without the lock; stopBackgroundWorks takes it and may block up to 5 s
        // while the bundle stops.
        if (workers.size() > 0) {
            logger.warn(".stop: There are still workers when stopping the plugin...");
            // stop all workers
            stopBackgroundWorks();
        }
        super.stop(context);
    }

    /**
     * Cancels the workers started by the tool.
     */
    public synchronized void cancelBackgroundWorks() {
        logger.debug(
                new StringBuilder(".cancelBackgroundWorks: Canceling ").append(workers.size()).append(" workers...")
                        .toString());

        cancelBackgroundWorks_internal();
    }

    /**
     * Callers must already hold the lock; this is called from the synchronized workFinished and
     * cancelBackgroundWorks.
     */
    private void cancelBackgroundWorks_internal() {
        if (workers.size() > 0) {
            // Notify the workerListeners that the workers are being stopped
            this.notifyWorkerListeners(WorkerListener.WorkerState.WORKER_IS_BEING_STOPPED);

            // Cancels by family equal to the plugin instance, so workers must have been created
            // with getDefault as their family to be reached.
            BackgroundService.getInstance().cancelFamily(PanelContentDownloaderPlugin.getDefault());
        }
    }

    /**
     * Cancels the workers started by the tool and waits for all canceled workers
     * to finish.
     * <p>
     * Can block up to 5s.
     */
    public synchronized void stopBackgroundWorks() {
        logger.debug(
                new StringBuilder(".stopBackgroundWorks: Stopping ").append(workers.size()).append(" workers...")
                        .toString());

        if (workers.size() > 0) {
            // Notify the workerListeners that the workers are being stopped
            this.notifyWorkerListeners(WorkerListener.WorkerState.WORKER_IS_BEING_STOPPED);

            BackgroundService.getInstance().cancelFamily(PanelContentDownloaderPlugin.getDefault());

            // Waits while holding the plugin lock; since workFinished is synchronized too, the
            // count in the timeout message may still include workers that finished meanwhile.
            boolean isWaitSuccessful = BackgroundService.getInstance().waitForBackgroundWorkFamily(
                    PanelContentDownloaderPlugin.getDefault(), WAIT_FOR_WORKERS_TO_FINISH);

            if (!isWaitSuccessful) {
                logger.warn(new StringBuilder(".stopBackgroundWorks: Timeout waiting for ").append(workers.size())
                        .append(" workers to finish!").toString());
            }
        }
    }

    /**
     * Adds a worker listener to this plugin.
     *
     * @param listener
     *            the listener to be added
     */
    public synchronized void addBackgroundWorkListener(WorkerListener listener) {
        logger.debug(new StringBuilder(".addWorkerListener: ")
                .append(PanelContentDownloaderUtils.getString(listener)).toString());
        workerListeners.add(listener);
    }

    /**
     * Removes the given worker listeners from the plugin.
     *
     * @param listener
     *            the listener to be removed.
     */
    public synchronized void removeBackgroundWorkListener(WorkerListener listener) {
        logger.debug(new StringBuilder(".removeWorkerListener: ")
                .append(PanelContentDownloaderUtils.getString(listener)).toString());
        // Removing a listener that was never added is only logged.
        if (workerListeners.remove(listener) == false) {
            logger.warn(new StringBuilder(".removeWorkerListener: ")
                    .append(PanelContentDownloaderUtils.getString(listener)).append(" was not in list!").toString());
        }
    }

    /**
     * Calls {@link WorkerListener#workerStateChanged(WorkerListener.WorkerState)} for every worker
     * listener registered.
     *
     * @param state
     *            the new state of the worker
     */
    private void notifyWorkerListeners(WorkerListener.WorkerState state) {
        // iterate over a copy of the registered listeners
        LinkedList<WorkerListener> tempListeners = (LinkedList<WorkerListener>) workerListeners.clone();
        // Iterating a copy lets a listener add or remove listeners during its callback without a
        // ConcurrentModificationException.
        Iterator<WorkerListener> listenerIterator = tempListeners.iterator();
        while (listenerIterator.hasNext()) {
            WorkerListener listener = listenerIterator.next();
            listener.workerStateChanged(state);
        }
    }
}
