package com.siemens.fsp.quickstep.kernel;

/**
 * A task bound to a scope. Tasks are sent to a TaskScheduler for execution.
 */
public abstract class Task extends BaseTask implements Runnable {

    /**
     * Uses the default priority 5, the same default as QuickTimerTask.
     */
    protected Task(SynchronizedScope _scope) {
        this( _scope, 5);
    }

    protected Task(SynchronizedScope _scope, int _priority) {
        super( _scope, _priority);
    }

    /**
     * Names the task instead of giving it a priority; which priority applies then depends on
     * BaseTask.
     */
    protected Task(SynchronizedScope _scope, String name) {
        super( _scope, name);
    }

    /**
     * Method to be overriden.
     */
    @Override
    abstract public void run();
}
