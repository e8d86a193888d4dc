package com.ibm.ive.bmg;

/**
 * This interface must be implemented by the system integrator
 * for the purpose to synchronize the dispatching of BMG event.
 */
public interface IExternalEventQueue {

  /**
   * Posts a runnable object to the external event queue.
   * @param event the runnabel object to post
   */
  public void post(Runnable event);
}
