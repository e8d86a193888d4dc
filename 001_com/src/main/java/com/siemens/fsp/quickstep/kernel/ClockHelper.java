package com.siemens.fsp.quickstep.kernel;

import java.util.List;

/**
 * Helper class, that actually creates the clocks that hold the
 * measuring mechanism.
 *
 */
public abstract class ClockHelper
{
    /**
     * Creates a new clock of the underlying implementation.
     *
     * @param clockName unique identifier of the clock.
     * @param isTaskClock Describes whether this clock belongs to a task object.
     * @return a new Clock object.
     */
    public abstract Clock createClock(final String clockName, final boolean isTaskClock);

    /**
     * Resets all internal statistics of clocks created up to the point of
     * calling
     */
    public abstract void resetAll();

    /**
     * Changes the system's global clockmode (see {@link Clock.ClockMode})
     *
     * @param mode The clock mode to use, see {@link Clock.ClockMode}
     */
    public abstract void setClockMode(final int mode);

    /**
     * Returns a list of all clocks known in the system, so implementations may
     * display them.
     *
     * @return collection of all clocks.
     */
    public abstract List getClocks();

}
