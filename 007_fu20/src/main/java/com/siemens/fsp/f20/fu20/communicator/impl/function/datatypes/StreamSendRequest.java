package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.epos.cft.ConfigFileMetadata;
import com.siemens.fsp.epos.cft.ConfigFileTransformer;
import com.siemens.fsp.epos.cft.ConfigFileTransformerException;
import com.siemens.fsp.epos.cft.Transformer;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProcessException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The stream oriented send operation, optional with metadata to transform the data to binary.
 * 
 */
public class StreamSendRequest extends RequestImpl {
	
	private static final String PKG_SEND_LOG = ".%s:  - Request: %s -> sending package # 0x%05X";

	private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(), StreamSendRequest.class);

	/**
	 * 40 seconds, given in milliseconds.
	 */
	private static final int RECEIVE_FINISHED_TIMEOUT = /* sec */40 * /* msec */1000;

	/**
	 * Bytes kept free in each packet for the header, so the payload is the channel's packet data
	 * size minus 250.
	 */
	private static final int HEADER_SIZE = 250;

	/**
	 * Packet nr <b>in</b> the command!
	 */
	private int _packetNr = 0;

	/**
	 * Acc number of packages received.
	 */
	private int _acc = 0;

	/**
	 * Number of packages to send.
	 */
	private int _totalSize = 0;

	/**
	 * Holds the whole payload; set to null once the last slice has been taken.
	 */
	private byte[] _outputBuffer = null;
	
	/**
	 * -1 means nothing is left to send, or init has not run yet.
	 */
	private int _currentOffset = -1;
	
	private int _paketSize;
	
	private final boolean _sendAndWaitForAck;

	/**
	 * On multiple messages, use continue packages of the call.
	 */
	private final boolean _useContinueID;

	/**
	 * Constructor of a Send-Receive-Request.
	 * 
	 * @param chan
	 *            {@link ComChannelImpl}
	 * @param fun
	 *            {@code int}
	 * @param sendWaitForAck
	 *            send and wait for ACK message
	 * @param useContinueId
	 *            use continue id for all but the first package
	 */
	public StreamSendRequest(ComChannelImpl chan, int fun, boolean sendWaitForAck, boolean useContinueId) {
		super(chan, fun);
		_sendAndWaitForAck = sendWaitForAck;
		_useContinueID = useContinueId;
	}

	/**
	 * first prepare the data for sending.
	 *
	 * @param in the data to send
	 * @param metadata the transformation metadata
	 * @throws RequestException the exception could be: throws
	 *             {@link ConfigFileTransformerException}, when there is a trouble in the file
	 *             transformation throws {@link IOException}, there are IO problems.
	 */
	public void init(InputStream in, InputStream metadata) throws RequestException {
		// read all data
		try (ByteArrayOutputStream binaryOutBuffer = new ByteArrayOutputStream()) {
			if (metadata != null) {
				ConfigFileMetadata md = ConfigFileTransformer.createConfigFileMetadata(metadata);
				Transformer tf = ConfigFileTransformer.createTransformer(md);
				tf.xmlToBinary(in, binaryOutBuffer);
				Transformer.reset();
			} else {
				try (BufferedInputStream buf = new BufferedInputStream(in)) {
					int b = 0;
					while (-1 != (b = buf.read())) {
						binaryOutBuffer.write(b);
					}
				}
			}
			_paketSize = getComChannel().getSendPacketDataSize() - HEADER_SIZE;
			_outputBuffer = binaryOutBuffer.toByteArray();
			_currentOffset = 0;
			// Ceiling division, e.g. 1000 bytes with a 300-byte payload gives 4 packets; empty
			// data gives 0 packets.
			_totalSize = (_outputBuffer.length + _paketSize - 1) / _paketSize;
		} catch (ConfigFileTransformerException | IOException e) {
			LOGGER.error(".init: transformation before send failed: ", e);
			final int hostId = getComChannel().getHostID();
			throw ProcessException.createProcessException(
					"The transformation of the communication data of host " + hostId + " has failed.",
					CommunicatorResourceKeys.TRANSFORMATION_FAILED, hostId, e);
		}
	}
	
	private byte[] getNextPacket() throws ProcessException {
		// Fails when init was never called or all data has already been taken.
		if (_outputBuffer == null || _currentOffset < 0) {
			final int hostId = getComChannel().getHostID();
			throw ProcessException.createProcessException(
					"The reading of the communication data of host " + hostId + " has failed.",
					CommunicatorResourceKeys.TRANSFORMATION_FAILED, hostId, null);
		}
		byte[] res;
		int newOffset = _currentOffset + _paketSize;
		// The final slice may be shorter than a payload; taking it sets the offset to -1, which
		// ends hasNextPacket.
		if (newOffset < _outputBuffer.length) {
			res = Arrays.copyOfRange(_outputBuffer, _currentOffset, newOffset);
			_currentOffset = newOffset;
		} else {
			res = Arrays.copyOfRange(_outputBuffer, _currentOffset, _outputBuffer.length);
			_currentOffset = -1;
			_outputBuffer = null;
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".init: read ").append(res.length).append(" bytes").toString());
		}
		return res;
	}
	
	private synchronized boolean hasNextPacket() {
		return _currentOffset >= 0;
	}
	
	@Override
	protected void receive(byte[] data, final int comFunction) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(String.format(PKG_SEND_LOG, "receive ACK", Long.toString(getRequestID()), _acc));
		}
		
		// stop immediate, when canceled.
		if (isInterrupted()) {
			LOGGER.debug(".receive(): interrupted");
			return;
		}
		
		byte[] nextPacket = null;
		try {
			synchronized (this) {
				// Every reply counts as an acknowledged package for progress, including in
				// fire-and-forget mode.
				_acc++;
				
				// without waiting for ACKs only the active stamp is refreshed
				if (!_sendAndWaitForAck) {
					setActiveStamp(RECEIVE_FINISHED_TIMEOUT);
					return;
				}
				// With ACKs each reply triggers the next packet; after the last one, the next
				// reply sends the end message (function 2).
				if (hasNextPacket()) {
					nextPacket = getNextPacket();
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug(String.format(PKG_SEND_LOG, "sending ASYNC",
								Long.toString(getRequestID()), _packetNr));
					}
					_packetNr++;
				}
			}
			// The call runs outside the lock so sending does not block progress or other threads
			// on this monitor.
			if (nextPacket != null) { 
				if (_useContinueID) {
					// continue message
					call(TCSFunctionSet.CONTINUE, nextPacket);
				} else {
					call(nextPacket);
				}
				setActiveStamp(RECEIVE_FINISHED_TIMEOUT);
				return;
			} else {
				// end message
				call(TCSFunctionSet.REQUEST_FINISHED);
				setActiveStamp(RECEIVE_FINISHED_TIMEOUT);
				return;
			}
		} catch (ProcessException e) {
			cancel(e);
			return;
		}
	}
	
	/**
	 * sends the packages via the comchannel.
	 * 
	 * @return {@code true} if all packages are send out
	 */
	private boolean isSendingJobDone() {
		
		boolean useContinueCall = false;
		
		// Only function 7 for every packet after the first when continue IDs are on; the first
		// always uses the plain call.
		while (hasNextPacket()) {
			// stop immediate, when canceled.
			if (isInterrupted() || getRequestState() == 2) {
				return false;
			}
			try {
				byte[] nextPacket = null;
				synchronized (this) {
					nextPacket = getNextPacket();
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug(String.format(PKG_SEND_LOG, "sending SYNC", Long.toString(getRequestID()), _packetNr));
					}
					_packetNr++;
					if (_useContinueID && !useContinueCall) {
						useContinueCall = (_packetNr > 1);
					}
				}
				if (useContinueCall) {
					// continue message
					call(TCSFunctionSet.CONTINUE, nextPacket);
				} else {
					call(nextPacket);
				}
			} catch (ProcessException e) {
				cancel(e);
				return false;
			}
			
			// exit after first packet
			if (_sendAndWaitForAck) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void doRun() {
		LOGGER.debug(new StringBuilder(".run: requestID = ").append(getRequestID()).toString());
		
		// The end message is only sent here once every packet went out without waiting for ACKs.
		if (isSendingJobDone()) {
			// end message
			call(TCSFunctionSet.REQUEST_FINISHED);
			setActiveStamp(RECEIVE_FINISHED_TIMEOUT);
		}
	}
	

	@Override
	public synchronized int progress() {
		// Rounded percentage, e.g. 3 of 4 acks gives (300+2)/4 = 75; with no packets it reports 0.
		return (_totalSize > 0) ? ((100 * _acc + (_totalSize >> 1)) / _totalSize) : 0;
	}

	@Override
	public void finished(boolean canceled, RequestException cancelingReason) {
		if (canceled) {
			LOGGER.debug(new StringBuilder(".finished: ").append(getRequestID()).append(" canceled on ")
					.append(progress()).append("%, canceling reason: ").append(cancelingReason).toString());
		} else {
			LOGGER.debug(new StringBuilder(".finished: ").append(getRequestID()).append(" finished on ")
					.append(progress()).append("%").toString());
		}
	}

	@Override
	public synchronized void prepareToEndRequest(boolean canceled) {
		if (!canceled) {
			// finished normally, so you need to set the acc to the total size
			// to signal the end
			_acc = _totalSize;
		}
	}
}
