/*
 * Watches supervised threads and triggers a restart when one stops signalling in time. A thread
 * calls activate(), and this gives it a LifeSign through a ThreadLocal and links that sign into a
 * circular list headed by hookSign. The list is kept sorted by deadline. signal() moves the
 * thread's deadline forward and deactivate() unlinks the sign. The watcher thread from start()
 * runs run(): every pass it advances its own clock by one second, pings the watchdog and checks
 * only the oldest sign. An overdue thread is logged and recorded in ReThread, then either triggers
 * shutdown or, with noReboot, gets a fresh deadline.
 */
package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.ThreadSupervision;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintWriter;
import java.io.StringWriter;

final class ThreadSupervisionImpl implements ThreadSupervision, Runnable {

  private final static int DOUBLE = 2;

  /**
   * Sentinel of the circular doubly linked list of linked signs; hookSign.next is the sign with
   * the smallest lastTime, and its monitor guards every link change.
   */
  final LifeSign hookSign = new LifeSign();

  // ThreadLocal has a generic parameter in JDK 1.5, no check is performed but warning generated
  private final ThreadLocal currentThreadSign = new ThreadLocal();

  private final long interval;

  private Thread watcherThread = null;

  private final Logger log = Logging.getLogger(Kernel.class.getName());

  private final long supervisionThreadDelayMs = 1000;

  /**
   * Supervision clock in ms, advanced only by the watcher by 1000 per pass rather than read from
   * the system clock; volatile because supervised threads read it in refresh() and in the LifeSign
   * constructor.
   */
  private volatile long acumulatedSupervisionTimeMs;

  private final boolean noReboot;

  ThreadSupervisionImpl(long interval, boolean noReboot) {
    this.interval = interval;
    this.noReboot = noReboot;
    // The clock starts at twice the interval, e.g. interval 5000 gives 10000.
    acumulatedSupervisionTimeMs = interval * DOUBLE;
    // A zero or negative interval only disables the check in run(); the watcher still starts and
    // pings the watchdog.
    if (0 >= this.interval) {
      log.logp(Level.WARN, this.getClass().getName(), "start",
               "disabling ThreadSupervision because interval = " + interval + " ms");
    } else {
      log.logp(Level.INFO, this.getClass().getName(), "start", "starting ThreadSupervision with interval = "
                                                               + interval + " ms");
    }
  }

  void start() {
    // Clears the culprit recorded by any earlier supervision run before the new watcher starts.
    ReThread.causingThread = null;
    watcherThread = new Thread(this, "SupervisionWatcherThread");
    watcherThread.start();
  }

  void stop() {
    if(watcherThread!=null){
      // The interrupt ends run()'s loop; if it lands in wait(), the catch sets the flag again and
      // the rest of that pass still runs once.
      watcherThread.interrupt();
      watcherThread = null;
      log.logp(Level.INFO, this.getClass().getName(), "stop", "stopping ThreadSupervision");
    }
  }
  
  private String getStackTrace () {    
    StringWriter sw = new StringWriter();
    // The empty Throwable captures the calling thread's stack, which is used only in DEBUG
    // messages about misuse.
    new Throwable("").printStackTrace(new PrintWriter(sw));  
    return sw.toString();
  }

  // implements ThreadSupervision interface

  public void activate() {
    LifeSign sign = (LifeSign)currentThreadSign.get();
    if (null == sign) {
      sign = new LifeSign();
      currentThreadSign.set(sign);
    }
    // A second activate() leaves the deadline unchanged and is only logged at DEBUG.
    if (sign.activated) {
      if (this.log.isLoggable(Level.DEBUG)) {
        this.log.logp(Level.DEBUG, this.getClass().getName(), "activate", Thread.currentThread().getName() + 
            " calls activate() while already being supervised! " + getStackTrace());
      }
    } else {
      sign.activated = true;
      sign.refresh(interval);
    }
  }

  public void deactivate() {
    LifeSign sign = (LifeSign) currentThreadSign.get();
    if (sign != null) {
      if (!sign.activated) {
        if (this.log.isLoggable(Level.DEBUG)) {
          this.log.logp(Level.DEBUG, this.getClass().getName(), "deactivate", 
                        Thread.currentThread().getName() +
                        " calls deactivate() while not being supervised. " + getStackTrace());
        }
      } else {
        sign.activated = false;
        // Unlinks the sign so the watcher no longer checks this thread; the sign stays in the
        // ThreadLocal for a later activate().
        sign.disable();
      }
    }
  }

  public void signal(long reprieve) {
    final LifeSign sign = (LifeSign) currentThreadSign.get();
    // Threads that never called activate() are ignored without any log.
    if (sign != null) {
      if (!sign.activated) {
        if (this.log.isLoggable(Level.DEBUG)) {
          this.log.logp(Level.DEBUG, this.getClass().getName(), "signal", 
                        Thread.currentThread().getName() +
                        " calls signal() while not being supervised. " + getStackTrace());
        }
      } else {
        // refresh() removes the sign and reinserts it at its new position under one lock.
        sign.refresh(reprieve);
      }
    }
  }

  public void signal() {
    signal(interval);
  }

  public long getInterval() {
    return interval;
  }

