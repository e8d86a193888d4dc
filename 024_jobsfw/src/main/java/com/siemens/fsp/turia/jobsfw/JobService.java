package com.siemens.fsp.turia.jobsfw;

import com.siemens.fsp.turia.jobsfw.plugin.JobsFWPlugin;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Deque;
import java.util.LinkedList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Internal implementation of the API for running monitored work. Use
 * {@link MonitoredWorkFactory} for starting a monitored work.
 */
public final class JobService {
  private final static Log LOGGER = LogFactory.getLog(JobsFWPlugin.getDefault(), JobService.class);

  private JobService() { }

  private static JobService _instance = new JobService();


  // The current work running in this monitor.
  private final ThreadLocal<BaseMonitoredWork> _currentWork = new ThreadLocal<BaseMonitoredWork>();
  protected final static Deque<BaseMonitoredWork> WAITING_WORKS = new LinkedList<BaseMonitoredWork>();

  /**
   * Starts the given single monitored work (respectively sub-work, if already
   * running as monitored work).
   * This method is not meant to be called from GUI thread directly (UI could be
   * blocked).
   * It's recommended to call it from background thread or scheduled Eclipse
   * Job.
   * In case the method it called multiple times in the same thread sequentially
   * for the same job the works are running without background thread/job and so
   * it leads to blocking UI
   */
  public static void startMonitoredWork(final BaseMonitoredWork work)
  {
    // Inside a monitored thread the work runs inline as a sub-work of the current one instead of
    // being queued, so nested calls never wait behind their own parent.
    if (isMonitored())
    {
      // Negative original ticks mean the work reports no measurable progress, so the parent bar
      // is switched to unknown only for the duration of this call.
      final boolean progressChanged = (work.getOriginalTicks() < 0);
      // The previous flag is kept so the finally block restores exactly the state found, even
      // when calls are nested.
      final boolean oldFlag = (progressChanged ? setProgressTemporaryUnknown(true) : false);
      // Saved before renaming so the parent's sub-task label comes back after the nested work
      // ends or throws.
      final String oldSubWorkName = getSubWorkName();
      setSubTaskName(work.getName());
      try
      {
        work.startWork(false);
      } finally
      {
        // Restoring the flag and name in finally keeps the parent's progress display consistent
        // even when the nested work fails.
        if (progressChanged)
          setProgressTemporaryUnknown(oldFlag);
        setSubTaskName(oldSubWorkName);
        work.finish();
      }
    }
    else
    {
      // All scheduling decisions are made under the service-wide lock, so a finishing work and a
      // new request never interleave their updates of the queue and the running count.
      synchronized (_instance)
      {
        // The finisher is attached before queueing, so every work that gets scheduled later will
        // release its slot or start the next waiting work when it finishes.
        work.addFinishListener(getWorkFinisher());
        synchronized (WAITING_WORKS)
        {
          // At most one top-level work runs at a time; the count is either zero or one under this
          // lock.
          if (_runningWorksCount < 1)
          {
            // With an empty queue the new work starts at once; otherwise it goes behind the older
            // waiting works so start order stays first-in, first-out.
            if (WAITING_WORKS.isEmpty())
            {
              _runningWorksCount++;
              scheduleJob(work);
              LOGGER.trace(String.format(".startMonitoredWork: the monitored work \"%s\"  is started", work.getName()));
            }
            else
            {
              WAITING_WORKS.addLast(work);
              LOGGER.trace(new StringBuilder(".startMonitoredWork: monitored work \"").append(work.getName())
                  .append("\" is waiting").toString());
              // Drains from the head, not the tail, so an older waiting work runs before the one
              // just added; the loop stops after one start because the count becomes one.
              while ((_runningWorksCount < 1) && (!WAITING_WORKS.isEmpty()))
              {
                final BaseMonitoredWork workToRun = WAITING_WORKS.removeFirst();
                _runningWorksCount++;
                scheduleJob(workToRun);
                LOGGER.trace(new StringBuilder(".startMonitoredWork: the monitored work \"").append(workToRun.getName())
                    .append("\" is started").toString());
              }
            }
          }
          else
          {
            // A running work is active, so this one waits until the finisher pulls it from the
            // queue.
            WAITING_WORKS.addLast(work);
            LOGGER.debug(new StringBuilder(".startMonitoredWork: monitored work \"").append(work.getName())
                .append("\" is waiting").toString());
          }
        }
      }
    }
  }

