package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc;

import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateRPCRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.core.request.RPCResponseWithFastRequest;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

import org.eclipse.core.runtime.Status;

/**
 * Each request runs in two phases: first a single SYNCH byte is sent, and only after SYNCH_ACK is
 * the real frame sent as a fast request from getRequestData().
 */
public abstract class RPCBSLRequest extends PeriUpdateRPCRequest implements ResponseProcessor {

	private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), RPCBSLRequest.class);

	/** Synchronization byte */
	public static final byte SYNCH = (byte) 0x80;

	private static final byte[] BODY = { SYNCH };

	/** Response handling of a synch command response */
	protected static final byte SYNCH_ACK = (byte) 0x90;

	protected static final byte SYNCH_NAK = (byte) 0xA0;

	/**
	 * Timeout value in milliseconds for the synchronization phase of the
	 * {@link RPCBSLRequest}. If no response is coming within this timeout the
	 * request fails.
	 */
	protected static final long SYNCH_TIMEOUT = 400;

	@Override
	public boolean isResponseReady(byte[] data, int length) {
		// In the base class any single received byte counts as a complete ACK or NAK reply.
		if (length > 0) {
			return true;
		}
		return false;
	}

	@Override
	public RPCResponse translateResponse(byte[] response) {
		// Only the last byte received is looked at, so earlier stray bytes are ignored.
		byte b = response[response.length - 1];
		if (SYNCH_ACK == b)// =====================================================
		// 0x90
		{
			if (isSynchronizing()) // Synchronizing => fast request
			{
				if (logger.isDebugEnabled()) {
					logger.debug(".RPCBSLRequest.translateResponse: SYNCH-ACK"); //$NON-NLS-1$
				}

				// disable after the first time
				setSynchronized();

				// The real frame is returned as a fast request. setSynchronized() is called first,
				// so this object's next reply is handled as a command reply and not as a synch
				// reply.
				return new RPCResponseWithFastRequest() {

					public byte[] getFastRequest() {
						return getRequestData();
					}

				};
			} else { // An non-synchronizing-related ACK

				if (logger.isDebugEnabled()) {
					logger.debug(".BSLSynchResponseProcessor.translateResponse: CMD-ACK"); //$NON-NLS-1$
				}

				RPCResponse res = new RPCResponse();

				res.setStatus(Status.OK_STATUS);

				return res;
			}
		} else if (SYNCH_NAK == b)// ==============================================
		// 0xA0
		{
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder(".RPCBSLRequest.translateResponse: ") //$NON-NLS-1$
						.append(bSyncInProgress ? "SYNCH-NAK" : "CMD-NAK").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}

			RPCResponse res = new RPCResponse();

			res.setStatus(PeriUpdateBusinessRequest.STATUS_REQUEST_REJECTED);

			return res;
		} else // =================================================================
		{
			if (logger.isErrorEnabled()) {
				logger.error(new StringBuilder(
						".BSLSynchResponseProcessor.translateResponse: failed to translate response ") //$NON-NLS-1$
						.append(bufferToLogString(response)).toString());
			}
			// Null is returned for bytes that are neither ACK nor NAK; callers must be ready for
			// this.
			return null;
		}
	}

	public RPCBSLRequest(BSLCommand request) {
		super(request);

	}

	public Map<String, Object> getParameters() {
		return null;
	}

	@Override
	public ResponseProcessor getResponseProcessor() {
		return this;
	}

	public int getRetries() {
		return 0;
	}

	@Override
	public long getTimeout() {
		// During synchronization the short SYNCH_TIMEOUT is used instead of the configured
		// timeout.
		if (isSynchronizing()) {
			return SYNCH_TIMEOUT;
		} else {
			return super.getTimeout();
		}
	}

	@Override
	public void setTimeout(long timeout) {
		// SYNCH_TIMEOUT is taken off the stored timeout so the synch phase and the command phase
		// together stay near the requested total; for example 1000 ms is stored as 600. Values at
		// or below 400 are stored as 400.
		super.setTimeout((timeout > SYNCH_TIMEOUT) ? (timeout - SYNCH_TIMEOUT) : SYNCH_TIMEOUT);
	}

	/**
	 * Retrieve the synchronization body. The real body is delivered later as
	 * fast request once the synchronization has been acknowledged.
	 * <p/>
	 * This one also switches back into the synchronizing state.
	 * 
	 * @return the data to send.
	 */
	@Override
	public byte[] toByteArray() {
		// Every resend starts over from the sync byte, which also resets the phase after a failed
		// attempt.
		bSyncInProgress = true; // Be sure to be in the synchronize state BEFORE
								// invoking getRequestData()
		return BODY;
	}

	/** report synchronization phase */
	protected boolean isSynchronizing() {
		return bSyncInProgress;
	}

	/** finish synchronization phase */
	protected void setSynchronized() {
		bSyncInProgress = false;
	}

	/**
	 * Retrieve the real body
	 */
	protected abstract byte[] getRequestData();

	/**
	 * Flag to report whether we are in sync-mode or not
	 */
	private boolean bSyncInProgress = true;

}
