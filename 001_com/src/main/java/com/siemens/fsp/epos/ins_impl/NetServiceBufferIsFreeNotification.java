package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * <p>This task is activated to come from exceptional State of the network service: buffer full.</p>
 */
public final class NetServiceBufferIsFreeNotification extends Task {
    private static Logger myLogger = null;
	private int myNumNotifies = 0;
	private NetServicePort myNetServicePort;

	/**
     * <p>simple constructor</p>
     * @param aScope
     * @param aNetServicePort
     */
    NetServiceBufferIsFreeNotification(SynchronizedScope aScope, NetServicePort aNetServicePort ) {
        super(aScope);
        // Static logger shared by all instances, fetched once by the first constructor call.
        if (myLogger == null) {
        	myLogger = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
        }
        myNetServicePort = aNetServicePort;
    }

    /**
     * scheduler entry point
     * execute notification handler of network service.
     */
    public void run() {
		// The counter is incremented only while INFO is enabled, so it counts logged runs, not all
		// runs.
		if (myLogger.isLoggable(com.siemens.fsp.quickstep.logging.Level.INFO)){
			myNumNotifies++;
			myLogger.logp(com.siemens.fsp.quickstep.logging.Level.INFO,
					getClass().getName(), "run",
					"myNumNotifies=" + myNumNotifies
							+ " host " + myNetServicePort.getConcernedHost().getHostId());
		}
		// Runs inside the task's synchronized scope and tells the port that the full buffer has
		// space again, so sending can resume.
		myNetServicePort.notifyServiceConditionIsBufferFree();
    }

}
