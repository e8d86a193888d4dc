package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.quickstep.kernel.QuickTimerTask;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;

/**
 * An expirable timer task.
 */
abstract class Expirable extends QuickTimerTask
{
    /**
     * The scope decides where the timer task runs.
     */
    protected Expirable(final SynchronizedScope aScope)
    {
        super(aScope);
    }

    /**
     * Check if Expirable is still valid.
     *
     * @return true if expired, false if it should still be regarded
     */
    abstract boolean isExpired();

    /**
     * Returns the request this object belongs to.
     *
     * @return Request this object belongs to, may be null
     */
    abstract Request getRequest();

}
