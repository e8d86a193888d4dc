package com.siemens.fsp.turia.jobsfw.progress;

/**
 * Listener for changes of task and activities, used e.g. to show the progress to the user.
 */
public interface ProgressListener
{
    /**
     * Update for a certain task, like showing the whole activity progress.
     * 
     * @param task The task for which progress update is requested.
     */
    void update( Task task );

    /**
     * Update for a certain activity, like showing the whole activity progress.
     * 
     * @param activity The activity for which progress update is requested.
     */
    void update( Activity activity );

}
