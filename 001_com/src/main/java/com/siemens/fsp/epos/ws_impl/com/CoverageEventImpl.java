package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.com.CoverageEvent;
import com.siemens.fsp.epos.ws.com.EventHandler;

/**
 * @see CoverageEvent
 */
public class CoverageEventImpl extends WsEventImpl implements CoverageEvent {

	/**
	 * This constructor is to be used in the EventHandler.
	 * 
	 * @param eventHandler
	 */
	protected CoverageEventImpl(EventHandler eventHandler) {
		// Adds no state of its own; all behaviour comes from WsEventImpl.
		super(eventHandler);
	}

}
