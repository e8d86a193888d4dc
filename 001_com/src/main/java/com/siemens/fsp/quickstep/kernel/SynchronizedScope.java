package com.siemens.fsp.quickstep.kernel;

/**
 * A scope is used to group tasks together.
 */

public abstract class SynchronizedScope {

    /**
     * Starts this scope.
     */
    protected abstract void start();

    /**
     * Returns the name.
     *
     * @return the scope's name.
     */
    protected abstract String getName();

    /**
     * Removes this scope.
     */
    public abstract SynchronizedScope removeScope();

    /**
     * Is used to quickly tell the difference between a SHORT and a LONG scope.
     */
    public abstract TaskType getTaskType();

    /**
     * Reports whether this scope is currently active.
     */
    protected abstract boolean isActive();
}
