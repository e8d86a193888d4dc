package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.EmptyQueueException;
import com.siemens.fsp.quickstep.kernel.FullQueueException;
import com.siemens.fsp.quickstep.kernel.Queue;

/**
 * Encapsulation of a message queue.
 * <br>
 * size is always 0 or 1.
 * @stereotype resource
 */
public final class MessageSlot
    extends Queue
{
    /**
     * Volatile so the unsynchronised isEmpty, isFull and size see the latest value; null means
     * empty, so a null message cannot be queued as content.
     */
    private volatile Object message = null;

    /**
     * Constructor.
     */
    MessageSlot() {
    }

    /** {@inheritDoc} */
    public void clear() {
	message = null;
    }

    /** {@inheritDoc} */
    public boolean isEmpty() {
	return message == null;
    }

    /** {@inheritDoc} */
    public boolean isFull() {
	return message != null;
    }

    /** {@inheritDoc} */
    public int size() {
	return (message == null ? 0 : 1);
    }

    /**
     * Get message now or wait for timeout; -1 blocks until a message arrives.
     */
    public synchronized Object remove(final long timeout)
	throws EmptyQueueException, InterruptedException
    {
	// A timeout of 0 or any negative value other than -1 does not wait and throws at once if
	// empty; after a timed wait it throws even if the wake-up was spurious, while -1 waits again.
	while (message == null) {
	    if (timeout == -1L) {
		wait();
	    }
	    else if (timeout > 0L) {
		wait(timeout);
	    }
	    if (message == null && timeout != -1L) {
		throw new EmptyQueueException();
	    }
	}
	Object result = message;
	message = null;
	// Readers and writers wait on this one monitor, so all are woken for the writers to see the
	// free slot.
	notifyAll();
	return result;
    }

    /**
     * Add msg now or wait for timeout; -1 blocks until the slot is free.
     */
    public synchronized void add(Object obj, final long timeout)
	throws FullQueueException, InterruptedException
    {
	// Same timeout rules as remove: -1 waits forever, positive waits once, anything else fails at
	// once when the slot is full.
	while (message != null) {
	    if (timeout == -1L) {
		wait();
	    }
	    else if (timeout > 0L) {
		wait(timeout);
	    }
	    if (message != null && timeout != -1L) {
		throw new FullQueueException();
	    }
	}
	// Storing null leaves the slot empty, so such an add is lost to readers.
	message = obj;
	notifyAll();
    }
}
