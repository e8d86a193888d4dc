package com.siemens.fsp.turia.communication.core.request;

import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.timeout.TimeoutService;
import com.siemens.fsp.turia.communication.exceptions.TimedoutException;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.communication.plugin.CommunicationResourceKeys;
import com.siemens.fsp.turia.core.plugins.BasePlugin;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Base abstract class for Business Requests. A business request is used to communicate with target logistically.
 * 
 */
public abstract class BusinessRequest implements Request {

    private static final Log LOGGER = LogFactory.getLog(CommunicationPlugin.getDefault(), BusinessRequest.class);

    /**
     * Interval in milliseconds between two progress updates while waiting for the request to be processed. With time based progress reporting this is also
     * the amount of work reported per interval.
     */
    protected static final int WAIT_FOR_PROGRESS = 200;

    /**
     * The default number of retries for a request that timed out
     * 
     * @see Request#getRetries()
     */
    protected static final int DEFAULT_RETRIES = 0;

    /**
     * Default timeout is 30 seconds.
     * 
     * @see Request#getTimeout()
     */
    protected static final int DEFAULT_TIMEOUT = 30 * 1000;

    /**
     * Work reported by worker threads via reportWork, accumulated here and drained by
     * waitUntilProcessed; atomic because producer and consumer run on different threads.
     */
    private final AtomicInteger _workToReport = new AtomicInteger(0);

    /**
     * Latest sub-task name only; a name set twice before the next drain overwrites the first, and
     * null means nothing new to show.
     */
    private final AtomicReference<String> _subTaskName = new AtomicReference<String>(null);

    private String _name;

    private IStatus _status;

    /**
     * Plain field read in the waiting loop without a lock; finish and cancel may run on other
     * threads.
     */
    private boolean _finished;

    private boolean _cancelled;

    private boolean _cancellable;

    private PortCommunicationService _portCommunicationService;

    /**
     * Counts timeouts so far; compared against getRetries in timedOut to decide between
     * re-executing and failing.
     */
    private int _currentRetryCount;

    private boolean _timeBasedProgressReporting;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getRetries() {
        return DEFAULT_RETRIES;
    }

    /**
     * {@inheritDoc} The default priority of the Business Requests is {@link #PRIORITY_NORMAL}.
     */
    @Override
    public int getPriority() {
        return PRIORITY_NORMAL; // 5
    }

    @Override
    public long getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    /**
     * Returns whether this business request has been cancelled.
     * 
     * @return true if the request has been cancelled.
     */
    @Override
    public final boolean isCancelled() {
        return _cancelled;
    }

    /**
     * Returns whether this business request has been finished.
     * 
     * @return true if the request has been finished.
     */
    @Override
    public final boolean isFinished() {
        return _finished;
    }

    /**
     * Returns the name of the business request.
     * 
     * @return Name of the business request.
     */
    protected String getName() {
        return _name;
    }

    /**
     * Creates a business request and sets its name to the simple class name.
     */
    public BusinessRequest() {
        _name = getClass().getSimpleName();
        _currentRetryCount = 0;
        _timeBasedProgressReporting = false;
        _finished = false;
        _cancelled = false;
        _cancellable = false;
        _status = Status.OK_STATUS;
    }

    /**
     * Executes the business request using the <code>PortCommunicationService</code>.
     * 
     * @throws TuriaCommException
     */
    public final void execute(PortCommunicationService portCommunicationService) throws TuriaCommException {
        Assert.isNotNull(portCommunicationService, "PortCommunicationService must not be null"); //$NON-NLS-1$
        _portCommunicationService = portCommunicationService;
        // The timeout is started before initialize, so a slow or blocking initialize still counts
        // toward the timeout.
        TimeoutService.getInstance().start(this);
        initialize();
    }

    /**
     * The initialize method is executed by the service when the business request is to be processed. The initialize will perform the initial business request
     * actions.
     * 
     * @throws TuriaCommException Thrown when business request cannot be initialized.
     */
    protected abstract void initialize() throws TuriaCommException;

    /**
     * Returns whether this business request can be cancelled by the user.
     * 
     * @return true if the request is cancellable.
     */
    public final boolean isCancellable() {
        return _cancellable;
    }

