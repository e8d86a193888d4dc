package com.siemens.fsp.turia.jobsfw.background;

import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWPlugin;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Base for all implementations of the {@link BackgroundWork}.
 */
public abstract class BaseBackgroundWork implements BackgroundWork
{
    private static final Log LOGGER = LogFactory.getLog( JobsFWPlugin.getDefault(),
            BaseBackgroundWork.class );

    private Object _family;

    private String _name;

    private boolean _finished = false;

    // Whether cancel() method has been called or not.
    private boolean _programmingCancel = false;

    private List<WorkFinishListener> _finishListeners = new CopyOnWriteArrayList<WorkFinishListener>();

    /**
     * Work's job (automatically created in the {@link BackgroundService#start(BaseBackgroundWork)}
     * method) to which the {@link BaseBackgroundWork} is "attached".
     */
    private JobForBackgroundWork _workerJob = null;

    private IStatus _status = Status.OK_STATUS;

    /**
     * Constructs a new BaseBackgroundWork.
     * 
     * @param aName The background work name. Following the "Java convention" it should be
     *            alphabetic and started with lower case letter.
     * @param aFamily The family containing the {@link BackgroundWork}.
     */
    protected BaseBackgroundWork( final String aName, final Object aFamily )
    {
        setFamily( aFamily );
        setName( aName );
    }

    /**
     * This method is called from {@link BackgroundService#start} in an instance of {@link Job}
     * class. This method enables work status to be produced and change the isFinished status at the
     * end.
     */
    protected void startWork()
    {
        try
        {
            // The status returned by work() becomes the work's result unless cancellation
            // overrides it below.
            setStatus( work() );
        }
        catch ( RuntimeException e )
        {
            // A runtime exception becomes an ERROR status carrying the work name as plug-in ID;
            // Errors and checked exceptions are not caught here.
            setStatus( JobsFWUtils.createStatus( getName(), e ) );
            LOGGER.error( new StringBuilder(
                    ".startWork: exception during execution the background work \"" ).append(
                    getName() ).append( "\":" ).toString(), e );
        }
        finally
        {
            // Set before the cancel check, so a waiter may see finished while the status is still
            // about to become CANCEL.
            _finished = true;
            if ( isCancelled() )
            {
                // A cancelled work always ends with a CANCEL-severity status, replacing any status
                // work() returned, unless work() already returned one of CANCEL severity.
                if ( getStatus() == null || getStatus().getSeverity() != IStatus.CANCEL )
                {
                    setStatus( Status.CANCEL_STATUS );
                }
            }

        }
    }

    @Override
    public IStatus getStatus()
    {
        return _status;
    }

    protected void setStatus( final IStatus status )
    {
        this._status = status;
    }

    /**
     * The main method of the {@link BackgroundWork} - it performs some certain work. All
     * descendants of <code>BaseBackgroundWork</code> must return work status from this method.
     * If the work has been cancelled, the {@link Work#getStatus()} method returns
     * {@link Status#CANCEL_STATUS} at the end of the {@code work} activities.
     * 
     * @return The work status at the end of the work.
     * @see Status
     */
    protected abstract IStatus work();

    @Override
    public boolean isFinished()
    {
        return _finished;
    }

    /**
     * Gets work's job to which the {@link BaseBackgroundWork} is "attached".
     * 
     * @return Work's job.
     */
    protected JobForBackgroundWork getWorkerJob()
    {
        return _workerJob;
    }

    /**
     * Sets work's job to which the {@link BaseBackgroundWork} will be "attached". This method is
     * automatically called when the {@link JobForBackgroundWork} for this work is created.
     * 
     * @param job Work's job.
     */
    protected void setWorkerJob( final JobForBackgroundWork job )
    {
        this._workerJob = job;
    }

    @Override
    public void addFinishListener( final WorkFinishListener listener )
    {
        // Ignores null and duplicates, so each listener is notified at most once per finish.
        if ( listener != null && !getFinishListeners().contains( listener ) )
        {
            getFinishListeners().add( listener );
        }
    }

    @Override
    public void removeFinishListener( final WorkFinishListener listener )
    {
        if ( listener != null )
        {
            getFinishListeners().remove( listener );
        }
    }

    /**
     * Fires event indicates, that this background work has been finished.
     */
    void fireWorkFinished()
    {
        // The copy-on-write list lets listeners remove themselves during notification without a
        // concurrent modification error.
        for ( WorkFinishListener finishListener : getFinishListeners() )
        {
            finishListener.workFinished( this );
        }
    }

    @Override
    public String getName()
    {
        return _name;
    }

    /**
     * Sets the background work name. Following the "Java convention" it should be alphabetic and
     * started with lower case letter. It is called from the constructor only, but can be overridden
     * by a descendant of <code>BaseBackgroundWork</code>.
     * 
     * @param name The background work name.
     */
    protected void setName( final String name )
    {
        this._name = name;
    }

    @Override
    public Object getFamily()
    {
        return _family;
    }

    /**
     * Sets the family which contains the {@link BaseBackgroundWork}. It is called from the
     * constructor only, but can be overridden by a descendant of <code>BaseBackgroundWork</code>.
     * 
     * @param family The family.
     */
    protected void setFamily( final Object family )
    {
        this._family = family;
    }

    protected List<WorkFinishListener> getFinishListeners()
    {
        return _finishListeners;
    }

    protected void setFinishListeners( final List<WorkFinishListener> finishListeners )
    {
        this._finishListeners = finishListeners;
    }

    @Override
    public void cancel()
    {
        LOGGER.debug( new StringBuilder(
                ".cancel: background work \"" ).append( getName() ).append(
                "\" has been requested to cancel." ).toString() );
        // The flag is only read by isCancelled(); the running job itself is not cancelled.
        _programmingCancel = true;
    }

    @Override
    public boolean isCancelled()
    {
        return _programmingCancel;

    }
}
