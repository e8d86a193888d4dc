package com.siemens.fsp.quickstep.kernel;

import java.util.Vector;

/**
 * Interface to the thread management.
 */
public interface ThreadManager {

    /**
     * Creates a new thread pool.
     */
    public ThreadPool newThreadPool(int initialThreadCount);

    /**
     * Provides a thread to the calling instance.
     *
     * @param name the name as which the executing thread is distinguished.
     * @param runnable the thing to be run by the executing thread.
     *
     * @see ThreadPool#newThread(String, Runnable) the same within a pool.
     */
    public QuickThread newThread(final String name, final Runnable runnable);

    /**
     * Same as newThread(String, Runnable), with an exception handler for failures in the runnable.
     */
    public QuickThread newThread(final String name, final Runnable runnable, final ExceptionHandler x);

    /**
     * Creates a message thread driving the given Cooperatable rather than a plain Runnable.
     */
    public MessageThread newThread(final String name, final Cooperatable cooperatable);

    public MessageThread newThread(final String name, final Cooperatable cooperatable, final ExceptionHandler x);

    /**
     * Stops the thread management.
     */
    public void stop();

    /**
     * Switches the thread management to a degraded mode.
     */
    public void degrade();

    /**
     * @return the timeout in milliseconds after which a stuck thread is killed.
     */
    public long getTimeoutToKill();

    /**
     * @return <code>Vector</code> containing the names of the threads of this ThreadManager.
     */
    public Vector getThreadNames();
}
