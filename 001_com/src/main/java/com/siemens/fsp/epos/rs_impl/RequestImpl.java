package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

/**
 * Abstract base class implementation of all Requests. <p>Synchronization<br> because there is always a reference
 * from the Quicklet side, and a reference from the RequestServer side there is no need for a thread save
 * implementation.<br> only setTriggered and markMultiHost are synchronized.
 * </p>
 * 
 */
abstract class RequestImpl implements Request, Encodable, ParameterVerificator {
    
    private EposObjectId requestId;
    private int creatingHostId;
    private boolean longExecution;
    private CompletionState completionState;
    private MessageText completionText;
    private RequestGateImpl requestGate;
    private RequestServicePortImpl requestServicePort;
    private DelayedExecution delayedExecution;
    private boolean triggered;
    private boolean multiHost;
    private boolean discardRequestInNextChceck;
    /**
     * One scheduling scope, created when the class loads and shared by all requests. Every timer
     * task that startTimer creates runs in it.
     */
    private static SynchronizedScope requestServerTimerScope = Kernel.getTaskScheduler().newScope("RequestServerTimer",
            TaskType.SHORT);
    private boolean truncated;
    private long invocationTimeStamp;
    private Object requesterContext;
    
    // tags for encoding and decoding of the parameter and result specific params
    private final static int TAG_REQUESTID = 0; // abstract class public takes care
    private final static int TAG_CREATINGHOST = 1; // of wrapping / unwrapping of the
    private final static int TAG_LONGEX = 2; // parameter structure
    private final static int TAG_COMP_STATE = 3;
    private final static int TAG_COMP_TEXT = 4;
    private final static int TAG_TRUNCATED = 5;
    
    /**
     * Constructor.
     * @param requestId the EposObjectId of the request
     * @param creatingHostId the id of the creating host
     */
    RequestImpl(EposObjectId requestId, int creatingHostId) {
        this.requestId = requestId;
        this.creatingHostId = creatingHostId;
        // A new request starts as RUNNING. encode omits RUNNING, so this starting value must match
        // the default that decoding assumes.
        this.completionState = CompletionState.RUNNING;
        this.requestGate = null;
        this.requestServicePort = null;
        this.multiHost = false;
        discardRequestInNextChceck = false;
    }
    
    /**
     * Empty Constructor for decoding
     */
    RequestImpl() {
        // This is a placeholder id, replaced only if the buffer holds TAG_REQUESTID.
        // completionState starts as RUNNING because encode never writes that state.
        requestId = TypeLibrary.createEposObjectId(0, 0);
        completionState = CompletionState.RUNNING;
        discardRequestInNextChceck = false;
    }
    
    /**
     * get the request EposObjectId.
     * @return the request EposObjectId.
     */
    @Override
    public EposObjectId getRequestId() {
        return requestId;
    }
    
    /**
     * get the creating host id.
     * @return the host id.
     */
    @Override
    public int getCreatingHostId() {
        return creatingHostId;
    }
    
    /**
     * check, if long execution.
     * @return true, if long execution
     */
    @Override
    public boolean isLongExecution() {
        return longExecution;
    }
    
    /**
     * set long execution.
     * @param longExecution set long execution
     */
    public void setLongExecution(boolean longExecution) {
        this.longExecution = longExecution;
    }
    
    /**
     * get the completion state.
     * @return the completion state
     */
    @Override
    public CompletionState getCompletionState() {
        return completionState;
    }
    
    /**
     * set the completion state.
     * @param completionState the completion state to set
     */
    void setCompletionState(CompletionState completionState) {
        this.completionState = completionState;
    }
    
    /**
     * get the completion text.
     * @return the completion text
     */
    @Override
    public MessageText getCompletionText() {
        return completionText;
    }
    
    /**
     * set the completion text.
     * @param completionText the completion text to set
     */
    void setCompletionText(MessageText completionText) {
        this.completionText = completionText;
    }
    
    /**
     * set the RequestGate reference.
     * @param requestGate the reference to the RequestGate
     */
    void setRequestGateReference(RequestGateImpl requestGate) {
        this.requestGate = requestGate;
    }
    
    /**
     * get the RequestGateImpl reference.
     * @return the RequestGateImpl reference
     */
    RequestGateImpl getRequestGateReference() {
        return requestGate;
    }
    
    /**
     * adopt the result of another request; does nothing by default.
     * @param res the request to take the result from
     */
    public void adoptResult(RequestImpl res) {
        // will be implemented by subclasses!
    };
    
    /**
     * adopt the response of a host; does nothing by default.
     */
    public void adoptResponse() {
        // will be implemented by subclasses!
    }
    
    /**
     * is cashable.
     * @return true if it is a cashable request
     */
    public abstract boolean isCashable();
    
