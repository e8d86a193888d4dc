package com.siemens.fsp.epos.ws.com;

/**
 * WW Emulator interface.
 * Timer-client based on WW's TimerInstance.
 * 
 */
public interface TimerEvent extends WsEvent
{

	/**
	 * getter for window server event.
	 * @return   timer id
	 * you need to use this id to cancel this timer.
	 */
	String getId();

	/**
	 * @param s to be set as name getter
	 */
	void setName(final String s);

    // do not implement setter setId(...)

	/**
	 * The timer is automatically retriggered.
	 */
	void setAutoWSRetrigger();

	/**
	 * clear timer, if alrady existing.
	 */
	void cancel();
	
	/**
	 * Retriggers this timer-event without creating a new instance.
	 * @return   <true> if timer has been retiggered.
	 */
	boolean retrigger();

	/**
	 * @return <true> whether this timer is running.
	 */
	boolean isRunning();

	/**
   * @param t time in seconds to set to setter
   */
	void setTimeSec(final long t);

	/**
	 * @param t time in milliseconds to set to setter
	 */
	void setTimeMsec(final long t);

	/**
	 * Returns the TimerEvent for the given id.
	 * 
	 * @param id identifies the timer
	 *          
	 * @return the TimerEvent, or "null" if the timer is not found.
	 */
	TimerEvent getTimerEvent(String id);
}
