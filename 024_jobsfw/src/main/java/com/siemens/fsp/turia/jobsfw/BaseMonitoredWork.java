package com.siemens.fsp.turia.jobsfw;

import com.siemens.fsp.turia.jobsfw.plugin.JobsFWPlugin;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWUtils;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.FeedbackListener;
import com.siemens.fsp.turia.jobsfw.progress.Mode;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.progress.Task;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Base class (skeleton) for monitored worker class that was started within a
 * Job.
 * 
 * <p>
 * Progress is reported on a stack of monitors: <code>startSubWork</code> pushes a
 * sub monitor, <code>wantTicks</code> begins its task, <code>worked</code> reports
 * to it and <code>finishSubWork</code> pops and finishes it.
 *  
 * @see com.siemens.fsp.turia.jobsfw.MonitoredWork
 * 
 */
public abstract class BaseMonitoredWork implements MonitoredWork, FeedbackListener {

    private static final Log LOGGER = LogFactory.getLog(JobsFWPlugin
            .getDefault(), BaseMonitoredWork.class);

    private final static Mode DEFAULT_MODE = Mode.SYSTEM;

    private final static int DEFAULT_WANT_TICKS = 1;
    public final static int MAIN_WORK_TICKS = 1000;
    protected final static String EMPTY_STRING = ""; //$NON-NLS-1$

    /**
     * Screen name of the work.
     */
    private String _name;

    /**
     * Description of work. 
     */
    private String _description;

    /**
     * Pause counter for progress reporting.
     * If 0 the progress is reported otherwise not.
     */
    private int _paused = 0;

    /**
     * Work ticks. 
     */
    private int _originalTicks = MAIN_WORK_TICKS;

    /**
     * Status after this work. 
     * May receive by getStatus(). 
     */
    private IStatus _status = Status.OK_STATUS;

    /**
     * Work ready flag.
     * If set all work is done and final status is set.
     */
    private boolean _finished = false;

    /**
     * Programming cancel flag stating whether cancellation of work requested or not. 
     */
    private boolean _programmingCancel = false;

    /**
     * Cancelable flag.
     * If set the user may cancel the work. 
     */
    private boolean _cancelable = false;
    
    /**
     * Delay in milliseconds after which the progress dialog is shown.
     */
    private int _progressDialogDelay = 3000;

    /**
     * Status set by the user of this work, an OK status by default.
     */
    private IStatus _userStatus = Status.OK_STATUS;

    /**
     * The finish listeners.
     * If 1 or more listeners are set they are informed about the finish of this working task.
     */
    private List<WorkFinishListener> _finishListeners = new CopyOnWriteArrayList<WorkFinishListener>();

    private boolean _needWantTicks = false;

    /**
     * Whether the progress of this work is unknown (no ticks are reported).
     */
    private boolean _isProgressUnknown = false;

    /**
     * Flag indicating that the progress is temporarily unknown.
     * @see #setProgressTemporaryUnknown(boolean)
     */
    private boolean _isProgressTemporaryUnknown = false;    
    /**
     * The master progress monitor.
     * Is set via setMasterProgress.
     */
    private IProgressMonitor _progressMonitor;

    /**
     * The job this work was started in, set via setWorkerJob.
     */
    private Job _workerJob = null;
    
    /**
     * Flag whether work should be monitored or not.
     */
    private boolean _monitored = true;    
    
    /**
     * Mode for progress monitoring of the work.
     */
    private Mode _mode = DEFAULT_MODE;
    
    /**
     * Current stack of progress monitors (there can be e.g. n monitors stacked
     * during n calls of startSubWork).
     */
    private Vector<IProgressMonitor> _monitorStack = new Vector<IProgressMonitor>();
    
    /**
     * The progress task.
     * Provides the progress reporting via the ProgressService.
     * Is set in startWork.
     */
    private Task _progressTask = null;
    
    protected String getDescription() {
        return _description;
    }

    protected void setDescription(String description) {
        this._description = description;
    }

