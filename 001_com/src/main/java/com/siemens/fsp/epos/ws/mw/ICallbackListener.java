package com.siemens.fsp.epos.ws.mw;

/**
 * Receives widget callbacks; IEventListener receives general events.
 */
public interface ICallbackListener extends IListener {

	/**
	 * Calls when a callback occurs.
	 * 
	 * @param cb
	 *            Callback indicator.
	 */
	public void handleCallback(ICallback cb);
}
