package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Sending request, with an reply stream.
 *
 */
public class StringSendStreamReceiveRequest extends StreamReceiveRequest {

	private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(),
            StringSendStreamReceiveRequest.class);

	private final String _sendString;

	/**
	 * Constructor of a Send-Receive-Request.
	 * 
	 * @param chan {@link ComChannelImpl}
	 * @param fun {@code int}
	 * @param sendstring to send there to
	 */
	public StringSendStreamReceiveRequest(ComChannelImpl chan, int fun, String sendstring) {
		super(chan, fun);
		_sendString = sendstring;
	}
	
	@Override
	public void doRun() {
		if (isInterrupted()) {
			return;
		}
		LOGGER.debug(new StringBuilder(".run: requestID = ").append(getRequestID()).append(" ")
				.append(_sendString).toString());

		// The string is sent first; super.doRun then continues as a stream receive, whose data
		// arrives through receive. A null string throws a NullPointerException here.
		call(_sendString.getBytes(Charsets.STANDARD_UTF_8_CHARSET));
		super.doRun();
	}
}
