package com.siemens.fsp.quickstep.oss;

/**
 * Interface to a a monotonic timer.
 * 
 *
 */
public interface MonotonicTimer {

	/**
	 * @return time in milliseconds, using a monotonic timer which increases
	 *         with a constant rate, whatever date/time the clock is set to
	 * @throws OSServiceException
	 *             if monotonic timer is not available
	 */
	long getMonotonicTimeInMillis() throws OSServiceException;

	/**
	 * @return true if monotonic timer is available and the result is known to be
	 *         correct
	 */
	boolean isMonotonicTimerAvailable();

}
