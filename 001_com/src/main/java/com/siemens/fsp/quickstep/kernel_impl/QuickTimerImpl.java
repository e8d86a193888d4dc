package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickTimer;
import com.siemens.fsp.quickstep.kernel.QuickTimerTask;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Implementation of the Quickstep QuickTimer interface.
 * 
 */
public class QuickTimerImpl implements QuickTimer {

	/**
	 * The only possible timer notification mechanism: call the QuickTimerTask-handler's run method.
	 */
	private final QuickTimerTask quickTimerTask;

	/**
	 * Inner task to be scheduled on timer elapsed.
	 */
	private InnerTask timerElapsedTask;

	/**
	 * Inner task to be scheduled when time has changed (while the timer is running). 
	 */
	private final InnerTask timeChangedTask;

	/**
	 * The name of this timer (for logging purposes only).
	 */
	private final String timerName;

    /**
     * Predefined timer states.
     */
	private interface TimerState {
		/**
		 * In that state no timer is running.
		 */
		static final int NOT_SCHEDULED = 0x0;
		/**
		 * In that state the timer is scheduled for a specified point on the time line.
		 */
		static final int ABSOLUTE_TIMER = 0x1;
		/**
		 * In that state the timer is scheduled with a delay relative to the time of scheduling. In case of 
		 * elapsed time, the time of scheduling cannot be determined internally!!
		 */
		static final int RELATIVE_TIMER = 0x2;
	}
	/**
	 * The current state.
	 */
	private int timerState = TimerState.NOT_SCHEDULED;

	/**
	 * The handle of the scheduled timer-elapsed-task.
	 */
	private DelayedExecution delayedExecTimerElapsedTask;

	/**
	 * The timer scheduling time in UTC-format.
	 */
	private long scheduleTimeUtc;

	/**
	 * Log output.
	 */
	private final Logger log;


	/**
	 * <p>Constructor.</p>
	 * 
	 * @param timerName The name of this timer (for logging purposes only) 
	 *                  - may be an empty String.
	 * 
	 * @param quickTimerTask Defines the synchronization scope for the 
	 *                 memory conflict category and executing the run method.
	 */
	QuickTimerImpl(String timerName, QuickTimerTask quickTimerTask) {

		if (quickTimerTask == null) throw new IllegalArgumentException("The argument quickTimerTask must not be null!");

		this.quickTimerTask = quickTimerTask;
		this.timerName = timerName;

		log = Logging.getLogger(QuickTimer.class.getName());
		// Distinct inner tasks let timerElapsedOrTimeChanged tell the cause apart by identity; the
		// elapsed task is created per schedule. Both share the user task's scope and priority so
		// they are synchronized like it.
		timeChangedTask = new InnerTask(this, quickTimerTask.getScope(), quickTimerTask.getPriority());
	}

