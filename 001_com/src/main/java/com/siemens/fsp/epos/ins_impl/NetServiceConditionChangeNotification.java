/*
 * Scheduler task that, each time it runs, hands a service-condition change to the NetServicePort
 * it was built with by calling its handleServiceConditionChanged, logging a running count first
 * when INFO is enabled.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * <p>This task is activated for notification of service condition changes.</p>
 */
public final class NetServiceConditionChangeNotification extends Task {
    private static Logger  myLogger = null;
	/**
	 * Incremented only while INFO logging is on, so it counts logged runs rather than every run.
	 */
	private int            myNumNotifies = 0;
	private NetServicePort myNetServicePort;

	/**
     * <p>simple constructor</p>
     * @param aScope
     * @param aNetServiceHostCondition
     */
    NetServiceConditionChangeNotification(SynchronizedScope aScope, NetServicePort aNetServiceHostCondition ) {
        super(aScope);
        // The logger is static, so the first instance fetches it and later instances reuse it.
        if (myLogger == null) {
        	myLogger = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
        }
        myNetServicePort = aNetServiceHostCondition;
    }

    /**
     * scheduler entry point
     * execute notification handler of network service.
     */
    public void run() {
		if (myLogger.isLoggable(com.siemens.fsp.quickstep.logging.Level.INFO)){
			myNumNotifies++;
			myLogger.logp(com.siemens.fsp.quickstep.logging.Level.INFO,
					getClass().getName(), "run",
					"myNumNotifies=" + myNumNotifies
					    + " host " + myNetServicePort.getConcernedHost().getHostId());
		}
		// Runs whatever the log level.
		myNetServicePort.handleServiceConditionChanged();
    }

}
