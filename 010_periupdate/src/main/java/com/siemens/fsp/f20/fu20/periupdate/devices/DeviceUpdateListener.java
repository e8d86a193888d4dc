package com.siemens.fsp.f20.fu20.periupdate.devices;

/**
 * Interface allowing to implement a listener (observer of update progress state) for peripheral device instances.
 */
public interface DeviceUpdateListener {
  /**
   * Called to allow the listener to adjust UI state after update process estimates work units bound to a value.
   *
   * @param estimatedWorkUnits Estimated number of work units needed to complete work progress.
   * @param operation          operation description (may be null).
   */
  public void setEstimatedWorkUnits(int estimatedWorkUnits, String operation);

  /**
   * Called to update (notify) the UI about work made over progress state. Without preceding call to
   * {@link #setEstimatedWorkUnits(int, String)}, the listener should not update its estimated work units bound.
   *
   * @param numberOfWorkUnits Number of work units that are done with the current work progress.
   * @param operation         operation description (may be null).
   */
  public void workUnitsDone(int numberOfWorkUnits, String operation);
}
