package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * A Task run by the task scheduler which lets the proxy service port handle
 * a freed buffer within the global NX_Impl lock.
 */
public final class ProxyServiceBufferIsFreeNotification extends Task {

	/**
	 * logging
	 */
	private Logger myLogger = null;
	/**
	 * Only counts runs while INFO logging is enabled, so the value is not a full total.
	 */
	private int myNumNotifies = 0;
	
	// the data service port to be handled
	private ProxyServicePort myProxyServicePort;

	
	ProxyServiceBufferIsFreeNotification(ProxyServicePort aProxyServicePort,
			                             SynchronizedScope myScope) {
		
		// The task runs in the scope it is given, which for proxy ports is normally the shared
		// ProxyService scope.
		super(myScope);
		
		// logging
        if (myLogger == null) {
            myLogger = Logging.getLogger(NX.class.getName());
        }

		
		myProxyServicePort = aProxyServicePort;
		
	}


	public void run() {

		if(myLogger.isLoggable(Level.INFO)) {
			myNumNotifies++;
			myLogger.logp(Level.INFO,
						  getClass().getName(),
						  "run",
						  "myNumNotifies=" + myNumNotifies);
		}

		// Taking the global NX_Impl lock makes the buffer-free handling exclusive with all other
		// work that holds the same lock.
		synchronized(NX_Impl.myGlobalSync){
			myProxyServicePort.handleBufferFree();
		}
	}



}
