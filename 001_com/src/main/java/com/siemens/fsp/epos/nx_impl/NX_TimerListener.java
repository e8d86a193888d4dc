package com.siemens.fsp.epos.nx_impl;

/**
 * Any object that wish to use a NX_Timer must implement this interface
 * so that the timer may be provided with a listener that will get callbacks
 * when timeout-conditions occur.
 *
 */
public interface NX_TimerListener{

  /**
   * the timer thread calls this when the passed timer times out.
   * @param aTimer the timer that expired
   */
  public void handleTimeEvent(NX_Timer aTimer);
}
