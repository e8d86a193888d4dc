package com.siemens.fsp.turia.jobsfw;

import org.eclipse.core.runtime.jobs.Job;

/**
 * Provides common functionality for different progress monitor classes.
 * 
 */
public abstract class AbstractToolProgressMonitor implements IToolProgressMonitor 
{
	/** The job, where the progress is monitored */
	private Job _job;
	/** The monitored work performed by the job.
	 * Defined in constructor, if any.
	 */
	private MonitoredWork _work = null;

	/** Monitored work performed by our job or null if the job performs no monitored work.
	 * 
	 * @return the monitored work performed by the job
	 */
	protected MonitoredWork getWork() {
		return _work;
	}
	protected void setWork(MonitoredWork work) {
		_work = work;
	}

	/** Constructor.
	 * 
	 * Set the job, where the progress is monitored.
	 * @param aJob the job, where the progress is monitored
	 */
	protected AbstractToolProgressMonitor(Job aJob) {
		// The job must be stored first because the work lookup below reads it back through getJob;
		// only a FamilyJob whose work is a MonitoredWork yields a work, otherwise getWork stays
		// null.
		setJob(aJob);
		if (getJob() instanceof FamilyJob) {
			final Work work = ((FamilyJob)getJob()).getWorkToPerform();
			if (work instanceof MonitoredWork) {
				setWork((MonitoredWork)work);
			}
		}
	}

	/**
	 * @return the progressDialogDelay
	 */
	protected int getProgressDialogDelay() {
		// Without monitored work the dialog delay falls back to 3000 milliseconds, the same value
		// BaseMonitoredWork uses as its own default.
		return getWork() == null ? 3000 : getWork().getProgressDialogDelay();
	}
	
	/**
	 * @return the job
	 */
	protected Job getJob() {
		return _job;
	}

	/**
	 * @param job the job to set
	 */
	protected void setJob(Job job) {
		_job = job;
	}
}
