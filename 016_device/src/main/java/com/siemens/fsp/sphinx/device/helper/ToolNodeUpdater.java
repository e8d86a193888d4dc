/*
 * Writes a firmware image to the ADAPTER_BOARD target in a single blocking call. update wraps the
 * stream in a block reader, sends it as an FWUpdate, waits for it to be processed and checks the
 * resulting status. Unlike the gateway update, it reports no progress ticks and does not wait for
 * a reconnect afterwards.
 */
package com.siemens.fsp.sphinx.device.helper;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.BufferedFirmwareUpdateDataReader;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.FWUpdate;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;

import java.io.InputStream;

public class ToolNodeUpdater {

	/**
	 * One minute, 60000 ms, passed to FWUpdate as the estimated duration.
	 */
	public static final long DEFAULT_ESTIMATED_TIME = 1 * 60 * 1000L;

	private PortCommunicationService _portCommunicationService;
	private int _blockSize;
	private long _estimatedTime;

	public ToolNodeUpdater(PortCommunicationService portCommunicationService,
			int blockSize) {
		this(portCommunicationService, blockSize, DEFAULT_ESTIMATED_TIME);
	}

	public ToolNodeUpdater(PortCommunicationService portCommunicationService,
			int blockSize, long estimatedTime) {
		_portCommunicationService = portCommunicationService;
		_blockSize = blockSize;
		_estimatedTime = estimatedTime;
	}

	public void update(InputStream stream,
			final int hwType) throws ToolBaseException {
		final BufferedFirmwareUpdateDataReader firmwareUpdateDataReader = new BufferedFirmwareUpdateDataReader(
				stream, _blockSize, 16);

		final FWUpdate fwu = new FWUpdate(TargetType.ADAPTER_BOARD, 0L,
				hwType, firmwareUpdateDataReader, _estimatedTime);
		fwu.setReadAfterWrite(false);

		try {
			// Write firmware update file on adapter board
			fwu.execute(_portCommunicationService);
			// The status check sits inside the try, so a TuriaCommException from sending, waiting
			// or checking is wrapped as ToolBaseException.
			BusinessRequestHelper.checkStatus(fwu.waitUntilProcessed());
		} catch (final TuriaCommException e) {
			throw new ToolBaseException(e){

				private static final long serialVersionUID = 1L;};
		}
	}

}
