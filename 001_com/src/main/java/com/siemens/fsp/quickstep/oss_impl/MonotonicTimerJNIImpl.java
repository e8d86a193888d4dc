/*
 * Reads monotonic time in milliseconds from a native method and rejects negative values; it always
 * reports itself as available.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.oss.MonotonicTimer;
import com.siemens.fsp.quickstep.oss.OSServiceException;

    /**
     * Monotonic timer backed by a native library.
     */
    class MonotonicTimerJNIImpl implements MonotonicTimer
    {

        /*
         * (non-Javadoc)
         * @see com.siemens.fsp.quickstep.oss.MonotonicTimer#getMonotonicTimeInMillis()
         */
        public long getMonotonicTimeInMillis() throws OSServiceException
        {
            long retval = 0L;

            // The native library must already be loaded, as MonotonicTimerImpl ensures before
            // creating this class; otherwise this call throws UnsatisfiedLinkError.
            retval = doGetMonotonicTimeInMillis();
            // A negative result such as -1 raises OSServiceException, while 0 is accepted.
            if (retval < 0)
            {
                throw new OSServiceException("Monotonic time value is invalid.");
            }

            return retval;
        }

        /*
         * (non-Javadoc)
         * @see com.siemens.fsp.quickstep.oss.MonotonicTimer#isMonotonicTimerAvailable()
         */
        public boolean isMonotonicTimerAvailable()
        {
            return true;
        }

        // Native Method Signatures

        private native long doGetMonotonicTimeInMillis();

    }
