package com.siemens.fsp.f20.fu20.panelcontentdownloader.impl;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class TftpWriteSession extends TftpSession {

	private final static Log logger = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(), TftpWriteSession.class);
	
	private static final short DEFAULT_BLOCK_SIZE = 512;
	private int blockSize = DEFAULT_BLOCK_SIZE;
	
	public TftpWriteSession (final DatagramSocket datagramSocket, final DatagramPacket request) {
		super(datagramSocket, request);
		// Writes are not supported; the session is terminated at once and the client receives
		// error code 2.
		this.setTerminated(true);
		logger.warn(".TftpWriteSession: Session created (but not functional).");
		sendError(request, blockSize, (short) 2, "Not Implemented");
	}
	
	@Override
	public final void process (final DatagramPacket request) {
		logger.warn(".process: Request received but not functional.");
		sendError(request, blockSize, (short) 2, "Not Implemented");
	}

	@Override
	public final void closeResources() {
		// nothing to release
	}

}