  /**
   * Wraps the work in a background job whose thread is bound to the work for the job's lifetime;
   * the job family is left null so top-level works form no family.
   */
  protected final static void scheduleJob(final BaseMonitoredWork work)
  {
    final FamilyJob job = new FamilyJob(work) {

      @Override
      protected IStatus run(final IProgressMonitor monitor)
      {
        // Binding the thread-local first makes the static helpers of this class, such as
        // isMonitored and worked, apply to this work inside startWork.
        _instance._currentWork.set(work);
        work.setMasterProgress(monitor);
        work.setWorkerJob(this);

        // The worker thread is renamed with the job name while running and restored afterwards,
        // because pooled job threads are reused by other jobs.
        final String originalThreadName = getThread().getName();
        try
        {
          getThread().setName(new StringBuilder(originalThreadName).append(".").append(getName()).toString());
          work.startWork(true);
        } finally
        {
          getThread().setName(originalThreadName);
          // Clearing the binding before finish keeps a reused pool thread from seeing a stale
          // current work.
          _instance._currentWork.set(null);
          work.finish();
        }
        return Status.OK_STATUS;
      } // run( .. )
    };
    job.setFamily(null);
    job.setUser(false);
    job.setSystem(false);
    job.setPriority(Job.LONG);
    job.schedule();
  } // scheduleJob(..)

  /**
   * Creates a sub-work and schedules it to run.
   *
   * @param splittedWork
   *          the work to run in parallel to current work.
   *
   */
  public static void splitWork(final SplittedMonitoredWork splittedWork)
  {
    // Only a thread already running a monitored work may split; the new job joins the family of
    // the current worker job so it can be waited for as a group.
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    final String msg = "The method JobService.splitWork() must not be called from a simple Java thread but only from some monitored context.";
    Assert.isNotNull(currentWork, msg);
    splittedWork.setParentWork(currentWork);

    final FamilyJob job = new FamilyJob(splittedWork) {
      @Override
      protected IStatus run(final IProgressMonitor monitor)
      {
        _instance._currentWork.set(splittedWork);
        splittedWork.setWorkerJob(this);

        final String originalThreadName = getThread().getName();
        try
        {
          getThread().setName(new StringBuilder(originalThreadName).append(".").append(getName()).toString());
          splittedWork.startWork();
        } finally
        {
          getThread().setName(originalThreadName);
          _instance._currentWork.set(null);
          splittedWork.finish();
        }
        return Status.OK_STATUS;
      } // run( .. )
    };
    // Uses the parent's worker job as family, which is what waitForSplittedWorks looks up to find
    // the children.
    job.setFamily(currentWork.getWorkerJob());
    job.setUser(false);
    job.setSystem(false);
    job.setPriority(Job.LONG);
    job.schedule();
  } // splitWork(..)


  /**
   * Starts a single supervised work (respectively sub-work, if already running
   * as monitored work).
   *
   * @return true if the work has been supervised with success (result got
   *         before timeout), false otherwise
   */
  public static boolean startMonitoredWork(final SupervisedWork supervisedWork)
  {
    // Stays false when not monitored, so unsupervisable work reports failure instead of running
    // unguarded.
    boolean workFinished = false;
    if (isMonitored())
    {
      splitWork(supervisedWork);
      // On timeout the split work is force-cancelled, which also cancels the parent through
      // SplittedMonitoredWork.cancel.
      workFinished = waitForSplittedWork(supervisedWork, supervisedWork.getTimeout());
      if (!workFinished)
        supervisedWork.cancel(true);
      LOGGER.trace(new StringBuilder(".startMonitoredWork: the work was supervised with this result: ").append(workFinished).toString());
    }
    else
    {
      LOGGER.error(new StringBuilder(".startMonitoredWork: the supervised monitored work \"").append(supervisedWork.getName()).append("\" cannot be supervised").toString());
    }
    return workFinished;
  } // startMonitoredWork(..)

