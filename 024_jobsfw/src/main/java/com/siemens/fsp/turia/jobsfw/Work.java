package com.siemens.fsp.turia.jobsfw;

import org.eclipse.core.runtime.IStatus;

/**
 * Common contract for monitored works: name, result status, finish listeners and cancellation.
 */
public interface Work
{
  /**
   * Returns name of this job
   *
   * @return name of the work
   */
  public String getName();

  /**
   * Returns the final status describing the result of the work or null if is
   * not yet finished.
   * A non-null status is always returned when the work is finished!
   * To check whether the job is finished use {@link #isFinished() isFinished()}
   * method.
   *
   * @return Status of the running work or null if work is not already finished
   */
  public IStatus getStatus();


  /**
   * Informs whether the work is finished.
   *
   * @return true if the work is finished, false otherwise.
   */
  public boolean isFinished();

  /**
   * Adds a finish listener. A finish listener will be called when
   * the work is finished.
   *
   * @param listener
   *          a finish listener to be registered
   */
  public void addFinishListener(WorkFinishListener listener);

  /**
   * Removes a finish listener.
   *
   * @param listener
   *          an existing listener to be removed
   */
  public void removeFinishListener(WorkFinishListener listener);

  /**
   * Cancels the running work if not finished. The running work stops
   * processing as soon as possible.
   */
  public void cancel();

  /**
   * Returns true if this work has been cancelled.
   *
   * @return true if this work has been cancelled, false otherwise.
   */
  public boolean isCancelled();



}
