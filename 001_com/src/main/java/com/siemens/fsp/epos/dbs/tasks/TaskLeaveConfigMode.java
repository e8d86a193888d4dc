/*
 * Task that reloads data when run, by calling loadData on the request handler it was built with,
 * and logs at DEBUG to the logger named after DataStoreBrowseService.
 */
package com.siemens.fsp.epos.dbs.tasks;

import com.siemens.fsp.epos.dbs.DataStoreBrowseService;
import com.siemens.fsp.epos.dbs.requests.DbsRequestHandler;
import com.siemens.fsp.epos.dbs.requests.ECatRequestHandler;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * task to leave configuration mode
 *
 */
@SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
public class TaskLeaveConfigMode extends Task {
   private ECatRequestHandler reqHandler;
   private Logger log = null;

    public TaskLeaveConfigMode(SynchronizedScope scope, DbsRequestHandler reqHandler) {
		super(scope);

		// The cast requires an ECatRequestHandler; any other DbsRequestHandler throws
		// ClassCastException here, at construction.
		this.reqHandler = (ECatRequestHandler) reqHandler;
		
		if (log == null) {
			log = Logging.getLogger(DataStoreBrowseService.class.getName());
		}
	}

	public void run() {

		// The DEBUG record names processRequest as its method, not run.
		if (log.isLoggable(Level.DEBUG)) {
			log.logp(Level.DEBUG, getClass().getName(), "processRequest", "TaskLeaveConfigMode called ...");
		}
	   	reqHandler.loadData();		
	}
}
