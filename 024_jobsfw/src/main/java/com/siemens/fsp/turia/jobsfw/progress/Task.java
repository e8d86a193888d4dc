package com.siemens.fsp.turia.jobsfw.progress;

import com.siemens.fsp.turia.jobsfw.plugin.JobsFWConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Representing a task inside an activity.
 * 
 * @see Activity
 */
public class Task implements Monitorable
{
    private static final double PERCENT_100 = 100.0d;

    private String _name = JobsFWConstants.EMPTY_STRING;
    private String _state = JobsFWConstants.EMPTY_STRING;
    private Mode _mode = JobsFWConstants.DEFAULT_MODE;
    private final int _totalTicks;
    private int _reportedTicks;
    // its parent activity
    private Activity _parentActivity = null;
    private final FeedbackListener _feedbackListener;
    // is the task can be cancelled?
    private boolean _cancelable = false;
    // is the task already finished?
    private boolean _finished = false;

    /**
     * HashMap without locking; a task's infos are meant to be set and read from one thread.
     */
    private final Map<String, String> _infos = new HashMap<String, String>();

    /**
     * Creates a new task for a certain activity.
     * 
     * @param aName The task name.
     * @param aTotalTicks The task totalTicks.
     * @param aFeedbackListener The feedback listener for the {@link Task}.
     */
    Task( final String aName, final int aTotalTicks, final FeedbackListener aFeedbackListener )
    {
        _name = aName;
        _totalTicks = aTotalTicks;
        _feedbackListener = aFeedbackListener;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    @Override
    public String getState()
    {
        return _state;
    }

    @Override
    public int getTotalTicks()
    {
        return _totalTicks;
    }

    @Override
    public int getReportedTicks()
    {
        return _reportedTicks;
    }

    @Override
    public int getProgress()
    {
        return getTotalTicks() == 0
                ? 0
                : ( int )( PERCENT_100 * getReportedTicks() / getTotalTicks() );
    }

    @Override
    public void setMode( final Mode mode )
    {
        this._mode = mode;
    }

    @Override
    public Mode getMode()
    {
        return _mode;
    }

    @Override
    public void setState( final String aState )
    {
        this._state = aState;
    }

    /**
     * Returns its parent activity.
     * 
     * @return its parent activity
     */
    public Activity getParentActivity()
    {
        return _parentActivity;
    }

    /**
     * Sets its parent activity.
     * 
     * @param activity The object to be set as its parent.
     */
    // package protected
    void setParentActivity( final Activity activity )
    {
        this._parentActivity = activity;
    }

    @Override
    public void setProgress( final int progress )
    {
        // Takes absolute ticks, not a percentage; values beyond the total are kept as they are, so
        // getProgress can exceed 100.
        this._reportedTicks = progress;
        // Finishing is one-way: lowering progress later does not clear the finished flag. A task
        // with zero total ticks is finished on any non-negative progress.
        if ( this._reportedTicks >= this._totalTicks )
        {
            _finished = true;
        }
    }

    /**
     * Increments the current work.
     * 
     * @param ticks The amount of done work.
     */
    public void worked( final int ticks )
    {
        // Adds to the current count, e.g. 4 reported plus worked(3) gives 7.
        setProgress( this._reportedTicks + ticks );
    }

    /**
     * Sets an information for the task for a certain key.
     * 
     * @param key The key for the information.
     * @param value The information value, associated with the key.
     */
    public void setInfo( final String key, final String value )
    {
        _infos.put( key, value );
    }

    /**
     * Returns the information for the task for a certain key.
     * 
     * @param key The key for the information from which the value will be returned.
     * @return The information value associated with a certain key.
     */
    public String getInfo( final String key )
    {
        return _infos.get( key );
    }

    /**
     * Notify the {@link ProgressService} that the progress of the task has changed.
     */
    public void updateProgress()
    {
        ProgressService.getInstance().updateProgress( this );
    }

    /**
     * Requests cancellation of the task by notifying its feedback listener.
     */
    public void cancelRequested()
    {
        // A task created without a feedback listener silently ignores cancel requests.
        if ( _feedbackListener != null )
        {
            _feedbackListener.cancelRequested( this );
        }
    }

    /**
     * Returns whether the task is cancelable or not.
     * 
     * @return <code>true</code> if task can be cancelled or <code>false</code> otherwise.
     */
    public boolean isCancelable()
    {
        return _cancelable;
    }

    /**
     * Sets whether the task is cancelable or not.
     * 
     * @param aCancelable Indicates if the task can or cannot be cancelled.
     */
    public void setCancelable( final boolean aCancelable )
    {
        this._cancelable = aCancelable;
    }

    /**
     * Returns whether the task is finished.
     * 
     * @return <code>true</code> if task is finished and <code>false</code> otherwise.
     */
    public boolean isFinished()
    {
        return _finished;
    }

    /**
     * Finishes the task. The {@link ProgressListener} will be notified on the next update. To
     * immediately update the listener, call {@link #updateProgress()}.
     */
    public void finish()
    {
        // Does not notify listeners; they see the change only on the next update.
        setProgress( _totalTicks );
    }

}
