package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.EmptyQueueException;
import com.siemens.fsp.quickstep.kernel.FullQueueException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Queue;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
A First In First Out Queue implementation based on a growing circular array.
{@link #adjust(int)} must be called at the end of {@link #add(Object, long)},
otherwise 'add' is referencing a wrong array entry.
*/
public final class FIFOQueue extends Queue {

    /**
     * The circular buffer holding the queued elements.
     * It grows when it becomes full.
     */
	private Object[] queue;
    
    /**
     * The current remove index.
     */
	private int remove;

    /**
     * The current add index.
     */
    private int add;

    /**
     * A static reference to the logger for Kernel objects.
     */
    private static Logger log = Logging.getLogger(Kernel.class.getName());

    /**
     * The minimum length of the queue. 
     */
	private static final int MIN_LENGTH = 8;
    
    /**
     * The growth factor of the queue.
     */
    private static final int DOUBLE = 2;
        
    /**
     * Create a new fifo queue.
     */
	public FIFOQueue() {
		// trim() allocates the first array; with size 0 this gives MIN_LENGTH, which is 8.
		clear();
	}

	/**
	 * Clears the queue.
	 */
	public synchronized void clear() {
		add = 0;
		remove = 0;
        size = 0;
        // Shrinks the array back to 8 slots and drops references to all old elements.
        trim();
	}

    /**
     * Copies the queued elements into a new array of the given length.
     * @param newlength the size of the new queue.
     */
	private void adjust(int newlength) {
		// Elements are copied in FIFO order starting at index 0. Afterwards remove is 0 and add
		// equals size.
		Object[] newqueue = new Object[newlength];
		add = 0;
		while (add < size) {
			newqueue[add] = queue[remove];
			remove++;
			if (remove == queue.length) {
				remove = 0;
			}
			add++;
		}
		remove = 0;
		queue = newqueue;
	}

    /**
     * Adjusts the capacity of the FIFOQueue to the smallest
     * doubling of the minimum length that is larger than
     * the current size.
     */
	public synchronized void trim() {
		int newlength = MIN_LENGTH;
		// The loop uses >= so that at least one slot stays free. For example, size 8 gives length
		// 16 and size 7 gives 8.
		while (size >= newlength) {
			newlength *= DOUBLE;
		}
		adjust(newlength);
	}

	/**
	 * Add an object to the queue.
	 * If the size exceeds the maximum number of tasks per priority,
	 * a shutdown is triggered.
	 */
	public synchronized void add(Object obj, long ms) throws FullQueueException {
		queue[add] = obj;
		add++;
		if (add == queue.length) {
			add = 0;
		}
        // Every element wakes one thread waiting to remove, so two elements added before any
        // waiter runs wake two waiters.
        notify();

		size++;
        if (KernelImpl.maxTasksPerPrio>0 && size>KernelImpl.maxTasksPerPrio)
        {
          log.logp(Level.FATAL, this.getClass().getName(), "add", 
              " size of task queue (=" +size+ ") exceeds maxTasksPerPrio (="
              +KernelImpl.maxTasksPerPrio+ ")");
          // The element is still kept in the queue; the shutdown is only triggered here.
          QuickSTEP.triggerShutdown(true, QuickSTEP.RESTART_BY_ERROR);
        }

		// Equal indices after an add mean the buffer is full. Growing at once keeps remove == add
		// meaning empty.
		if (remove == add) {
            adjust(queue.length * DOUBLE);
		}
	}

	/**
	 *  Returns the next object in the queue and
	 *  removes it.
     * @param ms the time to wait for an object; -1 waits without limit,
     * 0 does not wait
     * @return the object at the head of the queue
     * @throws EmptyQueueException if queue is empty and wait period
     * expired
     * @throws InterruptedException if interrupted while waiting for new
     * object in the queue
	 */
	public synchronized Object remove(long ms) throws EmptyQueueException,
	  InterruptedException {
		while (size == 0) {
			if (ms == -1) {
				wait();
			} else if (ms > 0) {
				wait(ms);
			}
            // When ms is 0 nothing waits. A timeout, or a wakeup taken by another remover, also
            // ends in this exception.
            if (size == 0) {
                throw new EmptyQueueException();
            }
		}

		Object obj = queue[remove];
		// Clearing the slot releases the reference so that the element can be garbage collected.
		queue[remove] = null;
		remove++;
		if (remove == queue.length) {
			remove = 0;
		}
		size--;
		return obj;
	}
    
}
