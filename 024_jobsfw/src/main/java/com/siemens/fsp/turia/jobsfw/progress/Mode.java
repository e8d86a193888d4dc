package com.siemens.fsp.turia.jobsfw.progress;

/**
 * Modes of jobs and monitored activity.
 */
public enum Mode
{
    /**
     * Marks the activity to be presented to the user.
     */
    USER,

    /**
     * Marks the activity only used for the system.
     */
    SYSTEM;
}
