package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.Cooperatable;
import com.siemens.fsp.quickstep.kernel.ExceptionHandler;
import com.siemens.fsp.quickstep.kernel.MessageThread;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.kernel.ThreadPool;

/**
 *
 * Implements
 * @see com.siemens.fsp.quickstep.kernel.ThreadPool
 */
final class ThreadPoolImpl implements ThreadPool {
    /** The maximum number of threads in this pool */
    private final int maximumSize;

    /** The current number of available threads in this pool */
    private int currentSize;


    /**
     * Package internal Constructor.
     * Creates a pool without practical size limit, as used by
     * {@link com.siemens.fsp.quickstep.kernel_impl.ThreadManagerImpl ThreadManagerImpl}.
     */
    ThreadPoolImpl() {
        // Integer.MAX_VALUE counts as unlimited; returnMember never goes above it as long as each
        // return matches one emitMember.
        currentSize = maximumSize = Integer.MAX_VALUE;
    }

    /**
     * Package internal Constructor.
     * When this pool is full, no more threads will be generated, i.e. the according newThread methods are blocked until some
     * threads are given back into the pool.
     * @param size is the maximum number of threads in this pool.
     */
    ThreadPoolImpl(int size){
        currentSize = maximumSize = size;
    }


    /**
     * Returns a member to the pool.
     * Comes from ReThread.
     */
    synchronized void returnMember(){
        currentSize++;
        // Waiters are woken only when the count leaves zero, which unblocks emitMember, or reaches
        // the maximum, which completes joinAll; other changes wake no one.
        if ((currentSize == 1 ) || (currentSize == maximumSize)){
            notifyAll();
        }
    }
     /**
     * Emits a member of the pool to the caller of newThread() requests.
     * @return the emitted member, that is its internal ReThread.
      * @throws InterruptedException when the wait() is interrupted.
     */
    private synchronized ReThread emitMember() throws InterruptedException {
        // A loop and not an if, because notifyAll wakes every waiter and only one may take the
        // freed member.
        while (currentSize == 0) {
            wait();
        }
        // The count is decremented before allocation; if allocateThread throws, the slot is not
        // given back.
        currentSize--;
        return ReThread.allocateThread(this);
    }


  /**
   * Returns a new {@link com.siemens.fsp.quickstep.kernel.QuickThread QuickThread} instance
   * with the given task.
   * @param name     the newly created Thread's name
   * @param task     the newly created Thread's target
   * @return a new quickSTEP Thread.
   * @throws InterruptedException when the wait() is interrupted.
   */
  public QuickThread newThread(String name, Runnable task) throws InterruptedException {
      ReThread rethread = emitMember();
      // The handle is created before setup, so the handle is bound to the ReThread before the
      // thread gets its name and task.
      QuickThreadImpl handle = new QuickThreadImpl(rethread);
      rethread.setup(name, task, null);
      return handle;
  }

  /**
   * Returns a new {@link com.siemens.fsp.quickstep.kernel.QuickThread QuickThread} instance
   * with the given task and xHandler.
   * @param name     the newly created Thread's name
   * @param task     the newly created Thread's target
   * @param xHandler the newly created Thread's exception handler
   * @return a new quickSTEP Thread.
   * @throws InterruptedException when the wait() is interrupted.
   */
  public QuickThread newThread(String name, Runnable task, ExceptionHandler xHandler) throws InterruptedException {
      ReThread rethread = emitMember();
      QuickThreadImpl handle = new QuickThreadImpl(rethread);
      rethread.setup(name, task, xHandler);
      return handle;
  }

  /**
   * Returns a new {@link com.siemens.fsp.quickstep.kernel.MessageThread MessageThread} instance
   * with the given task.
   * @param name     the newly created Thread's name
   * @param task     the newly created Thread's target
   * @return a new quickSTEP Thread.
   * @throws InterruptedException when the wait() is interrupted.
   */
  public MessageThread newThread(String name, Cooperatable task) throws InterruptedException {
      ReThread rethread = emitMember();
      MessageThreadImpl handle =  new MessageThreadImpl(rethread);
      rethread.setup(name, task, null);
      return handle;
  }

  /**
   * Returns a new {@link com.siemens.fsp.quickstep.kernel.MessageThread MessageThread} instance
   * with the given task and xHandler.
   * @param name     the newly created Thread's name
   * @param task     the newly created Thread's target
   * @param xHandler the newly created Thread's exception handler
   * @return a new quickSTEP Thread.
   * @throws InterruptedException when the wait() is interrupted.
   */
  public MessageThread newThread(String name, Cooperatable task,
                                          ExceptionHandler xHandler) throws InterruptedException {
      ReThread rethread = emitMember();
      MessageThreadImpl handle =  new MessageThreadImpl(rethread);
      rethread.setup(name, task, xHandler);
      return handle;
  }

  /**
   * Waits without timeout for all threads to be returned to the pool.
   */
  public final synchronized void joinAll() throws InterruptedException{
      joinAll(0L);
  }

  /**
   * Waits with timeout for all threads to be returned to the pool.
   * @param millis time to wait for all threads to be returned to the pool
   * <br>A timeout of 0 forces join to wait until all threads finish running.
   */
  public synchronized void joinAll(long millis) throws InterruptedException {
    // The deadline is fixed once, so wake-ups without a returned member do not extend the total
    // wait; e.g. millis 5000 and a wake at 2000 ms leave 3000 ms.
    long deadline = System.currentTimeMillis() + millis;
    if (millis > 0L) {
        // Returns when all members are back or the time is used up, with no signal telling which
        // happened.
        while ((currentSize < maximumSize) && (millis > 0L)) {
            wait(millis);
            millis = deadline - System.currentTimeMillis();
        }
    } else {
        // A timeout of 0, or a negative one, waits with no limit until every member has been
        // returned.
        while (currentSize < maximumSize) {
            wait();
        }
    }
  }

}
