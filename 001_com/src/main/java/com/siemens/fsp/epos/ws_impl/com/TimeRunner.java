package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.com.TimerEvent;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * This class is an internal part of TimerEvent. It controls the time and throws an event after the time has elapsed.
 * The first start schedules a periodic task, later starts schedule single tasks via the Kernel's task scheduler.
 */
final class TimeRunner extends Task {
    //------------------------------data---------------------------------------
    //local time used to compute the remaining time after a retrigger
    private long   currenttime;
    //time till timer is fired
    private long   milliseconds;
    //time of the last retrigger
    private long   retriggertime;
    //holds the timerEvent which is to be generated inside timer.run()
    TimerEventImpl myTimerEvent;
    //for internal needs
    private boolean  retriggert, isRunning;
    /**
     * True until the first run; the first start schedules a periodic task that the first run
     * cancels.
     */
    private boolean first_call;
    private DelayedExecution sheduledPeriodicTask = null;
    private DelayedExecution sheduledTask = null;
    
    /**
     * Guards the running/retrigger state and the scheduled task handles shared with the scheduler
     * thread.
     */
    private final Object synchObject;

    //-------------------------------constructor-----------------------

/**
 * Creates new timer. use setTime and start to specify and start.
 * @param timerEvent
 */
TimeRunner(TimerEvent timerEvent, SynchronizedScope scope)
{
super(scope);
    myTimerEvent = (TimerEventImpl)timerEvent;
    milliseconds = 0;
    retriggert=false;
    isRunning=false;
    first_call=true;
    synchObject = new Object();
}//constructor

//---------------------------------methods-----------------------------
/**
 * Marks a running timer as retriggered; run() then reschedules it.
 *
 */
void retrigger(){
// A stopped timer ignores retrigger; use start instead.
if (isRunning)
    {
    
    	retriggertime = System.currentTimeMillis();
        retriggert = true;
    }
}
/** Sets the time for the timer till it is fired.
 * Time is specified in seconds.
 */

void setTime(long seconds) {
    //because the time is set in milliseconds
	milliseconds = seconds * 1000;
} // setTime

/**
 * Sets the delay time of the timer in milliseconds.
 * @param msecseconds
 */
void setTime_msec(long msecseconds) {
	// Takes effect on the next start or reschedule, not on a task already scheduled.
	milliseconds = msecseconds;
}

/**
 * stops the timer.
 */
void cancel() {
	// Both handles are cancelled and cleared so a later start begins with no leftover task.
	synchronized (synchObject) {
		isRunning = false;
		retriggert = false;
		if (sheduledPeriodicTask != null) {
			sheduledPeriodicTask.cancel();
			sheduledPeriodicTask = null;
		}
		if (sheduledTask != null) {
			sheduledTask.cancel();
			sheduledTask = null;
		}
	}
}

/**
 * starts the timer or retriggers it. If timer is running it is retriggerd.
 */
void start() {
	synchronized (synchObject) {		
		// Starting a running timer only retriggers it; the current task is kept and run
		// reschedules it.
		if (isRunning) {
			retrigger();
		} else {
			isRunning  = true;
			retriggert = false;		
			// get rid of pending tasks
			if (sheduledTask != null) {
				sheduledTask.cancel();
				sheduledTask = null;
			}
			
			if (sheduledPeriodicTask != null) {
				sheduledPeriodicTask.cancel();
				sheduledPeriodicTask = null;
			
			}

			// Periodic only for the first start; later starts schedule one single run.
			if (this.first_call) {
				// schedule the periodic calls 
				this.sheduledPeriodicTask = Kernel.getTaskScheduler().schedule(this, this.milliseconds, this.milliseconds);
			}
			else { // schedule the task for the targeted time 
				this.sheduledTask = Kernel.getTaskScheduler().schedule(this, this.milliseconds);
			}
		}
	}  
} // method start

	/**
	 * 
	 * @return true if this Timer is running, false otherwise
	 */
	boolean isRunning() {
		return this.isRunning;
	} // method isRunning

	public void run() {
		// Runs outside synchObject, after which every later start schedules single tasks.
		if (this.first_call) {			
			if (this.sheduledTask != null) {
				this.sheduledTask.cancel();
				this.sheduledTask = null;
			}
			
			if (sheduledPeriodicTask != null) {
				sheduledPeriodicTask.cancel();
				sheduledPeriodicTask = null;
			}
			
			this.first_call = false;
		}
		
		synchronized (synchObject) {
			// A run that is not retriggered fires the event once and stops the timer.
			if (!this.retriggert) {
				if (this.isRunning) {
					// here it seems we found the point in time
					// where our Timer must fire
					isRunning = false;
					if (Widgets.LOGGER.isLoggable(Level.INFO)) {
						Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "run", "time elapsed of" + myTimerEvent.getId()) ;
					}
					
					myTimerEvent.timeElapsed();
				}
			}
			else { // reschedule itself
				this.currenttime = System.currentTimeMillis();
				// The remaining time counts from the retrigger, e.g. 5000 ms delay with a
				// retrigger 2000 ms ago gives 3000 ms.
				long newTime = this.milliseconds - (this.currenttime - this.retriggertime);
				// If the delay has already passed, the timer fires after another 1000 ms.
				if (newTime < 0) {
					newTime = 1000;
				}
				this.isRunning = true;
				this.retriggert = false;
				this.sheduledTask = Kernel.getTaskScheduler().schedule(this, newTime);
				if (Widgets.LOGGER.isLoggable(Level.INFO)) {	
					Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "run", "schedule self with new time: " + newTime);
				}
			}
		}
	} // method run
}
