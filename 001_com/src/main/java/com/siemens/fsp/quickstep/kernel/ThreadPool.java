/*
 * Declares a pool handing out named threads: QuickThreads running a Runnable or MessageThreads
 * driving a Cooperatable, each optionally with an ExceptionHandler.
 */
package com.siemens.fsp.quickstep.kernel;

/**
 * A pool providing threads.
 */
public interface ThreadPool {

    /**
     * Every creation method declares InterruptedException, so callers must handle interruption
     * while obtaining a thread.
     */
    public QuickThread newThread(final String name, final Runnable runnable) throws InterruptedException;

    public QuickThread newThread(final String name, final Runnable runnable, final ExceptionHandler x) throws InterruptedException;

    public MessageThread newThread(final String name, final Cooperatable cooperatable) throws InterruptedException;

    public MessageThread newThread(final String name, final Cooperatable cooperatable, final ExceptionHandler x) throws InterruptedException;

    public void joinAll() throws InterruptedException;

    public void joinAll(long timeout) throws InterruptedException;
}
