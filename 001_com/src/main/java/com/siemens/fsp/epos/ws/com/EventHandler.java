package com.siemens.fsp.epos.ws.com;

/**
 * Interface to be implemented in any class that can receive an event
 * object.
 */
public interface EventHandler {
	/**
	 * Method to handle an incoming event object
	 * 
	 * @param wsEvent
	 *            event to handle
	 */
    void onEvent(WsEvent wsEvent);

	/**
	 * @return the id of this event handler
	 */
	String getTargetId();
}
