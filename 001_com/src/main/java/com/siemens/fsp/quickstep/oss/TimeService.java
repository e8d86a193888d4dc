package com.siemens.fsp.quickstep.oss;

/**
 * Used to set the time on the Controller. You will sometimes get them, but do
 * not create them yourself!
 * 
 *
 */
public interface TimeService {

  /**
   * Sets time value. It sets a new software time value as well as synchronizes
   * time value with hardware clock.
   * 
   * @param timeInMillis
   *          time value which should be set (in milliseconds since the
   *          invocation of Unix Epoch).
   * @return <code>true</code> if set time has been done successfully.
   *         <code>false</code>, otherwise.
   */
  boolean setTimeInMillis(long timeInMillis);

  /**
   * @return time in milliseconds, using a monotonic timer which increases with
   *         a constant rate, whatever date/time the clock is set to
   * @throws OSServiceException
   *           if Java is executed on a system which has no monotonic timer
   *           available
   */
  long getMonotonicTimeInMillis() throws OSServiceException;

  /**
   * Gets current write time. The time is returned by the using of
   * <code>System.currentTimeMillis</code> method.
   * 
   * @return current software time value (in milliseconds since the invocation
   *         of Unix Epoch).
   */
  long getTimeInMillis();

  /**
   * Test, whether the BC has been able to set the time correctly via NTP or on
   * startup via the RTC on the BC3 system board. As soon as the time has been
   * set (or the BC can assume that the time will always be added as bootcount
   * for file timestamps), this property will stay true.
   * 
   * @return true: the clock has been set, but time may be completely wrong if
   *         NTP failed and BC3 system board was not battery-buffered (could be
   *         much too early or too late)
   */
  boolean isClockSet();

  /**
   * On BC3, it is possible to sync the current time from the HW-clock explicitly.
   * Call this if NTP is disabled and you have modified the time before to get the
   * synced time back again.
   * Calling on BC2 platform has no effect.
   */
  void syncFromHWClock();
  
  /**
   * Requests an broadcast of the current time on the qbus.
   * 
   * @return true: if the broadcast is triggered, false if it's not (bc2)
   */
  boolean requestTimeBroadcastQbus();
  
  /**
   * Requests an broadcast of the current time on the ufp bus.
   * 
   * @return true: if the broadcast is triggered, false if it's not (bc2)
   */
  boolean requestTimeBroadcastUfp();
  
}
