/*
 * Sends a tool-disconnect request over the port named by the device configuration, but only when
 * that port is in use and its communication service is open; otherwise perform returns without
 * doing anything. The target address comes from the device's "mac.address" value, or is 0 when no
 * device was given. Progress is reported to the job service while the request runs.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.communication.businessrequests.ToolDisconnect;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceConfiguration;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * 
 * Service Executor to disconnect a tool using the set connection.
 * 
 */
public class ToolDisconnectExecutor extends BaseServiceExecutor {
	/**
	 * Logger for this class.
	 */
	private static final Log logger = LogFactory.getLog(SphinxServicesPlugin.getDefault(), ToolDisconnectExecutor.class);

	/**
	 * Default identification of this executor.
	 */
	private static final String DEFAULT_IDENTIFICATION = "toolDisconnect"; //$NON-NLS-1$

	/**
	 * A swing device (considered 'tool') to which the execution will be performed.
	 */
	private final BaseDevice _device;

	/**
	 * Constructs a new {@link ToolDisconnectExecutor}.
	 * 
	 * @param device
	 *            can be <code>null</code>.
	 */
	public ToolDisconnectExecutor(final BaseDevice device) {
		super();

		// May hold null, in which case perform sends address 0.
		_device = device;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#perform()
	 */
	@Override
	public void perform() throws ExecutorException {

		String port = DeviceConfiguration.getPort();
		if (PortCommunicationManager.getInstance().isPortUsed(port)) {

			PortCommunicationService pcs = PortCommunicationManager.getInstance().getPortCommunicationService(port);
			if (pcs.isOpen()) {
				try {
					// Reserves two progress ticks for the request; the finally block closes this
					// reservation whether the request succeeds or fails.
					JobService.wantTicks(2);

					long address = 0;
					if (_device != null) {
						// The stored value must be a Number; it is widened to long, so an Integer
						// value such as 5 becomes 5L.
						address = ((Number) BaseDeviceUtils.getValue(_device, "mac.address")) //$NON-NLS-1$
								.longValue();
					}

					new ToolDisconnect(address).execute(pcs);

					JobService.worked(1);

				} catch (TuriaCommException | ToolBaseException _e) {

					if (logger.isErrorEnabled()) {
						logger.error(".perform: Failed to disconnect to device", _e); //$NON-NLS-1$
					}

					// Both communication and tool failures reach the caller only as
					// ExecutorException, after the error is logged.
					throw new ExecutorException(_e);
				} finally {
					JobService.finishWantTicks();
				}
			}
		}
	}

	/**
	 * Used when no other identification has been set for this executor.
	 */
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
