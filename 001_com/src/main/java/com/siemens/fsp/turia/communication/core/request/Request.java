package com.siemens.fsp.turia.communication.core.request;

import com.siemens.fsp.turia.communication.core.timeout.Timeoutable;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

/**
 * Interface that defines all required methods for Requests used in Turia communication framework.
 * 
 */
public interface Request extends Timeoutable, CommunicationArtifact {

    /* common values for priorities */
    public static final int PRIORITY_HIGH = 9;

    /* the usual default priority for requests ("normal" priority) */
    public static final int PRIORITY_NORMAL = 5;

    /**
     * Priorities range from PRIORITY_LOW 1 to PRIORITY_HIGH 9, with 5 as the usual default.
     */
    public static final int PRIORITY_LOW = 1;

    /**
     * Returns the number of retries of the request.
     * 
     * @return the number of retries before a request gets cancelled for example due to a timeout
     */
    int getRetries();

    /**
     * @return the request's priority. The highest priority is 9 and the lowest 1. A request's priority is paramount to get the request sent and the correct
     *         response-time to each response. So priority must be assigned not only priority on sending but also priority on getting response.
     * @see #PRIORITY_NORMAL
     */
    int getPriority();

    /**
     * Triggers the termination of this request - the implementation should terminate the request as fast as possible without executing any outstanding requests
     * or after processing responses.
     */
    void cancel();

    /**
     * Signals that this request has been finished. This could be signaled from within this request itself inside
     * {@link Request#updateResponse(RPCResponse)} by the processing of responses, or from whoever executes this request (for example the {@link PortCommunicationService}
     * ).
     */
    void finish();

    /**
     * @return true, if the request has been previously "cancelled"
     */
    boolean isCancelled();

    /**
     * @return true if the request has already been processed
     */
    boolean isFinished();

    /**
     * This method is called to update a Request with a Response that has been processed by a <code>ProtocolPlugin</code>.
     * 
     * @param rpcResponse
     * @throws TuriaCommException
     */
    void updateResponse(RPCResponse rpcResponse) throws TuriaCommException;
}
