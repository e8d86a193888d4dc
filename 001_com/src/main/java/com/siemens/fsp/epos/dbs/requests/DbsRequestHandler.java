package com.siemens.fsp.epos.dbs.requests;

import com.siemens.fsp.epos.dbs.DataStoreBrowseService;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DataStoreAccess;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Abstract super class for DBS Request Handler
 */
public abstract class DbsRequestHandler {

	/** DataStoreAccess provides access to the elements of the DataStore */
	protected DataStoreAccess dsAccess;

	/** Logger for Debug output an Error Handling */
	protected Logger log = null;

	/**
	 * This SynchronizedScope contains all tasks of the DataStoreBrowseService
	 */
	protected final static SynchronizedScope dbsScope
	 = Kernel.getTaskScheduler().newScope("dbs.scope", TaskType.SHORT);

	/**
	 * The logger is always named after DataStoreBrowseService, so all handlers log under one name.
	 * DataStoreAccess is fetched once per handler at construction.
	 */
	protected DbsRequestHandler() {
		log = Logging.getLogger(DataStoreBrowseService.class.getName());
		dsAccess = DataStore.getDataStoreAccess();
	}

	/**
	 * creates all required request services 
	 * to handle element category and element requests
	 */
	public abstract void init();

	/**
	 * computes the request and prepares the answers to the request
	 * indicated by the service port
	 */
	protected abstract boolean processRequest();

	/**
	 *  displays internal structure for debug
	 */
	 public abstract void display();

	/**
	 * receives indication event from task that calls this method to process
	 * indicated request
	 */
	public abstract void notificate();
}
