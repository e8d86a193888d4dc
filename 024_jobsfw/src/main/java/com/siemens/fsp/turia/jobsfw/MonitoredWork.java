package com.siemens.fsp.turia.jobsfw;

/**
 * Monitored work represents a particular operation, scheduled to be finished
 * within limited time interval and with possibility to report progress.
 *
 * @see MonitoredWorkFactory
 */
public interface MonitoredWork
    extends Work
{


  /**
   * @return An amount of time in milliseconds after which, if the progress of
   *         work is still running, the progress assistant will be shown.
   *
   * @see ProgressMonitorDialog
   */
  int getProgressDialogDelay();

}