    /**
     * Constructor without name and description.
     */
    protected BaseMonitoredWork() {
    	this(EMPTY_STRING, EMPTY_STRING, MAIN_WORK_TICKS);
    }

    /**
     * Constructor with name.
     * @param name the title of this work
     */
    protected BaseMonitoredWork(String name) {
    	this(name, EMPTY_STRING, MAIN_WORK_TICKS);
    }

    /**
     * Constructor.
     * Set a screen name for work presentation in GUI.
     * @param name the screen name
     * @param unknownProgress whether the progress of this work is unknown
     * @see #getOriginalTicks()
     */
    protected BaseMonitoredWork(final String name, boolean unknownProgress) {
    	this(name, EMPTY_STRING, getTicks(unknownProgress));
    }

    /**
     * Constructor.
     * Set a screen name and a description for work presentation in GUI.
     * @param name the screen name
     * @param description the description of work
     */
    protected BaseMonitoredWork(String name, String description) {
    	this(name, description, MAIN_WORK_TICKS);
    }

    /**
     * Constructor.
     * Set a screen name and a description for work presentation in GUI and a value for tick.
     * @param name the screen name
     * @param description the description of work
     * @param ticks the work ticks, -1 for unknown progress
     */
    protected BaseMonitoredWork(String name, String description, final int ticks) {
        if (name == null) {
            // A null name becomes empty so later name lookups and log text never see null.
            _name = EMPTY_STRING; // avoid null pointer exceptions
        } else {
            _name = name;
        }
        setDescription(description);
        setOriginalTicks(ticks);
        // A tick count of exactly -1 marks progress as unknown for the whole life of the work;
        // getTicks yields it for unknownProgress.
        _isProgressUnknown = ticks == -1;
    }

