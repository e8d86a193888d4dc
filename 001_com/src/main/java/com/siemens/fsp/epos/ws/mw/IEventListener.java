package com.siemens.fsp.epos.ws.mw;

/**
 * Receives general events, not only widget callbacks.
 */
public interface IEventListener extends IListener {

	/**
	 * Calls when a callback occurs.
	 * 
	 * @param event
	 *            the event
	 */
	public void handleCallback(IEvent event);
}
