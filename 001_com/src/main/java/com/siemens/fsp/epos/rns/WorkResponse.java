package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickTimer;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Holds a response and marks it as expired when its timer elapses.
 */
class WorkResponse extends Expirable
{
    private boolean myIsExpired = false;

    private final Request myResponse;

    WorkResponse(Request aResponse, int aTimeOutValue, SynchronizedScope aScope)
    {
        super(aScope);

        // A null response is logged but still stored, so getRequest can return null.
        if (aResponse == null)
        {
            RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "constructor", "  aResponse is null ");
        }

        myResponse = aResponse;

        // The timer is not kept, so it cannot be cancelled; expiry always happens after
        // aTimeOutValue.
        Kernel.getTaskScheduler().newTimer(getClass().getName(), this).scheduleRelative(aTimeOutValue);
    }

    /**
     * Only sets the flag, and callers check isExpired to drop the response.
     */
    public void run(QuickTimer aQuickTimer, boolean aIsExecutedOnTimeChange)
    {
        myIsExpired = true;
    }

    /**
     * Gives information whether this response has timed out.
     * 
     * @return true if this response timed out; false otherwise
     */
    public boolean isExpired()
    {
        return myIsExpired;
    }

    public Request getRequest()
    {
        return myResponse;
    }
}
