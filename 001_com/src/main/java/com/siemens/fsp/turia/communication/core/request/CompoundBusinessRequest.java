package com.siemens.fsp.turia.communication.core.request;

import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.LinkedList;
import java.util.Queue;

import org.eclipse.core.runtime.IStatus;

/**
 * Abstract class for compound business requests. Compound business requests are queues of business requests.
 * 
 */
public abstract class CompoundBusinessRequest extends BusinessRequest {

    /**
     * Child requests still waiting to run; doCancel cancels every one left here.
     */
    private Queue<BusinessRequest> _queue;

    private BusinessRequest _currentBussinesRequest;

    /**
     * Creates compound business requests with empty queue.
     */
    public CompoundBusinessRequest() {
        super();
        _queue = new LinkedList<BusinessRequest>();
        _currentBussinesRequest = null;
    }

    /**
     * Returns the business request that currently is processed.
     * 
     * @return Business request that currently is processed.
     */
    protected final BusinessRequest getCurrentBusinessRequest() {
        return _currentBussinesRequest;
    }

    /**
     * The method business-request-failed is called whenever a business requests is not processed correctly.
     * 
     * @param failedBusinessRequest The failed business request.
     * @param exception The exception showing the reason for the failure.
     */
    protected abstract void businessRequestFailed(BusinessRequest failedBusinessRequest, TuriaCommException exception);

    /**
     * The method business-request-cancelled is called whenever a business request is cancelled.
     * 
     * @param cancelledBusinessRequest The cancelled business request.
     */
    protected abstract void businessRequestCancelled(BusinessRequest cancelledBusinessRequest);

    /**
     * The method business-request-finished is called whenever a business request has successfully finished.
     * 
     * @param finishedBusinessRequest The finished business request.
     */
    protected abstract void businessRequestFinished(BusinessRequest finishedBusinessRequest);

    /**
     * Adds a business request to the queue.
     * 
     * @param businessRequest Business request to be added to the queue.
     */
    protected final void addBusinessRequest(BusinessRequest businessRequest) {
        if (businessRequest != null) {
            _queue.add(businessRequest);
        }
    }

    /**
     * Returns true when compound-business-request is not finished and not cancelled and the queue is not empty.
     * 
     * @return True when process still runs.
     */
    private boolean run() {
        boolean result = false;
        if (!(isFinished() || isCancelled())) {
            // An empty queue ends processing even though the compound request itself is not
            // finished.
            if (!_queue.isEmpty()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Processes all business requests in the queue. When any of them failes the business-requests-failed method will be called with the failed request as
     * parameter.
     * 
     * @see com.siemens.fsp.turia.communication.core.request.BusinessRequest#initialize()
     */
    @Override
    protected final void initialize() {
        // doInitialize should initialize the non compound part of the request and prepare things
        doInitialize();
        while (run()) {
            // Removed before execution, so a cancel during execution handles it as the current
            // request rather than from the queue.
            _currentBussinesRequest = _queue.poll();
            try {
                _currentBussinesRequest.execute(getPortCommunicationService());
            } catch (TuriaCommException exception) {
                businessRequestFailed(_currentBussinesRequest, exception);
                // A child that fails to start is reported and skipped; the remaining children
                // still run.
                continue;
            }
            // Children run strictly one after another: the next is only taken once this one is
            // finished or cancelled.
            _currentBussinesRequest.waitUntilProcessed();
            // Only called for a child that has finished and was neither cancelled nor failed.
            if (_currentBussinesRequest.isFinished() && !_currentBussinesRequest.isCancelled()
                    && _currentBussinesRequest.getStatus().getSeverity() != IStatus.ERROR) {
                businessRequestFinished(_currentBussinesRequest);
            }
        }
    }

    /**
     * Initializes the non compound parts and prepares the Compound business request.
     */
    protected abstract void doInitialize();

    /**
     * Cancels the business requests that are in the queue. The business-requests-cancelled method is called for each canceled business request.
     * 
     * @see com.siemens.fsp.turia.communication.core.request.BusinessRequest#doCancel()
     */
    @Override
    protected final void doCancel() {
        if (_currentBussinesRequest != null) {
            // A child that already finished is not cancelled or reported as cancelled.
            if (!_currentBussinesRequest.isFinished()) {
                _currentBussinesRequest.cancel();
                businessRequestCancelled(_currentBussinesRequest);
            }
        }
        for (BusinessRequest businessRequest : _queue) {
            businessRequest.cancel();
            businessRequestCancelled(businessRequest);
        }
    }
}
