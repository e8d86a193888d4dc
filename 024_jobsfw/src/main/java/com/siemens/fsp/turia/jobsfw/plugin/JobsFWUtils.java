package com.siemens.fsp.turia.jobsfw.plugin;

import com.siemens.fsp.turia.jobsfw.FamilyJob;
import com.siemens.fsp.turia.jobsfw.MonitoredWork;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.background.BackgroundWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Helper utilities for jobs framework.
 */
public final class JobsFWUtils
{

    private static final Log LOGGER = LogFactory.getLog( JobsFWPlugin.getDefault(),
            JobsFWUtils.class );

    /**
     * Private default constructor.
     */
    private JobsFWUtils()
    {
        // empty
    }

    /**
     * Creates a status with an assigned exception. If the plug-in ID is empty,
     * then this status is assigned for the jobs framework plug-in root.
     * 
     * @param pluginId The plug-in ID (the status is assigned for this plug-in).
     * @param exception The exception that is represented by the status. It must not be a null value.
     * @return The status with an assigned exception.
     */
    public static final IStatus createStatus( final String pluginId, final Throwable exception )
    {
        String id;
        if ( pluginId == null || pluginId.isEmpty() )
        {
            // Falls back to this bundle's symbolic name when no ID is given; needs the plug-in to
            // be started.
            id = JobsFWPlugin.getDefault().getBundle().getSymbolicName();
        }
        else
        {
            id = pluginId;
        }
        // Code 8 is fixed for all statuses built here; the exception must be non-null or
        // getLocalizedMessage throws.
        return new Status( IStatus.ERROR, id, 8,
                exception.getLocalizedMessage(), exception );
    }

    /**
     * Finds all {@link BackgroundWork} objects which belong to the required {@code family}.
     * 
     * @param family The family ID.
     * @return Collection of found {@link BackgroundWork} objects.
     */
    public static final Collection<BackgroundWork> getBackgroundWorks( final Object family )
    {
        Collection<BackgroundWork> result = new ArrayList<BackgroundWork>();
        // Returns a fresh list each call, so later job scheduling does not change a collection
        // already returned.
        Job[] jobs = Job.getJobManager().find( family );
        if ( jobs == null || jobs.length <= 0 )
        {
            return result;
        }

        for ( int i = 0; i < jobs.length; i++ )
        {
            if ( jobs[i] instanceof FamilyJob )
            {
                FamilyJob job = ( FamilyJob )jobs[i];
                if ( job.getWorkToPerform() instanceof BackgroundWork )
                {
                    result.add( ( BackgroundWork )job.getWorkToPerform() );
                }
            }
        }
        return result;
    }

    /**
     * Finds all {@link MonitoredWork} objects which belong to the required {@code family}.
     * 
     * @param family The family ID.
     * @return Collection of found {@link MonitoredWork} objects.
     */
    public static final Collection<MonitoredWork> getMonitoredWorks( final Object family )
    {
        Collection<MonitoredWork> result = new ArrayList<MonitoredWork>();
        Job[] jobs = Job.getJobManager().find( family );
        if ( jobs == null || jobs.length <= 0 )
        {
            return result;
        }

        for ( int i = 0; i < jobs.length; i++ )
        {
            if ( jobs[i] instanceof FamilyJob )
            {
                FamilyJob job = ( FamilyJob )jobs[i];
                if ( job.getWorkToPerform() instanceof MonitoredWork )
                {
                    result.add( ( MonitoredWork )job.getWorkToPerform() );
                }
            }
        }
        return result;
    }

    /**
     * Checks whether all works belongs to the {@code works} collection are finished.
     * @param works The works to check.
     * @return {@code true}, if all works from the specified collection are finished, {@code false}
     *         otherwise.
     */
    public static boolean areWorksFinished( final Collection<? extends Work> works )
    {
        boolean result = true;
        // Stops at the first unfinished work; an empty collection counts as finished.
        for ( Work work : works )
        {
            if ( !work.isFinished() )
            {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Waits for the end of the required work.
     * 
     * @param work The waited work.
     * @param timeout The maximal time (in ms) for the current calling thread sleeping.
     * @return {@code true}, if {@link Work#isFinished()} returns {@code true} before timeout end;
     *         false otherwise.
     */
    public static boolean waitForWork( final Work work, final int timeout )
    {
        boolean result = false;
        if ( work != null )
        {
            int sum = 0;
            // A negative timeout waits without limit; otherwise the loop counts sleep steps rather
            // than real time, so the wait may run longer, e.g. timeout 25 means three 10 ms
            // sleeps.
            while ( ( timeout < 0 || sum < timeout ) && !work.isFinished() )
            {
                try
                {
                    // Sleep for TIMEOUT_DELTA ms.
                    Thread.sleep( JobsFWConstants.TIMEOUT_DELTA );
                    // Skipped when the sleep is interrupted, so repeated interrupts extend the
                    // wait and the interrupt flag is left cleared.
                    sum += JobsFWConstants.TIMEOUT_DELTA;
                }
                catch ( InterruptedException e )
                {
                    // The exception is not important here (but for logging
                    // purposes), because it further waits.
                    LOGGER.error( ".waitForWork: exception during sleeping", e );
                }
            }
            // Checked again after the loop so a work that finished during the last sleep still
            // returns true.
            if ( work.isFinished() )
            {
                result = true;
            }
        }
        else
        {
            LOGGER.error( ".waitForWork: work for waiting is null" );
        }
        return result;
    }

    /**
     * Waits for the end of the given works.
     * 
     * @param works The works whose completion ends the waiting.
     * @param timeout The maximal time (in ms) for the current calling thread sleeping.
     * @return {@code true}, if the collection is empty or all works from the specified works
     *         collection are finished before timeout end; {@code false} otherwise.
     */

    public static boolean waitForWorks( final Collection<? extends Work> works,
            final int timeout )
    {
        boolean result = false;

        // The works collection must not be null.
        if ( !works.isEmpty() )
        {
            int sum = 0;
            while ( ( timeout < 0 || sum < timeout ) && !areWorksFinished( works ) )
            {
                try
                {
                    // Sleep for TIMEOUT_DELTA ms.
                    Thread.sleep( JobsFWConstants.TIMEOUT_DELTA );
                    sum += JobsFWConstants.TIMEOUT_DELTA;
                }
                catch ( InterruptedException e )
                {
                    // The exception is not important here (but for logging purposes), because it
                    // further waits.
                    LOGGER.error( ".waitForWorks: exception during sleeping", e );
                }
            }
            // The final check decides the result even if the timeout ran out, so late completion
            // still counts.
            if ( areWorksFinished( works ) )
            {
                result = true;
            }
        }
        else
        {
            LOGGER.error( ".waitForWorks: no work for waiting." );
            // An empty collection counts as success even though it is logged as an error.
            result = true;
        }
        return result;
    }
}