	/**
	 * Schedules the timer for execution.
	 * 
	 * @param utcTime The scheduling time in UTC format.
	 */
	public synchronized void scheduleAbsolute(long utcTime) {

		// Cancel a potentially running timer
		cancelTimer();

		long currTime = Kernel.getTimeService().getTimeInMillis();

		// The subtraction gives the delay directly; for example utcTime 5000 and currTime 3000
		// schedule the elapsed task after 2000 ms.
		if ((utcTime - currTime) >= 0) {
			timerState = TimerState.ABSOLUTE_TIMER;
			scheduleTimeUtc = utcTime;

			// Make sure to notify when the time has changed!
			Kernel.getTimeService().registerTimeWasUpdatedTask(timeChangedTask);

			timerElapsedTask = new InnerTask(this, quickTimerTask.getScope(), quickTimerTask.getPriority());
			delayedExecTimerElapsedTask = Kernel.getTaskScheduler().schedule(timerElapsedTask, utcTime - currTime);

			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, getClass().getName(), "scheduleAbsolute", 
						 timerName+
						 ": schedule with utcTime="+utcTime+
						 ", currentTime="+currTime+
						 ", delta="+(utcTime-currTime));
			}
		} else {
			timerState = TimerState.ABSOLUTE_TIMER;
			// A time in the past is clamped to the current time, so getScheduleTime reports when
			// the timer really fires rather than the requested value.
			scheduleTimeUtc = currTime;

			// Make sure to notify when the time has changed!
			Kernel.getTimeService().registerTimeWasUpdatedTask(timeChangedTask);

			timerElapsedTask = new InnerTask(this, quickTimerTask.getScope(), quickTimerTask.getPriority());
			delayedExecTimerElapsedTask = Kernel.getTaskScheduler().schedule(timerElapsedTask, 0);

			log.logp(Level.WARN, getClass().getName(), "scheduleAbsolute",
					timerName+
					": Illegal schedule in the past. current-time UTC: "+currTime+
					", schedule-time UTC: "+utcTime+" => TimerElapsedTask is now scheduled for immediate execution.");
		}
	}

	/**
	 * Schedules the timer for execution after the delay specified in milliseconds. 
	 * 
	 * @param delay The delay specified in milliseconds. A negative value has no effect!
	 */
	public synchronized void scheduleRelative(long delay) {

		// Cancel a potentially running timer
		cancelTimer();

		// A zero delay is accepted and schedules immediate execution; negative delays leave the
		// timer cancelled, as cancelTimer already ran.
		if (delay >= 0) {
			timerState = TimerState.RELATIVE_TIMER;
			// Marker only; getScheduleTime returns -2 from the state check, not from this field.
			scheduleTimeUtc = -2;

			// Make sure not to ignore changing of the time
			Kernel.getTimeService().registerTimeWasUpdatedTask(timeChangedTask);

			timerElapsedTask = new InnerTask(this, quickTimerTask.getScope(), quickTimerTask.getPriority());
			delayedExecTimerElapsedTask = Kernel.getTaskScheduler().schedule(timerElapsedTask, delay);

			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, getClass().getName(), "scheduleRelative", 
						 timerName+
						 ": schedule with delay="+delay);
			}
		} else {
			// Illegal delay => do not schedule!
			log.logp(Level.ERROR, getClass().getName(), "scheduleRelative",
					 timerName+
					 ": Illegal delay: "+delay+
					 " Timer not started!");
		}
	}

	/**
	 * Unschedules the timer from execution.
	 * 
	 * @return true If the timer was unscheduled successfully, false otherwise.
	 */
	public boolean cancel() {
		// As the timer is unscheduled we are no longer interested in time changes
		Kernel.getTimeService().unregisterTimeWasUpdatedTask(timeChangedTask);

		if (cancelTimer()) {
			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, getClass().getName(), "cancel", 
						 timerName+": Timer is canceled.");
			}
			return true;
		}

		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "cancel", 
					 timerName+": Timer not scheduled.");
		}
		return false;
	}

	/**
	 * Returns the schedule time of this timer.
	 * 
	 * @return The time of the scheduled execution in UTC format or -1 if this timer is not scheduled.
	 *         If this is a relative timer -2 is returned (the schedule time cannot be determined internally). 
	 */
	public synchronized long getScheduleTime() {

		// Return values: -1 not scheduled, -2 relative timer, otherwise the absolute UTC time.
		if (timerState==TimerState.NOT_SCHEDULED) {
			return -1;
		} else if (timerState==TimerState.RELATIVE_TIMER) {
			return -2;
		} else {
			return scheduleTimeUtc;
		}
	}

	/**
	 * Returns the name of this timer.
	 * @return The name of this QuickTimer.
	 */
	public String getName() {
		return timerName;
	}

	/**
	 * Returns the name of this timer together with its schedule time.
	 * @return The name and the schedule time of this QuickTimer.
	 */
	public String toString() {
		return (timerName+": "+getScheduleTime());
	}

	/**
	 * Stops the timer from running.
	 * 
	 * @return true If the timer was running, false otherwise.
	 */
	private synchronized boolean cancelTimer() {

		if (timerState!=TimerState.NOT_SCHEDULED) {
			this.timerState = TimerState.NOT_SCHEDULED;
			// The handle is non-null whenever the state is not NOT_SCHEDULED, because both
			// schedule methods set it together with the state.
			delayedExecTimerElapsedTask.cancel();
			delayedExecTimerElapsedTask = null;
			return true;
		}

		return false;
	}

	/**
	 * This method is executed on request of this QuickTimers inner task:
	 * 1) when the timer has elapsed and thus the timer task was executed
	 * 2) when the time has changed 
	 */
	private void timerElapsedOrTimeChanged(final InnerTask callingTask) {

		final String methodName="timerElapsedOrTimeChanged";

		boolean isCancelled;

		synchronized (this) {

			// An elapsed task of an earlier schedule is no longer current and must not affect this one
			if (callingTask != timeChangedTask && callingTask != timerElapsedTask) {
				if (log.isLoggable(Level.INFO)) {
					log.logp(Level.INFO, getClass().getName(), methodName, 
							 timerName+
							 ": Elapsed task of an earlier schedule. Ignored.");
				}
				return;
			}

			// Unregister the time-changed task on timer elapsed too, so it does not stay registered
			Kernel.getTimeService().unregisterTimeWasUpdatedTask(timeChangedTask);

			// The scheduler task may already be dispatched when cancel runs, so the state is
			// rechecked under the lock before anything else happens.
			if (timerState==TimerState.NOT_SCHEDULED) {

				// Note: This method is only executed not locked, thus some timer-task could be 
				// executed even though it was already canceled!!!

				if (log.isLoggable(Level.INFO)) {
					log.logp(Level.INFO, getClass().getName(), methodName, 
							 timerName+
							 ": Time changed while not timer is scheduled. Ignored.");
				}
				return;
			}

			// A time change cancels an absolute timer and runs it at once with the time-changed
			// flag set; a relative timer keeps running because its delay does not depend on the
			// clock.
			if (callingTask.equals(timeChangedTask) && (timerState==TimerState.RELATIVE_TIMER)) {

				if (log.isLoggable(Level.INFO)) {
					log.logp(Level.INFO, getClass().getName(), methodName, 
							 timerName+
							 ": Time changed while a relative timer is scheduled. Ignored.");
				}
				return;
			}

			// Only if the timer was not already canceled, the timer task will now be executed
			isCancelled = cancelTimer();
		}
		if (isCancelled) {
			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, getClass().getName(), methodName, 
						 timerName+
						 ": Execute timer: " +
						 "isTimeChanged: "+callingTask.equals(timeChangedTask));
			}
			// The user task runs outside the lock, so it may reschedule or cancel this timer from
			// within run without blocking on this monitor.
			quickTimerTask.run(this, callingTask.equals(timeChangedTask));
		} else {
			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, getClass().getName(), methodName, 
						 timerName+
						 ": Timer was already canceled."); 
			}			
		}
	}

	//------------------------------------------------------------------
	// Helper class
	//------------------------------------------------------------------

    /**
     * To be scheduled on timer elapsed or time changed.
     */
	private static class InnerTask extends Task {
		
		private final QuickTimerImpl outer;
		
		InnerTask(QuickTimerImpl timer, SynchronizedScope scope, int priority) {
			super(scope, priority);
			
			this.outer = timer;
		}
		
		public void run() {
			outer.timerElapsedOrTimeChanged(this);
		}
	}
}
