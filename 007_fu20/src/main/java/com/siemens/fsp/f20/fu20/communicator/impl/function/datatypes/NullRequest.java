package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;

/**
 * {@link NullRequest} are things to send, without to get back a receive
 * package.
 * <p>
 * Usage: derivers have to call a "call" method.
 * 
 */
public class NullRequest extends RequestImpl {

	/**
	 * @param chan {@link ComChannelImpl}
	 * @param func the communication function
	 */
	public NullRequest(ComChannelImpl chan, int func) {
		super(chan, func);
	}

	/**
	 * Implicite receive all packages and ignores them.
	 */
	@Override
	protected void receive(byte[] data, int comFunction) {
		// Do nothing
	}

	/**
	 * {@link NullRequest} can be known, when all packages are send to the server.
	 * @return true, when all data are send to the server
	 */
	public boolean isSent() {
	    // Success means no packet failed; replies are never checked, since receive ignores them.
	    if (getFailedPackets() == 0) {
			return true;
		} else {
			return false;
		}
	}
	
}
