package com.siemens.fsp.quickstep.kernel;

/**
 * This API is used for identifying hanging threads.
 */
public interface ThreadSupervision {

    /**
     * Turns supervision on; signals are expected from then on.
     */
    public void activate();

    /**
     * Turns supervision off so a silent thread is no longer treated as hanging.
     */
    public void deactivate();

    /**
     * Triggers the thread supervision.
     */
    public void signal();

    /**
     * Triggers the thread supervision.
     *
     * @param deadlineTicks The time given to the thread to signal again.
     */
    public void signal(long deadlineTicks);

    /**
     * Returns the current interval time in milliseconds between two ticks of this thread supervision.
     *
     * @return the <code>interval</code> in milliseconds.
     */
    public long getInterval();

    /**
     * @return The time of the remaining reprieve in ms.
     */
    public long getCurrentReprieve();
}
