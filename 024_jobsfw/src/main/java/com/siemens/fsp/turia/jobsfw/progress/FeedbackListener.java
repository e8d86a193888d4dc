package com.siemens.fsp.turia.jobsfw.progress;

/**
 * Listener for a task's feedback, used e.g. to receive a cancel request.
 */
public interface FeedbackListener
{
    /**
     * Notify that a cancel was requested for the task.
     * 
     * @param task The task for which cancellation is requested.
     */
    void cancelRequested( final Task task );
}
