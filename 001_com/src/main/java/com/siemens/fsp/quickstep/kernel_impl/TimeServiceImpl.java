/*
 * Wraps the OS time service for the kernel: reads, setting, hardware sync and the clock-set query
 * are passed straight through. Setting a time that differs from the current reading also schedules
 * every registered Runnable on the kernel task scheduler. Monotonic time falls back to
 * System.currentTimeMillis() when the OS service throws, and the error log for that is limited to
 * once per five minutes.
 */
package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.TaskScheduler;
import com.siemens.fsp.quickstep.kernel.TimeService;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServices;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TimeServiceImpl implements TimeService {

  private static final int FIVE_MINUTES_IN_MS = 300000;

  private final com.siemens.fsp.quickstep.oss.TimeService ossTimeService;

  /**
   * Raw set of Runnables guarded by this object's monitor; a task registered twice is kept once,
   * and the order of notification is not defined.
   */
  private final Set registeredTasks = new HashSet();

  private final Logger log = Logging.getLogger(Kernel.class.getName());

  /**
   * Earliest wall-clock time for the next fallback error log; it starts at 0, so the first failure
   * is logged.
   */
  private long errorLogTime_GetMonotonicTime;

  TimeServiceImpl() {
    this.ossTimeService = OSServices.getTimeService();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.quickstep.kernel.TimeService#getTimeInMillis()
   */
  public long getTimeInMillis() {
    return ossTimeService.getTimeInMillis();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.quickstep.kernel.TimeService#setTimeInMillis(long)
   */
  public boolean setTimeInMillis(long millis) {
    boolean returncode = true;
    // If the value equals the current reading, there is no OS call and no notification, and the
    // method returns true.
    if (millis != getTimeInMillis()) {
      returncode = ossTimeService.setTimeInMillis(millis);
      // Runs whatever the OS set call returned.
      notifyRegisteredTasks();
    }
    return returncode;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.quickstep.kernel.TimeService#isClockSet()
   */
  public boolean isClockSet() {
    return ossTimeService.isClockSet();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.quickstep.kernel.TimeService#syncFromHWClock()
   */
  public void syncFromHWClock() {
    ossTimeService.syncFromHWClock();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.quickstep.kernel.TimeService#registerTimeWasUpdatedTask(java.lang.Runnable)
   */
  public synchronized void registerTimeWasUpdatedTask(Runnable task) {
    registeredTasks.add(task);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.quickstep.kernel.TimeService#unregisterTimeWasUpdatedTask(java.lang.Runnable)
   */
  public synchronized void unregisterTimeWasUpdatedTask(Runnable task) {
    registeredTasks.remove(task);
  }

  /**
   * Synchronized so the set cannot change during iteration; tasks are only scheduled here, not run
   * on this thread.
   */
  private synchronized void notifyRegisteredTasks() {
    final TaskScheduler taskScheduler = Kernel.getTaskScheduler();
    for (Iterator it = registeredTasks.iterator(); it.hasNext();) {
      final Runnable task = (Runnable) it.next();
      taskScheduler.schedule(task);
    }
  }

  public long getMonotonicTimeInMillis() {

    try {
      return ossTimeService.getMonotonicTimeInMillis();
    } catch (OSServiceException e) {

      // log the error at most once every five minutes
      if (errorLogTime_GetMonotonicTime < System.currentTimeMillis()) {

        log.logp(Level.ERROR, this.getClass().getName(), "getMonotonicTimeInMillis",
                 "error getting monotonic time, System.currentTimeMillis() will be used", e);

        errorLogTime_GetMonotonicTime = System.currentTimeMillis() + FIVE_MINUTES_IN_MS;
      }
      // The wall-clock fallback is not monotonic and moves when the clock is set.
      return System.currentTimeMillis();
    }
  }

}
