/*
 * Flashes firmware onto the FDCW_241 target and then checks that the device answers again. update
 * sends the stream in blocks as an FWUpdate request and waits for the device to process it. It
 * then waits for GW_NODE to report a hash through SwingDeviceReconnectHelper, and finally needs a
 * successful GetDeviceInfo reply. Progress goes through JobService as 100 ticks, split into
 * sub-works of 80, 10 and 10, one per stage in that order. Communication errors and a failed
 * processing status are thrown as ToolBaseException.
 */
package com.siemens.fsp.sphinx.device.helper;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.BufferedFirmwareUpdateDataReader;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.FWUpdate;
import com.siemens.fsp.sphinx.communication.businessrequests.GetDeviceInfo;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.InputStream;

import org.eclipse.core.runtime.IStatus;

public class GatewayUpdater {

	/**
	 * Three minutes in milliseconds (3 * 60 * 1000 = 180000), passed to FWUpdate as its estimated
	 * duration.
	 */
	public static final long DEFAULT_ESTIMATED_TIME = 3 * 60 * 1000L;

	private PortCommunicationService _portCommunicationService;
	private int _blockSize;
	private long _estimatedTime;
	private long _updateDelay;

	public GatewayUpdater(PortCommunicationService portCommunicationService,
			int blockSize) {

		// The reconnect helper's default timeout of 10000 ms serves as the update delay, so each
		// reconnect try sleeps 10 s before it queries the device.
		this(portCommunicationService, blockSize, DEFAULT_ESTIMATED_TIME,
				SwingDeviceReconnectHelper.DEFAULT_TIMEOUT);
	}

	public GatewayUpdater(PortCommunicationService portCommunicationService,
			int blockSize, long estimatedTime, long updateDelay) {
		_portCommunicationService = portCommunicationService;
		_blockSize = blockSize;
		_estimatedTime = estimatedTime;
		_updateDelay = updateDelay;
	}

	public void update(InputStream stream, int hwType)
			throws ToolBaseException {
		try {
			JobService.wantTicks(100);
			JobService.startSubWork(80);

			final BufferedFirmwareUpdateDataReader firmwareUpdateDataReader = new BufferedFirmwareUpdateDataReader(
					stream, _blockSize, 16);

			final FWUpdate fwu = new FWUpdate(TargetType.FDCW_241, 0L, hwType,
					firmwareUpdateDataReader, _estimatedTime);
			fwu.setReadAfterWrite(false);

			try {
				// Write firmware update file on gateway
				fwu.execute(_portCommunicationService);
			} catch (final TuriaCommException e) {
				throw new ToolBaseException(e) {
					private static final long serialVersionUID = 1L;
				};
			}
			// Wait for gateway node to process FWUpdate
			final IStatus result = fwu.waitUntilProcessed();
			JobService.finishSubWork();
			// An update that was processed but did not succeed is reported with a message key
			// instead of a wrapped cause.
			if (!result.isOK()) {
				throw new ToolBaseException("update.failed.key") {
					private static final long serialVersionUID = 1L;
				};
			}
			// wait until gateway reboots and has finished reset
			JobService.startSubWork(10);
			// The stored update delay is used both as the sleep before each of the default three
			// tries and as the hash request timeout; this call throws if no non-empty hash
			// arrives.
			SwingDeviceReconnectHelper.waitUntilReconnected(
					_portCommunicationService, TargetType.GW_NODE, SwingDeviceReconnectHelper.DEFAULT_RETRIES,
					_updateDelay);
			JobService.finishSubWork();
			// Wait for gateway Node to respond after update
			JobService.startSubWork(10);
			final GetDeviceInfo deviceInfo = new GetDeviceInfo(0L, TargetType.FDCW_241);
			try {
				deviceInfo.execute(_portCommunicationService);
				BusinessRequestHelper.checkStatus(deviceInfo.waitUntilProcessed());
			} catch (final TuriaCommException e) {
				throw new ToolBaseException(e) {

					private static final long serialVersionUID = 1L;
				};
			}
			JobService.finishSubWork();
		} finally {
			// Runs even when a stage throws, so the tick request made at the start is always
			// closed.
			JobService.finishWantTicks();
		}
	}

}
