package com.siemens.fsp.quickstep.kernel;

/**
 * Base for tasks run on timer expiry; bound to a scope and a priority like other tasks.
 */
public abstract class QuickTimerTask extends BaseTask {

    protected QuickTimerTask(final SynchronizedScope scope, final int priority) {
        super(scope, priority);
    }

    /**
     * Without an explicit priority the task gets priority 5.
     */
    protected QuickTimerTask(final SynchronizedScope scope) {
        this(scope, 5);
    }

    /**
     * This method is called back when the timer expires.
     *
     * @param quickTimer the expired timer.
     * @param t the expiry mode flag.
     */
    public abstract void run(QuickTimer quickTimer, boolean t);
}
