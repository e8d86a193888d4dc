package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.IBmgThreadFactory;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Runs bmg tasks on kernel QuickThreads and keeps a static name-to-thread map so shutdown can
 * interrupt live ones.
 */
public class BmgThreadFactory implements IBmgThreadFactory {
    private static final String BMG_THREAD_PREFIX = "bmg-";
    /**
     * Shared by all instances and accessed from started threads through a synchronized map.
     */
    private static Map threads = Collections.synchronizedMap(new HashMap());
    private static final class WrapperTask implements Runnable {

        private final Runnable bmgTask;
        private final String threadName;

        public WrapperTask(Runnable bmgTask, final String threadName) {
            this.bmgTask = bmgTask;
            this.threadName = threadName;
        }

        public void run() {
            // Supervision is off while the task runs; if the task throws, the entry stays in
            // threads and supervision is not reactivated.
            Kernel.getThreadSupervision().deactivate();
            bmgTask.run();
            threads.remove(threadName);
            Kernel.getThreadSupervision().activate();
        }
    }

  public BmgThreadFactory() {
    super();
  }

  /**
   * Creates and starts a thread.
   * 
   * @param name
   *          Name of the thread.
   * @param task
   *          Runnable to be executed by the thread.
   */
  public void startThread(String name, Runnable task) {
      final String threadName = BMG_THREAD_PREFIX + name;
      // The name is prefixed with "bmg-"; a second thread with the same name replaces the earlier
      // map entry, which shutdown then no longer interrupts.
      QuickThread bmgThread = Kernel.getThreadManager().newThread(BMG_THREAD_PREFIX + name, new WrapperTask(task, threadName));
      // Registered before start so a quickly finishing task's remove runs after this put.
      threads.put(threadName, bmgThread);
      bmgThread.start();
  }

  /**
   * Informs the thread factory that the bmg networking stack will be closed. All threads created so far are
   * interrupted.
   */
  public void shutdown() {
      // Only interrupts; threads are neither joined nor removed here.
      synchronized (threads) {
      Collection threadValues = threads.values();
      if (threadValues.size() > 0) {
          for (Iterator values = threadValues.iterator(); values.hasNext(); ) {
              final QuickThread currentThread = (QuickThread) values.next();
              currentThread.interrupt();
          }
      }
      }
  }
}
