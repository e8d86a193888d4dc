package com.siemens.fsp.turia.jobsfw.progress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This service provides activities and progress listeners.
 */
public final class ProgressService
{

    /**
     * Low priority for activities.
     */
    public static final int PRIORITY_LOW = 100;
    /**
     * Normal priority for activities.
     */
    public static final int PRIORITY_NORMAL = 500;
    /**
     * High priority for activities.
     */
    public static final int PRIORITY_HIGH = 900;

    /**
     * Copy-on-write lists allow listeners and activities to be changed while being iterated in the
     * update methods.
     */
    private final List<ProgressListener> _progressListeners = new CopyOnWriteArrayList<ProgressListener>();

    private final List<Activity> _activities = new CopyOnWriteArrayList<Activity>();

    /**
     * Constructs the progress service.
     */
    private ProgressService()
    {
    }

    private static final class ProgressServiceSingletonHolder
    {
        /**
         * Holder-class idiom: the JVM initializes INSTANCE once, lazily and thread-safely, without
         * locking.
         */
        private static final ProgressService INSTANCE = new ProgressService();
    }

    /**
     * Returns the progress service.
     * 
     * @return The progress service static instance, never may be <code>null</code>.
     */
    public static ProgressService getInstance()
    {
        // ProgressServiceSingletonHolder is loaded on the first execution of
        // ProgressService.getInstance() or the first access to
        // ProgressServiceSingletonHolder.INSTANCE, not before.
        return ProgressServiceSingletonHolder.INSTANCE;
    }

    /**
     * Creates a new activity.
     * 
     * @param name The activity name.
     * @return The new activity with {@link Activity#isAutomaticRemoving()} set to <code>true</code>
     *         and {@link ProgressService#PRIORITY_NORMAL}.
     */
    public Activity createActivity( final String name )
    {
        final Activity activity = new Activity( name, true );
        // Every created activity is tracked until it is removed by an update, an explicit removal
        // or a cleanup.
        _activities.add( activity );
        return activity;
    }

    /**
     * Creates a new activity.
     * 
     * @param name The activity name.
     * @param priority The activity priority.
     * @return The new activity with given {@code priority} and {@link Activity#isAutomaticRemoving()}
     *         set to <code>true</code>.
     */
    public Activity createActivity( final String name, final int priority )
    {
        final Activity activity = new Activity( name, priority, true );
        _activities.add( activity );
        return activity;
    }

    /**
     * Creates a new activity.
     * 
     * @param name The activity name.
     * @param priority The activity priority.
     * @param automaticRemoving Whether the activity should be automatically removed by the
     *            {@link ProgressService} when it finishes.
     * @return The new activity.
     */
    public Activity createActivity( final String name, final int priority,
            final boolean automaticRemoving )
    {
        final Activity activity = new Activity( name, priority, automaticRemoving );
        _activities.add( activity );
        return activity;
    }

    /**
     * Adds a {@link ProgressListener}, unless it is already registered.
     * 
     * @param listener The listener to add.
     */
    public void addProgressListener( final ProgressListener listener )
    {
        // Contains-then-add is not atomic, so concurrent adds of the same listener may register it
        // twice.
        if ( !_progressListeners.contains( listener ) )
        {
            _progressListeners.add( listener );
        }
    }

    /**
     * Removes a {@link ProgressListener}.
     * 
     * @param listener The listener to remove.
     */
    public void removeProgressListener( final ProgressListener listener )
    {
        _progressListeners.remove( listener );
    }

    /**
     * This method is called to inform the {@link #_progressListeners}, when a {@link Task} has
     * reported progress.
     * 
     * @param task The task that has changed.
     */
    public void updateProgress( final Task task )
    {
        for ( ProgressListener listener : _progressListeners )
        {
            listener.update( task );
        }
    }

    /**
     * This method is called to inform the {@link #_progressListeners}, when a {@link Activity} has
     * reported progress.
     * 
     * @param activity The activity that has changed.
     */
    public void updateProgress( final Activity activity )
    {
        // Removal happens before listeners are told, so a listener reading getActivities() no
        // longer sees the finished activity.
        if ( activity.isFinished() && activity.isAutomaticRemoving() )
        {
            _activities.remove( activity );
        }
        for ( ProgressListener listener : _progressListeners )
        {
            listener.update( activity );
        }
    }

    /**
     * Returns a list of all pending {@link Activity}s.
     * 
     * @return The list of pending {@link Activity}s.
     */
    public List<Activity> getActivities()
    {
        // Returns a snapshot; later additions or removals are not reflected.
        return new ArrayList<Activity>( _activities );
    }

    /**
     * Removes all activities.
     */
    public void removeAllActivities()
    {
        _activities.clear();
    }

    /**
     * Removes all activities and tasks that are finished.
     */
    public void removeAllFinishedActivitiesAndTasks()
    {
        // Iterates a snapshot so removal from the live list is safe during the loop.
        for ( final Activity activity : getActivities() )
        {
            if ( activity.isFinished() )
            {
                // Finished activities are removed regardless of their automatic-removing setting.
                _activities.remove( activity );
            }
            else
            {
                for ( final Task task : activity.getTasks() )
                {
                    // A task whose ticks reached its total is marked finished before the finished
                    // check, so it is removed in this same pass.
                    if ( task.getReportedTicks() >= task.getTotalTicks() )
                    {
                        task.finish();
                    }
                    if ( task.isFinished() )
                    {
                        activity.removeTask( task );
                    }
                }
            }
        }
    }

}