    /**
     * equals cash object.
     * @param obj the object to check
     * @return true, if equals
     */
    public boolean equalsCashObject(Object obj) {
        // will be implemented by subclasses!
        return true;
    }
    
    /**
     * check if two requests are equal.
     * @param obj the object to check
     * @return true, if equals.
     */
    public boolean equals(Object obj) {
        // Only the request id, host id, long execution flag, completion state, completion text and
        // truncated flag are compared. Gate and port references, triggered, multiHost, the
        // timestamp and the requester context are ignored, so a decoded copy equals its source.
        // The completion state is compared by its string form.
        if (obj instanceof RequestImpl) {
            RequestImpl other = (RequestImpl) obj;
            return Util.compare(requestId, other.requestId) && (creatingHostId == other.creatingHostId)
                    && (longExecution == other.longExecution)
                    && completionState.toString().equals(other.completionState.toString())
                    && Util.compare(completionText, other.completionText) && truncated == other.truncated;
        }
        return false;
    }
    
    /**
     * hash code.
     */
    @Override
    public int hashCode() {
        // The hash uses the same fields as equals, so equal requests hash alike. The completion
        // state is hashed via toInt.
        int result = 23;
        result = HashCodeUtil.hash(result, requestId);
        result = HashCodeUtil.hash(result, creatingHostId);
        result = HashCodeUtil.hash(result, longExecution);
        result = HashCodeUtil.hash(result, completionState.toInt());
        result = HashCodeUtil.hash(result, completionText);
        result = HashCodeUtil.hash(result, truncated);
        return result;
    }
    
    /**
     * has element type responsibility.
     * @return true, if they have element type responsibility
     */
    public abstract boolean hasElementTypeResponsibility();
    
    /**
     * create a string representation of the request specific fields, used by toString of inherited requests.
     * @param detailed is detailled or not
     * @param breakString the separation string
     * @return the request fields as a string
     */
    public String requestFieldsToString(boolean detailed, String breakString) {
        StringBuffer returnMessage = new StringBuffer();
        
        returnMessage.append(breakString);
        returnMessage.append("LongExecution: " + longExecution);
        
        return returnMessage.toString();
    }
    
    /**
     * create a string representation of the result specific fields, used by toString of inherited requests.
     * @param detailed is detailled or not
     * @param breakString the separation string
     * @return the result fields as a string
     */
    public String resultFieldsToString(boolean detailed, String breakString) {
        StringBuffer returnMessage = new StringBuffer();
        
        returnMessage.append(breakString);
        // completionState can be null here, so it is checked before toString is called.
        returnMessage.append("CompletionState: " + ((completionState == null) ? "null" : completionState.toString()));
        
        returnMessage.append(breakString);
        returnMessage.append("CompletionText: " + completionText);
        
        returnMessage.append(breakString);
        returnMessage.append("Truncated: " + truncated);
        
        return returnMessage.toString();
    }
    
    /**
     * create a string representation of the object.
     * @return the object as a string
     */
    @Override
    public String toString() {
        
        boolean detailed = false;
        String breakString = ",  ";
        
        StringBuffer returnMessage = new StringBuffer();
        
        returnMessage.append(requestFieldsToString(detailed, breakString));
        
        returnMessage.append(resultFieldsToString(detailed, breakString));
        
        return returnMessage.toString();
    }
    
    /**
     * encode the request to the given buffer.
     * @param buffer the buffer to put the data in
     * @throws EncodeDataException when trying to encode not encodable data.
     */
    public void encode(EncodeData buffer) throws EncodeDataException {
        // Only values that differ from the decoding defaults are written: a non-null id, a host id
        // other than 0, true flags, a state other than RUNNING and non-null text. A field left out
        // is restored to its default by decode.
        if (requestId != null) {
            buffer.beginConstruct(TAG_REQUESTID);
            requestId.encode(buffer);
            buffer.endConstruct();
        }
        if (creatingHostId != 0) {
            buffer.encodeSigned(TAG_CREATINGHOST, creatingHostId);
        }
        if (longExecution != false) {
            buffer.encodeBoolean(TAG_LONGEX, longExecution);
        }
        if (completionState != CompletionState.RUNNING) {
            buffer.encodeUnsigned(TAG_COMP_STATE, completionState.toInt());
        }
        if (completionText != null) {
            buffer.beginConstruct(TAG_COMP_TEXT);
            completionText.encode(buffer);
            buffer.endConstruct();
        }
        if (truncated != false) {
            buffer.encodeBoolean(TAG_TRUNCATED, truncated);
        }
    }
    
