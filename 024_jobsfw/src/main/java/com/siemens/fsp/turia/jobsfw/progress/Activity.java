package com.siemens.fsp.turia.jobsfw.progress;

import com.siemens.fsp.turia.jobsfw.plugin.JobsFWConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents activity for monitoring usually consisting of {@link Task}s.
 */
public class Activity implements Monitorable
{
    private static final double PERCENT_100 = 100.0d;

    /**
     * Represents undefined progress for an activity.
     */
    public static final int UNDEFINED_PROGRESS = -1;
    /**
     * Represents finished progress for an activity.
     */
    public static final int FINISHED_PROGRESS = 100;
    /**
     * Maximal number of info headers.
     */
    public static final int MAXIMUM_INFO_HEADERS = 2;

    private static final int DEFAULT_PRIORITY = ProgressService.PRIORITY_NORMAL;

    private String _name = JobsFWConstants.EMPTY_STRING;

    private String _state = JobsFWConstants.EMPTY_STRING;

    private Mode _mode = JobsFWConstants.DEFAULT_MODE;

    private boolean _finished = false;

    private int _priority = DEFAULT_PRIORITY;

    /**
     * Maximal the first two headers from the infos which can be assigned to the activity.
     */
    private List<String> _infoHeaders = null;
    private boolean _automaticRemoving = true;
    /**
     * Synchronized list; iteration below must hold its lock, as the loops here do.
     */
    private final List<Task> _tasks = Collections.synchronizedList( new ArrayList<Task>() );

    private int _progress = UNDEFINED_PROGRESS;

    /**
     * Creates a new activity.
     * 
     * @param name The activity name.
     * @param automaticRemoving Whether the activity should be automatically removed by the
     *            {@link ProgressService} when it finishes.
     */
    Activity( final String name, final boolean automaticRemoving )
    {
        super();
        _name = name;
        _automaticRemoving = automaticRemoving;
    }

    /**
     * Creates a new activity.
     * 
     * @param name The activity name.
     * @param priority The activity priority.
     * @param automaticRemoving Whether the activity should be automatically removed by the
     *            {@link ProgressService} when it finishes.
     */
    Activity( final String name, final int priority, final boolean automaticRemoving )
    {
        this( name, automaticRemoving );
        _priority = priority;
    }

    /**
     * Notify the {@link ProgressService} that the progress of this activity has changed.
     */
    public void updateProgress()
    {
        ProgressService.getInstance().updateProgress( this );
    }

    /**
     * Creates a task for the activity.
     * 
     * @param aName The task name.
     * @param totalTicks The activity size.
     * @param feedbackListener The feedback listener for the {@link Task}.
     * @return The created task for the activity.
     */
    public Task createTask( final String aName, final int totalTicks,
            final FeedbackListener feedbackListener )
    {
        Task task = new Task( aName, totalTicks, feedbackListener );
        task.setParentActivity( this );
        this._tasks.add( task );
        return task;
    }

    /**
     * Gets the copy of headers for identifying infos.
     * 
     * @return The copy of headers for identifying infos or an empty list if they are not
     *         defined.
     */
    public List<String> getInfoHeaders()
    {
        // Returns a copy so callers cannot change the stored headers.
        return _infoHeaders == null ? Collections.<String> emptyList() : new ArrayList<String>(
                _infoHeaders );
    }

    /**
     * Sets the information headers. The headers describing tasks belonging to the activity.
     * <p>
     * <b>Note:</b>
     * </p>
     * <p>
     * Maximal the first two headers from the given list will be assigned.
     * </p>
     * 
     * @param headers The information headers.
     */
    public void setInfoHeaders( final List<String> headers )
    {
        // Always replaces the headers; a null or empty argument leaves an empty list, not null.
        _infoHeaders = new ArrayList<String>( MAXIMUM_INFO_HEADERS );
        if ( headers != null && !headers.isEmpty() )
        {
            // Keeps at most the first two entries, e.g. three headers give a list of two.
            for ( int i = 0; i < MAXIMUM_INFO_HEADERS && i < headers.size(); i++ )
            {
                _infoHeaders.add( headers.get( i ) );
            }
        }
    }

    /**
     * Returns whether the activity is finished.
     * 
     * @return <code>true</code> if activity is finished and <code>false</code> otherwise.
     */
    public boolean isFinished()
    {
        return _finished;
    }

    /**
     * Finishes the activity and all of its tasks.
     */
    public void finish()
    {
        _finished = true;
        // Only an explicitly set progress is forced to 100; with undefined progress the value
        // still comes from task ticks.
        if ( _progress != UNDEFINED_PROGRESS )
        {
            setProgress( FINISHED_PROGRESS );
        }
        synchronized ( _tasks )
        {
            if ( !_tasks.isEmpty() )
            {
                // Each task's finish sets its reported ticks to its total, so the derived progress
                // becomes 100 as well.
                for ( Task task : _tasks )
                {
                    task.finish();
                }
            }
        }
    }

    /**
     * Gets the list of the tasks.
     * 
     * @return The copy of the defined tasks list.
     */
    public List<Task> getTasks()
    {
        synchronized ( _tasks )
        {
            // Copied under the list lock so callers can iterate without holding it.
            return new ArrayList<Task>( _tasks );
        }
    }

    /**
     * Removes the given task.
     * 
     * @param task The task to remove.
     */
    // package protected
    void removeTask( final Task task )
    {
        _tasks.remove( task );
    }

    /**
     * Returns whether the activity should be removed by the {@link ProgressService} when it
     * finishes.
     * 
     * @return <code>true</code> if activity is automatically removing and <code>false</code>
     *         otherwise.
     */
    public boolean isAutomaticRemoving()
    {
        return _automaticRemoving;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    @Override
    public void setState( final String state )
    {
        this._state = state;
    }

    @Override
    public String getState()
    {
        return _state;
    }

    @Override
    public int getTotalTicks()
    {
        int totalTicks = 0;
        synchronized ( _tasks )
        {
            for ( Task task : _tasks )
            {
                totalTicks += task.getTotalTicks();
            }
            return totalTicks;
        }
    }

    @Override
    public int getReportedTicks()
    {
        int reportedTicks = 0;
        synchronized ( _tasks )
        {
            for ( Task task : _tasks )
            {
                reportedTicks += task.getReportedTicks();
            }
            return reportedTicks;
        }
    }

    @Override
    public int getProgress()
    {
        if ( _progress != UNDEFINED_PROGRESS )
        {
            return _progress;
        }
        else
        {
            // Zero total ticks gives 0 rather than dividing by zero; e.g. 3 of 8 ticks gives (int)
            // 37.5 = 37. Totals and reported ticks are read in separate locked passes and may be
            // inconsistent.
            return getTotalTicks() == 0
                    ? 0
                    : ( int )( PERCENT_100 * getReportedTicks() / getTotalTicks() );
        }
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
    public void setProgress( final int progress )
    {
        // Any value other than UNDEFINED_PROGRESS overrides the tick-based progress from then on.
        _progress = progress;
    }

    /**
     * Gets the activity priority.
     * 
     * @return The activity priority.
     */
    public int getPriority()
    {
        return _priority;
    }
}
