package com.siemens.fsp.epos.hns;

import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * Task class for the asynchronous handling of new history entries
 * or changes of the end distance.
 *
 */
public final class GHBSChangedNotification extends Task {

	/** Routine logging. */
	private static Logger myLogger = null;
	/**
	 * Counts calls of run on this task instance, used only in the INFO log line.
	 */
	private int numNotifies = 0;

	/** The observer to be notified about GHBS changes. */
	private GHBSObserver myGHBSObserver;

	/** 
	 * Constructs a new GHBSChangedNotification task for asynchronous handling of
	 * new history entries or changes of the end distance.
	 * 
	 * @param aGHBSObserver the instance of GHBSObserver. 
	 */
	GHBSChangedNotification(GHBSObserver aGHBSObserver) {
		super(HistoryNetworkServices.getScope());
		// The logger is static but assigned on every construction, so all instances share
		// whichever logger the last constructor fetched.
		myLogger = HistoryNetworkServices.getLogger();
		
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "started", "");
		}
		myGHBSObserver = aGHBSObserver;
	}

	public void run() {
		numNotifies++;
		
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, getClass().getName(), "run", "numNotifies=" + numNotifies);
		}
		
		// All work is delegated to the observer; this task only carries the call onto the task
		// scope so it runs asynchronously.
		myGHBSObserver.handleGHBSChanges();
	}

}
