/*
 * Reads firmware back from a device and writes it to the given stream as text lines. After an
 * upgrade request, the device buffer is read in blocks of _blockSize starting at offset 0, and
 * each block becomes a data record tagged with its offset. When the offset reaches _bufferSize, or
 * (if enabled) a block comes back empty, an end-of-file record is written and a finish request is
 * sent. Each step is queued from doUpdateResponse after the previous response, with _offset as the
 * shared position. Failed responses are resent up to twice, and a stream error ends the request
 * with an error status.
 */
package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWFinishRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWReadRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWUpgradeRPCRequest;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.Status;

public class FWUpdateRead extends SwingBusinessRequest
{
	private static final Log logger = LogFactory.getLog(CommunicationPlugin.getDefault(), FWUpdateRead.class);

	private int _hwType = 0;

	private OutputStream _outputStream = null;

	/**
	 * Device offset of the next block; it advances only after a block has been handled, so resends
	 * and re-reads use the same value.
	 */
	private int _offset = 0;

	/**
	 * Bytes requested per read, and also the step by which _offset advances.
	 */
	private int _blockSize = 0;

	/**
	 * Reading stops once _offset is at or beyond this value.
	 */
	private int _bufferSize = 0;

	private long _estimatedTime = 0;

	/**
	 * When true, an empty or null read result marks the end of the data instead of being turned
	 * into a data record.
	 */
	private boolean _finishOnEmptyData = false;

	public FWUpdateRead(final TargetType aTargetType, final OutputStream aOutputStream,
	    final int aHwType, final int aBlockSize, final int aBufferSize, final long aEstimatedTime)
	{
		super(0, aTargetType);

		_hwType = aHwType;
		_outputStream = aOutputStream;
		_blockSize = aBlockSize;
		_bufferSize = aBufferSize;
		_estimatedTime = aEstimatedTime;
	}

	/**
	 * @return the _finishOnEmptyData
	 */
	public boolean isFinishOnEmptyData()
	{
		return _finishOnEmptyData;
	}

	/**
	 * @param finishOnEmptyData
	 *          the _finishOnEmptyData to set
	 */
	public void setFinishOnEmptyData(final boolean finishOnEmptyData)
	{
		_finishOnEmptyData = finishOnEmptyData;
	}

	@Override
	protected void initialize() throws TuriaCommException
	{
		addRequest(new FWUpgradeRPCRequest(this, getTargetType(), _hwType));
	}

	private void handleResponseError(final RPCResponse response)
	{
		logger.error(String.format(".doUpdateResponse: retrieved negative response: %s %s",
		    response.getResponse(), response.getRaw()));

		// Only logs and ends the business request; no finish request is sent to the device.
		finish();
	}

	@Override
	protected long getEstimatedTime()
	{
		return _estimatedTime;
	}

