package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.DelayedExecution;

/**
 * An active {@link DelayedExecution} thing scheduled on a {@link DelayedExecutionTimer}
 */
final class ActiveDelayedExecutionImpl implements DelayedExecution {
    
    /**
     * Immutable schedule data; only goTime changes as the timer advances the execution.
     */
    private final Runnable task;
    private final long delay;
    private final long period;
    /**
     * Written by the timer through setGoTime; zero until the execution is scheduled.
     */
    private long goTime;

    /**
     * Blocks creation without a task, delay and period.
     */
    private ActiveDelayedExecutionImpl() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Creates a new ActiveDelayedExecution
     * @param task the runnable to execute
     * @param delay between creation time and first execution
     * @param period between successive task executions
     */
    ActiveDelayedExecutionImpl(final Runnable task, final long delay, final long period) {
        this.task = task;
        this.delay = delay;
        this.period = period;
        
        // Registers itself in the constructor, so creating an instance already schedules it; all
        // fields the timer reads are set before this call.
        DelayedExecutionTimer.getInstance().schedule(this);
    }
    
    /**
     * Cancels this active DelayedExecution
     * 
     * @return true if the delayedexecution could be cancelled
     * 
     * @see DelayedExecution
     */
    public boolean cancel() {
        // Delegates to the shared timer, which owns the list of pending executions.
        return DelayedExecutionTimer.getInstance().cancel(this);
    }
    
    /**
     * returns the task to be executed
     * 
     * @return Runnable
     * 
     * @see DelayedExecution
     */
    public Runnable getTask() {
        return task;
    }
    
    /**
     * return the delay of this DelayedExecution
     * 
     * @return delay
     */
    public long getDelay() {
        return delay;
    }
    
    /**
     * return the period of this DelayedExecution
     * 
     * @return period
     */
    public long getPeriod() {
        return period;
    }
    
    /**
     * @return gotime aka next execution
     */
    public long getGoTime() {
        return goTime;
    }
    
    /**
     * sets the near future execution (go) time
     */
    public void setGoTime(long goTime) {
        this.goTime = goTime;
    }
}
