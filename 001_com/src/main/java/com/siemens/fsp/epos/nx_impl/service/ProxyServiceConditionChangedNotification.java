/*
 * A scheduler task, tied to a synchronized scope, that tells one proxy service port its service
 * condition changed by calling the port's handler while holding the NX_Impl global lock. Runs are
 * counted and logged only at INFO level.
 */
package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

public class ProxyServiceConditionChangedNotification extends Task {

	private Logger myLogger = Logging.getLogger(NX.class.getName());
	private int myNumNotifies;
    // the data service port to be handled
    private ProxyServicePort myProxyServicePort;


    public ProxyServiceConditionChangedNotification(ProxyServicePort aProxyServicePort,
    		SynchronizedScope aScope) {
    	super(aScope);
        myProxyServicePort = aProxyServicePort;
    }

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.kernel.Task#run()
	 */
	public void run() {
		
		if(myLogger.isLoggable(Level.INFO)) {
			// The counter grows only while INFO is loggable, so it skips runs made with that level
			// off.
			myNumNotifies++;
			myLogger.logp(Level.INFO,
						  getClass().getName(),
						  "run",
						  "myNumNotifies=" + myNumNotifies);
		}

		// Any other code that synchronizes on the same global object cannot run while the handler
		// runs.
		synchronized(NX_Impl.myGlobalSync){
			myProxyServicePort.handleServiceConditionChanged();
		}

		
	}


}