	@Override
	protected void doUpdateResponse(final RPCResponse response) throws TuriaCommException
	{
		@SuppressWarnings ("unchecked")
		final Class<? extends RPCRequest> request =
		    (Class<? extends RPCRequest>)response.getRequest().getClass();
		if (!response.getStatus().isOK())
		{
			final SwingRPCRequest swingRPCRequest = (SwingRPCRequest)response.getRequest();
			int tag = swingRPCRequest.getTag();
			// Example: the first send has tag 0; a failure gives 1 and a resend, a second failure
			// gives 2 and another resend, and a third failure gives 3, which is not below 3, so
			// the request ends after three attempts.
			if (++tag < 3) // retry limit reached ?
			{
				if (FWUpgradeRPCRequest.class == request)
				{
					// at idle state, resend FWUpgradeRPCRequest
					addRequest(new FWUpgradeRPCRequest(this, getTargetType(), _hwType), tag);
					setStatus(Status.OK_STATUS);
				}
				else if (FWReadRPCRequest.class == request)
				{
					// at read state, resend FWReadRPCRequest for the current offset
					addRequest(new FWReadRPCRequest(this, getTargetType(), _offset, _blockSize), tag);
					setStatus(Status.OK_STATUS);
				}
				else if (FWFinishRPCRequest.class == request)
				{
					// at finish state, resend FWFinishRPCRequest
					addRequest(new FWFinishRPCRequest(this, getTargetType(), 0), tag);
					setStatus(Status.OK_STATUS);
				}
				else
				{
					// unknown request, failed
					handleResponseError(response);
				}
			}
			else
			{
				// retry limit exceeded
				handleResponseError(response);
			}
			return;
		}

		// Only OK responses get here, and the answered request is marked finished before the next
		// step is queued.
		response.getRequest().finish();

		if (logger.isTraceEnabled())
		{
			logger.trace(String.format(".doUpdateResponse: retrieved response: %s, method: %s",
			    response.getResponse(), response.getRequest().getMethodName()));
		}

		if (FWUpgradeRPCRequest.class == request)
		{
			// at idle state, start reading FW

			try
			{
				// Waits one second after the upgrade reply before the first read; an interrupt is
				// only logged.
				Thread.sleep(1000);
			}
			catch (final InterruptedException e)
			{
				logger.warn(".doUpdateResponse: interrupted", e);
			}

			addRequest(new FWReadRPCRequest(this, getTargetType(), _offset, _blockSize));
		}
		else if (FWReadRPCRequest.class == request)
		{
			final Map<String, Object> resp = response.getResponse();
			// The block's data is the value of the first entry in the response map.
			final Object obj =
			    resp.entrySet().iterator().next().getValue();
			final String data = obj.toString();

			FirmwareUpdateLine firmwareLine = null;
			// Only checked when finishOnEmptyData is set; otherwise an empty string goes on to
			// createDataRecord.
			if (_finishOnEmptyData && (data == null || data.isEmpty()))
			{
				// Create EndOfFile record to mark end of FW buffer and return it
				firmwareLine = FirmwareUpdateLine.createEndOfFile(0, null);
				// False means the stream failed and the request has already finished, so nothing
				// more is queued.
				if (!write(firmwareLine))
					return;
				addRequest(new FWFinishRPCRequest(this, getTargetType(), 0));
				return;
			}

			try
			{
				// Create DataRecord and return it
				firmwareLine = FirmwareUpdateLine.createDataRecord(_offset, data);
			}
			catch (final NumberFormatException ex)
			{
				// read the same block again
				logger.error(".doUpdateResponse: Error while processing fw data <" + data + ">", ex);
				// A parse failure reads the same offset again with tag 0, so these re-reads are
				// not bounded by the retry limit.
				addRequest(new FWReadRPCRequest(this, getTargetType(), _offset, _blockSize));
				return;
			}

			if (!write(firmwareLine))
				return;

			// Example: with block size 16 and buffer size 40, blocks are read at 0, 16 and 32;
			// after the third block the offset is 48, which is not below 40, so the end-of-file
			// record and the finish request follow.
			_offset += _blockSize;

			// More firmware data in buffer ?
			if (_offset < _bufferSize)
				addRequest(new FWReadRPCRequest(this, getTargetType(), _offset, _blockSize));
			else
			{
				// Create EndOfFile record to mark end of FW buffer and return it
				firmwareLine = FirmwareUpdateLine.createEndOfFile(0, null);
				if (!write(firmwareLine))
					return;

				addRequest(new FWFinishRPCRequest(this, getTargetType(), 0));
			}

		}
		else if (FWFinishRPCRequest.class == request)
		{
			// at finish state, request successfully finalized
			finish();
		}
	}

	/**
	 * Writes a valid line and skips an invalid one. Returns false only for an IOException, which is
	 * logged, sets an error status and finishes the request; the callers then stop the read.
	 */
	private boolean write(final FirmwareUpdateLine aFirmwareLine)
	{
		// An invalid line is dropped without error and still returns true, so the offset moves
		// past it.
		if (aFirmwareLine.isValidLine())
		{
			try
			{
				// Each line is written as UTF-8 text followed by one newline; the stream is
				// neither flushed nor closed here.
				_outputStream.write(
				    aFirmwareLine.toString().getBytes(Charsets.STANDARD_UTF_8_CHARSET));
				_outputStream.write("\n".getBytes(Charsets.STANDARD_UTF_8_CHARSET));
				return true;
			}
			catch (final IOException exception)
			{
				logger.error(".write: failed to write firmware line", exception);
				setStatus(new Status(Status.ERROR, FWUpdateRead.class.getName(),
				    "Failed to write firmware line", exception));
				finish();
				return false;
			}
		}

		return true;
	}

	private void addRequest(final RPCRequest request) throws TuriaCommException
	{
		addRequest(request, 0);
	}

	private void addRequest(final RPCRequest request, final int tag) throws TuriaCommException
	{
		((SwingRPCRequest)request).setTag(tag);
		// The tag is stored on the request, so it comes back with a failed response and drives the
		// retry count.
		getPortCommunicationService().addRequests(Collections.singletonList(request));
	}

	@Override
	public void processTimedOutRequest(final RPCRequest rpcRequest) throws TuriaCommException
	{
		@SuppressWarnings ("unchecked")
		final Class<? extends RPCRequest> clazz =
		    (Class<? extends RPCRequest>)rpcRequest.getClass();

		// A timed-out upgrade or read queues a finish request; every timeout, including that of a
		// finish request, is then passed to the base class.
		if (FWUpgradeRPCRequest.class == clazz || FWReadRPCRequest.class == clazz)
		{
			addRequest(new FWFinishRPCRequest(this, getTargetType(), 0));
		}

		super.processTimedOutRequest(rpcRequest);
	}

	@Override
	protected void doCancel()
	{
		// Cancelling only ends the business request; no finish request is sent to the device.
		finish();
	}

	@Override
	public long getTimeout()
	{
		// 600000 ms, which is ten minutes.
		return 600000;
	}

}
