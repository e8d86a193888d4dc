package com.siemens.fsp.quickstep.kernel;

import java.util.List;

/**
 * Tool for resource usage accounting. Clocks come in various mechanisms to enable
 * performance measuring over a multitude of aspects.<br />
 * Especially for real-time performance observation the ClockMode should only be
 * set to {@link com.siemens.fsp.quickstep.kernel.Clock.ClockMode#INVOCATION} if
 * necessary, as this mode allocates temporary a certain amount of memory for
 * storing data.
 *
 */
public abstract class Clock
{
    /**
     * ClockHelper implementation
     */
    private static ClockHelper clockHelper;

    /**
     * Set a clock helper implementation.
     *
     * @param clockhelper The ClockHelper implementation.
     */
    public static void setClockHelper(final ClockHelper clockhelper)
    {
        // Must be set before any other static call here; all of them except getClockMode and the
        // CPU-flag and list-size accessors dereference this helper.
        clockHelper = clockhelper;
    }

    /**
     * Modes constants to describe, how precise the clock should work.
     */
    public interface ClockMode
    {
        /**
         * ClockMode constant to enable the use of clocks.
         */
        public static final int ACCUMULATED = 1;
        /**
         * ClockMode constant to enable the tracking of each invocation
         * in addition to the accumulation.
         */
        public static final int INVOCATION = 2;
        /**
         * ClockMode constant to disable is completely (for performance reasons).
         */
        public static final int DEACTIVATED = 0;
    }

    /**
     * Time interval at which the clock should return values from the OS, if
     * ever polled.
     */
    public static final int CLOCK_INTERVAL = 1000;
    /**
     * Linux only!!
     * Filename of the OS stat file
     */
    protected static final String PROCESS_STAT_FILE = "/proc/self/stat";

    /**
     * Starts measuring.
     */
    public abstract void start();

    /**
     * Stop measuring.
     * @return time elapsed since the last start()
     */
    public abstract long stop();

    /**
     * Associates a {@link Thread} with this clock to onyl measure the elapsed
     * time within this Thread.
     *
     * @param thread Thread that is associated with this Clock
     */
    public abstract void setThread(final Thread thread);

    /**
     * Returns the {@link Thread} that was associated with this Clock.
     *
     * @return the Thread to which this clock is associated.
     */
    public abstract Thread getThread();

    /**
     * Resets the clock but only if this is an accounting class that allows for
     * this feature.
     */
    protected abstract void resetClock();

    /**
     * Turns into {@link com.siemens.fsp.quickstep.kernel.Clock.ClockMode#INVOCATION}
     * collectiong tracking data.
     */
    protected abstract void activateInvocationTimes();

    /**
     * Mode this clock accounts in.
     */
    protected static volatile int clockMode = ClockMode.DEACTIVATED;
    /**
     * If this is set, additional OS CPU measurements are done.
     */
    protected static volatile boolean isCollectCpuTimes = false;

    /**
     * Maximum size of accounting list before accounting is stopped in order to
     * not derive any memory leaks.
     */
    protected static final int MAX_INVOCATION_LIST_SIZE_DEFAULT = 10000;

    /**
     * Maximum size of accounting list before accounting is stopped in order to
     * not derive any memory leaks.
     */
    protected static volatile int MAX_INVOCATION_LIST_SIZE = MAX_INVOCATION_LIST_SIZE_DEFAULT;

    /**
     * Factory method.
     *
     * @param clockName unique identifier of the new created Clock to get
     * specific later.
     * @return newly created clock, created by the installed clock helper.
     */
    public static Clock createClock(final String clockName)
    {
        return create(clockName, false);
    }

    /**
     * Factory method for Clocks to get attached to a task object. This clock
     * should be identified as the clock explicitly describing a Task.
     *
     * @param clockName unique identifier of the new created Clock to get
     * specific later.
     * @return newly created clock, created by the installed clock helper.
     */
    public static Clock createTaskClock(final String clockName)
    {
        return create(clockName, true);
    }

    /**
     * Factory method.
     *
     * @param clockName unique identifier of the new created Clock to get
     * specific later.
     * @param isTaskClock Describes whether this clock belongs to a task object.
     * @return clock newly created clock, created by the installed clock helper.
     */
    private static Clock create(final String clockName, final boolean isTaskClock)
    {
        // Fails with NullPointerException if no helper has been installed yet.
        return clockHelper.createClock(clockName, isTaskClock);
    }

    /**
     * Resets all internal statistics of clocks created up to the point of
     * calling.
     */
    public static void resetAll()
    {
        clockHelper.resetAll();
    }

    /**
     * Public interface for setting global clock mode. The setting is delegated
     * to the installed clock helper.
     *
     * @param mode see {@link com.siemens.fsp.quickstep.kernel.Clock.ClockMode}
     */
    public static void setClockMode(final int mode)
    {
        // Only the helper updates the mode; getClockMode reads the protected field, so a helper
        // that does not write clockMode leaves the reported mode unchanged.
        clockHelper.setClockMode(mode);
    }

    /**
     * Returns the current global clock mode.
     *
     * @return The current clock mode is returned.
     */
    public static int getClockMode()
    {
        return clockMode;
    }

    /**
     * Switch for collecting OS CPU timing readings on compatible systems.<br>
     * Note that switching this mode resets all clocks as the modes are no longer
     * compatible.
     *
     * @param isCpuTimes true, OS readings are done with devices compatible.
     */
    public static void setCollectCpuTimes(final boolean isCpuTimes)
    {
        // The flag is set before the reset so clocks restart under the new mode.
        isCollectCpuTimes = isCpuTimes;
        resetAll();
    }

    /**
     * For the different types of clock modes, the accounting is restricted, so
     * there we do not have a system blocking from one point in time that many
     * memory is allocated to hold previous invocations.<br>
     * The default value is shown by
     * {@link #MAX_INVOCATION_LIST_SIZE_DEFAULT}.
     *
     * @param listSize the size of the aggregated list held before measurements
     * are reset.
     */
    public static void setMaxInvocationListSize(final int listSize)
    {
        // No bounds check; the value is used as given.
        MAX_INVOCATION_LIST_SIZE = listSize;
    }

    /**
     * For the different types of clock modes, the accounting is restricted, so
     * there we do not have a system blocking from one point in time that many
     * memory is allocated to hold previous invocations.<br>
     * The default value is shown by
     * {@link #MAX_INVOCATION_LIST_SIZE_DEFAULT}.
     *
     * @return listSize the size of the aggregated list held before measurements
     * are reset.
     */
    public static int getMaxInvocationListSize()
    {
        return MAX_INVOCATION_LIST_SIZE;
    }

    /**
     * Status of the collecting of additional OS CPU timing readings on compatible
     * systems.
     *
     * @return true, OS readings are done with devices compatible.
     */
    public static boolean isCollectCpuTimes()
    {
        return isCollectCpuTimes;
    }

    /**
     * Returns all known Clocks.
     *
     * @return All created clocks in the system, as listed by the clock helper.
     */
    static List getClocks()
    {
        return clockHelper.getClocks();
    }
}
