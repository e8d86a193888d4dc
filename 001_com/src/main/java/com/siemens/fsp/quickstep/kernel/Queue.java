package com.siemens.fsp.quickstep.kernel;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * The clients needing to store and retrieve internal messages have to add them
 * into a Queue.
 * A Queue follows the FIFO (First In First Out) principle
 *
 */
public abstract class Queue
{
    /**
     * the special milliseconds value used to signal that the command to get an
     * item from the queue should wait forever until the queue is not empty and
     * one item can be get from it
     */
    public static final long FOREVER = -1;
    /**
     * #elements actually in queue
     */
    protected volatile int size = 0;
    /**
     * max queue size
     */
    protected int maxsize = Integer.MAX_VALUE;

    /**
     * size of queue
     *
     * @return the number of elements in queue.
     */
    public int size()
    {
        return size;
    }

    /**
     * whether the queue is empty
     *
     * @return whether the queue is empty
     */
    public boolean isEmpty()
    {
        return size == 0;
    }

    /**
     * whether the queue is full
     *
     * @return whether the queue is full
     */
    public boolean isFull()
    {
        // Equality, not >=, so this relies on implementations never letting size pass maxsize.
        return size == maxsize;
    }

    /**
     * clears the queue
     */
    public abstract void clear();

    /**
     * add object to queue
     *
     * @param obj the object to be added to queue
     * @exception InterruptedException Wait on Queue interrupted by external Thread.
     */
    public final void add(final Object obj) throws InterruptedException
    {
        try
        {
            // Waits without limit, so FullQueueException is not expected; if an implementation
            // throws it anyway, it is logged and rethrown unchecked.
            add(obj, FOREVER);
            //this queue does not know for how much time the clients wants to block on
            //add(): forever, ( -1 )
        }
        catch(FullQueueException exc)
        {
            log.logp(Level.ERROR, getClass().getName(), "add", "exception: ", exc);
            // Only the message is kept; the original exception is not chained as the cause.
            throw new RuntimeException(exc.getMessage());
        }
    }

    /**
     * add object to queue
     *
     * @param obj the object to be added to queue
     * @param millis the period in milliseconds that this method should wait for the queue not to be full
     * and then put the supplied object into it
     * @exception FullQueueException no empty space in Queue to put the object
     * @exception InterruptedException Wait on Queue interrupted by external Thread.
     */
    public abstract void add(final Object obj, final long millis)
                                                throws FullQueueException, InterruptedException;

    /**
     * remove object from queue
     *
     * @return Object the object taken out of queue.
     * @exception InterruptedException Wait on Queue interrupted by external Thread.
     */
    public final Object remove() throws InterruptedException
    {
        Object newObj;
        try
        {
            // Waits without limit, so EmptyQueueException is not expected; if it happens, it is
            // logged and rethrown unchecked.
            newObj = remove(FOREVER);
            //this queue does not know for how much time the clients wants to block on
            //remove(): forever, ( -1 )
        }
        catch(EmptyQueueException exc)
        {
            log.logp(Level.ERROR, getClass().getName(), "remove", "exception: ", exc);
            throw new RuntimeException(exc.getMessage());
        }
        return newObj;
    }

    /**
     * remove object from queue
     *
     * @param millis the period in milliseconds that this method should wait for the queue not to be empty
     * and then take an object from it
     * @return Object the object taken out of queue.
     * @exception EmptyQueueException no objects in Queue
     * @exception InterruptedException Wait on Queue interrupted by external Thread.
     */
    public abstract Object remove(final long millis)
                                                throws EmptyQueueException, InterruptedException;

    /**
     * QuickStep logging.
     */
    private static Logger log;

    static Class kernelClass;

    static {
	// Queue logs under the Kernel class name, not its own.
	log = Logging.getLogger((kernelClass == null ? (kernelClass = loadClass("com.siemens.fsp.quickstep.kernel.Kernel")) : kernelClass).getName());
    }

    static Class loadClass(final String s) {
	try {
	    return Class.forName(s);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError (e.getMessage());
	}
    }
}
