/*
 * Sends one string as UTF-8 bytes and ignores every reply packet. doRun returns at once if the
 * request was interrupted; otherwise it cancels the request with an internal-error exception when
 * the string is null, or hands the encoded bytes to call.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProcessException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Datatype, which sends a string as UTF-8 data.
 * 
 */
public class StringSendRequest extends RequestImpl {

	private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(),
            StringSendRequest.class);

	private final String _sendString;

	/**
	 * Constructor of a Send-Request.
	 * 
	 * @param chan {@link ComChannelImpl}
	 * @param fun {@code int}
	 * @param sendstring not-null string to send
	 */
	public StringSendRequest(ComChannelImpl chan, int fun, String sendstring) {
		super(chan, fun);
		_sendString = sendstring;
	}

	@Override
	protected void receive(byte[] data, final int comFunction) {
		// nothing to do yet
	}

	@Override
	public void doRun() {
		// An interrupted request sends nothing and writes no log entry.
		if (isInterrupted()) {
			return;
		}
		LOGGER.debug(new StringBuilder(".run: requestID = ").append(getRequestID()).append(" ")
				.append(_sendString).toString());
		// The constructor accepts null, so a null string only surfaces here, where it ends the
		// request through cancel instead of sending.
		if (_sendString == null) {
			ProcessException ex = new ProcessException(
					"A StringRequest has been called with parameter null!", CommunicatorResourceKeys.GENERAL_INTERNAL_ERROR);

			LOGGER.error(".run: argument for remote function was null!", ex);
			cancel(ex);
		} else {
			// UTF-8 encoding sends "ä" as two bytes.
			call(_sendString.getBytes(Charsets.STANDARD_UTF_8_CHARSET));
		}
	}
}
