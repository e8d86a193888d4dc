/*
 * Task that, when run in the scope it was built with, passes control to the stored
 * DbsRequestHandler by calling its notificate method; it holds no other state.
 */
package com.siemens.fsp.epos.dbs.tasks;

import com.siemens.fsp.epos.dbs.requests.DbsRequestHandler;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;

/**
 * task to handle an incoming request
 *
 */
@SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
public class TaskRequestHandler extends Task {
	private DbsRequestHandler reqHandler;

	public TaskRequestHandler(SynchronizedScope scope, DbsRequestHandler reqHandler) {
		super(scope);

		this.reqHandler = reqHandler;

	}

	@Override
	public void run() {
		this.reqHandler.notificate();
	}
}
