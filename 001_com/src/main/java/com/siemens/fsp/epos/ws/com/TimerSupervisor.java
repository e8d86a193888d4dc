package com.siemens.fsp.epos.ws.com;

/**
 * WW Emulator interface.
 * Timer-Supervisor for dialogs that have a timer-behaviour.
 * 
 */
public interface TimerSupervisor
{

	/**
	 * Remove timer-supervisor from the timer-service.
	 */
	void delete();

	/**
	 * activates this supervisor automatically.
	 */
	void setAutoActivation();

	/**
	 * Retriggers timer-events.
	 * @return   <true> if timer has been retriggered.
	 */
	boolean retrigger();

	/**
	 * @return   <true> if the timer is running.
	 */
	boolean isRunning();

	/**
     * @param t time in seconds to set timeout
	 */
	void setTimeSec(long t);

	/**
	 * @param t time in milliseconds to set timeout
	 */
	void setTimeMsec(long t);

	/**
	 * Activates the Supervisor, that he is listening to timer-events for the related dialog.
	 */
	void activate();

	/**
	 * Sets timeout control mode for this.
	 * 
	 * Setting it to true is following the default behaviour
	 * @param bool boolean value
	 */
	public void setAutoBacklightOn(boolean bool);
	
	/**
	 * get the boolean value if it is <code>true</code> follow the AutoBacklight concept 
	 * and if <code>false</code> don't stop Timer on Timeout nor change backlight.  
	 * @return boolean value
	 */
	public boolean getAutoBacklightOn();

	/**
	 * deactivate the TimerSupervisor Events
	 */
	public void deactivate();
	
	/**
	 * check whether the Timer Supervisor is activated or not.
	 */
	public boolean isActivated();
}
