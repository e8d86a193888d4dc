package com.siemens.fsp.epos.nx_impl.util;

/**
 * manage the consolidated logging calculation by providing if a msg should be logged 
 * and the number of logs.
 */
public class ConsolidatedLog {
	
	/** total number of NX messages received */
	private int cnt;
	/** the treshold to set if logging*/
	private int threshold = 1;
	
	/**
	 * calculates if the message should be logged
	 * @return true if message should be logged, otherwise false 
	 */
	public synchronized boolean isLoggable() {
		// The counter is bumped before the check, so the first call sees 1 and matches the
		// starting threshold of 1.
		cnt++;
		if (cnt == threshold) {
			// exponential logging
			if (threshold < Integer.MAX_VALUE/2) {
				// Doubling gives logged calls 1, 2, 4, 8, 16 and so on; the cap stops the
				// threshold overflowing, after which it stays fixed and only that one count is
				// logged again.
				threshold *= 2;
			}
			return true;
		} else {
			// no logging
			return false;
		}
	}

	/**
	 * the number of NX messages received so far, should not be called
	 * without calling isLoggable before
	 * @return number of NX messages received
	 */
	public synchronized int getLogNumber() {
		// Reads the count left by the last isLoggable call, so the value matches the message just
		// judged loggable.
		return cnt;
	}

}
