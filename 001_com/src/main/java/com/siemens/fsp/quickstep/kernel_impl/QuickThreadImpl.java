/*
 * Exposes the QuickThread interface on top of a ReThread, caching name, priority, daemon flag and
 * interrupt state so the handle still answers after invalidate detaches it. The constructor links
 * both directions through setHandle. While attached, each setter or query delegates to the
 * ReThread and catches NullPointerException, logging it at DEBUG instead of passing it on. Once
 * detached, delegating calls do nothing and queries return the cached values, while start and
 * setDaemon throw IllegalThreadStateException. start marks the handle working, and isAlive is true
 * only while it is working and still attached.
 */
package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * This class removes the dependency of {@link QuickThread} from
 * {@link java.lang.Thread}. <br>
 * Each {@link QuickThread} is implemented by a {@link ReThread}. Calls on the
 * {@link QuickThread} interface are delegated to the corresponding
 * {@link ReThread}.
 * 
 * @see ReThread
 * @see MessageThreadImpl
 * @stereotype decorator
 */
class QuickThreadImpl implements QuickThread {

    private static Logger log;
    
    private static Class quickThreadImplClass;
    
    static {
        // The class is resolved by name for the logger; a failed lookup raises
        // NoClassDefFoundError during class initialization.
        log = Logging.getLogger((quickThreadImplClass == null?(quickThreadImplClass = classForName("com.siemens.fsp.quickstep.kernel_impl.QuickThreadImpl")): quickThreadImplClass).getName());
    }

    /**
     * Null after invalidate; every method checks it before delegating.
     */
    private ReThread thread;

    private String name;

    private int priority;

    private boolean isDaemon;

    /**
     * Set only by start and never reset here, so isAlive turns false only when invalidate clears
     * thread.
     */
    private boolean working;

    /**
     * Holds the last interrupt status read from the ReThread, returned once it is detached.
     */
    private boolean interrupted;

    /**
     * setHandle links the ReThread back to this handle; priority 5 equals Thread.NORM_PRIORITY,
     * and the cached defaults apply until a setter changes them.
     */
    protected QuickThreadImpl(ReThread rethread) {
        thread = rethread;
        rethread.setHandle(this);

        priority = 5;
        isDaemon = false;
        working = false;
        interrupted = false;
    }

    /**
     * Invalidate this QuickThreadImpl and detach it from its {@link ReThread}.
     */
    void invalidate() {
        // The interrupt status is captured before detaching so isInterrupted still reports it
        // afterwards.
        interrupted = thread.isInterrupted();
        thread = null;
    }

    /** {@inheritDoc} */
    public void setName(String newName) {
        // The name is cached first, so getName returns it even if the handle is detached or the
        // delegated call fails.
        name = newName;
        if (thread != null) {
            try {
                thread.setName(name);
            } catch (NullPointerException e) {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(), "setName", "ex: ", e);
                }
            }
        }
    }

    /** {@inheritDoc} */
    public String getName() {
        if (thread != null) {
            try {
                // While attached, the cache is refreshed from the ReThread, so a rename made on
                // the thread itself is picked up.
                name = thread.getName();
            } catch (NullPointerException e) {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(), "getName", "ex: ", e);
                }
            }
        }
        return name;
    }

    /** {@inheritDoc} */
    public void setPriority(int newPriority) {
        // The cached priority is updated even when detached or when the delegated call fails, and
        // getPriority reports only this cached value.
        if (thread != null) {
            try {
                thread.setPriority(newPriority);
            } catch (NullPointerException e) {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(), "setPriority", "ex: ", e);
                }
            }
        }
        priority = newPriority;
    }

    /** {@inheritDoc} */
    public int getPriority() {
        return priority;
    }

    /** {@inheritDoc} */
    public boolean isAlive() {
        return (working && thread != null);
    }

    /** {@inheritDoc} */
    public void setDaemon(boolean on) throws IllegalThreadStateException {
        // Daemon status may change only before start; the flag is updated only after the ReThread
        // accepts the change.
        if (working) {
            throw new IllegalThreadStateException();
        }
        if (thread != null) {
            try {
                thread.setDaemon(on);
                isDaemon = on;
            } catch (NullPointerException e) {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(), "setDaemon", "ex: ", e);
                }
            }
        } else {
            throw new IllegalThreadStateException();
        }
    }

    /** {@inheritDoc} */
    public boolean isDaemon() {
        return isDaemon;
    }

    /** {@inheritDoc} */
    public void start() throws IllegalThreadStateException {
        // Starting a detached handle fails; working is set only after thread.start returns, so an
        // exception from it leaves working false.
        if (thread == null) {
            throw new IllegalThreadStateException(getName()
                    + " already invalidated while starting");
        }
        thread.start();
        working = true;
    }

    /** {@inheritDoc} */
    public void interrupt() {
        // On a detached handle this is a no-op.
        if (thread != null) {
            try {
                thread.interrupt();
            } catch (NullPointerException e) {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(), "interrupt", "ex: ", e);
                }
            }
        }
    }

    /** {@inheritDoc} */
    public boolean isInterrupted() {
        if (thread != null) {
            try {
                interrupted = thread.isInterrupted();
            } catch (NullPointerException e) {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(), "isInterrupted", "ex: ", e);
                }
            }
        }
        return interrupted;
    }

    /** {@inheritDoc} */
    public void join() throws InterruptedException {
        // A detached handle returns at once instead of waiting.
        if (thread != null) {
            try {
                thread.join(0L);
            } catch (NullPointerException e) {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(), "join", "ex: ", e);
                }
            }
        }
    }

    /** {@inheritDoc} */
    public void join(long millis) throws InterruptedException {
        if (thread != null) {
            try {
                thread.join(millis);
            } catch (NullPointerException e) {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(), "join(ms)", "ex: ", e);
                }
            }
        }
    }
    
    /**
     * If {@link java.lang.Class} is available use Class.forName to map between names and Classes!
     */
    static Class classForName(String className) {
        // Converts the checked ClassNotFoundException to NoClassDefFoundError so the static
        // initializer can call it without a try block.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
