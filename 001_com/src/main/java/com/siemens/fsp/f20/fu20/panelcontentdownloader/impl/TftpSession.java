package com.siemens.fsp.f20.fu20.panelcontentdownloader.impl;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public abstract class TftpSession
{
	private static final Log LOGGER = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(), TftpSession.class);

	private boolean _terminated = false;
	
	private final DatagramSocket socket;
	
	private final InetAddress clientIPAddress;
	
	/**
	 * The client address is taken from the opening request and kept for the life of the session.
	 */
	protected TftpSession (final DatagramSocket datagramSocket, final DatagramPacket request) {
		this.clientIPAddress = request.getAddress();
		this.socket = datagramSocket;
	}

	/**
	 * Handles a TFTP packet received for this session.
	 */
	public abstract void process (final DatagramPacket request) throws IOException;

	/**
	 * Send failures are only logged, so callers can terminate the session without handling an
	 * exception.
	 */
	protected final void sendError (final DatagramPacket request, final int dataTransferBlockSize, final short code, final String message) {
		TftpPacket tftpPacket = new TftpPacket(dataTransferBlockSize, code, message);
		DatagramPacket packet = tftpPacket.packet();
		packet.setAddress(request.getAddress());
		packet.setPort(request.getPort());
		try {
			this.getSocket().send(packet);
		} catch (IOException exception) {
			LOGGER.warn(".sendError", exception);
		}
	}

	public abstract void closeResources();

	final public boolean isTerminated() {
		return _terminated;
	}

	final public InetAddress getClientIPAddress() {
		return clientIPAddress;
	}

	/**
	 * Sessions that never send data keep these defaults, so they are never retransmitted or timed
	 * out.
	 */
	public void retransmit(final long acceptTimeStamp) throws IOException {
		// nothing to do base implementation
	}

	public boolean isRetransmitTimeout(final long now) {
		return false;
	}

	public boolean isAbortTimeout(final long now) {
		return false;
	}

	protected void setTerminated(final boolean terminated) {
		this._terminated = terminated;
	}

	protected DatagramSocket getSocket() {
		return socket;
	}
	
}
