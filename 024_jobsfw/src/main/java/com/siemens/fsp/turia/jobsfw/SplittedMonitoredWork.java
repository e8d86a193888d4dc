package com.siemens.fsp.turia.jobsfw;

import com.siemens.fsp.turia.jobsfw.plugin.JobsFWPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A monitored work running in parallel with other ones ("splitted" ones) under
 * single monitored sub-work (single work lying under a monitored work).
 * Associates this work with its parent one + takes care about that.
 * <p>
 * Provides special conformation for implementations run in a common progress
 * bar.
 *
 * @see SupervisedWork
 * @see MonitoredWorkFactory
 */
public abstract class SplittedMonitoredWork
    extends BaseMonitoredWork
{
  private static final Log LOGGER = LogFactory.getLog(JobsFWPlugin.getDefault(), SplittedMonitoredWork.class);
  
  /**
   * "Parent" - the work started this one (or the sub-work recursively this way)
   * once has started so we know to which work we belong.
   */
  private BaseMonitoredWork _parentWork;

  protected BaseMonitoredWork getParentWork()
  {
    return _parentWork;
  }
  
  /**
   * Constructor for each subclass to call to set the name, description and
   * delay of the progress monitor.
   *
   * For some details about the ticks see the constructor of the
   * super-class, {@link BaseMonitoredWork#BaseMonitoredWork(String, String, int)}.
   *
   * @param aName
   *          the name of this work (typicaly a single-verb statement).
   * @param aDescription
   *          the description of the work in form of sentence (capital first
   *          letter and dot at the end) or {@code null}
   * @param aParentTicks
   *          the number of ticks in the progress of the parent work - not
   *          absolutely precise positive value.
   *          The value {@link IProgressMonitor#UNKNOWN} means that no progress
   *          info can be submitted for the work.
   */
  protected SplittedMonitoredWork(final String aName, final String aDescription, final int aParentTicks) {
    super(aName, aDescription, aParentTicks);
  }

  /**
   * Starts the work in the progress monitor and thread created in method {@link JobService#splitWork},
   * {@link JobService#startMonitoredWork(SupervisedWork)}.
   */
  protected void startWork()
  {
    // Requires setParentWork before the job runs, which splitWork does before scheduling.
    Assert.isNotNull(_parentWork, "Parent work for splitted work cannot be null!");
    Assert.isTrue(!_parentWork.getMonitorStack().isEmpty(), "Parent work must have at least one progress monitor!");
    // The top of the parent's monitor stack is the innermost active progress, so the split share
    // is carved from there.
    final IProgressMonitor parentMonitor = _parentWork.getMonitorStack().lastElement();

    // .........................................
    // ... allocate space in parent monitor ....
    final IToolProgressMonitor splitMonitor = new JobsFWSubProgressMonitor(parentMonitor, getOriginalTicks());

    // The split monitor becomes this work's master progress before any ticks are requested.
    setMasterProgress(splitMonitor);

    // initialize progress
    setNeedWantTicks(true);

    // The null check on the parent repeats the assert above; the progress task is created only
    // when the parent has one.
    if ((_parentWork != null) && (_parentWork.getProgressTask() != null))
    {
      setProgressTask(_parentWork.getProgressTask().getParentActivity().createTask(getName(), getOriginalTicks(), this));
      getProgressTask().setCancelable(isCancelable());
      getProgressTask().updateProgress();
    }

    try
    {
      super.startWork(false);
    } finally
    {
      // Closes the sub-work and the progress task even when the work throws, so the shared
      // progress bar is not left open.
      finishSubWork(false);
      if (getProgressTask() != null)
      {
        getProgressTask().finish();
        getProgressTask().updateProgress();
      }
    }
  }  // startWork()

  /**
   * Sets parent work and thus binds this work with running one.
   *
   * @param aParentWork
   *          the running work this one belongs to, must not be null
   */
  protected void setParentWork(final BaseMonitoredWork aParentWork) {
    Assert.isNotNull(aParentWork, "Parent work for splitted work cannot be null!");
    _parentWork = aParentWork;
  }

  /**
   * Informs whether the work is cancelled.
   * If the work is cancelled, the cancellation is propagated to it's
   * ancestors.
   *
   *
   * @return boolean does the IProgressMonitor has been cancelled
   *
   * @see IProgressMonitor#isCanceled()
   */
  @Override
  public boolean isCancelled()
  {
    // Cancellation is read from the parent, so cancelling any ancestor stops every split work;
    // without a parent it is reported as not cancelled.
    boolean cancelled = false;
    if (_parentWork != null)
    {
      cancelled = _parentWork.isCancelled();
    }
    else
    {
      LOGGER.error(".isCancelled: Parent work for splitted work cannot be null!");
    }
    return cancelled;
  }

  /**
   * Invokes the {@link Work#cancel()} action on every parent work.
   *
   * @param forceCancel
   *          if true then also forces to cancel the running job immediately
   *          (or before next check of isCancelled()).
   */
  @Override
  public void cancel(final boolean forceCancel)
  {
    if (_parentWork != null)
    {
      if (forceCancel)
      {
        if (getWorkerJob() != null)
        {
          getWorkerJob().cancel();
          LOGGER.debug(".cancel: splitted work force cancel requested.");
        }
        else
        {
          LOGGER.error(".cancel: workerJob is null");
        }
      }
      // Cancellation always goes up to the parent; the worker job is cancelled only when forced.
      _parentWork.cancel();
    }
    else
    {
      LOGGER.error(".cancel: Parent work for splitted work cannot be null!");
    }
  }

  /**
   * Call to {@link Activity#pause()} is propagated to all parent works.
   */
  @Override
  void pauseProgressReporting()
  {
    if (_parentWork != null)
    {
      _parentWork.pauseProgressReporting();
    }
    else
    {
      LOGGER.error(".pauseProgressReporting: Parent work for splitted work cannot be null!");
    }
  }

  /**
   * Call to {@link Activity#resume()} is propagated to all parent works.
   */
  @Override
  void resumeProgressReporting()
  {
    if (_parentWork != null)
    {
      _parentWork.resumeProgressReporting();
    }
    else
    {
      LOGGER.error(".resumeProgressReporting: Parent work for splitted work cannot be null!");
    }
  }


  /**
   * Finishes the work in progress (applies only to multiple progresses with
   * common progress bar).
   *
   */
  @Override
  void finishWantTicks()
  {
    // Series of monitors only for special cases, ie. for work split into
    // multiple sub-work
    // A simple ideal way is after accomplishing the amount of work to
    // de-allocate within current progress.
    // The other possible way is to de-allocate ALL the work when all
    // sub-works are complete in the common progress.
    // But it is some problem to let the work know about them...
    // Then it is possible to use progress.setProgressIsUnknown() just to prove
    // the future making work which can has unknown amount or progress.
    if (!isProgressUnknown())
    {
      // When progress is known, the innermost monitor is closed so its unused ticks are credited
      // to the parent.
      if (getMonitorStack().isEmpty())
      {
        LOGGER.error(".finishWantTicks: no progress monitors available");
      }
      else
      {
        final IProgressMonitor monitor = getMonitorStack().lastElement();
        monitor.done();
      }
    }
  } // finishWantTicks()



} // class SplittedMonitoredWork
