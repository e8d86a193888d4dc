package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.EmptyQueueException;
import com.siemens.fsp.quickstep.kernel.FullQueueException;
import com.siemens.fsp.quickstep.kernel.Queue;
import com.siemens.fsp.quickstep.kernel.Task;

/**
 * The implementation of a standard queue.
 * This queue has no maximum size. I.e. FullQueueException is never thrown.
 *
 * The queue is divided into 10 sub queues, where each queue has a
 * priorization value and the sub queue with the highest priority
 * will be served first according to FIFO.
 *
 */

final class TaskPrioQueue extends Queue {

    /**
     * Indexes 1 to 10 are priorities and index 0 is never used, so maxNotEmpty can hold 0 to mean
     * the queue is empty.
     */
    private final FIFOQueue[]  fifo = new FIFOQueue[11];
    private int maxNotEmpty;  // highest prio entry which is not empty

    public TaskPrioQueue() {
        for (int i = 1; i <= 10; i++) {
            fifo[i] = new FIFOQueue();
        }
        size = 0;
        maxNotEmpty = 0;
    }

    public synchronized void clear() {
        for (int i = 1; i <= 10; i++) {
            fifo[i].clear();
        }
        size = 0;
        maxNotEmpty = 0;
    }

    synchronized int size(final int minPrio) {
        int size = 0;
        // Priorities above maxNotEmpty are empty, so the loop stops there; minPrio must be at
        // least 1.
        for (int i = minPrio; i <= maxNotEmpty; i++) {
            size += fifo[i].size();
        }
        return size;
    }

    /*
     * Adds the specified element to this queue.
     * @param   obj   the element to add.
     * @param timeout This parameter is ignored!
     * @throws FullQueueException if queue is full. Never thrown.
     * @throws InterruptedException if another thread has interrupted the
     *                               current thread.
     */
    public synchronized void add(final Object obj, final long timeout)
            throws FullQueueException, InterruptedException {
        // The priority is used directly as an index, so it must lie in 1 to 10; non-Task objects
        // go to the middle priority 5.
        final int prio = (obj instanceof Task) ? ((Task) obj).getPriority()
                     : 5;

        fifo[prio].add(obj);
        size++;

        if (prio > maxNotEmpty) {
            maxNotEmpty = prio;
        }
        // Waiters are notified on every add; one notify wakes a single waiting remover.
        notify();
    }

    /**
     * Returns the head of this queue.
     * @param timeout in milliseconds to wait until a queue entry is available.
     * The values -1 means wait indefinitly, 0 means do not wait at all
     * @throws InterruptedException if another thread has interrupted the
     *                               current thread.
     * @throws EmptyQueueException   if queue is empty.
     */
    public synchronized Object remove(final long timeout)
            throws EmptyQueueException, InterruptedException {
        while (size == 0) {
            // With a positive timeout it waits only once: on a timeout or spurious wake-up with the
            // queue still empty it throws, a timeout of 0 throws at once, and -1 waits again.
            if (timeout == -1L) {
                wait();
            } else if (timeout > 0) {
                wait(timeout);
            }
            if (size == 0 && timeout != -1L) {
                throw new EmptyQueueException();
            }
        }
        final Runnable task = (Runnable) fifo[maxNotEmpty].remove((long) 0);
        size--;

        // update maximum index of not empty FIFO
        while (fifo[maxNotEmpty].isEmpty() && --maxNotEmpty >= 1) {
            ;
        }
        return task;
    }
}
