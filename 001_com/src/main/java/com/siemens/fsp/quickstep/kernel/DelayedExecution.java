package com.siemens.fsp.quickstep.kernel;

/**
 * Handle to a delayed execution of a task that can be cancelled.
 */
public interface DelayedExecution
{
    /**
     * Cancel the execution of the involved task (if still possible). <br>
     *
     * The underlying implementation of this method has to take care of the
     * proceeding or totally blocked execution.
     *
     * @return false if the execution is not being cancelled.
     */
    public boolean cancel();
}
