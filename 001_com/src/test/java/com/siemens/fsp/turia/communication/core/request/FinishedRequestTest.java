/*
 * Two tests check that a request which has already finished is passed over.
 * SerialResponseHandlingBehaviour.lookupRequest picks the pending request out of a sent map that
 * holds both requests, and a timeout arriving after finish leaves the status OK. Requests are
 * anonymous RPC requests wrapped in InternalRequest, each with an empty BusinessRequest subclass
 * as parent.
 */
package com.siemens.fsp.turia.communication.core.request;

import static com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel.proxy;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.impl.SerialResponseHandlingBehaviour;
import com.siemens.fsp.turia.communication.core.request.internal.InternalRequest;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** A request that has already finished beside the one that is still pending. */
class FinishedRequestTest
{
    /**
     * Business has nothing to initialize and only serves as the parent of the RPC requests.
     */
    private static final class Business extends BusinessRequest
    {
        protected void initialize()
        {
        }
    }

    /**
     * rpc wraps an RPCRequest with a fixed method name and an empty parameter map in an
     * InternalRequest, whose ID keys the sent map.
     */
    private static InternalRequest rpc(final BusinessRequest parent)
    {
        return new InternalRequest(new RPCRequest(parent)
        {
            public String getMethodName()
            {
                return "m";
            }

            public Map<String, Object> getParameters()
            {
                return new HashMap<String, Object>();
            }
        });
    }

    @Test
    void serialResponseGoesToThePendingRequestBesideAFinishedOne() throws Exception
    {
        InternalRequest finished = rpc(new Business());
        finished.getRequest().finish();
        InternalRequest pending = rpc(new Business());
        Map<Integer, InternalRequest> sent = new HashMap<Integer, InternalRequest>();
        // Both requests are keyed by their own IDs; for an empty RPCResponse the lookup must
        // return the pending one.
        sent.put(finished.getID(), finished);
        sent.put(pending.getID(), pending);
        assertSame(pending, new SerialResponseHandlingBehaviour().lookupRequest(sent, new RPCResponse()));
    }

    @Test
    void timeoutAfterFinishKeepsTheOkStatus() throws Exception
    {
        Business request = new Business();
        // The request runs against a proxy of PortCommunicationService; finish and then timedOut
        // are called in that order.
        request.execute(proxy(PortCommunicationService.class));
        request.finish();
        request.timedOut();
        assertTrue(request.getStatus().isOK());
    }
}
