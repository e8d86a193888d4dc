/*
 * Detaches one device from its radio cell once a callback from the services extension agrees. It
 * connects to the device, runs the device model's "netw.detach" command with an empty argument
 * list, then disconnects, each step wrapped as one unit of job progress.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesExtensionProcessor;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collections;

public class DeviceRemoveFromRadioCellExecutor extends BaseServiceExecutor {

	private static final String DEFAULT_IDENTIFICATION = "deviceRemoveFromRadioCell"; //$NON-NLS-1$
	private final SwingDevice _device;

	public DeviceRemoveFromRadioCellExecutor(SwingDevice device) {
		_device = device;
	}

	@Override
	public void perform() throws ExecutorException {
		try {
			JobService.wantTicks(6);
			// A false answer skips connecting, detaching and disconnecting, and the method returns
			// without error.
			boolean proceed = SphinxServicesExtensionProcessor.getCallback().removeFromRadioCell();
			if (proceed) {
				try {
					JobService.startSubWork(1);
					_device.connect();
				} finally {
					JobService.finishSubWork();
				}
				try {
					JobService.startSubWork(1);
					// If connect or this command throws, the remaining steps, disconnect included,
					// are skipped; the finally blocks only close the open progress unit.
					Command removeCommand = _device.getDeviceModel().getCommand("netw.detach");
					_device.execCommmand(removeCommand, Collections.emptyList());
				} finally {
					JobService.finishSubWork();
				}
				try {
					JobService.startSubWork(1);
					_device.disconnect();
				} finally {
					JobService.finishSubWork();
				}
			}
		} catch (ToolBaseException tbe) {
			// Device errors leave as ExecutorException, the only checked type perform declares.
			throw new ExecutorException(tbe);
		} finally {
			JobService.finishWantTicks();
		}
	}

	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
