package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.TaskScheduler;

import java.util.TimerTask;

/**
* Wraps Runnable objects so that they can be scheduled
* after a delay.  When this timer task runs, the wrapped
* task is handed to the task scheduler.
*/
final class DelayedExecutionImpl extends TimerTask implements DelayedExecution {

    /**
     * The task.
     */
	private final Runnable task;

    /**
     * Do not allow the default constructor.
     */
	private DelayedExecutionImpl() {
		throw new UnsupportedOperationException();
	}

    /**
     * Creates a DelayedExecutionImpl and sets the task.
     * @param task the task to be executed.
     */
	DelayedExecutionImpl(Runnable task) {
		this.task = task;
	}

	/**
	 * Schedules the task, but only if delayed tasks may currently run.
	 */
	public void run() {
            TaskScheduler taskScheduler = Kernel.getTaskScheduler();
            // The scheduler from Kernel is assumed to be a TaskSchedulerImpl; any other type fails
            // this cast.
            if (((TaskSchedulerImpl)taskScheduler).delayedTasksMayRun()) {
		// When delayed tasks may not run, the task is dropped rather than deferred.
		taskScheduler.schedule(task);
            }
	}

}
