/*
 * Receives a long reply. A packet matching this request's function is decoded from UTF-8 text into
 * a Long for getResult, which returns null before such a packet arrives.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;

public class LongRequest extends RequestImpl {

	private Long _result = null;

	/**
	 * @param chan
	 *            {@link ComChannelImpl}
	 * @param fun
	 *            {@code int}
	 */
	public LongRequest(ComChannelImpl chan, int fun) {
		super(chan, fun);
	}

	@Override
	protected synchronized void receive(byte[] data, final int comFunction) {

		if (comFunction == getFunction()) {
			String string = asUtf8(data);
			// A later matching packet replaces the earlier value.
			_result = Long.decode(string);
		}
	}

	@Override
	public Object getResult() {
		return _result;
	}
}
