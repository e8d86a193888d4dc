package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.kernel.ThreadSupervision;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

/**
* An event-driven task scheduler
* that will execute objects when the
* delay time has passed.  If a new object
* is scheduled before the delay time has
* passed, the new object may end up being
* executed before the current target task.
*/
public class DelayedExecutionTimer implements Runnable {

    /**
     * The singleton instance.
     */
	private static DelayedExecutionTimer instance;

    /**
     * The QuickThread for delayed executions.
     */
	private final QuickThread quickThread;
    
	/**
	 * Used to synchronize access to the
	 * DelayedExecutionTimer.
	 */
	private final Object lock = new Object();


	/**
	 * The sorted list of ActiveDelayedExecution objects.
	 */
	private final SortedQueue taskQueue =
		new SortedQueue(new ActiveDelayedExecutionComparator());

	/**
	 * True while the timer thread should keep running.
	 */
	private boolean isRunning = true;


	/**
	 * To inform the ThreadSupervision-Thread of new timers.
	 */
	private final ThreadSupervision threadSupervision = Kernel.getThreadSupervision();

	/**
	 * Get the current instance, creating it if necessary.
	 */
	public static synchronized DelayedExecutionTimer getInstance() {
		// Lazy creation also starts the timer thread, so the first call has that side effect.
		if (instance == null) instance = new DelayedExecutionTimer();
		return instance;
	}

	/**
	 * Discards the singleton instance.
	 */
	public static synchronized void destroy() {
		// Only drops the reference; the running thread is not stopped here, which stop() has to
		// do.
		instance = null;
	}

	/**
	 * Creates a new timer and starts it.
	 */
	private DelayedExecutionTimer() {
		quickThread = Kernel.getThreadManager().newThread("DelayedExecutionTimer",
																										 this);
		quickThread.setDaemon(true);
		quickThread.start();
	}

	/**
	 * Schedule an active delayed execution.  The task will not be executed
	 * until its delay has passed.
	 * @param ade the task that should be scheduled by the DelayedExecutionTimer
	 */
	public void schedule(ActiveDelayedExecutionImpl ade) {
		synchronized (lock) {
                    // The go time is absolute in monotonic milliseconds, so wall clock changes do
                    // not shift it. For example, now 1000 plus delay 250 gives go time 1250.
                    ade.setGoTime(Kernel.getTimeService().getMonotonicTimeInMillis() + ade.getDelay());
                    taskQueue.insert(ade);
                    // Wakes the timer thread, which may be waiting for a later head entry, so that
                    // it rereads the head.
                    lock.notifyAll();
		}
	}

	/**
	 * Cancels the ActiveDelayedExecution.
	 * @param ade the ActiveDelayedExecution that should be canceled
	 * @return whether the cancel was successful.
	 */
	public boolean cancel(ActiveDelayedExecutionImpl ade) {
		synchronized (lock) {
			return taskQueue.remove(ade);
		}
	}

	/**
	 * Stops the Timer by stopping the thread.
	 */
	public void stop() {
		synchronized (lock) {
			// The flag and the cleared queue are changed together under the lock so that run()
			// sees a consistent state when notifyAll wakes it.
			isRunning = false;
			taskQueue.clear();
			lock.notifyAll();
		}
		// wait until the timer thread has ended
		quickThread.interrupt();
                try {
                    // Blocks until the timer thread has ended. When stop() is called from the
                    // timer thread itself, this join never returns.
                    quickThread.join();
                } catch (InterruptedException exc) {
                    Thread.currentThread().interrupt();
                }
	}

	/**
	 * The method that executes the next ActiveDelayedExecution in the list.  It will
	 * wait if the top of the queue represents a time in the future (in monotonic
	 * time of the time service).
	 * @throws InterruptedException if the thread is interrupted while it
	 * waits.
	 */
	private void processActiveDelayedExecution() throws InterruptedException {
		// Only called with the lock held and the queue non-empty, so the top entry is never null
		// here.
		ActiveDelayedExecutionImpl ade =
			((ActiveDelayedExecutionImpl) taskQueue.getTop());
		long clockTime = Kernel.getTimeService().getMonotonicTimeInMillis();
		long delayTime = ade.getGoTime() - clockTime;
		if (delayTime > 0) {
			// Tells supervision to expect the next signal after the wait plus one interval, so a
			// long wait is not reported as a hang.
			threadSupervision.signal(delayTime + threadSupervision.getInterval());
           // Returns early on notifyAll after a new schedule; the caller then reexamines the head
           // entry.
           lock.wait(delayTime);
		} else {
			// First remove head from queue and then schedule task
			taskQueue.removeTop();
			// A period of 0 means the task runs once and is not put back in the queue.
			if (ade.getPeriod() > 0) {
				// The period has not been set to 0, thus
				// the current task is periodic so reschedule
				// the task for the next time (don't do this
				// only if the period is 0, because that means
				// that it's a one-time task-schedule, which is
				// now over, and the ADE should be discarded)
				ade.setGoTime(clockTime + ade.getPeriod());
				taskQueue.insert(ade);
			}
			// One-shot tasks are always handed over. Periodic ones keep their slot but are skipped
			// while delayed tasks may not run.
			if ((ade.getPeriod() == 0) ||
                    (((TaskSchedulerImpl)Kernel.getTaskScheduler()).delayedTasksMayRun())) {
				Kernel.getTaskScheduler().schedule(ade.getTask());
			}
		}
	}

