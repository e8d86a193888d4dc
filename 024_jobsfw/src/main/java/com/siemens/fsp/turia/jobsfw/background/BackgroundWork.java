package com.siemens.fsp.turia.jobsfw.background;

import com.siemens.fsp.turia.jobsfw.Work;

/**
 * Interface for background work.
 */
public interface BackgroundWork extends Work
{
    /**
     * Gets the family of the {@link BackgroundWork} object.
     * @return The family of the {@link BackgroundWork} object.
     */
    Object getFamily();
}
