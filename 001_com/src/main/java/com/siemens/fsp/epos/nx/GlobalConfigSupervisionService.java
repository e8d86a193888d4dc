package com.siemens.fsp.epos.nx;

import com.siemens.fsp.quickstep.kernel.Task;

/**
 * Notifies one registered task about local configuration inconsistencies.
 */
public interface GlobalConfigSupervisionService {

  /**
   * Registers a Task to be notified when a local change to the configuration is detected
   * @param aTask
   *          the Task to notify back
   */
  public void registerInconsistentcyDetectionNotification( Task aTask );

  /**
   * unregisters a task from detecting inconsistencies in the local configuration
   */
  public void unregisterInconsistencyDetectionNotification();

  /**
   * returns true if an inconsistency is detected
   * @return true if an inconsistency is detected
   */
  public boolean isInconsistencyDetected();
  
}
