package com.siemens.fsp.f20.fu20.panelcontentdownloader.impl;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.PanelContentDownloaderUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.URL;
import java.net.URLConnection;

import org.eclipse.core.runtime.Assert;

public class TftpReadSession extends TftpSession
{
	private final static Log logger = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(), TftpReadSession.class);
	private static final String TFTP_READ_SESSION = TftpReadSession.class.getSimpleName();
	private static final String PROCESS = "process";
	private static final short OAK_ACK_PACKET_NUMBER = 0;
	private static final short FIRST_PACKET_NUMBER = 1;
	private static final int DEFAULT_PACKET_SIZE = 100;
	private static final int MAX_RESEND_PACKET_COUNTING = 20;
	
	// Section for the management of packets
	private short packetNumber = FIRST_PACKET_NUMBER;
	private short oldPacketNumber = FIRST_PACKET_NUMBER;
	private int resendPacketCounter = 0;
	private int packetSize = DEFAULT_PACKET_SIZE; // initial value until the first block is read
	private DatagramPacket packet; // for retransmission
	// Section for the management of data
	private InputStream input;

	// Section for option negotiation
	private static final short DEFAULT_DATA_TRANSFER_BLOCK_SIZE = 512;
	private int dataTransferBlockSize = DEFAULT_DATA_TRANSFER_BLOCK_SIZE;
	private boolean isOptionNegotiating = false;
	
	// Section for large file transfers with additional time control
	private final static int TFTP_MAX_READ_BLOCK_SIZE = ConfigurixPreferencesPlugin.getDefault().getInteger("MAX_TFTP_READ_BLOCK_SIZE", 1024);
	private long fileSize = 0;
	private long numberOfBytesSent = 0;
	private final String filePath;
	private final RetransmissionTimeout retransmissionTimeout = new RetransmissionTimeout();
	// Section to monitor the timeout of the last read operation
	private long transmissionTimestamp = 0;
	// Section to monitor the timeout of the last retransmission operation
	private long retransmissionTimestamp = 0;
	
	// Section for buffer handling
	private TftpPacket dataPacket;
	private byte[] dataBytes;
	private static final int PERCENTAGE_100 = 100;
	
	
	/**
	 * @param datagramSocket the datagram-socket to send data
	 * @param request DatagramPacket incoming packet
	 * @param workingDirectory the working directory
	 * @throws IOException in an error case
	 */
	public TftpReadSession(DatagramSocket datagramSocket, DatagramPacket request, final URL workingDirectory)
			throws IOException
	{
		super(datagramSocket, request);
		Assert.isTrue(TftpPacket.getKind(request) == TftpPacket.RRQ);
		
		filePath = TftpPacket.getPath(request).trim();
		// Empty paths and paths containing ".." are refused so the request cannot reach outside
		// the working directory.
		if (filePath.isEmpty() || filePath.contains("..")) {
			logWarning(TFTP_READ_SESSION, "received request with invalid path '" +  filePath + "'!");
			throw new IOException();
		}
		
		File file = new File(workingDirectory.getPath(), filePath);
		fileSize = file.length();
		try {
			input = getStreamByURL(CommonUtils.getNonStrictURL(file));
		} catch (FileNotFoundException exception) {
			logDebug(TFTP_READ_SESSION, "No such file - " + exception.getMessage());
			// Error code 5 is sent and the session ends here, so input stays null and no data
			// packet is ever sent.
			sendError(request, dataTransferBlockSize, (short) 5, "No such file");
			this.setTerminated(true);
			return;
		}
		final int requestedBlockSize = TftpPacket.getBlockSize(request);
		// A zero block size means the request carried no block size option; then the default 512
		// is kept and the first data block goes out directly instead of an OACK.
		if(requestedBlockSize != 0) {
			// Requests above the configured maximum are clamped, e.g. a request for 8192 with the
			// default maximum of 1024 yields 1024.
			dataTransferBlockSize = requestedBlockSize > TFTP_MAX_READ_BLOCK_SIZE?TFTP_MAX_READ_BLOCK_SIZE:requestedBlockSize;
		}
		logDebug(TFTP_READ_SESSION, "size " + fileSize + ", blockSize " + dataTransferBlockSize);

		if (requestedBlockSize != 0) {
			try {
				// The client can request a larger block size. The TFTP server
				// confirms the block size by an acknowledge message.
				sendOACK(request, dataTransferBlockSize);
			}
			catch(IOException e) {
				logErrorTerminate(TFTP_READ_SESSION, "Error sending OACK to client.", e);
			}
		}
		else {
			try {
				sendFirstDataPacket(request);
			}
			catch(IOException e) {
				logErrorTerminate(TFTP_READ_SESSION, "Error sending first data packet.", e);
			}
		}
	}
	
	private void logDebug(final String methodName, final String message) {
		if(logger.isDebugEnabled()) {
			logger.debug(getLogMessage(methodName, message));
		}
	}
	
	private void logWarning(final String methodName, final String message) {
		logger.warn(getLogMessage(methodName, message));		
	}
	
	private void logErrorTerminate(final String methodName, final String message, final IOException exception) {
		logger.error(getLogMessage(methodName, message), exception);
		this.setTerminated(true);
	}
	
	private String getLogMessage(final String methodName, final String message) {
		return String.format(".%s: %s, %s", methodName, id(), message);
	}

	private void sendFirstDataPacket (final DatagramPacket request) throws IOException {
		// Send block
		dataBytes = new byte[dataTransferBlockSize + 4];
		dataPacket = new TftpPacket(dataTransferBlockSize, dataBytes);
		sendData(request);
	}

	/**
	 * @param url the url to open
	 * @return a valid InputStream. The caller must ensure that the stream is closed.
	 * @throws FileNotFoundException if the url can not be opened
	 * @throws IOException depending on the inputstream
	 */
	private InputStream getStreamByURL(final URL url) throws FileNotFoundException, IOException {
		URLConnection connection = url.openConnection();
		connection.setDefaultUseCaches(false);
		return connection.getInputStream();
	}
	
	/**
	 * This is the callback that is called when new TFTP packets
	 * arrive for the particular download.
	 *
	 * @param packet TFTP packet that was received to this session.
	 */
	@Override
	public final void process (DatagramPacket packet) throws IOException {
		switch (TftpPacket.getKind(packet)) {
		case TftpPacket.RRQ:
			if(!filePath.equals(TftpPacket.getPath(packet))) {
				logWarning(PROCESS, "received another RRQ for different file " + TftpPacket.getPath(packet));				
			} else {
				logDebug(PROCESS, "received another RRQ for packet #" + packetNumber);				
				// A repeated RRQ is answered only while the first block or the OACK is still
				// outstanding; later ones are ignored.
				if (packetNumber == FIRST_PACKET_NUMBER) {
					resendPacket();
				}
			}
			break;			
		case TftpPacket.ACK:
			final short requestNumber = TftpPacket.getNumber(packet);
			// Block number 0 acknowledges the OACK; the flag keeps a stray ACK 0 from restarting
			// the transfer once data is flowing.
			if (requestNumber == OAK_ACK_PACKET_NUMBER && isOptionNegotiating) {
				logDebug(PROCESS, "received OACK, sending first data package...");
				sendFirstDataPacket(packet);
				isOptionNegotiating = false;
				break;
			}
			if (requestNumber == packetNumber) {
				// A short block, including the empty one after end of stream, marks the end of the
				// file, so its ACK ends the session.
				if (packetSize < dataTransferBlockSize) {
					// Last block sent
					// A packet with a smaller size than the block size is the last block of the file!
					logDebug(PROCESS, "completed file transfer.");
					this.setTerminated(true);
					break;
				}
				// Continue with the next block, if all packets are received!
				packetNumber++;
				if (packetNumber == OAK_ACK_PACKET_NUMBER && logger.isDebugEnabled()) {
					logDebug(PROCESS, "wrapped around block number for big file.");
				}

				// before sending the new package set the measured rountrip time
				// the measured roundtrip time is used to adjust the timeout
				// of the TftpReadSession
				retransmissionTimeout.setRoundtripMeasurement(System.currentTimeMillis() - transmissionTimestamp);
				sendData(packet);
			} else {
				logDebug(PROCESS, "received ACK for packet #" + requestNumber + " - but we wait for #" + packetNumber);				
			}
			break;
		case TftpPacket.ERROR:
			logWarning(PROCESS, "terminated on error " + TftpPacket.getErrorCode(packet) + ", " + TftpPacket.getErrorMessage(packet));				
			this.setTerminated(true);
			break;
		default:
			logWarning(PROCESS, "received unexpected TFTP request " + TftpPacket.getProtocol(packet));				
		}
	}
		
	private String id() {
		return PanelContentDownloaderUtils.getHashCodeString(this) + getClientIPAddress() + " for " + filePath;
	}

	/**
	 * Sends Option Acknowledgement
	 * @param request the request packet
	 * @param blockSize  the new block size
	 *
	 * @exception IOException if any send error happens.
	 */
	protected final void sendOACK(DatagramPacket request, int blockSize) throws IOException {
		logDebug("sendOACK", "sending block size " + blockSize + " to port " + request.getPort());
		// Set before the send so the ACK 0 is accepted even if it arrives quickly.
		isOptionNegotiating = true;
		TftpPacket tftpPacket = new TftpPacket(blockSize);
		packet = tftpPacket.packet();
		packet.setAddress(request.getAddress());
		packet.setPort(request.getPort());
		this.getSocket().send(packet);
		transmissionTimestamp = System.currentTimeMillis();
	}

	
	/**
	 * Sends the next segment:
	 * reads data from the input stream into the data buffer and
	 * sends it to the other station with the current packet number.
	 *
	 * @param request the request
	 * @throws IOException
	 */

	protected void sendData(DatagramPacket request) throws IOException {
		dataPacket.setNumber(packetNumber);

		// read returns -1 at end of stream; that value stays in packetSize, and since it is below
		// the block size the next matching ACK ends the transfer.
		packetSize = input.read(dataBytes, 4, dataBytes.length - 4);

		packet = dataPacket.packet();
		packet.setAddress(request.getAddress());
		packet.setPort(request.getPort());

		// the data header (opcode and block number) takes 4 bytes
		packet.setLength(packetSize < 0 ? 4 : packetSize + 4);
		this.getSocket().send(packet);

		sendData_logPacket();
		transmissionTimestamp = System.currentTimeMillis();
		// clear any possible timeout situation on retransmisson timestamp.
		retransmissionTimestamp = 0;
	}
	
	/**
	 * Resend a packet.
	 *
	 * @throws IOException if the datagram-socket fails.
	 */
	protected void resendPacket () throws IOException {
		if (this.getSocket() != null && packet != null) {
			if (logger.isDebugEnabled())
				logger.debug(".resendPacket: " + getLogMessage(sendProgress));
			this.getSocket().send(packet);
		} else {
			logger.error(".resendPacket: socket or packet null");
		}
	}
	
	private void sendData_logPacket() {
		// A -1 from end of stream is added too, so the count can end one below the bytes actually
		// sent.
		numberOfBytesSent += packetSize;
		final long progress = getProgress();
		// Progress is logged at debug level only when the percentage rises, otherwise at trace
		// level.
		if (logger.isDebugEnabled() && (progress > sendProgress)) {
			logger.debug(".sendData: " + getLogMessage(progress));			
		} else if (logger.isTraceEnabled()) {
			logger.trace(".sendData: " + getLogMessage(progress));
		}
		sendProgress = progress;
	}

	private long getProgress() {
		// An empty file counts as 100 percent; e.g. 2048 of 4096 bytes gives 50.
		return fileSize == 0 ? PERCENTAGE_100 : (PERCENTAGE_100 * numberOfBytesSent) / fileSize;
	}
	
	private long sendProgress = 0;
	
	private String getLogMessage(final long progress) {
		return id() + ", packet #" + packetNumber + " of size " +  packetSize + " (" + progress + "%)"; 
	}

	@Override
	public final void closeResources() {
		// Also called after 20 failed resends; it marks the session terminated.
		closeStream(input);

		dataBytes = null;
		dataPacket = null;
		this.setTerminated(true);
	}
	
	private void closeStream(final Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException exception) {
			logger.warn(".closeStream: " + id() + " Could not close " + closeable, exception);
		}
	}

	@Override
	public void retransmit(final long timestamp) throws IOException {
		// Counts resends of the same block; a new block number resets the counter.
		if (packetNumber == oldPacketNumber) {
			resendPacketCounter++;
			// After 20 resends of one block the session releases its stream and terminates.
			if (resendPacketCounter <= MAX_RESEND_PACKET_COUNTING) {
				resendPacket();
			} else {
				// worst case situation
				// the transmission of the packet failed 20 times
				closeResources();
			}
		} else {
			oldPacketNumber = packetNumber;
			resendPacketCounter = 0;
			resendPacket();
		}

		// track the timeout for the retransmission
		retransmissionTimeout.backoff();

		retransmissionTimestamp = timestamp;
	}
	
	@Override
	public boolean isRetransmitTimeout(final long timestamp) {
		// the timeout for the retransmission is not valid if the
		// transmission time is not set yet.
		final long lastTransmissionTimestamp = retransmissionTimestamp == 0 ? transmissionTimestamp : retransmissionTimestamp; 
		return isTimeout(timestamp, lastTransmissionTimestamp, retransmissionTimeout.getTimeout());
	}
	
	@Override
	public boolean isAbortTimeout(final long timestamp) {
		// The session gives up when no new packet has been sent for 240000 ms, i.e. four minutes,
		// since the last regular send.
		return isTimeout(timestamp, transmissionTimestamp, 240000);
	}
	
	private static boolean isTimeout(final long timestamp, final long referenceTimestamp, final int timeout) {
		// A zero reference means nothing has been sent yet, so no timeout is reported.
		if (referenceTimestamp == 0) {
			return false;
		}
		if ((timestamp - referenceTimestamp >= timeout)) {
			return true;
		}
		return false;
	}
}
