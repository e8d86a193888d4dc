package com.siemens.fsp.turia.jobsfw;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This interface is an extension of the named eclipse IProgressMonitor.
 * It defines some additional methods which are needed by the JobsFW
 * with reference to the progress rendering.
 * 
 */
public interface IToolProgressMonitor extends IProgressMonitor {

	/**
	 * tells the monitor temporary to stop to report any progress
	 *
	 */
	void pause();

    /**
     * tells the monitor to continue reporting progress after pause()
     *
     */
    void resume();
    
    /**
     * Flag that indicates whether the job using this monitor may be cancelled.
     *
     * @param cancelable True if the job may be cancelled.
     */
    void setCancelable(boolean cancelable);

    /**
     * Get name of current subwork.
     * @return The name of the current subwork
     */
    String getSubWorkName();

    /**
     * Set new name of current subwork.
     * @param name new name of current subwork
     */
	void setSubWorkName(String name);

	/**
	 * Getter of current state of progress.
	 *
	 * @return the number of worked ticks
	 */
	int getWorkedTicks();

}