  public long getCurrentReprieve() {
    final LifeSign sign = (LifeSign) currentThreadSign.get();
    if (sign != null) {
      return sign.getReprieveTime();
    } else {
      // 0 means the calling thread has no sign.
      return 0;
    }
  }

  /**
   * Checks only the head, because the list is sorted: if the oldest sign is not overdue, none is.
   * Example: with interval 5000, a refresh at clock 10000 with reprieve 8000 sets lastTime to
   * 13000; at clock 19000, 19000 - 13000 = 6000 > 5000, so that sign is returned.
   */
  private LifeSign signOlderThan(long maxMillis) {
    final LifeSign oldestSign = hookSign.next;
    if ((oldestSign != hookSign) && (acumulatedSupervisionTimeMs - oldestSign.lastTime) > maxMillis) {
      return oldestSign;
    }
    return null;
  }

  public void run() {
    while (!Thread.currentThread().isInterrupted()) {
      synchronized (this) {
        try {
          wait(supervisionThreadDelayMs);
          // Adds a full second even if wait() returned early.
          acumulatedSupervisionTimeMs += supervisionThreadDelayMs;
        } catch (InterruptedException e) {
          this.log.logp(Level.INFO, this.getClass().getName(), "run", "InterruptedException occured");
          Thread.currentThread().interrupt();
        }
      }
      // The watchdog is pinged on every pass, whether or not supervision is enabled.
      QuickSTEP.getRestartController().pingWatchdog();
      if (interval > 0) {
        // there is a supervision interval defined
        final LifeSign causingSign = signOlderThan(interval);
        if (causingSign != null) {
          Thread causingThread = causingSign.thread;

          String currentAction;
          if (noReboot) {
            currentAction  = "shutdown not trigerred (noreboot flag was activated), refreshed lifeSign";
          } else {
            currentAction  = "shutdown triggered";
          }

          if (causingThread.isAlive()) {
            // The reported value equals the time since the last refresh; with the numbers above,
            // 19000 - 13000 + 8000 - 5000 = 9000 ms.
            this.log.logp(Level.FATAL, this.getClass().getName(), "run", causingThread.getName()
                                                                         + " did not call signal() for "
                                                                         + (acumulatedSupervisionTimeMs - causingSign.lastTime
                                                                             + causingSign.reprieveTime - interval)
                                                                         + " ms => " + currentAction);
          } else {
            // A thread that died while still linked can never signal, so its sign ages until it is
            // flagged here.
            this.log.logp(Level.FATAL, this.getClass().getName(), "run", causingThread.getName()
                                                                         + " finished without calling deactivate() => " + currentAction);
          }

          ReThread.causingThread = causingThread;
          ReThread.causingThreadName = causingThread.getName();

          if (!noReboot) {
            // After triggering shutdown the watcher returns, so no further checks or watchdog
            // pings happen.
            QuickSTEP.triggerShutdown(true, QuickSTEP.RESTART_BY_THREAD_SUPERVISION);
            this.log.logp(Level.ERROR, this.getClass().getName(), "stop",
                          "stopping ThreadSupervision with return");
            return;
          } else {
            // With noReboot the culprit gets a fresh deadline of its last reprieve, so it is
            // reported again each time that reprieve runs out.
            causingSign.refresh(causingSign.reprieveTime);
          }
        } else {
          if (this.log.isLoggable(Level.DEBUG)) {
            this.log.logp(Level.DEBUG, this.getClass().getName(), "run", "all threads checked => ok");
          }
        }
      }
    }
  }

  /**
   * Per-thread deadline record and list node; a sign linked to itself is not in the list.
   */
  private class LifeSign {

    LifeSign prev;
    LifeSign next;

    final Thread thread;
    long lastTime;
    long reprieveTime;
    boolean activated;

    LifeSign() {
      next = this;
      prev = this;
      thread = Thread.currentThread();
      lastTime = acumulatedSupervisionTimeMs;
      reprieveTime = interval;
      activated = false;
    }

    void refresh(long reprieve) {
      synchronized (hookSign) {
        // A linked sign is removed first, so it is reinserted at its new position; for an
        // unlinked sign disable() does nothing.
        disable();
        // Storing refresh time + reprieve - interval lets run() test every sign against the one
        // interval: the sign is overdue once the clock passes refresh time + reprieve.
        lastTime = acumulatedSupervisionTimeMs + reprieve - interval;
        reprieveTime = reprieve;
        // keep the list sorted by lastTime, oldest sign right after hookSign
        LifeSign comparedSign = hookSign;
        // Walks back from the tail past signs with a later lastTime, so a new sign lands after any
        // signs with an equal time.
        while ((comparedSign.prev.lastTime > lastTime) && (comparedSign.prev != hookSign)) {
          comparedSign = comparedSign.prev;
        }
        prev = comparedSign.prev;
        next = comparedSign;
        comparedSign.prev.next = this;
        comparedSign.prev = this;
      }
    }

    void disable() {
      synchronized (hookSign) {
        // On a self-linked sign these writes change nothing, so repeating disable() has no effect.
        prev.next = next;
        next.prev = prev;
        next = this;
        prev = this;
      }
    }

    long getReprieveTime() {
      return reprieveTime;
    }

  }

}
