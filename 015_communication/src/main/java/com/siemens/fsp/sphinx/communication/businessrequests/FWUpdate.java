/*
 * Uploads firmware to one device as a chain of RPC requests. An upgrade request comes first. Then
 * each line from the enumeration is sent as a write request, and by default each write is followed
 * by a read-back that compares the device's data with what was written. A finish request closes
 * the sequence when the lines run out or an end-of-file line appears. Each step is queued from the
 * response handler of the step before, and _lastFirmwareUpdateData links a write to its read-back
 * and to any resend. Failed responses are resent with a growing tag until a retry limit.
 */
package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.BufferedFirmwareUpdateData;
import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.sphinx.communication.plugin.SphinxCommunicationResourceKeys;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWFinishRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWReadRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWUpgradeRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWWriteRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.device.plugin.DeviceResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class FWUpdate extends SwingBusinessRequest
{
	private static final Log logger = LogFactory.getLog(CommunicationPlugin.getDefault(), FWUpdate.class);

	/**
	 * Hardware type passed unchanged to every upgrade request, including resends.
	 */
	private final int _hwType;

	/**
	 * Source of firmware lines, consumed one element per write; it only moves forward, so a resend
	 * reuses _lastFirmwareUpdateData instead of taking a new element.
	 */
	private final Enumeration<BufferedFirmwareUpdateData> _firmwareUpdateDataReader;

	/**
	 * Returned as-is by getEstimatedTime; the sequence itself never reads it.
	 */
	private final long _estimatedTime;

	/**
	 * Line most recently sent in a write request; null until the first write, and the basis for
	 * the read-back and for resending a failed write or read.
	 */
	private BufferedFirmwareUpdateData _lastFirmwareUpdateData = null;

	/**
	 * When true (the default), every successful write is followed by a read of the same address
	 * and byte count before the next line is sent.
	 */
	private boolean _readAfterWrite = true;

	/**
	 * The enumeration is not read here; the first element is taken only after the upgrade response
	 * arrives.
	 */
	public FWUpdate(final TargetType targetType,
	                final long address,
	                final int hwType,
	                final Enumeration<BufferedFirmwareUpdateData> firmwareUpdateDataReader,
	                final long estimatedTime)
	{
		super(address, targetType);

		_hwType = hwType;
		_firmwareUpdateDataReader = firmwareUpdateDataReader;
		_estimatedTime = estimatedTime;
	}

	public boolean isReadAfterWrite()
	{
		return _readAfterWrite;
	}

	/**
	 * The flag is read at each successful write response, so a value set before the start applies
	 * to every line.
	 */
	public void setReadAfterWrite(final boolean readAfterWrite)
	{
		_readAfterWrite = readAfterWrite;
	}

	@Override
	protected void initialize() throws TuriaCommException
	{
		// Starts the sequence with tag 0; no firmware data is read here.
		addRequest(new FWUpgradeRPCRequest(this, getTargetType(), _hwType));
	}

	/*
	 * Consider the currently executed RPC request and failed response.
	 */
	private void handleResponseError(final RPCResponse response) throws TuriaCommException
	{
		@SuppressWarnings ("unchecked")
		final Class<? extends RPCRequest> request =
		    (Class<? extends RPCRequest>)response.getRequest().getClass();
		// The tag counts how often this step has been resent; a first send carries tag 0.
		final SwingRPCRequest swingRPCRequest = (SwingRPCRequest)response.getRequest();
		int tag = swingRPCRequest.getTag();
		// Example: a request sent with tag 0 fails, the tag becomes 1 and the request is resent
		// with tag 1; when the resend with tag 9 fails, the tag becomes 10, which is not below 10,
		// so the step fails after ten attempts in all.
		if (++tag < 10) // retry limit reached ?
		{
			if (FWUpgradeRPCRequest.class == request)
			{
				// at idle state, resend FWUpgradeRPCRequest
				addRequest(new FWUpgradeRPCRequest(this, getTargetType(), _hwType), tag);
				setStatus(Status.OK_STATUS);
			}
			else if (FWUpgradeRPCRequest.class == request)
			{
				// at idle state, resend FWUpgradeRPCRequest
				addRequest(new FWUpgradeRPCRequest(this, getTargetType(), _hwType), tag);
				setStatus(Status.OK_STATUS);
			}
			else if (FWWriteRPCRequest.class == request)
			{
				// at write state, resend last FWWriteRPCRequest
				addRequest(new FWWriteRPCRequest(this, getTargetType(), _lastFirmwareUpdateData
				        .getAddress(), _lastFirmwareUpdateData.getData()), tag);
				// The resend reuses the stored line's address and data, because the enumeration
				// has already moved past that line.
				setStatus(Status.OK_STATUS);
			}
			else if (FWReadRPCRequest.class == request)
			{
				// at read state, resend last FWReadRPCRequest
				addRequest(new FWReadRPCRequest(this, getTargetType(), _lastFirmwareUpdateData
				        .getAddress(), _lastFirmwareUpdateData.getByteCount()), tag);
				// Reads back the same address and byte count as the write it verifies.
				setStatus(Status.OK_STATUS);
			}
			else if (FWFinishRPCRequest.class == request)
			{
				// at finish state, resend FWFinishRPCRequest
				addRequest(finishRequest(), tag);
				setStatus(Status.OK_STATUS);
				finish();
			}
			else
			{
				// unknown request, failed
				fail(CommunicationPlugin.getDefault(), DeviceResourceKeys.EXCEPTION_REQUEST);
			}
		}
		else
		{
			// retry limit exceeded
			fail(CommunicationPlugin.getDefault(), DeviceResourceKeys.EXCEPTION_REQUEST);
		}
	}

	@Override
	protected void doUpdateResponse(final RPCResponse response) throws TuriaCommException
	{
		@SuppressWarnings ("unchecked")
		final Class<? extends RPCRequest> request =
		    (Class<? extends RPCRequest>)response.getRequest().getClass();
		// Any failed response goes to the retry logic and handling stops here, so the branches
		// below only see OK responses.
		if (!response.getStatus().isOK())
		{
			// at current state, failed
			handleResponseError(response);
			return;
		}

		if (logger.isTraceEnabled())
		{
			logger.trace(String.format(".doUpdateResponse: retrieved response: %s, method: %s",
			    response.getResponse(), response.getRequest().getMethodName()));
		}

		// The step is chosen by exact class identity, not instanceof, so a subclass of these
		// request types matches no branch.
		if (FWUpgradeRPCRequest.class == request)
		{
			// at idle state
			try
			{
				// Waits one second after the upgrade reply before the first write; an interrupt is
				// logged and the sequence goes on.
				Thread.sleep(1000);
			}
			catch (final InterruptedException e)
			{
				logger.warn(".doUpdateResponse: interrupted", e);
			}

			writeNextFirmwareLineOrFinish();
		}
		else if (FWWriteRPCRequest.class == request)
		{
			// at write state
			if (_readAfterWrite)
			{
				readLastFirmwareLine();
			}
			else
			{
				writeNextFirmwareLineOrFinish();
			}
		}
		else if (FWReadRPCRequest.class == request)
		{
			// at read state
			if (!isReadDataValid(response, _lastFirmwareUpdateData))
			{
				// A mismatch gives this response an error status that wraps an exception carrying
				// the validation message, and the business request ends without a finish request
				// being sent.
				response.setStatus(new Status(IStatus.ERROR, CommunicationPlugin.getDefault()
				    .getBundle()
				    .getSymbolicName(), CommunicationPlugin.getDefault().getResourceString(
				    SphinxCommunicationResourceKeys.MSG_FWUPDATE_VALIDATION_ERR), new ToolBaseException(
				    CommunicationPlugin.getDefault().getResourceString(
				        SphinxCommunicationResourceKeys.MSG_FWUPDATE_VALIDATION_ERR))
				{
					private static final long serialVersionUID = 1L;
				}));
				finish();
				return;
			}

			// validation passed, send next firmware line if available
			writeNextFirmwareLineOrFinish();
		}
		else if (FWFinishRPCRequest.class == request)
		{
			// at finish state, finalize request
			finish();
		}
	}

	/*
	 * Send FWReadRPCRequest for last firmware update data and go to read state.
	 */
	private void readLastFirmwareLine() throws TuriaCommException
	{
		// Depends on a prior write having set _lastFirmwareUpdateData; it is only called from the
		// write-response branch.
		addRequest(new FWReadRPCRequest(this, getTargetType(), _lastFirmwareUpdateData.getAddress(),
		    _lastFirmwareUpdateData.getByteCount()));
	}

	/*
	 * Send next FWWriteRPCRequest for the retrieved firmware update data and stay in write state
	 * for next firmware update data, or send finish request if no more firmware update data is
	 * available then go to finish state.
	 */
	private void writeNextFirmwareLineOrFinish() throws TuriaCommException
	{
		// The sequence ends either when the enumeration runs out or when it yields an end-of-file
		// line; in both cases a finish request is queued and finish() is called at once, since
		// that request expects no response.
		if (_firmwareUpdateDataReader.hasMoreElements())
		{
			final BufferedFirmwareUpdateData firmwareUpdateData =
			    _firmwareUpdateDataReader.nextElement();
			if (!firmwareUpdateData.isEndOfFile())
			{
				addRequest(new FWWriteRPCRequest(this, getTargetType(), firmwareUpdateData
				    .getAddress(), firmwareUpdateData.getData()));
				// Stored after queueing, so a read-back or resend refers to this line.
				_lastFirmwareUpdateData = firmwareUpdateData;
			}
			else
			{
				addRequest(finishRequest());
				finish();
			}
		}
		else
		{
			addRequest(finishRequest());
			finish();
		}
	}

	private void addRequest(final RPCRequest request) throws TuriaCommException
	{
		// New requests start at tag 0, the first attempt.
		addRequest(request, 0);
	}

	private void addRequest(final RPCRequest request, final int tag) throws TuriaCommException
	{
		((SwingRPCRequest)request).setTag(tag);
		// The tag is set on the request object itself, so it comes back with the response and
		// handleResponseError can read it.
		getPortCommunicationService().addRequests(Collections.singletonList(request));
	}

	private FWFinishRPCRequest finishRequest()
	{
		final FWFinishRPCRequest finishRPCRequest =
		    new FWFinishRPCRequest(this, getTargetType(), 0);
		// no response to this request expected
		finishRPCRequest.setExpectedResponseCount(0);
		return finishRPCRequest;
	}

	private boolean isReadDataValid(final RPCResponse response,
	                                final BufferedFirmwareUpdateData lastData)
	{
		boolean validationOk = true;
		// With no line written yet there is nothing to compare, so the data counts as valid.
		if (lastData != null)
		{
			final Map<String, Object> resp = response.getResponse();
			// The read value is the first entry of the response map, compared as a string with the
			// written data; an empty map makes next() throw NoSuchElementException.
			final Object obj =
			    resp.entrySet().iterator().next().getValue();
			final String read = obj.toString();
			final String written = lastData.getData();
			if (read.equals(written))
			{
				if (logger.isDebugEnabled()) logger.debug(String.format(
				    ".isReadDataValid: OK (%s)", written));
			}
			else
			{
				validationOk = false;
				logger.error(".isReadDataValid: Validation erorr (written != read): ");
				logger.error(String.format(".isReadDataValid: written=%s", written));
				logger.error(String.format(".isReadDataValid: read   =%s%n", read));
			}
		}

		return validationOk;
	}

	@Override
	public long getTimeout()
	{
		// 600000 ms, which is ten minutes.
		return 600000;
	}

	@Override
	public void processTimedOutRequest(final RPCRequest rpcRequest) throws TuriaCommException
	{
		@SuppressWarnings ("unchecked")
		final Class<? extends RPCRequest> clazz =
		    (Class<? extends RPCRequest>)rpcRequest.getClass();

		// A timed-out upgrade, read or write still queues a finish request before the base class
		// handles the timeout; a timed-out finish request counts as success, since no response to
		// it is expected.
		if (FWUpgradeRPCRequest.class == clazz || FWReadRPCRequest.class == clazz
		    || FWWriteRPCRequest.class == clazz)
		{
			addRequest(finishRequest());
			super.processTimedOutRequest(rpcRequest);
		}
		else if (FWFinishRPCRequest.class == clazz)
		{
			setStatus(Status.OK_STATUS);
			finish();
		}
	}

	@Override
	protected long getEstimatedTime()
	{
		return _estimatedTime;
	}
}
