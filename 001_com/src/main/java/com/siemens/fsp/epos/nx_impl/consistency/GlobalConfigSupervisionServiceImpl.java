/*
 * Passes the consistency guard's change notifications to a single registered kernel Task and
 * answers state queries through the ServiceManager.
 */
package com.siemens.fsp.epos.nx_impl.consistency;

import com.siemens.fsp.epos.nx.GlobalConfigSupervisionService;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.epos.nx_impl.service.ServiceManager;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Implementation of GlobalConfigSupervisionService. 
 * 
 */
public final class GlobalConfigSupervisionServiceImpl implements
		GlobalConfigSupervisionService {

	private Task notification;

	private ServiceManager serviceManager;

	private Logger logger;
	
	public GlobalConfigSupervisionServiceImpl(ServiceManager aServiceManager) {
		this.logger = Logging.getLogger(NX.class.getName());
		this.serviceManager = aServiceManager;
	}

	public void unregisterInconsistencyDetectionNotification() {
		synchronized (NX_Impl.myGlobalSync) {
			this.logger.logp(Level.DEBUG, this.getClass().getName(),
					"unregisterInconsistencyDetectionNotification" , " "
							+ this.notification);
			this.notification = null;
		}
	}
	public void registerInconsistentcyDetectionNotification(final Task notification) {
		this.logger.logp(Level.DEBUG, this.getClass().getName(),
				"registerInconsistentcyDetectionNotification", " "
						+ notification);
		// A second registration is logged as an error and ignored; the first task stays until
		// unregister clears it.
		if (this.notification != null) {
			this.logger.logp(Level.ERROR,
					this.getClass().getName(),
					"registerInconsistentcyDetectionNotification",
					"already registered for InconsistentcyDetection");
		} else {
			this.notification = notification;
		}
		
	}

	/**
	 * The flag is read through the ServiceManager under the global NX lock; this class keeps no
	 * copy of it.
	 */
	public boolean isInconsistencyDetected() {
		synchronized (NX_Impl.myGlobalSync) {
			return (this.serviceManager.isGlobalConfigInconsistencyDetected());
		}
	}

	/**
	 * Notifies the registered task about the global configuration consistency
	 * state change.
	 */
	public void globalConfigInconsistencyStateChangeDetected() {
		// The task is handed to the kernel scheduler, so it is not run directly inside the guard's
		// call.
		Kernel.getTaskScheduler().schedule(this.notification);
	}
}