    /**
     * Waits until the business request is finished or cancelled, reporting progress and cancelling the request if the user cancelled the job.
     * 
     * @return the status of the business request, when processing is finished, the method will immediately return the result, otherwise the method will wait
     *         until the business request has finished.
     */
    public IStatus waitUntilProcessed() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(" [%s].waitUntilProcessed: Start waiting (finished=%b, cancelled=%b)", //
                    getName(), _finished, _cancelled));
        }
        try {
            // getExpectedWork also switches on time based progress reporting in the default
            // implementation, so it must run before the loop reads that flag.
            JobService.wantTicks(getExpectedWork());
            // business request must be finished, OR a cancel must have been performed.
            while (!_finished && !_cancelled) {
                JobService.setCancelable(isCancellable());
                // A job cancel is only honoured while the request is cancellable; otherwise the
                // loop keeps waiting until finished.
                if (isCancellable() && JobService.isCancelled()) {
                    cancel();
                } else {
                    try {
                        synchronized (this) {
                            // wait 200 ms, then report work
                            wait(WAIT_FOR_PROGRESS);
                        }
                    } catch (InterruptedException e) {
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace(String.format(" [%s].waitUntilProcessed: INTERRUPTED", getName()), e);
                        }
                    }
                    if (_timeBasedProgressReporting) {
                        // With time based reporting each pass adds 200 units, matching
                        // getExpectedWork being the estimate in ms; for example a 30000 ms timeout
                        // gives 150 passes.
                        reportWork(WAIT_FOR_PROGRESS);
                    }
                    JobService.worked(getAndResetReportedWork());
                    String newSubTaskName = getAndResetSubTaskName();
                    if (newSubTaskName != null) {
                        JobService.setSubTaskName(newSubTaskName);
                    }
                }
            }
        } finally {
            // Runs even if reporting throws, so the ticks requested by wantTicks are always
            // released.
            JobService.finishWantTicks();
        }
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(" [%s].waitUntilProcessed: End waiting (finished=%b, cancelled=%b)", //
                    getName(), _finished, _cancelled));
        }
        return _status;
    }

    /**
     * Returns the work done and resets the internal state.
     * 
     * @return the work done since last call
     */
    private int getAndResetReportedWork() {
        return _workToReport.getAndSet(0);
    }

    /**
     * Returns the last sub-task name and resets the internal state.
     * 
     * @return sub-task name
     */
    private String getAndResetSubTaskName() {
        return _subTaskName.getAndSet(null);
    }

    /**
     * Sets a sub-task name.
     * 
     * @param newSubTaskName sub-task name
     */
    protected final void setSubTaskName(final String newSubTaskName) {
        _subTaskName.set(newSubTaskName);
    }

    /**
     * Reports some work done to the progress monitor, the amount of work will be updated to the monitor by the {@link #waitUntilProcessed()} method.
     * 
     * @param worked Amount of work to be reported.
     */
    protected final void reportWork(int worked) {
        _workToReport.addAndGet(worked);
    }

    @Override
    public final void updateResponse(RPCResponse rpcResponse) throws TuriaCommException {
        // if responseStatus is OK then no update of delegated request.
        if (rpcResponse.getStatus().getSeverity() == IStatus.ERROR) {
            _status = rpcResponse.getStatus();
        }
        doUpdateResponse(rpcResponse);
    }

    /**
     * Method to be implemented by subclasses when interested in a <code>Response</code>
     * 
     * @param rpcResponse
     * @throws TuriaCommException
     */
    protected void doUpdateResponse(RPCResponse rpcResponse) throws TuriaCommException {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(" [%s].doUpdateResponse: not overridden", getName()));
        }
    }

    /**
     * Gives the expected work work that this business request will do. The real number of work units may differ but this is used firstly to know if progress
     * monitoring is needed and secondly to set a reasonable timeout. The implementation in {@link BusinessRequest} sets {@link #_timeBasedProgressReporting} to
     * {@code true} & returns the estimated time in milliseconds.
     * 
     * @return units of work that this business request will do, at most {@link Integer#MAX_VALUE}
     */
    protected int getExpectedWork() {
        _timeBasedProgressReporting = true;
        int expectedWork = Integer.MAX_VALUE;
        // Caps the long estimate to int; an estimate of Integer.MAX_VALUE or more yields
        // Integer.MAX_VALUE, avoiding a negative cast.
        if (getEstimatedTime() < expectedWork) {
            expectedWork = (int) getEstimatedTime();
        }
        return expectedWork;
    }

    /**
     * Gives the expected time in milliseconds that this business request will need to finish. This is used to set a reasonable timeout. Factors that the timeout
     * might consider: the length of a base time, "overhead" time, the amount of data, the baudrate, ... The default implementation returns {@link #getTimeout()}
     * 
     * @return expected time in milliseconds to finish all RPC requests
     */
    protected long getEstimatedTime() {
        return getTimeout();
    }

    /**
     * Sets this business request as cancellable or not.
     * 
     * @param cancellable true if can be canceled by the user.
     */
    public final void setCancellable(boolean cancellable) {
        _cancellable = cancellable;
    }

    /**
     * Cancels the Business Request and calls {@link #doCancel()}, which should be overridden in sub-classed.
     */
    @Override
    public final void cancel() {
        // Guards against repeated cancel; the status is set and the timeout stopped before the
        // flag flips and doCancel runs.
        if (!isCancelled()) {
            _status = Status.CANCEL_STATUS;
            TimeoutService.getInstance().stop(this);
            _cancelled = true;
            doCancel();
            removeCancelledOrFinishedRequests();
        }
    }

    /**
     * Forward to port-communication service - should release the ports ( = return to the resource pool).
     */
    private void removeCancelledOrFinishedRequests() {
        _portCommunicationService.removeCancelledRequests();
    }

    /**
     * Cancels the request. Should be overridden by subclasses.
     * 
     */
    protected void doCancel() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(" [%s].doCancel: not overridden", getName()));
        }
    }

    /**
     * Calls {@link #doFinish()}, which should be overridden in sub-classed.
     */
    @Override
    public final void finish() {
        // Idempotent: a second finish does nothing, so doFinish and the service cleanup run once
        // until resetFinish. Finished is set after doFinish, so a waiter sees what doFinish did.
        if (!isFinished()) {
            TimeoutService.getInstance().stop(this);
            doFinish();
            _finished = true;
            removeCancelledOrFinishedRequests();
        }
    }

    /**
     * Finishes the request: should be overridden by subclasses.
     * 
     */
    protected void doFinish() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(" [%s].doFinish: not overridden", getName()));
        }
    }

    /**
     * Clears the finished flag so finish can take effect again, for example after a re-execute.
     */
    protected final void resetFinish() {
        _finished = false;
    }

    /**
     * This will be called by the business request service if the time of the request has exceeded, unless a response has been recieved and processed before the
     * method runs.
     */
    @Override
    public final synchronized void timedOut() {
        // True only while the request is neither finished nor cancelled, so a request that is
        // already finished or cancelled skips the timeout handling.
        if (!isFinished() && !isCancelled()) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(String.format(" [%s].timedOut: Business request timed out.", getName()));
            }
            TimeoutService.getInstance().stop(this);
            // The service cleanup runs both before and after doTimedOut, so requests affected by
            // the subclass handling are also removed.
            removeCancelledOrFinishedRequests();
            doTimedOut();
            removeCancelledOrFinishedRequests();
            // The counter is incremented before comparing; with the default of 0 retries the first
            // timeout goes straight to failDueToTimeout.
            if (++_currentRetryCount <= getRetries()) {
                try {
                    execute(_portCommunicationService);
                } catch (TuriaCommException e) {
                    ExceptionHandlerService.getInstance().handleException(e);
                    // A failed re-execute ends the request through finish, keeping any status
                    // already set.
                    finish();
                }
            } else {
                failDueToTimeout();
            }
        }
    }

    /**
     * Called when the request times out. Use the opportunity to clean up.
     */
    protected void doTimedOut() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(" [%s].doTimedOut: not overridden", getName()));
        }
    }

    /**
     * Sets the {@link #_status} to an error status that use the message resource bundle from the plug-in identified by {@code providerPluginId} and
     * {@code businessMessageId} as the status message. Also the request will be finished by a call to {@link #finish()}.
     * <p>
     * I18N: Use this method if you know, that you have a non-localized message id yet; otherwise use {@link #fail(BasePlugin, Key)}
     * 
     * @param providerPlugin
     * @param fullMessageId
     */
    protected final void fail(BasePlugin providerPlugin, String fullMessageId) {
        Key messageKey = providerPlugin.getI18NKeyFactory().createKey(fullMessageId);
        fail(providerPlugin, messageKey);
    }

    /**
     * Sets the {@link #_status} to an error status that use the message resource bundle from the plug-in identified by {@code providerPluginId} and
     * {@code businessMessageId} as the status message. Also the request will be finished by a call to {@link #finish()}.
     * 
     * @param providerPlugin
     * @param messageKey
     */
    protected final void fail(BasePlugin providerPlugin, Key messageKey) {
        // I18N: toDefaultLanguage is used because the message will be treated by i18n-frameweork -> error messages will be translated automatically.
        if ((_status == null) || (_status.getSeverity() != IStatus.ERROR)) {
            setStatus(new Status(IStatus.ERROR, providerPlugin.getBundle().getSymbolicName(), CommunicationPlugin.getDefault().getI18NTextFactory()
                    .createResolvable(messageKey).toDefaultLanguage()));
        }
        finish();
    }

    /**
     * Sets the {@link #_status} to an error status that use the message resource-bundle from the plug-in identified by {@code providerPluginId} and the
     * {@code businessMessageId} as the status message. Also the request will be finished by a call to {@link #finish()}.
     * <p>
     * I18N: Use this method if you know, that you have a non-localized message id yet; otherwise use {@link #fail(BasePlugin, Key, Throwable)}
     * 
     * @param providerPlugin
     * @param fullMessageId
     * @param throwable the exception that caused the error
     */
    protected final void fail(BasePlugin providerPlugin, String fullMessageId, Throwable throwable) {
        Key messageKey = providerPlugin.getI18NKeyFactory().createKey(fullMessageId);
        fail(providerPlugin, messageKey, throwable);
    }

    /**
     * Fails the request with a timed-out error status and finishes it.
     */
    protected final void failDueToTimeout() {
        fail(CommunicationPlugin.getDefault(), CommunicationResourceKeys.EXC_BR_TIMED_OUT, //
                new TimedoutException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(CommunicationResourceKeys.EXC_BR_TIMED_OUT)));
    }

    /**
     * Sets the {@link #_status} to an error status that use the message resource-bundle from the plug-in identified by {@code providerPluginId} and the
     * {@code businessMessageId} as the status message. Also the request will be finished by a call to {@link #finish()}.
     * 
     * @param providerPlugin
     * @param messageKey
     * @param throwable the exception that caused the error
     */
    protected final void fail(BasePlugin providerPlugin, Key messageKey, Throwable throwable) {
        // i18n: toDefaultLanguage is necessary because errors will be treated automatically by i18n framework and translated if necessary.
        if (_status == null || _status.getSeverity() != IStatus.ERROR) {
            setStatus(new Status(IStatus.ERROR, providerPlugin.getBundle().getSymbolicName(), CommunicationPlugin.getDefault().getI18NTextFactory()
                    .createResolvable(messageKey).toDefaultLanguage(), throwable));
        }
        finish();
    }

    /**
     * Gets the {@link PortCommunicationService}.
     * 
     * @return the {@link PortCommunicationService} that can be used by the {@link BusinessRequest}.
     */
    public final PortCommunicationService getPortCommunicationService() {
        return _portCommunicationService;
    }

    /**
     * Gets the status of the {@link BusinessRequest}.
     * 
     * @return status of the {@link BusinessRequest}.
     */
    public final IStatus getStatus() {
        return _status;
    }

    /**
     * Sets the status of the {@link BusinessRequest}.
     * 
     * @param status status of the {@link BusinessRequest} that must be set.
     */
    public final void setStatus(IStatus status) {
        _status = status;
    }

    /**
     * Any RPC-level timeout fails the whole business request.
     */
    public void processTimedOutRequest(@SuppressWarnings("unused") RPCRequest timedOutRpcRequest) throws TuriaCommException {
        failDueToTimeout();
    }

    /**
     * Sets the name of the {@link BusinessRequest}.
     * 
     * @param name New name
     */
    protected void setName(String name) {
        _name = name;
    }

}
