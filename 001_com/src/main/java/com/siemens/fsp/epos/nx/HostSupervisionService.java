package com.siemens.fsp.epos.nx;

import com.siemens.fsp.quickstep.kernel.Task;

/**
 * Change reporting depends on a prior registration; without one getHostConditionChanges does not
 * work.
 */
public interface HostSupervisionService {

  /**
   * Gets the last changes of the host conditions.
   * 
   * This method only works after registering with {@link HostSupervisionService#registerHostConditionChanged(Task)}. 
   * 
   * @return the changed host conditions as array.
   */
  public abstract HostCondition[] getHostConditionChanges();

  /**
   * Gets the last host conditions of all registered remote hosts.
   * 
   * @return the host conditions as array.
   */
  public abstract HostCondition[] getHostConditions();

  /**
   * Registers host conditions for later change detection.
   * 
   * @param aTask is a single task.
   */
  public abstract void registerHostConditionChanged(Task aTask);

  /**
   * Unregisters a task.
   * 
   * @param aTask is a single task.
   */
  public abstract void unregisterHostConditionChanged(Task aTask);

}