    /**
     * decode the request from the start of the given buffer.
     * @param buffer the buffer to get the data from
     * @throws DecodeDataException if the required data is not available or was tampered wrongly
     */
    public void decode(DecodeData buffer) throws DecodeDataException {
        // Each optional field is consumed only if the next tag matches it, checked in ascending
        // tag order. A tag out of that order is not read here and stays in the buffer for the
        // caller.
        if (buffer.peekTag() == TAG_REQUESTID) {
            buffer.beginConstruct();
            requestId = TypeLibrary.createEposObjectId(buffer);
            buffer.endConstruct();
        }
        
        if (buffer.peekTag() == TAG_CREATINGHOST) {
            // The decoded signed value is narrowed to int, matching what encodeSigned was given.
            creatingHostId = (int) buffer.decodeSigned();
        }
        if (buffer.peekTag() == TAG_LONGEX) {
            longExecution = buffer.decodeBoolean();
        }
        if (buffer.peekTag() == TAG_COMP_STATE) {
            // This rebuilds the state from the integer that encode wrote with toInt.
            completionState = (CompletionState) com.siemens.fsp.quickstep.types.Enum.valueOf(CompletionState.class,
                    (int) buffer.decodeUnsigned());
        }
        if (buffer.peekTag() == TAG_COMP_TEXT) {
            buffer.beginConstruct();
            completionText = TypeLibrary.createMessageText(buffer);
            buffer.endConstruct();
        }
        if (buffer.peekTag() == TAG_TRUNCATED) {
            truncated = buffer.decodeBoolean();
        }
    }
    
    /**
     * start timer for Requests with long execution.
     * @param delay delay for execution
     */
    void startTimer(long delay) {
        // Each call overwrites delayedExecution, so stopTimer can cancel only the most recently
        // started timer.
        RequestServerTimerTask requestServerTimerTask = new RequestServerTimerTask(requestGate, this,
                requestServerTimerScope);
        delayedExecution = requestServerTimerTask.trigger(delay);
    }
    
    /**
     * stop timer for Requests with long execution.
     */
    void stopTimer() {
        // delayedExecution is null if startTimer was never called, and then there is nothing to
        // cancel.
        if (delayedExecution != null) {
            delayedExecution.cancel();
        }
    }
    
    /**
     * returns the trigered boolean value.
     * @return if the request is trigered
     */
    boolean isTriggered() {
        return triggered;
    }
    
    /**
     * set the trigered boolean value.
     * @param triggered set it
     */
    synchronized void setTriggered(boolean triggered) {
        // Only this setter and markMultiHost are synchronized; the matching getters read without a
        // lock.
        this.triggered = triggered;
    }
    
    /**
     * returns the multi host boolean value.
     * @return if the request is multi host
     */
    boolean isMultiHost() {
        return multiHost;
    }
    
    /**
     * mark the request as a multi host request.
     */
    synchronized void markMultiHost() {
        multiHost = true;
    }
    
    /**
     * is truncated.
     * @return true, if truncated
     */
    public boolean isTruncated() {
        return truncated;
    }
    
    /**
     * set truncated.
     * @param truncated set truncated
     */
    public void setTruncated(boolean truncated) {
        // Once truncated is true it stays true, because a later call with false is ignored.
        if (!this.truncated) {// no subsequent reset
            
            this.truncated = truncated;
        }
        
    }
    
    /**
     * get the time used since the invocation time stamp.
     * @return the elapsed time in ms
     */
    long getUsedTime() {
        // If setInvocationTimeStamp was never called, the stamp is 0 and this returns milliseconds
        // since the epoch.
        return System.currentTimeMillis() - invocationTimeStamp;
    }
    
    /**
     * set the invocation time stamp to the current time.
     */
    void setInvocationTimeStamp() {
        this.invocationTimeStamp = System.currentTimeMillis();
    }
    
    /**
     * get requester context.
     * @return the context
     */
    public Object getRequesterContext() {
        return requesterContext;
    }
    
    /**
     * set requester context.
     * @param requesterContext set it
     */
    public void setRequesterContext(Object requesterContext) {
        this.requesterContext = requesterContext;
    }
    
    /**
     * set the boolean variable discardRequestInNextChceck
     * @param discardRequestInNextChceck The boolean value
     */
    void setDiscardRequestInNextChceck(boolean discardRequestInNextChceck) {
        this.discardRequestInNextChceck = discardRequestInNextChceck;
    }
    
    /**
     * gets the boolean variable discardRequestInNextChceck
     * @return the discardRequestInNextChceck boolean variable
     */
    boolean getDiscardRequestInNextChceck() {
        return this.discardRequestInNextChceck;
    }
    
    /**
     * set the RequestServicePort reference.
     * @param requestServicePort the reference to the RequestServicePort
     */
    void setRequestServicePortReference(RequestServicePortImpl requestServicePort) {
        this.requestServicePort = requestServicePort;
    }
    
    /**
     * get the RequestServicePortImpl reference.
     * @return the RequestServicePortImpl reference
     */
    RequestServicePortImpl getRequestServicePortReference() {
        return requestServicePort;
    }
    
}
