/*
 * Drives all NX_Timer objects from one kernel thread. On each tick it sleeps for the tick
 * interval, then calls process on every registered timer while holding NX_Impl.myGlobalSync, so
 * timer callbacks never overlap NX_Impl's locked manager calls. Timers are registered through
 * getTimer and removed with destroyTimer; start or start(int) launches the thread, and interrupt
 * ends it.
 */
package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This Class generates a thread for all timers.
 */
public class NX_TimerThread implements Runnable{
  private List          myListOfTimer;
  private Logger        myLogger;
  private QuickThread   myTimerThread;
  private int           timerTickInterval = 1000;

  public NX_TimerThread (int aNumberOfTimers ) {
    myTimerThread = Kernel.getThreadManager().newThread("NX_TimerThread", this);
    myLogger = Logging.getLogger(NX.class.getName());
    // The argument only sets the initial capacity; the synchronized list lets other threads add
    // and remove timers while the loop runs.
    myListOfTimer  = Collections.synchronizedList(new ArrayList(aNumberOfTimers));

  }

  public NX_Timer getTimer(NX_TimerListener aListener, boolean anIsRestartable) {
    NX_Timer theTimer = new NX_Timer(aListener, anIsRestartable);
    myListOfTimer.add(theTimer);
    return theTimer;
  }

  public void destroyTimer(NX_Timer aTimer) {
    myListOfTimer.remove(aTimer);
  }

  public void run() {
    Kernel.getThreadSupervision().activate();
    try {
      while (!myTimerThread.isInterrupted()) {
        // Thread.sleep takes milliseconds, so the default interval is one second per tick.
        Thread.sleep(timerTickInterval);
        try {
          // The size is read once per tick, so timers added during a pass wait for the next tick.
          // A removal during the pass can make get throw; the catch below then ends this pass, and
          // the remaining timers are processed on the next tick.
          int theSize = myListOfTimer.size();
          Kernel.getThreadSupervision().signal();
          int i = 0;
          while (i < theSize) {
            NX_Timer theTimer = (NX_Timer) myListOfTimer.get(i);
            synchronized (NX_Impl.myGlobalSync) {
              theTimer.process();
              Kernel.getThreadSupervision().signal();
              i++;
            }
          }
        } catch (IndexOutOfBoundsException e) {
          // a timer was removed during this tick; continue with the next one
        }
      }
    } catch (InterruptedException e) {
      // interrupted: leave the timer loop
    } catch (RuntimeException e) {
      // Any runtime exception from a timer or its listener ends the loop, and the platform is shut
      // down with a restart by error.
      myLogger.logp(Level.FATAL, getClass().getName(), "run", "uncaught " + e, e);
      QuickSTEP.triggerShutdown(true, QuickSTEP.RESTART_BY_ERROR);
    }
    Kernel.getThreadSupervision().deactivate();
  }

  /**
   * Sets the interval, in milliseconds, used by every later sleep, and then starts the thread.
   */
  public void start(int timerTickInterval) {
    this.timerTickInterval = timerTickInterval;
    start();
  }

  public void start() {
    myTimerThread.start();
  }

  public void interrupt() {
    myTimerThread.interrupt();
  }
}
