package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;

/**
 * Data type where a string is the return information.
 *
 */
public class StringRequest extends RequestImpl {

	/**
	 * Accumulates the text of all matching packets in order of arrival.
	 */
	private StringBuilder _result = new StringBuilder();

	/**
	 * Constructor of a Receive-Request.
	 * 
	 * @param chan
	 *            {@link ComChannelImpl}
	 * @param fun
	 *            {@code int}
	 */
	public StringRequest(ComChannelImpl chan, int fun) {
		super(chan, fun);
	}

	@Override
	protected void receive(byte[] data, final int comFunction) {

		// empty packets are skipped
		if (comFunction == getFunction() && data.length != 0) {
			// Each packet is decoded separately, so a multi-byte UTF-8 character split across
			// packets is not joined correctly.
			_result.append(asUtf8(data));
		}
	}

	@Override
	public String getResult() {
		return _result.toString();
	}

}
