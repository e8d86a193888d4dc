package com.siemens.fsp.quickstep.kernel;

/**
 * Provides the wall clock time and a monotonic time.
 */
public interface TimeService {

    /**
     * Sets the wall clock time; the result tells whether the clock was set.
     */
    public boolean setTimeInMillis(long timeOfDay);

    public long getTimeInMillis();

    /**
     * Unlike getTimeInMillis this is unaffected by setting the wall clock, so use it for
     * durations.
     */
    public long getMonotonicTimeInMillis();

    public boolean isClockSet();

    /**
     * This methods registers a task to be executed whenever the system time is updated.
     *
     * @param task the task which will be executed.
     */
    public void registerTimeWasUpdatedTask(final Runnable task);

    /**
     * Reads the wall clock time from the hardware clock.
     */
    public void syncFromHWClock();

    /**
     * Undoes registerTimeWasUpdatedTask for the same task instance.
     */
    public void unregisterTimeWasUpdatedTask(final Runnable task);
}
