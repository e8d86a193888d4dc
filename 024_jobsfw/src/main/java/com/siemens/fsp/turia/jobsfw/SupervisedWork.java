package com.siemens.fsp.turia.jobsfw;

import org.eclipse.core.runtime.Assert;

/**
 * Work guarded by some more global one.
 * <p>
 * Blocks the caller until the work is finished or the timeout expires.
 * <h4>Application</h4>
 * For showing the progress in a common tracked progress activity, waiting for a
 * protected resource, etc.
 *
 * @see MonitoredWorkFactory
 */
public abstract class SupervisedWork
    extends SplittedMonitoredWork
{

  /**
   * Set once in the constructor and always positive.
   */
  private int _timeout;

  protected SupervisedWork(final String aName, final String aDescription, final int aParentTicks, final int aTimeout)
  {
    super(aName, aDescription, aParentTicks);
    // Only positive timeouts are accepted, so supervision always has a finite wait.
    Assert.isTrue(aTimeout > 0);
    _timeout = aTimeout;
  }

  /**
   * @return the supervision timeout
   */
  int getTimeout()
  {
    return _timeout;
  }

} // class SupervisedWork
