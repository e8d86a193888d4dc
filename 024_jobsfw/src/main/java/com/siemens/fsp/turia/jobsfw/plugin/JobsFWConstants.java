package com.siemens.fsp.turia.jobsfw.plugin;

import com.siemens.fsp.turia.jobsfw.progress.Mode;

/**
 * Constant definitions for plug-in.
 */
public interface JobsFWConstants
{
    /**
     * Empty string.
     */
    String EMPTY_STRING = "";

    /**
     * Number of sleeping milliseconds as part of the timeout.
     */
    int TIMEOUT_DELTA = 10;

    /**
     * Infinite timeout argument for {@code waitFor...()} methods.
     */
    int INFINITE_TIMEOUT = -1;

    /**
     * Default time (ms) that is needed before the progress dialog pops up.
     */
    int DEFAULT_PROGRESS_DIALOG_DELAY = 3000;

    /**
     * Maximal number of works which can run at the same time.
     */
    int MAX_RUNNING_WORKS = 1;

    /**
     * Default jobs and activity mode.
     */
    Mode DEFAULT_MODE =  Mode.USER; 
}