  /**
   * @return true if current code is running under control (supervision) of the
   *         MonitoredWorkProgressTracker, false if executed under native Java
   *         Thread.
   */
  public static boolean isMonitored()
  {
    if (_instance._currentWork.get() != null)
    {
      return true;
    }
    return false;
  } // isMonitored()

  /**
   * Adds the work absorbed to the progress.
   *
   * @param ticks
   *          the amount of work absorbed
   *
   * @see IProgressMonitor#worked
   */
  public static void worked(final int ticks)
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.worked(ticks);
    }
  } // worked(..)


  /**
   * Sets the task name for current work. The previous task name is saved (in a
   * stack) in order to restore it after finishWork() method.
   *
   * @see IProgressMonitor#subTask(String name)
   */
  public static void startSubWork(final int parentTicks, final String subWorkName)
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.startSubWork(parentTicks, subWorkName);
    }
  }


  /**
   * Sets the task name for current work. The previous task name is saved (in a
   * stack) in order to restore it after finishWork() method.
   *
   * @see IProgressMonitor#subTask(String name)
   */
  public static void startSubWork(final int parentTicks)
  {
    startSubWork(parentTicks, null);
  }


  /**
   * Finish current work. Restore previous thread name (task).
   *
   * @see IProgressMonitor#done
   */
  public static void finishSubWork()
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.finishSubWork(true);
    }
  }

  /**
   * Signals to subscribe next amount of work. It is essential that exactly the
   * same amount of work is absorbed by worked() method. Without a current work
   * this signal is ignored.
   *
   * @see #worked(int ticks)
   */
  public static void wantTicks(final int ticks)
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.wantTicks(ticks);
    }
  }


  /**
   * A timeout of -1 is passed on as the value for waiting without limit.
   */
  public final static boolean waitForSplittedWorks()
  {
    return waitForSplittedWorks(-1);
  }

  /**
   * Returns false when no current work exists and true when the current job has no split works.
   */
  public final static boolean waitForSplittedWorks(final int timeout)
  {
    boolean result = false;
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      Collection<MonitoredWork> works = JobsFWUtils.getMonitoredWorks(currentWork.getWorkerJob());
      if (works.isEmpty())
      {
        LOGGER.trace(new StringBuilder(".waitForSplittedWorks: no splitted work is associated with job family: ").append(currentWork.getWorkerJob()).toString());
        result = true;
      }
      else
      {
        LOGGER.trace(new StringBuilder(".waitForSplittedWorks: (").append(currentWork.getName()).append(") waiting for splitted works.").toString());
        result = JobsFWUtils.waitForWorks(works, timeout);
      }
    }
    return result;
  }


  /**
   * Waits for the work and all its sub-works to be finished (or cancelled).
   *
   * @param splittedWork
   *          the split work to wait for
   *
   * @return {@code true} if the split work finished, {@code false} otherwise
   */
  public final static boolean waitForSplittedWork(final SplittedMonitoredWork splittedWork)
  {
    return waitForSplittedWork(splittedWork, -1);
  }


  /**
   * Waits for the work and all its sub-works to be finished (or cancelled).
   *
   * @param timeout
   *          the waiting timeout
   *
   * @return {@code true} if the split work finished within timeout, {@code false} otherwise
   */
  public final static boolean waitForSplittedWork(final SplittedMonitoredWork splittedWork, final int timeout)
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    // Without a current work nothing is waited for and false is returned at once.
    return ((currentWork != null) && JobsFWUtils.waitForWork(splittedWork, timeout));
  }


  /**
   * Informs whether the work is cancelled.
   * If the work is cancelled, the cancellation is propagated to it's
   * ancestors.
   *
   * @return boolean does the IProgressMonitor has been cancelled
   *
   * @see IProgressMonitor#isCanceled()
   */
  public static boolean isCancelled()
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if ((currentWork != null) && (currentWork.isCancelled()))
    {
      return true;
    }
    return false;
  }


  /**
   * Sets user defined status for this monitored work.
   */
  public static void setStatus(final IStatus status)
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.setUserStatus(status);
    }
  }

  /**
   * Sets the sub-task name for current work.
   */
  public static void setSubTaskName(final String subWorkName)
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.setSubWorkName(subWorkName);
    }
  }


  /**
   * Sets whether the current work can be cancelled.
   */
  public static void setCancelable(final boolean cancelable)
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.setCancelable(cancelable);
    }
  }


  /**
   * Signals to stop subscribe next amount of work. It is essential to be called
   * after wantTicks() method.
   * Allows to call worked() multiple times during calling of this method.
   */
  public static void finishWantTicks()
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.finishWantTicks();
    }
  }


  public final static BaseMonitoredWork getCurrentWork()
  {
    final ThreadLocal<BaseMonitoredWork> runningWork = _instance._currentWork;
    return runningWork.get();
  }


  /**
   * Pause task (progress) monitor tree.
   */
  public static void pauseProgressReporting()
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.pauseProgressReporting();
    }
  }

  /**
   * Resume task (progress) monitor tree.
   */
  public static void resumeProgressReporting()
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.resumeProgressReporting();
    }
  }

  /**
   * Switches the progress of current work temporarily to unknown (or back).
   *
   * @return the previous flag, false if there is no current work
   */
  public static boolean setProgressTemporaryUnknown(final boolean flag)
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      return currentWork.setProgressTemporaryUnknown(flag);
    }
    return false;
  }

  /**
   * Gives an empty string rather than null when no work is current, so callers can restore it
   * directly.
   */
  static String getSubWorkName()
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      return currentWork.getSubWorkName();
    }
    return "";
  }

  public static void cancel(final boolean forceCancel)
  {
    final BaseMonitoredWork currentWork = _instance._currentWork.get();
    if (currentWork != null)
    {
      currentWork.cancel(forceCancel);
    }
  }

  /**
   * Volatile only makes the reference visible; the lazy creation is unguarded, so two threads may
   * build separate listeners, each still acting under the same locks.
   */
  private static volatile WorkFinishListener _workFinisher = null;
  /**
   * Guarded by the WAITING_WORKS lock; every increment is matched by a decrement in the finisher
   * unless that slot is handed straight to a waiting work.
   */
  private static int _runningWorksCount = 0;

  private static WorkFinishListener getWorkFinisher()
  {
    if (_workFinisher == null)
    {
      _workFinisher = new WorkFinishListener() {

        @Override
        public synchronized void workFinished(final Work work)
        {
          LOGGER.trace(String.format(".getWorkFinisher.workFinished: the monitored work \"%s\" is finished", work.getName()));
          // Locks are taken in the same order as startMonitoredWork, service instance then queue,
          // to avoid a lock-order deadlock.
          synchronized (_instance)
          {
            synchronized (WAITING_WORKS)
            {
              // A finished work hands its slot directly to the next waiting one, so the running
              // count is unchanged in that case.
              if (!WAITING_WORKS.isEmpty())
              {
                final BaseMonitoredWork workToRun = WAITING_WORKS.removeFirst();
                scheduleJob(workToRun);
                LOGGER.trace(String.format(".getWorkFinisher.workFinished: the monitored work \"%s\" is started", workToRun.getName()));
              }
              else
              {
                _runningWorksCount--;
              }
            }
          }
        }// workFinished
      };
    }
    return _workFinisher;
  }
}
