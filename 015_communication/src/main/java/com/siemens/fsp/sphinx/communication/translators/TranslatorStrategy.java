package com.siemens.fsp.sphinx.communication.translators;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

/**
 * Network-specific hooks that SwingTranslator applies to each JSON request before it is framed.
 */
public interface TranslatorStrategy {

	/**
	 * Routing prefix 0x13
	 */
	public static final char _0x13_ROUTING_PREFIX = (char)0x13;
	/**
	 * Routing prefix 0x01
	 */
	public static final char _0x01_ROUTING_PREFIX = 0x01;
	/**
	 * Routing prefix 0x14
	 */
	public static final char _0x14_ROUTING_PREFIX = (char)0x14;
	
	/**
	 * Translate the request using the network specific strategy.
	 * @param request the request to translate
	 * @return the translated request
	 * @throws TuriaCommException
	 */
	public SwingRPCRequest translateRequest(SwingRPCRequest request) throws TuriaCommException;
	
	/**
	 * Translate string based response using the network specific strategy.
	 * @param response the response string
	 * @return the translated response
	 */
	public RPCResponse translateResponse(String response);
	

}
