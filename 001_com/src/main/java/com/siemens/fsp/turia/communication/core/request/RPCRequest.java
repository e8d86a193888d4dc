package com.siemens.fsp.turia.communication.core.request;

import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Abstract class that represents an RPC-Request. Such Requests may be processed by the CommunocationService.
 * 
 * @see ProtocolPlugin
 * 
 */
public abstract class RPCRequest implements Request {

    /**
     * The default number of retries for a request that timed out
     * 
     * @see Request#getRetries()
     */
    public static final int DEFAULT_RETRIES = 2;

    /**
     * The default timeout in milliseconds
     * 
     * @see Request#getTimeout()
     */
    public static final long DEFAULT_TIMEOUT = 20000;

    /**
     * The default number of responses that are expected
     */
    public static final int DEFAULT_EXPECTED_RESPONSE_COUNT = 1;

    /**
     * Required and checked by both constructors; cancel state and responses are delegated to it.
     */
    private BusinessRequest _parentRequest;

    private String _raw;

    private boolean _cancelled; // NOSONAR

    private boolean _finished; // NOSONAR

    private int _retries;

    private long _timeout;

    private int _expectedResponseCount;

    /* the listeners - allows concurrent access */
    private volatile List<RequestProcessingEventListener> _stateListeners;

    private int _id;

    /**
     * CTOR
     * 
     * @param parentRequest
     */
    protected RPCRequest(BusinessRequest parentRequest) {
        _raw = null;
        _cancelled = false;
        _finished = false;
        // Set to -1 first and then replaced by nextID, so this constructor always draws a shared
        // id.
        _id = -1;
        _retries = DEFAULT_RETRIES;
        _timeout = DEFAULT_TIMEOUT;
        _expectedResponseCount = DEFAULT_EXPECTED_RESPONSE_COUNT;
        Assert.isNotNull(parentRequest, "parentRequest must not be null");
        _parentRequest = parentRequest;
        // Consumes an id from the shared IDProvider counter; ids wrap, so they are unique only
        // within a short window.
        nextID();
    }

    /**
     * CTOR
     * 
     * @param parentRequest
     * @param id
     */
    protected RPCRequest(BusinessRequest parentRequest, int id) {
        _raw = null;
        _cancelled = false;
        _finished = false;
        _retries = DEFAULT_RETRIES;
        _timeout = DEFAULT_TIMEOUT;
        _expectedResponseCount = DEFAULT_EXPECTED_RESPONSE_COUNT;
        Assert.isNotNull(parentRequest, "parentRequest must not be null");
        _parentRequest = parentRequest;
        // This constructor takes the caller's id and does not touch the shared counter.
        setID(id);
    }

    /**
     * Returns the raw data of the request.
     * 
     * @return Raw data of request.
     */
    public String getRaw() {
        return _raw;
    }

    /**
     * Sets the raw data of request
     * 
     * @param raw Set raw data
     */
    public void setRaw(String raw) {
        _raw = raw;
    }

    /**
     * Sets the number of retries.
     * 
     * @param retries Number of retries
     */
    public void setRetries(int retries) {
        _retries = retries;
    }

    /**
     * Sets the timeout.
     * 
     * @param timeout Timeout
     */
    public void setTimeout(long timeout) {
        _timeout = timeout;
    }

    /**
     * Sets expected response count.
     * 
     * @param expectedResponseCount Expected response count
     */
    public void setExpectedResponseCount(int expectedResponseCount) {
        _expectedResponseCount = expectedResponseCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getRetries() {
        return _retries;
    }

    /**
     * {@inheritDoc} The default priority of the RPC-Requests is {@link #PRIORITY_NORMAL}.
     */
    @Override
    public int getPriority() {
        return PRIORITY_NORMAL; // 5
    }

    @Override
    public long getTimeout() {
        return _timeout;
    }

    @Override
    public void cancel() {
        // Only sets the flag; the parent business request is not cancelled.
        _cancelled = true;
    }

    /**
     * Returns the parent business request.
     * 
     * @return The {@link BusinessRequest} this RPC-Request belongs to.
     */
    public BusinessRequest getParentRequest() {
        return _parentRequest;
    }

    @Override
    public void updateResponse(RPCResponse rpcResponse) throws TuriaCommException {
        // All responses go to the parent, where an error status may replace the parent's status.
        getParentRequest().updateResponse(rpcResponse);
    }

    /**
     * Returns the method name as string.
     * 
     * @return Method name.
     */
    public abstract String getMethodName();

    /**
     * Return RPC parameter as map.
     * 
     * @return RPC parameter.
     */
    public abstract Map<String, Object> getParameters();

    /**
     * Returns the expected response count
     * 
     * @return the expected response count
     */
    public int getExpectedResponseCount() {
        return _expectedResponseCount;
    }

    @Override
    public boolean isCancelled() {
        // a request counts as cancelled as well when its parent request is cancelled
        if (_cancelled == true || getParentRequest().isCancelled()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFinished() {
        return _finished;
    }

    @Override
    public void finish() {
        _finished = true;
    }

    @Override
    public void timedOut() throws TuriaCommException {
        // do nothing - all is up to the implementer
    }

    /**
     * This could be overridden by sub-classes if the RPC-Request may handle response-shifts. Default implementation assumes false but by some sub-classes we know
     * there would be never response-shifts or the ones that could occur are non-worth to count.
     * 
     * @return True if RPC-Request requests the resetting of the response-counter for the current request before a retry would occur.
     */
    public boolean shouldResetResponseCounterBeforeRetry() {
        return false;
    }

    /**
     * Adds the given {@link RequestProcessingEventListener} to this {@link RPCRequest}.
     *
     * @param listener must not be {@code null} & must not be already registered
     * @return {@code true} when the listener has been added successfully
     */
    public boolean addProcessingStateListener(RequestProcessingEventListener listener) {
        Assert.isNotNull(listener, "Cannot register a null listener");
        // *Always* add listeners to the end of the list as thats what most implementations expect..
        if (!getStateListeners().contains(listener)) {
            return getStateListeners().add(listener);
        } else {
            return false;
        }
    }

    /**
     * Removes the given {@link RequestProcessingEventListener} from this {@link RPCRequest}
     *
     * @param listener must not be {@code null}
     * @return {@code true} when the listener has been removed successfully
     */
    public boolean removeProcessingStateListener(RequestProcessingEventListener listener) {
        Assert.isNotNull(listener, "Cannot unregister a null listener");
        return getStateListeners().remove(listener);
    }

    /**
     * @return Returns all attached state-change-listeners for this {@link RPCRequest}
     */
    protected final Collection<RequestProcessingEventListener> getStateListeners() {
        // Double-checked lazy creation; the field is volatile, which makes the unsynchronized
        // first read see a fully built list.
        if (_stateListeners == null) { // avoid using mutexes by default
            synchronized (this) {
                if (_stateListeners == null) {
                    _stateListeners = Collections.synchronizedList(new LinkedList<>());
                }
            }
        }
        return _stateListeners;
    }

    /**
     * Returns the ID of an RPC-Request.
     * 
     * @return the ID of the RPC-Request or -1 when no ID could be determent.
     */
    public int getID() {
        return _id;
    }

    /**
     * Sets the ID of the RPC-Request.
     * 
     * @param id ID of RPC-Request
     */
    protected void setID(int id) {
        _id = id;
    }

    /**
     * Creates a new ID for the RPC request
     */
    public void nextID() {
        // Replaces the current id, so a response still carrying the old id no longer matches this
        // request.
        setID(IDProvider.INSTANCE.nextId());
    }
}
