package com.siemens.fsp.epos.ws.mw;

/**
 * An event is Runnable, so it can be queued and run; triggerEvent delivers it to its listeners.
 */
public interface IEvent extends Runnable {

	/**
	 * Returns the type information of this callback.
	 * 
	 * @return returns type information
	 */
	public int getType();

	/**
	 * See runnable method
	 * 
	 * trigger the event for all listener
	 */
	public void triggerEvent();

	/**
	 * Shell and screen the event belongs to.
	 */
	public IShell getShell();

	public IScreen getScreen();
}
