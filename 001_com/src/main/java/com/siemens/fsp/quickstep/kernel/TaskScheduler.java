package com.siemens.fsp.quickstep.kernel;

/**
 * Schedules tasks, delayed executions and timers.
 */

public abstract class TaskScheduler {

    /**
     * Creates a scope of the given task type, which callers can later remove by name or by
     * reference.
     */
    public abstract SynchronizedScope newScope(String scopeName, TaskType taskType);

    /**
     * Removes a scope by name.
     *
     * @param scopeName Name of the scope to be removed.
     *
     * @return The scope being removed.
     *
     * @see #removeScope(com.siemens.fsp.quickstep.kernel.SynchronizedScope)
     */
    public abstract SynchronizedScope removeScope(String scopeName);

    /**
     * Removes a scope.
     *
     * @see #removeScope(java.lang.String)
     */
    public abstract SynchronizedScope removeScope(SynchronizedScope scope);

    /**
     * @return true if the scheduler is busy in a way where it shouldn't take additional workload, false otherwise.
     */
    public abstract boolean isBusy(int priority);

    /**
     * Schedules a generic object implementing {@link java.lang.Runnable} to be executed.
     *
     * @param strategy to be executed
     */
    public abstract void schedule(Runnable strategy);

    /**
     * Same like {@link TaskScheduler#schedule(Runnable)} but dispatching the code after a delay of <code>delay</code> ms.
     *
     * @param strategy to be executed
     */
    public abstract DelayedExecution schedule(Runnable strategy, long delay);

    /**
     * Same like {@link TaskScheduler#schedule(Runnable)} but does the first dispatching after a delay of <code>firstDelay</code> ms and repeats it.
     *
     * @param strategy to be executed
     * @param firstDelay the delay in milliseconds to wait and only then to run the runnable
     * @param delta the waiting time in milliseconds between two runs of the runnable
     */
    public abstract DelayedExecution schedule(Runnable strategy, long firstDelay, long delta);

    /**
     * Creates a named timer whose expiry calls back the given timer task; the timer is not
     * scheduled until scheduleAbsolute or scheduleRelative is called.
     */
    public abstract QuickTimer newTimer(String timerName, QuickTimerTask timerTask);
}
