package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.epos.cft.ConfigFileMetadata;
import com.siemens.fsp.epos.cft.ConfigFileTransformer;
import com.siemens.fsp.epos.cft.ConfigFileTransformerException;
import com.siemens.fsp.epos.cft.Transformer;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.DataTransferPaket;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProcessException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream oriented receive requests.
 * <p>
 * Receive data will be written to an out stream. After transmission, if metadata are available, the
 * data will be re-transformed to XML.
 * 
 */
public class StreamReceiveRequest extends RequestImpl {

	private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(),
            StreamReceiveRequest.class);

	/**
	 * -1 marks that no packet has arrived yet; the first packet's remaining count becomes the
	 * total.
	 */
	private int _elementCount = -1;
	private int _remainElements = 0;

	private OutputStream _finalout = null;
	private OutputStream _out = null;
	/**
	 * Only set when metadata is given; it collects all received data until the transformation runs
	 * in finished.
	 */
	private ByteArrayOutputStream _buffer = null;
	private InputStream _metadata = null;

	/**
	 * @param chan
	 *            {@link ComChannelImpl}
	 * @param fun
	 *            {@code int}
	 */
	public StreamReceiveRequest(ComChannelImpl chan, int fun) {
		super(chan, fun);
	}

	/**
	 * Sets the target of the received data. With metadata the data is buffered and transformed
	 * into the output stream when the request has finished.
	 * 
	 * @param out the output stream to write the received data
	 * @param metadata if {@code non-null} receive all data and transform them at the end
	 */
	public void init(OutputStream out, InputStream metadata) {
		_finalout = out;
		_metadata = metadata;
		// Without metadata the data goes straight to the caller's stream; with metadata it is
		// buffered first, because the transformation needs the whole binary.
		if (metadata == null) {
			_out = out;
		} else {
			_buffer = new ByteArrayOutputStream();
			_out = _buffer;
		}
	}

	@Override
	protected void receive(byte[] data, final int comFunction) {

		DataTransferPaket pack = null;
		try {
			pack = DataTransferPaket.decodeDataTransferPaket(data);
		} catch (DecodeDataException e) {
			cancel("Decoding received data failed.", e);
			return;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(new StringBuilder(".receive: host ").append(this.getComChannel().getHostID()).append(", size = ")
					.append(pack.getData().length).toString());
		}
		try {
			// Must run after init, otherwise _out is null.
			_out.write(pack.getData());
		} catch (IOException e) {
			cancel("IO problem while writing received data to stream.", e);
			return;
		}
		synchronized (this) {
			// the remaining count of the first packet is taken as the total
			if (_elementCount == -1) {
				_elementCount = pack.getRemaining();
			}

			// Progress is derived from the remaining count of the latest packet, so it assumes
			// packets arrive in order.
			_remainElements = pack.getRemaining();
		}
	}

	@Override
	public void finished(boolean trouble, RequestException reason) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(new StringBuilder(".finished: ").append(getRequestID()).append(" finished on ")
							.append(progress()).append("%").toString());
		}
		if (trouble) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(new StringBuilder(".finished: canceled with canceling reason: ")
						.append(reason).toString());
			}
			// On trouble nothing is transformed, so the final stream stays empty when metadata was
			// given.
			return;
		}
		if (_metadata == null) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(new StringBuilder(".finished: no metadata, ").append(reason).toString());
			}
			// nothing to do
			return;
		}
		try (ByteArrayInputStream transinput = new ByteArrayInputStream(_buffer
				.toByteArray())) {
			ConfigFileMetadata md = ConfigFileTransformer
					.createConfigFileMetadata(_metadata);
			Transformer tf = ConfigFileTransformer.createTransformer(md);
			tf.binaryToXml(transinput, _finalout);
			// Reset only on success; on an exception it is skipped.
			Transformer.reset();
		} catch (IOException | ConfigFileTransformerException e) {
			LOGGER.error(".finished: Transformation after receive failed: ", e);
			final int hostId = getComChannel().getHostID();
			ProcessException processException = ProcessException.createProcessException(
					"The transformation of the communication data of host " + hostId + " has failed.",
					CommunicatorResourceKeys.TRANSFORMATION_FAILED, hostId, e);
			cancel(processException);
		}
	}

	@Override
	public synchronized int progress() {
		// Rounded percentage, e.g. total 10 with 3 remaining gives (100*7+5)/10 = 70; with no
		// count yet or a count of 0, it reports 100.
		return (_elementCount > 0) ? ((100 * (_elementCount - _remainElements) + (_elementCount >> 1))
				/ _elementCount) : 100;
	}

	@Override
	public synchronized void prepareToEndRequest(boolean canceled) {
		// Canceled forces progress to 0%, a normal end forces 100%.
		_remainElements = (canceled) ? _elementCount : (0);
	}
}
