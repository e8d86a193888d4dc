/*
 * Callback run when a work finishes; JobService's listener then starts the next queued work.
 */
package com.siemens.fsp.turia.jobsfw;

public interface WorkFinishListener
{
	public void workFinished(Work work);
}
