package com.siemens.fsp.turia.communication.core.request.internal;

import com.siemens.fsp.turia.communication.core.impl.ServiceManagement;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.core.request.Request;
import com.siemens.fsp.turia.communication.core.request.RequestProcessingEventListener;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Internal Request, that is used to enrich a request with internal data.
 * 
 */
public class InternalRequest extends RPCRequest implements
        Comparable<Request> {

    private final static Log LOGGER = LogFactory.getLog(
            CommunicationPlugin.getDefault(), InternalRequest.class);

    private static final int INTERNAL_REQUEST_ID = -99;

    /*
     * Wrapped request
     */
    private final RPCRequest _request;

    /*
     * Current retry count
     */
    private int _currentRetryCount = 0;

    /*
     * Current response count
     */
    private int _currentResponseCount = 0;

    /*
     * Initial priority calculated from the request's priority and the 
     * parent request's priority product
     */
    private int _priority = 0;

    /*
     * Parent request multiplier factor 
     */
    private static final int PARENT_REQUEST_MULTIPLIER = 10;
    
    /**
     * Creates a new internal request by wrapping an {@link RPCRequest}.
     * 
     * @param request
     *            RPC request
     */
    public InternalRequest(RPCRequest request) {

        // The wrapper carries a fixed placeholder ID; getID() is overridden to return the wrapped
        // request's ID, so this value is not what callers see.
        super(request.getParentRequest(), INTERNAL_REQUEST_ID);
        _request = request;
        // Retries are read through the override, so the budget comes from the wrapped request;
        // each timeout consumes one until the counter goes negative.
        _currentRetryCount = getRetries();
                
        /*
         * Priority formula:
         *      requestPriority + (PARENT_REQUEST_MULTIPLIER * parentRequestPriority) 
         */
        this._priority = request.getPriority() + 
                (PARENT_REQUEST_MULTIPLIER * request.getParentRequest().getPriority()); 
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.communication.core.request.Request#getRetries()
     */
    @Override
    public int getRetries() {

        return _request.getRetries();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.communication.core.request.Request#getPriority()
     */
    @Override
    public int getPriority() {

        return this._priority;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.communication.core.request.Request#getTimeout()
     */
    @Override
    public long getTimeout() {

        return _request.getTimeout();
    }

    /**
     * Finishes the internal request.
     * Also finishes the underlying request.
     */
    public void finish() {
        super.finish();
        _request.finish();
    }

    /**
     * Cancels the request.
     * Also cancels the underlying request.
     */
    @Override
    public void cancel() {

        super.cancel();

        _request.cancel();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.communication.core.request.Request#getParentRequest()
     */
    @Override
    public BusinessRequest getParentRequest() {

        return _request.getParentRequest();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.turia.communication.core.request.RPCRequest#updateResponse(com.siemens.fsp.turia.communication.core.request.RPCResponse
     * )
     */
    @Override
    public void updateResponse(RPCResponse response) throws TuriaCommException {

        // Response numbers start at 1 and rise with each response; a retry may reset the counter
        // to 0 so numbering restarts.
        response.setResponseNumber(++_currentResponseCount);

        _request.updateResponse(response);

        // if the expected amount of response have been received, the request
        // is finished
        if (_currentResponseCount >= getExpectedResponseCount()) {

            _request.finish();
        }
    }

    /**
     * Gets the number of retries still left.
     * @return current retry count
     */
    public int getCurrentRetryCount() {

        return this._currentRetryCount;
    }

    /**
     * Gets the number of responses received so far.
     * @return current response count
     */
    public int getCurrentResponseCount() {

        return this._currentResponseCount;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.turia.communication.core.request.RPCRequest#getID()
     */
    @Override
    public int getID() {

        return _request.getID();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#nextID()
     */
    @Override
    public void nextID() {

        _request.nextID();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.turia.communication.core.request.RPCRequest#getMethodName
     * ()
     */
    @Override
    public String getMethodName() {

        return _request.getMethodName();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.turia.communication.core.request.RPCRequest#getParameters
     * ()
     */
    @Override
    public Map<String, Object> getParameters() {

        return _request.getParameters();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.communication.core.timeout.Timeoutable#timedOut()
     */
    @Override
    public synchronized void timedOut() throws TuriaCommException {

        // if this request has already been cancelled or finished, do nothing
        if (!isCancelled() && !isFinished()) {

            // Request has timed out
            // Notify the wrapped request
            _request.timedOut();

            // Check state of this request
            // If it has been finished or cancelled, leave it untouched
            if (!isCancelled() && !isFinished()) {

                if (LOGGER.isDebugEnabled()) {

                    LOGGER.debug(String.format(
                            ".timedOut: request timed out: raw=%s, id=%d",
                            this.getRaw(), this.getID()));
                }

                // The request is removed from the response handler before it is resent or
                // finished, so a late answer cannot be matched to a request that has moved on.
                final ServiceManagement service = (ServiceManagement) getParentRequest()
                        .getPortCommunicationService();
                service.getResponseHandler().removeRequest(this);

                // Decrement first, then test: with getRetries() of 2 the request is resent twice
                // and the third timeout ends it, since the counter reaches -1.
                if (--_currentRetryCount >= 0) {

                    // Retry this request -
                    // If reponse counter reset flag is set - reset response counter
                    if (_request.shouldResetResponseCounterBeforeRetry()) {

                        // Only when the wrapped request asks for it; otherwise responses from
                        // earlier attempts still count toward the expected total.
                        _currentResponseCount = 0;
                    }

                    // Increase priority of this request
                    increasePriority();

                    // Increase ID counter before sending again
                    nextID();

                    // Priority and ID are changed before re-queueing, so the queue sees the raised
                    // priority and replies to the old ID no longer match.
                    service.getRequestProvider().addRequest(this);

                    if (LOGGER.isDebugEnabled()) {

                        LOGGER.debug(String
                                .format(".timedOut: request restarted with new id=%d: raw=%s",
                                        this.getID(), this.getRaw()));
                    }

                } else {

                    // Retries are over
                    // Notify that this request has timed out
                    getParentRequest().processTimedOutRequest(getRequest());

                    // This request is finished before cancelled requests are purged, so it counts
                    // as done when the service cleans up.
                    finish();

                    // Remove cancelled requests
                    getParentRequest().getPortCommunicationService()
                            .removeCancelledRequests();
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.turia.communication.core.request.Request#getRaw()
     */
    @Override
    public String getRaw() {

        return _request.getRaw();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.turia.communication.core.request.Request#setRaw(java.lang
     * .String)
     */
    @Override
    public void setRaw(String raw) {

        _request.setRaw(raw);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.communication.core.request.Request#getExpectedResponseCount()
     */
    @Override
    public int getExpectedResponseCount() {

        return _request.getExpectedResponseCount();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.communication.core.request.Request#isCancelled()
     */
    @Override
    public boolean isCancelled() {

        // A request counts as cancelled when either it or its parent business request is
        // cancelled, so cancelling the parent stops all its children.
        if (_request.isCancelled() || getParentRequest().isCancelled()) {

            return true;

        } else {

            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.communication.core.request.Request#isFinished()
     */
    @Override
    public boolean isFinished() {

        if (_request.isFinished() || getParentRequest().isFinished()) {

            return true;

        } else {

            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(Request otherRequest) {

        // Plain subtraction orders lower priorities first; it relies on priorities staying far
        // from int limits to avoid overflow.
        return this.getPriority() - otherRequest.getPriority();
    }

    /**
     * Increase priority of this request
     */
    public void increasePriority() {

        ++this._priority;
    }

    /**
     * Gets the wrapped up request.
     * @return wrapped up request
     */
    public RPCRequest getRequest() {
        return this._request; 
    }

    /**
     * Notifies the state listeners that the RPC request has been queued for processing.
     */
    public void notifyQueued() {
        // The listeners are copied first so a listener that adds or removes listeners during the
        // callback does not disturb this loop.
        Collection<RequestProcessingEventListener> stateListenersCopy = new ArrayList<RequestProcessingEventListener>(getStateListeners());
        for(Iterator iterator = stateListenersCopy.iterator(); iterator.hasNext();) {
            RequestProcessingEventListener stateListener = (RequestProcessingEventListener) iterator.next();
            stateListener.requestProcessingEvent(RequestProcessingEventListener.RequestProcessingEvent.QUEUED);
        }
    }
    
    /**
     * Notifies the state listeners that the RPC request has been sent successfully.
     */
    public void notifySent() {
        Collection<RequestProcessingEventListener> stateListenersCopy = new ArrayList<RequestProcessingEventListener>(getStateListeners());
        for(Iterator iterator = stateListenersCopy.iterator(); iterator.hasNext();) {
            RequestProcessingEventListener stateListener = (RequestProcessingEventListener) iterator.next();
            stateListener.requestProcessingEvent(RequestProcessingEventListener.RequestProcessingEvent.SENT);
        }
    }

    /**
     * Notifies the state listeners that the RPC request was not sent successfully.
     */
    public void notifySentFailed() {
        Collection<RequestProcessingEventListener> stateListenersCopy = new ArrayList<RequestProcessingEventListener>(getStateListeners());
        for(Iterator iterator = stateListenersCopy.iterator(); iterator.hasNext();) {
            RequestProcessingEventListener stateListener = (RequestProcessingEventListener) iterator.next();
            stateListener.requestProcessingEvent(RequestProcessingEventListener.RequestProcessingEvent.SENT_FAILED);
        }
    }
}
