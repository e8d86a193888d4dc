package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Sends a string followed by the packages of a stream.
 * 
 */
public class StringSendStreamSendRequest extends StreamSendRequest {
	
	private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(),
            StringSendStreamSendRequest.class);
	
	private final String _sendString;
	
	/**
	 * Constructor of a Send-Send-Request.
	 *
	 * @param chan
	 *            {@link ComChannelImpl}
	 * @param fun
	 *            {@code int}
	 * @param sendstring to send there to
	 * @param sendAndWaitForAck wait for an ACK before sending the next package
	 * @param useContinueID use continue id for all but the first package
	 */
	public StringSendStreamSendRequest(ComChannelImpl chan, int fun, String sendstring,
			boolean sendAndWaitForAck, boolean useContinueID) {
		super(chan, fun, sendAndWaitForAck, useContinueID);
		_sendString = sendstring;
	}
	
	@Override
	public void doRun() {
		if (isInterrupted()) {
			return;
		}
		LOGGER.debug(new StringBuilder(".run: requestID = ").append(getRequestID()).append(" ")
				.append(_sendString).toString());
		
		// The string is sent before any stream packet, so the stream's first packet is already the
		// second message; a null string throws a NullPointerException here.
		call(_sendString.getBytes(Charsets.STANDARD_UTF_8_CHARSET));
		super.doRun();
	}
}
