package com.siemens.fsp.quickstep.kernel;

/**
 * A named timer that can be scheduled absolutely or relatively.
 */
public interface QuickTimer {

    /**
     * Return value of {@link #getScheduleTime} if no time was scheduled.
     *
     * @see #getScheduleTime
     */
    public static final int TIMER_NOT_SCHEDULED = -1;

    /**
     * Return value of {@link #getScheduleTime} if a time was scheduled relative.
     *
     * @see #getScheduleTime
     */
    public static final int TIMER_SCHEDULED_RELATIVE = -2;

    /**
     * Schedules the timer for execution at the specified absolute point in time.
     *
     * @param execTime the absolute point in mono time when the timer has to be executed.
     */
    public void scheduleAbsolute(long execTime);

    /**
     * Schedules the timer for execution after the specified relative delay.
     *
     * @param delta the number of milliseconds to elapse before the task is to be executed.
     */
    public void scheduleRelative(long delta);

    /**
     * Cancels a timer.
     *
     * @return true if a task was cancelled, false otherwise.
     *
     * @see #getScheduleTime
     */
    public boolean cancel();

    /**
     * Returns the <code>execTime</code> if this timer is an absolute timer. If this timer is scheduled as a relative timer returns
     * {@link #TIMER_SCHEDULED_RELATIVE}. If the timer is not scheduled at all, {@link #TIMER_NOT_SCHEDULED} is returned.
     *
     * @return execution time or an error constant.
     */
    public long getScheduleTime();

    /**
     * Returns the name.
     *
     * @return the timer's name.
     */
    public String getName();
}
