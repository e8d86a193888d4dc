package com.siemens.fsp.f20.fu20.common.utils;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Logs the heap use of the tool periodically (used, committed and maximum heap in KiB).
 */
public final class HeapStatistics {

  private static final Log LOGGER = LogFactory.getLog(HeapStatistics.class);

  private static final long KIB = 1024L;

  private static final HeapStatistics INSTANCE = new HeapStatistics();

  /** The running timer, null while no statistics are written. */
  private Timer _timer;

  private HeapStatistics() {
  }

  /**
   * Returns the shared instance.
   * 
   * @return the heap statistics
   */
  public static HeapStatistics getInstance() {
    return INSTANCE;
  }

  /**
   * Starts logging the heap use; a running logging is replaced.
   * 
   * @param period
   *          the time between two entries in milliseconds
   */
  public synchronized void start(final long period) {
    // The running timer is cancelled first, so only one timer ever logs.
    cancel();
    // A daemon timer, so it does not keep the JVM running.
    _timer = new Timer("HeapStatistics", true);
    _timer.schedule(new TimerTask() {

      @Override
      public void run() {
        final Runtime runtime = Runtime.getRuntime();
        // Used heap is committed minus free. For example, 512 MiB committed and 200 MiB free gives
        // used=319488 KiB.
        LOGGER.info(new StringBuilder(".run: Heap used=").append((runtime.totalMemory() - runtime.freeMemory()) / KIB)
            .append(" KiB, committed=").append(runtime.totalMemory() / KIB).append(" KiB, max=")
            .append(runtime.maxMemory() / KIB).append(" KiB").toString());
      }
    }, 0L, period);
  }

  /**
   * Stops logging the heap use; does nothing when it is not running.
   */
  public synchronized void cancel() {
    if (_timer != null) {
      _timer.cancel();
      _timer = null;
    }
  }
}