    /**
     * Called from the implementing work.
     * Passes the worked call to the current (last stacked) monitor and
     * updates the progress task.
     * A non sub work is represented by a monitor stack with only one element.
     * 
     * @param ticks Ticks since last reported call.
     * See {@link IProgressMonitor#worked(int)}.
     * @see IProgressMonitor
     */
    synchronized final void worked(int ticks) {
    	// While progress is unknown, permanently or temporarily, worked reports nothing at all.
    	if (!isProgressUnknown()) {
	        if (getMonitorStack().isEmpty()) {
	            LOGGER.error(".worked: no submonitors available"); //$NON-NLS-1$
	        } else {
	            // wantTicks must have begun the task of the top sub monitor before any ticks are
	            // reported to it; the assertion fails otherwise.
	            Assert.isTrue(!isNeedWantTicks(), "The method wantTicks(int ticks) must be called before first worked(ticks) call.");
	            IProgressMonitor subMonitor = getMonitorStack().lastElement();
	            subMonitor.worked(ticks);
	            LOGGER.trace(new StringBuilder(".worked: (").append(getName()).append(
	                    ") reported ").append(ticks).append("'.").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	        }
	        // The progress task is only updated when the master monitor can report its total
	        // worked ticks; other monitors still receive the ticks but the task shows no change.
	        if ((_progressMonitor instanceof IToolProgressMonitor)
	                && (getProgressTask() != null)) {
	            final IToolProgressMonitor toolProgressMonitor = ((IToolProgressMonitor)_progressMonitor);
	            final int workedTicks = toolProgressMonitor.getWorkedTicks();
	            getProgressTask().setProgress(workedTicks);
	            getProgressTask().updateProgress();
	        }
    	}
    }

    /**
     * Cancel of this work.
     * Mark from caller to this working task the cancel request.
     * In the implementing class the flag can be requested via
     * <code>isCancelled</code>, then it must stop its work.
     *
     * @see MonitoredWork#cancel()
     */
    @Override
    public void cancel() {
    	cancel(false);
    }

    /**
     * Cancel of this work.
     * Mark from caller to this working task the cancel request.
     * If <code>forceCancel</code> is set, the worker job is cancelled too.
     * If the work is not monitored, the request is passed to the JobService.
     *
     * @param forceCancel whether the worker job should be cancelled as well
     * @see MonitoredWork#cancel()
     */
    public void cancel(boolean forceCancel) {
    	// Only monitored work keeps its own cancel flag; unmonitored work forwards the request,
    	// including the force flag, to JobService.
    	if (_monitored) {
            _programmingCancel = true;
            if (forceCancel) {
            	if (_workerJob == null) {
            		LOGGER.error(".cancel: workerJob is null");
            	} else {
            		LOGGER.debug(".cancel: workerJob was requested to cancel");
            		_workerJob.cancel();
            	}
            }
	    } else {
	    	JobService.cancel(forceCancel);
	    }
    }

    /**
     * Is work cancel requested by
     * - programmatic cancel
     * - the master progress monitor
     * If the work is not monitored, the JobService is asked.
     * 
     * @return cancel requested or not
     */
    @Override
    public boolean isCancelled() {
    	if (_monitored) {
	        // A programmatic cancel wins without asking the master monitor; with no master monitor
	        // only that flag counts.
	        boolean result = _programmingCancel;
	        if (_progressMonitor == null) {
	            LOGGER.debug(".isCancelled: progressMonitor is null"); //$NON-NLS-1$
	        } else if (!_programmingCancel) {
	        	result = _progressMonitor.isCanceled();
	        }
	        return result;
    	} else {
    		return JobService.isCancelled();
    	}
    }

    /**
     * Start process (logic) of work.
     * <p>
     * Precondition: the main monitor is given if the work is monitored.
     * Begins the main task, nests a main sub monitor with the work ticks and
     * delegates to the implementation specific <code>work</code>.
     * After this the main monitor is finished with done().
     *   
     * @param monitored whether progress of the work is monitored
     * @see IProgressMonitor
     */
    protected void startWork(boolean monitored) {
    	Activity activity = null;
    	_monitored = monitored;
    	if (_monitored) {
    		_progressMonitor.beginTask(getName(), getOriginalTicks());
			// With unknown progress no main sub monitor is stacked, and the finally block skips
			// the matching finishSubWork under the same test, keeping the stack balanced.
			if (!isProgressUnknown()) { // (*1)
    			// The main work runs inside its own sub monitor over the full original ticks, so
    			// an exception leaving nested sub works open still gets this level popped and
    			// finished in the finally block.
    			startSubWork(getOriginalTicks(), EMPTY_STRING); // nesting main work within empty work prevents to get errors with unfinished nested work if exceptions occur          		
			}
			activity = createActivity();
            activity.updateProgress();
    	}
		try {
			// Implementation (work)
			setStatus(work());
		} catch (final RuntimeException re) {
			setStatus(JobsFWUtils.createStatus(_name, re));
			LOGGER.error(String
                    .format(
                            ".startWork: Exception during execution of work '%s' in worker '%s'", getDescription(), getName()), //$NON-NLS-1$
                    re);
            // Returning from the catch still runs the finally block, so monitors are finished and
            // the cancel check applies even after a failure.
            return;
		}
		finally {
			if (_monitored) {
				if (!isProgressUnknown()) {
					finishSubWork(true); // to match nesting started in (*1)
				}
				try {
			        // A failure while finishing the monitor replaces the work status; the earlier
			        // exception is kept as suppressed so neither is lost.
			        _progressMonitor.done();
			        if (activity != null) {
						activity.finish();
						activity.updateProgress();
			        }
				} catch (RuntimeException re) {
					if ((getStatus() != null) && (getStatus().getException() != null)) {
						re.addSuppressed(getStatus().getException());
					}
					setStatus(JobsFWUtils.createStatus(_name, re));
				}
			}
			// Cancel status is set only when the status is not already an error or cancel, so a
			// real error is never hidden by a cancellation.
			if (isCancelled()
					&& ((getStatus() == null) || ((getStatus().getSeverity() != IStatus.CANCEL) && (getStatus().getSeverity() != IStatus.ERROR)))) {
				// set cancel status only if no error otherwise this error will be substituted
				setStatus(Status.CANCEL_STATUS);
			}
		}
    }

    /**
     * Creates ProgressService activity and sets the progress task of this work
     * created in that activity.
     * 
     * @return <code>Activity</code> in which the progress task has been created
     */
    protected Activity createActivity() {
        final Activity activity = ProgressService.getInstance().createActivity(getName());
        activity.setMode(_mode);
        setProgressTask(activity.createTask(getName(), getOriginalTicks(), this));
        getProgressTask().setCancelable(isCancelable());
        return activity;
    }

    /**
     * Mark this working task is completed and inform the finish listeners.
     */
    void finish() {
        // The flag is set before listeners run so they see the work as finished.
        _finished = true;
        fireWorkFinished();
    }

    /**
     * Get the status data after this work.
     * <p>
     * E.g. an error message, errors, etc.
     * 
     * @return the status
     */
    @Override
    public IStatus getStatus() {
        return _status;
    }
    
    /**
     * The work logic, implemented by subclasses.
     * 
     * @return the resulting status
     */
    protected abstract IStatus work();

    /**
     * Start a subwork.
     * Stack a new monitor as sub monitor of the current monitor.
     * <p>
     * Notes: <ul>
     * <li>After this call <code>wantTicks</code> must be called before
     * <code>worked</code> or another <code>startSubWork</code>.</li>
     * <li>The sub monitor corresponds to <code>parentTicks</code> within the parent work.</li>
     * <li>The subwork is ended by <code>finishSubWork</code>.</li>
     * </ul>
     * @param parentTicks the parent ticks
     * @param name the name of the subwork; if empty the name of the parent subwork is reused
     * @see IProgressMonitor
     */
    final void startSubWork(int parentTicks, String name) {
        if (!isProgressUnknown()) {
	        if (getMonitorStack().isEmpty()) {
	            LOGGER.error(".startSubWork: no monitors available"); //$NON-NLS-1$
	        } else {
	            // Starting a sub work while the previous one still awaits wantTicks would nest
	            // under a monitor whose task was never begun.
	            Assert.isTrue(!isNeedWantTicks(), "The method wantTicks(int ticks) must be called before startSubWork(..) call.");
	            IProgressMonitor parentMonitor = getMonitorStack().lastElement();
	            IToolProgressMonitor subMonitor = new JobsFWSubProgressMonitor(
	            		parentMonitor, parentTicks);
	            // In following cases we need to reuse the subWorkName from the currentSubMonitor
	            final String subWorkName;
	            // An empty or null name reuses the parent's sub work name so the displayed state
	            // does not go blank; if the parent is not an IToolProgressMonitor the null or
	            // empty name is kept.
	            if (((name == null) || EMPTY_STRING.equals(name)) && (parentMonitor instanceof IToolProgressMonitor)) {
	            	subWorkName = ((IToolProgressMonitor)parentMonitor).getSubWorkName();
	            } else {
	            	subWorkName = name;
	            }
	            subMonitor.setSubWorkName(subWorkName);
	            getMonitorStack().add(subMonitor);
	            // The new sub monitor has no task yet; this flag forces wantTicks before worked or
	            // another startSubWork.
	            setNeedWantTicks(true);
	            LOGGER.trace(new StringBuilder(".startSubWork: (").append( //$NON-NLS-1$
	                    subWorkName).append(") delegating subwork with ").append( //$NON-NLS-1$
	                    parentTicks).append(
	                    " remainingTicks (parentTicks) in same progressMonitor.") //$NON-NLS-1$
	                    .toString());
	            if (getProgressTask() != null) {
	            	getProgressTask().setState(subWorkName);
	            	getProgressTask().updateProgress();
	            }
	        }
        }
    }

    /**
     * Finalize a sub work.
     * 
     * In detail:
     * - ensure that the monitor stack is not empty
     * - call wantTicks if it is still needed
     * - unstack the subwork monitor and finish it (done())
     * - optionally reset the subwork name of the now current monitor
     * - reset need want ticks flag
     * - update the progress task state
     * 
     * @param changeSubWorkName If true the subwork name of the now current monitor
     * is set again.
     * @see IProgressMonitor
     */
    final void finishSubWork(boolean changeSubWorkName) {
        if (!isProgressUnknown()) {
	        if (getMonitorStack().isEmpty()) {
	            LOGGER.error(".finishSubWork: no sub monitors available"); //$NON-NLS-1$
	        } else {
	            // A sub work closed without wantTicks first begins its task with one tick, so
	            // done() is called on a begun task.
	            if (isNeedWantTicks()) {
	                wantTicks(DEFAULT_WANT_TICKS);
	            }
	            IProgressMonitor subMonitor = getMonitorStack().lastElement();
	            getMonitorStack().remove(subMonitor);
	            subMonitor.done();
	            if (changeSubWorkName && (!getMonitorStack().isEmpty())
	                    && (getMonitorStack().lastElement() instanceof IToolProgressMonitor)) {
	                // Set the subWorkName of the current sub monitor again
	                IToolProgressMonitor currentSubMonitor = (IToolProgressMonitor) getMonitorStack()
	                        .lastElement();
	                // Setting the current name again makes the monitor show it anew after the
	                // inner sub work replaced the display.
	                currentSubMonitor.setSubWorkName(currentSubMonitor
	                        .getSubWorkName());
	            }
	            // Cleared here because the parent monitor already had its task begun before the
	            // popped sub work started.
	            setNeedWantTicks(false);
	            LOGGER.trace(new StringBuilder(".finishSubWork: (").append( //$NON-NLS-1$
	                    getName()).append(") finished subwork in same progressMonitor.") //$NON-NLS-1$
	                    .toString());
	            if ((getProgressTask() != null) && (!getMonitorStack().isEmpty())
	                    && (getMonitorStack().lastElement() instanceof IToolProgressMonitor)) {
	            	final String state = 
	                    ((IToolProgressMonitor)getMonitorStack().lastElement()).getSubWorkName();
	            	getProgressTask().setState(state);
	            	getProgressTask().updateProgress();
	            }
	        }
        }
    }

    /**
     * Inform the worker that <code>ticks</code> will be worked.
     * Begins the task of the current monitor with <code>ticks</code>.
     * Must be called after <code>startSubWork</code> before <code>worked</code>.
     * 
     * @param ticks the work progress ticks
     */
    final void wantTicks(int ticks) {
        if (!isProgressUnknown()) {
	        if (getMonitorStack().isEmpty()) {
	            LOGGER.error(".wantTicks: no available monitors"); //$NON-NLS-1$
	        } else {
	            // Calling wantTicks twice only logs at trace level; the second call begins the
	            // task again on the same monitor.
	            if ((!isNeedWantTicks()) && LOGGER.isTraceEnabled()) {
	                LOGGER.trace(".wantTicks: two consequent wantTicks have been called"); //$NON-NLS-1$
	            }
	            IProgressMonitor monitor = getMonitorStack().lastElement();
	            // The empty task name leaves the sub work name shown by the monitor unchanged.
	            monitor.beginTask(EMPTY_STRING, ticks);
	            setNeedWantTicks(false);
	        }
        }
    }

    /**
     * Get the work completed state.
     * A true state means all work is done.
     * 
     * @return work ready or not
     */
    @Override
    public boolean isFinished() {
        return _finished;
    }

    protected void setFinished( boolean finished ) {
        _finished = finished;
    }

    /**
     * Sets the name of subwork belonging to the last monitor element within the worker.
     * For internal use only.
     * 
     * @param name New name of subwork.
     */
    void setSubWorkName(String name) {
        if (getMonitorStack().isEmpty()) {
            LOGGER.error(".setSubWorkName: no subWorks available"); //$NON-NLS-1$
        } else {
        	if (isProgressUnknown()) {
        		// With unknown progress there are no sub monitors, so the name goes straight to
        		// the master monitor as a sub task.
        		_progressMonitor.subTask(name);
        	} else {
	            if (!getMonitorStack().isEmpty()
	                    && (getMonitorStack().lastElement() instanceof IToolProgressMonitor)) {
	                IToolProgressMonitor currentSubMonitor = (IToolProgressMonitor) getMonitorStack()
	                        .lastElement();
	                currentSubMonitor.setSubWorkName(name);
	            }
        	}
            if (getProgressTask() != null) {
            	getProgressTask().setState(name);
            	getProgressTask().updateProgress();
            }
        }
    }

    /**
     * Returns the name of subwork belonging to the last monitor element within
     * the worker.
     * Returns null if the last monitor isn't an instance of type IToolProgressMonitor.
     * For internal use only.
     * 
     */
    String getSubWorkName() {
        String result = null;
        if (getMonitorStack().isEmpty()) {
            LOGGER.error(".getSubWorkName: no subWorks available"); //$NON-NLS-1$
        } else {
            if (!getMonitorStack().isEmpty()
                    && (getMonitorStack().lastElement() instanceof IToolProgressMonitor)) {
                IToolProgressMonitor currentSubMonitor = (IToolProgressMonitor) getMonitorStack()
                        .lastElement();
                result = currentSubMonitor.getSubWorkName();
            }
        }
        return result;
    }

    /**
     * Get the worker's worker job.
     * 
     * May be null if none was set.
     * 
     * @return the job
     */
    protected Job getWorkerJob() {
        return _workerJob;
    }

    protected void setWorkerJob(Job workerJob) {
		this._workerJob = workerJob;
	}

	@Override
	public String getName() {
        return _name;
    }

	public void setUserStatus(IStatus userStatus) {
		_userStatus = userStatus;
	}
	
    public IStatus getUserStatus() {
		return _userStatus;
	}
    
    protected void setUserStatus(Throwable t) {
    	setUserStatus(JobsFWUtils.createStatus(_name, t));
    }
    
    /**
     * Finishes the current sub monitor with done().
     * Requires at least one sub monitor on top of the master monitor.
     * 
     */
    void finishWantTicks() {
        if (!isProgressUnknown()) {
	        // The bottom of the stack is the master monitor, so at least two entries are needed to
	        // finish a sub monitor.
	        if (getMonitorStack().size() <= 1) {
	            LOGGER.error(".finishWantTicks: no submonitors available"); //$NON-NLS-1$
	        } else {
	            IProgressMonitor monitor = getMonitorStack().lastElement();
	            monitor.done();
	        }
        }
    }
    
    protected boolean isCancelable() {
		return _cancelable;
	}

	void setCancelable(boolean cancelable) {
		this._cancelable = cancelable;
        // Assumes a non-empty stack; lastElement throws if no master monitor has been set.
        IProgressMonitor monitor = getMonitorStack().lastElement();
        if (monitor instanceof IToolProgressMonitor) {
            IToolProgressMonitor toolProgressMonitor = (IToolProgressMonitor) monitor;
            toolProgressMonitor.setCancelable(cancelable);
        }
        if (getProgressTask() != null) {
        	getProgressTask().setCancelable(cancelable);
        	ProgressService.getInstance().updateProgress(getProgressTask());
        }
	}

	protected List<WorkFinishListener> getFinishListeners() {
		return _finishListeners;
	}

	protected void setFinishListeners(List<WorkFinishListener> finishListeners) {
		this._finishListeners = finishListeners;
	}

	protected boolean isNeedWantTicks() {
		return _needWantTicks;
	}

	protected void setNeedWantTicks(boolean needWantTicks) {
		this._needWantTicks = needWantTicks;
	}

	protected void setMasterProgress(IProgressMonitor monitor) {
		this._progressMonitor = monitor;
		// The master monitor is always the bottom of the stack; calling this twice would stack a
		// second master.
		getMonitorStack().add(monitor);
	}
	
	protected IProgressMonitor getMasterProgress() {
		return this._progressMonitor;
	}
	
	@Override
	public int getProgressDialogDelay() {
		return _progressDialogDelay;
	}
	
    protected Task getProgressTask() {
		return _progressTask;
	}

	protected void setProgressTask(Task progressTask) {
		this._progressTask = progressTask;
	}
    
    protected Vector<IProgressMonitor> getMonitorStack() {
		return _monitorStack;
	}

	protected void setMonitorStack(Vector<IProgressMonitor> monitorStack) {
		this._monitorStack = monitorStack;
	}
    
	@Override
	public void addFinishListener(WorkFinishListener listener) {
		// Null and duplicate listeners are ignored, so each listener is told at most once per
		// finish.
		if ((listener != null) && !getFinishListeners().contains(listener)) {
			getFinishListeners().add(listener);
		}
	}

	@Override
	public void removeFinishListener(WorkFinishListener listener) {
		if (listener != null)
			getFinishListeners().remove(listener);
	}

	/**
	 * Informs all finish listeners that the work is finished.
	 * 
	 */
	private void fireWorkFinished() {
		// The copy-on-write list lets a listener remove itself while being notified without
		// disturbing this loop.
		for (WorkFinishListener finishListener : getFinishListeners()) {
			finishListener.workFinished(this);
		}
	}

    /*
     * Pause progress reporting of the current monitor.
     * 
     * Calls nest; each one should be matched by resumeProgressReporting.
     */
    void pauseProgressReporting() {
        IProgressMonitor monitor = getMonitorStack().lastElement();
        if (monitor instanceof IToolProgressMonitor) {
            IToolProgressMonitor toolProgressMonitor = (IToolProgressMonitor) monitor;
            // Only the first of nested pause calls pauses the monitor; later ones just raise the
            // counter.
            if (_paused == 0) {
            	toolProgressMonitor.pause();
            }
        }
        _paused++;
    }
    
    void resumeProgressReporting() {
    	// An unmatched resume never drives the counter below zero, but still resumes the monitor
    	// when the counter is zero.
    	if( _paused > 0 )
    		_paused--;
        IProgressMonitor monitor = getMonitorStack().lastElement();
        if (monitor instanceof IToolProgressMonitor) {
            IToolProgressMonitor toolProgressMonitor = (IToolProgressMonitor) monitor;
            // The monitor resumes only when the last nested pause is matched, for example after
            // two pauses and two resumes.
            if (_paused == 0) {
            	toolProgressMonitor.resume();
            }
        }
    }

	/**
	 * @param unknownProgress whether the progress is unknown
	 * @return ticksNumber to be set to original ticks, -1 for unknown progress
	 */
    protected static int getTicks(boolean unknownProgress){
    	return unknownProgress ? -1 : MAIN_WORK_TICKS;
    }
    
    protected boolean isProgressUnknown() {
		// Either permanent or temporary unknown progress suppresses all monitor calls.
		return _isProgressUnknown || _isProgressTemporaryUnknown;
	}
    
    /**
     * Mark or unmark that progress is temporarily unknown.
     * While progress is unknown no monitor calls like beginTask or worked are made.
     * 
     * @param flag temporary unknown is set
     * @return a previous state
     */
    boolean setProgressTemporaryUnknown(boolean flag) {
    	boolean oldValue = _isProgressTemporaryUnknown;
    	// Returning the old value lets a caller restore the earlier state after a nested section.
    	_isProgressTemporaryUnknown = flag;
    	return oldValue;
    }
	
    /**
     * Get original ticks
     * @return the originalTicks
     */
    int getOriginalTicks() {
		return _originalTicks;
	}
    
    /**
     * @param originalTicks the originalTicks to set
     */
    protected void setOriginalTicks(int originalTicks) {
		this._originalTicks = originalTicks;
	}
    
	/**
	 * Set the delay in milliseconds after which the progress dialog is shown.
	 */
	public void setProgressDialogDelay(int progressDialogDelay) {
		this._progressDialogDelay = progressDialogDelay;
	}
	
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.jobsfw.progress.FeedbackListener#cancelRequested(Task)
     */
    @Override
    public void cancelRequested(Task progressTask) {
        // A cancel from the progress task is a plain request and does not cancel the worker job.
        cancel();
    }
    
    public void setMode(Mode mode) {
        this._mode = mode;
    }

    protected void setStatus(IStatus status) {
        this._status = status;
    }

}
