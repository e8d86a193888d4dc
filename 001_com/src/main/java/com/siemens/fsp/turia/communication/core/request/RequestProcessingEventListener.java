package com.siemens.fsp.turia.communication.core.request;

/**
 * Interface for observers that want to be notified upon major state changes of RPCRequest processing<br/>
 * <br/>
 * When registered as a listener it allows for accurate tracing of requests' internal state (focus is on high-level observation) as well as for implementing
 * special handling of requests in case of failures without cluttering the main request handling code with all that exceptional circumstances.<br/>
 * <br/>
 * It's upto implementors of this interface to filter upon any of the state change events raised by {@link RequestProcessingEvent}.<br/>
 *
 */
public interface RequestProcessingEventListener {

    /**
     * Event handler for internal {@link RPCRequest} state changes
     *
     * @param requestStateEvent
     */
    void requestProcessingEvent(RequestProcessingEvent requestStateEvent);

    /**
     * Enum containg a set of high-level event types of RPCRequest processing.<br>
     * <br>
     * The particular order of these is important (covers the sequence by ongoing processing stages).<br>
     * In case you don't want to react on all events - use e.g. {@link RequestProcessingEvent#ordinal()} &gt;= {@link RequestProcessingEvent#SENT} to observe
     * all events after any of that stage.
     * 
     */
    enum RequestProcessingEvent {
        /**
         * A request has been initiated (but not necessarily sent)<br>
         * <br>
         * Use this stage for initial dis/approval of a request that should not be sent at all during further processing. For example: due to the given
         * configuration this request would never be able to get a valid response (anticipation of a negative flow) etc.
         */
        QUEUED,

        /**
         * A request has been successfully transmitted via physical connection (although doesn't mean we receive proper response from there..)
         */
        SENT,

        /**
         * A request could not be sent due to any error but was eventually deleted from the request-queue (it won't be resend)
         */
        SENT_FAILED
    }

}
