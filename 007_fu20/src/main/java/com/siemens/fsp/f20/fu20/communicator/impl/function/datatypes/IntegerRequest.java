/*
 * Receives an integer reply. A packet for this request's function is read as UTF-8 text and
 * decoded to an Integer for getResult, which returns null until such a packet arrives.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;

public class IntegerRequest extends RequestImpl {

	private Object _result = null;

	/**
	 * @param chan
	 *            {@link ComChannelImpl}
	 * @param fun
	 *            {@code int}
	 */
	public IntegerRequest(ComChannelImpl chan, int fun) {
		super(chan, fun);
	}

	@Override
	protected synchronized void receive(byte[] data, final int comFunction) {

		if (comFunction == getFunction()) {
			String string = asUtf8(data);
			// Decode also accepts hex, so "0x1F" gives 31.
			_result = Integer.decode(string);
		}
	}

	@Override
	public Object getResult() {
		return _result;
	}
}
