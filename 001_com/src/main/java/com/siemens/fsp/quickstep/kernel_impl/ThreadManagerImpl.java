package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.Cooperatable;
import com.siemens.fsp.quickstep.kernel.ExceptionHandler;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.MessageThread;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.kernel.ThreadManager;
import com.siemens.fsp.quickstep.kernel.ThreadPool;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.Vector;

/**
 * Implements
 * @see com.siemens.fsp.quickstep.kernel.ThreadManager
 *
 */
final class ThreadManagerImpl implements ThreadManager {

  private final Logger log = Logging.getLogger(Kernel.class.getName());

  /**
   * The maximum time the thread manager waits
   * for all threads to run out at shutdown.
   */
  private static final long TIMEOUT_TO_KILL = 5000L;

  /**
   * Contains the pool used to create concrete threads that are not members of other pools.
   */
  private final ThreadPoolImpl unlimitedPool = new ThreadPoolImpl();


  /**
   * Returns a new {@link com.siemens.fsp.quickstep.kernel.ThreadPool ThreadPool} with the given maximum size.
   * @param size the maximum number of threads in the pool
   * @return the new thread pool
   */
  public ThreadPool newThreadPool(int size) {
      return new ThreadPoolImpl(size);
  }

  /**
   * Returns a new {@link com.siemens.fsp.quickstep.kernel.QuickThread QuickThread} instance
   * with the given task.
   * @param name     the newly created Thread's name
   * @param task     the newly created Thread's target
   * @return a new quickSTEP Thread, or null if interrupted.
   */
  public QuickThread newThread(String name, Runnable task) {
      QuickThread qthread = null;
      try {
          // An interrupt while waiting for a pool member yields null with the interrupt flag
          // restored, so callers must handle a null result.
          qthread = unlimitedPool.newThread(name, task);
      } catch (InterruptedException exc) {
         Thread.currentThread().interrupt();

      }
      return qthread;
  }

  /**
   * Returns a new {@link com.siemens.fsp.quickstep.kernel.QuickThread QuickThread} instance
   * with the given task and xHandler.
   * @param name     the newly created Thread's name
   * @param task     the newly created Thread's target
   * @param xHandler the newly created Thread's exception handler
   * @return a new quickSTEP Thread, or null if interrupted.
   */
  public QuickThread newThread(String name, Runnable task, ExceptionHandler xHandler) {
      QuickThread qthread = null;
      try {
          qthread = unlimitedPool.newThread(name, task, xHandler);
      } catch (InterruptedException exc) {
         Thread.currentThread().interrupt();

      }
      return qthread;
  }

  /**
   * Returns a new {@link com.siemens.fsp.quickstep.kernel.MessageThread MessageThread} instance
   * with the given task.
   * @param name     the newly created Thread's name
   * @param task     the newly created Thread's target
   * @return a new quickSTEP Thread, or null if interrupted.
   */
  public MessageThread newThread(String name, Cooperatable task) {
      MessageThread mthread = null;
      try {
          mthread = unlimitedPool.newThread(name, task);
      } catch (InterruptedException exc) {
         Thread.currentThread().interrupt();

      }
      return mthread;
  }

  /**
   * Returns a new {@link com.siemens.fsp.quickstep.kernel.MessageThread MessageThread} instance
   * with the given task and xHandler.
   * @param name     the newly created Thread's name
   * @param task     the newly created Thread's target
   * @param xHandler the newly created Thread's exception handler
   * @return a new quickSTEP Thread, or null if interrupted.
   */
  public MessageThread newThread(String name, Cooperatable task,
                                          ExceptionHandler xHandler) {
      MessageThread mthread = null;
      try {
          mthread = unlimitedPool.newThread(name, task, xHandler);
      } catch (InterruptedException exc) {
         Thread.currentThread().interrupt();

      }
      return mthread;
  }

  /**
   * Shuts down all quickSTEP threads, waiting at most
   * {@link #TIMEOUT_TO_KILL} milliseconds.
   */
  public void stop() {
      try {
          // The timeout bounds how long stop blocks; an interrupt is logged and the flag restored
          // instead of being thrown to the caller.
          ReThread.shutdown(TIMEOUT_TO_KILL);
      } catch (InterruptedException exc) {
          log.logp(Level.ERROR,
              getClass().getName(),
              "stop",
              "shutdown was interrupted!!!",
                  exc);
          Thread.currentThread().interrupt();
      }
  }

  /** final "killing" of the threads */
  void destroy() {
      // Meant to follow stop for threads still alive after the timeout.
      ReThread.destroy();
  }

  /**
   * Degrades all stand-by threads to destroyed state.
   *
   */
  public void degrade() {
      ReThread.degrade();
  }

  /**
   * Returns the max. waiting time till termination.
   */
  public long getTimeoutToKill() {
    return TIMEOUT_TO_KILL;
  }

  /**
   * Returns a list with the names of all objects of Class Thread that are active in this moment.
   *
   * @return the names of all active Threads
   */
  public Vector getThreadNames() {
      return ReThread.getNames();
  }

}
