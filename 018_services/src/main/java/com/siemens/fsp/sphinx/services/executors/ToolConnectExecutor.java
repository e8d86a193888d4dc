/*
 * Connects a single device inside a job, reporting progress through the job service and logging
 * any connection failure before rethrowing it wrapped in an ExecutorException.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Executor for connecting devices.
 */
public class ToolConnectExecutor extends BaseServiceExecutor {
	
	// -- static variables ---
	private static final Log logger = LogFactory.getLog(SphinxServicesPlugin.getDefault(), ToolConnectExecutor.class);

	/** Name of the default identification */
	private static final String	DEFAULT_IDENTIFICATION	= "toolConnect";
	// --- member variables ---
	/** The device to connect */
	private final BaseDevice _device;
	
	// --- construction & initialization ---
	/**
	 * Constructor
	 * 
	 * @param device Device to connect
	 */
	public ToolConnectExecutor(BaseDevice device) {
		super();
		// Stored without a null check; perform calls connect on it directly.
		_device = device;
	}

	// --- methods ---

	/**
	 * Connects the device.
	 */
	@Override
	public void perform() throws ExecutorException {
		try {
			// Two ticks are requested but only one is reported after a successful connect;
			// finishWantTicks in the finally block runs on success and failure alike, so each
			// wantTicks call is matched.
			JobService.wantTicks(2);
			_device.connect();
			JobService.worked(1);
		} catch (ToolBaseException e) {
			logger.error(".perform: Failed to connect to device", e);
			throw new ExecutorException(e);
		} finally {
			JobService.finishWantTicks();
		}
	}

	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}

}
