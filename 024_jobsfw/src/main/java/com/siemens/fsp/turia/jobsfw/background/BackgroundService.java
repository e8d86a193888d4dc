package com.siemens.fsp.turia.jobsfw.background;

import com.siemens.fsp.turia.jobsfw.plugin.JobsFWPlugin;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * The service for managing of background works.
 */
public final class BackgroundService
{
    private static final Log LOGGER = LogFactory.getLog( JobsFWPlugin.getDefault(),
            BackgroundService.class );

    /** The singleton instance. */
    private static BackgroundService _instance = null;

    /**
     * Private default constructor.
     */
    private BackgroundService()
    {
    }

    /**
     * Gets the singleton instance of the BackgroundService.
     * 
     * @return The singleton BackgroundService instance.
     */
    public static BackgroundService getInstance()
    {
        // Lazy creation without synchronization; concurrent first calls may each build an
        // instance, which is harmless only while the class holds no state.
        if ( _instance == null )
        {
            _instance = new BackgroundService();
        }
        return _instance;
    }

    /**
     * Starts background work.
     * 
     * @param work The background work to start.
     */
    public final void start( final BaseBackgroundWork work )
    {
        JobForBackgroundWork job = new JobForBackgroundWork( work )
        {
            @Override
            protected IStatus run( final IProgressMonitor monitor )
            {
                // The thread comes from the job pool, so its name is captured here and restored in
                // finally; otherwise the next job run on it would inherit this work's name.
                String originalThreadName = getThread().getName();
                try
                {
                    // Appends the job name, e.g. "Worker-3" becomes "Worker-3.myWork", so logs and
                    // thread dumps show which work is running.
                    getThread().setName( String.valueOf( originalThreadName ) + "." + getName() );
                    work.startWork();

                }
                finally
                {
                    // Runs even if startWork throws, and fireWorkFinished runs after the name is
                    // restored, so listeners always see the work finished.
                    getThread().setName( originalThreadName );
                    work.fireWorkFinished();
                }
                // Always OK: the real outcome, including failure or cancellation, is held in the
                // work's own status, not in the job result.
                return Status.OK_STATUS;
            }
        };

        job.setUser( false );
        // A system job with LONG priority is scheduled behind short interactive jobs and is not
        // shown to the user in progress views.
        job.setSystem( true );
        job.setPriority( Job.LONG );
        job.schedule();

    }

    /**
     * Cancels all {@link BackgroundWork} objects which belong to the required {@code family}.
     * 
     * @param family The family ID.
     */
    public final void cancelFamily( final Object family )
    {
        // Only works whose job is a FamilyJob with the given family are found; works not yet
        // scheduled or already removed by the job manager are not cancelled.
        Collection<BackgroundWork> works = JobsFWUtils.getBackgroundWorks( family );
        for ( BackgroundWork work : works )
        {
            // Only sets a flag; the work must poll isCancelled() to actually stop.
            work.cancel();
        }
    }

    /**
     * Waits for the end of the required background work.
     * 
     * @param work The waited background work.
     * @param timeout The maximal time (in ms) for the current calling thread sleeping.
     * @return True, if {@link Work#isFinished()} returns true before timeout end; false otherwise.
     */
    public final boolean waitForBackgroundWork( final BackgroundWork work, final int timeout )
    {
        return JobsFWUtils.waitForWork( work, timeout );
    }

    /**
     * Waits for the end of the required background work family.
     * 
     * @param family The job family ID.
     * @param timeout The maximal time (in ms) for the current calling thread sleeping.
     * @return True, if the family is empty or all jobs belonging to the specified family have
     *         completed before timeout end; false otherwise.
     */
    public final boolean waitForBackgroundWorkFamily( final Object family, final int timeout )
    {
        Collection<BackgroundWork> works = JobsFWUtils.getBackgroundWorks( family );
        // An empty family is logged but still reported as finished, since waitForWorks returns
        // true for an empty collection.
        if ( works.isEmpty() )
        {
            LOGGER.error( new StringBuilder(
                    ".waitForBackgroundWorkFamily: no background work is associated with job family: "
                            ).append( family ).toString() );
        }
        return JobsFWUtils.waitForWorks( works, timeout );
    }

    /**
     * Checks whether all background works belongs to the specified family are finished.
     * @param family The specified family.
     * @return True, if all background works belongs to the specified family are finished, false
     *         otherwise.
     */
    public boolean isWorkFamilyFinished( Object family )
    {
        boolean result = true;

        // A null family is treated as finished without querying the job manager.
        if ( family != null )
        {
            Collection<BackgroundWork> works = JobsFWUtils.getBackgroundWorks( family );

            result = JobsFWUtils.areWorksFinished( works );
        }
        return result;
    }

}