	/**
	 * Processes the queued delayed executions until the timer is stopped.
	 */
	public void run() {
		while (isRunning) {
			try {
                synchronized (lock) {
                    while (taskQueue.isEmpty()) {
                        // no tasks waiting
                        threadSupervision.deactivate();
                        // Supervision is deactivated while the queue is idle, so an unbounded wait
                        // is not seen as a stall.
                        lock.wait();
                        threadSupervision.activate();
                    }

                    // Needed because stop() clears the queue and sets isRunning together. A wakeup
                    // after a new schedule can still meet isRunning false.
                    if (isRunning) {
                        threadSupervision.signal();
                        // try executing the one in the head of the queue
                        processActiveDelayedExecution();
                    } else {
                        // shutdown was triggered, just quit
                        return;
                    }
                }
			} catch (InterruptedException e) {
                // Setting the flag again makes the next wait throw at once. The loop only ends
                // when isRunning is false.
                Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * A simple queue kept sorted by a Comparator.
	 */
	static class SortedQueue {

		/**
		 * The current queue.
		 */
		private ArrayList	queue = new ArrayList();

		/**
		 * The comparator used to compare elements.
		 */
		private Comparator comparator;

		/**
		 * Sets the comparator.
		 * @param c the comparator used to compare elements.
		 */
		SortedQueue(Comparator c) {
			comparator = c;
		}

		/**
		 * Removes the object from the queue.
		 * @param o the object to be removed.
		 */
		boolean remove(Object o) {
			return queue.remove(o);
		}

		/**
		 * Returns true when the queue is empty.
		 */
		boolean isEmpty() {
			return queue.isEmpty();
		}

		/**
		 * Clears the queue.
		 */
		void clear() {
			queue.clear();
		}

		/**
		 * Returns the top object of the queue
		 * without removing it.
		 * @return the top object.
		 */
		Object getTop() {
			if (isEmpty()) return null;
			return queue.get(0);
		}

		/**
		 * Returns and removes the top object of the queue.
		 * @return the top object.
		 */
		Object removeTop() {
			if (isEmpty()) return null;
			return queue.remove(0);
		}

		/**
		 * Inserts an Object into the SortedQueue at the proper index.
		 * @param obj the object to be inserted.
		 */
		void insert(final Object obj) {
			int low = 0;
			int high = queue.size() - 1;
			int middle = 0;
			final int TWO = 2;
			while (low <= high) {
				middle = low + (high - low) / TWO;
				int cmp = comparator.compare(obj, queue.get(middle));
				if (cmp == 0) {
					// Equal keys are inserted before the matching element found, so order among
					// equal go times is not kept.
					queue.add(middle, obj);
					return;
				} else if (cmp < 0) {
					high = middle - 1;
				} else {
					low = middle + 1;
				}
			}
			// low is the first index whose element is greater than obj, which keeps the list in
			// ascending order.
			queue.add(low, obj);
		}

	}

	/**
	 * A comparator for comparing two ActiveDelayedExecution objects by their go time.
	 */
	static class ActiveDelayedExecutionComparator implements Comparator,
			Serializable {

                private static final long serialVersionUID = 1L;

		/**
		 * Equal go times compare as 0, so remove() in SortedQueue relies on equals, not on this
		 * comparator.
		 */
		public int compare(Object object1, Object object2) {
			ActiveDelayedExecutionImpl ade1 = (ActiveDelayedExecutionImpl) object1;
			ActiveDelayedExecutionImpl ade2 = (ActiveDelayedExecutionImpl) object2;
			if (ade1.getGoTime() == ade2.getGoTime()) {
				return 0;
			} else if (ade1.getGoTime() > ade2.getGoTime()) {
				return 1;
			} else {
				return -1;
			}
		}
	}

}
