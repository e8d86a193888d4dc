package com.siemens.fsp.f20.fu20.core.presentation.utils;

import org.eclipse.core.runtime.IStatus;

/**
 * This class can be overridden in order to define actions which are to be executed after the job
 * has been finished.
 */
public abstract class PostWorkRunnable {

    /**
     * Defines the actions which have to be executed after the job has finished.
     *
     * @param status The status of the job. Use this value to determine if the end user should be
     *            informed about a situation besides an error.
     */
    public abstract void run(final IStatus status);

    /**
     *
     * Defines additional effects of the finished job. Does nothing by default.
     *
     * @param status The status of the job. Use this value to determine if the end user should be
     *            informed about a situation besides an error.
     */
    public void runEffects(final IStatus status) {
        // nothing
    }
}
