/*
 * Fallback timer that returns wall-clock milliseconds from System.currentTimeMillis, which can
 * jump when the system time is set, so it reports the monotonic timer as unavailable.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.oss.MonotonicTimer;
import com.siemens.fsp.quickstep.oss.OSServiceException;

class MonotonicTimerTestImpl implements MonotonicTimer
{

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.MonotonicTimer#getMonotonicTimeInMillis()
     */
    public long getMonotonicTimeInMillis() throws OSServiceException
    {
        return System.currentTimeMillis();
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.MonotonicTimer#isMonotonicTimerAvailable()
     */
    public boolean isMonotonicTimerAvailable()
    {
        return false;
    }

}
