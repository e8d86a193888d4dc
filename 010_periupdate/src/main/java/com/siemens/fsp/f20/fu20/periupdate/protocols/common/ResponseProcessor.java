package com.siemens.fsp.f20.fu20.periupdate.protocols.common;

import com.siemens.fsp.turia.communication.core.request.RPCResponse;

/**
 * isResponseReady is called as bytes accumulate. translateResponse is called once it returns true,
 * and implementations may keep parsing state between the two.
 */
public interface ResponseProcessor {

	/**
	 * Check whether the data received so far forms a complete response.
	 * 
	 * @param data
	 *            the received data
	 * @param size
	 *            the number of valid bytes in {@code data}
	 * 
	 * @return {@code true} when the response is complete, {@code false}
	 *         otherwise.
	 */
	boolean isResponseReady(byte[] data, int size);

	RPCResponse translateResponse(byte[] response);

}
