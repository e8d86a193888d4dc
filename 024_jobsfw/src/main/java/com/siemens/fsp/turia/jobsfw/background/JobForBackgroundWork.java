package com.siemens.fsp.turia.jobsfw.background;

import com.siemens.fsp.turia.jobsfw.FamilyJob;

/**
 * Represents Eclipse's job for {@link BackgroundWork} objects.
 */
public abstract class JobForBackgroundWork extends FamilyJob
{
    /**
     * Constructs a new JobForBackgroundWork to perform the given {@link BaseBackgroundWork}.
     * 
     * @param work The {@link BaseBackgroundWork} to be executed by the job.
     */
    protected JobForBackgroundWork( final BaseBackgroundWork work )
    {
        // Links the job to its work so JobsFWUtils can map job manager results back to works.
        super( work );
        // The job family is copied from the work at construction; changing the work's family later
        // does not move the job.
        setFamily( work.getFamily() );
        // Called from the superclass-style constructor chain, so the work sees its job before the
        // job is scheduled.
        work.setWorkerJob( this );
    }

}
