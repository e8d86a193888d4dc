package com.siemens.fsp.quickstep.kernel;

/**
 * A thread of execution in a program.
 *
 * <p>
 * Every thread has a name for identification purposes. More than one thread may have the same name.</p>
 */
public interface QuickThread {

    /**
     * Sets a user defined <code>name</code> for this Quick Thread.
     *
     * @param name the new name for this QuickThread.
     */
    public abstract void setName(String name);

    /**
     * Gets this Quick Thread's name.
     *
     * @return the name of this QuickThread.
     */
    public abstract String getName();

    /**
     * Sets a new priority.
     *
     * @param priority the new priority for this QuickThread.
     */
    public abstract void setPriority(int priority);

    /**
     * Gets this Quick Thread's priority.
     *
     * @return the priority of this QuickThread.
     *
     * @see QuickThread#setPriority(int) setPriority
     */
    public abstract int getPriority();

    /**
     * @return <code>true</code> iff this QuickThread was started but is not terminated; <code>false</code> if this QuickThread was not started or is
     * terminated;
     */
    public abstract boolean isAlive();

    /**
     * Sets the daemon flag of this thread. The flag may only be set before this thread is started.
     *
     * @param isDaemon true if the daemon flag shall be set, false otherwise.
     * @throws IllegalThreadStateException if this QuickThread is running (thread was started but is not terminated) or was already terminated.
     */
    public abstract void setDaemon(boolean isDaemon) throws IllegalThreadStateException;

    /**
     * Returns whether this thread is daemon thread or not.
     *
     * @return True if this thread is a daemon thread, false otherwise
     */
    public abstract boolean isDaemon();

    /**
     * Causes this QuickThread to begin execution.
     *
     * @throws IllegalThreadStateException if this QuickThread was already started.
     */
    public abstract void start() throws IllegalThreadStateException;

    /**
     * Interrupt this thread.
     */
    public abstract void interrupt();

    /**
     * Tests whether this thread has been interrupted.
     *
     * @return <code>true</code> if this thread has been interrupted; <code>false</code> otherwise.
     */
    public abstract boolean isInterrupted();

    /**
     * Waits for this thread to terminate.
     *
     * @exception InterruptedException if another thread has interrupted the current thread.
     */
    public abstract void join() throws InterruptedException;

    /**
     * Waits at most <code>millis</code> milliseconds for this thread to die.
     *
     * @param millis the time to wait in milliseconds.
     * @exception InterruptedException if another thread has interrupted the current thread.
     */
    public abstract void join(long millis) throws InterruptedException;
}
